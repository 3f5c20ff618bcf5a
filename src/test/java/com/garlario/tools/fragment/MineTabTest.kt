package com.garlario.tools.fragment

import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.MainActivity
import com.garlario.tools.PrivateActivity
import com.garlario.tools.ProtocolActivity
import com.garlario.tools.R
import com.garlario.tools.activity.ForgetPswActivity
import com.garlario.tools.activity.StoreListActivity
import com.garlario.tools.idleUntil
import com.garlario.tools.nextOpened
import com.garlario.tools.savedLogin
import com.garlario.tools.settle
import com.garlario.tools.startFromSplash
import com.garlario.tools.startMain
import com.garlario.tools.tapRow
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.SPUtilsSplash
import com.garlario.tools.utils.UpdateAPP
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The "mine" tab: the account, signing in and out, the store switch, the alarm switch, the version check and the links. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        CloudServer.start()
    }

    @After
    fun stop() {
        settle()
        CloudServer.stop()
    }

    private fun mine(main: MainActivity): View {
        main.findViewById<View>(R.id.rb_mine).performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("4")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("4")!!.requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Logging out tells the cloud, forgets the account and shows the login panel. */
    @Test
    fun logsOut() {
        savedLogin()
        val view = mine(startMain())
        assertEquals("demo", text(view, R.id.tv_title))
        view.findViewById<View>(R.id.iv_login_out).performClick()
        idleUntil { Common.getUserAcountParam(app, "Auto_login_flag") == "" }
        assertEquals("立即登录", text(view, R.id.tv_title))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rel_login1).visibility)
        assertEquals("", Common.getParam(app, "userid"))
        assertEquals(0, CommonUtil.getstorePageList(app).size)
    }

    /** Signing in from the tab's own panel shows the account and caches its stores, keeping no password unasked. */
    @Test
    fun signsInFromItsPanel() {
        SPUtilsSplash.getInstance().put("showinfo", true)
        SPUtilsSplash.getInstance().put("isFirst", true)
        val view = mine(startFromSplash() as MainActivity)
        view.findViewById<View>(R.id.iv1).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rel_login1).visibility)
        view.findViewById<EditText>(R.id.edt_user1).setText("demo")
        view.findViewById<EditText>(R.id.edt_pass1).setText("demo123")
        view.findViewById<View>(R.id.tv_login1).performClick()
        assertEquals("请先同意服务协议", ShadowToast.getTextOfLatestToast())
        view.findViewById<View>(R.id.iv_agree1).performClick()
        view.findViewById<View>(R.id.tv_login1).performClick()
        idleUntil { CommonUtil.getstorePageList(app).isNotEmpty() }
        assertEquals("demo", text(view, R.id.tv_title))
        assertEquals(View.GONE, view.findViewById<View>(R.id.rel_login1).visibility)
        assertEquals("1", Common.getUserAcountParam(app, "Auto_login_flag"))
        assertEquals("", Common.getParam(app, "commonUserPassword"))
    }

    /** The store switch picks from the cached stores and saves the choice the tiles route on. */
    @Test
    fun switchesStore() {
        savedLogin()
        val view = mine(startMain())
        view.findViewById<View>(R.id.iv2).performClick()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<RecyclerView>(R.id.recycler_view).tapRow(1)
        assertEquals("102", Common.getParam(app, "departmentId"))
        assertEquals("hk102", Common.getParam(app, "hkGroupId"))
        assertEquals("wangyue", Common.getParam(app, "lightingType"))
        assertEquals("Mall Store", text(view, R.id.tv_shop_name))
        assertFalse(popup.isShowing)
    }

    /** The alarm switch tells the cloud; the version check finds the app up to date, or fetches and installs the newer one. */
    @Test
    fun alarmSwitchAndVersionCheck() {
        // FileProvider keeps the folders of the first test that used it, and each Robolectric test has new ones
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        savedLogin()
        val main = startMain()
        val view = mine(main)
        val switch = view.findViewById<Switch>(R.id.switch_btn)
        assertEquals(true, switch.isChecked)
        switch.performClick()
        idleUntil { Common.getParam(app, "warn") == "0" }
        assertEquals(0, CloudServer.store("users")[0].get("warn").asInt)
        view.findViewById<View>(R.id.iv4).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "已经是最新版本!" }
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9"
        view.findViewById<View>(R.id.iv4).performClick()
        assertEquals("application/vnd.android.package-archive", nextOpened(main).type)
    }

    /** An update the server does not have (404) is a failed download: the dialog closes and no installer opens. */
    @Test
    fun missingUpdateIsAFailedDownload() {
        savedLogin()
        val main = startMain()
        UpdateAPP.showUpdateApp(main, "", "https://files.lighting-tools.example/uploadFile/app/9.9.apk", "9.9")
        idleUntil { ShadowToast.getTextOfLatestToast() == "下载失败" }
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** The universe settings are the admins': the seeded account does not see them. */
    @Test
    fun universeSettingsHiddenForTheSeededAccount() {
        savedLogin()
        val view = mine(startMain())
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv88).visibility)
    }

    /** Password change, policy, agreement and (for an admin without a store) the universe settings' store choice. */
    @Test
    fun linksOpenTheirScreens() {
        savedLogin(admin = true)
        val main = startMain()
        val view = mine(main)
        for ((id, screen) in listOf(R.id.iv15 to ForgetPswActivity::class.java, R.id.iv77 to PrivateActivity::class.java,
            R.id.ll_xieyi1 to ProtocolActivity::class.java, R.id.iv88 to StoreListActivity::class.java)) {
            view.findViewById<View>(id).performClick()
            val next = nextOpened(main)
            assertEquals(screen.name, next.component!!.className)
            if (id == R.id.iv88) assertEquals(15, next.getIntExtra("type", 0))
        }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv88).visibility)
        view.findViewById<View>(R.id.iv6).performClick()
        assertEquals(android.content.Intent.ACTION_DIAL, nextOpened(main).action)
    }
}
