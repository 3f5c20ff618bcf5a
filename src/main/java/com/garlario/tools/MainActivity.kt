/*
 * Runs the app's bottom-tab shell: five fragments share one container and showFragment swaps them,
 * while an overlay login panel (rel_login) is laid over the tabs when no login is stored. State
 * moves through Common's stored parameters. The Auto_login_flag account value decides whether the
 * login panel appears, and a successful login writes the token, organization, role and user ids.
 * After a login, or at start when the flag is already stored, storePage, getappfbList and (with
 * permission code "5") buildDatanew fetch stores, unread warnings and area trees through OkGo. The
 * index field records the shown tab and drives the message icon's colour in msg1, msg2,
 * getappfbList and onCheckedChanged.
 */
package com.garlario.tools

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getwarninglist1
import com.garlario.tools.bean.login
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.fragment.MainFragment
import com.garlario.tools.fragment.MessageFragment
import com.garlario.tools.fragment.MineFragment
import com.garlario.tools.fragment.NewsFragment
import com.garlario.tools.fragment.StatisticsFragment
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.MD5Utils
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.SPUtilsSplash
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.StringUtils
import com.garlario.tools.utils.UpdateAPP
import com.garlario.tools.utils.UtilS
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.io.File

import org.json.JSONObject

/**
 * Implements RadioGroup.OnCheckedChangeListener, so the bottom radio group registered in initView
 * calls back into onCheckedChanged; getLayoutId, initView and initData are the BaseActivity
 * overrides.
 */
class MainActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {
    /**
     * The fragment shown last, or null before the first showFragment call; showFragment hides it
     * before showing the next one.
     */
    var currentFragment: Fragment? = null
    /**
     * Tab number of the shown fragment, 0 to 4, where 3 is the message tab. It is written only at
     * the start of showFragment, so checks made earlier in onCheckedChanged still see the previous
     * tab.
     */
    var index = 0
    /**
     * True once an unread warning has been seen by getappfbList or signalled through msg1. It
     * selects the red-dot variant of the message icon; only msg2 sets it back to false.
     */
    var havemsg = false
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always exceeds the 2000 ms window and only shows the toast.
     */
    private var firstTime: Long = 0//记录用户首次点击返回键的时间
    /**
     * Request code passed with the runtime permission request; its value is 0 and nothing else
     * reads it.
     */
    private var REQUEST_PERMISSION = 0
    /**
     * Held only in memory and toggled by iv_agree, so it is false again for every new instance of
     * this activity; the login button refuses to send a request while it is false.
     */
    var agree = false//登录页点击同意隐私政策
    /**
     * These four fragments are created once per activity instance. showFragment reuses them when
     * no fragment with the matching tag exists, and this class calls updata and refresh on them
     * directly. Tab 1 instead gets a fresh NewsFragment each time it has to be added.
     */
    var statisticsFragment = StatisticsFragment.newInstance()
    var mainFragment = MainFragment.newInstance()
    var mineFragment = MineFragment.newInstance()
    var messageFragment = MessageFragment.newInstance()
    /**
     * 检查权限
     */
    private fun requestPermissions() {
        // Checks both permissions through PackageManager and, on API 23 and above, asks for both
        // together when either one is missing. Below API 23 no request is made, because those
        // releases grant permissions at install time.
        val pm = this.packageManager
        val havestoragepermission = pm.checkPermission(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            packageName
        ) == PackageManager.PERMISSION_GRANTED
        val havephonepermission = pm.checkPermission(
            "android.permission.READ_PHONE_STATE",
            packageName
        ) == PackageManager.PERMISSION_GRANTED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!havestoragepermission || !havephonepermission) {
                requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"), REQUEST_PERMISSION)
            }
        }
    }

    /**
     * Opens the settings dialog only when the app-wide notification switch is off.
     */
    private fun checkNotificationEnabled() {
        if (!isNotificationEnabled(this)) {
            goSetting()//开启通知提醒
        }
    }

    /**
     * 判断通知是否开启
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // Reports the app-wide notification switch as NotificationManagerCompat sees it; this says
        // nothing about individual channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    override fun onResume() {
        super.onResume()
        //禁止横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The "msg" account value "111" acts as a one-shot signal. The activity switches to the
        // message fragment and then clears the value, so later resumes do not switch again.
        if (Common.getUserAcountParam(this, "msg") == "111") {
            showFragment(3)
            Common.setUserAcountParam(this, "msg", "")
        }
    }

    /**
     * Builds a dialog with the dialog_go_setting layout. The window's content view is set after
     * show(), because an AlertDialog installs its own content while it is being shown and would
     * replace a layout set earlier. The two findViewById calls below depend on this layout being
     * in place.
     */
    private fun goSetting() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_go_setting, null)
        val dialog = AlertDialog.Builder(this).create()
        dialog.setCancelable(true)
        dialog.show()
        val window = dialog.window!!
        window.setContentView(view)
        dialog.findViewById<View>(R.id.tv_go_set).setOnClickListener {
            val intent = Intent()
            // Picks the settings screen by API level. API 26 and above gets the notification
            // screen with the package extra, API 21 to 25 the same action with app_package and
            // app_uid extras, and older releases the app-details screen for this package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            } else {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
            }
            // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    // 检查 libgetuiext3.so 是否存在
    private fun checkSo() {
        // Builds the library path under nativeLibraryDir and logs whether the file exists; the
        // result is only logged and changes nothing else.
        val libDir = applicationInfo.nativeLibraryDir
        val soPath = libDir + File.separator + "libgetuiext3.so"
        val soFile = File(soPath)
        val soExist = soFile.exists()
        Log.e("checkSo ---   ", "libgetuiext3.so exist = $soExist")
    }

    override fun getLayoutId() = R.layout.activity_main

    /**
     * Sets up the screen in one of two ways, chosen by whether the Auto_login_flag account value
     * is empty. After that it wires every click handler for the login overlay and the tabs. Those
     * handlers stay in place for the activity's lifetime, so overlay fields such as the
     * remember-me icon and the agreement flag are shared between logins.
     */
    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setTranslucentForImageViewInFragment(this, null)
        // No stored login: open the data tab (1) and check rb_data. The overlay is shown only on a
        // first launch, which the isFirst flag of SPUtilsSplash tracks.
        if (Common.getUserAcountParam(this, "Auto_login_flag") == "") {
            showFragment(1)
            findViewById<RadioButton>(R.id.rb_home).isChecked = false
            findViewById<RadioButton>(R.id.rb_data).isChecked = true
            if (Common.getUserAcountParam(this, "Auto_login_flag") == "" &&SPUtilsSplash.getInstance().getBoolean("isFirst")==false){
                findViewById<RelativeLayout>(R.id.rel_login).visibility = View.VISIBLE
                //拦截点击，避免穿透到下层页面
                findViewById<RelativeLayout>(R.id.rel_login).setOnClickListener { return@setOnClickListener }

                // RememberTheUserName "1" prefills the account and password saved by an earlier
                // login click; any other value leaves the fields as they are.
                if (Common.getUserAcountParam(this, "RememberTheUserName")=="1"){
                    //已选
                    findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_gou_true)
                    val user = Common.getUserAcountParam(this, "COMMON_JIZHUZHANGHAO")
                    val pass = Common.getUserAcountParam(this, "COMMON_JIZHUMIMA")
                    findViewById<EditText>(R.id.edt_user).setText(user)
                    findViewById<EditText>(R.id.edt_pass).setText(pass)
                }
                else{
                    //未选
                    findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_gou_false)
                }
                // In this first-launch case the cancel icon is visible, so the overlay can be
                // dismissed. The tab handlers later set cancel to INVISIBLE.
                findViewById<ImageView>(R.id.cancel).visibility = View.VISIBLE
                SPUtilsSplash.getInstance().put("isFirst",true)
            }
        }
        else {
            // A login is stored, so open the home tab (0) and start the same fetches that a
            // successful login starts, apart from UtilS().addcid.
            showFragment(0)
            storePage()
            getappfbList()
            // buildDatanew runs only when StringUtils.ishaspresicess confirms the permission code
            // "5" for this user.
            if (StringUtils.ishaspresicess(this, "5")) {
                buildDatanew()
            }
            findViewById<RadioButton>(R.id.rb_home).isChecked = true
            findViewById<RadioButton>(R.id.rb_data).isChecked = false
        }
        // The version check runs on every start, whether or not the user is logged in.
        updata()
        // The listener is registered after the checked states above have been set in code, so
        // those first changes do not reach onCheckedChanged.
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(this)
        findViewById<TextView>(R.id.ll_xieyi).setOnClickListener {
            startActivity(Intent(this, ProtocolActivity::class.java))
        }
        findViewById<ImageView>(R.id.iviv1).setOnClickListener {
            findViewById<EditText>(R.id.edt_user).setText("")
        }
        findViewById<TextView>(R.id.ll_yinsi).setOnClickListener {
            startActivity(Intent(this, PrivateActivity::class.java))
        }
        findViewById<ImageView>(R.id.cancel).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rel_login).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_agree).setOnClickListener {
            if (agree==true){
                findViewById<ImageView>(R.id.iv_agree).setImageResource(R.drawable.icon_gou_false)
                agree = false
            }
            else{
                findViewById<ImageView>(R.id.iv_agree).setImageResource(R.drawable.icon_gou_true)
                agree = true
            }
        }
        // The password field starts masked, which matches the checked state of iviv2.
        findViewById<EditText>(R.id.edt_pass).inputType=(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // iviv2 checked keeps the password masked; unchecked switches to the visible-password
        // type.
        findViewById<CheckBox>(R.id.iviv2).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<EditText>(R.id.edt_pass).inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            } else {
                findViewById<EditText>(R.id.edt_pass).inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            }
            findViewById<EditText>(R.id.edt_pass).setSelection(findViewById<EditText>(R.id.edt_pass).text.toString().length) //切换后将EditText光标置于末尾
        }
        // Flips RememberTheUserName between "1" and "0" in the account parameters. Any value other
        // than "1", including an empty value on first use, counts as unchecked and becomes "1".
        findViewById<LinearLayout>(R.id.lay_check).setOnClickListener {
            val JIZHUZHANGHAO = Common.getUserAcountParam(
                this,
                "RememberTheUserName"
            )
            if (JIZHUZHANGHAO == "1") {
                //选中状态，点击取消后
                Common.setUserAcountParam(
                    this,
                    "RememberTheUserName",
                    "0"
                )
                findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_gou_false)
            } else {
                //非选中状态，点击选择后
                Common.setUserAcountParam(
                    this,
                    "RememberTheUserName",
                    "1"
                )
                findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_gou_true)
            }
        }
        // Checks the input in this order: account non-empty, password non-empty, agreement ticked.
        // Each failure shows a toast and stops. When remember-me is on, the raw account and
        // password are saved before the request is sent, so they are kept even if the server
        // rejects the login.
        findViewById<TextView>(R.id.tv_login).setOnClickListener {
            val user = findViewById<EditText>(R.id.edt_user)
            val pass = findViewById<EditText>(R.id.edt_pass)
            val strUser = user.text.toString()
            val length: Int = strUser.length
            if (length == 0) {
                PhoneInfoUtils.showToast("请输入账号", false)
                return@setOnClickListener
            }
            val strPass = pass.text.toString()
            val pwdLength: Int = strPass.length
            if (pwdLength == 0) {
                PhoneInfoUtils.showToast("请输入密码", false)
                return@setOnClickListener
            }
            if (agree==false){
                PhoneInfoUtils.showToast("请先同意服务协议", false)
                return@setOnClickListener
            }
            //记住密码
            if (Common.getUserAcountParam(
                    this,
                    "RememberTheUserName"
                ) == "1" ){
                //记住账号密码
                Common.setUserAcountParam(
                    this,
                    "COMMON_JIZHUZHANGHAO",
                    findViewById<EditText>(R.id.edt_user).text.toString()
                )
                Common.setUserAcountParam(
                    this,
                    "COMMON_JIZHUMIMA",
                    findViewById<EditText>(R.id.edt_pass).text.toString()
                )
            }


            // The request body carries userName and the MD5 of the password. userName is written
            // to the user parameters before any reply arrives. Anything thrown while building or
            // queueing the request is caught below; exceptions inside the later callbacks are not.
            try {
                val strUserName = findViewById<EditText>(R.id.edt_user).text.toString()
                val strPassword =  MD5Utils.MD5(findViewById<EditText>(R.id.edt_pass).text.toString())
                val jsonObject = JSONObject()
                Common.setUserParam(
                    this@MainActivity,
                    "userName",
                    strUserName
                )
                jsonObject.put(
                    "userName",
                    strUserName
                )
                jsonObject.put("password", strPassword)
                // tag(this) tags the request with this activity in OkGo.
                OkGo.post<ServerResponse<login>>("https://www.lighting-tools.example/api/user/applogin").tag(this) //
                    .upJson(jsonObject.toString())
                    .execute(object : JsonCallback<ServerResponse<login>>() {
                        // A null response does nothing. returnSuccess false shows the server's
                        // returnErrMsg and stores nothing more.
                        override fun onSuccess(response: Response<ServerResponse<login>>?) {
                            if (response == null) return
                            if (!response.body().returnSuccess) {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                return
                            }
                            Log.e("11111", "" + System.currentTimeMillis())
                            // commonUserId is read from the account field again when the reply
                            // arrives, not from strUserName, so it holds whatever the field
                            // contains at that moment.
                            Common.setUserParam(
                                this@MainActivity,
                                "commonUserId",
                                findViewById<EditText>(R.id.edt_user).text.toString()
                            )
                            if (Common.getUserAcountParam(this@MainActivity, "RememberTheUserName") == "1") {
                                Common.setUserParam(
                                    this@MainActivity,
                                    "commonUserPassword",
                                    findViewById<EditText>(R.id.edt_pass).text.toString()
                                )
                            }
                            // The token from the reply is stored under "puid".
                            Common.setUserParam(
                                this@MainActivity,
                                "puid",
                                response.body().token
                            )//
                            // uniset becomes "1" only when data is present and admin is true; a
                            // null data or a false admin gives "0".
                            if (response.body().data?.admin == true) {
                                Common.setUserParam(this@MainActivity, "uniset", "1")
                            } else {
                                Common.setUserParam(this@MainActivity, "uniset", "0")

                            }
                            // With a login bean present, the store-selection values are blanked
                            // first and then the values from the bean are written. roleIds and
                            // serverType are blanked here and overwritten a few lines later.
                            // departmentId, departmentIds and departmentName stay empty until
                            // something else sets them; storePage refills departmentIds.
                            val loginBean: login? = response.body().data
                            if (loginBean != null) {
                                Common.setUserParam(
                                    this@MainActivity,
                                    "departmentId",
                                    ""//選擇的宾馆的id
                                )
                                Common.setUserParam(
                                    this@MainActivity,
                                    "departmentIds",
                                    ""//所有宾馆的id
                                )
                                Common.setUserParam(
                                    this@MainActivity,
                                    "serverType",
                                    ""//該用戶绑定宾馆的类型
                                )
                                Common.setUserParam(
                                    this@MainActivity,
                                    "roleIds",
                                    ""
                                )
                                Common.setUserParam(
                                    this@MainActivity,
                                    "departmentName",//所选宾馆名称
                                    ""
                                )
                                // organizationName is written only when the returned name equals
                                // this one literal; for any other name the value stored earlier is
                                // left as it is.
                                if (loginBean.organizationName =="澳雷朗超级管理员"){
                                    Common.setUserParam(
                                        this@MainActivity,
                                        "organizationName",//该用户所在机构名称(一级)
                                        loginBean.organizationName
                                    )
                                }
                                // The Cookie value is built from the organization id with an empty
                                // username part; for example, organizationId 12 gives
                                // "orgid=12;username=".
                                Common.setUserParam(
                                    this@MainActivity,
                                    "Cookie",
                                    "orgid=" + loginBean.organizationId + ";username=" //组织机构id
                                )
                                Common.setUserParam(
                                    this@MainActivity,
                                    "organizationId",
                                    loginBean.organizationId.toString() //该用户所在组织id
                                )
                                Common.setUserParam(
                                    this@MainActivity,
                                    "warn",
                                    loginBean.warn.toString() //该用户能否修改预警平台、告警平台、ERP对接、押金制对接
                                )
                                Common.setUserParam(
                                    this@MainActivity,
                                    "roleIds",
                                    loginBean.roleIds //该用户拥有的角色
                                )
                                Common.setUserParam(
                                    this@MainActivity,
                                    "userid",
                                    loginBean.id.toString() //用户id
                                )

                                Common.setUserParam(
                                    this@MainActivity,
                                    "serverType",
                                    loginBean.serverType //该用户绑定的设备类型
                                )
                                // Auto_login_flag "1" is the value that initView, the tab handlers
                                // and rb_mdata check. It goes into the account parameters, not the
                                // user parameters.
                                Common.setUserAcountParam(
                                    this@MainActivity,
                                    "Auto_login_flag",
                                    "1"
                                )
                                if (loginBean.userName !=null){
                                    Common.setUserParam(
                                        this@MainActivity,
                                        "userName",
                                        loginBean.userName // 用户名称
                                    )
                                }
                                if (loginBean.telephone !=null) {
                                    Common.setUserParam(
                                        this@MainActivity,
                                        "telephone",
                                        loginBean.telephone //绑定手机号码
                                    )
                                }
                                //记住密码
                                if (Common.getUserAcountParam(
                                        this@MainActivity,
                                        "RememberTheUserName"
                                    ) == "1" ){
                                    //记住账号密码
                                    findViewById<EditText>(R.id.edt_user).setText(strUserName)
                                    // With remember-me on, the fields are refilled from the saved
                                    // values; otherwise both are cleared so the overlay is empty
                                    // the next time it opens.
                                    findViewById<EditText>(R.id.edt_pass).setText(Common.getUserAcountParam(this@MainActivity, "COMMON_JIZHUMIMA"))
                                }
                                else{
                                    findViewById<EditText>(R.id.edt_user).setText("")
                                    findViewById<EditText>(R.id.edt_pass).setText("")
                                }
                                // Hides the overlay and then starts the same fetches as a launch
                                // with a stored login, plus the UtilS().addcid call.
                                findViewById<RelativeLayout>(R.id.rel_login).visibility = View.GONE
                                storePage()
                                UtilS().addcid(this@MainActivity)
                                getappfbList()
                                if (StringUtils.ishaspresicess(this@MainActivity, "5")) {
                                    buildDatanew()
                                }
                                // Only the fragment currently shown is refreshed: statistics for
                                // index 2, main for index 0. Other tabs get no refresh here.
                                if (index == 2) {
                                    statisticsFragment.updata()
                                } else if (index == 0) {
                                    mainFragment.refresh()
                                }
                            }
                            else{
                                // The reply reported success but carried no data, so its error
                                // message is shown and nothing is marked as logged in.
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                        override fun onError(response: Response<ServerResponse<login>>) {
                            // Network or parse failures show the exception's message as a toast.
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // rb_mdata is a layout acting as the message tab, outside the radio buttons. Without a
        // stored login it only shows a toast. Otherwise it colours the icon and text as selected,
        // using the red variant when havemsg is set, and unchecks all four radio buttons. It then
        // calls messageFragment.updata and shows fragment 3.
        findViewById<LinearLayout>(R.id.rb_mdata).setOnClickListener {
            if (Common.getUserAcountParam(
                    this,
                    "Auto_login_flag"
                ) == ""
            ){

                showToast("请先登录！", false)
                return@setOnClickListener
            }
            if (havemsg == true){
                findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_redblue)
            }
            else{
                findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_blue)
            }
            findViewById<TextView>(R.id.text_message).setTextColor(Color.parseColor("#0089FF"))

            findViewById<RadioButton>(R.id.rb_home).isChecked = false
            findViewById<RadioButton>(R.id.rb_data).isChecked = false
            findViewById<RadioButton>(R.id.rb_message).isChecked = false
            findViewById<RadioButton>(R.id.rb_mine).isChecked = false
            messageFragment.updata()
            showFragment(3)
        }

    }

    override fun initData() {
    }

    /**
     * A back press more than 2000 ms after the last toast shows the toast again and restarts the
     * window; a press within the window exits. For example, a press at 10000 ms shows the toast, a
     * press at 11500 ms (1500 ≤ 2000) exits, and a press at 12500 ms (2500 > 2000) would show the
     * toast again. Both cases return true, so the press is consumed; other keys go to the
     * superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //双击退出
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            //判断是否在两秒之内连续点击返回键，是则退出，否则不退出
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                firstTime = System.currentTimeMillis()
            } else {
                // Exiting finishes the activities through ManagerActivity and then kills this
                // process.
                ManagerActivity.instance.finishActivity()
                Process.killProcess(Process.myPid()) //杀掉进程
            }
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Runs when the radio group's selection changes. If the message tab (index 3) was shown, its
     * icon and text are greyed first, keeping the red dot when havemsg is set. Each branch then
     * decides whether the login overlay is needed and calls showFragment, which updates index
     * last.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (index == 3){
            if (havemsg == true){
                findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_redgray)
            }
            else{
                findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_gray)
            }
            findViewById<TextView>(R.id.text_message).setTextColor(Color.parseColor("#8E8E93"))
        }


        // Home needs a login. Without one, the overlay opens with cancel hidden, and the fields
        // are prefilled or cleared according to remember-me. mainFragment.refresh runs either way
        // before tab 0 is shown.
        if (checkedId == R.id.rb_home) {
            //首页
            if (Common.getUserAcountParam(
                    this,
                    "Auto_login_flag"
                ) == ""){
                findViewById<RelativeLayout>(R.id.rel_login).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.cancel).visibility = View.INVISIBLE
                findViewById<RelativeLayout>(R.id.rel_login).setOnClickListener { return@setOnClickListener }
                if (Common.getUserAcountParam(this, "RememberTheUserName")=="1"){
                    //已选
                    findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_gou_true)
                    val user = Common.getUserAcountParam(this, "COMMON_JIZHUZHANGHAO")
                    val pass = Common.getUserAcountParam(this, "COMMON_JIZHUMIMA")
                    findViewById<EditText>(R.id.edt_user).setText(user)
                    findViewById<EditText>(R.id.edt_pass).setText(pass)
                }
                else{
                    findViewById<EditText>(R.id.edt_user).setText("")
                    findViewById<EditText>(R.id.edt_pass).setText("")
                    //未选
                    findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_gou_false)
                }
            }
            else{
                findViewById<RelativeLayout>(R.id.rel_login).visibility = View.GONE
            }
            // index is still the previous tab at this point; coming from tab 3, where every radio
            // button was unchecked, rb_home is set checked again.
            if (index == 3){
                findViewById<RadioButton>(R.id.rb_home).isChecked = true
            }
            mainFragment.refresh()
            showFragment(0)
        }
        else if (checkedId == R.id.rb_data) {
            //数据看板
            if (index == 3){
                findViewById<RadioButton>(R.id.rb_data).isChecked = true
            }
            findViewById<RelativeLayout>(R.id.rel_login).visibility = View.GONE
            showFragment(1)

        }
        else if (checkedId == R.id.rb_message) {
            //消息
            if (Common.getUserAcountParam(
                    this,
                    "Auto_login_flag"
                ) == ""){
                findViewById<RelativeLayout>(R.id.rel_login).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rel_login).setOnClickListener { return@setOnClickListener }
                if (Common.getUserAcountParam(this, "RememberTheUserName")=="1"){
                    //已选
                    findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_gou_true)
                    val user = Common.getUserAcountParam(this, "COMMON_JIZHUZHANGHAO")
                    val pass = Common.getUserAcountParam(this, "COMMON_JIZHUMIMA")
                    findViewById<EditText>(R.id.edt_user).setText(user)
                    findViewById<EditText>(R.id.edt_pass).setText(pass)
                }
                else{
                    findViewById<EditText>(R.id.edt_user).setText("")
                    findViewById<EditText>(R.id.edt_pass).setText("")
                    //未选
                    findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_gou_false)
                }
                findViewById<ImageView>(R.id.cancel).visibility = View.INVISIBLE
            }
            else{
                findViewById<RelativeLayout>(R.id.rel_login).visibility = View.GONE
                statisticsFragment.updata()
            }
            if (index == 3){
                findViewById<RadioButton>(R.id.rb_message).isChecked = true
            }
            showFragment(2)


        }
        else if (checkedId == R.id.rb_mine) {
            //我的
            findViewById<RelativeLayout>(R.id.rel_login).visibility = View.GONE
            mineFragment.refresh(this)
            if (index == 3){
                findViewById<RadioButton>(R.id.rb_mine).isChecked = true
            }
            showFragment(4)

        }
    }

    /**
     * 展示对应碎片
     */
    private fun showFragment(frag: Int) {
        this.index = frag
        var fragment = supportFragmentManager.findFragmentByTag("" + frag.toString())
        Common.setUserParam(this, "COMMON_page", frag.toString())
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment == null) {
            when (frag) {
                0 -> fragment = mainFragment
                1 -> fragment = NewsFragment.newInstance()
                2 -> fragment = statisticsFragment
                3 -> fragment = messageFragment
                4 -> fragment = mineFragment
            }
            transaction.add(R.id.frameLayout, fragment!!, "" + frag.toString())
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
            // Only the hidden fragment's userVisibleHint is changed; the shown one's hint is not
            // set here.
            currentFragment!!.userVisibleHint = false
            transaction.show(fragment!!)
        }
        transaction.commit()
        currentFragment = fragment
    }

    /**
     * Switches to the message fragment with the icon in its selected red-dot state and all four
     * radio buttons unchecked, as rb_mdata does. The msg argument is not read.
     */
    fun msg(msg: String) {
        findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_redblue)
        findViewById<TextView>(R.id.text_message).setTextColor(Color.parseColor("#0089FF"))

        findViewById<RadioButton>(R.id.rb_message).isChecked = false
        findViewById<RadioButton>(R.id.rb_home).isChecked = false
        findViewById<RadioButton>(R.id.rb_mine).isChecked = false
        findViewById<RadioButton>(R.id.rb_data).isChecked = false
        showFragment(3)
    }

    /**
     * Marks unread messages: the red-dot icon is blue while tab 3 is shown and grey on any other
     * tab.
     */
    fun msg1() {
        havemsg = true
        if (index == 3){
            findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_redblue)
        }
        else{
            findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_redgray)
        }

    }

    /**
     * Clears the unread mark and shows the plain icon, blue on tab 3 and grey elsewhere.
     */
    fun msg2() {
        havemsg = false
        if (index == 3){
            findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_blue)
        }
        else{
            findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_gray)
        }

    }
    /**
     * Replaced by the data of each successful storePage reply and then passed to CommonUtil.
     */
    var storePageList: MutableList<storePage> = ArrayList<storePage>()

    /**
     * Fetches up to 1500 stores in a single page, resets each checkFlag to false, and joins the
     * hkGroupId values with commas. For example, ids 7, 9 and 12 give "7,9,12". The joined string
     * is stored as departmentIds and the list is saved through CommonUtil. An empty list stores
     * nothing and leaves earlier values in place; errors are ignored.
     */
    fun storePage(){
        try {
            OkGo.get<ServerResponse<MutableList<storePage>>>("https://www.lighting-tools.example/api/store/page?num=0&curPage=0&pageSize=1500&name=").tag(this) //
                .execute(object : JsonCallback<ServerResponse<MutableList<storePage>>>(){
                    override fun onSuccess(response: Response<ServerResponse<MutableList<storePage>>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                storePageList = response.body().data
                                if (storePageList.size > 0) {
                                    var getgChlideId = ""
                                    for (i in 0 until storePageList.size) {
                                        storePageList[i].checkFlag=false
                                        if (getgChlideId == "") {
                                            getgChlideId = "" + storePageList[i].hkGroupId
                                        } else {
                                            getgChlideId =
                                                getgChlideId + "," + storePageList[i].hkGroupId
                                        }

                                    }
                                    Common.setUserParam(
                                        this@MainActivity,
                                        "departmentIds",
                                        getgChlideId
                                    )//所有的groupId
                                    CommonUtil.setstorePageList(this@MainActivity, storePageList)
                                }

                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<MutableList<storePage>>>?) {

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //储存楼层
    fun buildDatanew(){
        // Uses the stored departmentId as storeId and sends no request while it is empty. An empty
        // tree in the reply is not stored, so earlier area data stays. Errors are ignored.
        val buildId = Common.getParam(this, "departmentId")
        if (buildId == "") return
        try {
            OkGo.get<ServerResponse<MutableList<AreaTree>>>("https://www.lighting-tools.example/api/lighting/area/getListTree?wfq=1&storeId=" + buildId).tag(this) //
                .execute(object : JsonCallback<ServerResponse<MutableList<AreaTree>>>() {
                    override fun onSuccess(response: Response<ServerResponse<MutableList<AreaTree>>>?) {
                        if (response == null) return
                        if (response.body().data.isEmpty()) return
                        Common.setAreaData(this@MainActivity ,response.body().data)

                    }

                    override fun onError(response: Response<ServerResponse<MutableList<AreaTree>>>?) {

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the first 20 warnings and stops at the first one whose isRead is "0". That warning
     * sets havemsg and paints the red-dot icon, blue on tab 3 and grey elsewhere. havemsg is never
     * cleared here, so a true value from before keeps the red state even when this page has no
     * unread items.
     */
    fun getappfbList(){
        try {
            OkGo.get<ServerResponse<MutableList<getwarninglist1>?>>("https://www.lighting-tools.example/api/warn/page?pageSize=20&curPage=0").tag(this) //
                .execute(object : JsonCallback<ServerResponse<MutableList<getwarninglist1>?>>() {
                    override fun onSuccess(response: Response<ServerResponse<MutableList<getwarninglist1>?>>?) {
                        if (response == null) return
                        if (!response.body().returnSuccess) return
                        val dataList = response.body().data
                        if (dataList !=null) {

                            for (i in 0 until dataList.size) {
                                if (dataList[i].isRead == "0") {
                                    havemsg = true
                                    if (index == 3) {
                                        findViewById<ImageView>(R.id.img_message).setImageResource(
                                            R.drawable.icon_message_redblue
                                        )
                                        break
                                    }
                                    findViewById<ImageView>(R.id.img_message).setImageResource(
                                        R.drawable.icon_message_redgray
                                    )

                                    break
                                }
                            }
                        }
                        // The plain icon is painted only when no unread warning has been recorded,
                        // whether by this reply or earlier.
                        if (havemsg == false){
                            if (index == 3){
                                findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_blue)
                            }
                            else{
                                findViewById<ImageView>(R.id.img_message).setImageResource(R.drawable.icon_message_gray)
                            }
                        }


                    }

                    override fun onError(response: Response<ServerResponse<MutableList<getwarninglist1>?>>?) {
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Fetches the server's version, which arrives in returnErrCode, and compares it as text with
     * the installed versionName. Any difference, older or newer, offers the update. For example,
     * installed "1.2.0" against server "1.2.1" prompts, and the download file is named after that
     * returned value with ".apk" appended. Equal text shows nothing, and errors are ignored.
     */
    fun updata() {
        try {
            OkGo.get<ServerResponse<Any?>>("https://www.lighting-tools.example/api/app/getVersion").tag(this) //
                .execute(object : JsonCallback<ServerResponse<Any?>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any?>>) {
                        if (this@MainActivity == null) {
                            return
                        }
                        if (response.body().returnSuccess == false) {
                            return
                        }
                        val resultNumber = response.body().returnErrCode
                        val packageManager: PackageManager = this@MainActivity.getPackageManager()
                        val packageInfo: PackageInfo = packageManager.getPackageInfo(this@MainActivity.getPackageName(), 0)
                        val intversion = packageInfo.versionName
                        val versionName = "" + resultNumber
                        if (intversion != versionName) {
                            UpdateAPP.showUpdateApp(
                                this@MainActivity,
                                "每一次微小的改动，都是为了让您用得更轻松些",
                                "https://files.lighting-tools.example/uploadFile/app/" + response.body().returnErrCode + ".apk",
                                response.body().returnErrCode
                            )
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any?>>) {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
