/*
 * Shows a store's area hierarchy as an expandable grid and routes taps on it to the area, scene,
 * task and device screens. buildData fetches the area tree with OkGo, keeps three nested room
 * levels (roomType 1, 2 and 4 under a roomType 0 root), filters them to the current departmentId
 * and hands them to refresh, which swaps them into the one shared treeRecyclerAdapter on the UI
 * thread. A tap first switches the project service to the item's home and then, for most intent
 * types, resolves the area's SDK areaId by walking the lighting SDK's area lists by name from the
 * top level down before it starts the target activity. A long press opens a confirmation dialog
 * whose delete request reloads the tree on success; onResume and swipe-to-refresh reload it too.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.AddAreaTypeActivity
import com.garlario.tools.activity.areamanagement.AddExecutionTaskActivity
import com.garlario.tools.activity.areamanagement.CreateAreaActivity
import com.garlario.tools.activity.areamanagement.GroupDivisionActivity
import com.garlario.tools.activity.areamanagement.LightingDevicesActivity
import com.garlario.tools.activity.areamanagement.SceneListActivity
import com.garlario.tools.activity.areamanagement.SceneSettingActivity
import com.garlario.tools.base.AppA
import com.garlario.tools.bean.AreaItemBean
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter
import com.baozi.treerecyclerview.adpater.TreeRecyclerType
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.baozi.treerecyclerview.item.TreeItem
import com.baozi.treerecyclerview.item.TreeItemGroup
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.utils.HttpUtils
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.lighting.sdk.bean.AreaBean

import java.io.Serializable
import java.net.URLEncoder

import kotlin.jvm.JvmStatic

/**
 * Acts as its own swipe-refresh listener; onRefresh and onResume both rerun buildData, so coming
 * back from any screen started here reloads the tree.
 */
class AreaInfoFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned only in buildData, and only when departmentId is non-empty and at least one level-1
     * item was built; it is the first top-level entry whose storeId equals departmentId.
     */
    lateinit var areaTree: AreaTree
    /**
     * Compared in setdata to skip a reload for the same project; it starts at 0, so setdata with
     * id 0 does nothing until another id has been set.
     */
    var projectId: Long = 0

    /**
     * Stores the new project id and name, then reloads. If this runs before the view exists,
     * requireView inside buildData throws and buildData's catch only logs it, so no request is
     * sent.
     */
    fun setdata(projectId1: Long, name1: String) {
        if (this.projectId == projectId1) return
        this.projectId = projectId1
        this.name = name1
        buildData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_areainfo, container, false)
        // Registers the hosting activity with ManagerActivity each time a view is created.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    /**
     * One adapter for the fragment's whole life: onViewCreated attaches it and sets its listeners
     * once, and refresh only replaces its items, so the handlers survive every reload.
     */
    private var treeRecyclerAdapter = TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND)
    /**
     * Level-1 items built by the latest successful buildData; cleared at the start of each
     * rebuild, then filtered by store before display.
     */
    var datasAll: MutableList<AreaItemBean> = ArrayList()
    /**
     * departmentId as read in onViewCreated; sent with delete requests and, when numeric, passed
     * to the add-area screen.
     */
    var storeId = "0"
    /**
     * roomId of the store's own top-level entry, written by buildData and sent as parentId when a
     * new level-1 area is added.
     */
    var roomId = ""
    var name = ""
    /**
     * Runs after every onViewCreated and on each return to this screen, so the list is fetched
     * here rather than in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        buildData()
    }

    /**
     * Sets up the six-span grid and the adapter once per view, then wires the click, long-click
     * and add-button handlers; the items themselves arrive later through onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here, while buildData reads departmentId again for each request and filter, so
        // the two can differ if the parameter changes while the fragment lives.
        storeId = Common.getParam(activity, "departmentId")
        //设置显示样式
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(requireContext(), 6)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator =
            DefaultItemAnimator()
        //设置Adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = treeRecyclerAdapter
        // Pulling down calls onRefresh, which reruns buildData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        treeRecyclerAdapter.itemManager.isOpenAnim = true
        // The level is found by trying casts in order: AreaItemBean, then AreaChildBean, then
        // AreaChilChilddBean. A failed cast throws ClassCastException and its catch moves on to
        // the next level, and each level then follows the same three-way flow: intentType 11 or 22
        // opens a screen at once, other types resolve the SDK areaId first, and a false deviceFlag
        // opens the area for editing.
        treeRecyclerAdapter.setOnItemClickListener { viewHolder, i ->
            val service =
                MicroServiceManager.getInstance()
                    .findServiceByInterface<AbsBizBundleProjectService>(
                        AbsBizBundleProjectService::class.java.name
                    )!!
            // The cast to TreeItem expects each displayed entry to wrap one of the three
            // AreaItemBean classes as its data.
            val objData = (treeRecyclerAdapter.itemManager.adapter.data[i] as TreeItem<*>)

            val data = objData.data
            // 依次按一级、二级、三级区域的类型处理点击
            try {
                // Level 1: a roomType 1 area directly under the roomType 0 root.
                data as AreaItemBean
                // true leads to the area's work screens; false opens CreateAreaActivity to edit
                // the area.
                if (data.deviceFlag) {
                    // Runs before every deviceFlag branch, including those that wait for the SDK
                    // lookups below.
                    service.shiftCurrentProject(data.areaTree!!.homeId, data.areaTree!!.name)
                    // intentType 11 and 22 start their screens at once with the server's areaTree;
                    // any other value first replaces areaTree.areaId from the SDK.
                    if (data.areaTree!!.intentType == 11L) {
                        val intent = Intent(
                            AppA.instances,
                            AddExecutionTaskActivity::class.java
                        )
                        intent.putExtra("areaTree", data.areaTree as Serializable?)
                        // AddExecutionTaskActivity gets an empty list as groupList.
                        intent.putExtra("groupList", ArrayList<Any?>() as Serializable)
                        // The new-task flag lets startActivity run from AppA.instances even when
                        // that context is not an Activity; every launch in this handler sets it.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppA.instances?.startActivity(intent)
                    } else if (data.areaTree!!.intentType == 22L) {
                        val intent = Intent(AppA.instances, SceneListActivity::class.java)
                        intent.putExtra("data", data.areaTree as Serializable?)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppA.instances?.startActivity(intent)
                    } else {
                        // Lists the home's top-level areas to match the clicked area by name.
                        TuyaCommercialLightingProject.newProjectInstance(data.areaTree!!.homeId)
                            .getAreaList(object : ITuyaResultCallback<List<AreaBean?>?> {
                                override fun onSuccess(result: List<AreaBean?>?) {
                                    // A null or empty list ends the click silently: no screen
                                    // opens and no toast is shown.
                                    if (result.isNullOrEmpty()) return
                                    for (i in result.indices) {
                                        // The list is scanned in order and the first hit ends the
                                        // scan. If the area itself is the unassigned entry, in
                                        // either language, areaId becomes 0. If neither
                                        // is found, areaId keeps the value sent by the server.
                                        if ((result[i]!!.name == "No area assigned" || result[i]!!.name == "未分区设备") && result[i]!!.name == data.areaTree!!.name) {
                                            data.areaTree!!.areaId = 0L
                                            break
                                        }
                                        if (result[i]!!.name == data.areaTree!!.name) {
                                            data.areaTree!!.areaId = result[i]!!.areaId
                                            break
                                        }
                                    }
                                    val intent: Intent
                                    // intentType 3 opens GroupDivisionActivity, 4 opens
                                    // SceneSettingActivity and any other value opens
                                    // LightingDevicesActivity; levels 2 and 3 repeat this mapping.
                                    if (data.areaTree!!.intentType == 3L) {
                                        intent = Intent(
                                            AppA.instances,
                                            GroupDivisionActivity::class.java
                                        )
                                    } else if (data.areaTree!!.intentType == 4L) {
                                        intent = Intent(
                                            AppA.instances,
                                            SceneSettingActivity::class.java
                                        )
                                    } else {
                                        intent = Intent(
                                            AppA.instances,
                                            LightingDevicesActivity::class.java
                                        )
                                    }
                                    // areaTree carries whatever areaId the loop above left in it,
                                    // so the target receives the SDK id whenever a name matched.
                                    intent.putExtra(
                                        "data",
                                        data.areaTree as Serializable?
                                    )
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    AppA.instances?.startActivity(intent)
                                }

                                override fun onError(errorCode: String?, errorMessage: String?) {
                                    // An SDK error only shows its message; no screen opens.
                                    PhoneInfoUtils.showToast(errorMessage,false)
                                }
                            })
                    }
                } else {
                    // Edit path: type 1 marks this level, update is true and parentId is the
                    // roomId of areaTreeP, which buildData set to the roomType 0 root.
                    val intent = Intent(
                        AppA.instances,
                        CreateAreaActivity::class.java
                    )
                    intent.putExtra("type", 1)
                    intent.putExtra("parentId", data.areaTreeP?.roomId)
                    intent.putExtra("update", true)
                    intent.putExtra("data", data.areaTree as Serializable?)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppA.instances?.startActivity(intent)
                }
            } catch (e1: java.lang.ClassCastException) {
                try {
                    // Level 2: a roomType 2 area; areaTreeP is its roomType 1 parent and
                    // areaTreePP the root.
                    data as AreaItemBean.AreaChildBean
                    if (data.deviceFlag) {
                        service.shiftCurrentProject(data.areaTree!!.homeId, data.areaTree!!.name)
                        if (data.areaTree!!.intentType == 11L) {
                            val intent = Intent(
                                AppA.instances,
                                AddExecutionTaskActivity::class.java
                            )
                            intent.putExtra("areaTree", data.areaTree as Serializable?)
                            intent.putExtra("groupList", ArrayList<Any?>() as Serializable)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppA.instances?.startActivity(intent)
                        } else if (data.areaTree!!.intentType == 22L) {
                            val intent = Intent(AppA.instances, SceneListActivity::class.java)
                            intent.putExtra("data", data.areaTree as Serializable?)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppA.instances?.startActivity(intent)
                        } else {
                            TuyaCommercialLightingProject.newProjectInstance(data.areaTree!!.homeId)
                                .getAreaList(object : ITuyaResultCallback<List<AreaBean?>?> {
                                    override fun onSuccess(result: List<AreaBean?>?) {
                                        if (result.isNullOrEmpty()) return
                                        // Stays 0 when no top-level area has the parent's name;
                                        // the sub-area query then runs with area id 0.
                                        var areaId = 0L
                                        for (i in result.indices) {
                                            // Matches the parent (areaTreeP) rather than the
                                            // clicked area, because the clicked area is searched
                                            // among that parent's sub-areas next.
                                            if (result[i]!!.name == data.areaTreeP!!.name) {
                                                areaId = result[i]!!.areaId
                                                break
                                            }
                                        }
                                        // Second lookup. Example: if the parent is found with
                                        // areaId 57, the sub-areas of 57 are listed and the one
                                        // named like the clicked area supplies areaTree.areaId.
                                        TuyaCommercialLightingArea.newAreaInstance(
                                            data.areaTree!!.homeId,
                                            areaId
                                        )
                                            .getSubAreaList(object :
                                                ITuyaResultCallback<List<AreaBean?>?> {
                                                override fun onSuccess(result: List<AreaBean?>?) {
                                                    if (result.isNullOrEmpty()) return
                                                    for (i in result.indices) {
                                                        // When nothing matches, areaTree.areaId keeps the
                                                        // server's value and the screen still opens.
                                                        if (result[i]!!.name == data.areaTree!!.name) {
                                                            data.areaTree!!.areaId =
                                                                result[i]!!.areaId
                                                            break
                                                        }
                                                    }
                                                    val intent: Intent
                                                    if (data.areaTree!!.intentType == 3L) {
                                                        intent = Intent(
                                                            AppA.instances,
                                                            GroupDivisionActivity::class.java
                                                        )
                                                    } else if (data.areaTree!!.intentType == 4L) {
                                                        intent = Intent(
                                                            AppA.instances,
                                                            SceneSettingActivity::class.java
                                                        )
                                                    } else {
                                                        intent = Intent(
                                                            AppA.instances,
                                                            LightingDevicesActivity::class.java
                                                        )
                                                    }
                                                    intent.putExtra(
                                                        "data",
                                                        data.areaTree as Serializable?
                                                    )
                                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                    AppA.instances?.startActivity(intent)
                                                }

                                                override fun onError(
                                                    errorCode: String?,
                                                    errorMessage: String?
                                                ) {
                                                    PhoneInfoUtils.showToast(errorMessage,false)
                                                }
                                            })
                                    }

                                    override fun onError(errorCode: String?, errorMessage: String?) {
                                        PhoneInfoUtils.showToast(errorMessage,false)
                                    }
                                })
                        }
                    } else {
                        val intent = Intent(
                            AppA.instances,
                            CreateAreaActivity::class.java
                        )
                        // type 2 marks this level, and areaTreePP, the root entry, is sent as
                        // well.
                        intent.putExtra("type", 2)
                        intent.putExtra("parentId", data.areaTreeP?.roomId)
                        intent.putExtra("update", true)
                        intent.putExtra("data", data.areaTree as Serializable?)
                        intent.putExtra("areaTreePP", data.areaTreePP as Serializable?)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppA.instances?.startActivity(intent)
                    }
                } catch (e1: java.lang.ClassCastException) {
                    // Level 3: a roomType 4 area. This last cast has no catch, so data of any
                    // other class makes it throw out of the listener.
                    data as AreaItemBean.AreaChildBean.AreaChilChilddBean
                    if (data.deviceFlag) {
                        service.shiftCurrentProject(data.areaTree!!.homeId, data.areaTree!!.name)
                        if (data.areaTree!!.intentType == 11L) {
                            val intent = Intent(
                                AppA.instances,
                                AddExecutionTaskActivity::class.java
                            )
                            intent.putExtra("areaTree", data.areaTree as Serializable?)
                            intent.putExtra("groupList", ArrayList<Any?>() as Serializable)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppA.instances?.startActivity(intent)
                        } else if (data.areaTree!!.intentType == 22L) {
                            val intent =
                                Intent(AppA.instances, SceneListActivity::class.java)
                            intent.putExtra("data", data.areaTree as Serializable?)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppA.instances?.startActivity(intent)
                        } else {
                            // Three chained lookups: top-level areas matched on the grandparent
                            // name (areaTreePP), that area's sub-areas matched on the parent name
                            // (areaTreeP), then the parent's sub-areas matched on the clicked
                            // name.
                            TuyaCommercialLightingProject.newProjectInstance(data.areaTree!!.homeId)
                                .getAreaList(object : ITuyaResultCallback<List<AreaBean?>?> {
                                    override fun onSuccess(result: List<AreaBean?>?) {
                                        if (result.isNullOrEmpty()) return
                                        // Like subAreaId below, this falls back to 0 when no name
                                        // matches, and the next query runs with that 0.
                                        var areaId = 0L
                                        for (i in result.indices) {
                                            if (result[i]!!.name == data.areaTreePP!!.name) {
                                                areaId = result[i]!!.areaId
                                                break
                                            }
                                        }
                                        TuyaCommercialLightingArea.newAreaInstance(
                                            data.areaTree!!.homeId,
                                            areaId
                                        )
                                            .getSubAreaList(object :
                                                ITuyaResultCallback<List<AreaBean?>?> {
                                                override fun onSuccess(result: List<AreaBean?>?) {
                                                    if (result.isNullOrEmpty()) return
                                                    var subAreaId = 0L
                                                    for (i in result.indices) {
                                                        if (result[i]!!.name == data.areaTreeP!!.name) {
                                                            subAreaId = result[i]!!.areaId
                                                            break
                                                        }
                                                    }
                                                    TuyaCommercialLightingArea.newAreaInstance(
                                                        data.areaTree!!.homeId,
                                                        subAreaId
                                                    )
                                                        .getSubAreaList(object :
                                                            ITuyaResultCallback<List<AreaBean?>?> {
                                                            override fun onSuccess(result: List<AreaBean?>?) {
                                                                // Each of the three callbacks returns on an empty
                                                                // list, so an empty answer at any depth stops the
                                                                // navigation without a message.
                                                                if (result.isNullOrEmpty()) return
                                                                for (i in result.indices) {
                                                                    if (result[i]!!.name == data.areaTree!!.name) {
                                                                        data.areaTree!!.areaId =
                                                                            result[i]!!.areaId
                                                                        break
                                                                    }
                                                                }
                                                                val intent: Intent
                                                                if (data.areaTree!!.intentType == 3L) {
                                                                    intent = Intent(
                                                                        AppA.instances,
                                                                        GroupDivisionActivity::class.java
                                                                    )
                                                                } else if (data.areaTree!!.intentType == 4L) {
                                                                    intent = Intent(
                                                                        AppA.instances,
                                                                        SceneSettingActivity::class.java
                                                                    )
                                                                } else {
                                                                    intent = Intent(
                                                                        AppA.instances,
                                                                        LightingDevicesActivity::class.java
                                                                    )
                                                                }
                                                                intent.putExtra(
                                                                    "data",
                                                                    data.areaTree as Serializable?
                                                                )
                                                                intent.flags =
                                                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                                                AppA.instances?.startActivity(intent)
                                                            }

                                                            override fun onError(
                                                                errorCode: String?,
                                                                errorMessage: String?
                                                            ) {
                                                                PhoneInfoUtils.showToast(errorMessage,false)
                                                            }
                                                        })
                                                }

                                                override fun onError(
                                                    errorCode: String?,
                                                    errorMessage: String?
                                                ) {
                                                    PhoneInfoUtils.showToast(errorMessage,false)
                                                }
                                            })
                                    }

                                    override fun onError(
                                        errorCode: String?,
                                        errorMessage: String?
                                    ) {
                                        PhoneInfoUtils.showToast(errorMessage,false)
                                    }
                                })
                        }
                    } else {
                        val intent = Intent(
                            AppA.instances,
                            CreateAreaActivity::class.java
                        )
                        // type 3 marks this level; parentId is the roomId of the roomType 2
                        // parent.
                        intent.putExtra("type", 3)
                        intent.putExtra("parentId", data.areaTreeP?.roomId)
                        intent.putExtra("update", true)
                        intent.putExtra("data", data.areaTree as Serializable?)
                        intent.putExtra("areaTreePP", data.areaTreePP as Serializable?)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppA.instances?.startActivity(intent)
                    }
                }
            }
        }
        // Captured by the long-click lambda and overwritten on each long press before showDialogs
        // reads them.
        var name2 = ""
        var id2 = ""
        var type2 = ""
        // Here the clicked data object arrives as o, and the same cast cascade as the click picks
        // the level and reads roomId, name and roomType from its areaTree.
        treeRecyclerAdapter.setOnItemLongClickListener { viewHolder, i, o ->
            try {
                o as AreaItemBean
                id2 = o.areaTree!!.roomId
                name2 = o.areaTree!!.name
                type2 = o.areaTree!!.roomType.toString()
            } catch (e1: java.lang.ClassCastException) {
                try {
                    o as AreaItemBean.AreaChildBean
                    id2 = o.areaTree!!.roomId
                    name2 = o.areaTree!!.name
                    type2 = o.areaTree!!.roomType.toString()
                } catch (e1: java.lang.ClassCastException) {
                    o as AreaItemBean.AreaChildBean.AreaChilChilddBean
                    id2 = o.areaTree!!.roomId
                    name2 = o.areaTree!!.name
                    type2 = o.areaTree!!.roomType.toString()
                }
            }
            // Any level opens the same delete dialog; roomType is passed on as text.
            showDialogs(id2, name2, type2)
            false
        }
        // Opens the add-area screen for a new roomType 1 area under the store's root. Does nothing
        // while storeId is not numeric. roomId stays empty until buildData finds the store's entry.
        requireView().findViewById<TextView>(R.id.iv_login_out).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                val intent =
                    Intent(
                        activity,
                        AddAreaTypeActivity::class.java
                    )
                // Extras for the add screen: newFlag true, type 1, roomType 1 and the root's
                // roomId as parentId.
                intent.putExtra("newFlag", true)
                intent.putExtra(
                    "storeId",
                    storeId.toLongOrNull() ?: return
                )
                intent.putExtra("type", 1)
                intent.putExtra("roomType", 1)
                intent.putExtra("parentId", roomId)
                startActivity(intent)
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): AreaInfoFragment {
            val args = Bundle()

            val fragment = AreaInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Raw top-level list from the latest successful response, replaced on each success.
     */
    var datas: MutableList<AreaTree> = ArrayList()

    /**
     * Shows the spinner, requests the tree for the current departmentId, rebuilds datasAll and
     * passes the filtered items to refresh. The try covers only building and sending the request;
     * the callbacks run later, outside it.
     */
    private fun buildData() {
        try {
            // requireView throws when there is no view; the catch at the end then logs it and no
            // request goes out.
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            OkGo
                .get<ServerResponse<List<AreaTree>>>("https://api.lighting-tools.example/api/lighting/area/getListTree?wfq=0&storeId=" + Common.getParam(
                    activity,
                    "departmentId"
                ))
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<AreaTree>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<AreaTree>>>?) {
                        if (response != null) {
                                // Replaces datas with the server's top-level list.
                                datas = response.body().data as MutableList<AreaTree>

                            // An empty list leaves datasAll and the shown items as they were; only
                            // the spinner is stopped below.
                            if (datas.isNotEmpty()) {
                                // Once the fragment is detached this returns before the adapter is
                                // touched, and the spinner reset below is skipped as well.
                                if (!isAdded) return
                                var storeId = "0"
                                // Old items are cleared before the rebuild so no level-1 entry
                                // shows twice.
                                treeRecyclerAdapter.itemManager.clean()
                                datasAll.clear()
                                for (i in datas.indices) {
                                    // Finds the store's own top-level entry; the loop does not
                                    // break, so when several entries match, the last one sets
                                    // roomId.
                                    if (datas[i].storeId == Common.getParam(
                                            requireContext(),
                                            "departmentId"
                                        ).toLongOrNull()
                                    ) {
                                        storeId = datas[i].storeId.toString() + ""
                                        roomId = datas[i].roomId
                                    }
                                    // Only roomType 0 entries are expanded: their roomType 1 rooms
                                    // become level-1 items, those rooms' roomType 2 rooms become
                                    // level-2 items, and those rooms' roomType 4 rooms become
                                    // level-3 items. Any other type is dropped with its subtree.
                                    // Example: a root with A(1) and B(3), where A holds C(2) and C
                                    // holds D(4) and E(3), yields A, then C under A, then D under
                                    // C.
                                    if (datas[i].roomType == 0L && !datas[i].rooms.isNullOrEmpty()) {
                                        for (j in datas[i].rooms?.indices!!) {
                                            if (datas[i].rooms?.get(j)!!.roomType == 1L) {
                                                val datasAllChild: MutableList<AreaItemBean.AreaChildBean> =
                                                    ArrayList()
                                                if (!datas[i].rooms!![j].rooms.isNullOrEmpty()) {
                                                    for (k in datas[i].rooms!![j].rooms!!.indices) {
                                                        if (datas[i].rooms!![j].rooms!![k].roomType == 2L) {
                                                            val datasAllChildALL: MutableList<AreaItemBean.AreaChildBean.AreaChilChilddBean> =
                                                                ArrayList()
                                                            if (!datas[i].rooms!![j].rooms!![k].rooms.isNullOrEmpty()) {
                                                                for (l in datas[i].rooms!![j].rooms!![k].rooms!!.indices) {
                                                                    if (datas[i].rooms!![j].rooms!![k].rooms!![l].roomType == 4L) {
                                                                        // A level-3 entry keeps its room, its roomType 2
                                                                        // parent and its roomType 1 grandparent; l is its
                                                                        // index among all siblings, skipped ones included.
                                                                        datasAllChildALL.add(
                                                                            AreaItemBean.AreaChildBean.AreaChilChilddBean(
                                                                                false,
                                                                                l,
                                                                                datas[i].rooms!![j].rooms!![k].rooms!![l].name,
                                                                                datas[i].rooms!![j].rooms!![k].rooms!![l],
                                                                                datas[i].rooms!![j].rooms!![k],
                                                                                datas[i].rooms!![j],
                                                                                null
                                                                            )
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                            // A level-2 entry links its room, its parent, the
                                                            // roomType 0 root and its level-3 list, which may be
                                                            // empty.
                                                            datasAllChild.add(
                                                                AreaItemBean.AreaChildBean(
                                                                    false,
                                                                    k,
                                                                    datas[i].rooms!![j].rooms!![k].name,
                                                                    null,
                                                                    datas[i].rooms!![j].rooms!![k],
                                                                    datas[i].rooms!![j],
                                                                    datas[i],
                                                                    datasAllChildALL
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                                // A level-1 entry: areaTreeP is the roomType 0 root
                                                // whose roomId the click handler sends as parentId
                                                // when editing.
                                                datasAll.add(
                                                    AreaItemBean(
                                                        true,
                                                        false,
                                                        j,
                                                        datas[i].rooms!![j].name,
                                                        areaData = null,
                                                        areaTree = datas[i].rooms!![j],
                                                        areaTreeP = datas[i],
                                                        citys = datasAllChild
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                // With a non-empty departmentId only level-1 items whose room has
                                // that storeId are kept; with an empty one every item is shown.
                                // Example: departmentId 12 and items with storeId 12, 12 and 30
                                // keeps two items.
                                var store = Common.getParam(requireContext(), "departmentId")

                                val areaItemBeanTemp: MutableList<AreaItemBean> = ArrayList()
                                if (store != "") {
                                    // When no level-1 item was built, the filter is skipped,
                                    // areaTree is not set and refresh gets an empty list, which
                                    // shows the no-data view.
                                    if (!datasAll.isNullOrEmpty()) {
                                        for (i in datas.indices) {
                                            if (datas[i].storeId == store.toLong()) {
                                                areaTree = datas[i]
                                                break
                                            }
                                        }

                                        for (i in datasAll.indices) {
                                            if (datasAll[i].areaTree!!.storeId == store.toLong()) {
                                                areaItemBeanTemp.add(datasAll[i])
                                            }
                                        }
                                    }
                                } else {
                                    areaItemBeanTemp.addAll(datasAll)
                                }
                                // Called from the network callback; refresh posts its work to the
                                // UI thread.
                                refresh(areaItemBeanTemp)
                            }
                        }
                        // Skipped once the view is gone. The null check also covers a missing
                        // refreshLayout id.
                        if (view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            }
                        }
                    }

                    // On failure only the spinner stops; the previous items stay on screen.
                    override fun onError(response: Response<ServerResponse<List<AreaTree>>>?) {
                        if (view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Posts to the UI thread, switches between the no-data view and the list, then replaces all
     * adapter items. The visibility switch runs only while the fragment is added, but the item
     * replacement runs either way.
     */
    private fun refresh(cityBeen: List<AreaItemBean>) {
        HttpUtils.runOnUiThread {
            if (isAdded) {
                if (cityBeen.isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                        View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                        View.VISIBLE
                }
            }
            // createItems wraps each bean as a tree item; each top-level item is cast to
            // TreeItemGroup and expanded, so the groups show open after every reload.
            val itemAll = ItemHelperFactory.createItems(cityBeen)
            for (i in itemAll.indices) {
                (itemAll[i] as TreeItemGroup<*>).setExpand(true)
            }
            treeRecyclerAdapter.itemManager.replaceAllItem(itemAll)
        }
    }

    /**
     * Shared by swipe-to-refresh and a successful delete.
     */
    override fun onRefresh() {
        //刷新页面
        buildData()
    }

    /**
     * Builds the delete confirmation for one area; its arguments become the id, name and roomType
     * of the delete request. The dialog is shown first and its window sized afterwards.
     */
    private fun showDialogs(areaId: String, name: String, roomType: String) {
        val dialog = AlertDialog.Builder(activity).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true) // 设置是否响应返回按键

        // show is skipped while the activity is finishing, but the window is still sized below.
        if (!requireActivity().isFinishing) {
            dialog.show()
        }
        val display = requireActivity().windowManager.defaultDisplay
        val width = display.width
        val params = dialog.window!!.attributes
        // Tablets get a fixed 900-pixel width. Phones use width minus width/6 with integer
        // division, so a 1000-pixel display gives 1000 - 166 = 834.
        if (CommonUtil.isPad(requireContext())) {
            params.width = 900
        } else {
            params.width = width - width / 6 // 设置dialog宽度为屏幕的5/6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        dialog.window!!.attributes = params
        //设置提示框数据
        val splashDialogMessage = view
            .findViewById<View>(R.id.tv_message) as TextView
        val splashDialogTV = view
            .findViewById<View>(R.id.tv) as TextView
        val et_device = view
            .findViewById<View>(R.id.edt_content) as EditText
        // The shared dialog layout is reused: title and message are set here, and at the end the
        // message view is shown and the text input hidden.
        splashDialogMessage.text = "删除区域"
        splashDialogTV.text = "您确定删除该区域吗？"
        val splashDialogLeft = view
            .findViewById<View>(R.id.splash_dialog_left) as TextView
        val splashDialogRight = view
            .findViewById<View>(R.id.splash_dialog_right) as TextView
        // The confirm button sends the delete; the dialog closes only when the server reports
        // success, so on failure it stays open for another try.
        splashDialogRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    // The name is URL-encoded as UTF-8, while id, storeId and roomType go in as
                    // they are; storeId is the field read in onViewCreated.
                    OkGo
                        .delete<ServerResponse<Any>>("https://api.lighting-tools.example/api/lighting/area/delete?id=" + areaId + "&name=" + URLEncoder.encode(name, "UTF-8") + "&storeId=" + storeId + "&roomType=" + roomType)
                        .tag(this@AreaInfoFragment)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                if (response != null) {
                                    // On returnSuccess the dialog closes, a toast confirms and
                                    // onRefresh reloads the tree; otherwise the server's
                                    // returnErrMsg is shown.
                                    if (response.body().returnSuccess) {
                                        dialog.dismiss()
                                        PhoneInfoUtils.showToast("删除成功",false)
                                        //刷新页面
                                        onRefresh()
                                    } else {
                                        PhoneInfoUtils.showToast(response.body().returnErrMsg,false)
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>?) {
                                // Shows the message of the exception held in the failed response.
                                PhoneInfoUtils.showToast(response!!.exception.message,false)
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Cancel only closes the dialog; nothing is sent.
        splashDialogLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        splashDialogTV.visibility = View.VISIBLE
        et_device.visibility = View.GONE
        // Color 0 is fully transparent, so only the inflated layout's own background shows around
        // the content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))

    }
}
