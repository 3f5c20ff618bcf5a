/*
 * Checks MainActivity's home tab: which tiles are greyed by the account's business codes, what
 * tapping each tile opens, and how the tab reacts to signing in. savedLogin seeds a session with
 * the given codes, and startMain opens the main screen. tap() clicks and then drains the main
 * looper, so toasts and started intents can be read right away. An enabled tile first opens the
 * store list, with a type for each business, and opens its own screen once departmentId is set,
 * plus hkGroupId for monitoring.
 */
package com.garlario.tools.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.MainActivity
import com.garlario.tools.R
import com.garlario.tools.activity.StoreListActivity
import com.garlario.tools.activity.areamanagement.SmartLightControlActivity1
import com.garlario.tools.activity.monitor.MonitorManagementActivity
import com.garlario.tools.activity.smart.ShopMusicActivity
import com.garlario.tools.idleUntil
import com.garlario.tools.nextOpened
import com.garlario.tools.savedLogin
import com.garlario.tools.settle
import com.garlario.tools.startFromSplash
import com.garlario.tools.startMain
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.SPUtilsSplash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The home tab's tiles: each gated by the account's business codes, each asking for a store until one is chosen. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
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

    private fun tap(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        // Idling lets the work the click posts run before the caller reads the toast or the next
        // intent.
        ShadowLooper.idleMainLooper()
    }

    /** A tile of a business the account lacks is greyed and refused; the others ask for a store first, then open. */
    @Test
    fun tilesFollowCodesAndTheChosenStore() {
        savedLogin("2,3")
        val main = startMain()
        // With codes 2 and 3, the music overlay is hidden and the led overlay shows, greying that
        // tile.
        assertEquals(View.GONE, main.findViewById<ImageView>(R.id.img_music).visibility)
        assertEquals(View.VISIBLE, main.findViewById<ImageView>(R.id.img_led).visibility)
        tap(main, R.id.lay_led)
        assertEquals("贵司未开通此项业务，请联系相关商务", ShadowToast.getTextOfLatestToast())
        // A greyed tile shows a toast and starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        tap(main, R.id.lay_music)
        var next = nextOpened(main)
        assertEquals(StoreListActivity::class.java.name, next.component!!.className)
        // Without a chosen store, music opens the store list with type 3, and monitoring with type
        // 7.
        assertEquals(3, next.getIntExtra("type", 0))
        tap(main, R.id.lay_monitor)
        assertEquals(7, nextOpened(main).getIntExtra("type", 0))
        Common.setUserParam(app, "departmentId", "101")
        // Once a store is set, music opens its screen; monitoring also needs hkGroupId.
        Common.setUserParam(app, "hkGroupId", "hk101")
        tap(main, R.id.lay_music)
        assertEquals(ShopMusicActivity::class.java.name, nextOpened(main).component!!.className)
        tap(main, R.id.lay_monitor)
        assertEquals(MonitorManagementActivity::class.java.name, nextOpened(main).component!!.className)
    }

    /** The lighting tile signs in to the lighting cloud first, then asks for a store or opens the lighting screen. */
    @Test
    fun lightingTileSignsInToTheLightingCloudFirst() {
        savedLogin("5")
        val main = startMain()
        tap(main, R.id.lay_light)
        // run scopes next to this block, so the later check reads a fresh intent.
        run {
            val next = nextOpened(main)
            assertEquals(StoreListActivity::class.java.name, next.component!!.className)
            // The lighting tile's store-list type is 1.
            assertEquals(1, next.getIntExtra("type", 0))
        }
        Common.setUserParam(app, "departmentId", "101")
        tap(main, R.id.lay_light)
        assertEquals(SmartLightControlActivity1::class.java.name, nextOpened(main).component!!.className)
    }

    /** Home tapped after a signed-out start shows the login panel; signing in there un-greys the account's tiles. */
    @Test
    fun homeAfterASignedOutStartRefreshesItsTilesOnLogin() {
        // These flags let the splash start go on to MainActivity, which the cast relies on.
        SPUtilsSplash.getInstance().put("showinfo", true)
        SPUtilsSplash.getInstance().put("isFirst", true)
        val main = startFromSplash() as MainActivity
        tap(main, R.id.rb_home)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rel_login).visibility)
        // The login panel's cancel button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.cancel).visibility)
        // Signed out, the light overlay shows, so that tile starts greyed.
        assertEquals(View.VISIBLE, main.findViewById<ImageView>(R.id.img_light).visibility)
        main.findViewById<EditText>(R.id.edt_user).setText("demo")
        main.findViewById<EditText>(R.id.edt_pass).setText("demo123")
        // The agreement is ticked before the login tap.
        tap(main, R.id.iv_agree)
        main.findViewById<TextView>(R.id.tv_login).performClick()
        // The light overlay going GONE marks that the login finished and the tiles were refreshed.
        idleUntil { main.findViewById<ImageView>(R.id.img_light).visibility == View.GONE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.rel_login).visibility)
        // The curtain overlay is hidden too after the login.
        assertEquals(View.GONE, main.findViewById<ImageView>(R.id.img_curtain).visibility)
    }
}
