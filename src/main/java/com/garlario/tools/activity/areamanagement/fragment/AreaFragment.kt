/*
 * Shows a project's saved area tree as three grids of buildings, floors and rooms, and opens a
 * control screen for the tapped node. setdata flattens the saved tree for the project into data1,
 * data2 and data3, which the adapters built in onViewCreated display in place. For the "tuya"
 * type, setdata also starts getXiangmu, which switches the current project and walks the remote
 * area hierarchy level by level into datas, datass and datasss. A tap then matches the saved node
 * to a remote area by name and parent and passes that areaId. For other types no remote lookup is
 * done and areaId 1 is passed.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.NobelongActivity
import com.garlario.tools.activity.areamanagement.SmartLightControlActivity2
import com.garlario.tools.adapter.DeviceAreaAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea
import com.tuya.sdk.os.lighting.TuyaCommercialLightingBLE
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.lighting.sdk.bean.AreaBean
import com.tuya.smart.sdk.bean.SigMeshBean
import kotlinx.android.synthetic.main.fragment_area.*

class AreaFragment : Fragment() {

    // Set by setdata before any remote request starts; lightingType "tuya" selects the remote
    // matching path in every click handler.
    var projectId = 0L
    var name = ""
    var lightingType = ""
    // Created in onViewCreated, so they are null until the view exists; the remote loading steps
    // check for null before notifying, while setdata relies on isAdded.
    var adapter1: DeviceAreaAdapter?= null
    var adapter2: DeviceAreaAdapter?= null
    var adapter3: DeviceAreaAdapter?= null
    // Remote areas by level, filled by getLouyu, getlouceng and getRoom. Floors and rooms are
    // appended in request order, so each list groups children by parent in the order of the level
    // above.
    var datas: MutableList<AreaBean> = ArrayList()
    var datass: MutableList<AreaBean> = ArrayList()
    var datasss: MutableList<AreaBean> = ArrayList()
    var datall: MutableList<AreaTree> = ArrayList()//所有分区
    var data1: MutableList<AreaTree> = ArrayList()//一级分区
    var data2: MutableList<AreaTree> = ArrayList()//二级分区
    var data3: MutableList<AreaTree> = ArrayList()//三级分区

    // Starts the remote load first when lightingType1 is "tuya", so those requests run while the
    // saved tree is flattened. The adapters hold data1, data2 and data3 as these same list
    // objects, so the lists are cleared and refilled in place rather than replaced.
    fun setdata(projectId1: Long,name1:String,lightingType1:String,cxt:Context){
        this.projectId=projectId1
        this.name=name1
        this.lightingType=lightingType1
        if(lightingType1 == "tuya"){
            getXiangmu()
        }
        datall.clear()
        datall.addAll(Common.getAreaData(cxt))
        // An empty saved tree leaves the previous level lists as they were.
        if (datall.size > 0) {
            data1.clear()
            data2.clear()
            data3.clear()
            for (i in 0 until datall.size) {
                // For "tuya", only the entry whose homeId equals the project is expanded: its
                // rooms become level one, their rooms level two, and theirs level three. That
                // entry's rooms is asserted non-null, while null children further down are
                // skipped.
                if (lightingType == "tuya") {
                    if (datall[i].homeId == projectId) {
                        data1.addAll(datall[i].rooms!!)
                        for (i in 0 until data1.size) {
                            if (data1[i].rooms != null) {
                                data2.addAll(data1[i].rooms!!)
                            }
                        }
                        for (i in 0 until data2.size) {
                            if (data2[i].rooms != null) {
                                data3.addAll(data2[i].rooms!!)
                            }
                        }
                    }
                } else {
                    // Every saved entry contributes. from1 and from2 mark where this entry's nodes
                    // start, so only nodes just added are expanded: if data1 held 3 nodes and this
                    // entry adds 2, the loop covers indices 3 and 4 and earlier children are not
                    // added twice.
                    val from1 = data1.size
                    val from2 = data2.size
                    data1.addAll(datall[i].rooms!!)
                    for (i in from1 until data1.size) {
                        if (data1[i].rooms != null) {
                            data2.addAll(data1[i].rooms!!)
                        }
                    }
                    for (i in from2 until data2.size) {
                        if (data2[i].rooms != null) {
                            data3.addAll(data2[i].rooms!!)
                        }
                    }
                }
            }
        }
        // When the fragment is not attached, no notify is sent; onViewCreated later builds the
        // adapters around the already-filled lists.
        if (isAdded){
            adapter1!!.notifyDataSetChanged()
            adapter2!!.notifyDataSetChanged()
            adapter3!!.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_area, container, false)
        // Registers the hosting activity with ManagerActivity each time the view is created.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Four columns on a pad, two otherwise; the same choice is made for all three grids.
        if (CommonUtil.isPad(requireContext())) {
            recyclerView3.layoutManager = GridLayoutManager(activity, 4)
        } else {
            recyclerView3.layoutManager = GridLayoutManager(activity, 2)
        }

        // Resets the "havedev" user parameter to "0" whenever the view is created.
        Common.setUserParam(requireContext(),"havedev","0")
        recyclerView3.addItemDecoration(SpaceItemDecorationNew(0))
        // Adapter positions index data3 directly, so the click handler reads data3[i] for the
        // tapped room.
        adapter3 = DeviceAreaAdapter(data3, 3)
        recyclerView3.adapter = adapter3
        adapter3!!.setOnItemChildClickListener { adapter, view, i ->
            if (lightingType == "tuya"){
                // A saved-tree node is matched to a remote AreaBean by name among the remote
                // children of its floor's remote area, so a same-named room elsewhere is not
                // taken. No match means the remote chain has not reached this level yet, so a
                // retry toast is shown instead.
                var areaB:AreaBean?=null
                for (j in 0 until datasss.size){
                    if (data3[i].name == datasss[j].name && datasss[j].parentAreaId == remoteArea(data2.find { it.roomId == data3[i].pid }, 2)?.areaId){
                        areaB = datasss[j]
                    }
                }

                if (areaB!= null){
                    startActivity(
                        Intent(
                            requireContext(),
                            SmartLightControlActivity2::class.java
                        )
                            .putExtra("projectId", projectId)
                            .putExtra("name", areaB.name)
                            .putExtra("roomId", data3[i].roomId)
                            .putExtra("areaTree", data3[i])
                            .putExtra("areaId", areaB.areaId)
                    )
                }else{
                    PhoneInfoUtils.showToast("初始化中..,请稍后重试!",false)
                }
            }else{
                // Without remote data the saved node's own name is sent with a fixed areaId of 1.
                startActivity(
                    Intent(
                        requireContext(),
                        SmartLightControlActivity2::class.java
                    )
                        .putExtra("projectId", projectId)
                        .putExtra("name", data3[i].name)
                        .putExtra("roomId", data3[i].roomId)
                        .putExtra("areaTree", data3[i])
                        .putExtra("areaId", 1L)
                )
            }
        }
        if (CommonUtil.isPad(requireContext())) {
            recyclerView2.layoutManager = GridLayoutManager(activity, 4)
        } else {
            recyclerView2.layoutManager = GridLayoutManager(activity, 2)
        }
        recyclerView2.addItemDecoration(SpaceItemDecorationNew(0))
        adapter2 = DeviceAreaAdapter(data2, 2)
        recyclerView2.adapter = adapter2
        adapter2!!.setOnItemChildClickListener { adapter, view, i ->
            if (lightingType == "tuya"){
                // Same lookup as level three, among the level-two areas of its building.
                var areaB:AreaBean?=null
                for (j in 0 until datass.size){
                    if (data2[i].name == datass[j].name && datass[j].parentAreaId == remoteArea(data1.find { it.roomId == data2[i].pid }, 1)?.areaId){
                        areaB = datass[j]
                    }
                }
                if (areaB!= null){
                    startActivity(
                        Intent(
                            requireContext(),
                            SmartLightControlActivity2::class.java
                        )
                            .putExtra("projectId", projectId)
                            .putExtra("name", areaB.name)
                            .putExtra("roomId", data2[i].roomId)
                            .putExtra("areaTree", data2[i])
                            .putExtra("areaId", areaB.areaId)
                    )
                }else{
                    PhoneInfoUtils.showToast("初始化中..,请稍后重试!",false)
                }
            }else{
                startActivity(
                    Intent(
                        requireContext(),
                        SmartLightControlActivity2::class.java
                    )
                        .putExtra("projectId", projectId)
                        .putExtra("name", data2[i].name)
                        .putExtra("roomId", data2[i].roomId)
                        .putExtra("areaTree", data2[i])
                        .putExtra("areaId", 1L)
                )
            }
        }

        if (CommonUtil.isPad(requireContext())) {
            recyclerView1.layoutManager = GridLayoutManager(activity, 4)
        } else {
            recyclerView1.layoutManager = GridLayoutManager(activity, 2)
        }
        recyclerView1.addItemDecoration(SpaceItemDecorationNew(0))
        adapter1 = DeviceAreaAdapter(data1, 1)
        recyclerView1.adapter = adapter1
        // In both branches the level-one node named "未分区设备" opens NobelongActivity instead of the
        // light control screen.
        adapter1!!.setOnItemChildClickListener { adapter, view, i ->
            if (lightingType == "tuya"){
                // For that node the remote area is looked up by the fixed name "未分区", not by its
                // own name; as in the other loops, the last match wins because the loop never
                // stops early.
                if (data1[i].name == "未分区设备"){
                    var areaB:AreaBean?=null
                    for (j in 0 until datas.size){
                        if (datas[j].name == "未分区"){
                            areaB = datas[j]
                        }
                    }
                    if (areaB!= null){
                        startActivity(
                            Intent(
                                context,
                                NobelongActivity::class.java
                            )
                                .putExtra("projectId", projectId)
                                .putExtra("name", areaB.name)
                                .putExtra("roomId", data1[i].roomId)
                                .putExtra("areaTree", data1[i])
                                .putExtra("areaId", areaB.areaId)
                        )
                    }else{
                        PhoneInfoUtils.showToast("初始化中..,请稍后重试!",false)
                    }
                }else{
                    var areaB:AreaBean?=null
                    for (j in 0 until datas.size){
                        // Buildings are matched by name only, since top-level areas have no parent
                        // to compare.
                        if (data1[i].name == datas[j].name){
                            areaB = datas[j]
                        }
                    }
                    if (areaB!= null){
                        startActivity(
                            Intent(
                                context,
                                SmartLightControlActivity2::class.java
                            )
                                .putExtra("projectId", projectId)
                                .putExtra("name", areaB.name)
                                .putExtra("roomId", data1[i].roomId)
                                .putExtra("areaTree", data1[i])
                                .putExtra("areaId", areaB.areaId)
                        )
                    }else{
                        PhoneInfoUtils.showToast("初始化中..,请稍后重试!",false)
                    }
                }

            }else{
                if (data1[i].name == "未分区设备"){
                    startActivity(
                        Intent(
                            context,
                            NobelongActivity::class.java
                        )
                            .putExtra("projectId", projectId)
                            .putExtra("name", data1[i].name)
                            .putExtra("roomId", data1[i].roomId)
                            .putExtra("areaTree", data1[i])
                            .putExtra("areaId", 1L)
                    )
                }else{
                    startActivity(
                        Intent(
                            context,
                            SmartLightControlActivity2::class.java
                        )
                            .putExtra("projectId", projectId)
                            .putExtra("name", data1[i].name)
                            .putExtra("roomId", data1[i].roomId)
                            .putExtra("areaTree", data1[i])
                            .putExtra("areaId", 1L)
                    )
                }
            }
        }
    }


    // The remote area of a saved building (level 1) by its name, or of a saved floor (level 2) by
    // its name among the remote floors of its building's remote area.
    private fun remoteArea(node: AreaTree?, level: Int): AreaBean? {
        if (node == null) return null
        // Takes the last same-named entry, the same one the click loops end up with since they
        // keep overwriting areaB.
        if (level == 1) return datas.lastOrNull { it.name == node.name }
        // A floor's building is found in data1 through its pid; if that building has no remote
        // match yet, neither does the floor. For example, floor "2F" with pid 7 resolves saved
        // building 7 to its remote area, then picks the remote floor "2F" whose parentAreaId
        // equals that areaId.
        val parent = remoteArea(data1.find { it.roomId == node.pid }, 1) ?: return null
        return datass.lastOrNull { it.name == node.name && it.parentAreaId == parent.areaId }
    }

    // Clears the three remote lists first, so a reload rebuilds them from empty. getLouyu is
    // started right after the detail request, without waiting for its callback, so the area walk
    // does not depend on the detail result.
    fun getXiangmu() { //切换当前项目并加载区域列表
        datas.clear()
        datass.clear()
        datasss.clear()
        Log.e(
            "xiangmu",
            DateUtil.convert2String(System.currentTimeMillis(), "hh:mm:ss")
        )
        var microService:AbsBizBundleProjectService= MicroServiceManager.getInstance().findServiceByInterface<MicroService>(
            AbsBizBundleProjectService::class.java.name) as AbsBizBundleProjectService
        // Switches the project service to this project before the SDK requests below.
        microService.shiftCurrentProject(projectId, name)
        TuyaCommercialLightingProject.newProjectInstance(projectId).getProjectDetail(object:
            ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {
                if (bean != null) {
                    // Only the first mesh in the list is started. A detail error is ignored, so no
                    // mesh client starts and no message is shown.
                    if (bean.sigMeshList != null && bean.sigMeshList.size > 0) { //初始化mesh
                        TuyaCommercialLightingBLE.getTuyaSigMeshClient().startClient(bean.sigMeshList[0] as SigMeshBean)
                    }
                    Log.e(
                        "xiangmu",
                        DateUtil.convert2String(System.currentTimeMillis(), "hh:mm:ss")
                    )
                }
            }
            override fun onError(code: String?, error: String?) {}
        })
        getLouyu(projectId)
    }


    // First step of the walk: top-level areas other than roomSource 3 go into datas, and floors
    // are requested only if at least one remains. The same roomSource filter is applied at both
    // lower levels. A null list stops the walk silently; an error shows the SDK message and stops
    // it as well.
    fun getLouyu(l: Long) {
        TuyaCommercialLightingProject.newProjectInstance(l)
            .getAreaList(object : ITuyaResultCallback<List<AreaBean?>?> {
                override fun onSuccess(p0: List<AreaBean?>?) {
                    if (p0 != null) {
                        for (i in p0.indices) {
                            if (p0[i]!!.roomSource != 3) {
                                datas.add(p0[i]!!)
                            }

                        }
                        if (datas.size > 0) {
                            getlouceng(0)
                        }
                    }
                }

                override fun onError(code: String?, error: String?) {
                    PhoneInfoUtils.showToast(error, false)
                }
            })
    }

    // Fetches the floors of datas[i], one building at a time: the next request starts only in the
    // success callback, so floors arrive in building order. With two buildings, getlouceng(0)
    // runs, then getlouceng(1); when i is the last index, rooms start at getRoom(0). An error or
    // null result ends the walk, leaving later levels partial and their taps showing the retry
    // toast.
    fun getlouceng(i: Int) { //查询楼层
        // Refreshes the level-one grid, which shows data1 rather than datas.
        if(adapter1!=null){
            adapter1!!.notifyDataSetChanged()
        }
        TuyaCommercialLightingArea.newAreaInstance(projectId, datas[i].areaId)
            .getSubAreaList(object : ITuyaResultCallback<List<AreaBean?>?> {
                override fun onSuccess(p0: List<AreaBean?>?) {
                    if (p0 != null) {
                        for (j in p0.indices) {
                            if (p0[j]!!.roomSource != 3) {
                                datass.add(p0[j]!!)
                            }
                        }
                        if (i < datas.size - 1) {
                            Log.e(
                                "getlouceng",
                                DateUtil.convert2String(
                                    System.currentTimeMillis(),
                                    "hh:mm:ss"
                                )
                            )
                            getlouceng(i + 1)
                        } else {
                            if (datass.size > 0) {
                                getRoom(0)
                            }
                        }
                    }
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    PhoneInfoUtils.showToast(errorMsg, false)
                }

            })
    }

    // Same sequential walk over datass, appending rooms to datasss; the level-three grid is
    // refreshed only after the last floor's rooms arrive.
    fun getRoom(i: Int) {
        if(adapter2!=null){
            adapter2!!.notifyDataSetChanged()
        }
        TuyaCommercialLightingArea.newAreaInstance(projectId, datass[i].areaId)
            .getSubAreaList(object : ITuyaResultCallback<List<AreaBean?>?> {
                override fun onSuccess(p0: List<AreaBean?>?) {
                    if (p0 != null) {
                        for (j in p0.indices) {
                            if (p0[j]!!.roomSource != 3) {
                                datasss.add(p0[j]!!)
                            }
                        }
                        if (i < datass.size - 1) {
                            getRoom(i + 1)
                        } else {
                            if (adapter3 != null) {
                                adapter3!!.notifyDataSetChanged()
                            }
                        }
                    }
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    PhoneInfoUtils.showToast(errorMsg, false)
                }
            })
    }

    companion object {
        /**
         * The arguments Bundle is empty; project data is supplied afterwards through setdata.
         */
        @JvmStatic
        fun newInstance(): AreaFragment {
            val fragment = AreaFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
