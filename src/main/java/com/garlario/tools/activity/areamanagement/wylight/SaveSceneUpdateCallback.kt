/*
 * An OkGo JSON callback for saving changes to an existing scene, with the same flow as the add
 * callback. A true returnSuccess shows a toast and finishes the activity. A false one shows
 * returnErrMsg and keeps the screen open so the user can retry. Errors toast the exception text.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils

class SaveSceneUpdateCallback(private val outer: AddWYSceneActivityInitView4) : JsonCallback<ServerResponse<Any>>() {

    override fun onSuccess(response: com.lzy.okgo.model.Response<ServerResponse<Any>>?) {
        if (response != null) {
            if (response.body().returnSuccess) {
                outer.activity.showToast("修改成功", false)
                outer.activity.finish()
            } else {
                outer.activity.showToast(response.body().returnErrMsg, false)
            }
            // The loading dialog is closed after both results, but only when the response is not
            // null.
            if (outer.activity.loadingDialog != null && outer.activity.loadingDialog.isShowing)
                outer.activity.loadingDialog.dismiss()
        }
    }

    override fun onError(response: com.lzy.okgo.model.Response<ServerResponse<Any>>?) {
        if (response != null) {
            PhoneInfoUtils.showToast(response.exception.message, false)
        }
        // Unlike in onSuccess, the dialog closes here whether or not the response is null.
        if (outer.activity.loadingDialog != null && outer.activity.loadingDialog.isShowing) {
            outer.activity.loadingDialog.dismiss()
        }
    }
}
