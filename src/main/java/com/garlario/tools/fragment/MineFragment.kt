/*
 * Shows either the signed-in user's profile header or an overlaid login panel, and runs login,
 * logout, store switching, the version check and the warning switch through HTTP calls. Login
 * state lives in two preference stores reached through Common:
 * getUserAcountParam/setUserAcountParam hold the "Auto_login_flag" marker and the remembered
 * credentials, and getParam/setUserParam hold the user's profile fields. An empty flag means
 * signed out; login sets it to "1". onResume, refresh and the logout callback each read those
 * values back to repaint the same header views. After a successful login, storePage() fetches the
 * store list and caches it through CommonUtil, and the store-switch popup later reads that cache.
 * Every request is tagged with the fragment, so onDestroyView cancels them all with one call.
 */
package com.garlario.tools.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlario.tools.PrivateActivity
import com.garlario.tools.ProtocolActivity
import com.garlario.tools.R
import com.garlario.tools.activity.ForgetPswActivity
import com.garlario.tools.activity.StoreListActivity
import com.garlario.tools.activity.universe.UniverseSetActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.login
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.MD5Utils
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.UpdateAPP
import com.garlario.tools.utils.UtilS
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.TopMiddlePopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lihang.ShadowLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject

/**
 * Keeps no login state of its own apart from the agreement tick; everything else is re-read from
 * preferences whenever the header is repainted.
 */
class MineFragment : Fragment() {
    /**
     * Kept between taps so that a second tap on the store-switch card dismisses the open popup
     * instead of stacking a new one.
     */
    var topMiddlePopup: TopMiddlePopup? = null
    /**
     * Shared by storePage(), which replaces it with the server's list, and by the store-switch
     * click, which clears and refills it from the CommonUtil cache before passing it to the popup.
     */
    var storePageList: MutableList<storePage> = ArrayList()
    /**
     * Built in onViewCreated, so reading it before the view exists throws because it is lateinit.
     */
    lateinit var loadingDialog: LoadingDialog

    companion object {
        @JvmStatic
        fun newInstance() = MineFragment().apply { arguments = Bundle() }
    }

    /**
     * Mirrors the agreement tick icon. Login is refused while it is false. It is not persisted, so
     * each new instance starts unticked.
     */
    var agree: Boolean = false
    /**
     * Inflates the layout and registers the host activity with ManagerActivity each time the view
     * is created, not only once per fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_mine, container, false)
        ManagerActivity.instance.addActivity(activity)        // 我的
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can be cancelled by the user; it is built here and stored in the lateinit
        // field.
        var b = LoadingDialog.Builder(activity)
                .setMessage("加载中...")
                .setCancelable(true)
        loadingDialog = b.create()
        view!!.findViewById<TextView>(R.id.title_centre).text = "星屿"
        view!!.findViewById<ImageView>(R.id.title_left).visibility = View.INVISIBLE
        //记住密码
        if (Common.getUserAcountParam(requireContext(), "RememberTheUserName") == "1") {
            // Remember mode ("1") prefills both fields from the saved account values. Any other
            // value, including unset, empties the fields and shows the unticked icon.
            view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_true)
            var account = Common.getUserAcountParam(requireContext(), "COMMON_JIZHUZHANGHAO")
            var psw = Common.getUserAcountParam(requireContext(), "COMMON_JIZHUMIMA")
            view!!.findViewById<EditText>(R.id.edt_user1).setText(account)
            view!!.findViewById<EditText>(R.id.edt_pass1).setText(psw)
        } else {
            view!!.findViewById<EditText>(R.id.edt_user1).setText("")
            view!!.findViewById<EditText>(R.id.edt_pass1).setText("")
            view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_false)
        }
        // Logout asks the server first; local state is cleared only when the response reports
        // success.
        view!!.findViewById<TextView>(R.id.iv_login_out).setOnClickListener {
            try {
                OkGo.get<ServerResponse<Any>>("https://www.app-server.example/api/user/applogout?userId=" + Common.getParam(requireContext(), "userid"))
                        .tag(this)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                if (response.body().returnSuccess) {
                                    // The flag is blanked before the preference file is cleared.
                                    // The branch below then re-reads it and repaints either the
                                    // signed-out header or, if it is still non-empty, the stored
                                    // profile.
                                    Common.setUserAcountParam(activity, "Auto_login_flag", "")
                                    Common.clearSPFile(activity)
                                    if (Common.getUserAcountParam(requireContext(), "Auto_login_flag") == "") {
                                        view!!.findViewById<TextView>(R.id.tv_title).text = "立即登录"
                                        view!!.findViewById<TextView>(R.id.tv_phone).text = "登录星屿，体验更多功能~"
                                        view!!.findViewById<TextView>(R.id.tv_shop_name).text = "未登录"
                                        view!!.findViewById<TextView>(R.id.iv_login_out).visibility = View.GONE
                                        // rel_login1 is the login overlay. The empty listener set
                                        // just below consumes taps on it, so they do not fall
                                        // through to the cards underneath.
                                        view!!.findViewById<RelativeLayout>(R.id.rel_login1).visibility = View.VISIBLE
                                        view!!.findViewById<Switch>(R.id.switch_btn).isChecked = false

                                        view!!.findViewById<ShadowLayout>(R.id.iv88).visibility = View.GONE       //宇宙设置
                                        //拦截点击
                                        view!!.findViewById<RelativeLayout>(R.id.rel_login1).setOnClickListener {
                                        }
                                        // The remembered credentials are restored into the overlay
                                        // fields so the user can sign straight back in.
                                        if (Common.getUserAcountParam(requireContext(), "RememberTheUserName") == "1") {
                                            view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_true)
                                            var account = Common.getUserAcountParam(requireContext(), "COMMON_JIZHUZHANGHAO")
                                            var psw = Common.getUserAcountParam(requireContext(), "COMMON_JIZHUMIMA")
                                            view!!.findViewById<EditText>(R.id.edt_user1).setText(account)
                                            view!!.findViewById<EditText>(R.id.edt_pass1).setText(psw)
                                        } else {
                                            view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_false)
                                        }
                                    } else {
                                        // Reached only if the flag is still non-empty after
                                        // clearing; the header is repainted from whatever profile
                                        // values remain.
                                        var user = Common.getParam(activity, "userName")
                                        var phone = Common.getParam(activity, "telephone")
                                        var name = Common.getParam(activity, "departmentName")
                                        view!!.findViewById<TextView>(R.id.tv_title).text = user
                                        view!!.findViewById<TextView>(R.id.tv_phone).text = phone
                                        view!!.findViewById<TextView>(R.id.tv_shop_name).text = name
                                        view!!.findViewById<TextView>(R.id.iv_login_out).visibility = View.VISIBLE
                                        if (Common.getParam(activity, "warn") == "1") {
                                            view!!.findViewById<Switch>(R.id.switch_btn).isChecked = true
                                        } else {
                                            view!!.findViewById<Switch>(R.id.switch_btn).isChecked = false
                                        }
                                    }
                                } else {
                                    // A server-side failure leaves every local value untouched and
                                    // only shows the server's message.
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

        }

        // Acts only when signed out: it opens the login overlay, hides the settings card and
        // restores remembered credentials. When signed in, the tap does nothing.
        view!!.findViewById<ShadowLayout>(R.id.iv1).setOnClickListener {
            if (Common.getUserAcountParam(requireContext(), "Auto_login_flag") == "") {
                view!!.findViewById<RelativeLayout>(R.id.rel_login1).visibility = View.VISIBLE
                view!!.findViewById<ShadowLayout>(R.id.iv88).visibility = View.GONE
                //拦截点击
                view!!.findViewById<RelativeLayout>(R.id.rel_login1).setOnClickListener {
                }

                if (Common.getUserAcountParam(requireContext(), "RememberTheUserName") == "1") {
                    view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_true)
                    var account = Common.getUserAcountParam(requireContext(), "COMMON_JIZHUZHANGHAO")
                    var psw = Common.getUserAcountParam(requireContext(), "COMMON_JIZHUMIMA")
                    view!!.findViewById<EditText>(R.id.edt_user1).setText(account)
                    view!!.findViewById<EditText>(R.id.edt_pass1).setText(psw)
                } else {
                    view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_false)
                }

            }

        }
        //门店切换
        view!!.findViewById<ShadowLayout>(R.id.iv2).setOnClickListener {
            // Signed out, this card behaves exactly like iv1 and opens the login overlay instead
            // of the store picker.
            if (Common.getUserAcountParam(requireContext(), "Auto_login_flag") == "") {
                view!!.findViewById<RelativeLayout>(R.id.rel_login1).visibility = View.VISIBLE
                view!!.findViewById<ShadowLayout>(R.id.iv88).visibility = View.GONE
                //拦截点击
                view!!.findViewById<RelativeLayout>(R.id.rel_login1).setOnClickListener {
                }
                if (Common.getUserAcountParam(requireContext(), "RememberTheUserName") == "1") {
                    view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_true)
                    var account = Common.getUserAcountParam(requireContext(), "COMMON_JIZHUZHANGHAO")
                    var psw = Common.getUserAcountParam(requireContext(), "COMMON_JIZHUMIMA")
                    view!!.findViewById<EditText>(R.id.edt_user1).setText(account)
                    view!!.findViewById<EditText>(R.id.edt_pass1).setText(psw)
                } else {
                    view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_false)
                }
            } else {
                // The list is refilled from the cache on every tap, so stores fetched by the last
                // storePage() call appear even if this fragment's list was replaced since.
                storePageList.clear()
                storePageList.addAll(CommonUtil.getstorePageList(requireContext()))
                // Acts as a toggle: if the popup is already showing, this tap only closes it.
                if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                    topMiddlePopup!!.dismiss()
                    return@setOnClickListener
                }
                // When the cache holds no stores, no popup is created and the tap has no visible
                // effect.
                if (storePageList.size > 0) {
                    topMiddlePopup = TopMiddlePopup(requireActivity(), BaseQuickAdapter.OnItemClickListener { adapter, item, position ->
                        Common.setUserParam(activity, "departmentId", storePageList[position].id.toString())
                        // The picked store's name, group, project and lighting type are written to
                        // the user preferences, with its id written just above; the settings card
                        // later reads hkGroupId from there.
                        Common.setUserParam(activity, "departmentName", storePageList[position].name)
                        Common.setUserParam(activity, "hkGroupId", storePageList[position].hkGroupId)
                        Common.setUserParam(activity, "projectId", storePageList[position].homeId)
                        Common.setUserParam(activity, "lightingType", storePageList[position].lightingType)


                        // The popup closes before the header is updated, and the name shown is
                        // read back from preferences rather than from the list item.
                        topMiddlePopup!!.dismiss()

                        view!!.findViewById<TextView>(R.id.tv_shop_name).text = Common.getParam(activity, "departmentName")
                        // Clears checkFlag on every store and then sets it on the picked one, so
                        // at most one entry is marked. For example, picking position 2 of 4 leaves
                        // only index 2 true.
                        for (i in storePageList.indices) {
                            storePageList[i].checkFlag = false
                        }
                        storePageList[position].checkFlag = true
                    }, storePageList)
                    // Anchors the popup to the user-name title view.
                    topMiddlePopup!!.show(view!!.findViewById<TextView>(R.id.tv_title))
                }

            }
        }
        //隐私
        view!!.findViewById<ShadowLayout>(R.id.iv77).setOnClickListener {
            startActivity(Intent(activity, PrivateActivity::class.java))
        }
        //忘记密码
        view!!.findViewById<ShadowLayout>(R.id.iv15).setOnClickListener {
            // Opens the password screen only while the flag is non-empty; signed out, the tap is
            // ignored.
            if (Common.getUserAcountParam(requireContext(), "Auto_login_flag") != "") { //登录状态才跳转
                startActivity(Intent(activity, ForgetPswActivity::class.java))
            }
        }
        //宇宙设置
        view!!.findViewById<ShadowLayout>(R.id.iv88).setOnClickListener {
            // With no hkGroupId stored, for example before any store is picked, this opens the
            // store list with extra "type" set to 15 instead of the settings screen.
            if ("" == Common.getParam(context,"hkGroupId")) {
                startActivity(Intent(activity, StoreListActivity::class.java).putExtra("type",15))
            }else{
                startActivity(Intent(activity, UniverseSetActivity::class.java))
            }
        }
        // The version check compares the installed versionName with the value the server returns
        // in returnErrCode.
        view!!.findViewById<ShadowLayout>(R.id.iv4).setOnClickListener {

            try {
                OkGo.get<ServerResponse<Any>>("https://www.app-server.example/api/app/getVersion")
                        .tag(this)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                if (response.body().returnSuccess) {
                                    val packageManager = context?.packageManager
                                    // Any mismatch, not only a newer value, triggers the prompt.
                                    // For example, installed "1.0" against server "1.1" offers a
                                    // download whose file name is built from "1.1"; equal strings
                                    // show the up-to-date toast.
                                    val version = packageManager!!.getPackageInfo(context?.packageName.toString(), 0).versionName
                                    if (!version.equals("" + response.body().returnErrCode)) {
                                        UpdateAPP.showUpdateApp(requireContext(), "每一次微小的改动，都是为了让您用得更轻松些", "https://files.app-server.example/uploadFile/app/" + response.body().returnErrCode + ".apk", response.body().returnErrCode)
                                    } else {
                                        PhoneInfoUtils.showToast(
                                                "已经是最新版本!",
                                                true
                                        )
                                    }
                                } else {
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
        }
        //电话
        view!!.findViewById<ShadowLayout>(R.id.iv6).setOnClickListener {
            // Only on devices that CommonUtil does not report as a pad; on a pad the tap does
            // nothing. ACTION_DIAL opens the dialer with the number filled in and does not place
            // the call.
            if (!CommonUtil.isPad(context)) {
                var intent = Intent(Intent.ACTION_DIAL)
                var data = Uri.parse("tel:055500000000")
                intent.data = data
                startActivity(intent)
            }
        }
        // A fixed label, set independently of the package versionName that the update check
        // compares.
        view!!.findViewById<TextView>(R.id.tv_version).text = "V2.4.4"
        //协议
        view!!.findViewById<TextView>(R.id.ll_xieyi1).setOnClickListener {
            startActivity(Intent(activity, ProtocolActivity::class.java))
        }

        //清空
        view!!.findViewById<ImageView>(R.id.iviv11).setOnClickListener {
            // Clears only the account field; the password field is left as it is.
            view!!.findViewById<EditText>(R.id.edt_user1).setText("")
        }
        //隐私
        view!!.findViewById<TextView>(R.id.ll_yinsi1).setOnClickListener {
            startActivity(Intent(activity, PrivateActivity::class.java))
        }
        //关闭
        view!!.findViewById<ImageView>(R.id.cancel1).setOnClickListener {
            // Hides the overlay without touching any stored state or the field contents.
            view!!.findViewById<RelativeLayout>(R.id.rel_login1).visibility = View.GONE
        }
        // Flips agree and its icon together, so the flag and the picture stay in step.
        view!!.findViewById<ImageView>(R.id.iv_agree1).setOnClickListener {
            if (agree) {
                view!!.findViewById<ImageView>(R.id.iv_agree1).setImageResource(R.drawable.icon_gou_false)
                agree = false
            } else {
                view!!.findViewById<ImageView>(R.id.iv_agree1).setImageResource(R.drawable.icon_gou_true)
                agree = true
            }
        }
        // The password starts masked, which matches the checked state of the toggle below.
        view!!.findViewById<EditText>(R.id.edt_pass1).inputType =
                (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // Checked masks the password and unchecked shows it. The caret is then moved to the end of
        // the text, because setting a new input type can move it.
        view!!.findViewById<CheckBox>(R.id.iviv21).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                view!!.findViewById<EditText>(R.id.edt_pass1).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                view!!.findViewById<EditText>(R.id.edt_pass1).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            view!!.findViewById<EditText>(R.id.edt_pass1).setSelection(view!!.findViewById<EditText>(R.id.edt_pass1).text.toString().length)

        }
        // Writes "0" or "1" at once. The credentials themselves are saved only when login is
        // pressed, and only while the value is "1".
        view!!.findViewById<LinearLayout>(R.id.lay_check1).setOnClickListener {
            if (Common.getUserAcountParam(requireContext(), "RememberTheUserName") == "1") {
                Common.setUserAcountParam(requireContext(), "RememberTheUserName", "0")
                view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_false)
            } else {
                Common.setUserAcountParam(requireContext(), "RememberTheUserName", "1")
                view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_true)
            }
        }
        view!!.findViewById<TextView>(R.id.tv_login1).setOnClickListener {
            var account: String
            var psw: String
            account = view!!.findViewById<EditText>(R.id.edt_user1).text.toString()
            psw = view!!.findViewById<EditText>(R.id.edt_pass1).text.toString()
            // Checks run in this order: account, then password, then agreement. The first failure
            // shows a toast and stops, so no request is sent.
            if (account.length == 0) {
                PhoneInfoUtils.showToast("请输入账号", false)
                return@setOnClickListener
            }
            if (psw.length == 0) {
                PhoneInfoUtils.showToast("请输入密码", false)
                return@setOnClickListener
            }
            if (!agree) {
                PhoneInfoUtils.showToast("请先同意服务协议", false)
                return@setOnClickListener
            }
            // In remember mode the typed credentials are saved before the request, so they are
            // kept even if the login then fails.
            if (Common.getUserAcountParam(requireContext(), "RememberTheUserName") == "1") {
                Common.setUserAcountParam(requireContext(), "COMMON_JIZHUZHANGHAO", view!!.findViewById<EditText>(R.id.edt_user1).text.toString())
                Common.setUserAcountParam(requireContext(), "COMMON_JIZHUMIMA", view!!.findViewById<EditText>(R.id.edt_pass1).text.toString())
            }


            try {
                val userName = view!!.findViewById<EditText>(R.id.edt_user1).text.toString()
                // Only the MD5Utils digest of the password goes into the JSON body. The typed text
                // itself goes to the account preferences only in remember mode.
                val pwd = MD5Utils.MD5(view!!.findViewById<EditText>(R.id.edt_pass1).text.toString())
                val jsonObject = JSONObject()
                // Stored before the request so the header has a name at once; it is overwritten
                // below if the server returns a non-null userName.
                Common.setUserParam(activity, "userName", userName)
                jsonObject.put("userName", userName)
                jsonObject.put("password", pwd)
                OkGo.post<ServerResponse<login>>("https://www.app-server.example/api/user/applogin")
                        .tag(this)
                        .upJson(jsonObject.toString())
                        .execute(object : JsonCallback<ServerResponse<login>>() {
                            override fun onSuccess(response: Response<ServerResponse<login>>?) {
                                if (response != null) {
                                    if (response.body().returnSuccess) {
                                        Log.e("11111", "" + System.currentTimeMillis())
                                        // Read from the field when the response arrives, not from
                                        // the value that was sent.
                                        Common.setUserParam(activity, "commonUserId", view!!.findViewById<EditText>(R.id.edt_user1).text.toString())
                                        if (Common.getUserAcountParam(activity, "RememberTheUserName") == "1") {
                                            Common.setUserParam(activity, "commonUserPassword", view!!.findViewById<EditText>(R.id.edt_pass1).text.toString())
                                        }
                                        val data = response.body().data
                                        if (data != null) {
                                            // Department fields are blanked first so a previous
                                            // account's store choice does not carry over. The
                                            // header's shop name is therefore empty until a store
                                            // is picked.
                                            Common.setUserParam(activity, "departmentId", "")
                                            Common.setUserParam(activity, "departmentIds", "")
                                            Common.setUserParam(activity, "serverType", "")
                                            Common.setUserParam(activity, "roleIds", "")
                                            Common.setUserParam(activity, "departmentName", "")
                                            // Stored only when the name equals this literal;
                                            // otherwise the key keeps whatever value it had
                                            // before.
                                            if (data.organizationName == "澳雷朗超级管理员") {
                                                Common.setUserParam(activity, "organizationName", data.organizationName)
                                            }
                                            // Built from the organisation id with an empty
                                            // username part; for example, organizationId 42 yields
                                            // "orgid=42;username=".
                                            Common.setUserParam(activity, "Cookie", "orgid=" + data.organizationId + ";username=")
                                            Common.setUserParam(activity, "organizationId", data.organizationId.toString())
                                            Common.setUserParam(activity, "warn", data.warn.toString())
                                            Common.setUserParam(activity, "roleIds", data.roleIds)
                                            //登录成功
                                            Common.setUserParam(activity, "userid", data.id.toString())
                                            Common.setUserParam(activity, "serverType", data.serverType)
                                            // Setting the flag to "1" is what onResume, refresh
                                            // and the click handlers treat as being signed in.
                                            Common.setUserAcountParam(activity, "Auto_login_flag", "1")
                                            if (data.userName != null) {
                                                Common.setUserParam(activity, "userName", data.userName)
                                            }
                                            if (data.telephone != null) {
                                                Common.setUserParam(activity, "telephone", data.telephone)
                                            }
                                            Common.setUserParam(activity, "puid", response.body().token)
                                            // admin becomes uniset "1" or "0", which decides
                                            // whether the settings card iv88 is shown.
                                            if (response.body().data.admin) {
                                                Common.setUserParam(activity, "uniset", "1")
                                            } else {
                                                Common.setUserParam(activity, "uniset", "0")
                                            }
                                            var utilS = UtilS()
                                            utilS.addcid(context!!)

                                            var user = Common.getParam(activity, "userName")
                                            var phone = Common.getParam(activity, "telephone")
                                            var name = Common.getParam(activity, "departmentName")
                                            // The fields are repainted from the remember setting,
                                            // so outside remember mode they are emptied after a
                                            // successful login.
                                            if (Common.getUserAcountParam(requireContext(), "RememberTheUserName") == "1") {
                                                view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_true)
                                                var account = Common.getUserAcountParam(requireContext(), "COMMON_JIZHUZHANGHAO")
                                                var psw = Common.getUserAcountParam(requireContext(), "COMMON_JIZHUMIMA")
                                                view!!.findViewById<EditText>(R.id.edt_user1).setText(account)
                                                view!!.findViewById<EditText>(R.id.edt_pass1).setText(psw)
                                            } else {
                                                view!!.findViewById<EditText>(R.id.edt_user1).setText("")
                                                view!!.findViewById<EditText>(R.id.edt_pass1).setText("")
                                                view!!.findViewById<ImageView>(R.id.iv_check1).setImageResource(R.drawable.icon_gou_false)
                                            }
                                            view!!.findViewById<TextView>(R.id.tv_title).text = user
                                            view!!.findViewById<TextView>(R.id.tv_phone).text = phone
                                            view!!.findViewById<TextView>(R.id.tv_shop_name).text = name
                                            view!!.findViewById<TextView>(R.id.iv_login_out).visibility = View.VISIBLE
                                            //关闭
                                            view!!.findViewById<RelativeLayout>(R.id.rel_login1).visibility = View.GONE

                                            // The card is only ever made visible here, never
                                            // hidden; it was already hidden while signed out.
                                            if (Common.getParam(activity, "uniset") == "1") {
                                                view!!.findViewById<ShadowLayout>(R.id.iv88).visibility = View.VISIBLE       //宇宙设置
                                            }
                                            if (Common.getParam(activity, "warn") == "1") {
                                                view!!.findViewById<Switch>(R.id.switch_btn).isChecked = true
                                            } else {
                                                view!!.findViewById<Switch>(R.id.switch_btn).isChecked = false
                                            }
                                            // Fetches and caches the store list that the
                                            // store-switch popup reads.
                                            storePage()
                                        } else {
                                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                        }
                                    } else {
                                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<login>>) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                            }
                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // onClick runs after the switch has toggled, so isChecked is already the new state that
        // settype sends.
        view!!.findViewById<Switch>(R.id.switch_btn).setOnClickListener {
            if (view!!.findViewById<Switch>(R.id.switch_btn).isChecked) {
                settype("1")
            } else {
                settype("0")
            }
        }

    }

    override fun onDestroyView() {
        // Cancels every pending request tagged with this fragment before the view is destroyed.
        OkGo.getInstance().cancelTag(this)
        super.onDestroyView()
    }

    //刷新 UI
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            view!!.findViewById<TextView>(R.id.tv_shop_name).text = Common.getParam(activity, "departmentName")
        }
    }

    /**
     * Repaints the whole header from preferences on each resume, so changes made in other screens
     * show up here.
     */
    override fun onResume() {
        super.onResume()
        if (Common.getUserAcountParam(requireContext(), "Auto_login_flag") == "") {
            view!!.findViewById<TextView>(R.id.tv_title).text = "立即登录"
            view!!.findViewById<TextView>(R.id.tv_phone).text = "登录星屿，体验更多功能~"
            view!!.findViewById<TextView>(R.id.tv_shop_name).text = "未登录"
            view!!.findViewById<TextView>(R.id.iv_login_out).visibility = View.GONE
            view!!.findViewById<ShadowLayout>(R.id.iv88).visibility = View.GONE       //宇宙设置
            view!!.findViewById<Switch>(R.id.switch_btn).isChecked = false

        } else {
            var user = Common.getParam(activity, "userName")
            var phone = Common.getParam(activity, "telephone")
            var name = Common.getParam(activity, "departmentName")
            var warn = Common.getParam(activity, "warn")
            view!!.findViewById<TextView>(R.id.tv_title).text = user
            view!!.findViewById<TextView>(R.id.tv_phone).text = phone
            view!!.findViewById<TextView>(R.id.tv_shop_name).text = name
            view!!.findViewById<TextView>(R.id.iv_login_out).visibility = View.VISIBLE
            if (Common.getParam(activity, "uniset") == "1") {
                view!!.findViewById<ShadowLayout>(R.id.iv88).visibility = View.VISIBLE       //宇宙设置
            }
            if (warn == "1") {
                view!!.findViewById<Switch>(R.id.switch_btn).isChecked = true
            } else {
                view!!.findViewById<Switch>(R.id.switch_btn).isChecked = false
            }
        }
    }

    /**
     * Requests up to 1500 stores in one page. On success it replaces storePageList, clears every
     * checkFlag, and caches the list and the joined group ids. A non-success response is ignored
     * without a message.
     */
    fun storePage() {
        try {
            OkGo.get<ServerResponse<List<storePage>>>("https://www.app-server.example/api/store/page?num=0&curPage=0&pageSize=1500&name=")
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<List<storePage>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<storePage>>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    // This replaces the field's reference instead of copying into
                                    // it, so a popup already built keeps the list it was given.
                                    storePageList = response.body().data as MutableList<storePage>
                                    // An empty result saves nothing, so departmentIds keeps the
                                    // empty value written at login.
                                    if (storePageList.size > 0) {
                                        var ids = ""
                                        for (i in storePageList.indices) {
                                            storePageList[i].checkFlag = false
                                            // The first id is written without a leading comma; for
                                            // example, groups a, b, c become "a,b,c".
                                            if (ids == "") {
                                                ids = "" + storePageList[i].hkGroupId
                                            } else {
                                                ids = ids + "," + storePageList[i].hkGroupId
                                            }
                                        }
                                        Common.setUserParam(activity, "departmentIds", ids)
                                        CommonUtil.setstorePageList(activity, storePageList)
                                    }
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<List<storePage>>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the warning setting ("1" or "0") and stores it as "warn" only after the server
     * confirms it.
     */
    private fun settype(type: String) {
        try {
            OkGo.get<ServerResponse<Any>>("https://www.app-server.example/api/user/setUserWarn?id=" + Common.getParam(activity, "userid") + "&type=" + type)
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            // A null response or a non-success body falls into the revert branch
                            // below.
                            if (response != null && response.body().returnSuccess) {
                                Common.setUserParam(activity, "warn", type)
                            } else {
                                // Puts the switch back to its earlier state: a failed "1" unchecks
                                // it and a failed "0" checks it. view?. makes this do nothing once
                                // the view is gone.
                                view?.findViewById<Switch>(R.id.switch_btn)?.isChecked = type != "1"
                                if (response != null) {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }
                        }

                        // A transport error reverts the switch the same way before showing the
                        // exception message.
                        override fun onError(response: Response<ServerResponse<Any>>) {
                            view?.findViewById<Switch>(R.id.switch_btn)?.isChecked = type != "1"
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Repaints the header using a caller-supplied Context. When tv_title cannot be found, for
     * example before the view exists, it does nothing.
     */
    fun refresh(c: Context) {
        // The signed-out branch resets the text, the logout button and the switch, but it leaves
        // the overlay and the settings card as they are.
        if (Common.getUserAcountParam(c, "Auto_login_flag") == "") {
            if (view?.findViewById<TextView>(R.id.tv_title) != null) {
                view!!.findViewById<TextView>(R.id.tv_title).text = "立即登录"
                view!!.findViewById<TextView>(R.id.tv_phone).text = "登录星屿，体验更多功能~"
                view!!.findViewById<TextView>(R.id.tv_shop_name).text = "未登录"
                view!!.findViewById<TextView>(R.id.iv_login_out).visibility = View.GONE
                view!!.findViewById<Switch>(R.id.switch_btn).isChecked = false
            }
        } else {
            if (view?.findViewById<TextView>(R.id.tv_title) != null) {
                var user = Common.getParam(c, "userName")
                var phone = Common.getParam(c, "telephone")
                var name = Common.getParam(c, "departmentName")
                view!!.findViewById<TextView>(R.id.tv_title).text = user
                view!!.findViewById<TextView>(R.id.tv_phone).text = phone
                view!!.findViewById<TextView>(R.id.tv_shop_name).text = name
                view!!.findViewById<TextView>(R.id.iv_login_out).visibility = View.VISIBLE
                // When signed in, the login overlay is also closed, unlike in onResume.
                view!!.findViewById<RelativeLayout>(R.id.rel_login1).visibility = View.GONE
                if (Common.getParam(c, "uniset") == "1") {
                    view!!.findViewById<ShadowLayout>(R.id.iv88).visibility = View.VISIBLE       //宇宙设置
                }
                if (Common.getParam(activity, "warn") == "1") {
                    view!!.findViewById<Switch>(R.id.switch_btn).isChecked = true
                } else {
                    view!!.findViewById<Switch>(R.id.switch_btn).isChecked = false
                }
            }
        }
    }

}
