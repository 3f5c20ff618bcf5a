/*
 * Receives the store's device list requested by AddNewDateItemChildClickListener and opens
 * ExecutionFunctionActivity with only the devices the tapped row's action targets. Before
 * filtering, it copies productId into pid on each returned device. The matches are sent as
 * deviceList together with an empty groupList. A failed or empty reply only dismisses the loading
 * dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.os.Parcelable
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.callback.JsonCallback
import com.lzy.okgo.model.Response

class LoadDevicesCallback(private val clickListener: AddNewDateItemChildClickListener, private val position: Int) :
    JsonCallback<ServerResponse<List<deviceItemNew>>>() {
    override fun onSuccess(response: Response<ServerResponse<List<deviceItemNew>>>?) {
        // The loading dialog shown before the request is dismissed on both success and error.
        if (clickListener.activity.loadingDialog != null && clickListener.activity.loadingDialog.isShowing()) {
            clickListener.activity.loadingDialog.dismiss()
        }
        if (response != null && response.body().returnSuccess) {
            val datas1: List<deviceItemNew>? = response.body().data
            datas1?.let {
                if (datas1!!.size > 0) {
                    for (k in datas1!!.indices) {
                        datas1!![k].pid = datas1!![k].productId
                    }
                    val intent = Intent(clickListener.activity, ExecutionFunctionActivity::class.java)
                    val newList: MutableList<deviceItemNew> = ArrayList()
                    // The row's entityId is read from datas2 when the response arrives, and each
                    // device with an equal deviceId is kept. With 200 devices and one match,
                    // deviceList holds one entry.
                    for (m in datas1!!.indices) {
                        val id: String = datas1!![m].deviceId!!
                        if (id.equals(
                                clickListener.activity.datas2.get(position).action!!.entityId
                            )
                        ) {
                            newList.add(datas1!![m])
                        }
                    }
                    // The opened screen receives both keys, with the list for the other kind left
                    // empty.
                    intent.putParcelableArrayListExtra("deviceList", newList as ArrayList<out Parcelable?>?)
                    intent.putParcelableArrayListExtra(
                        "groupList",
                        ArrayList<group>()
                    )
                    clickListener.activity.startActivity(intent)
                }
            }

        }
    }

    override fun onError(response: Response<ServerResponse<List<deviceItemNew>>>) {
        if (clickListener.activity.loadingDialog != null && clickListener.activity.loadingDialog.isShowing()) {
            clickListener.activity.loadingDialog.dismiss()
        }
    }
}
