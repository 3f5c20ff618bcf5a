package com.tuya.smart.ipc

import android.Manifest
import android.content.Intent
import android.widget.ListView
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.ipc.camera.ui.R
import com.tuya.smart.ipc.localphotovideo.activity.LocalPhotoOrVideoActivity
import com.tuya.smart.ipc.localphotovideo.utils.AlbumTools
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A camera's local album: its files under a day header; the selected ones are deleted from the folder and the list. */
@RunWith(RobolectricTestRunner::class)
class LocalAlbumTest {
    @Test
    fun albumListsTheFilesAndDeletesTheSelected() {
        startSdk()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dir = AlbumTools.albumDir(app, "cam1").apply { mkdirs() }
        File(dir, "snap.jpg").writeText("jpg")
        File(dir, "clip.mp4").writeText("mp4")
        val activity = Robolectric.buildActivity(LocalPhotoOrVideoActivity::class.java,
            Intent(app, LocalPhotoOrVideoActivity::class.java).putExtra("devId", "cam1")).setup().get()
        idle()
        val list = activity.findViewById<ListView>(R.id.lv_album)
        assertEquals(3, list.adapter.count)
        val snap = (1..2).single { list.adapter.getItem(it) == "snap.jpg" }
        list.performItemClick(null, snap, 0)
        activity.findViewById<android.view.View>(R.id.btn_delete).performClick()
        assertEquals(listOf("clip.mp4"), dir.list()!!.toList())
        assertEquals(listOf("clip.mp4"), (1 until list.adapter.count).map { list.adapter.getItem(it) })
    }
}
