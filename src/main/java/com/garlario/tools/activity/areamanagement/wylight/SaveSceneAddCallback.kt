/*
 * An OkGo JSON callback for saving a new scene. A success flag in the body shows a toast and
 * finishes the activity. Any other body shows the server's error message and leaves the activity
 * open. Network or parse errors toast the exception message. The activity's loading dialog is
 * closed once the request ends.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils

/**
 * 新增场景
 */
class SaveSceneAddCallback(private val outer: AddWYSceneActivityInitView4) : JsonCallback<ServerResponse<Any>>() {

    override fun onSuccess(response: com.lzy.okgo.model.Response<ServerResponse<Any>>?) {
        if (response != null) {
            if (response.body().returnSuccess) {
                outer.activity.showToast("新增成功", false)
                outer.activity.finish()
            } else {
                outer.activity.showToast(response.body().returnErrMsg, false)
            }
            // This runs after either result of a non-null response, so a null response leaves the
            // loading dialog open.
            if (outer.activity.loadingDialog != null && outer.activity.loadingDialog.isShowing)
                outer.activity.loadingDialog.dismiss()
        }
    }

    override fun onError(response: com.lzy.okgo.model.Response<ServerResponse<Any>>?) {
        if (response != null) {
            PhoneInfoUtils.showToast(response.exception.message, false)
        }
        // This sits outside the null check, so the loading dialog closes even when the error
        // response is null.
        if (outer.activity.loadingDialog != null && outer.activity.loadingDialog.isShowing) {
            outer.activity.loadingDialog.dismiss()
        }
    }
}
