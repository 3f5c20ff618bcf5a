/*
 * Tests for the program list screen, run with Robolectric against the in-process CloudServer.
 * open() builds the activity and waits for its first data before any test taps a row. Taps go
 * through MediaTestSupport.row(). Each started screen is read back from
 * shadowOf(activity).nextStartedActivity, which hands out started intents one at a time in order.
 * Deletion and paging are checked by polling with waitUntil until the cloud store and the
 * activity's data match what is expected.
 */
package com.garlario.tools.activity.screen

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport
import com.garlario.tools.activity.monitor.MediaTestSupport.row
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProgramManagementActivityTest {

    /**
     * Every test runs between login() here and CloudServer.stop() in tearDown.
     */
    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    /**
     * setup() can return before the programs arrive, so this polls until data has an entry. A test
     * against an empty program store would never meet the condition.
     */
    private fun open(): ProgramManagementActivity {
        val activity = Robolectric.buildActivity(ProgramManagementActivity::class.java).setup().get()
        waitUntil("the programs") { activity.data.isNotEmpty() }
        return activity
    }


    /** A program opens in the editor, its send button opens the publishing rules, "+" opens a new program. */
    @Test
    fun opensEditorRulesAndNewProgram() {
        val activity = open()
        assertEquals("Spring Sale", activity.data[0].name)
        // The row click starts the editor. Reading nextStartedActivity takes that intent off the
        // queue, so the read after the send click sees the rules intent, not the editor again.
        row(activity.window.decorView, 0).performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(ProgramInfoActivity::class.java.name, editor.component!!.className)
        assertEquals("1920*1080横屏", editor.getStringExtra("dpi"))
        // iv_send is looked up inside row 0, so the rules screen is asked for that row's program.
        row(activity.window.decorView, 0).findViewById<View>(R.id.iv_send).performClick()
        val rules = shadowOf(activity).nextStartedActivity
        assertEquals(PublishingRulesActivity::class.java.name, rules.component!!.className)
        // getIntExtra falls back to 0, so 501 shows the program id really travelled in the intent.
        assertEquals(501, rules.getIntExtra("programId", 0))
        activity.findViewById<View>(R.id.iv_map_nearby).performClick()
        assertEquals(NewProgramActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Deleting asks first, then the program is gone from the cloud and from the reloaded list. */
    @Test
    fun deletesAProgram() {
        val activity = open()
        row(activity.window.decorView, 0).findViewById<View>(R.id.iv_delete).performClick()
        MediaTestSupport.confirm()
        // Both stores must be empty: the program is gone from the cloud, and the activity has
        // loaded the list again rather than only dropping the row.
        waitUntil("the program removed and the list reloaded") { CloudServer.store("programs").isEmpty() && activity.data.isEmpty() }
        assertEquals("删除节目成功", ShadowToast.getTextOfLatestToast())
    }

    /** A new program needs a resolution and a name no program has; then the editor opens with name and orientation. */
    @Test
    fun newProgramChecksItsFields() {
        // NewProgramActivity loads nothing when it opens, so it is built directly without open()
        // or a wait.
        val activity = Robolectric.buildActivity(NewProgramActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edt1).setText("Spring Sale")
        // The name is filled but the width is empty, so the save is refused on the width first.
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        assertEquals("请输入分辨率宽度", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.edt_Width).setText("1080")
        // Here width 1080 is less than height 1920. The dpi checked below carries a different
        // suffix from the 1920*1080 one in the first test.
        activity.findViewById<EditText>(R.id.edt_Height).setText("1920")
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        // "Spring Sale" is already a seeded program, and the name check waits on the cloud's
        // answer, so the test polls instead of asserting at once.
        waitUntil("the name refused") { ShadowToast.getTextOfLatestToast() == "节目名称已存在" }
        activity.findViewById<EditText>(R.id.edt1).setText("Summer Sale")
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        // The screen finishes itself once the editor is started, so isFinishing marks the point
        // where the intent can be read.
        waitUntil("the editor") { activity.isFinishing }
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals("Summer Sale", editor.getStringExtra("name"))
        assertEquals("1080*1920竖屏", editor.getStringExtra("dpi"))
        assertTrue(ProgramInfoActivity::class.java.name == editor.component!!.className)
    }

    /** Programs come 20 a page: reaching the end of the list asks for the next page. */
    @Test
    fun pagesPrograms() {
        val seeded = CloudServer.store("programs")[0]
        // Copies the seeded program 24 times, with ids 511 to 534, names "Program 1" to "Program
        // 24" and createTime 1001 to 1024. That makes 25 programs in all.
        for (n in 1..24) CloudServer.store("programs").add(seeded.deepCopy().apply { addProperty("id", 510 + n); addProperty("name", "Program $n"); addProperty("createTime", 1000L + n) })
        val activity = open()
        assertEquals(20, activity.data.size)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(19)
        // scrollToPosition alone binds no rows under Robolectric. Measuring and laying out the
        // list brings position 19, the last of the first page, into view.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // 25 is the 20 of the first page plus the 5 left for the second.
        waitUntil("the second page") { activity.data.size == 25 }
    }
}
