package com.garlario.tools.activity.sample

import android.view.View
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.waitFor
import com.garlario.tools.settle
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The demo store dashboards: the demo player's songs and the two LED programs sent and approved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SampleDashboardTest {
    @Before
    fun setUp() {
        CloudServer.start()
        // The dashboards drive the demo store's own player, id 31.
        CloudServer.store("musicDevices").add(JsonParser.parseString("{\"id\": 31, \"name\": \"Demo Player\", \"storeId\": 1, \"isOnLine\": 1, \"playlistId\": 801, \"volume\": 30}").asJsonObject)
    }

    @After
    fun tearDown() {
        settle()
        CloudServer.stop()
    }

    private fun published(programId: Int) = CloudServer.store("publishes").any { it.get("planid")?.asInt == programId && it.get("status").asInt == 1 }

    @Test
    fun demoStorePlaysTheNextSongAndSendsAProgram() {
        val screen = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        val song = screen.findViewById<TextView>(R.id.tv_song_name11)
        waitFor("the song") { song.text.toString() == "Sunrise" }
        screen.findViewById<View>(R.id.iv_next).performClick()
        waitFor("the next song") { song.text.toString() == "Open Doors" }
        screen.findViewById<View>(R.id.rel_video1).performClick()
        waitFor("program 5585 approved") { published(5585) }
    }

    @Test
    fun secondDashboardSendsItsOwnPrograms() {
        val screen = Robolectric.buildActivity(SampleActivity1::class.java).setup().get()
        screen.findViewById<View>(R.id.rel_video2).performClick()
        waitFor("program 1266 approved") { published(1266) }
        assertEquals(false, published(1265))
    }
}
