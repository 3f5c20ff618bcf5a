/*
 * Receives a server response and does nothing on success. On error it shows the exception's
 * message as a toast, and when the response itself is null it shows nothing.
 */
package com.garlario.tools.activity.areamanagement.fragment

import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.lzy.okgo.model.Response

class DevFragmentOfflineCallback : JsonCallback<ServerResponse<Any>>() {
    // 请求成功时回调
    override fun onSuccess(response: Response<ServerResponse<Any>>) {

    }
    //请求异常时回调
    override fun onError(response: Response<ServerResponse<Any>>?) {
        if (response != null) {
            PhoneInfoUtils.showToast(response.exception.message, false)
        }
    }
}
