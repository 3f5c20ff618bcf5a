/*
 * Handles clicks on child views inside rows of the AddExecutionActivity list, where each row is a
 * schedule_group_delay entry at the same index in activity.datas. The delete icon removes the row
 * and refreshes the adapter. The iv2 icon records the position and opens ExecutionFunctionActivity
 * for that row's action. For executorType 1, it fetches the store's devices and passes those whose
 * deviceId matches the action's entityId. For any other type, it passes the matching groups from
 * the locally stored group list, or from a server fetch when that list is empty. Each intent also
 * carries the other list as an empty extra.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.smart.ipc.camera.ui.R
import org.json.JSONObject

class ExecutionItemChildClickListener(private val activity: AddExecutionActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        val val_zdy = adapter.getItem(i) as schedule_group_delay
        when {
            view.id == R.id.iv_del -> {
                // Removes by the clicked adapter position, so datas must hold the same items, in
                // the same order, as the adapter.
                activity.datas!!.removeAt(i)
                adapter.notifyDataSetChanged()
            }
            view.id == R.id.iv2 -> {
                // Records the clicked position on the activity; the action is then read from datas
                // at that same index.
                activity.positon = i
                // Every row that reaches here must carry an action, because the !! throws
                // otherwise.
                val actionSchedule = activity.datas!![i].action!!
                if (actionSchedule.executorType == 1) {
                    // The loading dialog shown here is dismissed in onSuccess, in onError, or in
                    // the catch block when building the request throws.
                    activity.loadingDialog!!.show()
                    try {
                        val json = JSONObject()
                        // Requests page 0 with a page size of 5000 and an empty name, for the
                        // store id saved under departmentId. If that value is not numeric, toLong
                        // throws, and the catch below dismisses the loading dialog.
                        json.put("curPage", 0)
                        json.put("name", "")
                        json.put("pageSize", 5000)
                        json.put("storeId", Common.getParam(activity, "departmentId").toLong())
                        // Tagged with the activity, so OkGo can cancel the request by that tag.
                        OkGo.post<ServerResponse<List<deviceItemNew>>>("https://www.lighting-cloud.example/api/lighting/device/getAllList")
                            .tag(activity)
                            .upJson(json)
                            .execute(object : JsonCallback<ServerResponse<List<deviceItemNew>>>() {
                                override fun onSuccess(response: Response<ServerResponse<List<deviceItemNew>>>?) {
                                    if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing)
                                        activity.loadingDialog!!.dismiss()
                                    // Nothing opens if the body reports failure, the data is null
                                    // or the list is empty. The loading dialog has already been
                                    // dismissed in every case.
                                    if (response != null && response.body().returnSuccess) {
                                        val dataList = response.body().data
                                        if (dataList != null) {
                                            if (!dataList.isEmpty()) {
                                                // Copies productId into pid on every returned device
                                                // before filtering.
                                                for (i in dataList.indices) {
                                                    dataList[i].pid = dataList[i].productId
                                                }
                                                val intent = Intent(activity, ExecutionFunctionActivity::class.java)
                                                val newList = ArrayList<deviceItemNew>()
                                                for (index in dataList.indices) {
                                                    // Here i is the click position again, because the
                                                    // loop above has ended. The row's entityId is
                                                    // re-read from datas when the response arrives, and
                                                    // deviceId must not be null.
                                                    if (dataList[index].deviceId!!.equals(activity.datas!![i].action!!.entityId)) {
                                                        newList.add(dataList[index])
                                                    }
                                                }
                                                intent.putParcelableArrayListExtra("deviceList", newList)
                                                intent.putParcelableArrayListExtra("groupList",  ArrayList<group>())
                                                activity.startActivity(intent)
                                            }
                                        }
                                    }
                                }
                                override fun onError(response: Response<ServerResponse<List<deviceItemNew>>>?) {
                                    if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing)
                                        activity.loadingDialog!!.dismiss()
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing)
                            activity.loadingDialog!!.dismiss()
                    }
                } else {
                    //先取本地分组列表  如果没有数据 就走下面的代码请求数据
                    val list = CommonUtil.getGroupList(activity)
                    if (list.size > 0) {
                        val intent = Intent(activity, ExecutionFunctionActivity::class.java)
                        val newList = ArrayList<group>()
                        for (index in list.indices) {
                            // Each matching group has roomId set to an empty string before it is
                            // added.
                            if (list[index].id.equals(activity.datas!![i].action!!.entityId)){
                                list[index].roomId = ""
                                newList.add(list[index])
                            }
                        }
                        intent.putParcelableArrayListExtra("groupList", newList)
                        intent.putParcelableArrayListExtra("deviceList", ArrayList<deviceItemNew>())
                        activity.startActivity(intent)
                    } else {
                        try {
                            val json = JSONObject()
                            json.put("curPage", 0)
                            json.put("name", "")
                            json.put("pageSize", 5000)
                            json.put("storeId", Common.getParam(activity, "departmentId").toLong())
                            OkGo.post<ServerResponse<List<group>>>("https://www.lighting-cloud.example/api/lighting/group/getAllList")
                                .tag(activity)
                                .upJson(json)
                                .execute(object : JsonCallback<ServerResponse<List<group>>>() {
                                    // This path shows no loading dialog, and onError does nothing,
                                    // so a failed request leaves the screen as it was.
                                    override fun onSuccess(response: Response<ServerResponse<List<group>>>?) {
                                        if (response != null && response.body().returnSuccess) {
                                            val dataList = response.body().data
                                            if (dataList != null) {
                                                if (!dataList.isEmpty()) {
                                                    val intent = Intent(activity, ExecutionFunctionActivity::class.java)
                                                    val newList = ArrayList<group>()
                                                    for (index in dataList.indices) {
                                                        // Compares against the actionSchedule captured at
                                                        // click time, rather than re-reading datas as the
                                                        // device path does.
                                                        if (dataList[index].id.equals(actionSchedule.entityId)){
                                                            dataList[index].roomId = ""
                                                            newList.add(dataList[index])
                                                        }
                                                    }
                                                    intent.putParcelableArrayListExtra("groupList", newList)
                                                    intent.putParcelableArrayListExtra("deviceList", ArrayList<deviceItemNew>())
                                                    activity.startActivity(intent)
                                                }
                                            }
                                        }
                                    }
                                    override fun onError(response: Response<ServerResponse<List<group>>>?) {}
                                })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
