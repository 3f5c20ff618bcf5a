/*
 * Receives the store's group list, fetched because the cache held no groups, and opens
 * ExecutionFunctionActivity with only the groups whose id equals the tapped row's entityId.
 * Matching groups get their roomId cleared, as in the cached path, and an empty deviceList is sent
 * alongside.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.os.Parcelable
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.callback.JsonCallback
import com.lzy.okgo.model.Response

class LoadGroupsCallback(private val clickListener: AddNewDateItemChildClickListener, private val position: Int) :
    JsonCallback<ServerResponse<List<group>>>() {
    override fun onSuccess(response: Response<ServerResponse<List<group>>>?) {
        // A failed or empty reply opens nothing. This callback does not touch the loading dialog,
        // which the group branch never shows.
        if (response != null && response.body().returnSuccess) {
            val datas1: List<group>? = response.body().data
            datas1?.let {
                if (datas1!!.size > 0) {
                    val intent1 = Intent(clickListener.activity, ExecutionFunctionActivity::class.java)
                    val newList: MutableList<group> = ArrayList()
                    for (m in datas1!!.indices) {
                        val id: String? = datas1!![m].id
                        if (id.equals(
                                clickListener.activity.datas2.get(position).action!!.entityId
                            )
                        ) {
                            datas1!![m].roomId = ""
                            newList.add(datas1!![m])
                        }
                    }
                    // The cast lets the filtered MutableList go into putParcelableArrayListExtra
                    // as a list of Parcelable.
                    intent1.putParcelableArrayListExtra("groupList", newList as ArrayList<out Parcelable?>?)
                    intent1.putParcelableArrayListExtra(
                        "deviceList",
                        ArrayList<deviceItemNew>()
                    )
                    clickListener.activity.startActivity(intent1)
                }
            }

        }
    }

    override fun onError(response: Response<ServerResponse<List<group>>>) {

    }
}
