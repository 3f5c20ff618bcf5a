/*
 * Reports the server's reply to an add request. Both the success and error paths close the owning
 * activity's loading dialog if it is showing and show a toast, and only a reply whose body flags
 * success also finishes the activity.
 */
package com.garlario.tools.activity.areamanagement

import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.lzy.okgo.model.Response

class AddExecutionCallback(private val owner: AddExecutionSaveHost): JsonCallback<ServerResponse<Any>>() {
    override fun onSuccess(response : Response<ServerResponse<Any>>?) {
        if (owner.activity.loadingDialog.isShowing) {
            owner.activity.loadingDialog.dismiss()
        }
        // A null response stops here, with the dialog closed, no toast shown and the screen left
        // open.
        if (response != null) {
            if (response.body().returnSuccess) {
                PhoneInfoUtils.showToast("新增成功", false)
                owner.activity.finish()
            } else {
                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
            }
        }
    }

    override fun onError(response : Response<ServerResponse<Any>>?) {
        PhoneInfoUtils.showToast(response!!.exception.message, false)
        if (owner.activity.loadingDialog.isShowing) {
            owner.activity.loadingDialog.dismiss()
        }
    }
}
