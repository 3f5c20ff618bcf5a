/*
 * Drives VideoActivity through Robolectric with a url, a title and an optional remark as intent
 * extras. Every test builds the screen through open, then reads its views. One test checks the
 * player title, the remark and the share sheet. The other checks that the remark view is hidden
 * when no remark is given.
 */
package com.garlario.tools.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.tools.R
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A news video as the article list opens it: played with its title and remark, shared from the bottom sheet. */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(remark: String?): VideoActivity {
        val intent = Intent(app, VideoActivity::class.java).putExtra("url", "http://127.0.0.1/img/news.mp4").putExtra("title", "新店开业")
        // Only the remark differs between the tests. A null remark leaves the extra out entirely
        // rather than putting a null value.
        if (remark != null) intent.putExtra("remark", remark)
        // setup drives the activity through create, start, resume and visible, so the layout is
        // inflated before the tests call findViewById.
        return Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
    }

    @Test
    fun playsTheArticleVideoAndSharesIt() {
        val activity = open("店长讲解")
        val player = activity.findViewById<JCVideoPlayerStandard>(R.id.video)
        assertEquals("新店开业", player.titleTextView.text.toString())
        assertEquals("店长讲解", activity.findViewById<TextView>(R.id.tv_remark).text.toString())
        activity.findViewById<ImageView>(R.id.share).performClick()
        // getLatestDialog returns the last dialog shown, so this is the sheet only because nothing
        // else shows a dialog after the share tap.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // Tapping the first option, ll_1, must close the sheet; the test checks only that it
        // closes, not what gets shared.
        sheet.findViewById<LinearLayout>(R.id.ll_1).performClick()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun hidesTheRemarkWhenTheArticleHasNone() {
        val activity = open(null)
        // GONE rather than INVISIBLE, so the empty remark takes no space in the layout.
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.tv_remark).visibility)
    }
}
