/*
 * Handles the server's reply to a modify request the same way as the add callback: it closes the
 * owning activity's loading dialog if it is showing, toasts the outcome, and finishes the activity
 * only when the body flags success.
 */
package com.garlario.tools.activity.areamanagement

import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.lzy.okgo.model.Response

class ModifyExecutionCallback(private val owner: AddExecutionSaveHost): JsonCallback<ServerResponse<Any>>() {
    override fun onSuccess(response : Response<ServerResponse<Any>>?) {
        if (owner.activity.loadingDialog.isShowing) {
            owner.activity.loadingDialog.dismiss()
        }
        if (response != null) {
            if (response.body().returnSuccess) {
                PhoneInfoUtils.showToast("修改成功", false)
                owner.activity.finish()
            } else {
                // A failed reply shows the server's own error text and keeps the activity open.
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
