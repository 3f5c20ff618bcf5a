/*
 * Shows the areas of the selected store as an expandable tree of up to three levels, lets the user
 * switch store from a popup under the title, and routes taps either to an area editing screen or,
 * for device nodes, to a device, scene, group or task screen. storePage, called from initData,
 * loads and sorts the saved store list, records the first store as selected in the "departmentId"
 * and "departmentName" user params and calls buildData. buildData fetches the whole area tree from
 * the server, turns it into AreaItemBean, AreaChildBean and AreaChilChilddBean items by roomType,
 * keeps those of the saved departmentId and hands them to refresh, which replaces the adapter's
 * items. The selected store is shared through that user param, and storeId and roomId are copied
 * from the matching top-level node. onResume, pull-to-refresh, a popup choice and a successful
 * delete each run buildData again, and a long press opens a delete confirmation for the pressed
 * node.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.base.AppA
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaItemBean
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.TopMiddlePopup
import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter
import com.baozi.treerecyclerview.adpater.TreeRecyclerType
import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.baozi.treerecyclerview.item.TreeItemGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.DeleteRequest
import com.lzy.okgo.request.GetRequest
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.lighting.sdk.bean.AreaBean

import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

/**
 * Implements OnRefreshListener so that pulling the SwipeRefreshLayout down reaches onRefresh,
 * which simply reruns buildData.
 */
class AreaInfoActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned only inside buildData, when a departmentId is saved, at least one item was built
     * and a top-level node's storeId matches it. Reading it before such a response arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var areaTree: AreaTree
    /**
     * A new popup is created each time the title is tapped while none is showing. A tap while one
     * is showing only dismisses it.
     */
    var topMiddlePopup: TopMiddlePopup? = null

    /**
     * Single adapter for the whole screen. The click handlers read the tapped item's data back
     * through its item manager, and refresh replaces all its items at once.
     */
    private var treeRecyclerAdapter: TreeRecyclerAdapter =
        TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND)


    /**
     * First-level items built from every store in the last successful response, before filtering
     * by the selected store. It is cleared and rebuilt on each non-empty response.
     */
    var datasAll: MutableList<AreaItemBean> = mutableListOf()

    /**
     * Empty until buildData matches a store. The add buttons do nothing while it is still empty.
     */
    var storeId: String = ""
    /**
     * roomId of the top-level node whose storeId matches the saved departmentId. Both add buttons
     * pass it as parentId. It stays empty until such a match, and keeps its old value when a later
     * response has no match.
     */
    var roomId: String = ""

    /**
     * Raw top-level nodes of the last response. Each successful call replaces the whole list, so
     * indices into it are only valid within one buildData pass.
     */
    var datas: MutableList<AreaTree> = mutableListOf()

    /**
     * Stores read by storePage, sorted by lightNum in descending order. The same list backs the
     * title popup, and its checkFlag marks the one selected entry.
     */
    var storePageList: MutableList<storePage> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_area_info

    /**
     * Only wires views and listeners. Loading starts from initData and onResume, which both end in
     * buildData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        // Fixed text until storePage replaces it with the selected store's name, which happens
        // only when at least one store exists.
        findViewById<TextView>(R.id.title_centre).text = "区域管理"
        findViewById<ImageView>(R.id.title_left).setOnClickListener(View.OnClickListener {
            finish()
        })
        // Opens AddAreaTypeActivity in new mode for the selected store, sending newFlag true, type
        // and roomType 1, and the root roomId as parentId.
        findViewById<TextView>(R.id.iv_login_out).setOnClickListener(View.OnClickListener {
            val intent = Intent(this, AddAreaTypeActivity::class.java)
            intent.putExtra("newFlag", true)
            // Does nothing until storeId is filled by a prior buildData. See the storeId field.
            intent.putExtra("storeId", storeId.toLongOrNull() ?: return@OnClickListener)
            intent.putExtra("type", 1)
            intent.putExtra("roomType", 1)
            // Prepending "" leaves the String unchanged. The extras match those of the
            // iv_map_nearby button below.
            intent.putExtra("parentId", "" + roomId)
            startActivity(intent)
        })
        // Shown unconditionally, unlike iv_map_nearby, which storePage reveals only when there are
        // stores.
        findViewById<ImageView>(R.id.sanjiao).visibility = View.VISIBLE
        // Toggles the store popup. A tap while it is showing dismisses it and stops. Otherwise a
        // fresh popup is built over storePageList and anchored to the title, and nothing happens
        // when that list is empty.
        findViewById<TextView>(R.id.title_centre).setOnClickListener {
            if (topMiddlePopup != null) {
                if (topMiddlePopup!!.isShowing()) {
                    topMiddlePopup!!.dismiss()
                    return@setOnClickListener
                }
            }
            if (storePageList.size > 0) {
                topMiddlePopup =
                    TopMiddlePopup(this, object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View?,
                            position: Int
                        ) {
                            // All three params are written before buildData runs at the end of
                            // this handler, because buildData reads "departmentId" to choose which
                            // store's areas to show.
                            Common.setUserParam(
                                this@AreaInfoActivity,
                                "departmentId",
                                "" + storePageList[position].id
                            )
                            Common.setUserParam(
                                this@AreaInfoActivity,
                                "departmentName",
                                storePageList[position].name
                            )
                            Common.setUserParam(
                                this@AreaInfoActivity,
                                "lightingType",
                                storePageList[position].lightingType
                            )
                            // Clearing every flag before setting the chosen one leaves exactly one
                            // entry flagged, whatever the previous selection was.
                            for (i in storePageList.indices) {
                                storePageList[i].checkFlag = false
                            }
                            storePageList[position].checkFlag = true
                            val titleCentre = findViewById<TextView>(R.id.title_centre)
                            titleCentre.text = storePageList[position].name
                            buildData()
                            // This refers to the popup built at the assignment above, since the
                            // listener can only fire after that popup has been shown.
                            topMiddlePopup!!.dismiss()
                        }

                    }, storePageList)
                topMiddlePopup!!.show(findViewById(R.id.title_centre))
            }
        }


        // Second add button with the same extras as the title-bar one. storePage makes it visible
        // only when at least one store exists, and like the other it does nothing while storeId is
        // empty.
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener(View.OnClickListener {
            val intent = Intent(this, AddAreaTypeActivity::class.java)
            intent.putExtra("newFlag", true)
            intent.putExtra("storeId", storeId.toLongOrNull() ?: return@OnClickListener)
            intent.putExtra("type", 1)
            intent.putExtra("roomType", 1)
            intent.putExtra("parentId", roomId)
            startActivity(intent)
        })

        // Six-span grid layout for the tree rows.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(this, 6) as RecyclerView.LayoutManager?
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView).adapter =
            treeRecyclerAdapter
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        // Turns on the item manager's animation for opening groups.
        treeRecyclerAdapter.getItemManager().setOpenAnim(true)
        // The clicked item may be a first, second or third level bean; each cast is tried in turn
        treeRecyclerAdapter.setOnItemClickListener { holder: ViewHolder, position: Int ->
                val absBizBundleProjectService =
                    MicroServiceManager.getInstance().findServiceByInterface<MicroService>(
                        AbsBizBundleProjectService::class.java.name
                    ) as AbsBizBundleProjectService
                // Takes the bound data object of the item at the tapped adapter position. It is
                // one of the three bean types that buildData creates.
                val returnData =
                    treeRecyclerAdapter.getItemManager().getAdapter().getData().get(position)
                        .getData()

                try {

                    // deviceFlag true sends the user to a device-related screen. false opens
                    // CreateAreaActivity to edit this first-level area.
                    if ((returnData as AreaItemBean).deviceFlag) {

                        // homeId is the project the node belongs to. It is made the current
                        // project before any target screen opens, so the screens launched below,
                        // and the area lookups, run against this project.
                        val projectId = returnData.areaTree!!.homeId
                        absBizBundleProjectService.shiftCurrentProject(
                            projectId,
                            returnData.areaTree!!.name
                        )

                        // intentType picks the target. 11 opens AddExecutionTaskActivity with an
                        // empty groupList, 22 opens SceneListActivity and 111 opens
                        // AddExecutionTaskWYActivity, and these three close this screen. Any other
                        // value first looks up the area id and then opens a screen chosen by
                        // intentType.
                        if (returnData.areaTree!!.intentType == 11L) {

                            val intent = Intent(
                                AppA.instances,
                                AddExecutionTaskActivity::class.java
                            )
                            intent.putExtra(
                                "areaTree",
                                returnData.areaTree as Serializable?
                            )
                            intent.putExtra("groupList", ArrayList<Any>() as Serializable?)
                            // The activity is started through AppA.instances instead of this
                            // activity, so the new-task flag is set. When instances is null the
                            // safe call skips the start, but finish below still closes this
                            // screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppA.instances?.startActivity(intent)
                            // Only the 11, 22 and 111 branches finish this activity. The lookup
                            // branches leave it on the back stack.
                            finish()

                        } else if (returnData.areaTree!!.intentType == 22L) {

                            val intent =
                                Intent(
                                    AppA.instances,
                                    SceneListActivity::class.java
                                )
                            intent.putExtra(
                                "data",
                                returnData.areaTree as Serializable?
                            )
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppA.instances?.startActivity(intent)
                            finish()

                        } else if (returnData.areaTree!!.intentType == 111L) {

                            val intent =
                                Intent(
                                    AppA.instances,
                                    AddExecutionTaskWYActivity::class.java
                                )
                            intent.putExtra(
                                "areaTree",
                                returnData.areaTree as Serializable?
                            )
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppA.instances?.startActivity(intent)
                            finish()

                        } else {

                            // First-level nodes are matched by name against the project's
                            // top-level area list to fill areaTree.areaId before the node is
                            // passed on. For example, with areas "Hall" id 5 and "Office" id 7,
                            // tapping "Office" sets areaId to 7.
                            TuyaCommercialLightingProject.newProjectInstance(projectId)
                                .getAreaList(object : ITuyaResultCallback<List<AreaBean>> {

                                    // Runs when the SDK delivers the list, after this click
                                    // handler has returned, so it works on the same returnData
                                    // object captured by the lambda.
                                    override fun onSuccess(result: List<AreaBean>?) {
                                        if (result != null) {
                                            if (result.isNotEmpty()) {
                                                var mareaId = 0L
                                                for (i in result.indices) {
                                                    // For each entry, the unassigned-area name check
                                                    // runs before the name match, so tapping the
                                                    // unassigned area sets the area id to 0 and ends the search.
                                                    // If no entry matches at all, the area id keeps its
                                                    // old value and navigation still happens. A null or
                                                    // empty list opens nothing and shows no message.
                                                    if (("No area assigned" == result.get(i).getName() || "未分区设备" == result.get(i)
                                                            .getName()) && result.get(i).getName() == returnData.areaTree!!.name
                                                    ) {
                                                        returnData.areaTree!!.areaId = 0
                                                        break
                                                    }
                                                    if (result.get(i).getName() == returnData.areaTree!!
                                                            .name
                                                    ) {
                                                        mareaId = result.get(i).getAreaId()
                                                        returnData.areaTree!!.areaId = mareaId
                                                        break
                                                    }
                                                }

                                                // Target after lookup: intentType 3 opens
                                                // GroupDivisionActivity, 4 opens
                                                // SceneSettingActivity, and any other value opens
                                                // LightingDevicesActivity. None of these finish this
                                                // screen.
                                                val intent: Intent?

                                                if (returnData.areaTree!!.intentType == 3L) {

                                                    intent = Intent(
                                                        AppA.instances,
                                                        GroupDivisionActivity::class.java
                                                    )

                                                } else if (returnData.areaTree!!.intentType == 4L) {

                                                    intent = Intent(
                                                        AppA.instances,
                                                        SceneSettingActivity::class.java
                                                    )

                                                } else {

                                                    intent =
                                                        Intent(
                                                            AppA.instances,
                                                            LightingDevicesActivity::class.java
                                                        )

                                                }

                                                // The node is sent after its areaId has been updated
                                                // above, so the receiving screen gets the looked-up
                                                // id whenever a name matched.
                                                intent.putExtra(
                                                    "data",
                                                    returnData.areaTree as Serializable?
                                                )
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                AppA.instances?.startActivity(intent)
                                            }
                                        }
                                    }

                                    // An SDK failure only shows its message. No screen opens and
                                    // this one stays as it was.
                                    override fun onError(errorCode: String?, error: String?) {
                                        PhoneInfoUtils.showToast(
                                            error, false
                                        )
                                    }
                                })
                        }

                    } else {

                        // Edits a first-level area. type 1 tells CreateAreaActivity the level, and
                        // parentId is null when areaTreeP is null.
                        val intent = Intent(
                            AppA.instances, CreateAreaActivity::class.java
                        )
                        intent.putExtra("type", 1)
                        intent.putExtra(
                            "parentId",
                            returnData.areaTreeP?.roomId
                        )
                        intent.putExtra("update", true)
                        intent.putExtra(
                            "data",
                            returnData.areaTree as Serializable?
                        )
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppA.instances?.startActivity(intent)

                    }
                } catch (e: ClassCastException) {

                    // Reached when the data is not an AreaItemBean, so the second-level type is
                    // tried next.
                    try {

                        // Same routing as the first level, except that intentType 111 has no
                        // branch here and falls through to the area lookup.
                        if ((returnData as AreaItemBean.AreaChildBean).deviceFlag) {
                            val projectId =
                                returnData.areaTree!!.homeId
                            absBizBundleProjectService.shiftCurrentProject(
                                projectId,
                                returnData.areaTree!!.name
                            )

                            if (returnData.areaTree!!.intentType == 11L) {
                                val intent = Intent(
                                    AppA.instances,
                                    AddExecutionTaskActivity::class.java
                                )
                                intent.putExtra(
                                    "areaTree",
                                    returnData.areaTree as Serializable?
                                )
                                intent.putExtra("groupList", ArrayList<Any>() as Serializable?)
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                AppA.instances?.startActivity(intent)
                                finish()
                            } else if (returnData.areaTree!!.intentType == 22L) {
                                val intent =
                                    Intent(
                                        AppA.instances,
                                        SceneListActivity::class.java
                                    )
                                intent.putExtra(
                                    "data",
                                    returnData.areaTree as Serializable?
                                )
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                AppA.instances?.startActivity(intent)
                                finish()
                            } else {
                                // Two-step lookup. The parent's name (areaTreeP) is matched in the
                                // project's top-level areas, then the node's own name is matched
                                // in that area's sub-areas. For example, parent "Floor 1" with id
                                // 12 leads to getSubAreaList for 12, where "Room A" with id 30
                                // sets areaId to 30.
                                TuyaCommercialLightingProject.newProjectInstance(projectId)
                                    .getAreaList(object : ITuyaResultCallback<List<AreaBean>> {
                                        override fun onSuccess(result: List<AreaBean>?) {
                                            if (result != null) {
                                                if (result.isNotEmpty()) {
                                                    var mareaId = 0L
                                                    // When no top-level area has the parent's name,
                                                    // mareaId stays 0 and the sub-area list of area 0 is
                                                    // requested.
                                                    for (i in result.indices) {
                                                        if (result.get(i)
                                                                .getName() == returnData.areaTreeP!!.name
                                                        ) {
                                                            mareaId = result.get(i).getAreaId()
                                                            break
                                                        }
                                                    }
                                                    TuyaCommercialLightingArea.newAreaInstance(
                                                        projectId, mareaId
                                                    ).getSubAreaList(object :
                                                        ITuyaResultCallback<List<AreaBean>> {
                                                        override fun onSuccess(result: List<AreaBean>?) {
                                                            if (result != null) {
                                                                if (result.isNotEmpty()) {
                                                                    for (i in result.indices) {
                                                                        if (result.get(i).getName() == returnData.areaTree!!.name) {
                                                                            // As on the first level, when nothing matches,
                                                                            // areaId keeps its previous value and the screen
                                                                            // still opens.
                                                                            returnData.areaTree!!.areaId = result.get(i).getAreaId()
                                                                            break
                                                                        }
                                                                    }

                                                                    val intent: Intent?

                                                                    if (returnData.areaTree!!.intentType == 3L) {

                                                                        intent = Intent(
                                                                            AppA.instances,
                                                                            GroupDivisionActivity::class.java
                                                                        )

                                                                    } else if (returnData.areaTree!!.intentType == 4L) {

                                                                        intent = Intent(
                                                                            AppA.instances,
                                                                            SceneSettingActivity::class.java
                                                                        )

                                                                    } else {

                                                                        intent =
                                                                            Intent(
                                                                                AppA.instances,
                                                                                LightingDevicesActivity::class.java
                                                                            )

                                                                    }

                                                                    // Sent only when the sub-area list is non-empty. A
                                                                    // null or empty list opens nothing and shows no
                                                                    // message.
                                                                    intent.putExtra(
                                                                        "data",
                                                                        returnData.areaTree as Serializable?
                                                                    )
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                    AppA.instances?.startActivity(
                                                                        intent
                                                                    )
                                                                }
                                                            }
                                                        }

                                                        // Failures of the second call are reported the same
                                                        // way as the first, and nothing opens.
                                                        override fun onError(
                                                            errorCode: String?,
                                                            error: String?
                                                        ) {
                                                            PhoneInfoUtils.showToast(error, false)
                                                        }
                                                    })
                                                }
                                            }
                                        }

                                        override fun onError(errorCode: String?, error: String?) {
                                            PhoneInfoUtils.showToast(
                                                error, false
                                            )
                                        }
                                    })
                            }
                        } else {
                            // Edits a second-level area with type 2. The grandparent node is also
                            // passed as "areaTreePP" beside the parent's roomId.
                            val intent = Intent(
                                AppA.instances, CreateAreaActivity::class.java
                            )
                            intent.putExtra("type", 2)
                            intent.putExtra(
                                "parentId",
                                returnData.areaTreeP?.roomId
                            )
                            intent.putExtra("update", true)
                            intent.putExtra(
                                "data",
                                returnData.areaTree as Serializable?
                            )
                            intent.putExtra(
                                "areaTreePP",
                                returnData.areaTreePP as Serializable?
                            )
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppA.instances?.startActivity(intent)
                        }
                    } catch (e: ClassCastException) {

                        // Last fallback, the third-level bean. If this cast also fails, the
                        // ClassCastException leaves the handler uncaught.
                        if ((returnData as AreaItemBean.AreaChildBean.AreaChilChilddBean).deviceFlag) {
                            val projectId =
                                returnData.areaTree!!.homeId
                            absBizBundleProjectService.shiftCurrentProject(
                                projectId,
                                returnData.areaTree!!.name
                            )



                            // Routing matches the second level: 11 and 22 open their screens and
                            // finish, and everything else goes through the three-step lookup.
                            if (returnData.areaTree!!.intentType == 11L) {
                                val intent = Intent(
                                    AppA.instances,
                                    AddExecutionTaskActivity::class.java
                                )
                                intent.putExtra(
                                    "areaTree",
                                    returnData.areaTree as Serializable?
                                )
                                intent.putExtra("groupList", ArrayList<Any>() as Serializable?)
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                AppA.instances?.startActivity(intent)
                                finish()
                            } else if (returnData.areaTree!!.intentType == 22L) {

                                val intent =
                                    Intent(
                                        AppA.instances,
                                        SceneListActivity::class.java
                                    )
                                intent.putExtra(
                                    "data",
                                    returnData.areaTree as Serializable?
                                )
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                AppA.instances?.startActivity(intent)
                                finish()

                            } else {
                                // Three-step lookup. The grandparent's name (areaTreePP) is
                                // matched in the top-level areas, the parent's name (areaTreeP) in
                                // that area's sub-areas, and finally the node's own name in the
                                // parent's sub-areas.
                                TuyaCommercialLightingProject.newProjectInstance(projectId)
                                    .getAreaList(object : ITuyaResultCallback<List<AreaBean>> {
                                        override fun onSuccess(result: List<AreaBean>?) {
                                            if (result != null) {
                                                if (result.isNotEmpty()) {
                                                    var mareaId = 0L
                                                    // mareaId stays 0 when the grandparent's name is not
                                                    // found, and the next request then uses area 0.
                                                    for (i in result.indices) {
                                                        if (result.get(i)
                                                                .getName() == returnData.areaTreePP!!.name
                                                        ) {
                                                            mareaId = result.get(i).getAreaId()
                                                            break
                                                        }
                                                    }
                                                    TuyaCommercialLightingArea.newAreaInstance(
                                                        projectId,
                                                        mareaId
                                                    ).getSubAreaList(object :
                                                        ITuyaResultCallback<List<AreaBean>> {
                                                        override fun onSuccess(result: List<AreaBean>?) {
                                                            if (result != null) {
                                                                if (result.isNotEmpty()) {
                                                                    var subAreaId = 0L
                                                                    // subAreaId likewise stays 0 when the parent's name
                                                                    // is missing from the grandparent's sub-areas.
                                                                    for (i in result.indices) {
                                                                        if (result.get(i).getName() == returnData.areaTreeP!!.name) {
                                                                            subAreaId = result.get(i)
                                                                                .getAreaId()
                                                                            break
                                                                        }
                                                                    }
                                                                    TuyaCommercialLightingArea.newAreaInstance(
                                                                        projectId,
                                                                        subAreaId
                                                                    ).getSubAreaList(object :
                                                                        ITuyaResultCallback<List<AreaBean>> {
                                                                        override fun onSuccess(result: List<AreaBean>?) {
                                                                            if (result != null) {
                                                                                if (result.isNotEmpty()) {
                                                                                    for (i in result.indices) {
                                                                                        // Only this innermost match writes areaTree.areaId.
                                                                                        // The earlier steps only choose which list to ask
                                                                                        // for next.
                                                                                        if (result.get(i).getName() == returnData.areaTree!!.name) {
                                                                                            returnData.areaTree!!.areaId = result.get(i).getAreaId()
                                                                                            break
                                                                                        }
                                                                                    }

                                                                                    // Same three-way choice of screen as on the other
                                                                                    // levels, made only after all three lists have
                                                                                    // returned non-empty.
                                                                                    val intent: Intent?

                                                                                    if (returnData.areaTree!!.intentType == 3L) {

                                                                                        intent = Intent(
                                                                                            AppA.instances,
                                                                                            GroupDivisionActivity::class.java
                                                                                        )

                                                                                    } else if (returnData.areaTree!!.intentType == 4L) {

                                                                                        intent = Intent(
                                                                                            AppA.instances,
                                                                                            SceneSettingActivity::class.java
                                                                                        )

                                                                                    } else {

                                                                                        intent =
                                                                                            Intent(
                                                                                                AppA.instances,
                                                                                                LightingDevicesActivity::class.java
                                                                                            )

                                                                                    }

                                                                                    intent.putExtra(
                                                                                        "data",
                                                                                        returnData.areaTree as Serializable?
                                                                                    )
                                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                                    AppA.instances?.startActivity(
                                                                                        intent
                                                                                    )
                                                                                }
                                                                            }
                                                                        }

                                                                        override fun onError(
                                                                            errorCode: String?,
                                                                            error: String?
                                                                        ) {
                                                                            PhoneInfoUtils.showToast(error, false)
                                                                        }
                                                                    })
                                                                }
                                                            }
                                                        }

                                                        override fun onError(
                                                            errorCode: String?,
                                                            error: String?
                                                        ) {
                                                            PhoneInfoUtils.showToast(error, false)
                                                        }
                                                    })
                                                }
                                            }
                                        }

                                        override fun onError(errorCode: String?, error: String?) {
                                            PhoneInfoUtils.showToast(
                                                error, false
                                            )
                                        }
                                    })
                            }
                        } else {
                            // Edits a third-level area with type 3. It sends the same extras as
                            // the second level, including "areaTreePP".
                            val intent = Intent(
                                AppA.instances, CreateAreaActivity::class.java
                            )
                            intent.putExtra("type", 3)
                            intent.putExtra(
                                "parentId",
                                returnData.areaTreeP?.roomId
                            )
                            intent.putExtra("update", true)
                            intent.putExtra(
                                "data",
                                returnData.areaTree as Serializable?
                            )
                            intent.putExtra(
                                "areaTreePP",
                                returnData.areaTreePP as Serializable?
                            )
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppA.instances?.startActivity(intent)
                        }
                    }
                }
        }
        // A long press resolves the pressed node's roomId with the same three-way cast chain, then
        // asks for delete confirmation. This roomId is a local and leaves the field of the same
        // name untouched.
        treeRecyclerAdapter.setOnItemLongClickListener { holder: ViewHolder, position: Int, returnData: Any ->
                        var roomId: String = try {
                            (returnData as AreaItemBean).areaTree!!.roomId
                            } catch (e: ClassCastException) {
                            try {
                                (returnData as AreaItemBean.AreaChildBean).areaTree!!.roomId
                                }
                            catch (e: ClassCastException) {
                            (returnData as AreaItemBean.AreaChildBean.AreaChilChilddBean).areaTree!!.roomId
                        }
                                }
                // The dialog deletes by this roomId and reloads on success.
                showDialogs(roomId)
                false
        }
    }

    /**
     * Loading starts from the store list. storePage calls buildData itself only when at least one
     * store exists.
     */
    override fun initData() {
        storePage()
    }

    /**
     * Refetches each time the screen comes back to the foreground, so areas created or edited in
     * the screens it launched show up here.
     */
    override fun onResume() {
        super.onResume()

        buildData()

    }

    /**
     * Fetches the full area tree and rebuilds the list. Top-level nodes with roomType 0 are
     * expanded: their roomType 1 children become AreaItemBean, those children's roomType 2
     * children become AreaChildBean, and their roomType 4 children become AreaChilChilddBean.
     * Nodes with any other roomType at a level are skipped along with everything under them. For
     * example, a store holding Floor (type 1) with Room (type 2) and Desk (type 4) yields one
     * group, one child and one grandchild.
     */
    fun buildData() {
        try {
            // The spinner is also shown for calls that did not come from a pull. Both callbacks
            // turn it off again.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(true)

            (OkGo.get<ServerResponse<List<AreaTree>>>("https://www.lighting-host.example/api/lighting/area/getListTree?wfq=0")
                .tag(this) as GetRequest<ServerResponse<List<AreaTree>>>)
                .execute(object : JsonCallback<ServerResponse<List<AreaTree>>>() {
                    // When the response is null or its list is empty, the adapter keeps its
                    // current items and refresh is not called. The spinner is still stopped below.
                    override fun onSuccess(response: Response<ServerResponse<List<AreaTree>>>?) {
                        if (response != null) {
                            datas = response.body().data as MutableList<AreaTree>
                            if (datas.isNotEmpty()) {
                                // The old items and datasAll are cleared before the rebuild so
                                // that repeated refreshes do not add up.
                                treeRecyclerAdapter.getItemManager().clean()
                                datasAll.clear()
                                for (i in datas.indices) {
                                    // The saved store id is read again for every top-level node.
                                    // An empty value means no store is selected and skips the
                                    // match.
                                    val departmentId = Common.getParam(
                                        this@AreaInfoActivity,
                                        "departmentId"
                                    )
                                    // If several top-level nodes carry the selected storeId, the
                                    // last one wins. If none does, storeId and roomId keep their
                                    // values from an earlier call.
                                    if (departmentId != "" && datas.get(i).storeId == departmentId.toLong()
                                    ) {
                                        storeId = "" + datas.get(i).storeId
                                        roomId = "" + datas.get(i).roomId
                                    }
                                    // Only top-level nodes with roomType 0 and a non-empty rooms
                                    // list contribute items.
                                    if (datas.get(i).roomType == 0L && datas.get(i).rooms != null && datas.get(
                                            i
                                        ).rooms!!.isNotEmpty()
                                    ) {
                                        for (j in datas.get(i).rooms!!.indices) {
                                            if (datas.get(i).rooms!!.get(j).roomType == 1L) {
                                                // A fresh child list is made for each first-level
                                                // room and attached even when it stays empty.
                                                val childList: MutableList<AreaItemBean.AreaChildBean> = ArrayList()
                                                if (datas.get(i).rooms!!
                                                        .get(j).rooms != null && datas.get(i).rooms!!
                                                        .get(j).rooms!!.isNotEmpty()
                                                ) {
                                                    for (k in datas.get(i).rooms!!
                                                        .get(j).rooms!!
                                                        .indices) {
                                                        if (datas.get(i).rooms!!
                                                                .get(j).rooms!!.get(k).roomType == 2L
                                                        ) {
                                                            // Grandchild list for one roomType 2 node. It is
                                                            // attached to the child even when empty.
                                                            val childChild: MutableList<AreaItemBean.AreaChildBean.AreaChilChilddBean> =
                                                                ArrayList()
                                                            if (datas.get(i).rooms!!
                                                                    .get(j).rooms!!
                                                                    .get(k).rooms != null && datas.get(i)
                                                                    .rooms!!
                                                                    .get(j).rooms!!
                                                                    .get(k).rooms!!.isNotEmpty()
                                                            ) {
                                                                for (l in datas.get(i).rooms!!
                                                                    .get(j).rooms!!
                                                                    .get(k).rooms!!
                                                                    .indices) {
                                                                    if (datas.get(i).rooms!!
                                                                            .get(j).rooms!!
                                                                            .get(k).rooms!!
                                                                            .get(l).roomType == 4L
                                                                    ) {
                                                                        // Passes l, the node's index among its siblings, the
                                                                        // node's name, the node itself, then its parent and
                                                                        // grandparent from the response tree.
                                                                        childChild.add(
                                                                            AreaItemBean.AreaChildBean.AreaChilChilddBean(
                                                                                false,
                                                                                l,
                                                                                datas.get(i).rooms!!
                                                                                    .get(j).rooms!!
                                                                                    .get(k).rooms!!
                                                                                    .get(l).name,
                                                                                datas.get(i).rooms!!
                                                                                    .get(j).rooms!!
                                                                                    .get(k).rooms!!
                                                                                    .get(l),
                                                                                datas.get(i).rooms!!
                                                                                    .get(j).rooms!!
                                                                                    .get(k),
                                                                                datas.get(i).rooms!!
                                                                                    .get(j),
                                                                                null
                                                                            )
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                            // Passes k, the name, the roomType 2 node, its
                                                            // parent, the top-level node and the grandchild list
                                                            // built above.
                                                            childList.add(
                                                                AreaItemBean.AreaChildBean(
                                                                    false, k,
                                                                    datas.get(i).rooms!!
                                                                        .get(j).rooms!!
                                                                        .get(k).name, null,
                                                                    datas.get(i).rooms!!
                                                                        .get(j).rooms!!
                                                                        .get(k),
                                                                    datas.get(i).rooms!!
                                                                        .get(j),
                                                                    datas.get(i),
                                                                    childChild
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                                // One group per roomType 1 room, holding the room,
                                                // its top-level node and the child list built above.
                                                datasAll.add(
                                                    AreaItemBean(
                                                        true, false, j,
                                                        datas.get(i).rooms!!.get(j).name, null,
                                                        datas.get(i).rooms!!.get(j),
                                                        datas.get(i), childList
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                // Filtering. With a saved departmentId, areaTree becomes the first
                                // matching top-level node, and only items whose areaTree.storeId
                                // equals it are kept. For example, with "15" saved and items from
                                // stores 15 and 20, only store 15's items reach refresh. With no
                                // saved id, every item is shown.
                                val param = Common.getParam(this@AreaInfoActivity, "departmentId")
                                var list: MutableList<AreaItemBean> = ArrayList<AreaItemBean>()
                                // A saved id with no built items leaves the list empty and
                                // areaTree unassigned, so refresh shows the no-data view.
                                if (param != "") {
                                    if (datasAll.isNotEmpty()) {
                                        for (i in datas.indices) {
                                            if (datas.get(i).storeId == param.toLong()) {
                                                areaTree = datas.get(i)
                                                break
                                            }
                                        }
                                        for (i in datasAll.indices) {
                                            if (datasAll.get(i).areaTree!!.storeId == param.toLong()) {
                                                list.add(datasAll.get(i))
                                            }
                                        }
                                    }
                                } else {
                                    list.addAll(datasAll)
                                }
                                refresh(list)
                            }
                        }
                        // Runs for every success, including a null body or an empty list. The view
                        // is looked up again and stopped only while it is still refreshing.
                        if (findViewById<SwipeRefreshLayout?>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing()) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(
                                    false
                                )
                            }
                        }
                    }

                    // A failed request shows the exception message and stops the spinner. The
                    // items already on screen stay unchanged.
                    override fun onError(response: Response<ServerResponse<List<AreaTree>>>) {
                        PhoneInfoUtils.showToast(
                            response.exception.message,
                            false
                        )
                        if (findViewById<SwipeRefreshLayout?>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing()) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(
                                    false
                                )
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            // This catches only errors raised while building and sending the request. Anything
            // thrown later inside the callbacks is not caught here.
            e.printStackTrace()
        }
    }

    /**
     * Posted to the UI thread. An empty list hides the RecyclerView and shows ll_no_data, while a
     * non-empty list does the opposite.
     */
    private fun refresh(cityBeen: List<AreaItemBean>) {
        runOnUiThread {
            if (cityBeen.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_no_data).setVisibility(View.VISIBLE)
                findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
            } else {
                findViewById<LinearLayout>(R.id.ll_no_data).setVisibility(View.GONE)
                findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.VISIBLE)
            }
            // Builds the tree items from the beans. Each top-level item is cast to a group and
            // expanded, so all first-level groups open with their children visible.
            val list = ItemHelperFactory.createItems(cityBeen)
            for (i in list.indices) {
                (list.get(i) as TreeItemGroup<*>).setExpand(true)
            }
            // Replaces every item at once, so nothing from a previous store or response remains.
            treeRecyclerAdapter.getItemManager().replaceAllItem(list)
        }
    }

    override fun onRefresh() {
        buildData()
    }

    /**
     * Delete confirmation for one area, built from the custom_dialog_reject_plan layout. The
     * dialog is shown before its window is sized, and sizing and the button wiring happen after
     * show.
     */
    private fun showDialogs(roomId: String) {
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .create()
        val contentView: View = layoutInflater
            .inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(contentView, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // When the activity is finishing, the dialog is still built and wired but never shown.
        if (!this@AreaInfoActivity.isFinishing) {
            dialog.show()
        }
        val display: Display = this.getWindowManager().getDefaultDisplay()
        // Width on a pad is fixed at 900 px. On other devices it is five sixths of the screen
        // width, so a 1080 px screen gives 1080 - 180 = 900.
        val screenWidth: Int = display.getWidth()
        val widths: WindowManager.LayoutParams? = dialog.getWindow()!!.getAttributes()
        if (CommonUtil.isPad(this)) {
            widths!!.width = 900
        } else {
            widths!!.width = screenWidth - screenWidth / 6
        }
        widths!!.height = WindowManager.LayoutParams.WRAP_CONTENT
        widths.gravity = Gravity.CENTER
        dialog.window!!.setAttributes(widths)
        // tv_message holds the title and tv the question. The layout's edt_content input is hidden
        // further down, so only text is shown.
        val tv_message: TextView = contentView.findViewById(R.id.tv_message)
        val tv: TextView = contentView.findViewById(R.id.tv)
        val tvcorrection: EditText = contentView.findViewById(R.id.edt_content)
        tv_message.text = "删除区域"
        tv.text = "您确定删除该区域吗？"
        val splash_dialog_right: TextView = contentView.findViewById(R.id.splash_dialog_right)
        // Confirm sends a DELETE for roomId. On returnSuccess the dialog closes, a toast is shown
        // and onRefresh reloads the tree. Otherwise returnErrMsg is shown and the dialog stays
        // open for another try.
        splash_dialog_right.setOnClickListener(View.OnClickListener {
            try {
                (OkGo.delete<ServerResponse<Any?>>("https://www.lighting-host.example/api/lighting/area/delete?id=$roomId")
                    .tag(this) as DeleteRequest<ServerResponse<Any?>>)
                    .execute(object : JsonCallback<ServerResponse<Any?>>() {
                        override fun onSuccess(response1: Response<ServerResponse<Any?>>?) {
                            if (response1 != null) {
                                if (response1.body().returnSuccess) {
                                    dialog.dismiss()
                                    PhoneInfoUtils.showToast("删除成功", false)
                                    onRefresh()
                                } else {
                                    PhoneInfoUtils.showToast(
                                        response1.body().returnErrMsg, false
                                    )
                                }
                            }
                        }

                        // Network failures only show the exception message. The dialog stays open.
                        override fun onError(response1: Response<ServerResponse<Any?>>) {
                            PhoneInfoUtils.showToast(
                                response1.exception.message, false
                            )
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        // Cancel just closes the dialog without sending anything.
        val splash_dialog_left: TextView = contentView.findViewById(R.id.splash_dialog_left)
        splash_dialog_left.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        tv.visibility = View.VISIBLE
        tvcorrection.visibility = View.GONE
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Loads the stores saved by CommonUtil, sorts them and always selects the first one. This
     * overwrites any "departmentId" and "departmentName" saved earlier, but not "lightingType".
     */
    private fun storePage() {
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))
        if (storePageList.size > 0) {
            // Sorts by lightNum in descending order. For example, with s1 at 3 and s2 at 10, the
            // result is 7, which is positive, so the store with 10 comes first.
            val comparator: java.util.Comparator<storePage?> = java.util.Comparator<storePage?> { s1, s2 -> (s2!!.lightNum - s1!!.lightNum).toInt() }
            Collections.sort(storePageList, comparator)
            // The title is set here from the list and again below from the saved param. Both give
            // the first store's name, because that name was just stored.
            run {
                val titleCentre = findViewById<TextView>(R.id.title_centre)
                titleCentre.text = storePageList.get(0).name
                Common.setUserParam(this, "departmentId", "" + storePageList[0].id)
                Common.setUserParam(this, "departmentName", storePageList[0].name)
            }
            for (i in storePageList.indices) {
                storePageList.get(i).checkFlag = false
            }
            // The first store, now the selected one, is the only entry flagged, matching what the
            // popup's own selection does.
            storePageList[0].checkFlag = true
            val titleCentre = findViewById<TextView>(R.id.title_centre)
            titleCentre.text =
                Common.getParam(this, "departmentName")
            // The second add button appears only in this branch, so with no stores it stays in its
            // layout state.
            val mapNearby = findViewById<ImageView>(R.id.iv_map_nearby)
            mapNearby.visibility = View.VISIBLE
            // Loads areas for the store just selected. onResume also calls buildData, so the list
            // can be requested again when the screen resumes.
            buildData()
        } else {
            // With no stores nothing is selected and no request is made from here. onResume still
            // calls buildData, which then runs with whatever departmentId was saved before.
            showToast("暂无店铺", false)
        }
    }

}
