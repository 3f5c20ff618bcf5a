/*
 * Drives the monitor screen's energy bar chart against the local CloudServer, with stores cached
 * into the application before each test. One test waits for 24 hourly bars, switches to the week
 * and expects 7 bars, the 近七天 label and a non-negative total. The other opens the custom-range
 * dialog, is refused a 40-day span and is then given a shorter range that it accepts. That range
 * is drawn as daily bars.
 */
package com.garlario.tools.activity.areamanagement

import android.widget.RadioButton
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.github.mikephil.charting.charts.BarChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Energy of a store over a chosen period. */
@RunWith(RobolectricTestRunner::class)
class EnergyTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
        cacheStores(app)
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    @Test
    fun theWeekShowsOneBarADay() {
        val screen = Robolectric.buildActivity(MonitorActivity::class.java).setup().get()
        val chart = screen.findViewById<BarChart>(R.id.chart)
        // A chart with no data yet counts as zero entries. The day view is ready once it holds 24
        // entries, one per hour.
        waitFor("today's energy by the hour") { (chart.data?.entryCount ?: 0) == 24 }
        // The time3 radio button selects the seven-day view, which the next wait expects as 7
        // bars.
        screen.findViewById<RadioButton>(R.id.time3).performClick()
        waitFor("the week's energy") { chart.data?.entryCount == 7 }
        assertEquals("近七天", screen.findViewById<TextView>(R.id.tv_date1).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.tv_nenhao1).text.toString().toDouble() >= 0)
    }

    @Test
    fun aCustomRangeOfAtMostThirtyDays() {
        val screen = Robolectric.buildActivity(MonitorActivity::class.java).setup().get()
        val chart = screen.findViewById<BarChart>(R.id.chart)
        waitFor("yesterday's energy by the hour") { (chart.data?.entryCount ?: 0) == 24 }
        screen.findViewById<android.view.View>(R.id.cl_view11).performClick()
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        // The date shown in the begin-date field is the reference day that both picker dates are
        // built from.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").parse(screen.findViewById<TextView>(R.id.tv_begin_date11).text.toString())
        val start = java.util.Calendar.getInstance().apply { time = today; add(java.util.Calendar.DAY_OF_MONTH, -40) }
        val end = java.util.Calendar.getInstance().apply { time = today }
        // Calendar months are zero-based, as DatePicker.updateDate expects, so the fields pass
        // straight across. The end picker gets the reference day itself.
        dialog.findViewById<android.widget.DatePicker>(R.id.picker2).updateDate(end.get(java.util.Calendar.YEAR), end.get(java.util.Calendar.MONTH), end.get(java.util.Calendar.DAY_OF_MONTH))
        val from = dialog.findViewById<android.widget.DatePicker>(R.id.picker1)
        from.updateDate(start.get(java.util.Calendar.YEAR), start.get(java.util.Calendar.MONTH), start.get(java.util.Calendar.DAY_OF_MONTH))
        dialog.findViewById<android.view.View>(R.id.splash_dialog_right).performClick()
        assertEquals("两个时间不能超过30天!", toast())

        // Moving the start 36 days forward leaves it 4 days before the end (-40 + 36 = -4). The
        // dialog accepts this span, and the test expects it as 4 daily bars.
        start.add(java.util.Calendar.DAY_OF_MONTH, 36)
        from.updateDate(start.get(java.util.Calendar.YEAR), start.get(java.util.Calendar.MONTH), start.get(java.util.Calendar.DAY_OF_MONTH))
        dialog.findViewById<android.view.View>(R.id.splash_dialog_right).performClick()
        // A range that is accepted relabels the period as 自定义.
        assertEquals("自定义", screen.findViewById<TextView>(R.id.tv_date1).text.toString())
        waitFor("the range's energy by the day") { chart.data?.entryCount == 4 }
    }
}

