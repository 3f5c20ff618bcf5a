package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Groups of an area: make a group of ticked devices, delete a group. */
@RunWith(RobolectricTestRunner::class)
class GroupTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
        Common.setUserParam(app, "departmentId", "101")
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    @Test
    fun tickedDevicesBecomeANewGroup() {
        val intent = Intent(app, DevicesGroupActivity::class.java)
            .putExtra("roomId", "1014").putExtra("areaId", 0L).putExtra("storeId", 101L)
        val screen = Robolectric.buildActivity(DevicesGroupActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the devices of the area") { (list.adapter?.itemCount ?: 0) > 0 }
        screen.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("请选择设备", toast())

        val row = screen.datas.indexOfFirst { it.deviceStatus == "normal" }
        val saasId = screen.datas[row].deviceSaasId
        tapChild(screen.window.decorView, R.id.recyclerView, row, R.id.iv_check)
        screen.findViewById<View>(R.id.tv_save).performClick()
        val dialog = latestAlert()
        dialog.findViewById<EditText>(R.id.edt_content).setText("Window Lights")
        dialog.findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the new group") { screen.isFinishing }
        val made = CloudServer.store("groups").single { it.str("name") == "Window Lights" }
        assertEquals("1014", made.str("roomId"))
        assertEquals(saasId, made.getAsJsonArray("deviceSaasIds")[0].asString)
    }

    @Test
    fun deletingAGroupRemovesIt() {
        val empty = Robolectric.buildActivity(GroupDivisionActivity::class.java).setup().get()
        assertEquals("暂无店铺", toast())
        empty.finish()

        cacheStores(app)
        val screen = Robolectric.buildActivity(GroupDivisionActivity::class.java).setup().get()
        waitFor("the groups of the store") { screen.datas.any { it.name == "Sales Floor Lights" } }
        val row = screen.datas.indexOfFirst { it.name == "Sales Floor Lights" }
        tapChild(screen.window.decorView, R.id.recyclerView, row, R.id.iv_delete)
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the delete") { CloudServer.store("groups").none { it.str("id") == "2001" } }
        waitFor("the list to drop it") { screen.datas.none { it.name == "Sales Floor Lights" } }
    }
}
