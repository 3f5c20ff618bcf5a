/*
 * Drives a demo store control screen: background music, lighting presets, an LED program, a
 * background light level and a live camera feed with pan/tilt buttons, plus two looping local
 * videos. initView wires every control, and initData reads the current music state from
 * deviceControl and the cached lighting state from getYs. Each lighting tap stores its choice in a
 * field, posts the whole snapshot with setData1, redraws the selection icons and fires goclick.
 * The fields lightingPower, lightingTempValue, ledProgram and ledLight are the snapshot that
 * setData1 posts. A single timer field is shared by the camera tap, the touch listener and
 * initView to hide the pan/tilt buttons after 10 seconds.
 */
package com.garlario.tools.activity.sample

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.PlayDetail
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.YSData
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.RxUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.google.gson.Gson
import com.hikvision.cloud.sdk.CloudOpenSDK
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener
import com.hikvision.cloud.sdk.core.CloudVideoPlayer
import com.hikvision.cloud.sdk.core.OnCommonCallBack
import com.hikvision.cloud.sdk.core.ptz.PTZAction
import com.hikvision.cloud.sdk.core.ptz.PTZCommand
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.smart.activator.ui.body.util.viewutil.VideoView
import com.videogo.openapi.EZConstants

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

/**
 * Supplies its layout through getLayoutId and does all wiring in initView; initData then loads
 * remote state into the views built there.
 */
class SampleActivity : BaseActivity(){
    /**
     * Built in initView, so setLedlight must not run before it. setLedlight also reads isShowing
     * as a busy flag, letting only one brightness request be pending at a time.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * Index 0 to 3 of the selected brightness button, in the order img_all, img_30, img_70,
     * img_100, as setBright draws it.
     */
    var lightingPower=0
    /**
     * Index 0 to 3 of the selected temperature button, in the order img_2700k, img_4500k,
     * img_5000k, img_6000k, as setTemp draws it.
     */
    var lightingTempValue=0
    /**
     * 0 or 1; setVideo treats any non-zero value like 1, and sendProgram picks between two publish
     * bodies with it.
     */
    var ledProgram=0

    /**
     * Play state used for the iv_resume icon and the volume parameter of the type=0 request;
     * getData overwrites it from the server's play value.
     */
    var resumeFlag=false

    override fun getLayoutId(): Int {
        return R.layout.activity_sample
    }

    /**
     * Runs the one-time wiring; every click handler below only reads or writes the fields and
     * views set up here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener{
            finish()
        }

        // Cancelable, so the user can close the dialog with back, which also clears the busy check
        // in setLedlight.
        loadingDialog = LoadingDialog.Builder(this)
            .setMessage("发送指令...")
            .setCancelable(true)
            .create()


        findViewById<TextView>(R.id.title_centre).text="演示店铺"

        // Previous track: changes the icon and marks the player as playing before the request,
        // then lastmusici refreshes the labels 2 seconds after a successful reply.
        findViewById<ImageView>(R.id.iv_last).setOnClickListener {
            findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.icon_stop)
            resumeFlag = true
            lastmusici()

        }

        findViewById<ImageView>(R.id.iv_next).setOnClickListener {
            findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.playbtn)
            resumeFlag = true
            nextmusic()
        }
        findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Volume is sent only when the thumb is released, not on each progress change, so one
            // drag makes one request.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    findViewById<TextView>(R.id.tv_100).setText(findViewById<SeekBar>(R.id.seekbar).progress.toString() + "%")
                    setVoice(seekBar.progress)
                }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

        })

       findViewById<SeekBar>(R.id.seekbar1).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // ledLight is stored before the request so that a later setData1 posts the new level
            // even if this send is skipped.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {

                    ledLight = seekBar.progress


                    findViewById<TextView>(R.id.tv_101).setText(findViewById<SeekBar>(R.id.seekbar1).progress.toString() + "%")
                    // 控制灯光
                    setLedlight(seekBar.progress)
                }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

        })

        // Flips resumeFlag and its icon, then sends type=0 with volume carrying 1 for play or 0
        // for pause. Example: resumeFlag false becomes true, play is 1, and the query is
        // type=0&volume=1&did=31. Success changes nothing further; only a failed reply or error
        // shows a toast.
        findViewById<ImageView>(R.id.iv_resume).setOnClickListener {
            resumeFlag = !resumeFlag
            if (resumeFlag) {
                findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.playbtn)

            } else {
                findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.resume)

            }
            val play=if(resumeFlag){
                1
            }else{
                0
            }

            try {

                val get = OkGo.get<ServerResponse<Any>>("https://www.demo-shop.example/api/mdevice/deviceControl?type=0&volume=${play}&did=31")
                    .tag(this)
                get.execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>) {

                        if (!response.body().returnSuccess!!) {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }

                    }

                    override fun onError(response: Response<ServerResponse<Any>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        // Brightness presets share one order: set the field first, since setData1 reads it, then
        // post the snapshot, redraw the icons and call goclick. Example: img_70 sets lightingPower
        // 2, posts it with the current temperature, program and ledLight, highlights img_70 and
        // calls goclick(159).
        findViewById<ImageView>(R.id.img_all).setOnClickListener {
            lightingPower=0
            setData1()

            setBright(lightingPower)
            goclick(157)
        }
        findViewById<ImageView>(R.id.img_30).setOnClickListener {
            lightingPower=1
            setData1()
            setBright(lightingPower)
            goclick(158)
        }
        findViewById<ImageView>(R.id.img_70).setOnClickListener {
            lightingPower=2
            setData1()
            setBright(lightingPower)
            goclick(159)
        }
        findViewById<ImageView>(R.id.img_100).setOnClickListener {
            lightingPower=3
            setData1()
            setBright(lightingPower)
            goclick(160)
        }
        // Temperature presets follow the same order as the brightness ones, with lightingTempValue
        // and setTemp in place of lightingPower and setBright.
        findViewById<ImageView>(R.id.img_2700k).setOnClickListener {
            lightingTempValue=0
            setData1()
            setTemp(lightingTempValue)
            goclick(161)
        }
        findViewById<ImageView>(R.id.img_4500k).setOnClickListener {
            lightingTempValue=1
            setData1()
            setTemp(lightingTempValue)
            goclick(162)
        }
        findViewById<ImageView>(R.id.img_5000k).setOnClickListener {
            lightingTempValue=2
            setData1()
            setTemp(lightingTempValue)
            goclick(163)
        }
        findViewById<ImageView>(R.id.img_6000k).setOnClickListener {
            lightingTempValue=3
            setData1()
            setTemp(lightingTempValue)

            goclick(164)
        }

        // Program buttons: rel_video2 picks 1 and rel_video1 picks 0. They redraw the markers and
        // publish, but do not call setData1, so the cached ledProgram changes only when another
        // control posts the snapshot.
        findViewById<RelativeLayout>(R.id.rel_video2).setOnClickListener {
            ledProgram=1
            setVideo(ledProgram)
            sendProgram()

        }
        findViewById<RelativeLayout>(R.id.rel_video1).setOnClickListener {
            ledProgram=0
            setVideo(ledProgram)
            sendProgram()

        }
        findViewById<ImageView>(R.id.v_add).setOnClickListener {
            // setProgress clamps to the bar's range, and the clamped progress is what gets sent,
            // so the sent value matches what the label shows.
            val i=findViewById<SeekBar>(R.id.seekbar).progress+1;
            findViewById<SeekBar>(R.id.seekbar).setProgress(i)

            findViewById<TextView>(R.id.tv_100).setText(findViewById<SeekBar>(R.id.seekbar).progress.toString() + "%")
            setVoice(findViewById<SeekBar>(R.id.seekbar).progress)
        }
        // Example: at progress 0, i is -1, the bar stays at its minimum and that same value is
        // sent again.
        findViewById<ImageView>(R.id.v_cut).setOnClickListener {
            val i=findViewById<SeekBar>(R.id.seekbar).progress-1;
            findViewById<SeekBar>(R.id.seekbar).setProgress(i)
            findViewById<TextView>(R.id.tv_100).setText(findViewById<SeekBar>(R.id.seekbar).progress.toString() + "%")
            setVoice(findViewById<SeekBar>(R.id.seekbar).progress)
        }
        // The level is read back from the bar after setProgress, so ledLight holds the clamped
        // value. If a brightness request is still pending, setLedlight drops this send, but the
        // bar and ledLight have already moved.
        findViewById<ImageView>(R.id.v_add1).setOnClickListener {
            val i=findViewById<SeekBar>(R.id.seekbar1).progress+1;
            findViewById<SeekBar>(R.id.seekbar1).setProgress(i)
            findViewById<TextView>(R.id.tv_101).setText(findViewById<SeekBar>(R.id.seekbar1).progress.toString() + "%")
            ledLight = findViewById<SeekBar>(R.id.seekbar1).progress

            setLedlight(ledLight)
        }
        findViewById<ImageView>(R.id.v_cut1).setOnClickListener {
            val i=findViewById<SeekBar>(R.id.seekbar1).progress-1;
            findViewById<SeekBar>(R.id.seekbar1).setProgress(i)
            findViewById<TextView>(R.id.tv_101).setText(findViewById<SeekBar>(R.id.seekbar1).progress.toString() + "%")
            ledLight = findViewById<SeekBar>(R.id.seekbar1).progress
            setLedlight(ledLight)
        }
        // Ties the camera player to the surface lifetime: playback starts when the surface exists
        // and stops when it is destroyed.
        findViewById<SurfaceView>(R.id.mSurfaceView).holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                startPlay()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                stopPlay()
            }
        })

        // Tapping the video toggles the four pan/tilt buttons. Showing them starts a fresh
        // 10-second hide timer; hiding them cancels the timer and clears the field.
        findViewById<SurfaceView>(R.id.mSurfaceView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (findViewById<View>(R.id.ptz_top_btn).getVisibility() == View.GONE) {
                    findViewById<View>(R.id.ptz_top_btn).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.ptz_bottom_btn).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.ptz_left_btn).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.ptz_right_btn).setVisibility(View.VISIBLE)

                    // The previous timer is cancelled first, so only the latest schedule hides the
                    // buttons.
                    if (timer != null) {
                        timer?.cancel()
                        timer = null
                    }

                    timer = Timer()
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own thread, so the view changes are
                            // posted to the main thread.
                            runOnUiThread(Runnable {

                                findViewById<View>(R.id.ptz_top_btn).setVisibility(View.GONE)
                                findViewById<View>(R.id.ptz_bottom_btn).setVisibility(View.GONE)
                                findViewById<View>(R.id.ptz_left_btn).setVisibility(View.GONE)
                                findViewById<View>(R.id.ptz_right_btn).setVisibility(View.GONE)
                                // Cancelling ends the timer thread, but the field still points at
                                // this Timer, and the touch listener depends on the field being
                                // non-null to reschedule.
                                timer?.cancel()
                            })
                        }

                    }, (10 * 1000).toLong())

                } else {

                    findViewById<View>(R.id.ptz_top_btn).setVisibility(View.GONE)
                    findViewById<View>(R.id.ptz_bottom_btn).setVisibility(View.GONE)
                    findViewById<View>(R.id.ptz_left_btn).setVisibility(View.GONE)
                    findViewById<View>(R.id.ptz_right_btn).setVisibility(View.GONE)

                    if (timer != null) {
                        timer?.cancel()
                        timer = null
                    }
                }
            }
        })


        // Initial schedule: the pan/tilt buttons are hidden 10 seconds after the screen is set up
        // unless a tap or touch reschedules them.
        timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread(Runnable {

                        findViewById<View>(R.id.ptz_top_btn).setVisibility(View.GONE)
                        findViewById<View>(R.id.ptz_bottom_btn).setVisibility(View.GONE)
                        findViewById<View>(R.id.ptz_left_btn).setVisibility(View.GONE)
                        findViewById<View>(R.id.ptz_right_btn).setVisibility(View.GONE)
                        timer?.cancel()
                    })
                }

            }, (10 * 1000).toLong())

        // One listener serves all four buttons and tells them apart by view id.
        findViewById<ImageView>(R.id.ptz_left_btn).setOnTouchListener(cloudTouchListener)
        findViewById<ImageView>(R.id.ptz_top_btn).setOnTouchListener(cloudTouchListener)
        findViewById<ImageView>(R.id.ptz_bottom_btn).setOnTouchListener(cloudTouchListener)
        findViewById<ImageView>(R.id.ptz_right_btn).setOnTouchListener(cloudTouchListener)

        // android.resource URIs that point the two VideoViews at raw resources packaged with the
        // app.
        val uriYC = "android.resource://" + getPackageName() + "/" + R.raw.ycvideo
        val uriYD = "android.resource://" + getPackageName() + "/" + R.raw.ydvideo
        val kcroundrect = findViewById<FrameLayout>(R.id.video_view_container)
        // Clips the child video to the container's outline.
        kcroundrect.setClipToOutline(true)
        val gzroundrect = findViewById<FrameLayout>(R.id.video_view_container1)
        gzroundrect.setClipToOutline(true)

        findViewById<VideoView>(R.id.video_view).setVideoURI(Uri.parse(uriYC))
        findViewById<VideoView>(R.id.video_view1).setVideoURI(Uri.parse(uriYD))

        // Restarting on completion makes each video loop.
        findViewById<VideoView>(R.id.video_view).setOnCompletionListener {
            findViewById<VideoView>(R.id.video_view).start()
        }

        findViewById<VideoView>(R.id.video_view1).setOnCompletionListener {
            findViewById<VideoView>(R.id.video_view1).start()
        }
    }

    /**
     * Both videos are started on every resume, not only the first. The scroll reset waits one
     * second; postDelayed already runs its block on the main thread.
     */
    override fun onResume() {
        super.onResume()

        findViewById<VideoView>(R.id.video_view).start()
        findViewById<VideoView>(R.id.video_view1).start()


        findViewById<NestedScrollView>(R.id.scroll).postDelayed(Runnable {
            runOnUiThread {

                findViewById<NestedScrollView>(R.id.scroll).scrollY=0  // 自动滚到顶部

            }
        },1000)

    }



    /**
     * The two loads run independently, and either may finish first: getData fills the music
     * controls and getData1 fills the lighting controls.
     */
    override fun initData() {
        getData()
        getData1()

    }
    /**
     * Guards the one HD request. setVideoLevel restarts playback, and the restart fires
     * onRealPlaySuccess again, so clearing this flag stops a restart loop.
     */
    var hdflag=true

    /**
     * Background light level, 60 until getData1 or a seekbar change overwrites it.
     */
    var ledLight=60
    /**
     * deviceSerial and channelNo identify the camera for both createPlayer and controlPTZ.
     */
    var deviceSerial="K93345628"
    var channelNo=1
    var mRealPlayer: CloudVideoPlayer? = null
    private var mTalkPlayer: CloudVideoPlayer? = null
    /**
     * Holds the subscription made by setVideoLevel; each call overwrites it.
     */
    private var mPlayerLevelSettingDisposable: Disposable? = null
    /**
     * Time in milliseconds when the unsupported-function toast was last shown; it starts at 0, so
     * the first failure always shows.
     */
    var time: Long = 0
    /**
     * Shared by the camera tap, the initial schedule in initView and the touch listener; each
     * replaces it with a new Timer.
     */
    var timer: Timer? = null

    /**
     * Reads device state with type=4 and copies it into the music controls. Volume goes to the
     * label and bar, play == 1 selects the playing icon, and planJson is parsed as PlayDetail to
     * find the current song by mid.
     */
    fun getData(){
        val get = OkGo.get<ServerResponse<Any>>("https://www.demo-shop.example/api/mdevice/deviceControl?type=4&volume=0&did=31")
            .tag(this)
        get.execute(object : JsonCallback<ServerResponse<Any>>() {
            override fun onSuccess(response: Response<ServerResponse<Any>>) {


                if (response.body().returnSuccess!!) {
                    // Without playMode the reply is ignored and every music control keeps its old
                    // state.
                    if (response.body().playMode == null) return
                    findViewById<TextView>(R.id.tv_100).setText(response.body().volume.toString()+"%")
                    findViewById<SeekBar>(R.id.seekbar).setProgress(response.body().volume)


                    if (response.body().play == 1L) {
                        resumeFlag = true
                        findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.playbtn)
                    } else {
                        resumeFlag = false
                        findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.resume)

                    }
                    response.body().planJson?.let {
                        val mdevicePlayPlanJson =
                            Gson().fromJson(response.body().planJson, PlayDetail::class.java)
                        // When music is an empty string, the song labels keep their previous text.
                        if (response.body().music != "") {
                            val musicsBean: PlayDetail.MusicsBean? =
                                mdevicePlayPlanJson.musics.get(
                                    response.body().mid
                                )
                            // The name is split on "-": "A-B" puts A in the first label and B in
                            // the second. A name with no dash fills only the first label, and
                            // "A-B-C" drops C.
                            val font = musicsBean!!.name.split("-")
                            if (font.size > 0) {
                                findViewById<TextView>(R.id.tv_song_name11).setText(font[0])
                            }
                            if (font.size > 1) {
                                findViewById<TextView>(R.id.tv_song_name22).setText(font[1])
                            }
                        }

                    }



                } else {
                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                }
            }

            override fun onError(response: Response<ServerResponse<Any>>) {
                PhoneInfoUtils.showToast(response.exception.message, false)
            }
        })
    }

    /**
     * Restores the lighting preset, temperature, LED program and background light from the cache.
     * The views and lightingPower, lightingTempValue, ledProgram and ledLight are all updated,
     * and setData1 posts those fields.
     */
    fun getData1(){
        // onError below is empty, so a network failure leaves the lighting fields at their
        // defaults without any message.
        val post =
            OkGo.post<ServerResponse<YSData>>("https://www.demo-shop.example/api/cache/getYs")
                .tag(this)
        post.execute(object :JsonCallback<ServerResponse<YSData>>(){
            override fun onSuccess(response: Response<ServerResponse<YSData>>) {
                if (response.body().returnSuccess!!) {
                    lightingPower = response.body().data.lightingPower
                    lightingTempValue = response.body().data.lightingTempValue
                    ledProgram = response.body().data.ledProgram
                    ledLight = response.body().data.ledLight
                    setBright(response.body().data.lightingPower)
                    setTemp(response.body().data.lightingTempValue)
                    setVideo(response.body().data.ledProgram)
                    // The bar and label are set from the cached level, so they match ledLight.
                    findViewById<SeekBar>(R.id.seekbar1).setProgress(response.body().data.ledLight)
                    findViewById<TextView>(R.id.tv_101).setText(response.body().data.ledLight.toString() + "%")
                }else{
                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                }
            }

            override fun onError(response: Response<ServerResponse<YSData>>) {
            }
        })
    }
    /**
     * Posts the whole snapshot, not just the changed value, so each field must hold its current
     * value before this call. musicVolume is always 0, and the reply and any error are ignored.
     */
    fun setData1(){
        try {
            // JSONObject.put can throw JSONException, which is why the body sits inside the try.
            val json = JSONObject()
            json.put("lightingPower", lightingPower)//亮度
            json.put("lightingTempValue", lightingTempValue)//色温
            json.put("ledProgram", ledProgram)//LED节目
            json.put("ledLight", ledLight)//背景灯
            json.put("musicVolume", 0)//音量
            val post =
                OkGo.post<ServerResponse<Any>>("https://www.demo-shop.example/api/cache/setYs")
                    .tag(this)
            post.upJson(json.toString())
            post.execute(object : JsonCallback<ServerResponse<Any>>() {
                override fun onSuccess(response: Response<ServerResponse<Any>>) {

                }

                override fun onError(response: Response<ServerResponse<Any>>) {
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Sends type=3 with the level, for example setVoice(45) gives type=3&volume=45&did=31. On
     * success getData runs again, so the label, bar and play icon show what the device reports.
     */
    fun setVoice(velue:Int){

        try {
            val get = OkGo.get<ServerResponse<Any>>("https://www.demo-shop.example/api/mdevice/deviceControl?type=3&volume=${velue}&did=31")
                .tag(this)
            get.execute(object : JsonCallback<ServerResponse<Any>>() {
                override fun onSuccess(response: Response<ServerResponse<Any>>) {

                    if (response.body().returnSuccess!!) {
                        getData()
                    } else {
                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                    }
                }

                override fun onError(response: Response<ServerResponse<Any>>) {
                    PhoneInfoUtils.showToast(response.exception.message, false)
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Sends the background light level as a multipart POST and shows the dialog until the reply or
     * error arrives.
     */
    fun setLedlight(velue:Int){
        // A request is still pending, so this value is dropped rather than queued; the caller's
        // bar and ledLight already show it.
        if(loadingDialog.isShowing)return
        loadingDialog.show()
        val post =
            OkGo.post<ServerResponse<Any>>("https://www.demo-shop.example/api/Remote/BatchBrightness")
                .tag(this)
        post.params("macAddress[0]","")
            .params("ids[0]", "79bdab2760d14960ae9158b7ad57f93e")
            .params("value", velue)
            .isMultipart(true)

        post.execute(object :JsonCallback<ServerResponse<Any>>(){
            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                // The dialog is dismissed here and on error, so the next value can be sent.
                response?.let {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }

                }
            }

            override fun onError(response: Response<ServerResponse<Any>>?) {
                 if (loadingDialog.isShowing) loadingDialog.dismiss()
                 response?.let {
                     PhoneInfoUtils.showToast(response.exception.message, false)
                 }
            }
        })
    }
    /**
     * Previous track with type=1. After a successful reply it waits 2000 ms before getData, so the
     * labels are read after the track change.
     */
    fun lastmusici(){
        val get = OkGo.get<ServerResponse<Any>>("https://www.demo-shop.example/api/mdevice/deviceControl?type=1&volume=0&did=31")
            .tag(this)
        get.execute(object : JsonCallback<ServerResponse<Any>>() {
            override fun onSuccess(response: Response<ServerResponse<Any>>) {


                if (response.body().returnSuccess!!) {
                    Handler().postDelayed(Runnable {
                        getData()
                    },2000)

                } else {
                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                }
            }

            override fun onError(response: Response<ServerResponse<Any>>) {
                PhoneInfoUtils.showToast(response.exception.message, false)
            }
        })
    }
    /**
     * Next track with type=2; it sets the icon before the request and refreshes the labels 2000 ms
     * after success, like lastmusici.
     */
    fun nextmusic(){
        try {
            findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.icon_stop)
            val get = OkGo.get<ServerResponse<Any>>("https://www.demo-shop.example/api/mdevice/deviceControl?type=2&volume=0&did=31")
                .tag(this)
            get.execute(object : JsonCallback<ServerResponse<Any>>() {
                override fun onSuccess(response: Response<ServerResponse<Any>>) {


                    if (response.body().returnSuccess!!) {
                        Handler().postDelayed(Runnable {
                            getData()
                        },2000)

                    } else {
                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                    }
                }

                override fun onError(response: Response<ServerResponse<Any>>) {
                    PhoneInfoUtils.showToast(response.exception.message, false)
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Clears all four brightness icons, then highlights the one at index; a value outside 0 to 3
     * leaves none highlighted. Index 0 also resets all four temperature icons to unselected.
     */
    fun setBright(index: Int) {
        findViewById<ImageView>(R.id.img_all).setImageResource(R.drawable.c_all)
        findViewById<ImageView>(R.id.img_30).setImageResource(R.drawable.c_30)
        findViewById<ImageView>(R.id.img_70).setImageResource(R.drawable.c_70)
        findViewById<ImageView>(R.id.img_100).setImageResource(R.drawable.c_100)
        if(index==0){
            findViewById<ImageView>(R.id.img_all).setImageResource(R.drawable.c_alled)
            findViewById<ImageView>(R.id.img_2700k).setImageResource(R.drawable.c_2700k)
            findViewById<ImageView>(R.id.img_4500k).setImageResource(R.drawable.c_4500k)
            findViewById<ImageView>(R.id.img_5000k).setImageResource(R.drawable.c_5000k)
            findViewById<ImageView>(R.id.img_6000k).setImageResource(R.drawable.c_6000k)
        }else if(index==1){
            findViewById<ImageView>(R.id.img_30).setImageResource(R.drawable.c_30ed)
        }else if(index==2){
            findViewById<ImageView>(R.id.img_70).setImageResource(R.drawable.c_70ed)
        }else if(index==3){
            findViewById<ImageView>(R.id.img_100).setImageResource(R.drawable.c_100ed)
        }
    }
    /**
     * Clears all four temperature icons, then highlights the one at index; a value outside 0 to 3
     * leaves none highlighted.
     */
    fun setTemp(index: Int) {
        findViewById<ImageView>(R.id.img_2700k).setImageResource(R.drawable.c_2700k)
        findViewById<ImageView>(R.id.img_4500k).setImageResource(R.drawable.c_4500k)
        findViewById<ImageView>(R.id.img_5000k).setImageResource(R.drawable.c_5000k)
        findViewById<ImageView>(R.id.img_6000k).setImageResource(R.drawable.c_6000k)
        if(index==0){

            findViewById<ImageView>(R.id.img_2700k).setImageResource(R.drawable.c_2700ked)

        }else if(index==1){
            findViewById<ImageView>(R.id.img_4500k).setImageResource(R.drawable.c_4500ked)

        }else if(index==2){
            findViewById<ImageView>(R.id.img_5000k).setImageResource(R.drawable.c_5000ked)
        }else if(index==3){
            findViewById<ImageView>(R.id.img_6000k).setImageResource(R.drawable.c_600ked)
        }
    }
    /**
     * Exactly one of the two markers is visible: index 0 shows img_led2, and any other value shows
     * img_led1.
     */
    fun setVideo(index:Int){
        if(index==0){
            findViewById<ImageView>(R.id.img_led1).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.img_led2).setVisibility(View.VISIBLE)
        }else{
            findViewById<ImageView>(R.id.img_led1).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.img_led2).setVisibility(View.GONE)
        }
    }
    /**
     * Publishes the selected program and, once publishing succeeds, posts a check request for the
     * returned publishId. The check is sent only from the publish success path.
     */
    fun sendProgram(){
        try {
            // Holds the request body text, not an address.
            var url=""
            if(ledProgram==0){
                // The two bodies differ only in programId; playStrategy is itself JSON text stored
                // as a string value inside the outer object.
                url="{\"playStrategy\":\"{\\\"startDate\\\":\\\"2000-01-01\\\",\\\"endDate\\\":\\\"2030-01-01\\\",\\\"startTime\\\":\\\"00:00:00\\\",\\\"endTime\\\":\\\"23:59:59\\\",\\\"week\\\":\\\"1,2,3,4,5,6,7\\\"}\",\"programId\":5585,\"publishBy\":38,\"type\":1,\"terminalIds\":[\"1237\"]}"

            }else{
                url="{\"playStrategy\":\"{\\\"startDate\\\":\\\"2000-01-01\\\",\\\"endDate\\\":\\\"2030-01-01\\\",\\\"startTime\\\":\\\"00:00:00\\\",\\\"endTime\\\":\\\"23:59:59\\\",\\\"week\\\":\\\"1,2,3,4,5,6,7\\\"}\",\"programId\":5588,\"publishBy\":38,\"type\":1,\"terminalIds\":[\"1237\"]}"
            }
            // Parsing can throw JSONException, which the surrounding catch handles.
            val json = JSONObject(url)

            val post =
                OkGo.post<ServerResponse<Any>>("https://www.demo-shop.example/api/program/publish")
                    .tag(this)
            post.upJson(json)
            post.execute(object : JsonCallback<ServerResponse<Any>>() {
                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                    response?.let {
                        if (response.body().returnSuccess!!) {
                            //调取审核接口

                            val publishId = response.body().publishId

                            val json = JSONObject()
                            json.put("publishId", publishId)
                            json.put("status", true)
                            // verifyBy is the stored "userid" parameter read through
                            // Common.getParam.
                            json.put("verifyBy", Common.getParam(this@SampleActivity, "userid"))
                            json.put("verifyNote", "")

                            val post =
                                OkGo.post<ServerResponse<Any>>("https://www.demo-shop.example/api/programCheck/check")
                                    .tag(this)
                            post.upJson(json)
                            post.execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>?) {

                                    response?.let {
                                        if (response.body().returnSuccess!!) {

                                        }
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>?) {
                                    response?.let {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                }
                            })
                        } else {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<Any>>?) {
                    response?.let {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Creates two players for the same camera. Only mRealPlayer gets the surface and is started;
     * mTalkPlayer is kept so stopPlay can stop voice talk on it.
     */
    private fun startPlay() {
        mRealPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo)
        if (mRealPlayer != null) {
            mRealPlayer!!.setSurfaceHolder(findViewById<SurfaceView>(R.id.mSurfaceView).holder)
        }

        mTalkPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo)

        mRealPlayer?.setPlayVerifyCode("")
        mTalkPlayer?.setPlayVerifyCode("")

        mRealPlayer?.startRealPlay()
        // The listener is attached after startRealPlay is called. On success, sound is opened, and
        // on the first success only, the HD level is requested.
        mRealPlayer?.setOnRealPlayListener(object : CloudOpenSDKListener.OnRealPlayListener {
            override fun onRealPlaySuccess() {
                mRealPlayer?.openSound()
                if(hdflag){
                    setVideoLevel(
                        "高清", EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.videoLevel,
                    )
                    hdflag=false
                }

            }

            override fun onRealPlayFailed(
                errorCode: Int,
                moduleCode: String?,
                description: String?,
                sulution: String?
            ) {
                // These two error codes leave playback running; any other failure stops it.
                if (errorCode == 400035 || errorCode == 400036) {
                    // 这两个错误码不停止播放
                } else {
                    stopPlay()
                }
            }

            override fun onVideoSizeChanged(i: Int, i1: Int) {}
            override fun onStopRealPlaySuccess() {}
        })
    }

    /**
     * Called when the surface is destroyed, when a real-play failure stops playback, and before a
     * restart in setVideoLevel. mTalkPlayer is assumed to exist whenever mRealPlayer does, since
     * startPlay creates both.
     */
    private fun stopPlay() {
        if (mRealPlayer != null) {
            mRealPlayer!!.closeSound()
            mRealPlayer!!.stopRealPlay()
            mTalkPlayer!!.stopVoiceTalk()
        }
    }
    /**
     * Pressing a pan/tilt button sends START for its direction, and releasing it sends STOP for
     * the same direction, as does CANCEL. Other events such as MOVE send nothing.
     */
    private val cloudTouchListener = View.OnTouchListener { v, event ->
        var cmd: PTZCommand? = null
        var action: PTZAction? = null

        // An unknown view id leaves cmd null, and any other event leaves action null; either way
        // invokePTZControl returns without sending.
        val key = event.action
        if (key == MotionEvent.ACTION_DOWN) {
            when (v.id) {
                R.id.ptz_left_btn -> cmd = PTZCommand.LEFT
                R.id.ptz_right_btn -> cmd = PTZCommand.RIGHT
                R.id.ptz_top_btn -> cmd = PTZCommand.UP
                R.id.ptz_bottom_btn -> cmd = PTZCommand.DOWN
                else -> {
                }
            }
            action = PTZAction.START
        } else if (key == MotionEvent.ACTION_UP || key == MotionEvent.ACTION_CANCEL) {
            when (v.id) {
                R.id.ptz_left_btn -> cmd = PTZCommand.LEFT
                R.id.ptz_right_btn -> cmd = PTZCommand.RIGHT
                R.id.ptz_top_btn -> cmd = PTZCommand.UP
                R.id.ptz_bottom_btn -> cmd = PTZCommand.DOWN
                else -> {
                }
            }
            action = PTZAction.STOP
        }
        // Each press or release restarts the 10-second hide timer, so the buttons stay visible
        // while in use. This happens only while the timer field is non-null.
        if (key == MotionEvent.ACTION_DOWN || key == MotionEvent.ACTION_UP || key == MotionEvent.ACTION_CANCEL) {
            if (timer != null) {
                timer?.cancel()
                timer = null
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread(Runnable {

                            findViewById<View>(R.id.ptz_top_btn).setVisibility(View.GONE)
                            findViewById<View>(R.id.ptz_bottom_btn).setVisibility(View.GONE)
                            findViewById<View>(R.id.ptz_left_btn).setVisibility(View.GONE)
                            findViewById<View>(R.id.ptz_right_btn).setVisibility(View.GONE)
                            timer?.cancel()
                        })
                    }

                }, (10 * 1000).toLong())

            }
            invokePTZControl(cmd, action)
        }

        // Returning true consumes ACTION_DOWN; without it the view would not receive the matching
        // ACTION_UP or ACTION_CANCEL, and STOP would never be sent.
        true
    }
    /**
     * Sends one pan/tilt command at speed 2 through the cloud SDK, wrapped in an Observable. A
     * success callback emits true, and the observer then disposes its subscription.
     */
    fun invokePTZControl(ptzCommand: PTZCommand?, ptzAction: PTZAction?) {
        if (ptzCommand == null || ptzAction == null) return
        Observable.create<Boolean> { emitter -> //速度
            CloudOpenSDK.getInstance().controlPTZ(
                deviceSerial, channelNo,
                ptzCommand, ptzAction, 2, object : OnCommonCallBack {
                    override fun onSuccess() {
                        emitter.onNext(true)
                    }

                    // Shows at most one toast per 3000 ms. Example: a failure at 10000 ms shows it
                    // and sets time; another at 12000 ms is silent; one at 13500 ms shows again.
                    override fun onFailed(e: Exception) {
                        // 当前设备不支持此功能
                        if (System.currentTimeMillis() - time > 3000) {
                            Toast.makeText(
                                this@SampleActivity,
                                "当前设备不支持此功能",
                                Toast.LENGTH_SHORT
                            ).show()
                            time = System.currentTimeMillis()
                        }
                    }
                }

            )
        }.compose(RxUtils.io2Main())
            .subscribe(object : Observer<Boolean> {
                var disposable: Disposable? = null
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(integer: Boolean) {
                    if (disposable != null) {
                        if (!(disposable!!.isDisposed)) {
                            disposable!!.dispose()
                        }
                    }
                }

                // Reached when controlPTZ throws inside create, since Observable.create routes
                // that throwable to onError. It uses the same 3000 ms throttle as onFailed.
                override fun onError(e: Throwable) {
                    if (System.currentTimeMillis() - time > 3000) {
                        Toast.makeText(
                            this@SampleActivity,
                            "当前设备不支持此功能",
                            Toast.LENGTH_SHORT
                        ).show()
                        time = System.currentTimeMillis()
                    }
                }

                override fun onComplete() {}
            })
    }
    /**
     * Applies a video level on the real player inside an Observable. If the SDK reports success,
     * playback is restarted so the new level takes effect; levelName is used only to build the
     * failure text.
     */
    private fun setVideoLevel(levelName: String, levelVal: Int) {
        mPlayerLevelSettingDisposable =
            Observable.create<Boolean> { emitter ->
                emitter.onNext(
                    mRealPlayer!!.setVideoLevel(
                        levelVal
                    )
                )
                // Completing after the single value ends the stream, so the subscription is
                // finished after one result.
                emitter.onComplete()
            }
                .compose(RxUtils.io2Main())
                .subscribeWith(object : DisposableObserver<Boolean>() {
                    override fun onNext(isSuccess: Boolean) {
                        if (isSuccess) {
                            stopPlay()
                            startPlay()
                        } else {
                            val desc = String.format("设置清晰度(%s)失败", levelName)

                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * Fires a GET to executionById with storeId=1, the given id and type=3; for example
     * goclick(161) sends id=161. The reply and any error are ignored.
     */
    fun goclick(i:Int){
        val unitId = Common.getParam(this, "departmentId")

        val get = OkGo.get<ServerResponse<Any>>("https://www.demo-shop.example/api/app/executionById?storeId=1&id="+i+"&type=3")
            .tag(this)
        get.execute(object : JsonCallback<ServerResponse<Any>>() {
            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
            }

            override fun onError(response: Response<ServerResponse<Any>>?) {

            }
        })
    }
}
