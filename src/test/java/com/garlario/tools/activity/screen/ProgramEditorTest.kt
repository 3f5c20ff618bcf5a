/*
 * Walks a program through its editor, ProgramInfoActivity: adding items from the cloud library
 * (CloudImageActivity) or the phone, deleting, reordering and replacing items, setting a play
 * time, saving to the CloudServer programs store, and going on to PublishingRulesActivity and
 * TerminalScreenActivity. Activities are chained by hand: a tap's started intent is read from the
 * shadow and built, and an activity result is handed back with receiveResult. Several tests open
 * the seeded program 501, "Spring Sale", through the program list, and read what was saved through
 * saved() and savedNames(). Each test signs in first and stops the server afterwards, and sticky
 * EventBus events are also cleared then.
 */
package com.garlario.tools.activity.screen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import com.garlario.tools.bean.publishParmeter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.contrarywind.view.WheelView
import com.garlario.tools.activity.monitor.MediaTestSupport.row
import java.time.Duration
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProgramEditorTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() {
        CloudServer.stop()
        // Sticky events outlive the activity that posted them, so they are cleared here to keep
        // them from reaching the next test's editor.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents()
    }

    /** A new program gets a cloud picture picked in the library, is saved to the cloud and goes on to its publishing rules. */
    @Test
    fun addsCloudPictureSavesAndPublishes() {
        val intent = Intent(app, ProgramInfoActivity::class.java).putExtra("name", "Summer Sale").putExtra("dpi", "1920*1080横屏")
        val editor = Robolectric.buildActivity(ProgramInfoActivity::class.java, intent).setup().get()
        // With no items yet, the save is refused with a toast and nothing is stored.
        editor.findViewById<TextView>(R.id.title_right_2).performClick()
        assertEquals("请添加节目", ShadowToast.getTextOfLatestToast())

        editor.findViewById<View>(R.id.tv_add_media).performClick()
        // Option ll_2 of the add menu opens the cloud library for a result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_2).performClick()
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(CloudImageActivity::class.java.name, pick.intent.component!!.className)

        // Built from the editor's own intent, so the library runs with the extras the editor
        // chose.
        val library = Robolectric.buildActivity(CloudImageActivity::class.java, pick.intent).setup().get()
        waitUntil("the cloud pictures") { library.datas.isNotEmpty() }
        library.findViewById<TextView>(R.id.tv_import_num).performClick()
        assertEquals("请至少选择一个素材", ShadowToast.getTextOfLatestToast())
        val grid = library.findViewById<RecyclerView>(R.id.recyclerView)
        // Laying the grid out creates its view holders, which the tap below needs.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        library.findViewById<TextView>(R.id.tv_import_num).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(library).resultCode)
        // The library's result is handed to the editor by hand, as the platform would do when the
        // library closes.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(library).resultIntent)
        assertEquals("sale-banner.png", editor.datas[0].sourceName)

        // tv_save stores the program, then finishes the editor and opens the publishing rules with
        // the new program's id.
        editor.findViewById<TextView>(R.id.tv_save).performClick()
        waitUntil("the saved program") { CloudServer.store("programs").any { it["name"].asString == "Summer Sale" } }
        val id = CloudServer.store("programs").first { it["name"].asString == "Summer Sale" }["id"].asInt
        // The id is only known once the server has stored the program, so it is read from the
        // store and matched against the intent's extra.
        waitUntil("the publishing rules") { editor.isFinishing }
        val rules = shadowOf(editor).nextStartedActivity
        assertEquals(PublishingRulesActivity::class.java.name, rules.component!!.className)
        assertEquals(id, rules.getIntExtra("programId", 0))
    }

    /** Publishing rules need a weekday; with the days picked, the terminal choice opens with the rules. */
    @Test
    fun publishingRulesNeedAWeekday() {
        val intent = Intent(app, PublishingRulesActivity::class.java)
            .putExtra("programId", 501).putExtra("name", "Spring Sale").putExtra("dpi", "1920*1080横屏")
        val activity = Robolectric.buildActivity(PublishingRulesActivity::class.java, intent).setup().get()
        // The times are written straight into the labels instead of going through the pickers.
        activity.findViewById<TextView>(R.id.tv_begin_time).text = "08:00"
        activity.findViewById<TextView>(R.id.tv_over_time).text = "22:00"
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        // With no weekday ticked, the save is refused and nothing is started.
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast())
        activity.findViewById<CheckBox>(R.id.cb1).isChecked = true
        activity.findViewById<CheckBox>(R.id.cb3).isChecked = true
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TerminalScreenActivity::class.java.name, next.component!!.className)
        val rules = next.getSerializableExtra("data") as publishParmeter
        assertEquals(501L, rules.programId)
        assertEquals(7L, rules.publishBy)
        // Ticking cb1 and cb3 gives the week string "1,3".
        assertEquals("1,3", rules.playStrategy!!.week)
        assertEquals("08:00", rules.playStrategy!!.startTime)
    }

    /** Opens the seeded program "Spring Sale" in the editor, as a tap on its row in the program list does. */
    private fun openSpringSale(): ProgramInfoActivity {
        val list = Robolectric.buildActivity(ProgramManagementActivity::class.java).setup().get()
        waitUntil("the programs") { list.data.isNotEmpty() }
        row(list.window.decorView, 0).performClick()
        // Built from the intent the row tap started, so the editor opens with the extras the list
        // gives it.
        return Robolectric.buildActivity(ProgramInfoActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    /**
     * Throws if program 501 is gone from the store.
     */
    private fun saved() = CloudServer.store("programs").first { it["id"].asInt == 501 }

    /** The item names of the saved program, page by page. */
    private fun savedNames() = saved()["data"].asJsonArray.map { it.asJsonObject["children"].asJsonArray[0].asJsonObject["name"].asString }

    /** A program opened from the list shows its items; the bin removes one and "保存" keeps the rest, as the list then opens it. */
    @Test
    fun deletesAnItemAndSaves() {
        val editor = openSpringSale()
        // The third, empty entry is the add tile, which always stays last.
        assertEquals(listOf("sale-banner.png", "promo.mp4", ""), editor.datas.map { it.sourceName })
        row(editor.window.decorView, 0, R.id.gridView1).findViewById<View>(R.id.iv_delete).performClick()
        // title_right_2 saves without closing the editor.
        editor.findViewById<TextView>(R.id.title_right_2).performClick()
        waitUntil("the saved program") { savedNames() == listOf("promo.mp4") }
        // Reopening through the list proves the deletion was saved and not just shown.
        assertEquals(listOf("promo.mp4", ""), openSpringSale().datas.map { it.sourceName })
    }

    /** Dragging the first item past the second swaps them; saved in that order, the program goes on to its publishing rules. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp")
    fun reordersItemsByDragging() {
        val editor = openSpringSale()
        val grid = editor.findViewById<RecyclerView>(R.id.gridView1)
        val first = grid.findViewHolderForAdapterPosition(0)!!.itemView
        // Every event of the gesture shares this down time, so they read as one touch.
        val down = SystemClock.uptimeMillis()
        // Each event is placed at the first row's height, with its x shifted by dx from the item's
        // centre, and the looper then runs for 100 ms so the drag can follow.
        val touch = { action: Int, dx: Float ->
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, first.width / 2f + dx, first.top + first.height / 2f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Holds the press for a second, long enough for a long press, before moving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Six steps of a quarter width each end 1.5 widths right of the start, past the centre of
        // the second item one width away. The release lands at that same point.
        for (step in 1..6) touch(MotionEvent.ACTION_MOVE, first.width * 0.25f * step)
        touch(MotionEvent.ACTION_UP, first.width * 1.5f)
        assertEquals(listOf("promo.mp4", "sale-banner.png", ""), editor.datas.map { it.sourceName })

        editor.findViewById<TextView>(R.id.tv_save).performClick()
        waitUntil("the saved order") { savedNames() == listOf("promo.mp4", "sale-banner.png") }
        waitUntil("the publishing rules") { editor.isFinishing }
        assertEquals(501, shadowOf(editor).nextStartedActivity.getIntExtra("programId", 0))
    }

    /** "替换素材" swaps all the items for what is picked in the cloud library. */
    @Test
    fun replacesTheItems() {
        val editor = openSpringSale()
        editor.findViewById<View>(R.id.tv_replace_material).performClick()
        // Option ll_1 of the replace menu opens the cloud library.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_1).performClick()
        val pick = shadowOf(editor).nextStartedActivityForResult
        val library = Robolectric.buildActivity(CloudImageActivity::class.java, pick.intent).setup().get()
        waitUntil("the cloud videos") { library.datas.isNotEmpty() }
        row(library.window.decorView, 0).performClick()
        library.findViewById<TextView>(R.id.tv_import_num).performClick()
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(library).resultIntent)
        // Only the picked video and the add tile are left, so the old items were replaced and not
        // added to.
        assertEquals(listOf("promo.mp4", ""), editor.datas.map { it.sourceName })
    }

    /** The play time picked (00:01:15) is added to the items' own times (3 s a picture, the video's 15 s) in the saved duration. */
    @Test
    fun playTimeCountsInTheDuration() {
        val editor = openSpringSale()
        editor.findViewById<View>(R.id.tv_play_time).performClick()
        // Moves the minutes wheel to its second entry, then walks up the view tree to the picker's
        // root, the first parent that holds the submit button.
        var picker: View = editor.window.decorView.findViewById<WheelView>(R.id.min).apply { currentItem = 1 }
        while (picker.findViewById<View>(R.id.submit) == null) picker = picker.parent as View
        picker.findViewById<View>(R.id.submit).performClick()
        editor.findViewById<TextView>(R.id.title_right_2).performClick()
        // The expected 93 s is the 75 s of play time plus the 18 s the items alone save to, as the
        // next test shows (3 s for the picture plus 15 s for the video). The message shows the
        // stored value if the wait fails.
        waitUntil("the saved duration, not ${saved()["duration"]}") { saved()["duration"].asString == "93" }
    }

    /** Saved twice with "保存", which keeps the editor open, the program keeps its duration and the grid its add tile. */
    @Test
    fun savingTwiceKeepsTheDurationAndTheAddTile() {
        val editor = openSpringSale()
        editor.findViewById<TextView>(R.id.title_right_2).performClick()
        waitUntil("the first save") { saved()["duration"].asString == "18" }
        // Zeroing the stored duration makes the second save write it again, so a wrong recount
        // would show.
        saved().addProperty("duration", 0)
        editor.findViewById<TextView>(R.id.title_right_2).performClick()
        waitUntil("the second save") { saved()["duration"].asString != "0" }
        // Saving again must still give the 18 s, and the add tile, marked by pathStr "1", must
        // still be last.
        assertEquals("18", saved()["duration"].asString)
        assertEquals("1", editor.datas.last().pathStr)
    }

    /** A tap on an item previews it; only the add tile opens the media menu. */
    @Test
    fun tapPreviewsAnItem() {
        val editor = openSpringSale()
        // The media menu counts as open only when a showing dialog holds its ll_1 option.
        val menu = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.ll_1) != null } }
        // The second row is the video. Tapping it opens the preview, iv_hen, and not the menu.
        row(editor.window.decorView, 1, R.id.gridView1).performClick()
        assertFalse(menu())
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.iv_hen).visibility)
        row(editor.window.decorView, 2, R.id.gridView1).performClick()
        assertTrue(menu())
    }

    /** A local video uploaded from the editor is picked in the cloud library, which opens as the upload opens it; the pick joins the open editor's items. */
    @Test
    fun addsAnUploadedVideoToTheOpenEditor() {
        val editor = openSpringSale()
        // Opened with the extras the upload uses: videos, the local-video flag and the open
        // editor's item count.
        val intent = Intent(app, CloudImageActivity::class.java).putExtra("sourceType", 2).putExtra("localVideoFlag", true).putExtra("dataSize", 3)
        val library = Robolectric.buildActivity(CloudImageActivity::class.java, intent).setup().get()
        waitUntil("the cloud videos") { library.datas.isNotEmpty() }
        row(library.window.decorView, 0).performClick()
        library.findViewById<TextView>(R.id.tv_import_num).performClick()
        assertEquals(ProgramInfoActivity::class.java.name, shadowOf(library).nextStartedActivity.component!!.className)
        // The open editor gets the pick inserted before its add tile, next to the items it already
        // had.
        assertEquals(listOf("sale-banner.png", "promo.mp4", "promo.mp4", ""), editor.datas.map { it.sourceName })
    }

    /** A phone picture added in the editor is uploaded to the cloud library, which then opens on the pictures to pick it from. */
    @Test
    fun uploadsAPhonePicture() {
        val picture = java.io.File(app.filesDir, "shelf.png")
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val pictures = { CloudServer.store("sources").count { it["sourceType"].asInt == 1 } }
        val before = pictures()
        val intent = Intent(app, ProgramInfoActivity::class.java).putExtra("name", "Summer Sale").putExtra("dpi", "1920*1080横屏")
        val editor = Robolectric.buildActivity(ProgramInfoActivity::class.java, intent).setup().get()
        editor.findViewById<View>(R.id.tv_add_media).performClick()
        // Option ll_4 picks a picture from the phone.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_4).performClick()
        val pick = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("picture_result", com.wildma.pictureselector.PictureBean(picture.path, null, true)))
        waitUntil("the uploaded picture") { pictures() == before + 1 }
        // peek leaves the intent in the queue, so the next line can still take it and check which
        // activity it opens.
        waitUntil("the cloud pictures to pick from") { shadowOf(editor).peekNextStartedActivityForResult()?.intent?.getIntExtra("sourceType", 0) == 1 }
        assertEquals(CloudImageActivity::class.java.name, shadowOf(editor).nextStartedActivityForResult.intent.component!!.className)
    }
}
