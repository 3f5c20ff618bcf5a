/*
 * Handles the server reply to saving a new schedule for an AddNewDateSaveHost, whose activity owns
 * the loading dialog. On success the activity is closed; otherwise a toast explains the failure
 * and the screen stays open.
 */
package com.garlario.tools.activity.areamanagement

import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.lzy.okgo.model.Response

class AddDateCallback(private val listener: AddNewDateSaveHost) : JsonCallback<ServerResponse<Any>>() {
    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
        // The dialog is closed before the body is inspected, so it goes away even when response is
        // null.
        if (listener.activity.loadingDialog.isShowing) {
            listener.activity.loadingDialog.dismiss()
        }
        if (null != response){
            if (response.body().returnSuccess) {//新增成功
                PhoneInfoUtils.showToast("新增成功", false)
                listener.activity.finish()
            } else {
                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
            }
        }
    }

    override fun onError(response: Response<ServerResponse<Any>>) {
        // A transport error shows the exception message as a toast before the dialog is dismissed.
        PhoneInfoUtils.showToast(response.exception.message, false)

        if (listener.activity.loadingDialog.isShowing) {
            listener.activity.loadingDialog.dismiss()
        }
    }
}
