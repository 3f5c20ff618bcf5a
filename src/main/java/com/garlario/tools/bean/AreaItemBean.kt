/*
 * Models a three-level area tree for a tree-style RecyclerView. A province-level bean holds
 * second-level beans, and each of those holds third-level beans. Every level carries its
 * SimpleAreaBean, several AreaTree references and a device flag. The TreeDataType annotations link
 * each bean class to the item class that renders it.
 */
package com.garlario.tools.bean

import com.garlario.tools.activity.areamanagement.AreaChildChildItem
import com.garlario.tools.activity.areamanagement.AreaChildItem
import com.garlario.tools.activity.areamanagement.AreaItem
import com.baozi.treerecyclerview.annotation.TreeDataType
import com.tuya.smart.home.sdk.bean.SimpleAreaBean

/**
 * Binds this top-level bean to AreaItem for the tree adapter.
 */
@TreeDataType(
    bindField = "type", iClass = AreaItem::class
)
/**
 * provinceId and provinceName have no defaults and must be passed. The citys list is nullable, so
 * code walking the tree must handle a missing child list.
 */
class AreaItemBean(
    internal var deleteFlag: Boolean = false,
    internal var deviceFlag: Boolean = false,
    internal var provinceId: Int,//省级区域Id
    internal var provinceName: String,//省级区域名字
    internal var areaData: SimpleAreaBean?,
    internal var areaTree: AreaTree?,
    internal var areaTreeP: AreaTree?,
    internal var citys: List<AreaChildBean>?,
) {
    /**
     * Second level, rendered by AreaChildItem; its areas list holds the third level.
     */
    @TreeDataType(iClass = AreaChildItem::class)
    class AreaChildBean(
        internal var deviceFlag: Boolean = false,
        internal var cityId: Int,//二级区域Id
        internal var cityName: String,//二级区域名字
        internal var areaData: SimpleAreaBean?,
        internal var areaTree: AreaTree?,
        internal var areaTreeP: AreaTree?,
        internal var areaTreePP: AreaTree?,

        internal var areas: List<AreaChilChilddBean>?

    ) {
        /**
         * Deepest level, rendered by AreaChildChildItem; it has no child list, so the tree ends
         * here.
         */
        @TreeDataType(iClass = AreaChildChildItem::class)
        class AreaChilChilddBean(
            internal var deviceFlag: Boolean = false,
            internal var areaId: Int,
            internal var areaName: String,
            internal var areaTree: AreaTree?,
            internal var areaTreeP: AreaTree?,
            internal var areaTreePP: AreaTree?,
            internal var areaData: SimpleAreaBean?,

            )
    }

}
