/*
 * Handles the server reply to updating an existing schedule for an AddNewDateSaveHost. It follows
 * the same steps as AddDateCallback, and only the success text differs.
 */
package com.garlario.tools.activity.areamanagement

import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.lzy.okgo.model.Response

class ModifyDateCallback(private val listener: AddNewDateSaveHost) : JsonCallback<ServerResponse<Any>>() {
    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
        if (listener.activity.loadingDialog.isShowing) {
            listener.activity.loadingDialog.dismiss()
        }

        // A null response only dismisses the dialog. A reply with returnSuccess false shows the
        // server's returnErrMsg and keeps the screen open.
        if (null != response){
            if (response.body().returnSuccess) {
                PhoneInfoUtils.showToast("修改成功", false)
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
