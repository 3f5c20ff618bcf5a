/*
 * Shows a tree of areas fetched from the server inside a swipe-to-refresh grid, where each entry
 * can be opened to reveal nested rooms. initView wires the title bar, recycler and refresh
 * listener, reads the "intentType" and "wfq" extras, then calls onRefresh. onRefresh calls
 * buildDataNew, which requests the tree and walks up to four nesting levels. As it walks, it
 * copies the top node's homeId and projectType and this screen's intentType onto each node it
 * keeps, and wraps those nodes in AreaItemBean objects. It can narrow the result to a saved
 * department before refresh swaps the adapter's items on the UI thread.
 */
package com.garlario.tools.activity.areamanagement

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import com.lzy.okgo.model.Response
import com.tuya.smart.lighting.sdk.bean.AreaBean
import kotlinx.android.synthetic.main.activity_belonging_area.*

/**
 * Describe:所属区域
 */
class BelongingAreaActivity:BaseActivity(), SwipeRefreshLayout.OnRefreshListener{

    // Read from the "intentType" extra, default 0, and stamped as a Long onto every node kept by
    // buildDataNew.
    var intentType=0
    // Read from the "wfq" extra, default 0, and appended to the tree request as the wfq query
    // value, for example "?wfq=0".
    var wfq=0
    // Created once in SHOW_EXPAND mode; later loads replace its items rather than building a new
    // adapter.
    private var treeRecyclerAdapter = TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND) //adapter
    // Flat list of wrappers for the second-level nodes, cleared and rebuilt on every non-empty
    // response before the department filter runs.
    var datasAll = mutableListOf<AreaItemBean>()
    // Holds a copy of the last list handed to refresh.
    var datass = mutableListOf<AreaItemBean>()
    // Top-level nodes of the latest response; buildDataNew edits these nodes in place while
    // building wrappers.
    var datas= mutableListOf<AreaTree>()
    var getAreaList = mutableListOf<AreaBean>()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        title_centre.text="所属区域"
        title_left.setOnClickListener {
            finish()
        }

        // Six spans per row; the adapter's item helpers decide how many spans each entry takes.
        recyclerView.layoutManager = GridLayoutManager(this,6)
        //绑定adapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = treeRecyclerAdapter

        // Enables the tree adapter's open animation for groups.
        treeRecyclerAdapter.itemManager.setOpenAnim(true);
        refreshLayout.setOnRefreshListener(this)
        // Both extras are read before onRefresh below, because buildDataNew uses wfq in the
        // request and intentType in every node.
        intentType=intent.getIntExtra("intentType",0)
        wfq=intent.getIntExtra("wfq", 0)
        // Starts the first load without a swipe, so the list fills when the screen opens.
        onRefresh()
    }


    @Override
    override fun initData() {
    }

    // Called from the network callback, so its view work is wrapped in runOnUiThread. An empty
    // list shows the no-data view and hides the list, which happens for an empty response or when
    // the department filter drops every entry.
    private fun refresh(cityBeen: MutableList<AreaItemBean>) {
        runOnUiThread {
            if (cityBeen.isEmpty()){
                ll_no_data.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }else{
                ll_no_data.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
            datass?.clear()
            datass?.addAll(cityBeen)
            // Converts the wrappers into tree items through the library factory, which builds
            // child items from the nested bean lists.
            var items= ItemHelperFactory.createItems(cityBeen)
            // Every top-level item is expanded so its children show without a tap. The cast
            // requires each created item to be a TreeItemGroup, or it throws ClassCastException.
            for (i in 0 until items.size){
                (items.get(i) as TreeItemGroup<*>).setExpand(true)
            }
            treeRecyclerAdapter.itemManager.replaceAllItem(items)
        }
    }

    // Only success and error callbacks act on the result; both stop the refresh spinner so a swipe
    // never leaves it spinning.
    private fun buildDataNew() {

        OkGo.get<ServerResponse<List<AreaTree>>>("https://www.vendor.example/api/lighting/area/getListTree?wfq="+wfq)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<AreaTree>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<AreaTree>>>?) {
                        response?.let{
                            datas = it.body().data.toMutableList()
                            // An empty tree clears the current list and shows the no-data view.
                            if (!datas.isEmpty()){

                                // The old items are removed before rebuilding, so a failed or
                                // empty parse never mixes old and new entries.
                                treeRecyclerAdapter.itemManager.clean()
                                treeRecyclerAdapter.clear()

                                datasAll.clear()
                                for (b in datas.indices){
                                    // Only top-level nodes with roomType 0 are processed; nodes of
                                    // any other type are dropped with their whole subtree.
                                    if (datas[b].roomType==0L){
                                        val homeId=datas[b].homeId
                                        val projectType=datas[b].projectType
                                        datas[b].homeId=homeId
                                        datas[b].projectType=projectType
                                        datas[b].intentType=intentType.toLong()
                                        // A null or empty rooms list yields no wrappers for that
                                        // top node.
                                        if (datas[b].rooms !=null){
                                            if (!datas[b].rooms!!.isEmpty()){
                                                for (s in datas[b].rooms!!.indices){
                                                    // A roomType 0 node at the second level becomes a
                                                    // wrapper with no child list, so it has nothing to
                                                    // expand.
                                                    if (datas[b].rooms!![s].roomType==0L){
                                                        datas[b].rooms!![s].homeId=homeId
                                                        datas[b].rooms!![s].projectType=projectType
                                                        datas[b].rooms!![s].intentType=intentType.toLong()
                                                        datasAll.add(AreaItemBean(false,true,s, datas[b].rooms!![s].name,null
                                                                , datas[b].rooms!![s],datas[b],null))
                                                    }
                                                    // A roomType 1 node at the second level collects its
                                                    // roomType 2 children, and each of those collects
                                                    // its roomType 4 children. Other types at these
                                                    // levels are skipped. For example, 0 then 1 then 2
                                                    // then 4 gives one AreaItemBean holding one
                                                    // AreaChildBean holding one AreaChilChilddBean.
                                                    if (datas[b].rooms!![s].roomType==1L){
                                                        datas[b].rooms!![s].homeId=homeId
                                                        datas[b].rooms!![s].projectType=projectType
                                                        datas[b].rooms!![s].intentType=intentType.toLong()
                                                        val areaChildBeans = mutableListOf<AreaItemBean.AreaChildBean>()
                                                        if (datas[b].rooms!![s].rooms !=null){
                                                            if (!datas[b].rooms!![s].rooms!!.isEmpty()){
                                                                // The index passed to each wrapper is the node's
                                                                // position in its parent's rooms list, counting
                                                                // skipped siblings, so positions can have gaps.
                                                                for (y in datas[b].rooms!![s].rooms!!.indices){
                                                                    if (datas[b].rooms!![s].rooms!![y].roomType==2L){
                                                                        datas[b].rooms!![s].rooms!![y].homeId=homeId
                                                                        datas[b].rooms!![s].rooms!![y].projectType=projectType
                                                                        datas[b].rooms!![s].rooms!![y].intentType=intentType.toLong()
                                                                        val areaChildChilddBeans = mutableListOf<AreaItemBean.AreaChildBean.AreaChilChilddBean>()
                                                                        if (datas[b].rooms!![s].rooms!![y].rooms !=null){
                                                                            if (!datas[b].rooms!![s].rooms!![y].rooms!!.isEmpty()){
                                                                                for (z in datas[b].rooms!![s].rooms!![y].rooms!!.indices){
                                                                                    if (datas[b].rooms!![s].rooms!![y].rooms!![z].roomType==4L){
                                                                                        datas[b].rooms!![s].rooms!![y].rooms!![z].homeId=homeId
                                                                                        datas[b].rooms!![s].rooms!![y].rooms!![z].projectType=projectType
                                                                                        datas[b].rooms!![s].rooms!![y].rooms!![z].intentType=intentType.toLong()
                                                                                        areaChildChilddBeans.add(AreaItemBean.AreaChildBean.AreaChilChilddBean(true,z, datas[b].rooms!![s].rooms!![y].rooms!![z].name
                                                                                                , datas[b].rooms!![s].rooms!![y].rooms!![z],datas[b].rooms!![s].rooms!![y],datas[b].rooms!![s],null))
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // A roomType 2 child is added even when none of its
                                                                        // children are roomType 4, giving an empty inner
                                                                        // list.
                                                                        areaChildBeans.add(AreaItemBean.AreaChildBean(true,y, datas[b].rooms!![s].rooms!![y].name, null
                                                                                , datas[b].rooms!![s].rooms!![y],datas[b].rooms!![s],datas[b],areaChildChilddBeans))
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // A roomType 1 node is added even if no roomType 2
                                                        // child was found.
                                                        datasAll.add(AreaItemBean(false,true,s, datas[b].rooms!![s].name
                                                                , null, datas[b].rooms!![s],datas[b],areaChildBeans))

                                                    }
                                                }
                                            }
                                        }
                                    }

                                }

                                // Read from stored parameters; compared with "" to decide whether
                                // to filter.
                                val departmentId=Common.getParam(this@BelongingAreaActivity,"departmentId")

                                val datas1=  mutableListOf<AreaItemBean>()

                                // Only keep the areas of the saved department, if any
                                if (departmentId!=""){
                                    if (!datasAll.isEmpty()){
                                        for (e in datasAll.indices){
                                            // Each wrapper's areaTree is asserted non-null, and
                                            // departmentId must parse as a Long, or toLong throws
                                            // NumberFormatException. With departmentId "12", only
                                            // wrappers whose storeId is 12 are kept.
                                            val storeId=datasAll[e].areaTree!!.storeId
                                            if (storeId==departmentId.toLong()){
                                                datas1.add(datasAll[e])
                                            }
                                        }
                                    }
                                }else{
                                    // Without a saved department, every built wrapper is shown.
                                    datas1.addAll(datasAll)
                                }

                                refresh(datas1)
                            } else {
                                refresh(mutableListOf())
                            }
                        }

                        // refreshLayout is checked for null before the spinner is stopped.
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing) {
                                refreshLayout.isRefreshing = false
                            }
                        }
                    }

                    // Shows the request's exception message as a toast and leaves the current list
                    // as it was; response is asserted non-null.
                    override fun onError(response: Response<ServerResponse<List<AreaTree>>>?) {
                        PhoneInfoUtils.showToast(response!!.exception.message, false)
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing) {
                                refreshLayout.isRefreshing = false
                            }
                        }
                    }
                })
    }

    @Override
    override fun getLayoutId(): Int {
        return R.layout.activity_belonging_area
    }

    // Runs for a user swipe and for the first load from initView, and each call issues a new
    // request.
    override fun onRefresh() {
        buildDataNew()
    }
}
