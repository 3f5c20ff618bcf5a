package com.garlario.tools.activity.areamanagement

import android.content.Intent
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.utils.Common
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A scene opened from its list, renamed and saved with its actions. */
@RunWith(RobolectricTestRunner::class)
class EditTasksTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
        Common.setUserParam(app, "departmentId", "101")
        Common.setUserParam(app, "lightingType", "tuya")
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    private fun <T> item(collection: String, id: String, type: Class<T>): T =
        Gson().fromJson(CloudServer.store(collection).single { it.str("id") == id }, type)

    private fun stored(collection: String, id: String) = CloudServer.store(collection).single { it.str("id") == id }

    @Test
    fun aSceneIsRenamedWithItsActions() {
        val room = AreaTree(0, "Sales Floor", "", 5001, 0, 1014, 0, 0, "1012", "1014", 0, 0, 4, 101)
        val intent = Intent(app, AddSceneActivity::class.java).putExtra("areaTree", room)
            .putExtra("data", item("scenes", "3001", sceneItem::class.java))
        val editor = Robolectric.buildActivity(AddSceneActivity::class.java, intent).setup()
        val screen = editor.get()
        waitFor("the scene's actions") { screen.datas.isNotEmpty() }
        renameAndSave(screen, "请输入场景名称", "Morning")
        waitFor("the saved scene") { stored("scenes", "3001").str("name") == "Morning" }
        assertEquals("[{\"code\":\"switch_led\",\"value\":true},{\"code\":\"bright_value\",\"value\":800}]", stored("scenes", "3001").getAsJsonArray("actions")[0].asJsonObject.str("act"))
        editor.destroy()
    }
}
