/*
 * Drives a remote music-player screen: once the view exists, it loads a slogan and the device
 * list, keeps the first device's id, and sends play/pause, previous, next and volume requests for
 * that id. After most successful control requests, the full status query getData runs. It syncs
 * the play/pause image, the spinning disc, the tone-arm pose and the track title. A Timer repeats
 * a lighter query every 10 seconds that only refreshes the title. resumeFlag and deviceId are the
 * shared state: click handlers and status callbacks flip resumeFlag, and every request reads
 * deviceId, which stays empty until the device list arrives. Callbacks that update the view check
 * isAdded first, and onDestroy cancels the timer.
 */
package com.garlario.tools.activity.mate.fragment

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.garlario.tools.R
import com.garlario.tools.base.AppA
import com.garlario.tools.bean.PlayDetail
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getBrandLogo
import com.garlario.tools.bean.getDeviceList
import com.garlario.tools.bean.getExecutionList
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.util.ArrayList
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class MusicFragment : Fragment() {

    /**
     * The polling timer is created only in getDeviceList once a device id is known. It is replaced
     * if the list loads again and cancelled in onDestroy.
     */
    var timer: Timer? = null
    var data: MutableList<getExecutionList> = ArrayList()
    var views: MutableList<RelativeLayout> = ArrayList()
    var viewtx: MutableList<TextView> = ArrayList()

    companion object {

        // Builds the fragment with an empty argument Bundle; nothing is passed in, so the device
        // id is resolved later from the server's device list.
        @JvmStatic
        fun newInstance(): MusicFragment {
            val args = Bundle()
            val fragment = MusicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @set:JvmName("setId")
    var deviceId: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_concrolmusic, container, false)
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads start before the listeners are attached. Their callbacks run later, and
        // getDeviceList's success sets deviceId and starts both polling and the first full status
        // query.
        getslogen()
        getDeviceList()
        // Previous and next show music_pasa and set resumeFlag to true before the request is sent.
        // The actual device state then comes from the getData call scheduled after a successful
        // request.
        view.findViewById<ImageView>(R.id.iv_last).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                view.findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.music_pasa)
                resumeFlag = true
                lastmusici()
            }
        })
        view.findViewById<ImageView>(R.id.iv_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                view.findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.music_pasa)
                resumeFlag = true
                nextmusic()
            }
        })
        // Flips resumeFlag. Going from true to false swings bing with anumation4 and stops the
        // cen_music spin; going from false to true clears bing and restarts the spin. The UI
        // changes before the server answers, and no getData follows.
        view.findViewById<ImageView>(R.id.iv_resume).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                resumeFlag = if (resumeFlag) {
                    view.findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.music_resume)
                    anumation4(view.findViewById(R.id.bing))
                    view.findViewById<ImageView>(R.id.cen_music).clearAnimation()
                    false
                } else {
                    view.findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.music_pasa)
                    view.findViewById<ImageView>(R.id.bing).clearAnimation()
                    anumation2(view.findViewById(R.id.cen_music))
                    true
                }
                try {
                    // Example: tapping while resumeFlag is true makes it false, so play is 0 and
                    // the request carries type=0 and volume=0.
                    var play = if (resumeFlag) 1 else 0
                    OkGo.get<ServerResponse<Any?>>("https://www.device-portal.example/api/mdevice/deviceControl?type=0&volume=${play}&did=${deviceId}")
                        .tag(this@MusicFragment)
                        .execute(object : JsonCallback<ServerResponse<Any?>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any?>>) {
                                // The error message is shown only when the fragment is still
                                // attached; the already-flipped icon and animations are not
                                // reverted on failure.
                                if (!isAdded) return
                                if (!response.body().returnSuccess) {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any?>>) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
        // Volume is sent only when the finger lifts, so one drag produces one setVoice request.
        // The label shows the final progress, e.g. 40 becomes "40%".
        var seekbar = view.findViewById<IndicatorSeekBar>(R.id.seekbar)
        seekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                view.findViewById<TextView>(R.id.tx_value).text = "" + seekBar.progress + "%"
                setVoice(seekBar.progress)
            }

            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })
        // Starts the spin right away to match the initial resumeFlag of true, before any server
        // state is known.
        anumation2(view.findViewById(R.id.cen_music))
    }

    /**
     * True while the UI shows the playing state (music_pasa image, cen_music spinning). The click
     * handlers and getData both write it.
     */
    var resumeFlag = true
    /**
     * Spins the image endlessly counterclockwise around its centre at constant speed, restarting
     * each lap. One lap takes 8 to 12 seconds, picked at random per call; e.g. nextInt(5)
     * returning 3 gives 11 000 ms. Only clearAnimation on the same view stops it.
     */
    fun anumation2(imageview: ImageView) {
        val animation = RotateAnimation(
            0f, -359f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        var time = 8 + Random().nextInt(5)
        animation.interpolator = LinearInterpolator()
        animation.fillAfter = false
        animation.duration = 1000L * time
        imageview.startAnimation(animation)
    }

    /**
     * Tilts the image 20 degrees counterclockwise over one second around a pivot at 83% of its
     * width and 78% of its height. fillAfter keeps the tilted pose afterwards, and clearAnimation
     * returns the image to its resting pose.
     */
    fun anumation4(imageview: ImageView) {
        val animation = RotateAnimation(
            0f, -20f, Animation.RELATIVE_TO_SELF, 0.83f,
            Animation.RELATIVE_TO_SELF, 0.78f
        )
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()
        animation.duration = 1000L
        imageview.startAnimation(animation)
    }

    /**
     * Fills tx_slogen from the brand-logo response. Errors are ignored, so the label keeps
     * whatever text the layout gave it.
     */
    fun getslogen() {
        OkGo.get<ServerResponse<getBrandLogo>>("https://www.device-portal.example/api/app/getBrandLogo")
            .tag(context)
            .execute(object : JsonCallback<ServerResponse<getBrandLogo>>() {
                override fun onSuccess(response: Response<ServerResponse<getBrandLogo>>) {
                    if (null == response) return
                    if (!isAdded) return
                    val data = response.body().data
                    requireView().findViewById<TextView>(R.id.tx_slogen).text = data.sloan
                }

                override fun onError(response: Response<ServerResponse<getBrandLogo>>) {
                }
            })
    }

    //获取设备列表
    private fun getDeviceList() {
        try {
            // Asks for up to 1000 devices filtered by the stored departmentId parameter, but only
            // the first entry is ever used.
            OkGo.get<ServerResponse<MutableList<getDeviceList>>>(
                "https://www.device-portal.example/api/mdevice/getDeviceList?sids=" + Common.getParam(
                    activity,
                    "departmentId"
                ) + "&curPage=0&pageSize=1000&name="
            )
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<MutableList<getDeviceList>>>() {
                    override fun onSuccess(response: Response<ServerResponse<MutableList<getDeviceList>>>) {
                        if (!isAdded) return
                        if (response.body().returnSuccess) {
                            var data = response.body().data
                            if (data != null && data.size > 0) {
                                // An empty or null list leaves deviceId unchanged, and no polling
                                // starts.
                                deviceId = data[0].id.toString()
                                // Cancelling the earlier timer keeps two timers from polling at
                                // once when the list loads again.
                                if (timer != null) {
                                    timer!!.cancel()
                                    timer = null
                                }
                                timer = Timer()
                                // The first poll runs after 10 s and then every 10 s. The task
                                // only starts a request; the response is handled in getData1's
                                // callback.
                                timer!!.schedule(object : TimerTask() {
                                    override fun run() {
                                        // Reads deviceId at each run, so a later device change is
                                        // picked up.
                                        getData1(deviceId)
                                    }
                                }, 10000, 10000)
                                // Runs an immediate full status query so the UI matches the device
                                // without waiting for the first poll.
                                getData(deviceId)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<MutableList<getDeviceList>>>) {

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //查询状态
    fun getData(id: String) {
        // Sends the type=4 query and applies the answer to the whole player UI: resumeFlag, disc
        // and tone-arm animations, and title. A response whose playMode is null is ignored
        // entirely, and a failure is silent.
        OkGo.get<ServerResponse<Any?>>("https://www.device-portal.example/api/mdevice/deviceControl?type=4&volume=0&did=" + id)
            .tag(this)
            .execute(object : JsonCallback<ServerResponse<Any?>>() {
                override fun onSuccess(response: Response<ServerResponse<Any?>>) {
                    if (response.body().returnSuccess) {
                        if (response.body().playMode == null) return
                        if (!isAdded) return
                        // Only play equal to 1 counts as playing; any other value, including null,
                        // takes the paused branch. Clearing bing before starting the spin returns
                        // the tone arm to rest.
                        if (response.body().play == 1L) {
                            requireView().findViewById<ImageView>(R.id.iv_resume)
                                .setImageResource(R.drawable.music_pasa)
                            resumeFlag = true
                            requireView().findViewById<ImageView>(R.id.bing).clearAnimation()
                            anumation2(requireView().findViewById(R.id.cen_music))
                        } else {
                            requireView().findViewById<ImageView>(R.id.iv_resume)
                                .setImageResource(R.drawable.music_resume)
                            resumeFlag = false
                            anumation4(requireView().findViewById(R.id.bing))
                            requireView().findViewById<ImageView>(R.id.cen_music).clearAnimation()
                        }
                        // The title is the text before the first '-'. For example, "Song - Artist"
                        // shows "Song " with its trailing space, and a title without '-' is shown
                        // whole.
                        if (response.body().music != "") {
                            requireView().findViewById<TextView>(R.id.name).text =
                                response.body().music.split("-")[0]
                        }
                        if (response.body().planJson != null) {
                            var data =
                                Gson().fromJson(response.body().planJson, PlayDetail::class.java)
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<Any?>>) {
                }
            })
    }

    /**
     * This is the timer's poll. It sends the same type=4 query as getData but only updates the
     * title, leaving resumeFlag and the animations alone. A play/pause just tapped is therefore
     * not overwritten by polling. Unlike getData, it shows a toast on failure.
     */
    fun getData1(id: String) {
        OkGo.get<ServerResponse<Any?>>("https://www.device-portal.example/api/mdevice/deviceControl?type=4&volume=0&did=" + id)
            .tag(this)
            .execute(object : JsonCallback<ServerResponse<Any?>>() {
                override fun onSuccess(response: Response<ServerResponse<Any?>>) {
                    if (response.body().returnSuccess) {
                        if (response.body().playMode == null) return
                        if (!isAdded) return
                        if (response.body().music != "") {
                            requireView().findViewById<TextView>(R.id.name).text =
                                response.body().music.split("-")[0]
                        }
                    } else {
                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                    }
                }

                override fun onError(response: Response<ServerResponse<Any?>>) {
                    PhoneInfoUtils.showToast(response.exception.message, false)
                }
            })
    }

    /**
     * Sends type=1 for the current deviceId. On success, getData runs 2 s later instead of
     * immediately, so the status is read after the device has had that pause.
     */
    fun lastmusici() {
        OkGo.get<ServerResponse<Any?>>("https://www.device-portal.example/api/mdevice/deviceControl?type=1&volume=0&did=" + deviceId)
            .tag(this)
            .execute(object : JsonCallback<ServerResponse<Any?>>() {
                override fun onSuccess(response: Response<ServerResponse<Any?>>) {

                    if (response.body().returnSuccess) {
                        if (!isAdded) return
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                getData(deviceId)
                            }
                        }, 2000L)
                    } else {
                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                    }
                }

                override fun onError(response: Response<ServerResponse<Any?>>) {
                    PhoneInfoUtils.showToast(response.exception.message, false)
                }
            })
    }

    /**
     * Sends type=2 for the current deviceId and follows success with the same 2-second delayed
     * getData. requireView throws if the view is gone, and the surrounding catch stops the request
     * from being sent in that case.
     */
    fun nextmusic() {
        try {
            requireView().findViewById<ImageView>(R.id.iv_resume).setImageResource(R.drawable.music_pasa)
            OkGo.get<ServerResponse<Any?>>("https://www.device-portal.example/api/mdevice/deviceControl?type=2&volume=0&did=" + deviceId)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any?>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any?>>) {

                        if (response.body().returnSuccess) {
                            if (!isAdded) return
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    getData(deviceId)
                                }
                            }, 2000L)
                        } else {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any?>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends type=6 with position placed in the volume parameter. Its success path does not check
     * isAdded itself, but the delayed getData checks it before touching the view.
     */
    fun palymusici(position: Int) {
        OkGo.get<ServerResponse<Any?>>("https://www.device-portal.example/api/mdevice/deviceControl?type=6&volume=${position}&did=" + deviceId)
            .tag(this)
            .execute(object : JsonCallback<ServerResponse<Any?>>() {
                override fun onSuccess(response: Response<ServerResponse<Any?>>) {

                    if (response.body().returnSuccess) {
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                getData(deviceId)
                            }
                        }, 2000L)
                    } else {
                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                    }
                }

                override fun onError(response: Response<ServerResponse<Any?>>) {
                    PhoneInfoUtils.showToast(response.exception.message, false)
                }
            })
    }

    /**
     * Sends the seek bar progress as the volume parameter with type=3, e.g. 40 gives volume=40. On
     * success, getData re-syncs at once, with no 2-second delay.
     */
    fun setVoice(velue: Int) {
        try {
            OkGo.get<ServerResponse<Any?>>("https://www.device-portal.example/api/mdevice/deviceControl?type=3&volume=" + velue + "&did=" + deviceId)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any?>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any?>>) {
                        if (!isAdded) return
                        if (response.body().returnSuccess) {
                            getData(deviceId)
                        } else {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any?>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the text in a centred short toast built from the toast_yuzhou layout, using the AppA
     * instance as context. If building or showing it throws, a plain short toast with the same
     * text is shown instead.
     */
    fun showToast1(text: String) {
        try {
            //显示自定义图形土司
            var mlayout =
                LayoutInflater.from(AppA.getInstances()).inflate(R.layout.toast_yuzhou, null)
            (mlayout.findViewById(R.id.tv_toast) as TextView).text = text
            var toastStart = Toast(AppA.getInstances())
            toastStart.setGravity(Gravity.CENTER, 0, 0)
            toastStart.setDuration(Toast.LENGTH_SHORT)
            toastStart.setView(mlayout)
            toastStart.show()
        } catch (e: Exception) {
            Toast.makeText(AppA.getInstances(), text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Cancelling the timer here stops the 10-second polling. Without it, the Timer thread would
     * keep issuing status requests for a fragment that has been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }
}
