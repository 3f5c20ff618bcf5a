/*
 * Loads the area tree for the saved store and shows it as an expandable grid of selectable areas.
 * initView attaches the tree adapter to the RecyclerView and reads two intent extras. initData
 * starts an HTTP request whose callback walks the returned tree, stamps each accepted node with
 * zero homeId/projectType and the screen's intentType, and turns the nodes into nested
 * AreaItemBean groups. Those groups are filtered by the saved departmentId and passed to refresh,
 * which expands every group and swaps them into the adapter on the UI thread. A separate method,
 * buildDate, switches the lighting SDK to the saved homeid project and loads its area list into
 * getAreaList.
 */
package com.garlario.tools.activity.areamanagement

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaItemBean
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter
import com.baozi.treerecyclerview.adpater.TreeRecyclerType
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.baozi.treerecyclerview.item.TreeItemGroup
import com.lzy.okgo.OkGo
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.lighting.sdk.bean.AreaBean

class DialogBelongingAreaActivity : BaseActivity() {

    /**
     * One adapter instance is shared by initView, which attaches it, and refresh, which replaces
     * its items; SHOW_EXPAND lets groups be opened and closed.
     */
    internal var treeRecyclerAdapter = TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND)
    /**
     * Gains one AreaItemBean for each roomType 1 node found under a roomType 0 root in every
     * response; refresh gets a filtered copy of it.
     */
    var datasAll : MutableList<AreaItemBean> = ArrayList<AreaItemBean>()
    /**
     * Raw tree from the last successful response; its nodes are changed in place while the item
     * beans are built.
     */
    var datas : List<AreaTree> = ArrayList<AreaTree>()
    var getAreaList : MutableList<AreaBean> = ArrayList()
    /**
     * Copied as a Long onto every node the tree walk accepts, so it must be set before the
     * response arrives.
     */
    var intentType = 0

    /**
     * Taken from the intent extra of the same name, 0 when absent.
     */
    var exceGroupOrSceneFlag = 0

    override fun getLayoutId(): Int {
        return  R.layout.activity_belonging_area
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "所属区域"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        // Six-column grid; how many columns each tree item spans is left to the library's item
        // classes.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 6)
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = treeRecyclerAdapter
        treeRecyclerAdapter.itemManager.isOpenAnim = true

        // Both extras default to 0 when the caller does not pass them.
        intentType = intent.getIntExtra("intentType", 0)
        exceGroupOrSceneFlag = intent.getIntExtra("exceGroupOrSceneFlag", 0)
    }

    override fun initData() {
        buildDataNew()
    }


    /**
     * Builds tree items from the given beans and shows them, already expanded.
     */
    private fun refresh(cityBeen : MutableList<AreaItemBean>) {
        // The network callback may call this off the main thread, so adapter changes are posted to
        // the UI thread.
        runOnUiThread {
            val items = ItemHelperFactory.createItems<Any>(cityBeen)
            // Every top-level item is cast to TreeItemGroup, so a bean type that yields a
            // non-group item would throw ClassCastException.
            items.forEach { item ->
                (item as TreeItemGroup < *>).isExpand = true
            }
            // Replaces everything shown before rather than appending.
            treeRecyclerAdapter.itemManager.replaceAllItem(items)

            // Stores the activity on the item manager so items can reach it.
            treeRecyclerAdapter.itemManager.tag = this
        }
    }

    private fun buildDate() {
        // The project service is switched to the stored homeid before a project instance for the
        // same id is created below.
        var service = MicroServiceManager.getInstance().findServiceByInterface<AbsBizBundleProjectService>(AbsBizBundleProjectService::class.java.name)
        service.shiftCurrentProject(Common.getParamLong(this, "homeid"), "")
        val projectContext = TuyaCommercialLightingProject.newProjectInstance(Common.getParamLong(this, "homeid"))
        projectContext.getAreaList(object : ITuyaResultCallback<List<AreaBean>> {
            override fun onSuccess(result: List<AreaBean>?) {
                // A null or empty result leaves the previously loaded list as it is.
                if (result != null && result.isNotEmpty()) {
                    getAreaList.clear()
                    getAreaList.addAll(result)
                }

            }

            override fun onError(errorCode: String?, errorMessage: String) {
                showToast(errorMessage, false)
            }
        })
    }

    private fun buildDataNew() {

        // The departmentId is sent as storeId; tag(this) ties the request to this activity so it
        // can be cancelled by tag.
        OkGo.get<ServerResponse<List<AreaTree>>>("https://www.lighting-tools.example/api/lighting/area/getListTree?wfq=0&storeId=" + Common.getParam(this, "departmentId"))
            .tag(this)
            .execute(object : JsonCallback<ServerResponse<List<AreaTree>>>() {
                override fun onSuccess(response: com.lzy.okgo.model.Response<ServerResponse<List<AreaTree>>>?) {
                    if (response != null) {
                        datas = response.body().data

                        // An empty tree leaves the adapter untouched, so the earlier items stay on
                        // screen.
                        if (datas.isNotEmpty()) {
                            // Walk the area tree (roomType 0 -> 1 -> 2 -> 4) and build the item beans
                            for (i in 0 until datas.size) {
                                // Only roots of roomType 0 are walked. The levels map as 1 to
                                // AreaItemBean, 2 to AreaChildBean and 4 to AreaChilChilddBean. A
                                // node of any other type is skipped along with its subtree.
                                // Example: a root whose rooms have types [1, 3] yields one group,
                                // for the type 1 node.
                                if (datas[i].roomType == 0L) {
                                    // Root and descendants are changed in place, so datas holds
                                    // the stamped values afterwards.
                                    datas[i].homeId = 0
                                    datas[i].projectType = 0
                                    datas[i].intentType = intentType.toLong()

                                    if (datas[i].rooms != null && datas[i].rooms!!.isNotEmpty()) {
                                        for (i2 in 0 until datas[i].rooms!!.size) {
                                            if (datas[i].rooms!![i2].roomType == 1L) {
                                                datas[i].rooms!![i2].homeId = 0
                                                datas[i].rooms!![i2].projectType = 0
                                                datas[i].rooms!![i2].intentType = intentType.toLong()

                                                // Collects the level-2 children of this level-1 node
                                                // for its group bean.
                                                val list = mutableListOf<AreaItemBean.AreaChildBean>()
                                                if (datas[i].rooms!![i2].rooms != null && datas[i].rooms!![i2].rooms!!.isNotEmpty()) {
                                                    for (i3 in 0 until datas[i].rooms!![i2].rooms!!.size) {
                                                        if (datas[i].rooms!![i2].rooms!![i3].roomType == 2L) {
                                                            datas[i].rooms!![i2].rooms!![i3].homeId = 0
                                                            datas[i].rooms!![i2].rooms!![i3].projectType = 0
                                                            datas[i].rooms!![i2].rooms!![i3].intentType = intentType.toLong()
                                                            // Collects the level-4 leaves under this level-2
                                                            // node.
                                                            val list1 = mutableListOf<AreaItemBean.AreaChildBean.AreaChilChilddBean>()
                                                            if (datas[i].rooms!![i2].rooms!![i3].rooms != null && datas[i].rooms!![i2].rooms!![i3].rooms!!.isNotEmpty()) {
                                                                for (i4 in 0 until datas[i].rooms!![i2].rooms!![i3].rooms!!.size) {
                                                                    if (datas[i].rooms!![i2].rooms!![i3].rooms!![i4].roomType == 4L) {
                                                                        datas[i].rooms!![i2].rooms!![i3].rooms!![i4].homeId = 0
                                                                        datas[i].rooms!![i2].rooms!![i3].rooms!![i4].projectType = 0
                                                                        datas[i].rooms!![i2].rooms!![i3].rooms!![i4].intentType = intentType.toLong()

                                                                        // The leaf gets its index in the parent's full rooms
                                                                        // list, skipped siblings included. Example: if
                                                                        // rooms[0] is type 3 and rooms[1] is type 4, the
                                                                        // bean receives 1. It also receives its node, its
                                                                        // level-2 parent and its level-1 grandparent.
                                                                        list1.add(
                                                                            AreaItemBean.AreaChildBean.AreaChilChilddBean(
                                                                                true,
                                                                                i4, datas[i].rooms!![i2].rooms!![i3].rooms!![i4].name,
                                                                                datas[i].rooms!![i2].rooms!![i3].rooms!![i4],
                                                                                datas[i].rooms!![i2].rooms!![i3],
                                                                                datas[i].rooms!![i2],
                                                                                null
                                                                            )
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                            // Built even when list1 stays empty, so a level-2
                                                            // node with no type 4 leaves still shows up as a
                                                            // child.
                                                            list.add(
                                                                AreaItemBean.AreaChildBean(
                                                                    true ,
                                                                    i3, datas[i].rooms!![i2].rooms!![i3].name,
                                                                    null,
                                                                    datas[i].rooms!![i2].rooms!![i3],
                                                                    datas[i].rooms!![i2],
                                                                    datas[i],
                                                                    list1
                                                                )
                                                            )
                                                        }
                                                    }
                                                }

                                                // Added to datasAll before filtering, so the store
                                                // filter below sees every group built from this
                                                // response.
                                                datasAll.add(AreaItemBean(
                                                    false,
                                                    true, i2, datas[i].rooms!![i2].name,
                                                    null, datas[i].rooms!![i2],
                                                    datas[i], list
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            val storeId = Common.getParam(this@DialogBelongingAreaActivity, "departmentId")

                            val list = mutableListOf<AreaItemBean>()
                            // When no departmentId is stored, every group is shown unfiltered.
                            if (storeId != "") {
                                if (datasAll.isNotEmpty()) {
                                    for (i in 0 until datasAll.size) {
                                        // The stored departmentId must parse as a Long here.
                                        // Example: "12" keeps only groups whose areaTree.storeId
                                        // is 12.
                                        if (datasAll[i].areaTree!!.storeId == storeId.toLong()) {
                                            list.add(datasAll[i])
                                        }
                                    }
                                }
                            } else {
                                list.addAll(datasAll)
                            }
                            // Runs only when the response tree is non-empty, even if the filter
                            // leaves the list empty, which clears the grid.
                            refresh(list)

                        }

                    }
                }

                override fun onError(response: com.lzy.okgo.model.Response<ServerResponse<List<AreaTree>>>?) {
                    // Shows the request's exception message as a toast; nothing on screen changes.
                    PhoneInfoUtils.showToast(response!!.exception.message, false)
                }
            })

    }



}
