/*
 * Handles taps inside a schedule row. The delete icon drops the row from datas2, and the other
 * icon opens ExecutionFunctionActivity for the row's action. A device action always fetches the
 * store's device list and leaves filtering to LoadDevicesCallback. A group action first uses the
 * locally cached groups and requests the server list through LoadGroupsCallback only when that
 * cache is empty. Both callbacks get this listener and the row position so they can look up the
 * action's entityId again.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import com.garlario.tools.bean.ActionSchedule
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.tuya.smart.ipc.camera.ui.R
import org.json.JSONObject

class AddNewDateItemChildClickListener(val activity: AddNewDateActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val obj: Any = adapter.getItem(position) as schedule_group_delay
        if (view.getId() == R.id.iv_del) {
            // A full refresh follows the removal because every later row's position shifts by one.
            activity.datas2.removeAt(position)
            activity.adapter2.notifyDataSetChanged()
        } else if (view.getId() == R.id.iv2) {
            activity.positon = position
            val action: ActionSchedule = activity.datas2.get(position).action!!
            // Only executorType 1 takes the device path; every other value is handled as a group.
            if (action.executorType == 1) //设备
            {
                activity.loadingDialog.show()
                try {
                    val json2 = JSONObject()
                    json2.put("curPage", 0)
                    json2.put("name", "")
                    // One page of up to 5000 entries, starting at page 0, is requested with an
                    // empty name filter.
                    json2.put("pageSize", 5000)
                    val storeid: String = Common.getParam(activity, "departmentId")
                    // toLong throws NumberFormatException if departmentId is not numeric, and the
                    // catch prints it and dismisses the loading dialog.
                    json2.put("storeId", storeid.toLong())
                    // Tagging the request with the activity lets OkGo cancel it by that tag.
                    OkGo.post<ServerResponse<List<deviceItemNew>>>("https://www.lighting-api.example/api/lighting/device/getAllList").tag(activity).upJson(json2)
                        .execute(LoadDevicesCallback(this, position))
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.loadingDialog.dismiss()
                }
            } else {//分组
                val datas1: List<group> = CommonUtil.getGroupList(activity)
                if (datas1.size > 0) {
                    val intent2 = Intent(activity, ExecutionFunctionActivity::class.java)
                    val newList: ArrayList<group> = ArrayList()
                    // Only groups whose id equals the action's entityId are kept, with roomId
                    // cleared. For example, a cache of three groups with one matching id yields a
                    // one-element groupList.
                    for (m in datas1.indices) {
                        val id: String? = datas1[m].id
                        if (id.equals(action.entityId)) {
                            datas1[m].roomId = ""
                            newList.add(datas1[m])
                        }
                    }
                    intent2.putParcelableArrayListExtra("groupList", newList)
                    intent2.putParcelableArrayListExtra("deviceList", ArrayList<deviceItemNew>())
                    activity.startActivity(intent2)
                    // Returning here skips the network request, because the cached list has
                    // already answered the tap.
                    return
                }
                try {
                    val parentchild2 = JSONObject()
                    parentchild2.put("curPage", 0)
                    parentchild2.put("name", "")
                    parentchild2.put("pageSize", 5000)
                    val storeid: String = Common.getParam(activity, "departmentId")
                    parentchild2.put("storeId", storeid.toLong())
                    OkGo.post<ServerResponse<List<group>>>("https://www.lighting-api.example/api/lighting/group/getAllList").tag(activity)
                        .upJson(parentchild2).execute(LoadGroupsCallback(this, position))
                } catch (e: Exception) {
                    // This branch shows no loading dialog, so a failure here only prints the stack
                    // trace.
                    e.printStackTrace()
                }
            }
        }
    }
}
