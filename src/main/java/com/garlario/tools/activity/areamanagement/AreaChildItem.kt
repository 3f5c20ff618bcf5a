/*
 * Shows one group row of an area tree in a RecyclerView: the row displays data.cityName, expands
 * into child items built from data.areas, and swaps its arrow icon on click. onBindViewHolder sets
 * a click listener on the row root. When deviceFlag is false, the listener opens
 * CreateAreaActivity to edit the area. When deviceFlag is true, it first switches the current
 * project to areaTree.homeId and then picks a screen from areaTree.intentType. For the default
 * intent types, two chained asynchronous lookups resolve the area id by name and write it into the
 * shared areaTree before the screen is started.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.base.AppA
import com.garlario.tools.bean.AreaItemBean
import com.garlario.tools.utils.PhoneInfoUtils
import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.baozi.treerecyclerview.item.TreeItem
import com.baozi.treerecyclerview.item.TreeItemGroup
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.lighting.sdk.bean.AreaBean
import java.util.ArrayList

class AreaChildItem : TreeItemGroup<AreaItemBean.AreaChildBean>() {

    /**
     * Each child item is built from data.areas with this group as its parent. An empty areas list
     * gives no children, which is the same size-zero case onBindViewHolder checks.
     */
    override fun initChild(data: AreaItemBean.AreaChildBean): MutableList<TreeItem<*>>? {
        return ItemHelperFactory.createItems(data.areas, treeItemGroup = this)
    }

    /**
     * The arrow image follows isExpand: a down chevron while it is true, a right chevron
     * otherwise.
     */
    override fun onClick(viewHolder: ViewHolder) {
        val ivArrow = viewHolder.getView<ImageView>(R.id.iv2)
        if (isExpand)
            ivArrow.setImageResource(R.drawable.icon_chevron_down)
        else
            ivArrow.setImageResource(R.drawable.icon_chevron_right)
    }

    /**
     * Sets the title and installs the root click listener. Both sides of the size check below
     * install listener bodies with the same steps, so a tap on the root behaves the same whether
     * or not the row has children.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder) {
        viewHolder.setText(R.id.tv_name, data?.cityName)
        val ivArrow  = viewHolder.getView<ImageView>(R.id.iv2)
        val root = viewHolder.getView<ConstraintLayout>(R.id.constraint_parent)

        // The !! throws a NullPointerException when data or data.areas is null, so both must be
        // set before binding.
        if (data?.areas!!.size == 0) {
            root.setOnClickListener {
                // deviceFlag must be non-null here. If it is true, the tap navigates into a
                // project screen; if it is false, it opens the area editor in the else branch.
                if (data?.deviceFlag!!){
                    // The project service is looked up by its interface name, and the current
                    // project is switched to homeId before any branch below runs, including the
                    // asynchronous default branch.
                    val service : AbsBizBundleProjectService = MicroServiceManager.getInstance().findServiceByInterface<AbsBizBundleProjectService>(
                        AbsBizBundleProjectService::class.java!!.getName()
                    )
                    val homeId = data?.areaTree!!.homeId
                    service.shiftCurrentProject(homeId,data?.areaTree!!.name)
                    data?.areaTree!!.projectType
                    // Types 11, 22 and 111 open their screen at once and then finish the hosting
                    // activity. That activity is read from itemManager.tag, so the tag must be an
                    // Activity or the cast throws ClassCastException.
                    if(data?.areaTree!!.intentType == 11L){
                        // The intent is built on the application instance rather than an activity.
                        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                        // non-activity context, which is why the flag is set.
                        val intent = Intent(AppA.instances, AddExecutionTaskActivity::class.java)
                        intent.putExtra("areaTree",  data?.areaTree)
                        // groupList is sent as an empty ArrayList of strings.
                        intent.putExtra("groupList",  ArrayList<String>())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppA.instances?.startActivity(intent)
                        (itemManager!!.tag as Activity).finish()
                    }else if(data?.areaTree!!.intentType == 22L){
                        // The 22 path sends the area under the key "data", while the 11 and 111
                        // paths use "areaTree".
                        val intent = Intent(AppA.instances, SceneListActivity::class.java)
                        intent.putExtra("data",  data?.areaTree)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppA.instances?.startActivity(intent)
                        (itemManager!!.tag as Activity).finish()
                    }else if(data?.areaTree!!.intentType == 111L){
                        val intent = Intent(AppA.instances, AddExecutionTaskWYActivity::class.java)
                        intent.putExtra("areaTree",  data?.areaTree)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppA.instances?.startActivity(intent)
                        (itemManager!!.tag as Activity).finish()
                    }else{
                        // Every other intentType needs the area id from the cloud first. The
                        // project's area list is fetched, then the sub-area list of the matched
                        // parent, and only after both succeed is a screen started.
                        TuyaCommercialLightingProject.newProjectInstance(homeId).getAreaList(object : ITuyaResultCallback<List<AreaBean>> {
                            override fun onSuccess(result: List<AreaBean>?) {
                                // A null or empty list returns silently, with no toast and no
                                // navigation.
                                if (result == null || result.isEmpty()) return
                                // The parent is matched by name against areaTreeP.name, and the
                                // first match wins. Example: areas [A id 5, B id 9] with
                                // areaTreeP.name "B" give rootId 9. If nothing matches, rootId
                                // stays 0 and the sub-area query still runs with it.
                                var rootId = 0L
                                for (i in result.indices) {
                                    if (result[i].name == data?.areaTreeP!!.name) {
                                        rootId = result[i].areaId
                                        break
                                    }
                                }
                                // Sub-areas of rootId are searched by areaTree.name. The first
                                // match overwrites areaTree.areaId, so the bean placed in the
                                // extra carries the resolved id. With no match, areaId keeps its
                                // earlier value.
                                TuyaCommercialLightingArea.newAreaInstance(homeId,rootId).getSubAreaList(object : ITuyaResultCallback<List<AreaBean>> {
                                    override fun onSuccess(result: List<AreaBean>?) {
                                        if (result == null || result.isEmpty()) return
                                        for (i in result.indices) {
                                            if (result[i].name == data?.areaTree!!.name) {
                                                data?.areaTree!!.areaId = result[i].areaId
                                                break
                                            }
                                        }
                                        // intentType 3 opens GroupDivisionActivity, 4 opens
                                        // SceneSettingActivity, and any other value opens
                                        // LightingDevicesActivity. Unlike the 11, 22 and 111
                                        // paths, this path does not finish the hosting activity.
                                        val intentType = data?.areaTree!!.intentType
                                        var intent : Intent? = null
                                        if (intentType == 3L) {
                                            intent = Intent(AppA.instances, GroupDivisionActivity::class.java)
                                        } else if (intentType == 4L) {
                                            intent = Intent(AppA.instances, SceneSettingActivity::class.java)
                                        }else {
                                            intent = Intent(AppA.instances, LightingDevicesActivity::class.java)
                                        }
                                        intent.putExtra("data",  data?.areaTree)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        AppA.instances?.startActivity(intent)
                                    }

                                    // A failure in the sub-area lookup shows errorMessage as a
                                    // toast, and no screen opens.
                                    override fun onError(errorCode: String?, errorMessage: String?) {
                                        PhoneInfoUtils.showToast(errorMessage,false)
                                    }
                                })
                            }
                            // A failure in the first area-list lookup also ends with a toast, and
                            // the second lookup is never made.
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                PhoneInfoUtils.showToast(errorMessage,false)
                            }

                        })
                    }
                }else{
                    // Opens the editor with type 2 and update true. parentId comes from
                    // areaTreeP.roomId and is null when areaTreeP is null. The area and its
                    // areaTreePP ancestor are passed along as extras.
                    val intent = Intent(AppA.instances, CreateAreaActivity::class.java)
                    intent.putExtra("type",  2)
                    intent.putExtra("parentId",  data?.areaTreeP?.roomId)
                    intent.putExtra("update",  true)
                    intent.putExtra("data",  data?.areaTree)
                    intent.putExtra("areaTreePP",  data?.areaTreePP)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppA.instances?.startActivity(intent)
                }
            }
        } else {
            // The listener for rows with children runs the same routing as above, so any change to
            // one listener body has to be repeated in the other.
            root.setOnClickListener {
                if (data?.deviceFlag!!){
                    val service : AbsBizBundleProjectService = MicroServiceManager.getInstance().findServiceByInterface<AbsBizBundleProjectService>(
                        AbsBizBundleProjectService::class.java!!.getName()
                    )
                    val homeId = data?.areaTree!!.homeId
                    service.shiftCurrentProject(homeId,data?.areaTree!!.name)
                    data?.areaTree!!.projectType
                    // As above: types 11, 22 and 111 navigate at once and finish the activity held
                    // in itemManager.tag.
                    if(data?.areaTree!!.intentType == 11L){
                        val intent = Intent(AppA.instances, AddExecutionTaskActivity::class.java)
                        intent.putExtra("areaTree",  data?.areaTree)
                        intent.putExtra("groupList",  ArrayList<String>())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppA.instances?.startActivity(intent)
                        (itemManager!!.tag as Activity).finish()
                    }else if(data?.areaTree!!.intentType == 22L){
                        val intent = Intent(AppA.instances, SceneListActivity::class.java)
                        intent.putExtra("data",  data?.areaTree)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppA.instances?.startActivity(intent)
                        (itemManager!!.tag as Activity).finish()
                    }else if(data?.areaTree!!.intentType == 111L){
                        val intent = Intent(AppA.instances, AddExecutionTaskWYActivity::class.java)
                        intent.putExtra("areaTree",  data?.areaTree)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppA.instances?.startActivity(intent)
                        (itemManager!!.tag as Activity).finish()
                    }else{
                        // As above: the parent area is resolved by areaTreeP.name, then this area
                        // by areaTree.name, before the screen is chosen.
                        TuyaCommercialLightingProject.newProjectInstance(homeId).getAreaList(object : ITuyaResultCallback<List<AreaBean>> {
                            override fun onSuccess(result: List<AreaBean>?) {
                                if (result == null || result.isEmpty()) return
                                var rootId = 0L
                                for (i in result.indices) {
                                    // The first name match sets rootId. If there is no match,
                                    // rootId stays 0.
                                    if (result[i].name == data?.areaTreeP!!.name) {
                                        rootId = result[i].areaId
                                        break
                                    }
                                }
                                TuyaCommercialLightingArea.newAreaInstance(homeId,rootId).getSubAreaList(object : ITuyaResultCallback<List<AreaBean>> {
                                    override fun onSuccess(result: List<AreaBean>?) {
                                        if (result == null || result.isEmpty()) return
                                        for (i in result.indices) {
                                            if (result[i].name == data?.areaTree!!.name) {
                                                // The resolved id is written into the shared
                                                // areaTree, which the intent below carries.
                                                data?.areaTree!!.areaId = result[i].areaId
                                                break
                                            }
                                        }
                                        val intentType = data?.areaTree!!.intentType
                                        var intent : Intent? = null
                                        // 3 opens group division, 4 opens scene setting, and any
                                        // other value opens the device list.
                                        if (intentType == 3L) {
                                            intent = Intent(AppA.instances, GroupDivisionActivity::class.java)
                                        } else if (intentType == 4L) {
                                            intent = Intent(AppA.instances, SceneSettingActivity::class.java)
                                        }else {
                                            intent = Intent(AppA.instances, LightingDevicesActivity::class.java)
                                        }
                                        intent.putExtra("data",  data?.areaTree)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        AppA.instances?.startActivity(intent)
                                    }

                                    // Errors from either lookup show errorMessage as a toast and
                                    // do not navigate.
                                    override fun onError(errorCode: String?, errorMessage: String?) {
                                        PhoneInfoUtils.showToast(errorMessage,false)
                                    }
                                })

                            }
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                PhoneInfoUtils.showToast(errorMessage,false)
                            }

                        })
                    }

                }else{
                    // Opens the edit screen with the same extras as the childless branch.
                    val intent = Intent(AppA.instances, CreateAreaActivity::class.java)
                    intent.putExtra("type",  2)
                    intent.putExtra("parentId",  data?.areaTreeP?.roomId)
                    intent.putExtra("update",  true)
                    intent.putExtra("data",  data?.areaTree)
                    intent.putExtra("areaTreePP",  data?.areaTreePP)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppA.instances?.startActivity(intent)
                }
            }
        }

    }

    /**
     * This layout must contain tv_name, iv2 and constraint_parent, because bind and onClick look
     * those views up by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.itme_two
    }

    /**
     * The base offsets are applied first, then top is forced to 1 pixel, replacing any top value
     * the base call set. This leaves a 1-pixel gap above every row of this type.
     */
    override fun getItemOffsets(outRect: Rect, layoutParams: RecyclerView.LayoutParams, position: Int) {
        super.getItemOffsets(outRect, layoutParams, position)
        outRect.top = 1
    }
}
