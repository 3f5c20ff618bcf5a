/*
 * Renders one tree-list row that shows data's provinceName and reacts to taps. initChild turns the
 * city entries into child groups that are always expanded, so the nested levels appear as one flat
 * list. A tap on the row either switches the current project and opens a screen chosen by
 * areaTree.intentType, or opens CreateAreaActivity in update mode. For intentType values other
 * than 11, 22 and 111, the project's area list is fetched asynchronously to fill in areaId before
 * the screen opens. onClick swaps the two arrow icons according to isExpand.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.base.AppA
import com.garlario.tools.bean.AreaItemBean
import com.garlario.tools.utils.PhoneInfoUtils
import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.baozi.treerecyclerview.item.TreeItem
import com.baozi.treerecyclerview.item.TreeItemGroup
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.ota.R
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.lighting.sdk.bean.AreaBean

class AreaItem :  TreeItemGroup<AreaItemBean>() {
    /**
     * This only passes the value to the parent; isCanExpand below returns true whatever is set
     * here.
     */
    override fun setCanExpand(canExpand: Boolean) {
        super.setCanExpand(canExpand)
    }
    override fun initChild(data: AreaItemBean): MutableList<out TreeItem<out Any?>> {
        // Builds one child item per entry of data.citys, with this row as their parent.
        val items = ItemHelperFactory.createItems(
            data.citys, null,
            this
        )
        // Each child is cast to TreeItemGroup, so every city entry must yield a group item or this
        // throws ClassCastException; marking them expanded shows their own children inline.
        repeat(items.size){//自定义逻辑： 多级变成单级，直接全部展开
            (items[it] as TreeItemGroup<*>).isExpand = true
        }
        return items
    }

    override fun getLayoutId(): Int {
        return com.garlario.tools.R.layout.itme_one
    }



    override fun onBindViewHolder(holder: ViewHolder) {
        holder.setText(R.id.tv_name,data?.provinceName)
        (holder.getView(com.garlario.tools.R.id.constraint_parent) as ConstraintLayout).setOnClickListener {
            // The !! throws if data or deviceFlag is null; when true, the row acts on a device
            // project, otherwise it edits the area.
            if (data?.deviceFlag!!){//设备
                // The service is looked up by interface name and then cast, so a registered
                // AbsBizBundleProjectService implementation is required.
                val instances: MicroService =
                    MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleProjectService::class.java.name)
                val homeId = data?.areaTree!!.homeId
                (instances as AbsBizBundleProjectService).shiftCurrentProject(homeId,data?.areaTree!!.name)
                data?.areaTree!!.projectType
                // Types 11, 22 and 111 open their screen at once and finish the host, which is
                // taken from itemManager's tag, so that tag must be an Activity.
                if (data?.areaTree!!.intentType==11L){//执行动作设置
                    // The context is AppA.instances rather than the host activity, which is why
                    // FLAG_ACTIVITY_NEW_TASK is set before starting.
                    val intent: Intent = Intent(AppA.instances, AddExecutionTaskActivity::class.java)
                    intent.putExtra("areaTree", data?.areaTree)
                    //todo 反显
                    intent.putExtra("groupList", ArrayList<GroupInfoBean>())
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppA.instances?.startActivity(intent)
                    (itemManager!!.tag as Activity).finish()
                } else if (data?.areaTree!!.intentType==22L){//场景列表
                    val intent: Intent = Intent(AppA.instances, SceneListActivity::class.java)
                    intent.putExtra("data", data?.areaTree)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppA.instances?.startActivity(intent)
                    (itemManager!!.tag as Activity).finish()
                } else if (data?.areaTree!!.intentType==111L){//执行动作设置
                    val intent: Intent = Intent(AppA.instances, AddExecutionTaskWYActivity::class.java)
                    intent.putExtra("areaTree", data?.areaTree)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppA.instances?.startActivity(intent)
                    (itemManager!!.tag as Activity).finish()
                } else {
                    // Unlike the branches above, this path does not finish the host, and it opens
                    // a screen only after the area list arrives.
                    TuyaCommercialLightingProject.newProjectInstance(homeId).getAreaList(
                        object : ITuyaResultCallback<List<AreaBean>> {
                            override fun onSuccess(result: List<AreaBean>?) {
                                result?.let {
                                    // A null or empty list opens nothing and leaves areaId
                                    // unchanged.
                                    if (result.isNotEmpty()) {
                                        // The loop stops at the first entry with a matching name;
                                        // a matching unassigned bucket gives areaId 0. If
                                        // nothing matches, areaId keeps its earlier value.
                                        for (i in result.indices) {
                                            // Example: with areaTree named "未分区设备" and a list
                                            // entry of the same name, areaId becomes 0 instead of
                                            // that entry's areaId.
                                            if ((result[i].name == "No area assigned" || result[i].name == "未分区设备") && result[i].name == data?.areaTree!!.name) { //未分组设备areaid =0
                                                data?.areaTree!!.areaId = 0L
                                                break
                                            } else {
                                                if (result[i].name == data?.areaTree!!.name) {
                                                    data?.areaTree!!.areaId = result[i].areaId
                                                    break
                                                }
                                            }
                                        }

                                        //3分组 4场景 其他单灯
                                        val intent: Intent
                                        // Type 3 opens GroupDivisionActivity and 4 opens
                                        // SceneSettingActivity; any other value, such as 5, opens
                                        // LightingDevicesActivity.
                                        if (data?.areaTree!!.intentType==3L){//分组
                                            intent = Intent(AppA.instances, GroupDivisionActivity::class.java)
                                        } else if (data?.areaTree!!.intentType==4L){//场景
                                            intent = Intent(AppA.instances, SceneSettingActivity::class.java)
                                        } else {
                                            intent = Intent(AppA.instances, LightingDevicesActivity::class.java)
                                        }
                                        intent.putExtra("data", data?.areaTree)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        AppA.instances?.startActivity(intent)
                                    }
                                }


                            }
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                // A failure only shows the message as a toast; no screen opens.
                                PhoneInfoUtils.showToast(errorMessage, false);
                            }
                        }
                    )

                }
            } else {
                // Update mode for the area: type 1, parentId from areaTreeP's roomId (null when
                // areaTreeP is null), and the area itself as data.
                val intent = Intent(AppA.instances, CreateAreaActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("parentId", data?.areaTreeP?.roomId)
                intent.putExtra("update", true)
                intent.putExtra("data", data?.areaTree)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppA.instances?.startActivity(intent)
            }

        }
    }

    override fun getItemOffsets(outRect: Rect, parentLp: RecyclerView.LayoutParams, position: Int) {
        super.getItemOffsets(outRect, parentLp, position)



        // Replaces whatever bottom offset the parent set with 1 pixel, leaving a thin gap below
        // each row.
        outRect.bottom=1
    }


    /**
     * Both icons follow isExpand: area_11 with a down chevron when it is true, area_1 with a right
     * chevron when it is false.
     */
    override fun onClick(holder: ViewHolder) {
        // TODO 默认是折叠展开
        (holder.getView<ImageView>(R.id.iv)).apply {
            if (isExpand){
                this.setImageResource(com.garlario.tools.R.drawable.area_11)
            }else{
                this.setImageResource(com.garlario.tools.R.drawable.area_1)
            }
        }

        (holder.getView<ImageView>(com.tuya.smart.ipc.camera.ui.R.id.iv2)).apply {
            if (isExpand){
                this.setImageResource(com.garlario.tools.R.drawable.icon_chevron_down)
            }else{
                this.setImageResource(com.garlario.tools.R.drawable.icon_chevron_right)
            }
        }
    }

    /**
     * Every row reports itself as expandable, whatever setCanExpand received.
     */
    override fun isCanExpand(): Boolean {
        return  true
    }
}
