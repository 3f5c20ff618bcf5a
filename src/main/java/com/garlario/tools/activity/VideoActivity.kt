/*
 * Plays a video named in the launching intent in fullscreen landscape and lets the user share its
 * link to WeChat. onCreate reads the url, title and optional remark extras, starts the player and
 * wires the back and share buttons. It then registers with the WeChat API and keeps that handle in
 * api1. The share button opens a bottom dialog whose two rows send the same video message through
 * api1, one to a chat and one to the timeline. onDestroy releases the player.
 */
package com.garlario.tools.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.garlario.tools.R
import com.garlario.tools.utils.StringUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import kotlinx.android.synthetic.main.activity_video.*
import java.util.Timer
import com.lzy.okgo.OkGo

class VideoActivity : RxAppCompatActivity() {
    private var name: String = ""
    private var title: String = ""
    var remark: String? = null
    var timer: Timer = Timer()

    private val APP_ID = "YOUR_WECHAT_APP_ID"
    private var api1: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature and fullscreen flags are set before super.onCreate and
        // setContentView, because window features must be requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)


        // Both extras are force-unwrapped, so a launch without "url" or "title" throws; remark is
        // optional and its label is hidden when absent.
        name = intent.extras!!.getString("url")!!
        title = intent.extras!!.getString("title")!!
        remark = intent.getStringExtra("remark")
        if (remark != null) {
            tv_remark.text = remark
        } else {
            tv_remark.visibility = View.GONE
        }

        // The player gets the url after OkGo.cloudUrl, while the WeChat share below sends name
        // unchanged.
        video.setUp(
            OkGo.cloudUrl(name), 2,
            title
        )

        video.startVideo()

        video.fullscreenButton.visibility = View.GONE
        video.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The player's back button closes the whole activity.
                finish()
            }

        })

        share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                switchPicture()
            }
        })

        // Registration runs last in onCreate, so api1 is assigned before any share click can
        // arrive; the click handlers force-unwrap it.
        regToWx()
    }

    override fun onResume() {
        super.onResume()
        // Landscape is requested again on every resume, not only at creation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onDestroy() {
        super.onDestroy()
        JCVideoPlayer.releaseAllVideos()
    }

    private fun switchPicture() {
        // A new dialog and content view are built on each share tap.
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(
            R.layout.dialog_share, null
        )
        bottomDialog.setContentView(contentView)
        // The layout params are read after setContentView, because a view inflated with a null
        // root has none until it is attached; the width is then set to the screen width in pixels
        // so the sheet spans the screen.
        val layoutParams = contentView.getLayoutParams()
        layoutParams.width = resources.displayMetrics.widthPixels
        contentView.layoutParams = layoutParams
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        bottomDialog.show()

        // ll_1 sends to a single chat (WXSceneSession); ll_2 below builds the same message but
        // posts it to the timeline.
        contentView.findViewById<LinearLayout>(R.id.ll_1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val video = WXVideoObject()
                video.videoUrl = name

                val msg = WXMediaMessage(video)
                msg.title = title
                msg.description = ""
                var thumb = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                val thumbBmp = thumb
                msg.thumbData = StringUtils.bmpToByteArray(thumbBmp, true)

                val req = SendMessageToWX.Req()
                // The transaction is "video" followed by the current milliseconds, e.g. 1234 gives
                // "video1234".
                req.transaction = buildTransaction("video")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession
                api1!!.sendReq(req)

                bottomDialog.dismiss()
            }

        })

        contentView.findViewById<LinearLayout>(R.id.ll_2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val video = WXVideoObject()
                video.videoUrl = name

                val msg = WXMediaMessage(video)
                msg.title = title
                msg.description = ""
                var thumb = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                val thumbBmp = thumb
                msg.thumbData = StringUtils.bmpToByteArray(thumbBmp, true)

                val req = SendMessageToWX.Req()
                req.transaction = buildTransaction("video")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneTimeline
                api1!!.sendReq(req)

                bottomDialog.dismiss()
            }

        })
    }

    /**
     * A null type yields only the millisecond timestamp as a string.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    private fun regToWx() {
        api1 = WXAPIFactory.createWXAPI(this, APP_ID, true)
        api1!!.registerApp(APP_ID)

        // Register again whenever WeChat asks apps to refresh their registration
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                api1!!.registerApp(APP_ID)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }
}
