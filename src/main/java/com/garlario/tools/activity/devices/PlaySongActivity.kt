/*
 * Shows the song a separate player is playing and sends playback commands to that player over the
 * default EventBus. The prev, next, play/pause and seek controls each post a MusicData whose type
 * field carries the command. The player's MusicDetailData events come back on the main thread and
 * refresh the title, singer, progress bar, time labels, spinning artwork and currIndex. At start
 * the user's playlists are fetched into dataDialog. The add button opens a dialog over that list,
 * and picking a playlist either moves the current song into it (move mode, from the launch intent)
 * or adds the song to it.
 */
package com.garlario.tools.activity.devices

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.BatchFileDirAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.MusicData
import com.garlario.tools.bean.MusicDetailData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.bean.getOne
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_play_song.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PlaySongActivity : BaseActivity() {

    var currIndex = 0//核心变量，用来在播放列表中传递当前播放的歌曲的index
    /**
     * Local copy of the player's state that decides the artwork rotation and the play/pause icon.
     * It comes from the intent, is flipped by the toggle button and is corrected by each incoming
     * event.
     */
    private var isPlaying = false
    var getMyPL: getMyPL? = null
    /**
     * Song id from the latest MusicDetailData, sent as mid by the dialog requests. It stays 0
     * until the first event arrives.
     */
    var id = 0L
    lateinit var mAnimation: Animation


    private var isSeekBarChanging = false//SeekBar是否正在拖动
    lateinit var format: SimpleDateFormat //进度时间格式

    /**
     * Move mode from the intent. It changes the add icon, lets the dialog open even when no
     * playlists are loaded, and makes a pick send the move request.
     */
    var moveFileFlag = false
    /**
     * Playlist the screen was opened from, sent as opid in the move request. It is 0 when the
     * intent has no such extra.
     */
    var pid = 0
    var datasNew = ArrayList<getOne>()

    override fun getLayoutId(): Int {
        return R.layout.activity_play_song
    }



    override fun initData() {
        loadPlaylists()
        //addMusic
        iv_add.setOnClickListener {
            // In move mode the dialog always opens, possibly with an empty list. Otherwise it
            // opens only once loadPlaylists has filled dataDialog.
            if (moveFileFlag) {
                showDialog()
            } else if (dataDialog.size > 0) {
                showDialog()
            }
        }


        progress_music.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeekBarChanging = true
            }

            // The released thumb position is sent in the type field, e.g. dropping the thumb at
            // 90000 ms posts a MusicData with type 90000.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeekBarChanging = false

                val musicData = MusicData()
                musicData.type = seekBar.progress
                EventBus.getDefault().post(musicData)
            }
        })

        // Button commands use fixed type codes: 1 here, 2 for iv_down and 3 for play/pause.
        iv_up.setOnClickListener {
            val musicData = MusicData()
            musicData.type = 1
            EventBus.getDefault().post(musicData)
        }

        iv_resume.setOnClickListener {
            // The icon and animation flip at once for quick feedback before type 3 is posted. If
            // the player reports a different state, onMessageEvent resets them.
            if (isPlaying) {
                isPlaying = false
                iv1.clearAnimation()
                iv_resume.setImageResource(R.drawable.resume)
            } else {
                isPlaying = true
                iv1.startAnimation(mAnimation)
                iv_resume.setImageResource(R.drawable.playbtn)
            }

            val musicData = MusicData()
            musicData.type = 3
            EventBus.getDefault().post(musicData)
        }

        iv_down.setOnClickListener {
            val musicData = MusicData()
            musicData.type = 2
            EventBus.getDefault().post(musicData)
        }

    }


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.gary))
        // With the formatter in UTC, millisecond values print as elapsed time with no local
        // offset, e.g. 125000 prints as "02:05".
        format = SimpleDateFormat("mm:ss")
        format.timeZone = TimeZone.getTimeZone("UTC")

        // format is set above, so onMessageEvent already has its formatter when events start
        // arriving.
        EventBus.getDefault().register(this)  //EventBus动态注册

        //转动
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat)
        val lir = LinearInterpolator()
        // A linear interpolator keeps the repeating rotation at an even speed with no easing at
        // each cycle.
        mAnimation.interpolator = lir
        title_left.setOnClickListener(View.OnClickListener {
            // The original intent is handed back unchanged.
            setResult(RESULT_OK, intent)
            finish()
        })
        title_left.setColorFilter(Color.parseColor("#999999"))
        rl_top.setBackgroundColor(Color.parseColor("#00000000"))

        // Launch extras supply the source playlist, move mode, song list, start index and whether
        // playback is already running.
        if (intent != null) {
            pid = intent.getIntExtra("pid", 0)
            moveFileFlag = intent.getBooleanExtra("moveFileFlag", false)
            if (moveFileFlag){
                iv_add.setImageResource(R.drawable.icon_move_false)
            }
            datasNew = intent.getSerializableExtra("datas") as ArrayList<getOne>
            currIndex = intent.getIntExtra("currIndex", 0)
            isPlaying = intent.getBooleanExtra("isPlaying", false)
            title_centre.setTextColor(Color.parseColor("#333333"))
            val paint = title_centre.paint
            paint.setFakeBoldText(true)
            if (isPlaying) {
                iv1.startAnimation(mAnimation)
            }
        }
    }

    /**
     * Gives back the launching intent with RESULT_OK, just as the title back arrow does.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, intent)
        super.onBackPressed()
        finish()
    }


    /**
     * Delivered on the main thread because every step writes to views. Each event is a full
     * snapshot of the current song and position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //消息响应方法
    fun onMessageEvent(musicDetailData: MusicDetailData) {

        title_centre.text = musicDetailData.name
        title_centre.textSize = 30f
        tv1.text = musicDetailData.singer


        id = musicDetailData.id


        // The progress is skipped while the user is dragging so the thumb doesn't jump under their
        // finger. The time labels below still update.
        if (!isSeekBarChanging) {
            progress_music.progress = musicDetailData.begin
        }
        progress_music.max = musicDetailData.over

        tv_begin.text = "${format.format(musicDetailData.begin)}" //进度以毫秒为单位，格式化一下
        tv_over.text = "${format.format(musicDetailData.over)}"


        // Animation and icon change only when the reported state differs from isPlaying, so
        // repeated events don't restart the rotation.
        if (isPlaying) {
            if (!musicDetailData.isPlaying) {
                isPlaying = false
                iv1.clearAnimation()
                iv_resume.setImageResource(R.drawable.resume)
            }
        } else {
            if (musicDetailData.isPlaying) {
                isPlaying = true
                iv1.startAnimation(mAnimation)
                iv_resume.setImageResource(R.drawable.playbtn)


            }
        }

        currIndex = musicDetailData.currIndex

    }

    /**
     * Unregistering stops further events from reaching the views of this finished screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        timerMusic.cancel()
        iv1.clearAnimation()
    }

    private fun showDialog() {
        // The window attributes are changed after show(), and the transparent background is set
        // last, so the dialog's own layout gives the only visible frame.
        val alertDialog = AlertDialog.Builder(this).create()
        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_batch_operation, null)

        alertDialog.setView(dialogView, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        if (!isFinishing) {
            alertDialog.show()
        }

        val manager = windowManager
        val screenWidth = manager.defaultDisplay.width
        val dialogWindow = alertDialog.window
        val lp = dialogWindow!!.attributes
        // On a pad the width is a fixed 900 px. Otherwise it is five sixths of the screen, e.g.
        // 1080 px wide gives 1080 - 180 = 900.
        if (CommonUtil.isPad(this)) {
            lp.width = 900 // 宽度
        } else {
            lp.width = screenWidth - screenWidth / 6
        }
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER  //设置我们的位置
        alertDialog.window!!.attributes = lp

        val recyclerViewDialog = dialogView.findViewById<RecyclerView>(R.id.recyclerView_dialog)
        recyclerViewDialog.layoutManager = LinearLayoutManager(this)
        recyclerViewDialog.addItemDecoration(SpaceItemDecorationNew(5))
        // The adapter wraps dataDialog itself, so the checkFlag changes below edit the shared
        // playlist objects.
        val adapter = BatchFileDirAdapter(dataDialog)
        recyclerViewDialog.adapter = adapter
        // Works as a single choice: every flag is cleared, only the picked playlist is marked and
        // stored in getMyPL, and the dialog closes before the request is sent.
        adapter.setOnItemClickListener { adapter, view, position ->

            run {
                for (i in 0 until dataDialog.size) {
                    dataDialog[i].checkFlag = false
                }
                dataDialog[position].checkFlag = true
                getMyPL = dataDialog[position]
                adapter.notifyDataSetChanged()

                alertDialog.dismiss()

                // The move request sends the song id, the target playlist and the source playlist.
                // The other request sends only the song id and the target. Both show a success
                // toast or the server's error message.
                if (moveFileFlag) {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("mid", id)
                        jsonObject.put("pid", getMyPL!!.id)
                        jsonObject.put("opid", pid)

                        OkGo.post<ServerResponse<Any>>("https://www.player.example/api/playList/transfer").tag(this@PlaySongActivity)
                                .upJson(jsonObject)
                                .execute(object : JsonCallback<ServerResponse<Any>>() {
                                    override fun onSuccess(response: Response<ServerResponse<Any>>) {

                                        if (response.body().returnSuccess) {
                                            PhoneInfoUtils.showToast("\u6dfb\u52a0\u6210\u529f", false)

                                        } else {
                                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                        }

                                    }

                                    override fun onError(response: Response<ServerResponse<Any>>) {
                                        // Network or parse failures show the exception message
                                        // rather than a server message.
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                })


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("mid", id)
                        jsonObject.put("pid", getMyPL!!.id)

                        OkGo.post<ServerResponse<Any>>("https://www.player.example/api/playList/collect").tag(this@PlaySongActivity)
                                .upJson(jsonObject)
                                .execute(object : JsonCallback<ServerResponse<Any>>() {
                                    override fun onSuccess(response: Response<ServerResponse<Any>>) {

                                        if (response.body().returnSuccess) {
                                            PhoneInfoUtils.showToast("\u6dfb\u52a0\u6210\u529f", false)

                                        } else {
                                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                        }

                                    }

                                    override fun onError(response: Response<ServerResponse<Any>>) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                })


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

        }
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //把色值全透明
    }


    /**
     * Cancelled in onDestroy.
     */
    var timerMusic = Timer()
    /**
     * Playlist choices shared by loadPlaylists, the add button and showDialog.
     */
    var dataDialog: MutableList<getMyPL> = ArrayList()

    /**
     * Asks for page 0 with a page size of 1000, so every playlist up to that count arrives in one
     * call.
     */
    private fun loadPlaylists() {

        try {
            OkGo.get<ServerResponse<List<getMyPL>>>("https://www.player.example/api/playList/getMyPL?curPage=0&pageSize=1000").tag(this)
                    .execute(object : JsonCallback<ServerResponse<List<getMyPL>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>>) {

                            if (response.body().returnSuccess) {

                                val list = response.body().data
                                // A non-empty list replaces dataDialog. An empty list leaves the
                                // old contents with no message, and a null list shows a toast
                                // instead.
                                if (list != null) {
                                    if (list.size > 0) {
                                        dataDialog.clear()
                                        dataDialog.addAll(list)

                                    }
                                } else {

                                    PhoneInfoUtils.showToast("\u6682\u65e0\u6570\u636e", false)
                                }


                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }

                        }

                        override fun onError(response: Response<ServerResponse<List<getMyPL>>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    })


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
