package com.garlario.tools.activity.universe

import android.view.View
import android.widget.EditText
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.latestAlert
import com.garlario.tools.activity.areamanagement.tapChild
import com.garlario.tools.activity.areamanagement.toast
import com.garlario.tools.activity.areamanagement.waitFor
import com.garlario.tools.bean.UniData
import com.garlario.tools.settle
import com.garlario.tools.utils.Common
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scene planet: executions listed, created (name rules), renamed, deleted, and edited with a lighting entry. */
@RunWith(RobolectricTestRunner::class)
class UniverseTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        CloudServer.start()
        Common.setUserParam(app, "departmentId", "101")
    }

    @After
    fun tearDown() {
        settle()
        CloudServer.stop()
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun execution(id: Int) = CloudServer.store("executions").firstOrNull { it.get("id").asInt == id }

    private fun name(text: String) {
        latestAlert().findViewById<EditText>(R.id.edt_content).setText(text)
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
    }

    @Test
    fun planetCreatesRenamesAndDeletes() {
        val screen = Robolectric.buildActivity(UniverseSetActivity::class.java).setup().get()
        waitFor("the executions") { screen.data.size == 1 }
        screen.findViewById<View>(R.id.iv_map_nearby).performClick()
        name("")
        assertEquals("请输入内容", toast())
        name("Closing")
        assertEquals("名称最多不能超过四个字", toast())
        name("晚间模式")
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(EdtUniverseActivity::class.java.name, editor.component!!.className)
        assertEquals("晚间模式 2", (editor.getSerializableExtra("data") as UniData).name + " " + editor.getIntExtra("type", 0))

        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.iv_update)
        name("营业")
        waitFor("the new name") { execution(1201)!!.get("name").asString == "营业" }
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.iv_delete)
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the deletion") { execution(1201) == null }
    }

    @Test
    fun editorSavesAPickedLightingEntry() {
        val set = Robolectric.buildActivity(UniverseSetActivity::class.java).setup().get()
        waitFor("the executions") { set.data.size == 1 }
        set.findViewById<View>(R.id.iv_map_nearby).performClick()
        name("晚间")
        val screen = Robolectric.buildActivity(EdtUniverseActivity::class.java, shadowOf(set).nextStartedActivity).setup().get()
        waitFor("the lighting tab") { screen.supportFragmentManager.fragments.any { it is LightFragment && it.view != null } }
        screen.supportFragmentManager.fragments.first { it is LightFragment }.requireView().findViewById<View>(R.id.iv_add).performClick()

        val picker = Robolectric.buildActivity(OneKeyCActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor("the one-key tasks") { picker.data.isNotEmpty() }
        tapChild(picker.window.decorView, R.id.recyclerView, 0, R.id.shadowView)
        picker.findViewById<View>(R.id.tv_save).performClick()
        waitFor("the entry in the editor") { screen.unidata!!.lighting.size == 1 }

        screen.findViewById<View>(R.id.title_right_2).performClick()
        waitFor("the saved execution") { screen.isFinishing }
        val saved = CloudServer.store("executions").single { it.get("name").asString == "晚间" }
        assertEquals("101 4002", saved.get("storeId").asString + " " + saved.getAsJsonArray("lighting")[0].asJsonObject.get("ruleId").asString)
    }
}
