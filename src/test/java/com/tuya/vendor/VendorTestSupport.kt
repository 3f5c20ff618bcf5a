/*
 * Helpers shared by the tests. signIn logs in the account shop with password secret and country
 * code 86, fails the calling test on a login error, and then calls idle(). findByText searches a
 * view and its descendants depth-first, children in index order. It returns the first view of the
 * given type whose text matches exactly, and throws AssertionError when there is none.
 */
package com.tuya.vendor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tuya.smart.android.user.bean.TuyaUserLoginPwdRespBean
import com.tuya.smart.android.user.bean.TuyaUserLoginWithPwdReqBean
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.android.user.callback.ITuyaUserLoginCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.sdk.lighting_sdk.idle

/** Signs in to the cloud stand-in (the seeded account). */
fun signIn() {
    TuyaHomeSdk.getUserInstance().loginWithPassword(TuyaUserLoginWithPwdReqBean().apply {
        username = "shop"
        password = "secret"
        countryCode = "86"
    }, object : ITuyaUserLoginCallback<User> {
        override fun onSuccess(u: User?) {}
        override fun onError(code: String?, error: String?) = throw AssertionError("$code $error")
        override fun onPreLogin(list: MutableList<TuyaUserLoginPwdRespBean>?) {}
    })
    idle()
}

/** The first view under root of that type whose text is the given text. */
fun <T : TextView> View.findByText(type: Class<T>, text: String): T {
    // The isInstance check runs first, and T is bounded by TextView, so the cast to TextView only
    // happens on a TextView.
    if (type.isInstance(this) && (this as TextView).text.toString() == text) return type.cast(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            // runCatching turns a subtree's AssertionError, meaning no match there, into null so
            // the search goes on with the next child. With children A and B, B is searched only
            // after all of A's subtree has failed.
            val found = runCatching { getChildAt(i).findByText(type, text) }.getOrNull()
            if (found != null) return found
        }
    }
    // Reached when neither this view nor any descendant matched. A caller higher in the tree
    // catches it as a miss; at the root it fails the test with the type and text.
    throw AssertionError("no ${type.simpleName} \"$text\"")
}
