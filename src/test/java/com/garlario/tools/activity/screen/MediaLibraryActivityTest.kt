package com.garlario.tools.activity.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport
import com.garlario.tools.activity.monitor.MediaTestSupport.confirm
import com.garlario.tools.activity.monitor.MediaTestSupport.row
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import com.garlario.tools.fragment.MediaLibraryFragment
import com.garlario.tools.fragment.MediaVideoLibraryFragment
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import com.wildma.pictureselector.PictureBean
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaLibraryActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    /** The library opened on its picture tab, once the seeded picture is listed: the tab's page. */
    private fun openPictureTab(): View {
        val activity = Robolectric.buildActivity(MediaLibraryActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.first { it is MediaLibraryFragment }.requireView()
        waitUntil("the pictures") { (page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) == 1 }
        return page
    }

    /** On the picture tab, "上传" picks a picture from the phone; it is uploaded in chunks and joins the cloud library. */
    @Test
    fun uploadsAPickedPicture() = uploadAPickedPicture {}

    /** The busy dialog cancelled (back) while a picked picture is made ready: the upload still goes, showing the dialog from the screen's thread. */
    @Test
    fun uploadsAPickedPictureAfterTheBusyDialogIsCancelled() = uploadAPickedPicture { it.loadingDialog.cancel() }

    /** Picks a picture on the picture tab, runs [meanwhile] on the screen, and waits until the picture joins the cloud library. */
    private fun uploadAPickedPicture(meanwhile: (MediaLibraryActivity) -> Unit) {
        val picture = File(app.filesDir, "shelf.png")
        picture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val activity = Robolectric.buildActivity(MediaLibraryActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val before = CloudServer.store("sources").count { it["sourceType"].asInt == 1 }

        activity.findViewById<TextView>(R.id.title_right_2).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("picture_result", PictureBean(picture.path, null, true)))
        meanwhile(activity)
        waitUntil("the uploaded picture") { CloudServer.store("sources").count { it["sourceType"].asInt == 1 } == before + 1 }
    }

    /** A picked picture that can't be read (gone from the phone) uploads nothing, and the screen carries on. */
    @Test
    fun skipsAPickedPictureThatCannotBeRead() {
        val gone = android.net.Uri.fromFile(File(app.filesDir, "gone.png"))
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val activity = Robolectric.buildActivity(MediaLibraryActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val before = CloudServer.store("sources").size

        activity.findViewById<TextView>(R.id.title_right_2).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("picture_result", PictureBean(null, gone, false)))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(before, CloudServer.store("sources").size)
    }

    /** On the picture tab, the pencil renames a picture in the cloud library (an empty name is refused); the bin deletes it after asking. */
    @Test
    fun renamesAndDeletesAPicture() {
        val page = openPictureTab()

        row(page, 0).findViewById<View>(R.id.iv_send).performClick()
        val name = ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.edt_content)
        assertEquals("sale-banner.png", name.text.toString())
        name.setText("")
        confirm()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        name.setText("spring-banner.png")
        confirm()
        waitUntil("the new name") { CloudServer.store("sources").first { it["id"].asInt == 601 }["sourceName"].asString == "spring-banner.png" }
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() == "修改素材名称成功" }

        row(page, 0).findViewById<View>(R.id.iv_delete).performClick()
        confirm()
        waitUntil("the picture gone") { CloudServer.store("sources").none { it["id"].asInt == 601 } }
        waitUntil("the emptied list") { page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 0 }
    }

    /** The video tab lists the cloud videos; the search box narrows them by name and the bin deletes one after asking. */
    @Test
    fun searchesAndDeletesVideos() {
        CloudServer.store("sources").add(com.google.gson.JsonParser.parseString(
            """{"id":603,"sourceName":"intro.mp4","sourcePath":"/source/603/intro.mp4","sourceType":2,"createTime":1}""").asJsonObject)
        val activity = Robolectric.buildActivity(MediaLibraryActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.first { it is MediaVideoLibraryFragment }.requireView()
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        waitUntil("the videos") { (list.adapter?.itemCount ?: 0) == 2 }

        page.findViewById<EditText>(R.id.edt_content).setText("intro")
        page.findViewById<View>(R.id.tv_search).performClick()
        waitUntil("the found video") { list.adapter!!.itemCount == 1 }
        row(page, 0).findViewById<View>(R.id.iv_delete).performClick()
        confirm()
        waitUntil("the video gone") { CloudServer.store("sources").none { it["id"].asInt == 603 } }
        waitUntil("the emptied list") { list.adapter!!.itemCount == 0 }
    }

    /** A picture's thumbnail shows: Glide loads it from where the garlario.cloud setting points. */
    @Test
    fun showsAPicturesThumbnail() {
        val page = openPictureTab()
        val thumbnail = row(page, 0).findViewById<android.widget.ImageView>(R.id.iv1)
        waitUntil("the thumbnail") { thumbnail.drawable != null }
    }
}
