/*
 * Shows a searchable list of stores loaded through CommonUtil. When one is tapped, the activity
 * saves that store's ids to user params, switches the Tuya lighting project if the store uses
 * Tuya, and opens the screen chosen by the "type" intent extra. storePage() fills storePageList,
 * which the adapter shows, and myItems1, the unfiltered copy. The text watcher filters myItems1
 * into storePageList in place, so a click position always indexes the list currently on screen.
 * For type 1 the area tree is fetched first and the screen closes only once it arrives with data;
 * every other type closes right after the click.
 */
package com.garlario.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.activity.aircondition.AirconditionListActivity
import com.garlario.tools.activity.aircondition.CurtainListActivity
import com.garlario.tools.activity.areamanagement.SmartLightControlActivity1
import com.garlario.tools.activity.mate.MateActivity
import com.garlario.tools.activity.monitor.EnterNumActivity
import com.garlario.tools.activity.monitor.HotAreaActivity
import com.garlario.tools.activity.monitor.MonitorManagementActivity
import com.garlario.tools.activity.monitor.OnekeyXunActivity
import com.garlario.tools.activity.sample.SampleActivity1
import com.garlario.tools.activity.smart.LetterScreenActivity
import com.garlario.tools.activity.smart.ShopMusicActivity
import com.garlario.tools.activity.universe.UniverseSetActivity
import com.garlario.tools.adapter.PopupShopAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.channelrow
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.sdk.os.lighting.TuyaCommercialLightingBLE
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback

class StoreListActivity : BaseActivity() {
    var data: MutableList<channelrow> = ArrayList()
    lateinit var adapter: PopupShopAdapter
    /**
     * Read from the "type" intent extra, defaulting to 0. A value with no branch in the click
     * handler only saves the params and closes the screen.
     */
    var type = 0 //1选择灯光配置
    /**
     * Full, unfiltered store list, filled once in storePage(); the search filter reads from it and
     * restores from it.
     */
    var myItems1: MutableList<storePage> = ArrayList()
    /**
     * The list bound to the adapter. storePage() replaces it, and after that it is only cleared
     * and refilled in place.
     */
    var storePageList: MutableList<storePage> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        //修改状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        val titleCentre: TextView = findViewById(R.id.title_centre)
        titleCentre.setText("选择店铺")
        val title_left: ImageView = findViewById(R.id.title_left)
        title_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // Must run before the adapter is built below, because storePage() swaps storePageList for
        // a new instance; an adapter built earlier would hold the old, empty list.
        storePage()
        type = intent.getIntExtra("type", 0)
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = PopupShopAdapter(storePageList)
        recyclerView.setAdapter(adapter)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, i: Int) {
                // These params are saved before the Tuya switch and navigation, so they are stored
                // whichever branch runs, even when type matches no branch.
                Common.setUserParam(this@StoreListActivity, "projectId", storePageList[i].homeId)
                Common.setUserParam(this@StoreListActivity, "hkGroupId", storePageList[i].hkGroupId)
                Common.setUserParam(this@StoreListActivity, "departmentId", storePageList[i].id.toString())
                Common.setUserParam(this@StoreListActivity, "lightingType", storePageList[i].lightingType)
                Common.setUserParam(this@StoreListActivity, "departmentName", storePageList[i].name)

                // A case-sensitive string match. tuyaData works through callbacks and does not
                // hold back the navigation that follows.
                if (storePageList[i].lightingType.equals("tuya")) {
                    tuyaData(i)
                }

                when (type) {
                    1 -> {
                        try {
                            // storeId is the same numeric id saved above as departmentId.
                            OkGo.get<ServerResponse<MutableList<AreaTree>>>("https://www.store-tools.example/api/lighting/area/getListTree?wfq=1&storeId=" + storePageList[i].id.toString())
                                .tag(this@StoreListActivity)
                                .execute(object : JsonCallback<ServerResponse<MutableList<AreaTree>>>() {

                                    override fun onSuccess(response: Response<ServerResponse<MutableList<AreaTree>>>?) {
                                        if (response != null) {
                                            val storePage1 = response.body().data
                                            // An empty tree or a null response leaves this
                                            // screen open with no message.
                                            if (storePage1.size > 0) {
                                                // The tree is stored before
                                                // SmartLightControlActivity1 starts, and this screen
                                                // closes only on this path.
                                                Common.setAreaData(
                                                    this@StoreListActivity,
                                                    response.body().data
                                                )
                                                startActivity(
                                                    Intent(
                                                        this@StoreListActivity,
                                                        SmartLightControlActivity1::class.java
                                                    )
                                                )
                                                finish()
                                            }
                                        }
                                    }

                                    // On failure the screen stays open, so the user can tap a
                                    // store again.
                                    override fun onError(response: Response<ServerResponse<MutableList<AreaTree>>>?) {
                                        PhoneInfoUtils.showToast("获取区域信息失败！", false)
                                    }


                                })
                        } catch (e: Exception) {
                            // Exceptions thrown while building or sending the request are only
                            // logged.
                            e.printStackTrace()
                        }
                    }
                    11 -> {
                        startActivity(Intent(this@StoreListActivity, MateActivity::class.java))
                    }
                    4 -> {
                        startActivity(Intent(this@StoreListActivity, OnekeyXunActivity::class.java))
                    }
                    5 -> {
                        startActivity(Intent(this@StoreListActivity, EnterNumActivity::class.java))
                    }
                    6 -> {
                        startActivity(Intent(this@StoreListActivity, HotAreaActivity::class.java))
                    }
                    7 -> {
                        startActivity(Intent(this@StoreListActivity, MonitorManagementActivity::class.java))
                    }
                    2 -> {
                        startActivity(Intent(this@StoreListActivity, LetterScreenActivity::class.java))
                    }
                    3 -> {
                        startActivity(Intent(this@StoreListActivity, ShopMusicActivity::class.java))
                    }
                    10 -> {
                        startActivity(Intent(this@StoreListActivity, AirconditionListActivity::class.java))
                    }
                    103 -> {
                        startActivity(Intent(this@StoreListActivity, CurtainListActivity::class.java))
                    }
                    111 -> {
                        startActivity(Intent(this@StoreListActivity, SampleActivity1::class.java))
                    }
                    15 -> {
                        startActivity(Intent(this@StoreListActivity, UniverseSetActivity::class.java))
                    }
                }
                // Type 1 is left open here because it closes itself in onSuccess once a non-empty
                // area tree arrives.
                if (type != 1)
                    finish()
            }
        })
        val edt_name: EditText = findViewById(R.id.edt_name)
        edt_name!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the search box restores the full list from myItems1.
                if (s.toString() == "") {
                    storePageList.clear()
                    storePageList.addAll(myItems1)
                    adapter.notifyDataSetChanged()
                } else {
                    var listItems = ArrayList<storePage>()
                    for (i in myItems1.indices) {
                        // A case-sensitive substring match: "Mall" matches "East Mall" but not
                        // "east mall".
                        if (myItems1[i].name.contains(s.toString(), false)) {
                            listItems.add(myItems1[i])
                        }
                    }
                    // The list is cleared and refilled rather than reassigned, because the adapter
                    // holds this list instance.
                    storePageList.clear()
                    storePageList.addAll(listItems)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // 自动弹出软键盘
        val imm =
            edt_name.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The flag 0 requests the keyboard with no extra show flags.
        imm.showSoftInput(edt_name, 0)
    }

    /**
     * Loads the stores, rebinds the list, joins their hkGroupIds into the "departmentIds" param,
     * and copies the stores into myItems1. Nothing happens past the load when the list is empty.
     */
    private fun storePage() {
        storePageList.clear()
        // The clear above only empties the previous instance; this line replaces it with the list
        // CommonUtil returns.
        storePageList = CommonUtil.getstorePageList(this)
        if (storePageList.size > 0) {
            val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
            recyclerView.setLayoutManager(LinearLayoutManager(this))
            adapter = PopupShopAdapter(storePageList)
            recyclerView.setAdapter(adapter)
            var departmentIds = ""
            // Joins the ids with commas, e.g. "a","b","c" gives "a,b,c". Because the check is on
            // the text built so far, a leading empty hkGroupId is dropped without a comma: "","b"
            // gives "b".
            for (i in storePageList.indices) {
                if (departmentIds.isEmpty())
                    departmentIds += storePageList[i].hkGroupId
                else
                    departmentIds += "," + storePageList[i].hkGroupId
            }
            // Saved only when stores exist, so an empty list leaves any earlier value in place.
            Common.setUserParam(this, "departmentIds", departmentIds)
            // Appends without clearing first; initView calls this method once.
            myItems1.addAll(storePageList)
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_storelist
    }

    override fun initData() {
    }

    /**
     * position is read from storePageList when tuyaData is called, not when the project list
     * arrives.
     */
    fun tuyaData(position: Int) {
        // The homeId is captured now and compared in the callback after both values are converted
        // to Long.
        val storeHomeId = storePageList[position].homeId
        // With no project manager, no switch happens and no message is shown.
        val projectManager = TuyaCommercialLightingProject.getLightingProjectManager();
        if (projectManager != null) {
            //获取团队列表后用来设置默认的团队
            projectManager.getProjectList(object : ITuyaGetHomeListCallback {
                override fun onSuccess(listHomeBean: MutableList<HomeBean>?) {
                    if (!listHomeBean.isNullOrEmpty()) {
                        var homeBean: HomeBean? = null
                        for (i in listHomeBean.indices) {
                            // Only the first project with a matching homeId is used.
                            if (listHomeBean[i].homeId.toLong() == storeHomeId.toLong()) {
                                homeBean = listHomeBean[i]
                                break
                            }
                        }
                        if (homeBean == null) {
                            PhoneInfoUtils.showToast("未找到此店铺信息！", false);
                            return
                        }

                        // The project bundle service is looked up by its interface class name.
                        val activeBundleProjectService: AbsBizBundleProjectService =
                            MicroServiceManager.getInstance().findServiceByInterface(
                                AbsBizBundleProjectService::class.java.getName()
                            )
                        // The current project is switched before its details are fetched below.
                        activeBundleProjectService.shiftCurrentProject(
                            homeBean.homeId,
                            homeBean.name
                        )


                        // A failure from getProjectDetail is ignored, so the mesh client simply
                        // isn't started.
                        val project = TuyaCommercialLightingProject.newProjectInstance(homeBean.homeId)
                        project.getProjectDetail(object : ITuyaHomeResultCallback {
                            override fun onError(errorCode: String?, errorMsg: String?) {

                            }

                            override fun onSuccess(bean: HomeBean?) {
                                // Only the first sig mesh in the project starts the BLE mesh
                                // client; a project with no mesh starts nothing.
                                if (bean != null && bean.sigMeshList != null && bean.sigMeshList.size > 0) {
                                    TuyaCommercialLightingBLE.getTuyaSigMeshClient()
                                        .startClient(bean.sigMeshList.get(0))


                                }
                            }

                        })
                    }
                }

                // A failure to fetch the project list is ignored. The navigation in the click
                // handler has already run by then.
                override fun onError(errorCode: String?, error: String?) {

                }

            });
        }

    }
}
