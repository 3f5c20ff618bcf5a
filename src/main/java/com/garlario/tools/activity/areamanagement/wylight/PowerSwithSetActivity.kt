/*
 * Configures the keys of one wall switch: it picks the switch model, shows one PowerSwitchFragment
 * page per key in a tabbed ViewPager, and saves which rule each key is bound to. On start,
 * initView calls scene1, whose success calls buildData, which calls getdetail on every path that
 * has a response. The scene and schedule lists loaded on the way supply the names shown for each
 * key. a81list, mFragments and titles are parallel lists indexed by key, and the selected tab
 * index is the key that onMessageEvent, save and delete act on.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.garlario.tools.R
import com.garlario.tools.adapter.PowerSwitchPagerAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.SwitchKeyBinding
import com.garlario.tools.bean.deviceItemNewMcb
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.flyco.tablayout.SlidingTabLayout
import com.lihang.ShadowLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class PowerSwithSetActivity : BaseActivity() {
    /**
     * Built in initView; save shows it before each request, and every save callback that has a
     * response dismisses it.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Gateway serial read from the intent; getdetail sends it as the sid query parameter, and the
     * info screen receives it unchanged.
     */
    var getawaySn: String = ""
    var name: String = ""
    var istype: String = ""
    var id: String = ""
    /**
     * Model code of the switch, set from the device detail or by tapping an option in the model
     * dialog, sent as a4 by save and shown in tv_type. Any value other than EP1K4 or EM1K6,
     * including the empty start value, gets the three-key layout when sure is tapped.
     */
    var a4: String = ""
    /**
     * Filled in initView from the departmentId setting; scene1 and buildData read the same setting
     * into local values of their own.
     */
    var storeId: String = ""
    var roomId: String = ""
    /**
     * Schedules loaded by buildData; getdetail matches key ids against their ruleId to find a
     * display name.
     */
    var data: MutableList<scheduleItem> = ArrayList()
    /**
     * Pages in key order, drawn from the six fixed fragment fields below; index i belongs to key i
     * + 1 and to a81list[i].
     */
    var mFragments: ArrayList<PowerSwitchFragment> = ArrayList()
    /**
     * Scenes loaded by scene1; getdetail searches them for key names after the schedules.
     */
    var scensdata: MutableList<sceneItem> = ArrayList()
    @JvmField
    var mAdapter: PowerSwitchPagerAdapter? = null
    val titles = arrayListOf<String>()
    /**
     * One binding per key, in key order; save sends this whole list as a81, so its length is the
     * key count. The tab index selects which entry onMessageEvent and delete change.
     */
    var a81list = mutableListOf<SwitchKeyBinding>()

    override fun getLayoutId(): Int {
        return R.layout.activity_powerswithset
    }

    override fun initData() {

    }

    /**
     * Wires the title bar, the model dialog and the scene button, reads the launch extras, then
     * starts the load chain with scene1.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }

        // Released in onDestroy; because onMessageEvent is sticky, an event posted before this
        // call is delivered as soon as it runs.
        EventBus.getDefault().register(this)

        // Not cancelable, so the user cannot close it while save waits; only the save callbacks
        // dismiss it.
        loadingDialog = LoadingDialog.Builder(this)
            .setMessage("正在请求...")
            .setCancelable(false)
            .create()

        // All five extras are required: a missing one makes !! throw, and the screen fails to
        // open.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!//开关唯一ID
        roomId = intent.getStringExtra("roomId")!!//房间ID
        istype = intent.getStringExtra("istype")!!

        val titleCenter = findViewById<TextView>(R.id.title_centre)
        titleCenter.text = name
        storeId = Common.getParam(this, "departmentId")

        // The title bar's right icon becomes a button that opens the device info screen with the
        // same five values this screen was given.
        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setImageResource(R.drawable.icon_backup)
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            val indent = Intent(this, WYOtherDevInfoActivity::class.java)
            indent.putExtra("getawaySn", getawaySn)
            indent.putExtra("id", id)
            indent.putExtra("roomId", roomId)
            indent.putExtra("istype", istype)
            indent.putExtra("name", name)
            startActivity(indent)
        }


        // Runs scene1, then buildData, then getdetail; the key pages appear only when getdetail
        // returns a device whose model is set.
        scene1()


        // Opens a bottom sheet for choosing the model. Tapping an option records a4 at once and
        // swaps the icons so one shows as selected; the key lists and pages are rebuilt only when
        // sure is tapped.
        findViewById<ShadowLayout>(R.id.sl).setOnClickListener {
            val dialog = Dialog(this, R.style.BottomDialog)
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_powerset, null)
            dialog.setContentView(contentView)
            val layoutParams = contentView.layoutParams
            // Stretching the content to the screen width, together with bottom gravity, makes the
            // dialog span the full bottom edge.
            layoutParams.width = resources.displayMetrics.widthPixels
            contentView.layoutParams = layoutParams
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
            val lay_ea = contentView.findViewById<LinearLayout>(R.id.lay_ea)
            val lay_ep = contentView.findViewById<LinearLayout>(R.id.lay_ep)
            val lay_em = contentView.findViewById<LinearLayout>(R.id.lay_em)
            val ea = contentView.findViewById<ImageView>(R.id.img_ea)
            val ep = contentView.findViewById<ImageView>(R.id.img_ep)
            val em = contentView.findViewById<ImageView>(R.id.img_em)
            lay_ea.setOnClickListener {
                ea.setImageResource(R.drawable.icon_ea1k3ed)
                ep.setImageResource(R.drawable.icon_ep1k4)
                em.setImageResource(R.drawable.icon_en1k6)
                a4 = "EA1K3"
            }
            lay_ep.setOnClickListener {
                ea.setImageResource(R.drawable.icon_ea1k3)
                ep.setImageResource(R.drawable.icon_ep1k4ed)
                em.setImageResource(R.drawable.icon_en1k6)
                a4 = "EP1K4"
            }
            lay_em.setOnClickListener {
                ea.setImageResource(R.drawable.icon_ea1k3)
                ep.setImageResource(R.drawable.icon_ep1k4)
                em.setImageResource(R.drawable.icon_en1k6ed)
                a4 = "EM1K6"
            }
            contentView.findViewById<TextView>(R.id.cancle).setOnClickListener {

                dialog.dismiss()
            }
            // Each branch resets a81list to unbound keys, takes the first N fixed fragments and N
            // titles, and installs a new adapter. N is 4 for EP1K4, 6 for EM1K6 and 3 for anything
            // else.
            contentView.findViewById<TextView>(R.id.sure).setOnClickListener {
                //EA1K3  3键开关      ep1k4  4键   em1k6   6键
                if (a4 == "EP1K4") {
                    // Each key starts as SwitchKeyBinding(0, 0), meaning no binding. The list length
                    // is the key count sent by save.
                    a81list.clear()
                    a81list.add(SwitchKeyBinding(0, 0))
                    a81list.add(SwitchKeyBinding(0, 0))
                    a81list.add(SwitchKeyBinding(0, 0))
                    a81list.add(SwitchKeyBinding(0, 0))
                    // The fragments are the same objects each time, so the loop below clears any
                    // label that getdetail or an earlier save left on them.
                    mFragments.clear()
                    titles.clear()
                    mFragments.add(fragment1)
                    mFragments.add(fragment2)
                    mFragments.add(fragment3)
                    mFragments.add(fragment4)
                    for (i in 0 until mFragments.size) {
                        mFragments[i].setswitchId(0, "")
                    }
                    titles.add("按键1")
                    titles.add("按键2")
                    titles.add("按键3")
                    titles.add("按键4")
                    val layout = findViewById<SlidingTabLayout>(R.id.tabLayout)
                    // The tab index is read before the adapter swap and set again at the end, so
                    // the same key number is selected again.
                    var p = layout.currentTab
                    // A new adapter over the cleared and refilled lists replaces the old one;
                    // setViewPager then rebuilds the tabs from the titles array.
                    mAdapter = PowerSwitchPagerAdapter(supportFragmentManager, mFragments, titles)
                    val viewPager: ViewPager = findViewById(R.id.viewPager)
                    viewPager.adapter = mAdapter
                    val ss = titles.toTypedArray()
                    findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(
                        findViewById(R.id.viewPager),
                        ss
                    )
                    findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = p
                } else if (a4 == "EM1K6") {
                    // Same steps as the four-key branch, for six keys: six unbound entries,
                    // fragment1 to fragment6, and six titles.
                    a81list.clear()
                    a81list.add(SwitchKeyBinding(0, 0))
                    a81list.add(SwitchKeyBinding(0, 0))
                    a81list.add(SwitchKeyBinding(0, 0))
                    a81list.add(SwitchKeyBinding(0, 0))
                    a81list.add(SwitchKeyBinding(0, 0))
                    a81list.add(SwitchKeyBinding(0, 0))
                    mFragments.clear()
                    titles.clear()
                    mFragments.add(fragment1)
                    mFragments.add(fragment2)
                    mFragments.add(fragment3)
                    mFragments.add(fragment4)
                    mFragments.add(fragment5)
                    mFragments.add(fragment6)
                    titles.add("按键1")
                    titles.add("按键2")
                    titles.add("按键3")
                    titles.add("按键4")
                    titles.add("按键5")
                    titles.add("按键6")
                    for (i in 0 until mFragments.size) {
                        mFragments[i].setswitchId(0, "")
                    }
                    val layout = findViewById<SlidingTabLayout>(R.id.tabLayout)
                    var p = layout.currentTab
                    mAdapter = PowerSwitchPagerAdapter(supportFragmentManager, mFragments, titles)
                    val viewPager: ViewPager = findViewById(R.id.viewPager)
                    viewPager.adapter = mAdapter
                    val ss = titles.toTypedArray()
                    findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(
                        findViewById(R.id.viewPager),
                        ss
                    )
                    findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = p
                } else {
                    // Any other model value, including an empty one, falls here and gets three
                    // keys.
                    a81list.clear()
                    a81list.add(SwitchKeyBinding(0, 0))
                    a81list.add(SwitchKeyBinding(0, 0))
                    a81list.add(SwitchKeyBinding(0, 0))
                    mFragments.clear()
                    titles.clear()
                    mFragments.add(fragment1)
                    mFragments.add(fragment2)
                    mFragments.add(fragment3)
                    titles.add("按键1")
                    titles.add("按键2")
                    titles.add("按键3")
                    for (i in 0 until mFragments.size) {
                        mFragments[i].setswitchId(0, "")
                    }
                    val layout = findViewById<SlidingTabLayout>(R.id.tabLayout)
                    var p = layout.currentTab
                    mAdapter = PowerSwitchPagerAdapter(supportFragmentManager, mFragments, titles)
                    val viewPager: ViewPager = findViewById(R.id.viewPager)
                    viewPager.adapter = mAdapter
                    val ss = titles.toTypedArray()
                    findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(
                        findViewById(R.id.viewPager),
                        ss
                    )
                    findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = p

                }
                // tv_type shows the chosen code; nothing is sent to the server here, and a4 goes
                // out with the next save.
                findViewById<TextView>(R.id.tv_type).text = a4
                dialog.dismiss()
            }

            dialog.show()
        }
        // Passes only the room id to SwitchSetActivity.
        findViewById<TextView>(R.id.tv_login).setOnClickListener {//场景设置
            val indent = Intent(this, SwitchSetActivity::class.java)
            indent.putExtra("roomId", roomId)
            startActivity(indent)
        }
    }

    /**
     * Receives a sticky list on the main thread and uses only its first item: the current tab's
     * binding gets a = 400 and id = that item's ruleId, and save sends all keys with 400 and the
     * item's name as the page label. Example: on tab 1, with data[0].ruleId "12", a81list[1]
     * becomes a = 400, id = 12.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: List<UniData.LedBean>) {
        // An empty list changes nothing. So does a tab index past the binding count, such as
        // before any model is set, when a81list is empty.
        if (data.isNotEmpty() && findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab < a81list.size) {

            a81list[findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab].a = 400
            a81list[findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab].id =
                data[0].ruleId.toInt()
            save(400, data[0].name)
        }
        // All sticky events are removed whether or not one was applied, so the same list is not
        // delivered again when a subscriber registers later.
        EventBus.getDefault().removeAllStickyEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Loads up to 1500 scenes of the store in one page. On success it replaces scensdata and moves
     * on to buildData. If the request fails or returnSuccess is false, the chain stops here and
     * getdetail is not called.
     */
    private fun scene1() {
        try {
            val storeId = Common.getParam(this, "departmentId")

            val object2 = JSONObject()
            object2.put("curPage", 0)
            object2.put("name", "")
            object2.put("pageSize", 1500)
            object2.put("storeId", storeId)

            OkGo.post<ServerResponse<List<sceneItem>>>("https://www.smartlight.example/api/lighting/scene/getList")
                .tag(this)
                .upJson(object2)
                .execute(object : JsonCallback<ServerResponse<List<sceneItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<sceneItem>>>?) {
                        if (null == response) return
                        if (response.body().returnSuccess) {
                            scensdata.clear()
                            // A null or empty list leaves scensdata empty, and buildData still
                            // runs.
                            val data = response.body().data
                            if (null != data && data.isNotEmpty()) {
                                scensdata.addAll(data)
                            }

                            buildData()


                        }


                    }

                    override fun onError(response: Response<ServerResponse<List<sceneItem>>>?) {
                        if (null == response) return
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the switch id, store, room, model and every key binding in one request, so each change
     * rewrites the whole key list. switchType and switchName reach the current tab's page only
     * after the server reports success; otherwise a toast shows the error and the page keeps its
     * old label.
     */
    private fun save(switchType: Int, switchName: String) {
        try {
            loadingDialog.show()
            val object2 = JSONObject()
            val a81 = JSONArray()
            // a81 is built in list order, so entry i describes key i + 1; each entry carries only
            // id and a.
            for (i1 in a81list.indices) {
                val value1 = a81list[i1]
                val object3 = JSONObject()
                object3.put("id", value1.id)
                object3.put("a", value1.a)
                a81.put(object3)
            }

            object2.put("id", id)
            object2.put("storeId", storeId)
            object2.put("roomId", roomId)
            object2.put("a4", a4)
            object2.put("a81", a81)


            OkGo.post<ServerResponse<Any>>("https://www.smartlight.example/api/lighting/device/wyWKButtonsSetting")
                .tag(this)
                .upJson(object2)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        if (null == response) return
                        if (response.body().returnSuccess) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            // The tab index is read when the reply arrives.
                            mFragments[findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab]
                                .setswitchId(switchType, switchName)
                        } else {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }


                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        if (null == response) return
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }


                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the device by gateway serial and store. When its a4 is set, the model code, a81list,
     * the pages and the titles are rebuilt from the returned a81 list; when a4 is null or empty,
     * nothing on screen changes.
     */
    fun getdetail() {
        OkGo.get<ServerResponse<deviceItemNewMcb>>("https://www.smartlight.example/api/lighting/device/getDetail?sid=${getawaySn}&storeId=${storeId}")
            .tag(this)
            .execute(object : JsonCallback<ServerResponse<deviceItemNewMcb>>() {
                override fun onSuccess(response: Response<ServerResponse<deviceItemNewMcb>>?) {
                    if (null == response) return
                    if (response.body().returnSuccess) {
                        if (response.body().data.a4 != null && response.body().data.a4 != "") {
                            a4 = response.body().data.a4!!
                            findViewById<TextView>(R.id.tv_type).text = response.body().data.a4
                            a81list.clear()
                            mFragments.clear()
                            titles.clear()

                            // For each key, s starts empty and takes the name of a schedule whose
                            // ruleId equals the key's id, then of a matching scene; scenes are
                            // searched second, so a scene name wins when both match. Example: a81
                            // = [(a 400, id 7), (a 0, id 0)], a scene with ruleId 7 named Hall and
                            // no rule with id 0 give fragment1 (400, "Hall") and fragment2 (0,
                            // "").
                            for (i in response.body().data.a81!!.indices) {

                                var s = ""
                                for (i1 in data.indices) {
                                    if (response.body().data.a81!![i].id == data[i1].ruleId.toInt())
                                        s = data[i1].name
                                }


                                for (i1 in scensdata.indices) {
                                    if (response.body().data.a81!![i].id == scensdata[i1].ruleId.toInt())
                                        s = scensdata[i1].name
                                }

                                // The returned binding objects are stored as they are, so later
                                // edits through onMessageEvent or delete change them in place.
                                a81list.add(response.body().data.a81!![i])


                                // Key index i maps to fragment i + 1, for indexes 0 to 5.
                                if (i == 0) {
                                    mFragments.add(fragment1)
                                    mFragments[i].setswitchId(response.body().data.a81!![i].a, s)

                                } else if (i == 1) {
                                    mFragments.add(fragment2)
                                    mFragments[i].setswitchId(response.body().data.a81!![i].a, s)

                                } else if (i == 2) {
                                    mFragments.add(fragment3)
                                    mFragments[i].setswitchId(response.body().data.a81!![i].a, s)

                                } else if (i == 3) {
                                    mFragments.add(fragment4)
                                    mFragments[i].setswitchId(response.body().data.a81!![i].a, s)

                                } else if (i == 4) {
                                    mFragments.add(fragment5)
                                    mFragments[i].setswitchId(response.body().data.a81!![i].a, s)
                                } else if (i == 5) {
                                    mFragments.add(fragment6)
                                    mFragments[i].setswitchId(response.body().data.a81!![i].a, s)

                                }
                                // Titles number the keys from 1, matching index i + 1.
                                titles.add("按键${i + 1}")
                            }
                            val layout = findViewById<SlidingTabLayout>(R.id.tabLayout)
                            var p = layout.currentTab
                            mAdapter =
                                PowerSwitchPagerAdapter(supportFragmentManager, mFragments, titles)
                            val viewPager: ViewPager = findViewById(R.id.viewPager)
                            viewPager.adapter = mAdapter
                            val ss = titles.toTypedArray()
                            findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(
                                findViewById(R.id.viewPager),
                                ss
                            )
                            findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = p
                        }

                    }
                }

                override fun onError(response: Response<ServerResponse<deviceItemNewMcb>>?) {
                    if (null == response) return
                    PhoneInfoUtils.showToast(response.exception.message, false)
                }
            })

    }

    /**
     * Six pages created once with the activity and reused by every rebuild; the key count decides
     * how many of them are shown.
     */
    var fragment1 = PowerSwitchFragment.newInstance(0, "", this)
    var fragment2 = PowerSwitchFragment.newInstance(0, "", this)
    var fragment3 = PowerSwitchFragment.newInstance(0, "", this)
    var fragment4 = PowerSwitchFragment.newInstance(0, "", this)
    var fragment5 = PowerSwitchFragment.newInstance(0, "", this)
    var fragment6 = PowerSwitchFragment.newInstance(0, "", this)


    /**
     * Loads up to 1500 schedules of the store with an empty room filter. Every path that has a
     * response calls getdetail, including a failed request and returnSuccess false, so the device
     * detail loads even without schedule names; on failure a toast is also shown.
     */
    private fun buildData() {
        try {
            val storeId = Common.getParam(this, "departmentId")
            val object2 = JSONObject()
            object2.put("name", "")
            object2.put("roomId", JSONArray())
            object2.put("curPage", "0")
            object2.put("pageSize", "1500")
            object2.put("storeId", storeId)
            OkGo.post<ServerResponse<List<scheduleItem>>>("https://www.smartlight.example/api/lighting/schedule/getYjList")
                .tag(this)
                .upJson(object2)
                .execute(object : JsonCallback<ServerResponse<List<scheduleItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<scheduleItem>>>?) {
                        if (null == response) return
                        if (response.body().returnSuccess) {
                            // data is cleared only on success; after a failure, the schedules
                            // loaded earlier stay in place.
                            data.clear()
                            val data1 = response.body().data
                            if (null != data1 && data1.isNotEmpty()) {
                                data.addAll(data1)
                                getdetail()
                            } else {
                                getdetail()
                            }


                        } else {
                            getdetail()
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }


                    override fun onError(response: Response<ServerResponse<List<scheduleItem>>>?) {
                        if (null == response) return
                        getdetail()
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Clears the current key's binding to SwitchKeyBinding(0, 0), then saves. The page is then
     * given type 1 with an empty name.
     */
    fun delete() {
        // The current tab is used as the key index with no bounds check, so a81list must already
        // hold an entry for that tab.
        a81list[findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab].a = 0
        a81list[findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab].id = 0

        save(1, "")


    }
}
