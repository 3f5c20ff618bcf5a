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
    fun tearDown() = CloudServer.stop()

    /** A new program gets a cloud picture picked in the library, is saved to the cloud and goes on to its publishing rules. */
    @Test
    fun addsCloudPictureSavesAndPublishes() {
        val intent = Intent(app, ProgramInfoActivity::class.java).putExtra("name", "Summer Sale").putExtra("dpi", "1920*1080横屏")
        val editor = Robolectric.buildActivity(ProgramInfoActivity::class.java, intent).setup().get()
        editor.findViewById<TextView>(R.id.title_right_2).performClick()
        assertEquals("请添加节目", ShadowToast.getTextOfLatestToast())

        editor.findViewById<View>(R.id.tv_add_media).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_2).performClick()
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(CloudImageActivity::class.java.name, pick.intent.component!!.className)

        val library = Robolectric.buildActivity(CloudImageActivity::class.java, pick.intent).setup().get()
        waitUntil("the cloud pictures") { library.datas.isNotEmpty() }
        library.findViewById<TextView>(R.id.tv_import_num).performClick()
        assertEquals("请至少选择一个素材", ShadowToast.getTextOfLatestToast())
        val grid = library.findViewById<RecyclerView>(R.id.recyclerView)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        library.findViewById<TextView>(R.id.tv_import_num).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(library).resultCode)
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(library).resultIntent)
        assertEquals("sale-banner.png", editor.datas[0].sourceName)

        editor.findViewById<TextView>(R.id.tv_save).performClick()
        waitUntil("the saved program") { CloudServer.store("programs").any { it["name"].asString == "Summer Sale" } }
        val id = CloudServer.store("programs").first { it["name"].asString == "Summer Sale" }["id"].asInt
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
        activity.findViewById<TextView>(R.id.tv_begin_time).text = "08:00"
        activity.findViewById<TextView>(R.id.tv_over_time).text = "22:00"
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast())
        activity.findViewById<CheckBox>(R.id.cb1).isChecked = true
        activity.findViewById<CheckBox>(R.id.cb3).isChecked = true
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TerminalScreenActivity::class.java.name, next.component!!.className)
        val rules = next.getSerializableExtra("data") as publishParmeter
        assertEquals(501L, rules.programId)
        assertEquals(7L, rules.publishBy)
        assertEquals("1,3", rules.playStrategy!!.week)
        assertEquals("08:00", rules.playStrategy!!.startTime)
    }
}
