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
        waitFor("today's energy by the hour") { (chart.data?.entryCount ?: 0) == 24 }
        screen.findViewById<RadioButton>(R.id.time3).performClick()
        waitFor("the week's energy") { chart.data?.entryCount == 7 }
        assertEquals("近七天", screen.findViewById<TextView>(R.id.tv_date1).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.tv_nenhao1).text.toString().toDouble() >= 0)
    }
}
