/*
 * Runs the login screen. It restores remembered credentials, checks the input and the agreement
 * toggle, and posts the user name with an MD5-hashed password as JSON. On success it writes the
 * returned user fields into stored user parameters, then calls storePage() to fetch the store list
 * before leaving the screen. Control goes from the login click, through the login callback, into
 * storePage(), whose callback picks PressionActiivty or MainActivity from the isFirst flag read at
 * startup. The RememberTheUserName account parameter, toggled by two views, decides whether typed
 * credentials are saved and pre-filled.
 */
package com.garlario.tools.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.garlario.tools.MainActivity
import com.garlario.tools.PrivateActivity
import com.garlario.tools.ProtocolActivity
import com.garlario.tools.R
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.storePage
import com.garlario.tools.bean.login
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common.getUserAcountParam
import com.garlario.tools.utils.Common.setUserAcountParam
import com.garlario.tools.utils.Common.setUserParam
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.MD5Utils
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.SPUtilsSplash
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.SpanTextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONObject

/**
 * Both network callbacks are anonymous objects that reach back into this activity's views, dialog
 * and fields through this@LoginActivity.
 */
class LoginActivity : RxAppCompatActivity() {
    /**
     * Built in onCreate before any listener is attached, so every click handler and callback can
     * touch it without an initialization check.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Held only in memory and false on each creation, so the user must tap iv_agree again on every
     * launch before the login click gets past validation.
     */
    var agree = false
    /**
     * Starts empty and is replaced wholesale by the store list response inside storePage().
     */
    var storePageList: List<storePage> = ArrayList<storePage>()
    private var mExitTime: Long = 0
    /**
     * Read once from SPUtilsSplash near the end of onCreate. storePage() later uses it to choose
     * the screen that follows login.
     */
    var isFirst = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, or Android rejects the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Pan mode shifts the window so the focused field stays visible, instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_login)
        ManagerActivity.instance.addActivity(this)
        StatusBarUtil.setTranslucentForImageView(this, null)
        // Cancelable is true, so the user can dismiss the spinner with back while a request is
        // still running.
        loadingDialog = LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true)
            .create()
        // Only the exact value "1" counts as remember enabled. Any other stored value falls to the
        // else branch and leaves the fields empty.
        if (getUserAcountParam(this, "RememberTheUserName") == "1") {
            iv_check.setImageResource(R.drawable.icon_gou_true)
            edt_user.setText(getUserAcountParam(this, "COMMON_JIZHUZHANGHAO"))
            edt_pass.setText(getUserAcountParam(this, "COMMON_JIZHUMIMA"))
        } else {
            iv_check.setImageResource(R.drawable.icon_gou_false)
        }
        ll_xieyi.setOnClickListener {
            var intent = Intent(this, ProtocolActivity::class.java)
            startActivity(intent)
        }
        //隐私
        ll_yinsi.setOnClickListener {
            var intent = Intent(this, PrivateActivity::class.java)
            startActivity(intent)
        }
        // Checks run in a fixed order: account, then password, then agreement. The first failure
        // shows a toast and returns before any network call.
        tv_login.setOnClickListener {
            var username = edt_user.text.toString().length
            if (username == 0) {
                PhoneInfoUtils.showToast("请输入账号", false)
                return@setOnClickListener
            }
            var password = edt_pass.text.toString().length
            if (password == 0) {
                PhoneInfoUtils.showToast("请输入密码", false)
                return@setOnClickListener
            }
            if (!agree) {
                PhoneInfoUtils.showToast("请先同意服务协议", false)
                return@setOnClickListener
            }
            // Saved before the request is sent, so with remember enabled the typed values are kept
            // even if the login then fails.
            if (getUserAcountParam(this, "RememberTheUserName") == "1") {
                setUserAcountParam(this, "COMMON_JIZHUZHANGHAO", edt_user.text.toString())
                setUserAcountParam(this, "COMMON_JIZHUMIMA", edt_pass.text.toString())
            }
            try {
                loadingDialog.show()
                var user = edt_user.text.toString()
                var pass = edt_pass.text.toString()
                // Only the hashed value goes into the JSON body; the typed password is never put
                // into the request.
                pass = MD5Utils.MD5(pass)
                // Stored before the response arrives; a non-null userName from the server
                // overwrites it later.
                setUserParam(this, "userName", user)
                val jsonObject = JSONObject()
                jsonObject.put("userName", user)
                jsonObject.put("password", pass)
                // The request is tagged with this activity and sends the JSON string as its body.
                // execute returns at once and the callback runs when the response arrives.
                OkGo.post<ServerResponse<login>>("https://app-backend.example/api/user/applogin")
                    .tag(this)
                    .upJson(jsonObject.toString())
                    .execute(object : JsonCallback<ServerResponse<login>>() {
                        override fun onSuccess(response: Response<ServerResponse<login>>) {
                            if (response != null) {
                                // When returnSuccess is false, the else branch dismisses the
                                // spinner and shows the server's returnErrMsg.
                                if (response.body().returnSuccess) {
                                    Log.e("11111", "" + System.currentTimeMillis())
                                    // commonUserId takes the typed account text, not a server id.
                                    // The numeric server id is stored separately under userid
                                    // below.
                                    setUserParam(
                                        this@LoginActivity,
                                        "commonUserId",
                                        edt_user.text.toString()
                                    )
                                    // The typed, unhashed password is kept under
                                    // commonUserPassword only while remember is enabled.
                                    if (getUserAcountParam(this@LoginActivity, "RememberTheUserName") == "1") {
                                        setUserParam(
                                            this@LoginActivity,
                                            "commonUserPassword",
                                            edt_pass.text.toString()
                                        )
                                    }
                                    // The response token is stored as puid.
                                    setUserParam(
                                        this@LoginActivity,
                                        "puid",
                                        response.body().token
                                    )
                                    // The safe call with == true sends both a null data and admin
                                    // false to "0". Only an explicit true stores "1".
                                    if (response.body().data?.admin == true) {
                                        setUserParam(
                                            this@LoginActivity,
                                            "uniset",
                                            "1"
                                        )
                                    } else {
                                        setUserParam(
                                            this@LoginActivity,
                                            "uniset",
                                            "0"
                                        )
                                    }
                                    var logon = response.body().data
                                    if (logon != null) {
                                        // These five keys are first reset to empty strings so no
                                        // value from an earlier account survives. roleIds and
                                        // serverType are rewritten a few lines down, and
                                        // storePage() fills departmentIds with the joined store
                                        // group ids.
                                        setUserParam(
                                            this@LoginActivity,
                                            "departmentId",
                                            ""
                                        ) // 存储单位ID
                                        setUserParam(
                                            this@LoginActivity,
                                            "departmentIds",
                                            ""
                                        ) //存储单位ID
                                        setUserParam(
                                            this@LoginActivity,
                                            "serverType",
                                            ""
                                        ) //存储类型
                                        setUserParam(
                                            this@LoginActivity,
                                            "roleIds",
                                            ""
                                        )
                                        setUserParam(
                                            this@LoginActivity,
                                            "departmentName",
                                            ""
                                        )
                                        // The organization name is kept only when it equals this
                                        // one fixed literal. For every other organization an empty
                                        // string is stored.
                                        if (logon.organizationName == "澳雷朗超级管理员") {
                                            setUserParam(
                                                this@LoginActivity,
                                                "organizationName",
                                                logon.organizationName
                                            )
                                        } else {
                                            setUserParam(
                                                this@LoginActivity,
                                                "organizationName",
                                                ""
                                            )
                                        } // 存储组织名称
                                        // For example, organizationId 42 gives
                                        // "orgid=42;username=", with the user name part left
                                        // empty.
                                        setUserParam(
                                            this@LoginActivity,
                                            "Cookie",
                                            "orgid=" + logon.organizationId + ";username="
                                        )
                                        setUserParam(
                                            this@LoginActivity,
                                            "organizationId",
                                            logon.organizationId.toString()
                                        )
                                        setUserParam(
                                            this@LoginActivity,
                                            "warn",
                                            logon.warn.toString()
                                        )
                                        setUserParam(
                                            this@LoginActivity,
                                            "roleIds",
                                            logon.roleIds
                                        )
                                        setUserParam(
                                            this@LoginActivity,
                                            "userid",
                                            logon.id.toString()
                                        )
                                        setUserParam(
                                            this@LoginActivity,
                                            "serverType",
                                            logon.serverType
                                        )
                                        // This goes to the account parameters rather than the user
                                        // parameters, next to the remember setting.
                                        setUserAcountParam(this@LoginActivity, "Auto_login_flag", "1")
                                        // The null checks keep the earlier stored value, the typed
                                        // user name or an old telephone, when the server omits
                                        // these fields.
                                        if (logon.userName != null)
                                            setUserParam(
                                                this@LoginActivity,
                                                "userName",
                                                logon.userName
                                            ) //userName
                                        if (logon.telephone != null)
                                            setUserParam(
                                                this@LoginActivity,
                                                "telephone",
                                                logon.telephone
                                            )
                                        // The loading dialog is still showing at this point;
                                        // storePage() dismisses it when its own response arrives.
                                        storePage()
                                    } else {
                                        // Reached when login succeeds but carries no data: the
                                        // spinner is closed and the server message is shown, with
                                        // nothing written beyond the token and admin keys above.
                                        if (loadingDialog.isShowing) {
                                            loadingDialog.dismiss()
                                        }
                                        PhoneInfoUtils.showToast(
                                            response.body().returnErrMsg,
                                            false
                                        )
                                    }
                                } else {
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                    PhoneInfoUtils.showToast(
                                        response.body().returnErrMsg,
                                        false
                                    )
                                }
                            }
                        }

                        // Network or parse failures land here. The exception's message becomes the
                        // toast and the spinner is closed.
                        override fun onError(response: Response<ServerResponse<login>>) {
                            PhoneInfoUtils.showToast(response.getException().message, false)
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                        }
                    })
            } catch (ex: Exception) {
                // Covers only building and sending the request. Since execute returns before the
                // response, anything thrown later inside the callbacks is not caught by this
                // block.
                ex.printStackTrace()
            }
        }
        //删除文字
        iviv1.setOnClickListener({
            // Clearing the text fires the account TextWatcher, which greys out and disables the
            // login button.
            edt_user.setText("")
        });
        //隐藏
        edt_pass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        //显示/隐藏密码
        iviv2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Checked means masked, matching the masked type set just above for the initial
                // state.
                edt_pass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                // Unchecked shows the password characters.
                edt_pass.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            // Moves the cursor to the end of the text after the input type change.
            edt_pass.setSelection(edt_pass.text.toString().length)
        }
        // Performs the same toggle as the iv_check listener below. Both flip RememberTheUserName
        // between "1" and "0" and swap the tick image.
        tv_jzmm.setOnClickListener {
            if (getUserAcountParam(this@LoginActivity, "RememberTheUserName") == "1") {
                setUserAcountParam(this@LoginActivity, "RememberTheUserName", "0")
                iv_check.setImageResource(R.drawable.icon_gou_false)
            } else {
                setUserAcountParam(this@LoginActivity, "RememberTheUserName", "1")
                iv_check.setImageResource(R.drawable.icon_gou_true)
            }
        }
        // Flips the in-memory agree flag and its tick image. The login click reads this flag as
        // its third check.
        iv_agree.setOnClickListener {
            if (agree) {
                iv_agree.setImageResource(R.drawable.icon_gou_false)
                agree = false
            } else {
                iv_agree.setImageResource(R.drawable.icon_gou_true)
                agree = true
            }
        }
        iv_check.setOnClickListener {
            if (getUserAcountParam(this@LoginActivity, "RememberTheUserName") == "1") {
                setUserAcountParam(this@LoginActivity, "RememberTheUserName", "0")
                iv_check.setImageResource(R.drawable.icon_gou_false)
            } else {
                setUserAcountParam(this@LoginActivity, "RememberTheUserName", "1")
                iv_check.setImageResource(R.drawable.icon_gou_true)
            }
        }
        // Computed once after the remembered values are pre-filled. The watchers below react only
        // to later edits, so pre-filled credentials enable the button here.
        if (edt_user.text.toString().length == 0 || edt_pass.text.toString().length == 0) {
            tv_login.setBackgroundResource(R.drawable.bg_stoke_gary_login)
            tv_login.setEnabled(false);
            tv_login.setClickable(false);
        } else {
            tv_login.setBackgroundResource(R.drawable.bg_stoke_blue_login)
            tv_login.setEnabled(true);
            tv_login.setClickable(true);
        }
        // Each watcher reads both fields, so editing either one re-evaluates the button. Both must
        // be non-empty for the blue, enabled style.
        edt_user.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (edt_user.text.toString().length == 0 || edt_pass.text.toString().length == 0) {
                    tv_login.setBackgroundResource(R.drawable.bg_stoke_gary_login)
                    tv_login.setEnabled(false);
                    tv_login.setClickable(false);
                } else {
                    tv_login.setBackgroundResource(R.drawable.bg_stoke_blue_login)
                    tv_login.setEnabled(true);
                    tv_login.setClickable(true);
                }
            }
        })
        edt_pass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (edt_user.text.toString().length == 0 || edt_pass.text.toString().length == 0) {
                    tv_login.setBackgroundResource(R.drawable.bg_stoke_gary_login)
                    tv_login.setEnabled(false);
                    tv_login.setClickable(false);
                } else {
                    tv_login.setBackgroundResource(R.drawable.bg_stoke_blue_login)
                    tv_login.setEnabled(true);
                    tv_login.setClickable(true);
                }
            }
        })
        // Stays false until the consent dialog's agree button stores true, so the dialog appears
        // on every start until then.
        isFirst = SPUtilsSplash.getInstance().getBoolean("isFirst")
        if (!isFirst) {
            showDialogInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        // System.gc only asks the runtime for a collection; it does not force one.
        System.gc()
    }

    /**
     * Builds the first-run consent dialog from a custom layout with zero view padding. It sizes
     * the window, wires the two clickable links, and either records consent or closes the
     * activity.
     */
    private fun showDialogInfo() {
        val builder = AlertDialog.Builder(this).create()
        val contentView = layoutInflater.inflate(R.layout.dialog_login_info_, null)
        builder.setView(contentView, 0, 0, 0, 0)
        builder.setCancelable(true)
        // The show call is skipped while the activity is finishing. The window attributes below
        // are still edited either way.
        if (!this.isFinishing) builder.show()
        val defaultDisplay = windowManager.defaultDisplay
        val displayWidth = defaultDisplay.width
        val window = builder.window
        val lp = window!!.attributes
        // Tablets get a fixed 900-pixel width. Phones get five sixths of the screen width, for
        // example 1080 - 1080/6 = 900.
        if (CommonUtil.isPad(this)) {
            lp.width = 900
        } else {
            lp.width = displayWidth - (displayWidth / 6)
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        builder.window!!.attributes = lp
        val stv = contentView.findViewById(R.id.tv_content) as SpanTextView
        // Values 1 and 3 are also the list positions of the two clickable segments that
        // createSpanTexts builds. Any other value does nothing.
        stv.setText(createSpanTexts(), SpanTextView.SpanClickListener { modelType ->
            when (modelType) {
                1 -> {
                    startActivity(Intent(this, ProtocolActivity::class.java))
                }
                3 -> {
                    startActivity(Intent(this, PrivateActivity::class.java))
                }
            }
        })

        val noBtn = contentView.findViewById(R.id.btn_no) as TextView
        val okBtn = contentView.findViewById(R.id.btn_yes) as TextView
        // Writes true to SPUtilsSplash only. The isFirst field of this activity stays false, so a
        // login in this same session still goes to PressionActiivty in storePage().
        okBtn.setOnClickListener {
            SPUtilsSplash.getInstance().put("isFirst", true)
            builder.dismiss()
        }
        // Declining closes the dialog and finishes the login activity itself.
        noBtn.setOnClickListener {
            builder.dismiss()
            finish()
        }

        val win = builder.window
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
        // background is visible.
        win!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Returns five segments in order: plain text, clickable agreement, plain text, clickable
     * privacy policy, plain text. The dialog's click handler depends on this order.
     */
    private fun createSpanTexts(): List<SpanTextView.BaseSpanModel> {
        val list = ArrayList<SpanTextView.BaseSpanModel>()
        val model = SpanTextView.TextSpanModel()
        model.setContent("本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读")
        list.add(model)
        val model1 = SpanTextView.ClickSpanModel()
        model1.setContent(" 《用户协议》 ")
        list.add(model1)
        val model2 = SpanTextView.TextSpanModel()
        model2.setContent("和")
        list.add(model2)
        val model3 = SpanTextView.ClickSpanModel()
        model3.setContent(" 《隐私政策》 ")
        list.add(model3)
        val model4 = SpanTextView.TextSpanModel()
        model4.setContent("了解详细信息。")
        list.add(model4)
        return list
    }

    /**
     * Runs only after a successful login that returned data. It asks for the first page of stores
     * with pageSize 1500 and an empty name filter, then stores the group ids and leaves the
     * screen.
     */
    fun storePage() {
        try {
            OkGo.get<ServerResponse<List<storePage>>>("https://app-backend.example/api/store/page" + "?num=" + 0 + "&curPage=" + 0 + "&pageSize=1500&name=")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<storePage>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<storePage>>>) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                // The spinner started by the login click is closed here, before
                                // the list is examined.
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                // The response list replaces storePageList directly.
                                storePageList = response.body().data
                                if (storePageList.size > 0) {
                                    var hkGroupIds = ""
                                    // Resets each checkFlag and joins the group ids with commas,
                                    // with no leading comma: ids 7 and 9 give "7" and then "7,9".
                                    for (i in storePageList.indices) {
                                        storePageList[i].checkFlag = false
                                        if (hkGroupIds == "") {
                                            hkGroupIds =
                                                storePageList[i].hkGroupId.toString() + ""
                                        } else {
                                            hkGroupIds =
                                                hkGroupIds + "," + storePageList[i].hkGroupId
                                        }
                                    }

                                    setUserParam(
                                        this@LoginActivity,
                                        "departmentIds",
                                        hkGroupIds
                                    ) //存储单位ID
                                    // The flagged list is persisted through CommonUtil for later
                                    // screens.
                                    CommonUtil.setstorePageList(this@LoginActivity, storePageList)
                                    // Uses the isFirst value read in onCreate, not the value the
                                    // consent dialog may have stored since.
                                    if(!isFirst){
                                        startActivity(
                                            Intent(
                                                this@LoginActivity,
                                                PressionActiivty::class.java
                                            )
                                        )
                                    }else{
                                        startActivity(
                                            Intent(
                                                this@LoginActivity,
                                                MainActivity::class.java
                                            )
                                        )
                                    }
                                    // Finishing removes the login screen, so back from the next
                                    // screen does not return here.
                                    finish()
                                    Log.e("11111", "" + System.currentTimeMillis())
                                } else {
                                    // An empty list only shows this toast. The spinner is already
                                    // closed, and the user stays on the login screen with the
                                    // login parameters already saved.
                                    PhoneInfoUtils.showToast("暂无门店", false)
                                }
                            } else {
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    // On failure the spinner is closed and the exception message is shown; the
                    // parameters saved during login remain stored.
                    override fun onError(response: Response<ServerResponse<List<storePage>>>) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        PhoneInfoUtils.showToast(response.getException().message, false)
                    }
                })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
