/*
 * Plays back recorded video of one camera channel through the Dahua play component. initView reads
 * the playback bundle and fills an LCRecordCameraParam from it and from the stored "lechengtoken"
 * value. It then gives that camera to a PlayManagerProxy bound to the layout's PlayWindow and
 * plays it. onDestroy stops and releases the manager.
 */
package com.garlario.tools.activity.monitor

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.android.dahua.dhplaycomponent.PlayManagerProxy
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRecordCamera
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRecordCameraParam
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.Common
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Plays one Dahua recording picked in RecordListActivity (extra PLAYBACKINFO: device, channel,
 * cloud or device record, start and end in seconds, record id and type).
 */
class PlayBackActivity : BaseActivity() {
    var mPlayManager: PlayManagerProxy = PlayManagerProxy()

    override fun getLayoutId(): Int {
        return R.layout.activity_play_back
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The bundle is required; without it the !! throws before anything is shown.
        val info = intent.getBundleExtra(RecordListActivity.PLAYBACKINFO)!!
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        findViewById<TextView>(R.id.title_centre).text =
            format.format(Date(info.getLong(RecordListActivity.STARTTIME) * 1000))
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        val param = LCRecordCameraParam()
        param.setToken(Common.getParam(this, "lechengtoken"))
        param.setDeviceID(info.getCharSequence(RecordListActivity.DEVICEID).toString())
        param.setChannelID(info.getInt(RecordListActivity.CHANNELID))
        // The device serial doubles as the encrypt key, as for the live stream.
        param.setEncryptKey(info.getCharSequence(RecordListActivity.DEVICEID).toString())
        param.setCloud(info.getBoolean(RecordListActivity.ISCLOUD))
        param.setRecordID(info.getString(RecordListActivity.RECORDID))
        // Begin and end go to the player in seconds, as received; only the title needs ms.
        param.setBeginTime(info.getLong(RecordListActivity.STARTTIME))
        param.setEndTime(info.getLong(RecordListActivity.ENDTIME))
        mPlayManager.init(this, 1, 1, findViewById<PlayWindow>(R.id.playWindow))
        // The list holds a single camera, so index 0 in playSingle is this recording.
        mPlayManager.addCameras(listOf(LCRecordCamera(param)))
        mPlayManager.playSingle(0)
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // The manager is stopped, then uninitialised, before the activity's own teardown runs.
        mPlayManager.stopAll()
        mPlayManager.uninit()
        super.onDestroy()
    }
}
