/*
 * Lists the songs of a category or of one of the user's playlists, and plays them itself with a
 * MediaPlayer. getSongs loads the list by pid on every resume. Tapping a row registers this screen
 * on EventBus, starts that song and opens PlaySongActivity. That page's MusicData commands arrive
 * in onMessageEvent, and postState answers with MusicDetailData, reposting itself each second
 * through ticker while the player runs. play, onMessageEvent and postState share currIndex and
 * prepared; pause and seek wait until the prepared callback has run.
 */
package com.garlario.tools.activity.devices

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.SongListAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.MusicData
import com.garlario.tools.bean.MusicDetailData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.bean.getOne
import com.garlario.tools.bean.smart
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Songs of a library category ("data", a smart tile) or of one of my playlists ("dataPL"). A row opens
 * the now-playing page; the batch icon opens BatchOperationActivity (collect, or move out of my playlist;
 * with "taskFlag" the picked songs go back to the task being edited).
 * A tapped song plays here: the now-playing page sends MusicData and gets MusicDetailData on each change
 * and each second while it plays.
 */
class SongListActivity : BaseActivity() {

    /**
     * Category pid or playlist id. It keys the song query and is passed on to the now-playing and
     * batch pages.
     */
    var pid = 0L
    var taskFlag = false
    /** Songs of my own playlist are moved between playlists; library songs are collected. */
    var moveFileFlag = false
    /**
     * The adapter holds this same list, so getSongs edits it in place and only notifies the
     * adapter.
     */
    var datas: MutableList<getOne> = ArrayList()
    lateinit var adapter: SongListAdapter
    /**
     * Lives as long as the activity and is released in onDestroy; each play call resets and reuses
     * it.
     */
    val player = MediaPlayer()
    var currIndex = 0
    /**
     * False from play until the prepared callback. While false, position and duration are reported
     * as 0, and pause and seek commands are dropped.
     */
    var prepared = false
    private val ticker = Handler(Looper.getMainLooper())
    /**
     * Each run posts the state, and postState reposts this runnable while playing, giving one
     * update per second.
     */
    private val tick = Runnable { postState() }

    override fun getLayoutId(): Int = R.layout.activity_song_list

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        taskFlag = intent.getBooleanExtra("taskFlag", false)
        // A playlist extra wins. Without it the "data" extra must be present, because the non-null
        // cast in the else branch throws on null.
        val pl = intent.getSerializableExtra("dataPL") as getMyPL?
        if (pl != null) {
            pid = pl.id
            moveFileFlag = true
            findViewById<TextView>(R.id.title_centre).text = pl.name
        } else {
            val category = intent.getSerializableExtra("data") as smart
            pid = category.pid
            findViewById<TextView>(R.id.title_centre).text = category.tv
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        adapter = SongListAdapter(datas, false)
        recyclerView.adapter = adapter
        // Playback starts as soon as preparation ends, and the page is told at once instead of
        // waiting for a tick.
        player.setOnPreparedListener { prepared = true; it.start(); postState() }
        // When a song completes, the player is no longer playing, so this post reports isPlaying
        // false and schedules no further tick.
        player.setOnCompletionListener { postState() }
        adapter.setOnItemClickListener { _, _, position ->
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            play(position)
            startActivity(Intent(this, PlaySongActivity::class.java)
                .putExtra("pid", pid.toInt())
                .putExtra("moveFileFlag", moveFileFlag)
                .putExtra("datas", ArrayList(datas))
                .putExtra("currIndex", position)
                .putExtra("isPlaying", false))
        }
        findViewById<ImageView>(R.id.iv_batch).setOnClickListener {
            if (datas.isEmpty()) {
                showToast("暂无歌曲", false)
            } else {
                startActivity(Intent(this, BatchOperationActivity::class.java)
                    .putExtra("pid", pid).putExtra("flag", taskFlag).putExtra("moveFileFlag", moveFileFlag))
            }
        }
    }

    override fun initData() {}

    fun play(index: Int) {
        // Wraps in both directions: with 10 songs, index -1 gives 9 and index 10 gives 0. Requires
        // a non-empty list.
        currIndex = (index + datas.size) % datas.size
        prepared = false
        // reset returns the player to idle, so a new source can be set even while another song
        // plays or prepares.
        player.reset()
        try {
            // The song path is appended to Common.imageUrl and passed through OkGo.cloudUrl before
            // the player gets it.
            player.setDataSource(OkGo.cloudUrl(Common.imageUrl + datas[currIndex].path))
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            PhoneInfoUtils.showToast(e.message, false)
        }
    }

    /** 1 previous, 2 next, 3 play/pause, else a position to seek to (ms). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(musicData: MusicData) {
        when {
            // Previous and next work before preparation, since each starts a new preparation
            // anyway.
            musicData.type == 1 -> play(currIndex - 1)
            musicData.type == 2 -> play(currIndex + 1)
            // Placed after the 1 and 2 branches, this stops only pause and seek while the song is
            // still preparing.
            !prepared -> return
            // Type 3 toggles playback. Any other value, including 0 (the start), is a position in
            // ms, so positions of 1 to 3 ms can't be requested.
            musicData.type == 3 -> if (player.isPlaying) player.pause() else player.start()
            else -> player.seekTo(musicData.type)
        }
        // Reports right after every handled command; a dropped command returned before this line.
        postState()
    }

    private fun postState() {
        // Cancelling first means a direct call and a pending tick can never run as two loops.
        ticker.removeCallbacks(tick)
        // Nothing is posted while the index lies outside the list, for example before any song has
        // loaded.
        val song = datas.getOrNull(currIndex) ?: return
        EventBus.getDefault().post(MusicDetailData().apply {
            name = song.name
            singer = song.singer
            id = song.id
            // Position and duration are read only once prepared; until then both are sent as 0.
            begin = if (prepared) player.currentPosition else 0
            over = if (prepared) player.duration else 0
            isPlaying = player.isPlaying
            currIndex = this@SongListActivity.currIndex
        })
        // Only a playing player schedules the next tick. A pause or a completion ends the loop
        // until postState is called again.
        if (player.isPlaying) ticker.postDelayed(tick, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The events, the ticker and the player are all stopped here, so no later tick or command
        // reaches the released player.
        EventBus.getDefault().unregister(this)
        ticker.removeCallbacks(tick)
        player.release()
    }

    /** Reloads on every resume, so songs moved away in the batch page are gone on return. */
    override fun onResume() {
        super.onResume()
        getSongs()
    }

    fun getSongs() {
        // One request for up to 1000 songs from page 0, with an empty name filter.
        OkGo.get<ServerResponse<List<getOne>>>(Common.getOne + "?curPage=0&pageSize=1000&name=&pid=" + pid).tag(this)
            .execute(object : JsonCallback<ServerResponse<List<getOne>>>() {
                override fun onSuccess(response: Response<ServerResponse<List<getOne>>>) {
                    if (response.body().returnSuccess) {
                        // Remembers the current song by id, so currIndex still points at it after
                        // songs before it have been moved away.
                        val playingId = datas.getOrNull(currIndex)?.id
                        datas.clear()
                        response.body().data?.let { datas.addAll(it) }
                        val newIndex = datas.indexOfFirst { it.id == playingId }
                        // If that song is gone, currIndex keeps its old value, which may now name
                        // another song or lie past the end.
                        if (newIndex >= 0) currIndex = newIndex
                        adapter.notifyDataSetChanged()
                        findViewById<TextView>(R.id.tv_all).text = "共" + datas.size + "首"
                    } else {
                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                    }
                }

                override fun onError(response: Response<ServerResponse<List<getOne>>>) {
                    PhoneInfoUtils.showToast(response.exception?.message, false)
                }
            })
    }
}
