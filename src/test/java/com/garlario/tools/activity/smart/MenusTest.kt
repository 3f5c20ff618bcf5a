/*
 * Checks the tile menus of three screens. Each test builds a menu activity, and opened() taps its
 * tiles in list order. After each tap it turns the intent that was started into a string: the
 * short class name plus its extras, if it has any. The result is compared with the expected list
 * of screens and extras, tile by tile.
 */
package com.garlario.tools.activity.smart

import android.app.Activity
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.tapChild
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The menus of store music, LED screens and smart lighting: each tile opens its screen. */
@RunWith(RobolectricTestRunner::class)
class MenusTest {
    /**
     * Extras are written as "key=value" pairs in sorted key order, joined by ", " after a space.
     * For example, intentType=4 and wfq=0 give " intentType=4, wfq=0". An intent with no extras
     * gives only the class name.
     */
    private fun opened(screen: Activity, tiles: Int): List<String> = (0 until tiles).map {
        // Tile it is tapped on its iv2 view, and its intent is read before the next tap. A tile
        // that started nothing would fail on component!! rather than shift the list.
        tapChild(screen.window.decorView, R.id.recyclerView, it, R.id.iv2)
        shadowOf(screen).nextStartedActivity.let { i -> i.component!!.shortClassName + (i.extras?.let { e -> " " + e.keySet().sorted().joinToString { k -> "$k=${e.get(k)}" } } ?: "") }
    }

    @Test
    fun storeMusicTiles() {
        val screen = Robolectric.buildActivity(ShopMusicActivity::class.java).setup().get()
        assertEquals(listOf(".activity.devices.DevicesListActivity", ".activity.devices.MusicLibraryActivity",
            ".activity.devices.PlayPlanActivity", ".activity.devices.MyMusicActivity"), opened(screen, 4))
    }

    @Test
    fun screenTiles() {
        val screen = Robolectric.buildActivity(LetterScreenActivity::class.java).setup().get()
        assertEquals(listOf(".activity.screen.MediaLibraryActivity", ".activity.screen.ProgramManagementActivity",
            ".activity.screen.TerminalScreenActivity"), opened(screen, 3))
    }

    @Test
    fun lightingTiles() {
        val screen = Robolectric.buildActivity(SmartLightControlActivity::class.java).setup().get()
        assertEquals(listOf(".activity.areamanagement.MonitorActivity", ".activity.areamanagement.OneClickActivity",
            ".activity.areamanagement.LightingDevicesActivity wfq=0", ".activity.areamanagement.DateSettingActivity",
            ".activity.areamanagement.SceneSettingActivity intentType=4, wfq=0", ".activity.areamanagement.GroupDivisionActivity intentType=3, wfq=0",
            ".activity.areamanagement.AreaInfoActivity"), opened(screen, 7))
    }
}
