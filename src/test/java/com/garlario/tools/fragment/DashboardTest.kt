package com.garlario.tools.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.idleUntil
import com.garlario.tools.settle
import com.garlario.tools.view.MyHorBarchart
import android.view.View
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.TextView
import com.garlario.tools.utils.Common
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import org.robolectric.RuntimeEnvironment
import me.trojx.dancingnumber.DancingNumberView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/** The statistics tab's dashboards, each shown as the tab's pager shows it. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Before
    fun start() {
        CloudServer.start()
    }

    @After
    fun stop() {
        settle()
        CloudServer.stop()
    }

    private fun <F : Fragment> show(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The overview counts the stores and devices of the organisation and charts the busiest stores. */
    @Test
    fun overviewShowsStoresAndDevices() {
        val fragment = show(DataFragment())
        fragment.onRefresh()
        val view = fragment.requireView()
        idleUntil { view.findViewById<DancingNumberView>(R.id.num_led).text.isNotEmpty() && view.findViewById<DancingNumberView>(R.id.num_store).text.isNotEmpty() }
        // signed out, the cloud answers as the first account's organisation: its stores, not the showroom's
        val stores = CloudServer.store("stores").filter { it.get("orgids").asString != "41" }.map { it.get("id").asInt }
        assertEquals(stores.size.toString(), view.findViewById<DancingNumberView>(R.id.num_store).text.toString())
        assertEquals(CloudServer.store("terminals").count { it.get("storeId").asInt in stores }.toString(), view.findViewById<DancingNumberView>(R.id.num_led).text.toString())
        assertEquals(minOf(stores.size, 5), view.findViewById<MyHorBarchart>(R.id.chart2).data.entryCount)
        assertEquals(2, view.findViewById<PieChart>(R.id.chart1).data.entryCount)
    }

    /** The energy board loads yesterday's hours, then the last seven days when that range is picked. */
    @Test
    fun energyFollowsTheChosenRange() {
        Common.setUserParam(RuntimeEnvironment.getApplication(), "serverType", "1,2,3,4,5,7,a,b")
        val fragment = show(DataFragment1())
        val view = fragment.requireView()
        val chart = view.findViewById<BarChart>(R.id.chart)
        idleUntil { chart.data != null && chart.data.entryCount > 0 }
        val hours = chart.data.entryCount
        val total = view.findViewById<DancingNumberView>(R.id.tv_nenhao1).text.toString()
        view.findViewById<RadioButton>(R.id.time3).performClick()
        idleUntil { chart.data.entryCount != hours }
        assertEquals(24, hours)
        assertEquals(7, chart.data.entryCount)
        val bars = chart.data.getDataSetByIndex(0)
        val sum = (0 until bars.entryCount).sumOf { bars.getEntryForIndex(it).y.toDouble() }
        assertEquals(view.findViewById<DancingNumberView>(R.id.tv_nenhao1).text.toString().toDouble(), sum, 0.01)
        assertTrue(total.toDouble() > 0)
    }

    /** A custom range of two days charts both days, the last one too. */
    @Test
    fun energyOfACustomRangeKeepsItsLastDay() {
        Common.setUserParam(RuntimeEnvironment.getApplication(), "serverType", "1,2,3,4,5,7,a,b")
        val view = show(DataFragment1()).requireView()
        val chart = view.findViewById<BarChart>(R.id.chart)
        idleUntil { chart.data != null && chart.data.entryCount == 24 }
        pickTwoDaysEndingTheDayBeforeYesterday(view)
        assertEquals(2, chart.data.entryCount)
    }

    /** Boards and the home tab, closed before their answers arrive, take no harm when the answers come. */
    @Test
    fun boardsClosedBeforeTheirFiguresArrive() {
        Common.setUserParam(RuntimeEnvironment.getApplication(), "serverType", "1,2,3,4,5,7,a,b")
        for (board in listOf(DataFragment(), DataFragment1(), DataFragment2(), MainFragment())) {
            show(board).parentFragmentManager.beginTransaction().remove(board).commitNow()
            ShadowLooper.idleMainLooper()
            settle()
        }
    }

    /** The visitor board counts yesterday's entries by hour, then the last seven days by day. */
    @Test
    fun visitorsFollowTheChosenRange() {
        val fragment = show(DataFragment2())
        val view = fragment.requireView()
        val chart = view.findViewById<LineChart>(R.id.chart)
        idleUntil { chart.data != null && chart.data.entryCount > 0 }
        val hours = chart.data.getDataSetByIndex(0).entryCount
        val enter = view.findViewById<DancingNumberView>(R.id.tv_nenhao1).text.toString()
        view.findViewById<RadioButton>(R.id.time3).performClick()
        idleUntil { chart.data.getDataSetByIndex(0).entryCount != hours }
        assertEquals(24, hours)
        assertEquals(7, chart.data.getDataSetByIndex(0).entryCount)
        assertTrue(enter.toInt() > 0)
        assertTrue(view.findViewById<DancingNumberView>(R.id.tv_nenhao1).text.toString().toInt() > enter.toInt())
    }

    /** A custom range of two days counts the visitors of both days, the last one too. */
    @Test
    fun visitorsOfACustomRangeKeepTheirLastDay() {
        val view = show(DataFragment2()).requireView()
        val chart = view.findViewById<LineChart>(R.id.chart)
        idleUntil { chart.data != null && chart.data.getDataSetByIndex(0).entryCount == 24 }
        pickTwoDaysEndingTheDayBeforeYesterday(view)
        assertEquals(2, chart.data.getDataSetByIndex(0).entryCount)
    }

    /** The statistics tab's pages come back when its view is made anew. */
    @Test
    fun statisticsPagesComeBackWithTheirView() {
        val tab = show(StatisticsFragment())
        idleUntil { tab.dataFragment.view != null }
        tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
        tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
        idleUntil { tab.dataFragment.view?.isAttachedToWindow == true }
    }

    /** The statistics tab, first tapped after a signed-in start, fills its overview. */
    @Test
    fun statisticsTabFillsTheOverviewOnFirstShow() {
        com.garlario.tools.savedLogin()
        val main = com.garlario.tools.startMain()
        main.findViewById<RadioButton>(R.id.rb_message).performClick()
        idleUntil { main.statisticsFragment.dataFragment.view?.findViewById<DancingNumberView>(R.id.num_store)?.text?.toString() == "2" }
    }

    /** Picks, in the board's custom range dialog, three days ago to two days ago, and lets the answer come. */
    private fun pickTwoDaysEndingTheDayBeforeYesterday(view: View) {
        view.findViewById<View>(R.id.cl_view).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -3) }
        for (picker in listOf(R.id.picker1, R.id.picker2)) {
            dialog.findViewById<DatePicker>(picker).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        dialog.findViewById<TextView>(R.id.splash_dialog_right).performClick()
        ShadowLooper.idleMainLooper()
        settle()
    }
}
