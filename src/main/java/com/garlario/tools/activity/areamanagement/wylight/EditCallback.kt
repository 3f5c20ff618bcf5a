/*
 * Reports the result of an edit request to AddWYOneKeyActivity: a successful reply shows a toast
 * and finishes the activity, a rejected one shows the server's error text, and the loading dialog
 * is then dismissed if still showing.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.lzy.okgo.model.Response

/**
 * 修改回调
 */

class EditCallback(private val activity: AddWYOneKeyActivity) : JsonCallback<ServerResponse<Any>>() {
    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
        response?.apply {
            if (body().returnSuccess) {
                activity.showToast("修改成功",false)
                activity.finish()
            } else {
                activity.showToast(body().returnErrMsg,false)
            }
            if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing) {
                activity.loadingDialog?.dismiss()
            }
        }

    }

    override fun onError(response: Response<ServerResponse<Any>>?) {
        response?.apply {
            // Failures show the exception message through PhoneInfoUtils. The dialog is dismissed
            // even when response is null.
            PhoneInfoUtils.showToast(exception.message,false)
        }
        if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing) {
            activity.loadingDialog?.dismiss()
        }
    }

}
