/*
 * Tests LocalVedioActivity, the screen that lists either the phone's videos or the cloud library's
 * videos depending on the sourceType extra, and returns or uploads what is picked. The phone's
 * library is a ContentProvider registered under the media authority, so the screen's MediaStore
 * queries read the given files. Each test signs in through MediaTestSupport first and stops the
 * CloudServer afterwards, then checks both the screen's datas list and the CloudServer sources
 * store the uploads write into. Grids are measured and laid out by hand, because Robolectric does
 * not lay them out, and rows only exist as views once that is done.
 */
package com.garlario.tools.activity.screen

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import com.garlario.tools.bean.source_adapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LocalVedioActivityTest {

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    /** The phone's video library holds [videos], newest first. */
    private fun phoneVideos(videos: List<java.io.File>) =
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", object : android.content.ContentProvider() {
            override fun onCreate() = true
            // Selection and order are ignored, so every query returns all rows in list order. The
            // ten-item pages and their order therefore come from how the screen reads the cursor.
            // Each row is the file's path, name and length followed by two fixed values, matched
            // by position to the projection the screen asks for.
            override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                android.database.MatrixCursor(projection).apply { videos.forEach { addRow(arrayOf<Any>(it.path, it.name, it.length(), 15_000L, 1L)) } }
            override fun getType(uri: android.net.Uri): String? = null
            override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
            override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
        })

    /** The phone's videos show ten at a time; scrolling to the end brings the rest. */
    @Test
    fun listsPhoneVideosTenAPage() {
        val app = RuntimeEnvironment.getApplication()
        // Twelve files give one full page of ten and a second page of two.
        phoneVideos((1..12).map { java.io.File(app.filesDir, "clip$it.mp4").apply { writeBytes(ByteArray(100)) } })
        val intent = Intent(app, LocalVedioActivity::class.java).putExtra("sourceType", 3).putExtra("dataSize", 0)
        val activity = Robolectric.buildActivity(LocalVedioActivity::class.java, intent).setup().get()
        waitUntil("the first page") { activity.datas.size == 10 }
        assertEquals("clip10.mp4", activity.datas.last().sourceName)
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Each poll scrolls to the last row and lays the grid out again, so the screen's
        // end-of-list handling can fetch the next page once the first has arrived.
        waitUntil("the second page") {
            grid.scrollToPosition(grid.adapter!!.itemCount - 1)
            grid.measure(0, 0)
            grid.layout(0, 0, 1080, 1920)
            activity.datas.size == 12
        }
        assertEquals(listOf("clip11.mp4", "clip12.mp4"), activity.datas.drop(10).map { it.sourceName })
    }

    /** Picking cloud videos for a program: nothing picked is refused; a picked video goes back to the editor. */
    @Test
    fun returnsPickedCloudVideos() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LocalVedioActivity::class.java)
            .putExtra("sourceType", 2).putExtra("dataSize", 0)
        val activity = Robolectric.buildActivity(LocalVedioActivity::class.java, intent).setup().get()
        waitUntil("the cloud videos") { activity.datas.isNotEmpty() }
        activity.findViewById<TextView>(R.id.tv_import_num).performClick()
        // Importing with nothing picked only shows the refusal toast.
        assertEquals("请至少选择一个素材", ShadowToast.getTextOfLatestToast())

        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // A tap on the first row picks it. Importing then finishes with RESULT_OK and returns the
        // picks under "datas".
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<TextView>(R.id.tv_import_num).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableArrayListExtra<source_adapter>("datas")!!
        assertEquals(listOf("promo.mp4"), picked.map { it.sourceName })
        // The picked video comes back with its seeded path as videoInitUrl.
        assertEquals("/source/602/promo.mp4", picked[0].videoInitUrl)
    }

    /** Two phone videos are uploaded in 2 MiB chunks, one after the other, each stored whole under its own name and listed in the cloud videos. */
    @Test
    fun uploadsTwoLocalVideosInChunks() {
        val app = RuntimeEnvironment.getApplication()
        // 2,500,000 bytes is over one 2 MiB chunk (2,097,152 bytes), so it goes as a full chunk
        // plus 402,848 bytes. The byte pattern makes the chunks' contents differ. door.mp4, at
        // 1000 bytes, fits in one chunk.
        val shelf = java.io.File(app.filesDir, "shelf.mp4").apply { writeBytes(ByteArray(2_500_000) { (it % 251).toByte() }) }
        val door = java.io.File(app.filesDir, "door.mp4").apply { writeBytes(ByteArray(1000) { 7 }) }
        phoneVideos(listOf(shelf, door))
        val intent = Intent(app, LocalVedioActivity::class.java).putExtra("sourceType", 3).putExtra("dataSize", 0)
        val activity = Robolectric.buildActivity(LocalVedioActivity::class.java, intent).setup().get()
        waitUntil("the phone's videos") { activity.datas.size == 2 }
        MediaTestSupport.row(activity.window.decorView, 0).performClick()
        MediaTestSupport.row(activity.window.decorView, 1).performClick()
        activity.findViewById<TextView>(R.id.tv_import_num).performClick()
        // The screen finishing is taken as both uploads having ended.
        waitUntil("the uploaded videos") { activity.isFinishing }
        val uploaded = CloudServer.store("sources").takeLast(2)
        assertEquals(listOf("shelf.mp4", "door.mp4"), uploaded.map { it["sourceName"].asString })
        // Each stored size is the whole file, so no chunk was lost or doubled in the total.
        assertEquals(listOf("2500000", "1000"), uploaded.map { it["sourceSize"].asString })
        assertEquals(2, uploaded[0]["sourceType"].asInt)
        assertEquals("上传文件成功", ShadowToast.getTextOfLatestToast())
        // The intent the screen started after uploading is built here to check that the new videos
        // are listed.
        val list = Robolectric.buildActivity(CloudImageActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitUntil("the cloud videos") { list.datas.map { it.sourceName }.containsAll(listOf("shelf.mp4", "door.mp4")) }
    }
}
