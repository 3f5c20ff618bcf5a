/*
 * Plays a video in the photo-view layout. It hides the image pager, shows the VideoView with media
 * controls, takes the title from the name extra and starts the first entry of the select extra at
 * once.
 */
package com.garlario.tools.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.StatusBarUtil
import com.tuya.smart.activator.ui.body.util.viewutil.VideoView

/** Plays a media-library video: extras `name` (title), `select` (the URL first) and `thumb`. */
class VideoViewActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_photoview

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_centre).text = intent.getStringExtra("name")
        findViewById<View>(R.id.imgs_viewpager).visibility = View.GONE
        val videoView = findViewById<VideoView>(R.id.videoView)
        videoView.visibility = View.VISIBLE
        videoView.setMediaController(MediaController(this))
        // select must be present and hold at least one entry, or this line throws.
        videoView.setVideoURI(Uri.parse(intent.getStringArrayListExtra("select")!![0]))
        videoView.start()
    }

    /**
     * Nothing to load; all setup happens in initView.
     */
    override fun initData() {}
}
