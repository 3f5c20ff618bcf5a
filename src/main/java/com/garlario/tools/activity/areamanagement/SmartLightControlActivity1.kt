/*
 * Hosts five tabbed fragments that manage the lighting setup of one selected store. At startup it
 * reads the saved project and department parameters, finds the matching entry in the store list to
 * settle storeId, name and lightingType, then shows tab 0. Each radio-button change goes through
 * showFragment, which records the tab in type, sets the add button's visibility, passes the
 * current store to that tab's fragment and swaps it in with hide/show. Tapping the title opens a
 * store picker; a pick rewrites the saved parameters and these fields, reloads the group list and
 * area tree, and refreshes the visible tab. The add button and the picker callback both branch on
 * type, so they act on whichever tab showFragment last set.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.fragment.AreaFragment
import com.garlario.tools.activity.areamanagement.fragment.AreaInfoFragment
import com.garlario.tools.activity.areamanagement.fragment.DateSettingFragment
import com.garlario.tools.activity.areamanagement.fragment.MonitorFragment
import com.garlario.tools.activity.areamanagement.fragment.OneClickFragment
import com.garlario.tools.activity.areamanagement.wylight.AddWYOneKeyActivity
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.SwitchModeAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.StringUtils
import com.garlario.tools.view.TopMiddlePopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject

/**
 * Registers itself as the radio group's listener at the end of initView, so tab taps arrive in
 * onCheckedChanged and are turned into showFragment calls.
 */
class SmartLightControlActivity1:BaseActivity(), RadioGroup.OnCheckedChangeListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_smart_control1
    }

    /**
     * The fragment shown now. It is null until the first showFragment call, and each later call
     * hides it before showing the next one.
     */
    var currentFragment: Fragment? = null
    /**
     * Compared with each storePage.homeId in storePage() to find the current store. It is
     * overwritten from the saved "projectId" parameter in initView before that lookup runs.
     */
    var projectId : Long= 0
    /**
     * Id of the selected store. It is passed to the fragments' setdata and put into the area tree
     * request.
     */
    var storeId =0L

    override fun initData() {

    }
    /**
     * Order matters here: the parameters are read and storePage() settles storeId, name and
     * lightingType before showFragment(0), so the first tab gets the resolved store. The radio
     * listener is attached last, after the first tab is already showing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "灯光设备"
        findViewById<ImageView>(R.id.sanjiao).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        // Hidden at first; showFragment then decides its visibility for each tab.
        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            // The target screen depends on type, the tab index. Tabs 0 and 2 have no branch, so a
            // tap there does nothing, and showFragment hides the button on those tabs anyway.
            if (type==1) {

                // For the saved lightingType "wangyue" the user first chooses between two add
                // screens in showSelectDialog. Any other value opens AddExecutionActivity
                // directly.
                if (Common.getParam(this,"lightingType")=="wangyue"){
                    showSelectDialog()
                }else{
                    startActivity(Intent(this@SmartLightControlActivity1, AddExecutionActivity::class.java))


                }
            }else if (type==3){
                startActivity(Intent(this@SmartLightControlActivity1, AddNewDateActivity::class.java))
            }else if (type==4){
                // Opens the area editor for the current storeId, with fixed values for newFlag,
                // type, roomType and parentId.
                val intent = Intent(this@SmartLightControlActivity1, AddAreaTypeActivity::class.java)
                intent.putExtra("newFlag",true)
                intent.putExtra("storeId",storeId)
                intent.putExtra("type",1)
                intent.putExtra("roomType",1)
                intent.putExtra("parentId","0")

                startActivity(intent)
            }


        }
        findViewById<TextView>(R.id.title_centre).setOnClickListener {

            // Tapping the title while the popup is open only closes it, so the title works as a
            // toggle.
            if (topMiddlePopup!=null&&topMiddlePopup!!.isShowing){
                topMiddlePopup!!.dismiss()
            }else{
                // The popup is built only when at least one store is loaded. With an empty list
                // the tap does nothing, and each opening creates a new TopMiddlePopup over the
                // same list.
                if (storePageList.size>0){

                    topMiddlePopup = TopMiddlePopup(this@SmartLightControlActivity1, object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                            // The chosen store is saved before getAllGroupList runs below, because
                            // that method reads "departmentId" from these parameters rather than
                            // from storeId.
                            Common.setUserParam(this@SmartLightControlActivity1,"departmentId",storePageList.get(position)!!.id.toString())
                            Common.setUserParam(this@SmartLightControlActivity1,"departmentName",storePageList.get(position)!!.name)
                            Common.setUserParam(this@SmartLightControlActivity1,"hkGroupId",storePageList.get(position)!!.hkGroupId)
                            Common.setUserParam(this@SmartLightControlActivity1,"projectId",storePageList.get(position)!!.homeId)
                            Common.setUserParam(this@SmartLightControlActivity1,"lightingType",storePageList.get(position)!!.lightingType)
                            // Clearing every checkFlag and then setting the one at position leaves
                            // exactly one store marked for the next time the popup opens.
                            for (i in 0 until storePageList.size) {
                                storePageList.get(i)!!.checkFlag = false

                            }
                            // These fields are what showFragment passes on when the user later
                            // switches tabs, so they must follow the pick as well as the saved
                            // parameters.
                            projectId = storePageList.get(position)!!.homeId.toLong()
                            storeId = storePageList.get(position)!!.id.toLong()
                            name = storePageList.get(position)!!.name

                            lightingType = storePageList.get(position)!!.lightingType
                            storePageList.get(position)!!.checkFlag = true
                            findViewById<TextView>(R.id.title_centre).text = storePageList.get(position)!!.name
                            // Reloads the group list for the new store, using the "departmentId"
                            // written above.
                            getAllGroupList()
                            try {
                                // Loads the area tree of the newly picked store. The request is
                                // tagged with this activity, and its result arrives asynchronously
                                // in onSuccess.
                                OkGo.get<ServerResponse<List<AreaTree>>>("https://www.aording.com/api/lighting/area/getListTree?wfq=1&storeId="+storePageList.get(position)!!.id.toString())
                                    .tag(this@SmartLightControlActivity1)
                                    .execute(object : JsonCallback<ServerResponse<List<AreaTree>>>() {

                                        override fun onSuccess(response: Response<ServerResponse<List<AreaTree>>>?) {
                                            // cache the area tree and refresh the visible tab
                                            if (response != null) {
                                                // An empty tree leaves the cached area data and
                                                // every fragment unchanged.
                                                if (response.body().data.isNotEmpty()){
                                                    Common.setAreaData(this@SmartLightControlActivity1,response.body().data)
                                                    // Only the fragment of the visible tab is refreshed
                                                    // here. The others get the new storeId and name when
                                                    // their tab is next shown through showFragment; for
                                                    // example, on tab 3 only
                                                    // dateSettingFragment.setdata(storeId, name) runs.
                                                    if (type==0){
                                                        areaFragment.setdata(projectId,name,lightingType,this@SmartLightControlActivity1)
                                                    }else if (type==1){
                                                        oneClickFragment.setdata(storeId,name)
                                                    }else if (type==2){
                                                        monitorFragment.setdata(storeId,name)
                                                    }else if (type==3){
                                                        dateSettingFragment.setdata(storeId,name)
                                                    }else if (type==4){
                                                        areaInfoFragment.setdata(storeId,name)
                                                    }
                                                }


                                            }

                                        }

                                        override fun onError(response: Response<ServerResponse<List<AreaTree>>>?) {

                                        }
                                    })
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Dismissed right after the request is queued, so the title already
                            // shows the new name while the area tree is still loading.
                            topMiddlePopup!!.dismiss()
                        }

                    }, storePageList)

                    topMiddlePopup!!.show(findViewById(R.id.title_centre))
                }

            }

        }
        projectId = Common.getParam(this@SmartLightControlActivity1,"projectId").toLong()
        name =  Common.getParam(this@SmartLightControlActivity1,"departmentName")
        storeId =  Common.getParam(this@SmartLightControlActivity1,"departmentId").toLong()
        // May overwrite storeId, name and lightingType from the list entry whose homeId matches
        // projectId.
        storePage()
        // After the activity is recreated, the fragment manager may already hold fragments under
        // tags "0" to "4". These lines point the fields at them, and each cast relies on
        // showFragment having added that type under that tag.
        supportFragmentManager.findFragmentByTag("0")?.let { areaFragment = it as AreaFragment }
        supportFragmentManager.findFragmentByTag("1")?.let { oneClickFragment = it as OneClickFragment }
        supportFragmentManager.findFragmentByTag("2")?.let { monitorFragment = it as MonitorFragment }
        supportFragmentManager.findFragmentByTag("3")?.let { dateSettingFragment = it as DateSettingFragment }
        supportFragmentManager.findFragmentByTag("4")?.let { areaInfoFragment = it as AreaInfoFragment }
        // Tab 0 is the starting tab, so type starts at 0 and the add button starts hidden.
        showFragment(0)
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from one of the add screens, so the saved group
        // list follows any changes made there.
        getAllGroupList()

    }
    /**
     * Created when the activity is constructed. These instances are replaced in initView when
     * restored fragments exist, and showFragment adds them only the first time their tab is shown.
     */
    var areaFragment = AreaFragment.newInstance()
    var oneClickFragment = OneClickFragment.newInstance()
    var dateSettingFragment = DateSettingFragment.newInstance()
    var monitorFragment = MonitorFragment.newInstance()
    var areaInfoFragment = AreaInfoFragment.newInstance()
    var topMiddlePopup: TopMiddlePopup? = null
    /**
     * Index of the visible tab, from 0 to 4. Only showFragment sets it; the add button and the
     * area tree callback read it.
     */
    var  type=0
    var name =""
    var lightingType =""
    /**
     * Stores loaded from CommonUtil. checkFlag marks the selected one, and the same list object is
     * handed to TopMiddlePopup.
     */
    var storePageList: MutableList<storePage> = ArrayList()
    /**
     * Sets type, configures the add button and feeds the tab's fragment, then adds that fragment
     * if needed and swaps it in with hide/show.
     */
    private fun showFragment(frag: Int) {
      type = frag
        when (frag) {
            0->{
                findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.GONE
                // Tab 0 refetches the area tree every time it is shown, and passes projectId and
                // lightingType to areaFragment, while the other tabs get storeId.
                try {
                    OkGo.get<ServerResponse<List<AreaTree>>>("https://www.aording.com/api/lighting/area/getListTree?wfq=1&storeId="+storeId)
                        .tag(this@SmartLightControlActivity1)
                        .execute(object : JsonCallback<ServerResponse<List<AreaTree>>>() {

                            override fun onSuccess(response: Response<ServerResponse<List<AreaTree>>>?) {
                                if (response != null) {
                                    if (response.body().data.isNotEmpty()){
                                        Common.setAreaData(this@SmartLightControlActivity1,response.body().data)
                                        areaFragment.setdata(projectId,name,lightingType,this@SmartLightControlActivity1)

                                    }

                                }

                            }

                            override fun onError(response: Response<ServerResponse<List<AreaTree>>>?) {

                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            1->{
                // Tabs 1, 3 and 4 show the add button only when StringUtils.ishaslightpresicess
                // returns false.
                if (StringUtils.ishaslightpresicess(this@SmartLightControlActivity1)){
                    findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.GONE
                }else{
                    findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
                }
           oneClickFragment.setdata(storeId,name)


            }
            2->{
                findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.GONE
                monitorFragment.setdata(storeId,name)

            }
            3->{
                if (StringUtils.ishaslightpresicess(this@SmartLightControlActivity1)){
                    findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.GONE
                }else{
                    findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
                }
                dateSettingFragment.setdata(storeId,name)

            }
            4->{
                if (StringUtils.ishaslightpresicess(this@SmartLightControlActivity1)){
                    findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.GONE
                }else{
                    findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
                }
                areaInfoFragment.setdata(storeId,name)

            }

        }

        // Fragments are tagged "0" to "4" by tab index. If the fragment manager already holds one
        // under that tag, it is reused; initView points the fields at those restored instances,
        // so setdata above reaches the one shown.
        var fragment = supportFragmentManager.findFragmentByTag("" + frag)
        // A single transaction covers the add, hide and show, so all three are committed together.
        val ft = supportFragmentManager.beginTransaction()
        if (fragment == null) {
            when (frag) {
                0 -> fragment = areaFragment
                1 -> fragment = oneClickFragment
                2 -> fragment = monitorFragment
                3 -> fragment = dateSettingFragment
                4 -> fragment = areaInfoFragment

            }
            // Added under the tab index as its tag, so later calls to showFragment and initView
            // find this fragment instead of adding another.
            ft.add(R.id.frameLayout,fragment!!, "" + frag)
        }

        // On the first call there is no current fragment, so nothing is hidden. Every call shows
        // the new fragment, and later calls hide the old one, which keeps every tab's fragment
        // alive.
        if (currentFragment != null) {
            ft.hide(currentFragment!!)
            // The outgoing fragment also has its userVisibleHint cleared, because hide alone does
            // not change that flag.
            currentFragment!!.userVisibleHint = false
        }
        ft.show(fragment!!)
        ft.commit()

        // Remembered so that the next call knows which fragment to hide.
        currentFragment = fragment

    }

    /**
     * Maps the radio button ids to tab indexes: rb_mine2 to 0, rb_mine to 1, rb_mine3 to 2,
     * rb_mine4 to 3 and rb_mine1 to 4. Any other id is ignored.
     */
    override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {

        if (p1 == R.id.rb_mine2) {
            showFragment(0)
        } else if  (p1 == R.id.rb_mine) {
            showFragment(1)

        } else if  (p1 == R.id.rb_mine3) {
            showFragment(2)

        } else if  (p1 == R.id.rb_mine4) {
            showFragment(3)

        }else if  (p1 == R.id.rb_mine1) {
            showFragment(4)

        }
    }

    /**
     * Reloads the store list and adopts the entry whose homeId equals projectId. It copies that
     * entry's id, name and lightingType into the fields and saved parameters, and marks it
     * checked.
     */
    private fun storePage() {

        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this@SmartLightControlActivity1))
        // The loop does not break, so if several entries match, the last one wins. For example,
        // with projectId 7 and entries whose homeId is 3, 7 and 7, the third entry is adopted.
        // With no match, storeId and name keep the values read in initView.
        if (storePageList.size >0){
            for (i in 0 until storePageList.size) {
                if (projectId == storePageList.get(i)!!.homeId.toLong()) {
                    findViewById<TextView>(R.id.title_centre).text = storePageList.get(i)!!.name
                    Common.setUserParam(this@SmartLightControlActivity1,"departmentId",storePageList.get(i)!!.id.toString())
                    Common.setUserParam(this@SmartLightControlActivity1,"departmentName",storePageList.get(i)!!.name)
                    Common.setUserParam(this@SmartLightControlActivity1,"lightingType",storePageList.get(i)!!.lightingType)
                    storeId =  storePageList.get(i)!!.id.toLong()
                    name = storePageList.get(i)!!.name
                    findViewById<TextView>(R.id.title_centre).setText(name)
                    lightingType = storePageList.get(i)!!.lightingType
                    // This inner i shadows the outer one only inside this loop, so the index used
                    // on the next line is still the matching entry.
                    for (i in 0 until storePageList.size) {
                        storePageList.get(i)!!.checkFlag = false

                    }
                    storePageList.get(i)!!.checkFlag = true
                }
            }
        }else{
            showToast("暂无店铺",false)
        }

    }

    /**
     * Holds the groups from the last successful response and is handed to CommonUtil.setGroupList.
     */
    var datas2: MutableList<group> = ArrayList()
    var datas1: MutableList<deviceItemNew> = ArrayList()

    /**
     * Posts a group query for the store saved as "departmentId" and caches the result through
     * CommonUtil.setGroupList. A failed call, or one that returns no data or an unsuccessful body,
     * keeps the previously cached list.
     */
    fun getAllGroupList() {
        try {
            val jsonObject = JSONObject()
            // Asks for page 0 with a page size of 5000 and an empty name, so one request is
            // expected to return every group of the store.
            jsonObject.put("curPage", 0)
            jsonObject.put("name", "")
            jsonObject.put("pageSize", 5000)
            jsonObject.put("storeId",
                Common.getParam(this@SmartLightControlActivity1, "departmentId").toLong()
            )
            OkGo.post<ServerResponse<List<group>>>("https://www.aording.com/api/lighting/group/getAllList")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<List<group>>>() {

                    override fun onSuccess(response: Response<ServerResponse<List<group>>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                val groupInfos2 = response.body().data
                                if (groupInfos2 != null && groupInfos2.isNotEmpty()
                                ) {
                                    // The list is cleared and refilled in place rather than
                                    // replaced, because datas2 is the same object that is handed
                                    // to setGroupList.
                                    datas2.clear()
                                    datas2.addAll(groupInfos2)
                                    CommonUtil.setGroupList(this@SmartLightControlActivity1,datas2);
                                }
                            }
                        }

                    }


                   override fun onError(response: Response<ServerResponse<List<group>>>?) {


                   }


                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
                /**
                 * Shows a bottom sheet offering two execution modes. Confirming requires a choice:
                 * the first mode opens AddExecutionActivity and the second opens
                 * AddWYOneKeyActivity.
                 */
                fun showSelectDialog() {
                    val dialog = Dialog(this@SmartLightControlActivity1, R.style.BottomDialog)
                    val contentView: View = LayoutInflater.from(this@SmartLightControlActivity1)!!
                        .inflate(R.layout.dialog_switch_mode, null)
                    dialog.setContentView(contentView)
                    val layoutParams: ViewGroup.LayoutParams = contentView.getLayoutParams()
                    // The width is set to the screen width in pixels, so the sheet spans the full
                    // width at the bottom of the screen.
                    layoutParams.width = this@SmartLightControlActivity1.resources.displayMetrics.widthPixels
                    contentView.setLayoutParams(layoutParams)
                    dialog.setCanceledOnTouchOutside(true)
                    val window: Window? = dialog.window
                    if (window != null) {
                        window.setGravity(Gravity.BOTTOM)
                    }
                    if (window != null) {
                        window.setWindowAnimations(R.style.BottomDialog_Animation)
                    }
                    val titleTextView: TextView =
                        contentView.findViewById(R.id.tv1) as TextView
                    titleTextView.setText("选择执行类型")
                    val recyclerView: RecyclerView =
                        contentView.findViewById(R.id.recyclerView) as RecyclerView
                    recyclerView.setLayoutManager(LinearLayoutManager(this@SmartLightControlActivity1))
                    recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
                    val modes: MutableList<monitorType> = ArrayList()
                    // Captured by both click handlers below. It stays null until an item is
                    // tapped, so confirming without a choice only shows a toast and keeps the
                    // dialog open.
                    var selectedMode: monitorType? = null
                    modes.add(monitorType("常规一键执行", false))
                    modes.add(monitorType("指令一键执行", false))
                    val modeAdapter = SwitchModeAdapter(modes)
                    recyclerView.setAdapter(modeAdapter)
                    // Single selection: every flag is cleared, the tapped one is set, and the
                    // whole list is redrawn so only one item appears checked.
                    modeAdapter.setOnItemClickListener { adapter, view, position ->
                        for (i in modes.indices) {
                            modes[i]!!.checkFlag = false
                        }
                        modes[position]!!.checkFlag = true
                        adapter.notifyDataSetChanged()
                        selectedMode = modes[position]
                    }
                    (contentView.findViewById<View>(R.id.cancle) as TextView).setOnClickListener { view: View? ->
                        dialog.dismiss()
                    }
                    (contentView.findViewById<View>(R.id.tv_confirm) as TextView).setText("确定")
                    (contentView.findViewById<View>(R.id.tv_confirm) as TextView).setOnClickListener { view: View? ->
                        if (selectedMode == null) {
                            showToast("请选择一项", false)
                            return@setOnClickListener
                        }
                        // Branches on the first mode's checkFlag. Because selection is exclusive
                        // and selectedMode is already known to be set, a false flag here means the
                        // second mode was chosen.
                        if (modes.get(0).checkFlag) {
                            startActivity(
                                Intent(
                                    this@SmartLightControlActivity1,
                                    AddExecutionActivity::class.java
                                )
                            );
                        } else {
                            val intent = Intent(this@SmartLightControlActivity1, AddWYOneKeyActivity::class.java)

                            startActivity(
                                intent
                            );
                        }
                        // Reached only after an activity has been started, so the dialog closes
                        // only on a valid confirm or through the cancel button.
                        dialog.dismiss()
                    }
                    dialog.show()
                }

}
