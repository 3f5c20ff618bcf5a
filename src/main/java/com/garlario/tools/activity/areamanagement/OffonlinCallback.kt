/*
 * Receives a server response; on failure it shows the exception message as a toast, and on success
 * it does nothing.
 */
package com.garlario.tools.activity.areamanagement

import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.lzy.okgo.model.Response

//返回信息
class OffonlinCallback:JsonCallback<ServerResponse<Any?>>() {

    override fun onSuccess(response: Response<ServerResponse<Any?>>?) {

    }

    override fun onError(response: Response<ServerResponse<Any?>>?) {
       // A null error response shows no toast.
       if (response != null) {
           PhoneInfoUtils.showToast(response.exception.message, false)
       }
    }
}
