package com.garlario.tools.activity.monitor

import android.widget.RadioButton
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreVisitorsTest {

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    /** Entries the cloud counts for the store's cameras in the given range. */
    private fun entries(btime: Long, etime: Long): Int {
        val body = JSONObject().put("btime", btime).put("etime", etime).put("groupIds", "hk101").put("type", 1).toString()
        val request = Request.Builder().url(System.getProperty("garlario.cloud") + "/api/security/video/getFlow")
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        val answer = JsonParser.parseString(OkHttpClient().newCall(request).execute().body()!!.string()).asJsonObject
        return answer["data"].asJsonArray.sumOf { it.asJsonObject["enterNum"].asInt }
    }

    /** Foot traffic: choosing "yesterday" shows the entries the cloud counted for that day. */
    @Test
    fun showsEntriesOfTheChosenRange() {
        val activity = Robolectric.buildActivity(EnterNumActivity::class.java).setup().get()
        activity.findViewById<RadioButton>(R.id.time2).performClick()
        val expected = entries(activity.btime, activity.etime).toString()
        waitUntil("yesterday's entries") { activity.findViewById<TextView>(R.id.tv_nenhao1).text.toString() == expected }
    }

    /** Heat map: the store's areas with their dwell figures and the heat images, paged when there are several. */
    @Test
    fun showsHeatAreasAndImages() {
        val activity = Robolectric.buildActivity(HotAreaActivity::class.java).setup().get()
        waitUntil("the areas and images") { activity.data.isNotEmpty() && activity.img_data.isNotEmpty() }
        assertEquals(listOf("Entrance", "Checkout"), activity.data.map { it.areaName })
        assertEquals(2, activity.img_data.size)
        activity.findViewById<RadioButton>(R.id.rbt_60s).performClick()
        assertEquals(60, activity.type)
    }
}
