/*
 * Remote control for one player device. Every button and the volume bar go through control, which
 * sends a GET to the device-control endpoint with a command type, a value in the volume parameter
 * and the device id. initData runs after initView and sends type 4 to read the current state. The
 * reply's play flag sets the play/pause icon, and its music text, when present, sets the song
 * name. The play field keeps the last known state and is what the play/pause button inverts.
 */
package com.garlario.tools.activity.devices

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getDeviceList
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * Control of one music player ("data", the device row): previous, play/pause, next and volume, sent as
 * deviceControl commands (type 0 play flag in volume, 1 previous, 2 next, 3 volume, 4 status).
 */
class PlayControlActivity : BaseActivity() {

    /**
     * Set from the "data" extra in initView, which runs before initData, so it is ready by the
     * first control call.
     */
    lateinit var device: getDeviceList
    /**
     * Starts at 0 until the type 4 reply arrives, so a tap before that reply sends 1.
     */
    var play = 0

    override fun getLayoutId(): Int = R.layout.activity_play_control

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        device = intent.getSerializableExtra("data") as getDeviceList
        findViewById<TextView>(R.id.title_centre).text = device.name
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_last).setOnClickListener { control(1, 0) }
        findViewById<ImageView>(R.id.iv_next).setOnClickListener { control(2, 0) }
        findViewById<ImageView>(R.id.iv_resume).setOnClickListener {
            // Toggle: play 1 sends 0, anything else sends 1. The value travels in the volume
            // parameter and becomes play only if the server accepts it.
            control(0, if (play == 1) 0 else 1)
        }
        findViewById<IndicatorSeekBar>(R.id.seekbar).setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Sent only when the finger lifts, so a drag produces one request with the final
                // progress.
                control(3, seekBar.progress)
            }
        })
    }

    override fun initData() {
        control(4, 0)
    }

    fun control(type: Int, volume: Int) {
        OkGo.get<ServerResponse<Any?>>(Common.deviceControl + "?type=" + type + "&volume=" + volume + "&did=" + device.id).tag(this)
            .execute(object : JsonCallback<ServerResponse<Any?>>() {
                override fun onSuccess(response: Response<ServerResponse<Any?>>) {
                    val body = response.body()
                    if (!body.returnSuccess) {
                        PhoneInfoUtils.showToast(body.returnErrMsg, false)
                        return
                    }
                    // Type 4 takes the server's flag and type 0 keeps the value it sent. Other
                    // types leave play unchanged but still redraw the icon from it.
                    if (type == 4) play = body.play.toInt()
                    if (type == 0) play = volume
                    findViewById<ImageView>(R.id.iv_resume).setImageResource(if (play == 1) R.drawable.playbtn else R.drawable.resume)
                    // The title changes only when the reply carries music text; a null keeps the
                    // previous name.
                    body.music?.let { findViewById<TextView>(R.id.tv_song_name11).text = it }
                }

                override fun onError(response: Response<ServerResponse<Any?>>) {
                    PhoneInfoUtils.showToast(response.exception?.message, false)
                }
            })
    }
}
