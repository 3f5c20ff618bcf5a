/*
 * Robolectric tests run the foot-traffic screen (EnterNumActivity) and the heat-map screen
 * (HotAreaActivity) against CloudServer. They check each screen's figures against what the same
 * server returns when the test queries it directly over HTTP. Each test builds the activity,
 * clicks a range, store or threshold control, then polls with waitUntil until the screen's figure
 * matches the server's. The expected figures are fetched after the click because they reuse the
 * activity's own btime and etime. The requests go to the garlario.cloud system property, the same
 * base the app is pointed at, and tearDown stops the server after every test.
 */
package com.garlario.tools.activity.monitor

import android.view.View
import android.widget.DatePicker
import android.widget.RadioButton
import com.garlario.tools.activity.monitor.MediaTestSupport.row
import com.garlario.tools.utils.CommonUtil
import java.util.Calendar
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreVisitorsTest {

    /**
     * Runs before every test and pairs with tearDown, which stops CloudServer after each one.
     */
    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    /** Entries the cloud counts for the store's cameras in the given range. */
    private fun entries(btime: Long, etime: Long, group: String = "hk101"): Int {
        // Mirrors the screen's getFlow query: the btime/etime bounds, a camera group id (hk101 by
        // default, hk102 for the second store in switchesStore) and type 1.
        val body = JSONObject().put("btime", btime).put("etime", etime).put("groupIds", group).put("type", 1).toString()
        val request = Request.Builder().url(System.getProperty("garlario.cloud") + "/api/security/video/getFlow")
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        // A blocking call; a missing body throws at !!, so a broken answer fails the test instead
        // of counting as zero.
        val answer = JsonParser.parseString(OkHttpClient().newCall(request).execute().body()!!.string()).asJsonObject
        // The total is the sum of enterNum over every row of data. An empty array gives 0, and
        // rows with 3 and 5 give 8.
        return answer["data"].asJsonArray.sumOf { it.asJsonObject["enterNum"].asInt }
    }

    /** Foot traffic: choosing "yesterday" shows the entries the cloud counted for that day, and charts them by the hour. */
    @Test
    fun showsEntriesOfTheChosenRange() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are clicked.
        val activity = Robolectric.buildActivity(EnterNumActivity::class.java).setup().get()
        activity.findViewById<RadioButton>(R.id.time2).performClick()
        // Computed after the click, so the server is asked for exactly the range the screen now
        // holds in btime and etime.
        val expected = entries(activity.btime, activity.etime).toString()
        // Loading is asynchronous, so the text is polled until it equals the server's total,
        // compared as strings.
        waitUntil("yesterday's entries") { activity.findViewById<TextView>(R.id.tv_nenhao1).text.toString() == expected }
        val line = activity.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart).data.getDataSetByIndex(0)
        // Yesterday is charted as 24 hourly points. Their y values must add up to the same total
        // exactly (delta 0.0), e.g. a total of 8 spread over the hours.
        assertEquals(24, line.entryCount)
        assertEquals(expected.toDouble(), (0 until 24).sumOf { line.getEntryForIndex(it).y.toDouble() }, 0.0)
    }

    /** Foot traffic when the cloud counts no camera group: the totals show 0 and the charts stay empty. */
    @Test
    fun showsNoEntriesForAnEmptyAnswer() {
        // Clearing the server's "stores" collection leaves the foot-traffic answer with no camera
        // groups.
        CloudServer.store("stores").clear()
        val activity = Robolectric.buildActivity(EnterNumActivity::class.java).setup().get()
        val chart = activity.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart)
        // The chart has no data object until the answer is handled, so the test waits for it
        // before reading the data set.
        waitUntil("the empty charts") { chart.data != null }
        assertEquals(0, chart.data.getDataSetByIndex(0).entryCount)
        assertEquals("0", activity.findViewById<TextView>(R.id.tv_nenhao1).text.toString())
    }

    /** Heat map: the store's areas with their dwell figures and the heat images, paged when there are several. */
    @Test
    fun showsHeatAreasAndImages() {
        val activity = Robolectric.buildActivity(HotAreaActivity::class.java).setup().get()
        // Waits until both the area list and the image list are filled, since either check alone
        // could pass too early.
        waitUntil("the areas and images") { activity.data.isNotEmpty() && activity.img_data.isNotEmpty() }
        assertEquals(listOf("Entrance", "Checkout"), activity.data.map { it.areaName })
        assertEquals(2, activity.img_data.size)
        // rbt_60s sets type to 60, the value dwellListForRangeAndThreshold sends as the dwell
        // threshold after the same click.
        activity.findViewById<RadioButton>(R.id.rbt_60s).performClick()
        assertEquals(60, activity.type)
    }

    /** Heat map: with several images the arrows page through them, wrapping at either end. */
    @Test
    fun pagesHeatImages() {
        val activity = Robolectric.buildActivity(HotAreaActivity::class.java).setup().get()
        waitUntil("the images") { activity.img_data.size == 2 }
        // With two images the right arrow is shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.img_right).visibility)
        val label = { activity.findViewById<TextView>(R.id.tx_name).text.toString() }
        // From the first image, right moves to index 1, right again wraps to index 0, and left
        // from 0 wraps back to 1. The label ends in that index.
        activity.findViewById<View>(R.id.img_right).performClick()
        assertEquals("区域1", label())
        activity.findViewById<View>(R.id.img_right).performClick()
        assertEquals("区域0", label())
        activity.findViewById<View>(R.id.img_left).performClick()
        assertEquals("区域1", label())
    }

    /** Heat map dwell: the last 7 days list each area's stayers, then a 60 s threshold lists fewer; the chart draws each area by day. */
    @Test
    fun dwellListForRangeAndThreshold() {
        val activity = Robolectric.buildActivity(HotAreaActivity::class.java).setup().get()
        // Reads the stopnum text of the first two list rows and parses it as an Int, so a
        // non-numeric label fails the test.
        val shown = { (0 until 2).map { row(activity.window.decorView, it, R.id.recyclerview).findViewById<TextView>(R.id.tv_stopnum).text.toString().toInt() } }
        // Repeats the screen's getList query with the activity's current btime/etime, group hk101,
        // timeType 2 and the given type. It must run after the range click for the times to match.
        val heat = { type: Int ->
            val body = JSONObject().put("btime", activity.btime).put("etime", activity.etime).put("groupId", "hk101").put("timeType", 2).put("type", type).toString()
            val request = Request.Builder().url(System.getProperty("garlario.cloud") + "/api/security/heat/getList")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
            JsonParser.parseString(OkHttpClient().newCall(request).execute().body()!!.string()).asJsonObject
        }
        waitUntil("the areas") { activity.data.size == 2 }
        // time3 is the seven-day range, which is why the chart below expects 7 points per area.
        activity.findViewById<RadioButton>(R.id.time3).performClick()
        // The first list is queried with type 0, before any threshold is picked.
        val all = heat(0)["list"].asJsonArray.map { it.asJsonObject["remainNum"].asInt }
        waitUntil("the week's stayers $all") { shown() == all }
        activity.findViewById<RadioButton>(R.id.rbt_60s).performClick()
        val answer = heat(60)
        val longer = answer["list"].asJsonArray.map { it.asJsonObject["remainNum"].asInt }
        waitUntil("the stayers over 60 s $longer") { shown() == longer }
        // The threshold must strictly lower the total, so the server data needs at least one
        // stayer under 60 s.
        assertTrue(longer.sum() < all.sum())
        val chart = activity.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart).data
        // One data set per area, two here, each with one point per day of the seven-day range.
        assertEquals(2, chart.dataSetCount)
        assertEquals(7, chart.getDataSetByIndex(0).entryCount)
        // The second area's points must equal details[1]'s num values in order.
        assertEquals(answer["details"].asJsonArray[1].asJsonArray.map { it.asJsonObject["num"].asFloat },
            (0 until 7).map { chart.getDataSetByIndex(1).getEntryForIndex(it).y })
    }

    /** Foot traffic: picking another store in the title shows that store's entries for the chosen range. */
    @Test
    fun switchesStore() {
        val activity = Robolectric.buildActivity(EnterNumActivity::class.java).setup().get()
        activity.findViewById<RadioButton>(R.id.time2).performClick()
        val flagship = entries(activity.btime, activity.etime).toString()
        waitUntil("yesterday's entries") { activity.findViewById<TextView>(R.id.tv_nenhao1).text.toString() == flagship }
        activity.findViewById<TextView>(R.id.title_centre).performClick()
        // The position of store id 102 in the stored store list is the row to tap in the picker.
        val mall = CommonUtil.getstorePageList(activity).indexOfFirst { it.id == 102 }
        // Clicking the title opened the store picker as the latest popup window; its row at that
        // position is tapped.
        row(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, mall, R.id.recycler_view).performClick()
        assertEquals("Mall Store", activity.findViewById<TextView>(R.id.title_centre).text.toString())
        // The second store's cameras are queried under group hk102, with the range left unchanged.
        val expected = entries(activity.btime, activity.etime, "hk102").toString()
        waitUntil("the other store's entries $expected") { activity.findViewById<TextView>(R.id.tv_nenhao1).text.toString() == expected }
    }

    /** Foot traffic over a custom range: more than 30 days is refused with its message; ten days show their entries. */
    @Test
    fun customRangeUpToThirtyDays() {
        val activity = Robolectric.buildActivity(EnterNumActivity::class.java).setup().get()
        // cl_view opens the custom-range dialog whose two DatePickers set the bounds.
        activity.findViewById<View>(R.id.cl_view).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Sets the given picker to today minus the given number of days.
        val pick = { picker: Int, days: Int ->
            val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }
            dialog.findViewById<DatePicker>(picker).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        }
        // The end date stays today for both attempts.
        pick(R.id.picker2, 0)
        // Sets the start date and confirms with the dialog's right button, reusing the same
        // dialog.
        val start = { days: Int ->
            pick(R.id.picker1, days)
            dialog.findViewById<View>(R.id.splash_dialog_right).performClick()
        }
        // 40 days exceeds the 30-day limit, so a toast is expected and the range is not applied.
        start(40)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "两个时间不能超过30天!" }
        // 10 days is accepted: the range label switches to the custom one and the totals follow
        // the new btime and etime.
        start(10)
        assertEquals("自定义", activity.findViewById<TextView>(R.id.tv_date1).text.toString())
        val expected = entries(activity.btime, activity.etime).toString()
        waitUntil("the range's entries") { activity.findViewById<TextView>(R.id.tv_nenhao1).text.toString() == expected }
    }

    /** Heat map: another store shows its own areas; the refresh button reloads once, then asks to wait five minutes. */
    @Test
    fun heatMapRefreshAndStoreSwitch() {
        val activity = Robolectric.buildActivity(HotAreaActivity::class.java).setup().get()
        waitUntil("the areas") { activity.data.isNotEmpty() }
        activity.findViewById<TextView>(R.id.title_centre).performClick()
        val mall = CommonUtil.getstorePageList(activity).indexOfFirst { it.id == 102 }
        row(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, mall, R.id.recycler_view).performClick()
        waitUntil("the other store's areas") { activity.data.map { it.areaName } == listOf("Aisle") }
        // The first click reloads; a second click within five minutes only shows the wait toast.
        activity.findViewById<View>(R.id.refresh).performClick()
        activity.findViewById<View>(R.id.refresh).performClick()
        assertEquals("图片每五分钟刷新一次,请稍后!", ShadowToast.getTextOfLatestToast())
    }
}
