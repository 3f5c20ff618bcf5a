/*
 * Runs a full-screen screen that pairs a horizontal, snapping strip of 131 items with a 131-page
 * ViewPager2 and plays a looping background video behind them. Arrow taps, item taps, strip
 * scrolls and page swipes each move the other view, and they coordinate through the shared fields
 * index and mOrderIndex. When the strip settles, the snap listener picks the single selected item
 * and moves the pager to it. The pager callback then scrolls the strip three slots past the new
 * page. Back presses, whether from the back view or the key, open a dialog instead of closing
 * directly.
 */
package com.garlario.tools.activity.mate

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.VideoView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.garlario.tools.R
import com.garlario.tools.activity.mate.fragment.AirFragment
import com.garlario.tools.activity.mate.fragment.ConcrolAllFragment
import com.garlario.tools.activity.mate.fragment.DateCFragment
import com.garlario.tools.activity.mate.fragment.LedFragment
import com.garlario.tools.activity.mate.fragment.LightFragment
import com.garlario.tools.activity.mate.fragment.MonitorJavaFragment
import com.garlario.tools.activity.mate.fragment.MusicFragment
import com.garlario.tools.adapter.MateAdapter
import com.garlario.tools.bean.MateDate
import com.garlario.tools.bean.channelrow
import com.garlario.tools.utils.ConlayoutManager
import com.garlario.tools.utils.DialogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * Keeps strip selection, pager page and video playback in step; onCreate must run first because
 * every handler looks its views up through the layout set there.
 */
class MateActivity : RxAppCompatActivity() {
    public lateinit var adapter: MateAdapter
    /**
     * Holds one entry per strip item (131 after onCreate); isSelect marks the highlighted one, and
     * the snap listener keeps exactly one set.
     */
    var data: MutableList<MateDate> = mutableListOf()
    /**
     * Strip position last handled by the snap listener; it starts at 0 even though entry 66 starts
     * selected.
     */
    var mOrderIndex = 0
    var channelrows: List<channelrow> = ArrayList()
    /**
     * Current page as last set by an arrow, item click or page callback, compared with the next
     * target to choose the scroll direction; it starts at 66 to match the initial selection and
     * page.
     */
    var index = 66

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature must be requested before content is added, so it comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mate)
        findViewById<ImageView>(R.id.back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                DialogUtil().showDialog(this@MateActivity)
            }
        })
        DialogUtil().floatAnimdown(findViewById(R.id.con_up),0L)
        DialogUtil().floatAnimdown(findViewById(R.id.con_up1),0L)
        DialogUtil().floatAnimup(findViewById(R.id.con_down),0L)
        DialogUtil().floatAnimup(findViewById(R.id.con_down1),0L)
        DialogUtil().floatAnimleft(findViewById(R.id.con_left),0L)
        DialogUtil().floatAnimright(findViewById(R.id.con_right),0L)
        findViewById<LinearLayout>(R.id.lay_left).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // No bounds check on index here; the pager callback below then scrolls the strip
                // again for the new page.
                index-=1
                findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(index)
                if(index>3){
                    // Scrolling three slots beyond the target, for example index 10 scrolls to 7,
                    // brings the target into view with neighbours on its left; the index>3 guard
                    // keeps the position at or above 1.
                    findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(index - 3)
                }

            }
        })
        findViewById<LinearLayout>(R.id.lay_right).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                index+=1
                findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(index)
                // Mirrors the left arrow, for example index 67 scrolls to 70.
                findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(index + 3)

            }
        })
        val activity : Context= this
        val manager = ConlayoutManager(activity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
        // Builds 131 entries, positions 0 through 130, matching the pager's item count, with only
        // entry 66 selected.
        for(i in 0..130){
            val mateDate = MateDate()
            if(i==66){
                mateDate.isSelect=true
            }else{
                mateDate.isSelect=false
            }
            mateDate.index=i
            data.add(mateDate)
        }
        val outMetrics =  DisplayMetrics() //初始化一个outMetrics
        // The screen width in pixels goes to the adapter.
        this.windowManager.defaultDisplay.getMetrics(outMetrics);
        val width = outMetrics.widthPixels
        adapter = MateAdapter(data,activity,width)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // 63 is 66 minus the same three-slot offset used elsewhere, so the preselected item 66
        // starts on screen.
        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(63)
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    // The strip has settled, so the view the snap helper would centre decides the
                    // selection.
                    val snapView = linearSnapHelper.findSnapView(manager)!!
                    if(snapView!=null) {
                        val pos = manager.getPosition(snapView!!)
                        // Comparing with mOrderIndex skips redundant redraws when the strip
                        // settles back on the same item.
                        if(pos!=mOrderIndex){
                            // Every flag is cleared first so only pos remains selected after the
                            // redraw.
                            for(i in 0 until data.size){
                                data.get(i).isSelect = false
                            }
                            Log.e("======",pos.toString()+"------"+mOrderIndex.toString())
                            (adapter.getItem(pos) as MateDate).isSelect = true
                            mOrderIndex = pos
                            adapter.notifyDataSetChanged()
                            // Moving the pager also triggers onPageSelected, which updates index.
                            findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(pos)
                        }
                    }
                }
            }

        })
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(helper: BaseQuickAdapter<*, *>, view: View, position : Int) {
                // Direction comes from the previous index: with index 66, tapping 60 scrolls to
                // 57, and tapping 70 scrolls to 73. The click never marks the item or moves the
                // pager itself; that happens only if the scroll settles and the snap listener
                // fires.
                if (index > position) {
                    if(position>3){
                        findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(position - 3)

                    }
                } else if (position < 125) {
                    findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(position + 3)
                }

                index = position

            }
        })
        // OFFSCREEN_PAGE_LIMIT_DEFAULT leaves offscreen page retention to RecyclerView's default
        // caching.
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // Each page position gets a new fragment of one of seven kinds, chosen by position%7; for
        // example page 66 gives 66%7 = 3, a ConcrolAllFragment.
        findViewById<ViewPager2>(R.id.viewPager2).adapter = object :FragmentStateAdapter(supportFragmentManager,lifecycle){
            override fun getItemCount(): Int {
                return 131
            }

            override fun createFragment(position: Int): Fragment {
                return when(position%7){
                    0-> LightFragment.newInstance()
                    1-> DateCFragment.newInstance()
                    2-> LedFragment.newInstance()
                    3-> ConcrolAllFragment.newInstance()
                    4->MusicFragment.newInstance()
                    5-> AirFragment.newInstance()
                    else-> MonitorJavaFragment.newInstance()
                }
            }

        }
        // changeCallback is a property initialised at construction, so it already exists here.
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)
        // Aligning all four edges to the parent stretches the video over the whole layout.
        val param = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

        findViewById<VideoView>(R.id.video_uni).setLayoutParams(param)
        // Plays the raw mate_loop resource through an android.resource URI built from the package
        // name and resource id.
        findViewById<VideoView>(R.id.video_uni).setVideoURI(Uri.parse("android.resource://com.garlario.tools/" + R.raw.mate_loop))
        findViewById<VideoView>(R.id.video_uni).start()
        // Restarting on completion makes the clip loop endlessly.
        findViewById<VideoView>(R.id.video_uni).setOnCompletionListener(object :MediaPlayer.OnCompletionListener{
            override fun onCompletion(mp: MediaPlayer?) {
                findViewById<VideoView>(R.id.video_uni).start()

            }

        })
        // The pager container is hidden while the pager jumps to page 66, then shown after 2000
        // ms.
        findViewById<LinearLayout>(R.id.lay_viewpager).setVisibility(View.INVISIBLE)
        findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(66)
        findViewById<LinearLayout>(R.id.lay_viewpager).postDelayed(
            {
                runOnUiThread(Runnable {  findViewById<LinearLayout>(R.id.lay_viewpager).setVisibility(View.VISIBLE)
                })
            },2000)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the same video setup as onCreate, but only when the video is not playing on
        // return to the foreground.
        if(!findViewById<VideoView>(R.id.video_uni).isPlaying){
            val param = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            findViewById<VideoView>(R.id.video_uni).setLayoutParams(param)
            findViewById<VideoView>(R.id.video_uni).setVideoURI(Uri.parse("android.resource://com.garlario.tools/" + R.raw.mate_loop))
            findViewById<VideoView>(R.id.video_uni).start()
            findViewById<VideoView>(R.id.video_uni).setOnCompletionListener(object :MediaPlayer.OnCompletionListener{
                override fun onCompletion(mp: MediaPlayer?) {
                    findViewById<VideoView>(R.id.video_uni).start()

                }

            })

        }
    }
    /**
     * Keeps the strip following pager changes with the same direction rule and three-slot offset
     * as the item click, then stores the page in index.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Log.e("212221",position.toString())

            if (index > position) {
                if(position>3){
                    findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(position - 3)

                }
            } else if (position < 125) {
                findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(position + 3)
            }
            index = position
        }
    }
    fun cacel(){
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down half of a back press is intercepted; returning true consumes it, so
        // the activity stays open and the dialog handles leaving, while other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            DialogUtil().showDialog(this)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
