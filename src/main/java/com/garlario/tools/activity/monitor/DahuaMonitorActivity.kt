/*
 * Shows a live stream of one camera channel through the play-component proxy. From that stream the
 * user can talk back, toggle audio, take snapshots, record, switch the stream mode and send
 * pan/zoom commands to a server. initView reads channelName, channelNo and deviceSerial from the
 * launching intent, registers the proxy's listeners and adds a single camera built from those
 * values. It then starts playback in window 0, and the audio, talk, snapshot and record actions
 * work on the proxy's selected window. The stream mode in bateMode, the talk flag and the two
 * recording paths are state shared by the click handlers, and onDestroy cancels tagged HTTP
 * requests and releases the proxy.
 */
package com.garlario.tools.activity.monitor

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.dahua.dhplaycomponent.IMediaPlayListener
import com.android.dahua.dhplaycomponent.IOperationListener
import com.android.dahua.dhplaycomponent.IPTZListener
import com.android.dahua.dhplaycomponent.ITalkListener
import com.android.dahua.dhplaycomponent.PlayManagerProxy
import com.android.dahua.dhplaycomponent.audiotalk.param.LCOpenTalk
import com.android.dahua.dhplaycomponent.audiotalk.param.inner.LCOpenTalkParam
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCamera
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCameraParam
import com.android.dahua.dhplaycomponent.camera.inner.Camera
import com.android.dahua.dhplaycomponent.common.PlayStatusType
import com.android.dahua.dhplaycomponent.common.PtzOperation
import com.android.dahua.dhplaycomponent.common.PtzZoomState
import com.android.dahua.dhplaycomponent.common.TalkResultType
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.FileStorageUtil
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.json.JSONObject

class DahuaMonitorActivity:BaseActivity() {
    /**
     * Holds the snapshot preview popup while it is shown and is null otherwise.
     * hideCapturePicPopupWindow resets it to null, and showCapturePicPopupWindow relies on that to
     * build a fresh popup.
     */
    private var mCapturePicPopupWindow: PopupWindow? = null
    /**
     * Channel number from the intent, defaulting to 0 when the extra is absent. It is sent in PTZ
     * requests and used in both the camera and the talk parameters.
     */
    var channelNo :Int = 0
    /**
     * Toggled only by the intercom button. Its value decides whether the next tap calls openTalk
     * or closeTalk and which icon is shown.
     */
    var talk :Boolean = false
    /**
     * Stream mode handed to the camera parameters. It starts at 1, and the quality button flips it
     * between 1 and 0; see the comment in getLCRTCamera for the value meanings. A change only
     * takes effect once the camera is rebuilt and replayed.
     */
    var bateMode: Int = 1;
    /**
     * Device serial from the intent. It is the deviceId in PTZ requests and serves as both the
     * device id and the encrypt key for the camera and talk parameters.
     */
    var deviceSerial :String = ""
    var channelName :String = ""

    /**
     * The activity's only player proxy, created with the instance. It must be initialised in
     * initView before any other call and is torn down with stopAll then uninit in onDestroy.
     */
    var mPlayManager: PlayManagerProxy = PlayManagerProxy()
    /**
     * Output paths for one recording: index 0 is the .mp4 video and index 1 the .jpg picture.
     * startRecord fills both, and stopRecord reuses them for the media scan and the toast.
     */
    var recordPath = arrayOfNulls<String>(2)

    override fun getLayoutId(): Int {
        return R.layout.activity_dhmonitor
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.status))
        // The !! makes startup throw if channelName or deviceSerial is missing from the intent,
        // while channelNo silently falls back to 0.
        this.channelName = intent.getStringExtra("channelName")!!
        this.channelNo = intent.getIntExtra("channelNo",0)
        this.deviceSerial = intent.getStringExtra("deviceSerial")!!

        val title_right_2 = findViewById<TextView>(R.id.title_right_2)
        title_right_2.visibility = View.VISIBLE
        title_right_2.text = "回放"


        val title_centre = findViewById<TextView>(R.id.title_centre)
        title_centre.text = channelName

        val title_left = findViewById<ImageView>(R.id.title_left)
        title_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        // title_right_2 opens the record list with the device and channel of this stream.
        title_right_2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@DahuaMonitorActivity, RecordListActivity::class.java)
                            .putExtra("device_id", deviceSerial)
                            .putExtra("channel_id", channelNo))
            }

        })

        //初始化播放组件
        mPlayManager.init(this, 1, 1, findViewById<PlayWindow>(R.id.play_window))
        mPlayManager.setOnTalkListener(object : ITalkListener() {
            override fun onTalkResult(winIndex: Int, talkRes: TalkResultType, msg: String?, talkMode: Int) {
                super.onTalkResult(winIndex, talkRes, msg, talkMode)
                if (talkRes == TalkResultType.eTalkSuccess) {

                } else if (talkRes == TalkResultType.eTalkFailed) {

                }
            }
        })
        // The media, PTZ and operation listeners are property objects declared further down.
        // Kotlin initialises them during construction, so they already exist when initView runs.
        mPlayManager.setOnMediaPlayListener(iMediaPlayListener)
        mPlayManager.setOnPTZListener(iptzListener)
        mPlayManager.setOnOperationListener(iOperationListener)

        //添加摄像头
        mPlayManager.addCameras(getCameras())

        //播放视频
        mPlayManager.playSingle(0)


        val lay_intercom = findViewById<LinearLayout>(R.id.lay_intercom)
        lay_intercom.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //对讲
                val selectedWindowIndex = mPlayManager.getSelectedWindowIndex()
                // Talk needs the selected window to be playing. Otherwise the tap is ignored and
                // neither the flag nor the icon changes.
                if (!mPlayManager.isPlaying(selectedWindowIndex)) {
                    return
                }
                // The flag is flipped and the icon swapped in the same branch that opens or closes
                // talk, so each tap alternates between the two calls.
                if (talk) {
                    talk = false
                    closeTalk(selectedWindowIndex)
                    findViewById<ImageView>(R.id.img_intercom).setImageResource(R.drawable.icon_intercom)
                } else {
                    talk = true
                    findViewById<ImageView>(R.id.img_intercom).setImageResource(R.drawable.icon_stop_preview)
                    openTalk(selectedWindowIndex)
                }

            }

        })

        val lay_sound = findViewById<LinearLayout>(R.id.lay_sound)
        lay_sound.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //操作音频
                onClickSound()
            }

        })

        val lay_pic = findViewById<LinearLayout>(R.id.lay_pic)
        lay_pic.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onClickCapture()
            }

        })

        val lay_video = findViewById<LinearLayout>(R.id.lay_video)
        lay_video.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onClickRecord()
            }

        })

        val lay_sd = findViewById<LinearLayout>(R.id.lay_sd)
        lay_sd.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //操作切换播放新码流
                if(bateMode == 1) {
                    bateMode = 0;
                    findViewById<ImageView>(R.id.img_sd).setImageResource(R.drawable.icon_hd)
                } else{
                    bateMode = 1;
                    findViewById<ImageView>(R.id.img_sd).setImageResource(R.drawable.icon_sd)
                }

                //重新添加摄像头
                mPlayManager.removeAllCamera();
                mPlayManager.addCameras(getCameras());
                //播放视频
                mPlayManager.playSingle(0);

            }

        })


        // Pan and zoom go through the server rather than the player proxy. Each of these six
        // buttons posts its own fixed operation string through controlMovePTZ, and nothing here
        // updates the view or the proxy's PTZ state.
        findViewById<ImageView>(R.id.img_big).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                controlMovePTZ("8")
            }

        })
        findViewById<ImageView>(R.id.img_small).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                controlMovePTZ("9")
            }

        })
        findViewById<ImageButton>(R.id.ptz_top_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                controlMovePTZ("0")
            }

        })
        findViewById<ImageButton>(R.id.ptz_bottom_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                controlMovePTZ("1")
            }

        })
        findViewById<ImageButton>(R.id.ptz_left_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                controlMovePTZ("2")
            }

        })
        findViewById<ImageButton>(R.id.ptz_right_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                controlMovePTZ("3")
            }

        })

    }

    /**
     * Posts a JSON body with channelId, deviceId, a fixed duration of 1000 and the operation
     * string to the PTZ endpoint. A reply whose body has returnSuccess false shows its
     * returnErrMsg as a toast, while error callbacks are ignored. Exceptions thrown while building
     * the request are only printed.
     */
    private fun controlMovePTZ(operation:String){
        try {
            val json = JSONObject()
            json.put("channelId",channelNo)
            json.put("deviceId",deviceSerial)
            json.put("duration",1000)
            json.put("operation",operation)

            val url = "https://www.vendor.example/api/security/videoDh/controlMovePTZ"

            // Tagging the request with this activity lets cancelTag in onDestroy drop it if it is
            // still pending when the screen closes.
            OkGo.post<ServerResponse<Any>>(url).tag(this)
                    .upJson(json)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null && !response.body().returnSuccess) {
                                showToast(response.body().returnErrMsg, false)
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>) {
                        }
                    })
        }catch (e: Exception){
            e.printStackTrace()
        }

    }


    /**
     * 录像
     */
    private fun onClickRecord() {
        // Works as a toggle on the selected window. If it is recording, recording stops; otherwise
        // a start is attempted, and the stop icon is set only if the proxy then reports recording.
        if (mPlayManager.isRecording(mPlayManager.getSelectedWindowIndex())) {
            stopRecord()
        } else {
            startRecord()
            if (mPlayManager.isRecording(mPlayManager.getSelectedWindowIndex())) {
                findViewById<ImageView>(R.id.img_video).setImageResource(R.drawable.icon_recodestop)
            }

        }
    }

    /**
     * 开始录像
     */
    private fun startRecord() {
        // Does nothing until the stream in the selected window has been played, so tapping record
        // before video arrives has no effect.
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return
        }
        val winIndex = mPlayManager.getSelectedWindowIndex()
        // Both names come from the current time to the second under DCIM, for example
        // Records/<yyyyMMddHHmmss>.mp4 and Pictures/<yyyyMMddHHmmss>.jpg.
        recordPath[0] = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getPath() + "/Records/" + SimpleDateFormat(
                "yyyyMMddHHmmss").format(Date()) + ".mp4"
        recordPath[1] = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getPath() + "/Pictures/" + SimpleDateFormat(
                "yyyyMMddHHmmss").format(Date()) + ".jpg"
        FileStorageUtil.createFilePath(null, recordPath[0])
        FileStorageUtil.createFilePath(null, recordPath[1])

        // Only a return of 0 from the proxy counts as success. The toast, stop icon and media scan
        // happen only in that case.
        if (mPlayManager.startRecord(winIndex, recordPath, 1) == 0) {
            showToast("开始录像", false)
            findViewById<ImageView>(R.id.img_video).setImageResource(R.drawable.icon_recodestop)
            MediaScannerConnection.scanFile(this, recordPath, null, null)
        }
    }

    /**
     * 停止录像
     */
    protected fun stopRecord() {
        // Uses the recordPath array filled by the last startRecord, so the scan and the toast
        // refer to that recording's files. The icon and toast change only when stopRecord returns
        // 0.
        val winIndex = mPlayManager.getSelectedWindowIndex()
        if (mPlayManager.stopRecord(winIndex) == 0) {
            findViewById<ImageView>(R.id.img_video).setImageResource(R.drawable.icon_record)
            MediaScannerConnection.scanFile(this, recordPath, null, null)
            showToast("录像结束,请到" + recordPath[0] + "查看！", false);
        }
    }

    /**
     * 抓拍
     */
    private fun onClickCapture() {
        // A snapshot needs the stream in the selected window to have been played; otherwise the
        // tap is ignored without a toast.
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return
        }
        val winIndex = mPlayManager.getSelectedWindowIndex()
        val path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getPath() + "/Pictures/" + SimpleDateFormat(
                "yyyyMMddHHmmss").format(Date()) + ".jpg"

        // A return of 0 means the picture was written. It is then announced to the media scanner
        // twice, once through MediaScannerConnection and once through the scan-file broadcast,
        // before the preview popup opens on it.
        if (mPlayManager.snapShot(winIndex, path, true) == 0) {
            showToast("截图成功，请到" + path + "查看", false);
            MediaScannerConnection.scanFile(this, arrayOf(path), null, null)
            //发送广播更新相册
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(File(path))
            intent.data = uri
            sendBroadcast(intent)
            showCapturePicPopupWindow(path)
        } else {
            showToast("截图失败", false);
        }

    }

    /**
     * 隐藏抓拍图片弹窗
     */
    private fun hideCapturePicPopupWindow() {
        // Does nothing when no popup is shown. Clearing the field is what lets the next preview
        // build a new popup.
        if (mCapturePicPopupWindow != null) {
            mCapturePicPopupWindow!!.dismiss()
            mCapturePicPopupWindow = null
        }
    }

    /**
     * 显示抓拍图片
     */
    private fun showCapturePicPopupWindow(picUrl: String) {
        // Any earlier popup is dismissed first, which leaves the field null. The build branch
        // below therefore always runs and sets imageView before the !! at the end.
        hideCapturePicPopupWindow()
        var imageView: ImageView? = null
        if (mCapturePicPopupWindow == null) {
            val layoutInflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rootView = layoutInflater.inflate(R.layout.dialog_capture_pic, null, true) as ViewGroup
            val shutterBtn = rootView.findViewById(R.id.capture_close_ic) as ImageView
            imageView = rootView.findViewById(R.id.capture_img) as ImageView
            // Full-screen, focusable popup shown below realplay_player_area, with outside touches
            // turned off. It closes through its close icon or another dismiss.
            mCapturePicPopupWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true)
            mCapturePicPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
            mCapturePicPopupWindow!!.animationStyle = R.style.popwindowAppearAnim
            mCapturePicPopupWindow!!.isFocusable = true // 设置PopupWindow可获得焦点
            mCapturePicPopupWindow!!.isOutsideTouchable = false // 设置PopupWindow外部区域不可触摸
            mCapturePicPopupWindow!!.showAsDropDown(findViewById<RelativeLayout>(R.id.realplay_player_area))
            // Every way the popup is dismissed ends in hideCapturePicPopupWindow, so the field
            // never keeps a closed popup.
            mCapturePicPopupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    hideCapturePicPopupWindow()
                }
            })

            shutterBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(arg0: View) {
                    hideCapturePicPopupWindow()
                }
            })
        }
        // picUrl is the local file path just written, handed to RealPlayActivity.getLocalBitmap.
        // update then refreshes the popup that is already on screen.
        imageView!!.setImageBitmap(RealPlayActivity.getLocalBitmap(picUrl))
        mCapturePicPopupWindow!!.update()
    }

    /**
     * 操作音频
     */
    private fun onClickSound() {
        // Ignored unless the selected window is playing. If audio is open and closing succeeds,
        // the mute icon is shown. In any other case an open is tried and the sound icon is shown
        // only if it succeeds, so a failed close falls through to an open attempt.
        val winIndex = mPlayManager.getSelectedWindowIndex()
        if (!mPlayManager.isPlaying(winIndex)) {
            return
        }
        if (mPlayManager.isOpenAudio(winIndex) && closeAudio(winIndex)) {
            findViewById<ImageView>(R.id.img_sound).setBackgroundResource(R.drawable.icon_mute)
        } else if (openAudio(winIndex)) {
            findViewById<ImageView>(R.id.img_sound).setBackgroundResource(R.drawable.icon_sound)
        }
    }

    /**
     * 关闭声音
     */
    fun closeAudio(winIndex: Int): Boolean {
        // Maps the proxy's return code to a Boolean: 0 becomes true and any other code false.
        return if (mPlayManager.closeAudio(winIndex) == 0) {
            true
        } else false
    }

    /**
     * 打开声音
     */
    fun openAudio(winIndex: Int): Boolean {
        // Same mapping as closeAudio: only a return of 0 from the proxy gives true.
        return if (mPlayManager.openAudio(winIndex) == 0) {
            true
        } else false
    }

    /**
     * 打开对讲
     */
    private fun openTalk(winIndex: Int) {
        // Checks the selected window rather than winIndex. The intercom handler passes the
        // selected index, so both refer to the same window.
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return
        }

        // Talk reuses the same stored token, channel number and serial as the camera, with the
        // serial again serving as both device id and encrypt key.
        val openTalkParam = LCOpenTalkParam()
        openTalkParam.setDeviceID(deviceSerial)
        openTalkParam.setToken(Common.getParam(this, "lechengtoken"))
        openTalkParam.setEncryptKey(deviceSerial)
        openTalkParam.setChannelID(channelNo)

        val openTalk = LCOpenTalk(openTalkParam)
        mPlayManager.startTalk(winIndex, openTalk)
    }

    /**
     * 关闭对讲
     */
    private fun closeTalk(winIndex: Int) {
        mPlayManager.stopTalk(winIndex)
    }


    /**
     * 播放控制接口实现
     */
    private val iMediaPlayListener = object : IMediaPlayListener() {
        override fun onPlayeStatusCallback(winIndex: Int, statusType: PlayStatusType, code: Int) {
            if (statusType == PlayStatusType.eStreamPlayed || statusType == PlayStatusType.ePlayFirstFrame || statusType == PlayStatusType.eNetworkaAbort
                    || statusType == PlayStatusType.ePlayFailed) {
            }
        }
    }

    /**
     * 操作接口
     */
    private val iOperationListener = object : IOperationListener {

        override fun onControlClick(winIndex: Int, controlType: ControlType) {
            //操作类型，是打开/重连/还原的信息
            when (controlType) {
                ControlType.Control_Open -> {
                }
                ControlType.Control_Reflash -> {
                }
                else -> {
                }
            }
        }

        override fun onPageChange(currentPage: Int, numbers: Int, pageType: Int) {
            //页面改变信息
            if (pageType == 0 && mPlayManager.getPageCellNumber() == 1) {
                mPlayManager.setEZoomEnable(numbers, false)
                mPlayManager.setEZoomEnable(currentPage, true)
            }
        }

        override fun onSplitNumber(orgWndCount: Int, orgCurPage: Int, targetWndCont: Int, targetPage: Int) {
            //分屏信息
        }

        override fun onWindowDBClick(winIndex: Int, wndCount: Int): Boolean {
            //窗口双击事件
            //当前窗口开启了云台功能
            //双击后要暂停云台
            if (mPlayManager.isOpenPTZ(winIndex)) {
                if (mPlayManager.setPTZEnable(winIndex, false) == 0) {
                    mPlayManager.setResumeFlag(winIndex, false)
                }
            }
            //电子放大可操作
            mPlayManager.setEZoomEnable(winIndex, wndCount == 0)
            return false
        }

        override fun onWindowSelected(winIndex: Int) {
            //窗口选择事件
        }

        override fun onSelectWinIndexChange(newWindexIndex: Int, oldWindowIndex: Int) {
            //窗口改变信息
            if (!mPlayManager.hasTalking()) {
                if (mPlayManager.isOpenAudio(oldWindowIndex)) {
                    mPlayManager.closeAudio(oldWindowIndex)
                    mPlayManager.setNeedOpenAudio(oldWindowIndex, true)
                }
                if (mPlayManager.isPlaying(newWindexIndex)) {
                    if (mPlayManager.isNeedOpenAudio(newWindexIndex)) {
                        mPlayManager.openAudio(newWindexIndex)
                    }
                }
            }

        }

        override fun onMoveWindowBegin(winIndex: Int) {
        }

        override fun onMoveWindowEnd(winIndex: Int, x: Float, y: Float): Boolean {
            return false
        }

        override fun onMovingWindow(winIndex: Int, x: Float, y: Float) {
        }
    }

    /**
     * 云台控制
     */
    private val iptzListener = object : IPTZListener() {
        override fun onPTZControl(winIndex: Int, opration: PtzOperation,
                                  result: Boolean, bStart: Boolean) {
        }

        override fun onPTZZooming(winIndex: Int, wndScale: Float, opration: PtzOperation, state: PtzZoomState) {
            //按钮控制结果手势和按钮缩放
        }
    }


    /**
     * Returns a list holding exactly one camera, which is why playback always targets index 0.
     */
    private fun getCameras():List<Camera> {
        val mCameras = ArrayList<Camera>()
        mCameras.add(getLCRTCamera())
        return mCameras
    }


    /**
     * 获取播放摄像头信息
     */
    private fun getLCRTCamera(): Camera {
        // Built fresh on each call, so the current bateMode, stored token, channel and serial are
        // read at that moment; the stream-mode switch depends on this.
        val param = LCRTCameraParam()
        param.setToken(Common.getParam(this, "lechengtoken"))

        //bateMode    int    Y    0：高保真码流，1：缺省码流，2：辅码流，3-5：自定义码流
        param.setBateMode(bateMode)

        param.setChannelID(channelNo)
        param.setDeviceID(deviceSerial)
        // 设备序列号
        param.setEncryptKey(deviceSerial)

        return LCRTCamera(param)
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Pending tagged requests are cancelled first. Then all streams are stopped before uninit
        // releases the proxy, and only after that does the base class finish destruction.
        OkGo.getInstance().cancelTag(this)
        mPlayManager.stopAll()
        mPlayManager.uninit()
        super.onDestroy()
    }
}
