/*
 * Binds one third-level row of an area tree and turns a tap on it into navigation. When the row's
 * data has deviceFlag set, a tap first switches the current project through the project
 * micro-service. It then either opens a task or scene-list screen directly, based on intentType,
 * or walks the project's areas by name in three chained asynchronous calls to recover this area's
 * id before opening a group, scene-setting or device screen. A tap on a row without deviceFlag
 * opens the area editor instead. Every screen is started from AppA.instances, with the area data
 * passed as intent extras.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlario.tools.base.AppA
import com.garlario.tools.bean.AreaItemBean
import com.garlario.tools.utils.PhoneInfoUtils
import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.item.TreeItemGroup
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.lighting.sdk.bean.AreaBean
import com.tuya.ota.R

/**
 * Row for AreaChilChilddBean. The lookup below finds areaTreePP among the project's top-level
 * areas, areaTreeP among its sub-areas, and areaTree one level further down.
 */
class AreaChildChildItem : TreeItemGroup<AreaItemBean.AreaChildBean.AreaChilChilddBean>() {
    /**
     * The click listener is replaced on every bind and reads getData() only when clicked, so a
     * recycled view acts on the data bound to it most recently.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder) {
        viewHolder.setText(R.id.tv_name, getData()?.areaName)

        val constraintParent0 =
            viewHolder.getView<ConstraintLayout>(com.garlario.tools.R.id.constraint_parent)
        constraintParent0.setOnClickListener {
            // deviceFlag chooses between navigating into the area (true) and editing it (false).
            // The !! throws if the data or the flag is null.
            if (getData()?.deviceFlag!!) {
                // Makes areaTree.homeId the current project, under the area tree's name, before
                // any screen opens. The cast throws if the service registered for this interface
                // is of another type.
                val service: MicroService = MicroServiceManager.getInstance()
                    .findServiceByInterface(AbsBizBundleProjectService::class.java.getName())
                val projectService = service as AbsBizBundleProjectService
                var projectId = getData()?.areaTree!!.homeId
                projectService.shiftCurrentProject(projectId, getData()?.areaTree!!.name)
                getData()?.areaTree!!.projectType
                // intentTypes 11, 22 and 111 open their screen at once with the stored areaTree
                // and then finish the Activity kept in the item manager's tag. Any other value
                // needs the area id resolved first.
                if (getData()?.areaTree!!.intentType == 11L) {
                    val intent = Intent(AppA.instances, AddExecutionTaskActivity::class.java)
                    intent.putExtra("areaTree", getData()?.areaTree)
                    // The add-task screen also receives an empty list under groupList.
                    intent.putExtra("groupList", ArrayList<Any>())
                    // The launch goes through AppA.instances rather than the host Activity, so the
                    // intent carries FLAG_ACTIVITY_NEW_TASK, which Android requires when the
                    // starting Context is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppA.instances?.startActivity(intent)
                    (itemManager!!.tag as Activity).finish()
                } else if (getData()?.areaTree!!.intentType == 22L) {
                    val intent = Intent(AppA.instances, SceneListActivity::class.java)
                    intent.putExtra("data", getData()?.areaTree)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppA.instances?.startActivity(intent)
                    (itemManager!!.tag as Activity).finish()
                } else if (getData()?.areaTree!!.intentType == 111L) {
                    val intent = Intent(AppA.instances, AddExecutionTaskWYActivity::class.java)
                    intent.putExtra("areaTree", getData()?.areaTree)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppA.instances?.startActivity(intent)
                    (itemManager!!.tag as Activity).finish()
                } else {
                    // Resolve the area ids level by level (PP -> P -> current) before opening the target screen
                    TuyaCommercialLightingProject.newProjectInstance(projectId)
                        .getAreaList(object : ITuyaResultCallback<List<AreaBean>> {
                            // A null or empty area list ends the chain silently: nothing opens and
                            // no toast is shown.
                            override fun onSuccess(result: List<AreaBean>?) {
                                if (result != null && result?.isNotEmpty() == true) {
                                    var areaIdPP = 0L
                                    for (i in result.indices) {
                                        // Matching is by name and stops at the first hit. If no
                                        // area is named like areaTreePP, areaIdPP stays 0 and the
                                        // sub-area query below is sent for area id 0.
                                        if (result[i].name == getData()?.areaTreePP!!.name) {
                                            areaIdPP = result[i].areaId
                                            break
                                        }
                                    }
                                    TuyaCommercialLightingArea.newAreaInstance(
                                        projectId,
                                        areaIdPP
                                    ).getSubAreaList(object : ITuyaResultCallback<List<AreaBean>> {
                                        override fun onSuccess(result: List<AreaBean>?) {
                                            if (result != null && result?.isNotEmpty() == true) {
                                                var areaIdP = 0L
                                                for (i in result.indices) {
                                                    // Same name match one level down, against areaTreeP.
                                                    // With no match, areaIdP stays 0 for the final
                                                    // query.
                                                    if (result[i].name == getData()?.areaTreeP!!.name) {
                                                        areaIdP = result[i].areaId
                                                        break
                                                    }
                                                }
                                                TuyaCommercialLightingArea.newAreaInstance(
                                                    projectId,
                                                    areaIdP
                                                )
                                                    .getSubAreaList(object :
                                                        ITuyaResultCallback<List<AreaBean>> {
                                                        override fun onSuccess(result: List<AreaBean>?) {
                                                            if (result != null && result?.isNotEmpty() == true) {
                                                                for (i in result.indices) {
                                                                    // Writes the matched id into areaTree itself, so the
                                                                    // launched screen receives it through the data
                                                                    // extra. With no match, the existing areaId is kept
                                                                    // and the screen still opens.
                                                                    if (result[i].name == getData()?.areaTree!!.name) {
                                                                        getData()?.areaTree!!.areaId =
                                                                            result[i].areaId
                                                                        break
                                                                    }
                                                                }
                                                                // For example, intentType 3 opens
                                                                // GroupDivisionActivity, 4 opens
                                                                // SceneSettingActivity, and any other value, such as
                                                                // 0, opens LightingDevicesActivity.
                                                                val intent: Intent =
                                                                    if (getData()?.areaTree!!.intentType == 3L) {
                                                                        Intent(
                                                                            AppA.instances,
                                                                            GroupDivisionActivity::class.java
                                                                        )
                                                                    } else if (getData()?.areaTree!!.intentType == 4L) {
                                                                        Intent(
                                                                            AppA.instances,
                                                                            SceneSettingActivity::class.java
                                                                        )
                                                                    } else {
                                                                        Intent(
                                                                            AppA.instances,
                                                                            LightingDevicesActivity::class.java
                                                                        )
                                                                    }
                                                                intent.putExtra(
                                                                    "data",
                                                                    getData()?.areaTree
                                                                )
                                                                intent.flags =
                                                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                                                // Unlike the direct branches above, this path does
                                                                // not finish the host Activity, which stays on the
                                                                // back stack.
                                                                AppA.instances?.startActivity(intent)
                                                            }
                                                        }

                                                        override fun onError(
                                                            errorCode: String?,
                                                            errorMessage: String?
                                                        ) {
                                                            // A failure at any level is reported only as a toast
                                                            // of the error message, and no later level is
                                                            // requested.
                                                            PhoneInfoUtils.showToast(errorMessage, false)
                                                        }
                                                    })
                                            }
                                        }

                                        override fun onError(
                                            errorCode: String?,
                                            errorMessage: String?
                                        ) {
                                            PhoneInfoUtils.showToast(errorMessage, false)
                                        }
                                    })
                                }
                            }

                            override fun onError(errorCode: String?, errorMessage: String?) {
                                PhoneInfoUtils.showToast(errorMessage, false)
                            }
                        })
                }
            } else {
                // Opens the area editor in update mode with type 3. It uses the parent's roomId as
                // parentId and passes both this area and its top-level ancestor. The ?. calls put
                // null extras when those values are missing.
                val data = Intent(AppA.instances, CreateAreaActivity::class.java)
                data.putExtra("type", 3)
                data.putExtra("parentId", getData()?.areaTreeP?.roomId)
                data.putExtra("update", true)
                data.putExtra("data", getData()?.areaTree)
                data.putExtra("areaTreePP", getData()?.areaTreePP)
                data.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppA.instances?.startActivity(data)
            }
        }
    }

    /**
     * Each row of this kind inflates itme_three, which supplies both views used when binding.
     */
    override fun getLayoutId(): Int {
        return com.garlario.tools.R.layout.itme_three
    }
}
