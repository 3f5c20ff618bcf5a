/*
 * Shows two song lists with their own playback buttons and seekbar, and turns each tap or seekbar
 * release into a call to the host activity's sendMultiBroadcast, addressed to one of two fixed
 * target strings. onViewCreated fills both lists from fixed entries on first use, binds an adapter
 * to each RecyclerView and attaches every listener. Each list keeps one checked row through the
 * isCheckFlag of its own beans, and each resume button flips an icon through its own boolean.
 * Every send runs on a new thread and goes through activity2, so activity2 must be set before any
 * listener fires.
 */
package com.garlario.tools.activity.sample

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.SongListAdapter11
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.bean.PlayDetail
import com.garlario.tools.utils.ManagerActivity
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlin.jvm.JvmStatic
import java.util.ArrayList

class MqttMusicFragment : Fragment() {
    /**
     * Set by newInstance, or taken from the host in onViewCreated when still null; every listener
     * sends through it.
     */
    var activity2: MqttActivity? = null

    /**
     * Bound to datas and the first RecyclerView; assigned in onViewCreated, so only code that runs
     * after that may read it.
     */
    lateinit var adapter: SongListAdapter11;
    /**
     * Bound to datas1 and the second RecyclerView, assigned in the same way as adapter.
     */
    lateinit var adapter1: SongListAdapter11;

    /**
     * Icon state for the first resume button: true means the next tap shows the resume drawable
     * and sets it false; false means the tap shows playbtn and sets it true.
     */
    var resumeFlag = true;

    /**
     * Same toggle for the second resume button, kept apart so each player's icon flips on its own.
     */
    var resumeFlag1 = true;

    /**
     * Rows of the first list; the click handler reads a row by its adapter position, so order here
     * is the order on screen.
     */
    var datas: MutableList<PlayDetail.MusicsBean> = ArrayList()
    var datas1: MutableList<PlayDetail.MusicsBean> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.activity_mqttmusic, container, false)

        // Runs on every view creation, so the host is handed to ManagerActivity again whenever the
        // view is rebuilt.
        ManagerActivity.instance.addActivity(activity)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast leaves activity2 null when the host is not an MqttActivity, and each later
        // activity2!! depends on this.
        if (activity2 == null) activity2 = activity as? MqttActivity
        //播放列表
        if (datas.isEmpty()) getdata();

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView);
        recyclerView.layoutManager = LinearLayoutManager(requireContext())


        // addItemDecoration:分割线
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpaceItemDecorationNew(5))
        //歌曲列表适配器
        adapter = SongListAdapter11(datas);

        val recyclerView1 = requireView().findViewById<RecyclerView>(R.id.recyclerView);
        recyclerView1.adapter = adapter

        //点击
        adapter.notifyDataSetChanged()
        // A tap on the row that is already checked does nothing, so repeated taps send nothing.
        // Any other tap clears every flag, checks the tapped row, redraws and sends the position.
        // Tapping the third row sends "2", which equals that row's num from getdata.
        adapter.setOnItemClickListener { adapter, view, i ->
            if (datas.get(i).isCheckFlag == true) {
                //已经选中的这一个id
            } else {
                //取消所有选中的id
                for (i_id in 0 until datas.size) {
                    datas.get(i_id).isCheckFlag = false;
                }
                //发送播放音乐指令
                datas.get(i).isCheckFlag = true;
                // The lambda's first parameter is also called adapter, so this qualified name is
                // needed to reach the fragment's field.
                val adapter = this@MqttMusicFragment.adapter
                adapter.notifyDataSetChanged()
                // Each send gets its own new thread, so the click handler returns at once and the
                // network work stays off the UI thread.
                Thread(Runnable {
                    // The first argument is the row position as text, the second is this list's
                    // target, and "a" fills the third argument.
                    activity2!!.sendMultiBroadcast(i.toString(), "5M52427000018369", "a")
                }).start()
            }
        }


        //播放列表
        val recyclerView3 = requireView().findViewById<RecyclerView>(R.id.recyclerView1);
        recyclerView3.layoutManager = LinearLayoutManager(requireContext())
        // addItemDecoration:分割线
        requireView().findViewById<RecyclerView>(R.id.recyclerView1)
            .addItemDecoration(SpaceItemDecorationNew(5))
        //歌曲列表适配器
        adapter1 = SongListAdapter11(datas1);
        val recyclerView4 = requireView().findViewById<RecyclerView>(R.id.recyclerView1);
        recyclerView4.adapter = adapter1
        //点击
        adapter1.notifyDataSetChanged()
        // This handler reads and clears flags through datas1, the second player's own beans.
        adapter1.setOnItemClickListener { adapter, view, i ->
            if (datas1.get(i).isCheckFlag == true) {
                //已经选中的这一个id
            } else {
                //取消所有选中的id
                for (i_id in 0 until datas1.size) {
                    datas1.get(i_id).isCheckFlag = false;
                }
                //发送播放音乐指令
                datas1.get(i).isCheckFlag = true;
                // The same qualified name picks the fragment's adapter1 over the lambda parameter.
                val adapter = this@MqttMusicFragment.adapter1
                adapter.notifyDataSetChanged()
                Thread(Runnable {
                    activity2!!.sendMultiBroadcast(i.toString(), "5M52426007750260", "a")
                }).start()
            }
        }

        //上一曲
        requireView().findViewById<ImageView>(R.id.iv_last1).setOnClickListener(View.OnClickListener {
            //单独起一个线程
            Thread(Runnable {
                // The iv_last1 button sends "100" to the first list's target with the fixed third
                // argument "a".
                activity2!!.sendMultiBroadcast("100", "5M52427000018369", "a")
            }).start()

        });
        //播放
        requireView().findViewById<ImageView>(R.id.iv_resume1).setOnClickListener {

            // The flag changes only the icon; the same command "101" is sent in both branches.
            if (resumeFlag) {
                requireView().findViewById<ImageView>(R.id.iv_resume1).setImageResource(R.drawable.resume)
                resumeFlag = false;
            } else {
                requireView().findViewById<ImageView>(R.id.iv_resume1).setImageResource(R.drawable.playbtn)
                resumeFlag = true;
            }
            Thread(Runnable {
                // Same target string as the first list's row taps, so these buttons act on the
                // same receiver as recyclerView.
                activity2!!.sendMultiBroadcast("101", "5M52427000018369", "a")
            }).start()

        }
        //下一曲
        requireView().findViewById<ImageView>(R.id.iv_next1).setOnClickListener(View.OnClickListener {
            //单独起一个线程
            Thread(Runnable {
                // The iv_next1 button sends "102" to the first target.
                activity2!!.sendMultiBroadcast("102", "5M52427000018369", "a")
            }).start()

        });
        //上一曲
        requireView().findViewById<ImageView>(R.id.iv_last2).setOnClickListener(View.OnClickListener {
            //单独起一个线程
            Thread(Runnable {
                // The second set of buttons repeats the first set, sending "100", "101" and "102"
                // to the second list's target.
                activity2!!.sendMultiBroadcast("100", "5M52426007750260", "a")
            }).start()

        });
        //播放
        requireView().findViewById<ImageView>(R.id.iv_resume2).setOnClickListener {

            // Reads and flips resumeFlag1, so the two resume icons never affect each other.
            if (resumeFlag1) {
                requireView().findViewById<ImageView>(R.id.iv_resume2).setImageResource(R.drawable.resume)
                resumeFlag1 = false;
            } else {
                requireView().findViewById<ImageView>(R.id.iv_resume2).setImageResource(R.drawable.playbtn)
                resumeFlag1 = true;
            }
            Thread(Runnable {
                activity2!!.sendMultiBroadcast("101", "5M52426007750260", "a")
            }).start()

        }
        //下一曲
        requireView().findViewById<ImageView>(R.id.iv_next2).setOnClickListener(View.OnClickListener {
            //单独起一个线程
            Thread(Runnable {
                activity2!!.sendMultiBroadcast("102", "5M52426007750260", "a")
            }).start()
        });

        //seekbar1进度
        val seekbar: IndicatorSeekBar = requireView().findViewById(R.id.seekbar1)
        // Only onStopTrackingTouch sends, so a drag sends one command when the finger lifts, not
        // one per move.
        seekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                //发送进度指令
                Thread(Runnable {
                    // The progress takes the third argument's place. A release at 42 sends "103",
                    // the first target and "42".
                    activity2!!.sendMultiBroadcast(
                        "103",
                        "5M52427000018369",
                        "" + seekBar.getProgress()
                    )
                }).start()
            }
        })
        //seekbar2进度
        val seekbar1: IndicatorSeekBar = requireView().findViewById(R.id.seekbar2)
        // Mirrors seekbar1 but sends its release progress to the second target.
        seekbar1.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                //发送进度指令
                Thread(Runnable {
                    activity2!!.sendMultiBroadcast(
                        "103",
                        "5M52426007750260",
                        "" + seekBar.getProgress()
                    )
                }).start()
            }
        })
    }

    /**
     * Each call appends to datas and datas1, so onViewCreated calls it only while they are empty.
     * num matches the list position, 0 to 4.
     */
    fun getdata() {
        // All five beans get an empty url, and num is set to the position each bean will take in
        // datas.
        val bean = PlayDetail.MusicsBean();
        bean.name = "澄海伯伯 超级橘子Orange River花间酒.mp3";
        bean.time = "03分18秒";
        bean.url = "";
        bean.num = 0;
        bean.isCheckFlag = false;

        val bean_2 = PlayDetail.MusicsBean();
        bean_2.name = "周杰伦止战之殇.mp3";
        bean_2.time = "04分34秒";
        bean_2.url = "";
        bean_2.num = 1;
        bean_2.isCheckFlag = false;

        val bean_3 = PlayDetail.MusicsBean();
        bean_3.name = "Mando Diao The Ne wBoy.mp3";
        bean_3.time = "03分22秒";
        bean_3.url = "";
        bean_3.num = 2;
        bean_3.isCheckFlag = false;

        val bean_4 = PlayDetail.MusicsBean();
        bean_4.name = "昼夜钢琴人间.mp3";
        bean_4.time = "03分45秒";
        bean_4.url = "";
        bean_4.num = 3;
        bean_4.isCheckFlag = false;

        val bean_5 = PlayDetail.MusicsBean();
        bean_5.name = "Yung Gravy bbno Rich Brian est La Vie.mp3";
        bean_5.time = "02分40秒";
        bean_5.url = "";
        bean_5.num = 4;
        bean_5.isCheckFlag = false;

        // datas1 receives copies of the five beans, so each player keeps its own checked row.
        datas.add(bean)
        datas.add(bean_2)
        datas.add(bean_3)
        datas.add(bean_4)
        datas.add(bean_5)
        // Each copy gets name, time, url and num, but isCheckFlag is not copied.
        for (b in listOf(bean, bean_2, bean_3, bean_4, bean_5)) datas1.add(PlayDetail.MusicsBean().also { it.name = b.name; it.time = b.time; it.url = b.url; it.num = b.num })


    }

    fun reset(index: Int) {
    }


    companion object {
        /**
         * Lets Java callers use MqttMusicFragment.newInstance without going through the Companion
         * object.
         */
        @JvmStatic
        fun newInstance(activity1: MqttActivity): MqttMusicFragment {
            // The Bundle carries no entries, so the arguments hold nothing from activity1.
            val args = Bundle()
            val fragment = MqttMusicFragment()
            // activity2 is set on the instance and is not stored in args; a fragment the system
            // rebuilt takes it from its host in onViewCreated. Every activity2!! call depends on that.
            fragment.activity2 = activity1
            fragment.arguments = args
            return fragment
        }
    }
}
