/*
 * Tests the store picker that home tiles open, against the cloud server and a saved login.
 * storeList starts the main screen, taps a tile and opens the intent that tile started as a
 * StoreListActivity. The cast fails if the tile opened something else. Picking a row copies the
 * store's ids and name into Common params, starts the tile's screen and finishes the picker. The
 * two lighting tests first set serverType to "5" alone, and then check the vendor's current
 * project or the cached area tree.
 */
package com.garlario.tools.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.SmartLightControlActivity1
import com.garlario.tools.activity.smart.LetterScreenActivity
import com.garlario.tools.nextOpened
import com.garlario.tools.open
import com.garlario.tools.savedLogin
import com.garlario.tools.settle
import com.garlario.tools.startMain
import com.garlario.tools.tapRow
import com.garlario.tools.utils.Common
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.smart.api.service.MicroServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The store list a home tile opens when no store is chosen: search, pick, then the tile's screen. */
@RunWith(RobolectricTestRunner::class)
class StoreListActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        CloudServer.start()
        // The saved codes are "1,2,3,4,5,7,a,b"; the lighting tests overwrite them afterwards.
        savedLogin()
    }

    @After
    fun stop() {
        settle()
        CloudServer.stop()
    }

    private fun storeList(tile: Int): StoreListActivity {
        val main = startMain()
        main.findViewById<View>(tile).performClick()
        // nextOpened idles until the main screen has started something, because the tap may start
        // it only after a server answer.
        return open(nextOpened(main)) as StoreListActivity
    }

    /** A searched and picked store becomes the chosen one, and the LED tile's screen opens. */
    @Test
    fun searchesAndPicksAStore() {
        val stores = storeList(R.id.lay_led)
        stores.findViewById<EditText>(R.id.edt_name).setText("Mall")
        val list = stores.findViewById<RecyclerView>(R.id.recyclerView)
        // Typing "Mall" leaves one of the two stores, and the count is read right away, so the
        // filter must apply without a looper turn.
        assertEquals(1, list.adapter!!.itemCount)
        list.tapRow(0)
        // Picking "Mall Store" copies its values: department 102, group hk102, project 5002,
        // lighting type and name.
        assertEquals("102", Common.getParam(app, "departmentId"))
        assertEquals("hk102", Common.getParam(app, "hkGroupId"))
        assertEquals("5002", Common.getParam(app, "projectId"))
        assertEquals("wangyue", Common.getParam(app, "lightingType"))
        assertEquals("Mall Store", Common.getParam(app, "departmentName"))
        assertEquals(LetterScreenActivity::class.java.name, nextOpened(stores).component!!.className)
        assertTrue(stores.isFinishing)
    }

    /** A vendor store picked for lighting becomes the vendor's current project, also when the search changes before the projects arrive. */
    @Test
    fun pickedVendorStoreBecomesTheCurrentProject() {
        // The vendor SDK starts and signs in before the main screen opens, so its project service
        // exists when the pick happens.
        com.tuya.sdk.lighting_sdk.startSdk()
        com.tuya.vendor.signIn()
        Common.setUserParam(app, "serverType", "5")
        val stores = storeList(R.id.lay_light)
        val list = stores.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is laid out by hand instead of through tapRow, because tapRow idles the looper
        // after the click, and here the search must change before any answer runs.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)
        // Unfiltered, row 0 is "Flagship Store"; after the "Mall" filter, row 0 would be the store
        // with project 5002.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        stores.findViewById<EditText>(R.id.edt_name).setText("Mall")
        // Waiting for the next screen also lets the projects answer arrive and be applied.
        nextOpened(stores)
        val service = MicroServiceManager.getInstance().findServiceByInterface<AbsBizBundleProjectService>(AbsBizBundleProjectService::class.java.name)
        // 5001 is the project of the row actually tapped, not 5002 of the row that the later
        // filter put first.
        assertEquals(5001L, service.currentProjectId)
    }

    /** For lighting the store's area tree is fetched and kept before the lighting screen opens. */
    @Test
    fun lightingWaitsForTheAreaTree() {
        Common.setUserParam(app, "serverType", "5")
        val main = startMain()
        main.findViewById<View>(R.id.lay_light).performClick()
        val stores = open(nextOpened(main)) as StoreListActivity
        stores.findViewById<RecyclerView>(R.id.recyclerView).tapRow(0)
        assertEquals(SmartLightControlActivity1::class.java.name, nextOpened(stores).component!!.className)
        // Tapping row 0 of the unfiltered list chose "Flagship Store", whose area tree is now
        // cached with that name as its first entry.
        assertEquals("Flagship Store", Common.getAreaData(app)[0].name)
        assertTrue(stores.isFinishing)
    }
}
