/*
 * Drives the store-creation screens and the warning detail screen under Robolectric against the
 * local CloudServer, then checks what the server ended up holding. setUp starts the server and
 * seeds the user params that the screens read. create() walks a creation screen through its two
 * refusal toasts, the region pick and the save, and newStore() then finds the saved record by the
 * name create() typed. The warning test changes a seeded warning record in place and polls that
 * same object for the change the detail screen causes.
 */
package com.garlario.tools.activity.smart

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.toast
import com.garlario.tools.activity.areamanagement.waitFor
import com.garlario.tools.bean.getwarninglist1
import com.garlario.tools.settle
import com.garlario.tools.utils.Common
import com.google.gson.Gson
import com.tuya.vendor.findByText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Store creation with the region picker (names, or names and codes) and the device-offline warning. */
@RunWith(RobolectricTestRunner::class)
class StoresAndWarningsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        CloudServer.start()
        // The seeded organizationId 3 is what the first test expects back as the new store's
        // orgids, so the two values must change together.
        Common.setUserParam(app, "organizationId", "3")
        Common.setUserParam(app, "userid", "1")
    }

    @After
    fun tearDown() {
        // settle() runs while the server is still up, before stop().
        settle()
        CloudServer.stop()
    }

    /** Fills the form, picks the first province, city and district, and saves. */
    private fun <T : android.app.Activity> create(screen: T, isLoaded: () -> Boolean) {
        // Waits for the organisation name to load from the server before any save is tried.
        waitFor("the organisation") { screen.findViewById<TextView>(R.id.spinner).text == "Demo Retail Co." }
        screen.findViewById<View>(R.id.tv_save).performClick()
        // With every field empty, the save is refused with the required-fields toast.
        assertEquals("请输入必填内容", toast())
        screen.findViewById<EditText>(R.id.edt1).setText("Harbour Store")
        screen.findViewById<EditText>(R.id.edt2).setText("Wang Fang")
        screen.findViewById<EditText>(R.id.edt3).setText("13900000002")
        screen.findViewById<View>(R.id.tv_save).performClick()
        // With name, contact and phone filled but no region, the save is refused again, this time
        // with the region toast, so fields are checked before the region.
        assertEquals("请选择省市区", toast())
        // The region-loaded check is passed in by the caller because each screen exposes its own
        // isLoaded.
        waitFor("the regions") { isLoaded() }
        screen.findViewById<View>(R.id.edt5).performClick()
        // Confirms the picker without scrolling, so the first province, city and district are
        // taken, and the field shows the three names run together.
        screen.window.decorView.findByText(TextView::class.java, "确定").performClick()
        assertEquals("北京市北京市东城区", screen.findViewById<TextView>(R.id.edt5).text.toString())
        screen.findViewById<View>(R.id.tv_save).performClick()
        // The screen finishing marks a completed save, and the success toast is read only after
        // that.
        waitFor("the new store") { screen.isFinishing }
        assertEquals("新建项目成功", toast())
    }

    /**
     * single() fails the test if no store, or more than one store, has the typed name, so each
     * test creates it only once.
     */
    private fun newStore() = CloudServer.store("stores").single { it.get("name").asString == "Harbour Store" }

    @Test
    fun storeFromAllShopsGetsTheRegionNames() {
        val all = Robolectric.buildActivity(AllShopActivity::class.java).setup().get()
        all.findViewById<View>(R.id.iv_map_nearby).performClick()
        val opened = shadowOf(all).nextStartedActivity
        // The intent started by the all-shops button is handed on to the creation screen, so any
        // extras it carries reach that screen.
        val screen = Robolectric.buildActivity(NewProjectActivity::class.java, opened).setup().get()
        create(screen) { screen.isLoaded }
        val store = newStore()
        // This screen stores the region as three name fields, and orgids comes from the
        // organizationId set in setUp.
        assertEquals("北京市/北京市/东城区/3", listOf("province", "city", "district", "orgids").joinToString("/") { store.get(it).asString })
    }

    @Test
    fun storeWithCodesSendsTheRegionCodes() {
        val screen = Robolectric.buildActivity(NewCodeProjectActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.edt4).setText("8 Harbour Road")
        create(screen) { screen.isLoaded }
        val store = newStore()
        // This screen sends the region as comma-joined codes in ssq, while district still holds
        // the name and the address stays a separate field.
        assertEquals("11,1101,110101", store.get("ssq").asString)
        assertEquals("东城区 8 Harbour Road", store.get("district").asString + " " + store.get("address").asString)
    }

    /** A screen's warning (by id) and a lamp's (by its saas id): the detail marks it read and shows the device's status. */
    @Test
    fun offlineWarningIsMarkedReadAndShowsTheDeviceStatus() {
        // Each pair is a seeded warning id and the product-type label its detail screen must show.
        for ((id, type) in listOf(1 to "屏幕", 3 to "灯具")) {
            val seeded = CloudServer.store("warnings").first { it.get("id").asInt == id }
            // Reset to unread, so the wait below shows the detail screen marking it read rather
            // than the seed data.
            seeded.addProperty("isRead", "0")
            val intent = Intent(app, WarningDetailActivity1::class.java)
                .putExtra("data", Gson().fromJson(seeded, getwarninglist1::class.java))
            val screen = Robolectric.buildActivity(WarningDetailActivity1::class.java, intent).setup().get()
            assertEquals("产品类型: $type", screen.findViewById<TextView>(R.id.devtyoe).text.toString())
            // This poll can only succeed if the server updates the same record object that the
            // test holds.
            waitFor("the read mark") { seeded.get("isRead").asString == "1" }
            val content = screen.findViewById<TextView>(R.id.warcontent)
            // The content first shows the warning's own text, and the wait ends when the device
            // status fetched for it replaces that text.
            waitFor("the device status") { !content.text.toString().startsWith("异常内容: ${seeded.get("content").asString}") }
            assertEquals("异常内容: 设备离线", content.text.toString())
        }
    }
}
