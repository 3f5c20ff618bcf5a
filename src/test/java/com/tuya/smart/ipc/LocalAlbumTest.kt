/*
 * Exercises the camera's local album screens under Robolectric. openAlbum creates the album folder
 * for one devId and writes two files into it: a real PNG and a text file named clip.mp4. It then
 * builds and sets up the list activity with that devId as an extra. One test selects snap.png and
 * presses delete, then checks both the folder and the adapter. The other long-presses snap.png,
 * sets up the activity that the long press started, and deletes the file there. It then takes the
 * list activity through a restart and checks that the same ListView no longer lists the file. Each
 * test passes its own devId.
 */
package com.tuya.smart.ipc

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ListView
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.ipc.camera.ui.R
import com.facebook.drawee.view.GenericDraweeView
import com.tuya.smart.ipc.localphotovideo.activity.LocalAlbumContentActivity
import com.tuya.smart.ipc.localphotovideo.activity.LocalPhotoOrVideoActivity
import com.tuya.smart.ipc.localphotovideo.utils.AlbumTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A camera's local album: its files under a day header; the selected ones are deleted from the folder and the list; a file's own page. */
@RunWith(RobolectricTestRunner::class)
class LocalAlbumTest {
    /** A camera's album folder with a picture (snap.png) and a video (clip.mp4), and its list page. */
    private fun openAlbum(devId: String): Pair<File, ActivityController<LocalPhotoOrVideoActivity>> {
        startSdk()
        val app = RuntimeEnvironment.getApplication()
        // Storage write permission is granted on the shadow application before buildActivity, so
        // it already holds when setup() runs the activity's lifecycle.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dir = AlbumTools.albumDir(app, devId).apply { mkdirs() }
        // A real 4x4 ARGB bitmap is compressed to PNG so the content page has an image it can
        // decode; the long-tap test expects a BitmapDrawable from it.
        File(dir, "snap.png").outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // clip.mp4 holds only the text "mp4", not a video; the tests need it only as the file that
        // must survive deletion.
        File(dir, "clip.mp4").writeText("mp4")
        val album = Robolectric.buildActivity(LocalPhotoOrVideoActivity::class.java,
            Intent(app, LocalPhotoOrVideoActivity::class.java).putExtra("devId", devId)).setup()
        idle()
        return dir to album
    }

    @Test
    fun albumListsTheFilesAndDeletesTheSelected() {
        val (dir, album) = openAlbum("cam1")
        val activity = album.get()
        val list = activity.findViewById<ListView>(R.id.lv_album)
        // Two files give three rows. The file rows are searched only at positions 1 and 2, so
        // position 0 is the row above them.
        assertEquals(3, list.adapter.count)
        // single() fails unless snap.png sits at exactly one of positions 1 and 2, so the test
        // works whichever order the album sorts the two files in.
        val snap = (1..2).single { list.adapter.getItem(it) == "snap.png" }
        // The view is null and the id is 0, so the click only hands the position to the list's
        // item click listener.
        list.performItemClick(null, snap, 0)
        activity.findViewById<android.view.View>(R.id.btn_delete).performClick()
        assertEquals(listOf("clip.mp4"), dir.list()!!.toList())
        // Positions are read from 1 again, skipping the row above the files, so only the file rows
        // are compared.
        assertEquals(listOf("clip.mp4"), (1 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    @Test
    fun aLongTapOpensTheFileWhosePageDeletesIt() {
        val (dir, album) = openAlbum("cam2")
        val list = album.get().findViewById<ListView>(R.id.lv_album)
        val snap = (1..2).single { list.adapter.getItem(it) == "snap.png" }
        // The listener is called directly, with a null view, rather than through a real long press
        // on a row.
        list.onItemLongClickListener.onItemLongClick(list, null, snap, 0)
        // nextStartedActivity is the intent the long tap started. Building the content activity
        // from it gives the page the same extras the list sent.
        val page = Robolectric.buildActivity(LocalAlbumContentActivity::class.java, shadowOf(album.get()).nextStartedActivity).setup().get()
        idle()
        assertTrue(page.findViewById<GenericDraweeView>(R.id.iv_album_content).drawable is BitmapDrawable)
        page.findViewById<android.view.View>(R.id.btn_delete).performClick()
        idle()
        assertTrue(page.isFinishing)
        assertEquals(listOf("clip.mp4"), dir.list()!!.toList())
        // This is the lifecycle of returning to the list. list is the ListView taken before the
        // page opened, so its adapter must show the change without a new view.
        album.pause().stop().restart().start().resume()
        idle()
        assertEquals(listOf("clip.mp4"), (1 until list.adapter.count).map { list.adapter.getItem(it) })
    }
}
