/*
 * Lets a signed-in user change their password. Tapping save checks the three fields in order, then
 * sends the stored user id and the hashed old and new passwords as JSON in a PUT request. When the
 * server reports success, a second request logs the user out on the server. Only if that logout
 * also succeeds are the auto-login flag and stored preferences cleared. Each failure is reported
 * through a toast and leaves local data untouched.
 */
package com.garlario.tools.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.MD5Utils
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject

class ForgetPswActivity : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "修改密码"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_save).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The checks stop at the first failure, in this order: empty old password,
                    // empty new password, empty confirmation, then a mismatch. Only an exactly
                    // empty string is rejected, so a field holding only spaces passes.
                    if (findViewById<EditText>(R.id.edt_ypsw).text.toString() == "") {
                        showToast("请输入原密码！", false)
                        return
                    }
                    if (findViewById<EditText>(R.id.edt_npsw).text.toString() == "") {
                        showToast("请输入新密码！", false)
                        return
                    }
                    if (findViewById<EditText>(R.id.edt_cpsw).text.toString() == "") {
                        showToast("请确认新密码！", false)
                        return
                    }
                    // Compares the raw text, so "abc" against "abc " fails here and shows the
                    // mismatch toast.
                    if (findViewById<EditText>(R.id.edt_npsw).text.toString() != findViewById<EditText>(R.id.edt_cpsw).text.toString()) {
                        showToast("请确认两次新密码相同！", false)
                        return
                    }
                    val json = JSONObject()
                    // The user id is read from the locally stored parameter "userid"; the
                    // confirmation field is not sent, since it only serves the match check above.
                    json.put("id", Common.getParam(this@ForgetPswActivity, "userid"))
                    // Both passwords go through MD5Utils.MD5 before they are put into the request
                    // body.
                    json.put("oldPassword", MD5Utils.MD5(findViewById<EditText>(R.id.edt_ypsw).text.toString()))
                    json.put("newPassword", MD5Utils.MD5(findViewById<EditText>(R.id.edt_npsw).text.toString()))
                    // The request is tagged with this activity, and its callback runs later, after
                    // onClick has already returned.
                    OkGo.put<ServerResponse<Any>>("https://www.appvendor.example/api/user/editPassword").tag(this@ForgetPswActivity).upJson(json).execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            // A null response is ignored without any message.
                            response?.let {
                                if (response.body().returnSuccess) {
                                    showToast("修改成功！", false)
                                    // The try only covers building and starting the logout
                                    // request; exceptions thrown later inside its callbacks are
                                    // not caught here.
                                    try {
                                        // Log out on the server so the user signs in again with the new password
                                        OkGo.get<ServerResponse<Any>>("https://www.appvendor.example/api/user/applogout?userId=" + Common.getParam(this@ForgetPswActivity, "userid")).tag(this).execute(object : JsonCallback<ServerResponse<Any>>() {
                                            override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                                if (response.body().returnSuccess) {
                                                    // Runs only when the logout call succeeds: the
                                                    // auto-login flag is blanked first, and then the
                                                    // preferences file is cleared.
                                                    Common.setUserAcountParam(this@ForgetPswActivity, "Auto_login_flag", "")
                                                    Common.clearSPFile(this@ForgetPswActivity)
                                                } else {
                                                    // On a refused logout the server's error text is
                                                    // shown, and the local session data stays as it was.
                                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                                }
                                            }

                                            override fun onError(response: Response<ServerResponse<Any>>) {
                                                PhoneInfoUtils.showToast(response.exception.message, false)
                                            }
                                        })
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    // A refused password change shows the server's error text, and
                                    // no logout is attempted.
                                    showToast(response.body().returnErrMsg, false)
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            response?.let {
                                showToast(response.exception.message, false)
                            }
                        }
                    })
                }
            }
        )
    }

    override fun getLayoutId() = R.layout.activity_forget

    override fun initData() {}
}
