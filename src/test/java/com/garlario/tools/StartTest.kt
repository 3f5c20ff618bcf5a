package com.garlario.tools

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.activity.LoginActivity
import com.garlario.tools.activity.PressionActiivty
import com.garlario.tools.activity.service.DemoIntentService
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.SPUtilsSplash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The program's start from the launcher, and signing in on the main screen and on the login screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        CloudServer.start()
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
    }

    @After
    fun stop() {
        settle()
        CloudServer.stop()
    }

    private fun launch() = open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, "com.garlario.tools.activity.SplashActivity"))

    private fun login(main: MainActivity, user: String, password: String, agree: Boolean = true) {
        main.findViewById<EditText>(R.id.edt_user).setText(user)
        main.findViewById<EditText>(R.id.edt_pass).setText(password)
        if (agree) main.findViewById<ImageView>(R.id.iv_agree).performClick()
        main.findViewById<TextView>(R.id.tv_login).performClick()
    }

    /** First start: privacy accepted, the permission screen, then the main screen with the news tab and the login panel. */
    @Test
    fun firstStartGoesThroughPrivacyAndPermissionsToTheMainScreen() {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_yes).performClick()
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        assertTrue(SPUtilsSplash.getInstance().getBoolean("showinfo"))
        val permissions = shadowOf(splash).nextStartedActivity
        assertEquals(PressionActiivty::class.java.name, permissions.component!!.className)
        val pression = open(permissions)
        pression.findViewById<TextView>(R.id.save).performClick()
        ShadowLooper.idleMainLooper()
        val main = open(shadowOf(pression).nextStartedActivity)
        assertTrue(main is MainActivity)
        assertTrue(main.findViewById<RadioButton>(R.id.rb_data).isChecked)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rel_login).visibility)
    }

    /** The dialog's two links open the agreement and the policy; declining closes the app and asks again next time. */
    @Test
    fun privacyLinksOpenTheTextsAndDecliningCloses() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[0].onClick(content)
        assertEquals(ProtocolActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        links[1].onClick(content)
        assertEquals(PrivateActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        dialog.findViewById<TextView>(R.id.btn_no).performClick()
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(SPUtilsSplash.getInstance().getBoolean("showinfo"))
    }

    /** Back during the splash's wait leaves the app: nothing opens once the wait is over. */
    @Test
    fun backDuringTheSplashWaitOpensNothing() {
        SPUtilsSplash.getInstance().put("showinfo", true)
        val splash = Robolectric.buildActivity(com.garlario.tools.activity.SplashActivity::class.java).setup()
        splash.get().onBackPressed()
        splash.pause().stop().destroy()
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    /** A later start with a saved login goes straight to the home tiles and caches the account's stores. */
    @Test
    fun laterStartWithSavedLoginGoesStraightIn() {
        savedLogin()
        val main = startMain()
        assertTrue(main.findViewById<RadioButton>(R.id.rb_home).isChecked)
        assertEquals(View.GONE, main.findViewById<View>(R.id.rel_login).visibility)
        assertTrue(main.supportFragmentManager.findFragmentByTag("0")!!.isVisible)
        assertEquals(listOf("Flagship Store", "Mall Store"), CommonUtil.getstorePageList(main).map { it.name })
        assertEquals("hk101,hk102", Common.getParam(main, "departmentIds"))
        assertTrue(main.findViewById<ImageView>(R.id.img_message).shows(R.drawable.icon_message_redgray))
    }

    /** The main screen's login panel signs in with the seeded account and saves what the tiles need, and no password unasked. */
    @Test
    fun loginPanelSignsIn() {
        SPUtilsSplash.getInstance().put("showinfo", true)
        val main = startFromSplash() as MainActivity
        login(main, "demo", "demo123")
        idleUntil { main.findViewById<View>(R.id.rel_login).visibility == View.GONE && CommonUtil.getstorePageList(main).isNotEmpty() }
        assertEquals("1", Common.getUserAcountParam(main, "Auto_login_flag"))
        assertEquals("1,2,3,4,5,7,a,b", Common.getParam(main, "serverType"))
        assertEquals("7", Common.getParam(main, "userid"))
        assertEquals("", Common.getParam(main, "commonUserPassword"))
    }

    /** The push SDK that the application starts hands DemoIntentService a client id; signing in sends it to the backend. */
    @Test
    fun pushClientIdIsSentAtLogin() {
        SPUtilsSplash.getInstance().put("showinfo", true)
        val main = startFromSplash() as MainActivity
        val handOver = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == DemoIntentService::class.java.name }
        Robolectric.buildService(DemoIntentService::class.java, handOver).create().startCommand(0, 1)
        val cid = Common.getUserAcountParam(app, "cid")
        assertTrue(cid.isNotEmpty())
        login(main, "demo", "demo123")
        idleUntil { CloudServer.store("cids").any { it.get("cid").asString == cid } }
    }

    /** An empty account or password, a missing agreement tick and a wrong password each keep the user out with a message. */
    @Test
    fun loginPanelRefusesMistakes() {
        SPUtilsSplash.getInstance().put("showinfo", true)
        val main = startFromSplash() as MainActivity
        login(main, "", "demo123", agree = false)
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())
        login(main, "demo", "", agree = false)
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        login(main, "demo", "demo123", agree = false)
        assertEquals("请先同意服务协议", ShadowToast.getTextOfLatestToast())
        login(main, "demo", "wrong")
        idleUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        assertEquals("", Common.getUserAcountParam(main, "Auto_login_flag"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rel_login).visibility)
        val cloud = System.getProperty("garlario.cloud")
        CloudServer.stop()
        System.setProperty("garlario.cloud", cloud)
        login(main, "demo", "demo123", agree = false)
        idleUntil { ShadowToast.getTextOfLatestToast() != "用户名或密码错误" }
        System.clearProperty("garlario.cloud")
        assertEquals("", Common.getUserAcountParam(main, "Auto_login_flag"))
    }

    /** A push that asked for the messages opens the main screen on that tab, once. */
    @Test
    fun pushedMessageOpensTheMessagesTab() {
        savedLogin()
        Common.setUserAcountParam(app, "msg", "111")
        val main = startMain()
        assertEquals(3, main.index)
        assertTrue(main.supportFragmentManager.findFragmentByTag("3")!!.isVisible)
        assertEquals("", Common.getUserAcountParam(main, "msg"))
    }

    /** With "remember me" the panel keeps the typed password, not its hash, so the next login from it works. */
    @Test
    fun rememberedPasswordStaysTheTypedOne() {
        SPUtilsSplash.getInstance().put("showinfo", true)
        val main = startFromSplash() as MainActivity
        main.findViewById<View>(R.id.lay_check).performClick()
        login(main, "demo", "demo123")
        idleUntil { Common.getUserAcountParam(main, "Auto_login_flag") == "1" }
        assertEquals("demo123", main.findViewById<EditText>(R.id.edt_pass).text.toString())
        assertEquals("demo123", Common.getUserAcountParam(main, "COMMON_JIZHUMIMA"))
    }

    /** The login screen (declared, opened by nothing): privacy accepted, a wrong password refused, then signed in, keeping no password unasked. */
    @Test
    fun loginScreenSignsIn() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_yes).performClick()
        assertTrue(SPUtilsSplash.getInstance().getBoolean("isFirst"))
        activity.findViewById<ImageView>(R.id.iv_agree).performClick()
        activity.findViewById<EditText>(R.id.edt_user).setText("demo")
        activity.findViewById<EditText>(R.id.edt_pass).setText("wrong")
        activity.findViewById<TextView>(R.id.tv_login).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        activity.findViewById<EditText>(R.id.edt_pass).setText("demo123")
        activity.findViewById<TextView>(R.id.tv_login).performClick()
        assertEquals(PressionActiivty::class.java.name, nextOpened(activity).component!!.className)
        assertEquals("1", Common.getUserAcountParam(activity, "Auto_login_flag"))
        assertEquals(2, CommonUtil.getstorePageList(activity).size)
        assertEquals("", Common.getParam(activity, "commonUserPassword"))
        assertTrue(activity.isFinishing)
    }
}
