/*
 * Lists the lighting groups of a chosen store and lets the user filter them by area, rename or
 * delete them, or open them. At start, storePage picks the store with the most lights.
 * buildDatanew then fetches the area tree and flattens the store's three room levels into data1,
 * data2 and data3, and buildData walks the combined dataLLL one room per request, appending each
 * room's groups to datas. Picking an area in the bottom dialog calls buildData1, which replaces
 * the list with one room's groups, and switching store in the title popup rebuilds the levels from
 * the cached tree. The fields p and load decide which pending reply may still change datas, and
 * tapping a group fetches its device ids before opening DevicesGroupActivity.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.adapter.AreaAdapter
import com.garlario.tools.adapter.GroupDivisionAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceListGroup
import com.garlario.tools.bean.group
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.TopMiddlePopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.net.URLEncoder
import java.util.Collections
import java.util.Comparator

class GroupDivisionActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Index of the buildData step whose reply may still be applied; reset to 0 before each new
     * load and moved past the chain's indices once a chain ends.
     */
    var p: Int = 0
    lateinit var adapter: GroupDivisionAdapter
    /**
     * Groups shown in the list: buildData appends to it room by room, buildData1 replaces it, and
     * the rename and delete dialogs change it by row position.
     */
    var datas: MutableList<group> = ArrayList()
    /**
     * homeId of the chosen store; only the datall entry with this homeId supplies the area levels,
     * and buildData1 stamps it as storeId on the groups it loads.
     */
    var projectId: Long = 0
    /**
     * Area that iv_map_nearby opens; set by a pick in the area dialog and, during a buildData
     * chain, by each room whose reply had groups.
     */
    var datalocal : AreaTree ?= null
    /**
     * Room picked last in the area dialog; onResume reloads it once resume is set.
     */
    var   roomId : String = ""
    /**
     * Whole area tree from buildDatanew, kept so a store switch in the title popup can rebuild the
     * levels without a new request.
     */
    var datall: List<AreaTree> = ArrayList()
    /**
     * data1, data2 and data3 hold the chosen store's first, second and third room levels: data1 is
     * the store entry's rooms, data2 the rooms of every data1 entry, and data3 the rooms of every
     * data2 entry.
     */
    var data3: MutableList<AreaTree> = ArrayList()
    var data2: MutableList<AreaTree> = ArrayList()
    var data1: MutableList<AreaTree> = ArrayList()
    /**
     * All three levels in one list, level 1 first, then 2, then 3; buildData indexes it, so with
     * 2, 6 and 6 rooms the chain requests indices 0 to 13.
     */
    var dataLLL: MutableList<AreaTree> = ArrayList()
    /**
     * Stores from CommonUtil sorted in storePage; the single entry with checkFlag true is the one
     * named in the title.
     */
    var storePageList: MutableList<storePage> = ArrayList()
    /**
     * Store picker, kept so a second tap on the title can dismiss it instead of opening another
     * one.
     */
    var topMiddlePopup: TopMiddlePopup ?= null
    /**
     * Set once iv_map_nearby has opened DevicesGroupActivity; it is never reset, so from then on
     * every onResume reloads the picked room.
     */
    var resume = false
    /** Counts the loads started (a buildData chain or a buildData1); only the latest may apply its reply. */
    var load = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_group_division
    }


    /**
     * Binds views and listeners only; the first data load starts from initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
          this@GroupDivisionActivity,
          ContextCompat.getColor(this, R.color.status)
        )
        val  title_centre=findViewById<TextView>(R.id.title_centre)
        title_centre.text = "群组划分"
        val  title_left=findViewById<ImageView>(R.id.title_left)
        title_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        val  sanjiao=findViewById<ImageView>(R.id.sanjiao)
        sanjiao.visibility=View.VISIBLE
        val  title_centre2=findViewById<TextView>(R.id.title_centre)
        // Tapping the title toggles the store picker: while it shows, a tap only closes it.
        title_centre2.setOnClickListener(object : View.OnClickListener  {
            override fun onClick(v: View?) {
                if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                    topMiddlePopup!!.dismiss()
                    return
                }
                // With no stores, the tap does nothing.
                if (storePageList.size > 0) {
                    topMiddlePopup = TopMiddlePopup(this@GroupDivisionActivity,
                            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                                Common.setUserParam(this@GroupDivisionActivity, "departmentId", storePageList[position].id.toString())
                                Common.setUserParam(this@GroupDivisionActivity, "departmentName", storePageList[position].name)
                                Common.setUserParam(this@GroupDivisionActivity, "lightingType", storePageList[position].lightingType)
                                // Counting a new load before clearing the lists ends any earlier
                                // buildData chain or buildData1, so its results are not mixed into
                                // the new store's list.
                                p = 0
                                load++
                                for (i in storePageList.indices) {
                                    storePageList[i].checkFlag = false
                                }
                                storePageList[position].checkFlag= true
                                val  title_centre3=findViewById<TextView>(R.id.title_centre)
                                title_centre3.text = storePageList[position].name
                                // Only the tree entry whose homeId equals this value fills the
                                // levels below.
                                projectId = storePageList[position].homeId.toLong()
                                data1.clear()
                                data2.clear()
                                data3.clear()
                                datas.clear()
                                // The old store's groups leave the screen before the new store's
                                // replies arrive.
                                this@GroupDivisionActivity.adapter.notifyDataSetChanged()
                                val  quyu=findViewById<TextView>(R.id.quyu)
                                // Back to the default label, which iv_map_nearby refuses until an
                                // area is picked.
                                quyu.text = "全部区域>>"
                                dataLLL.clear()
                                // Rebuilds the levels from the cached tree rather than calling
                                // buildDatanew again; every rooms list walked here must be
                                // non-null, or the !! throws.
                                for (i in datall.indices) {
                                    if (datall[i].homeId.equals(projectId)) {
                                        data1.addAll(datall[i].rooms!!)
                                        for (j in data1.indices) {
                                            data2.addAll(data1[j].rooms!!)
                                        }
                                        for (j in data2.indices) {
                                            data3.addAll(data2[j].rooms!!)
                                        }
                                        // Same order as in buildDatanew: level 1, then 2, then 3.
                                        dataLLL.addAll(data1)
                                        dataLLL.addAll(data2)
                                        dataLLL.addAll(data3)
                                        // buildData(0) reads dataLLL[0], so a store without rooms
                                        // starts no load and keeps an empty list.
                                        if (dataLLL.size > 0) {
                                            buildData(0)
                                        }
                                    }
                                }
                                topMiddlePopup!!.dismiss()
                            }, storePageList)
                    // The popup is anchored to the title view.
                    topMiddlePopup!!.show(findViewById<TextView>(R.id.title_centre))
                }
            }

        })
        val  refreshLayout=findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // Pull-to-refresh goes to onRefresh, which sends no request.
        refreshLayout.setOnRefreshListener(this)
        val  iv_map_nearby=findViewById<ImageView>(R.id.iv_map_nearby)
        iv_map_nearby.visibility=View.VISIBLE
        // Opens DevicesGroupActivity for the area picked in the dialog rather than for a group, so
        // it needs datalocal from such a pick.
        iv_map_nearby.setOnClickListener(object : View.OnClickListener  {
            override fun onClick(v: View?) {
                val  quyu=findViewById<TextView>(R.id.quyu)
                // The label changes only when an area is picked, and that pick also set datalocal,
                // so passing this check means datalocal is not null.
                if (quyu.text.toString() == "全部区域>>") {
                    showToast("请选择一个区域!", false)
                    return
                }
                // After returning from DevicesGroupActivity, onResume reloads the picked room.
                resume = true
                val intent = Intent()
                intent.setClass(this@GroupDivisionActivity,DevicesGroupActivity::class.java)
                // Only roomId and storeId are passed here, with no group or array extra, unlike a
                // group tap.
                intent.putExtra("roomId", datalocal!!.roomId)
                intent.putExtra("storeId", datalocal!!.storeId)
                startActivity(intent)
            }

        })
        val  recyclerView=findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager =
                LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))

        // The adapter shows datas; every change to datas below is followed by
        // notifyDataSetChanged.
        adapter = GroupDivisionAdapter(datas)
        val  recyclerView1=findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView1.adapter = adapter
        // A row tap first fetches the group's devices; DevicesGroupActivity opens only after a
        // successful reply, while a rejected or failed one shows a toast and stays here.
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View?, position: Int) {
                val item = adapter.getItem(position) as group
                try {
                    val jo = JSONObject()
                    jo.put("curPage", 0)
                    jo.put("groupId", item.id)
                    // Asks for page 0 with a page size of 500; no further pages are requested.
                    jo.put("pageSize", 500)
                    OkGo.post<ServerResponse<List<deviceListGroup>>>("https://www.lighting.example/api/lighting/group/getDevices")
                            .tag(this@GroupDivisionActivity)
                            .upJson(jo)
                        .execute(object : JsonCallback<ServerResponse<List<deviceListGroup>>>() {
                            override fun onSuccess(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                                if (response != null) {
                                    if (response!!.body().returnSuccess) {
                                        val array: List<deviceListGroup> = response!!.body().data
                                        // Keeps only each device's deviceSaasId, in reply order.
                                        val zhvi: MutableList<String> = ArrayList()
                                        for (i in array.indices) {
                                            zhvi.add(array[i].deviceSaasId)
                                        }
                                        val intent = Intent()
                                        intent.setClass(this@GroupDivisionActivity,DevicesGroupActivity::class.java)
                                        intent.putExtra("group", item)
                                        intent.putExtra("roomId", item.roomId)
                                        // storeId comes from the saved departmentId, not from the
                                        // group.
                                        intent.putExtra("storeId", Common.getParam(this@GroupDivisionActivity, "departmentId").toLong())
                                        // The cast holds because zhvi was created as an ArrayList.
                                        intent.putExtra("array", zhvi as Serializable)
                                        startActivity(intent)
                                    }   else {
                                        showToast(response!!.body().returnErrMsg, false)
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                                if (response != null) {
                                    PhoneInfoUtils.showToast(response!!.getException().message, false)
                                }
                            }

                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Handles three child views of a row: iv_delete, iv_edit and shadowView; any other child
        // id does nothing.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View, position: Int) {
                val item = adapter.getItem(position) as group
                if (view.id == R.id.iv_delete) {
//                    删除
                    var  groupPackageId =item.groupPackageId!!
                    showDialogs(groupPackageId,position)
                } else if (view.id == R.id.iv_edit) {
//                    编辑
                    showDialog(item,position)
                } else if (view.id == R.id.shadowView) {
                    try {
                        val jo = JSONObject()
                        jo.put("curPage", 0)
                        jo.put("groupId", item.id)
                        jo.put("pageSize", 500)
                        OkGo.post<ServerResponse<List<deviceListGroup>>>("https://www.lighting.example/api/lighting/group/getDevices")
                                .tag(this@GroupDivisionActivity)
                                .upJson(jo)
                            .execute(object : JsonCallback<ServerResponse<List<deviceListGroup>>>() {
                                override fun onSuccess(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                                    if (response != null) {
                                        if (response!!.body().returnSuccess) {
                                            val array: List<deviceListGroup> = response!!.body().data
                                            val zhvi: MutableList<String> = ArrayList()
                                            for (i in array.indices) {
                                                zhvi.add(array[i].deviceSaasId)
                                            }
                                            val intent = Intent()
                                            intent.setClass(this@GroupDivisionActivity,DevicesGroupActivity::class.java)
                                            intent.putExtra("group", item)
                                            intent.putExtra("roomId", item.roomId)
                                            intent.putExtra("storeId", Common.getParam(this@GroupDivisionActivity, "departmentId").toLong())
                                            intent.putExtra("array", zhvi as Serializable)
                                            startActivity(intent)
                                        }  else {
                                            showToast(response!!.body().returnErrMsg, false)
                                        }
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                                    if (response != null) {
                                        PhoneInfoUtils.showToast(response!!.getException().message, false)
                                    }
                                }

                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })

        // The area label opens a bottom dialog that lists all three levels at once; a tap on any
        // row picks that room.
        val  quyu=findViewById<TextView>(R.id.quyu)
        quyu.setOnClickListener(object : View.OnClickListener  {
            override fun onClick(v: View?) {
                val dialog = Dialog(this@GroupDivisionActivity, R.style.BottomDialog)
                val root: View = LayoutInflater.from(this@GroupDivisionActivity).inflate(R.layout.dialog_device_area, null)
                dialog.setContentView(root)
                val layoutParams = root.getLayoutParams()
                // Stretches the dialog content to the full screen width.
                layoutParams.width = resources.displayMetrics.widthPixels
                root.setLayoutParams(layoutParams)
                // iv_close is hidden below, so the dialog closes on a pick, on tv_name, or on a
                // touch outside it.
                dialog.setCanceledOnTouchOutside(true)
                val window = dialog.window
                window?.setGravity(Gravity.BOTTOM)
                window?.setWindowAnimations(R.style.BottomDialog_Animation)
                val  recyclerView3=root.findViewById<RecyclerView>(R.id.recyclerView3)
                val  tv_name=root.findViewById<TextView>(R.id.tv_name)
                val  tv_title=root.findViewById<TextView>(R.id.name)
                recyclerView3.layoutManager =
                        LinearLayoutManager(this@GroupDivisionActivity)
                recyclerView3.addItemDecoration(SpaceItemDecorationNew(0))
                // Each level list gets its own AreaAdapter with the level's list, its number and
                // the current label text.
                val  adapter=AreaAdapter(data3, 3, quyu.text.toString())
                recyclerView3.adapter = adapter
                adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View?, position: Int) {
                        // buildData1 takes a new load number, so any running buildData chain
                        // ignores its later replies.
                        p = 0
                        roomId = data3[position].roomId
                        buildData1(data3[position].roomId)
                        datalocal = data3[position]
                        quyu.text = data3[position].name + ">>"
                        dialog.dismiss()
                    }
                })
                // tv_name returns to all areas by running the chain over dataLLL again from index
                // 0.
                tv_name.setOnClickListener(object : View.OnClickListener  {
                    override fun onClick(v: View?) {
                        // Clearing first is needed because buildData only appends.
                        datas.clear()
                        p = 0
                        buildData(0)
                        quyu.text = "全部区域>>"
                        dialog.dismiss()
                    }
                })
                // The dialog header shows the current area label.
                tv_title.text = quyu.text.toString()
                val  recyclerView2=root.findViewById<RecyclerView>(R.id.recyclerView2)
                recyclerView2.layoutManager =
                        LinearLayoutManager(this@GroupDivisionActivity)
                recyclerView2.addItemDecoration(SpaceItemDecorationNew(0))
                val  adapter2 =AreaAdapter(data2, 2, quyu.text.toString())
                recyclerView2.adapter = adapter2
                adapter2.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener
                {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View?, position: Int) {
                        p = 0
                        roomId = data2[position].roomId
                        quyu.text = data2[position].name + ">>"
                        buildData1(data2[position].roomId)
                        datalocal = data2[position]
                        dialog.dismiss()
                    }
                })
                val  recyclerView1=root.findViewById<RecyclerView>(R.id.recyclerView1)
                recyclerView1.layoutManager =
                        LinearLayoutManager(this@GroupDivisionActivity)
                recyclerView1.addItemDecoration(SpaceItemDecorationNew(0))
                val  adapter3=AreaAdapter(data1, 1, quyu.text.toString())
                recyclerView1.adapter = adapter3
                adapter3.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View?, position: Int) {
                        p = 0
                        roomId = data1[position].roomId
                        quyu.text = data1[position].name + ">>"
                        buildData1(data1[position].roomId)
                        datalocal = data1[position]
                        dialog.dismiss()
                    }
                })
                val  iv_close=root.findViewById<ImageView>(R.id.iv_close)
                iv_close.visibility = View.GONE
                iv_close.setOnClickListener(object : View.OnClickListener  {
                    override fun onClick(v: View?) {
                        dialog.dismiss()
                    }

                })
                dialog.show()
            }
        })
    }



    /**
     * storePage selects the first store, which leads to buildDatanew and the first buildData
     * chain; with no stores nothing is fetched.
     */
    override fun initData() {
        storePage()
    }


    /**
     * Loads the groups of dataLLL[index] and, on a current reply, appends them and calls itself
     * for index + 1, so rooms are fetched one after another in dataLLL order. The chain ends after
     * the last room, after a failed or rejected request, or once p or load shows a newer load has
     * begun.
     */
    fun buildData(index: Int) {
        // Only index 0 takes a new load number, and later steps reuse it, so a 14-room chain
        // started as load 3 runs indices 0 to 13 all under 3.
        val run = if (index == 0) ++load else load
        try {
            val  refreshLayout=findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            // Turned off when the chain reaches its last room or a request fails.
            refreshLayout.isRefreshing = true
            val jo: JSONObject = JSONObject()
            jo.put("curPage", 0)
            jo.put("name", "")
            jo.put("pageSize", 500)
            // With an empty dataLLL, dataLLL[0] throws here; the catch below prints it and no
            // request is sent.
            jo.put("roomId", dataLLL[index].roomId)
            OkGo.post<ServerResponse<List<group>>>("https://www.lighting.example/api/lighting/group/getList")
                    .tag(this)
                    .upJson(jo)
                .execute(object : JsonCallback<ServerResponse<List<group>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<group>>>?) {
                        if (response != null) {
                            if (response!!.body().returnSuccess) {
                                val data: List<group>? = response!!.body().data
                                // p holds the index of the buildData step that is still allowed to
                                // apply its result. A response only counts while p equals its
                                // index and no later load has started, so choosing another store
                                // or area makes any older step in flight drop its result and stop
                                // the chain.
                                if (p == index && run == load) {
                                    if (data != null && data.isNotEmpty()) {
                                        for (i in data.indices) {
                                            // Each group is tagged with the room it was fetched
                                            // for; a group tap later passes item.roomId on.
                                            data[i].roomId = dataLLL[index].roomId
                                            data[i].storeId = dataLLL[index].storeId
                                        }
                                        if (p == index) {
                                            datas.addAll(data)
                                        }
                                        adapter.notifyDataSetChanged()
                                        // datalocal ends as the last room in the chain whose reply
                                        // had groups.
                                        datalocal = dataLLL[index]
                                    }
                                    // Rooms without groups still advance the chain: with 14 rooms,
                                    // the reply for index 5 sets p to 6 and requests index 6, and
                                    // the reply for index 13 takes the else branch.
                                    if (index < dataLLL.size - 1 && p == index) {
                                        p = index + 1
                                        buildData(index + 1)
                                    } else {
                                        // After the last room, p matches no index of this chain,
                                        // so nothing is appended anymore.
                                        p = 10000
                                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing()) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =  false
                                        }
                                    }
                                }
                            }  else {
                                // A rejected reply shows its message and ends the chain; the rooms
                                // after index are not requested.
                                showToast(response!!.body().returnErrMsg, false)
                            }

                        }
                    }

                    // A failed request also ends the chain, and the groups loaded so far stay in
                    // the list.
                    override fun onError(response: Response<ServerResponse<List<group>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response!!.getException().message, false)
                        }
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing()) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =  false
                        }
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads only the picked room, whatever the list showed before leaving.
     */
    override fun onResume() {
        super.onResume()
        if (resume) buildData1(roomId)
    }

    /**
     * Replaces the list with the groups of one room, unless a later load has started. Starting it
     * ends any buildData chain. An empty answer also clears the list.
     */
    fun buildData1(roomId: String) {
        // For example, picking two areas quickly leaves only the second reply applied, because the
        // first one's run no longer equals load.
        val run = ++load
        try {
            val jo: JSONObject = JSONObject()
            jo.put("curPage", 0)
            jo.put("name", "")
            jo.put("pageSize", 500)
            jo.put("roomId", roomId)
            OkGo.post<ServerResponse<List<group>>>("https://www.lighting.example/api/lighting/group/getList")
                    .tag(this)
                    .upJson(jo)
                .execute(object : JsonCallback<ServerResponse<List<group>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<group>>>?) {
                        if (response != null && run == load) {
                            if (response!!.body().returnSuccess) {
                                val data: List<group>? = response!!.body().data
                                if (data != null && data.isNotEmpty()) {
                                    datas.clear()
                                    for (i in data.indices) {
                                        data[i].roomId = roomId
                                        // storeId here is the chosen store's homeId, while
                                        // buildData stamps each room's own storeId.
                                        data[i].storeId = projectId
                                    }
                                    datas.addAll(data)
                                    adapter.notifyDataSetChanged()
                                } else {
                                    datas.clear()
                                    adapter.notifyDataSetChanged()
                                }
                            } else {
                                showToast(response!!.body().returnErrMsg, false)
                            }

                        }
                        // The spinner is turned off even when the reply was stale.
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing()) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =  false
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<group>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response!!.getException().message, false)
                        }
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing()) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =  false
                        }
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Rename dialog for one group: sends the new name with the group's groupPackageId to
     * uploadGroup and, on success, writes it into datas[position].
     */
    private fun showDialog(data: group, position: Int) {
        val dialog = AlertDialog.Builder(this@GroupDivisionActivity).create()
        val view: View = layoutInflater.inflate(com.garlario.tools.R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // The dialog is shown only while the activity is not finishing; the window attributes
        // below are set either way.
        if (!isFinishing()) {
            dialog.show()
        }
        val wm = this.getWindowManager()
        val width: Int = wm.getDefaultDisplay().getWidth()
        val dialogWindow: Window = dialog.getWindow()!!
        val lp: WindowManager.LayoutParams = dialogWindow.getAttributes()
        // On a pad the dialog width is fixed at 900 pixels.
        if (CommonUtil.isPad(this)) {
            lp.width = 900
        } else {
            // Five sixths of the screen width: a 1080-pixel screen gives 1080 - 1080 / 6 = 1080 -
            // 180 = 900.
            lp.width = width - width / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.setAttributes(lp)
        val tv_message: TextView = view.findViewById(com.garlario.tools.R.id.tv_message)
        val tv: TextView = view.findViewById(com.garlario.tools.R.id.tv)
        // Both dialogs use the same layout; here the text line tv is hidden and the input is used.
        tv.visibility = View.GONE
        tv_message.text = "群组名称"
        val text: EditText = view.findViewById(com.garlario.tools.R.id.edt_content)
        text.hint = "请输入群组名称"
        val splash_dialog_left: TextView = view.findViewById(com.garlario.tools.R.id.splash_dialog_left)
        val splash_dialog_right: TextView = view.findViewById(com.garlario.tools.R.id.splash_dialog_right)
        splash_dialog_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The dialog closes before validation, so an empty name only shows a toast and the
                // dialog has to be reopened.
                dialog.dismiss()
                if (text.getText().toString().isEmpty()) {
                    PhoneInfoUtils.showToast("请输入内容", false)
                    return
                }
                try {
                    val jo = JSONObject()
                    // deviceSaasIds is sent as an empty array.
                    val array = JSONArray()
                    // storeId is the saved departmentId, i.e. the store chosen in the picker or at
                    // start.
                    val storeId: String = Common.getParam(this@GroupDivisionActivity, "departmentId")
                    jo.put("deviceSaasIds", array)
                    jo.put("storeId", storeId)
                    jo.put("groupPackageId",data.groupPackageId)
                    jo.put("name", text.getText().toString())
                    OkGo.post<ServerResponse<Any?>>("https://www.lighting.example/api/lighting/group/uploadGroup")
                            .tag(this@GroupDivisionActivity)
                            .upJson(jo)
                        .execute(object : JsonCallback<ServerResponse<Any?>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any?>>?) {
                                if (response != null) {
                                    if (response!!.body().returnSuccess) {
                                        // position is the row tapped when the dialog opened; the
                                        // name is copied from the input only once the server
                                        // accepts it.
                                        val item = datas[position]
                                        item.name = text.getText().toString()
                                        adapter.notifyDataSetChanged()
                                        showToast("修改成功", false)
                                    }  else {
                                        showToast(response!!.body().returnErrMsg, false)
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any?>>?) {
                                if (response != null) {
                                    PhoneInfoUtils.showToast(response!!.getException().message, false)
                                }
                            }

                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        splash_dialog_left.setOnClickListener(object : View.OnClickListener  {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }

        })
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fetches the area tree, keeps it in datall, fills the levels for the current projectId and
     * starts the first buildData chain. It appends to data1, data2, data3 and dataLLL without
     * clearing them first.
     */
    private fun buildDatanew() {
        try {

            val  refreshLayout=findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            refreshLayout.isRefreshing = true
            OkGo.get<ServerResponse<List<AreaTree>>>("https://www.lighting.example/api/lighting/area/getListTree?wfq=0")
                    .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<AreaTree>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<AreaTree>>>?) {
                        if (response != null) {
                            // Stored before the match loop, so the store picker can reuse the
                            // tree.
                            datall = response!!.body().data
                            if (datall.isNotEmpty()) {
                                for (i in datall.indices) {
                                    if (datall[i].homeId.equals(projectId)) {
                                        // Level 1 is the matching entry's rooms; each deeper level
                                        // collects the rooms of every entry one level up.
                                        data1.addAll(datall[i].rooms!!)
                                        for (j in data1.indices) {
                                            data2.addAll(data1[j].rooms!!)
                                        }
                                        for (j in data2.indices) {
                                            data3.addAll(data2[j].rooms!!)
                                        }
                                        dataLLL.addAll(data1)
                                        dataLLL.addAll(data2)
                                        dataLLL.addAll(data3)
                                        // Unlike the store picker, this starts buildData(0)
                                        // without checking that dataLLL has entries.
                                        buildData(0)
                                    }
                                }
                            }
                        }
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing()) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =  false
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<AreaTree>>>?) {
                        PhoneInfoUtils.showToast(response!!.getException().message, false)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing()) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =  false
                        }
                    }


                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only hides the spinner; the list is not reloaded.
     */
    override fun onRefresh() {
        val refreshLayout=findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.isRefreshing = false
    }

    /**
     * Delete confirmation: ruleId is the group's groupPackageId and position its row in datas. On
     * success the row is removed locally and the dialog closes; a rejected or failed request
     * leaves the dialog open.
     */
    fun showDialogs(ruleId:String, position: Int) {
        val dialog = AlertDialog.Builder(this@GroupDivisionActivity).create()
        val view: View = layoutInflater.inflate(com.garlario.tools.R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        if (!isFinishing()) {
            dialog.show()
        }
        val wm = this.getWindowManager()
        val width: Int = wm.getDefaultDisplay().getWidth()
        val dialogWindow: Window = dialog.getWindow()!!
        val lp: WindowManager.LayoutParams = dialogWindow.getAttributes()
        if (CommonUtil.isPad(this)) {
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.setAttributes(lp)
        val tv_message: TextView = view.findViewById(com.garlario.tools.R.id.tv_message)
        val tv: TextView = view.findViewById(com.garlario.tools.R.id.tv)
        val text: EditText = view.findViewById(com.garlario.tools.R.id.edt_content)
        tv_message.text = "删除"
        tv.text = "您确定删除该群组吗？"
        val splash_dialog_left: TextView = view.findViewById(com.garlario.tools.R.id.splash_dialog_left)
        val splash_dialog_right: TextView = view.findViewById(com.garlario.tools.R.id.splash_dialog_right)
        splash_dialog_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    val storeId: String = Common.getParam(this@GroupDivisionActivity, "departmentId")
                    // Only the name is URL-encoded, in UTF-8; id and storeId are appended as they
                    // are. The name is read from datas[position] when the user confirms.
                    OkGo.delete<ServerResponse<Any?>>("https://www.lighting.example/api/lighting/group/deleteGroup?id=" + ruleId + "&name="+URLEncoder.encode(datas[position].name.toString(), "UTF-8")+ "&storeId=" + storeId)
                            .tag(this@GroupDivisionActivity)
                        .execute(object : JsonCallback<ServerResponse<Any?>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any?>>?) {
                                if (response != null) {
                                    if (response!!.body().returnSuccess) {
                                        // Removes the row at the position captured when the dialog
                                        // opened.
                                        datas.removeAt(position)
                                        adapter.notifyDataSetChanged()
                                        showToast("删除成功", false)
                                        dialog.dismiss()
                                    } else {
                                        showToast(response!!.body().returnErrMsg, false)
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any?>>?) {
                                if (response != null) {
                                    PhoneInfoUtils.showToast(response!!.getException().message, false)
                                }
                            }

                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
        splash_dialog_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }

        })
        // Shows the confirmation text and hides the input that showDialog uses.
        tv.visibility = View.VISIBLE
        text.visibility = View.GONE
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /**
     * Loads the stores, sorts them, selects the first, saves its id and name for later requests,
     * and then fetches the area tree.
     */
    private fun storePage() {
        storePageList.clear()
        val list = CommonUtil.getstorePageList(this)
        storePageList.addAll(list)
        if (storePageList.size > 0) {
            // Stores with the most lights come first
            val comparator: Comparator<storePage> = Comparator<storePage>{ obj2, obj1 ->
                (obj1.lightNum - obj2.lightNum).toInt()
            }
            // Collections.sort is stable, so stores with equal lightNum keep the order CommonUtil
            // returned; counts 5, 12, 12 sort to 12, 12, 5.
            Collections.sort(storePageList, comparator)
            val  title_centre=findViewById<TextView>(R.id.title_centre)
            title_centre.text = storePageList[0].name
            // Only departmentId and departmentName are saved here; the store picker also saves
            // lightingType.
            Common.setUserParam(this@GroupDivisionActivity, "departmentId", storePageList[0].id.toString())
            Common.setUserParam(this@GroupDivisionActivity, "departmentName", storePageList[0].name)
            for (i in storePageList.indices) {
                storePageList[i].checkFlag = false
            }
            storePageList[0].checkFlag = true
            // Decides which tree entry buildDatanew turns into levels.
            projectId = storePageList[0].homeId.toLong()
            buildDatanew()
        } else {
            // With no stores, no request is made and the list stays empty.
            showToast("暂无店铺", false)
        }

    }

}
