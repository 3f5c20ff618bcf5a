/*
 * Lists lighting scenes from the server, lets the user filter them by name, pick one synced scene,
 * and hand the pick back. data1 holds the full fetched list and data holds the filtered subset
 * shown by the adapter, and both are filled with the same objects. Typing rebuilds data from
 * data1, and a tap sets the checked flag on a shared object. Save scans data1, so a pick survives
 * later filtering. The result is posted as a sticky event before the host activity is finished.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.UniLightAdapter1
import com.garlario.tools.base.BaseFragment
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.smart.activator.ui.kit.extension.finishActivity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ScreenWYCFragment : BaseFragment() {
    lateinit var adapter: UniLightAdapter1
    /**
     * The adapter is built on this exact list instance. Every refresh therefore clears and refills
     * it in place and then calls notify, rather than assigning a new list.
     */
    var data: MutableList<scheduleItem> =ArrayList<scheduleItem>()
    /**
     * Master copy of the last successful fetch, and the source for both filtering and saving.
     */
    var data1: MutableList<scheduleItem> =ArrayList<scheduleItem>()
    var roomId=""
    override fun getLayoutRes(): Int {
        return R.layout.activity_wyonekeyc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView(){
        (requireView().findViewById<View>(R.id.edt_name) as EditText).hint="请输入执行名字"
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpaceItemDecorationNew(20))
        // Adapter and fragment share data, so a later clear or addAll here is what the adapter
        // displays.
        adapter = UniLightAdapter1(data)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        (requireView().findViewById<View>(R.id.edt_name) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // An empty query restores every fetched item in its original order.
                if (s.toString() == "") {
                    data.clear()
                    data.addAll(data1)
                    adapter.notifyDataSetChanged()
                } else {
                    val ro = ArrayList<scheduleItem>()
                    for (i in data1.indices) {
                        // The filter is a case-sensitive substring match on the item name. For
                        // example, with names "A1" and "B1", the query "1" keeps both and "a"
                        // keeps neither.
                        if (data1[i].name.contains(s.toString())) {
                            ro.add(data1[i])
                        }
                    }
                    data.clear()
                    data.addAll(ro)
                    adapter.notifyDataSetChanged()
                }
            }
        })
        adapter.onItemChildClickListener=object:BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                // Only items with sync == 1 can be picked. Picking one clears checkflag on every
                // item in the full list first. data and data1 hold the same objects, so a flag
                // outlives later filtering.
                if(data[i].sync==1){
                    for (ii in data1.indices) {
                        data1[ii].checkflag=false
                    }
                    // The index i comes from the filtered list. It is used against data, which is
                    // what the adapter shows, not against data1.
                    data[i].checkflag=true
                    this@ScreenWYCFragment.adapter.notifyDataSetChanged()
                }else{
                    PhoneInfoUtils.showToast("该执行未同步！",false)
                }

            }
        }
        requireView().findViewById<View>(R.id.tv_save).setOnClickListener {
            // Checked items of the full list are collected, also those hidden by the filter. The
            // result may be empty if nothing is checked.
            var ro = ArrayList<UniData.LedBean>()
            for (i in data1.indices) {
                if(data1[i].checkflag){
                    // Each checked scene is mapped to a LedBean that carries its name and ruleId,
                    // with type 3, executionId 0 and an empty option1.
                    var vvv= UniData.LedBean()
                    vvv.name=data1[i].name
                    vvv.executionId=0
                    vvv.type=3
                    vvv.ruleId=data1[i].ruleId
                    vvv.option1=""
                    ro.add(vvv)
                }
            }
            // Posting as sticky lets a subscriber that registers after this screen closes still
            // receive the list.
            EventBus.getDefault().postSticky(ro)
            finishActivity(requireContext())
        }
    }
    override fun initData() {
        buildData()
    }
    private fun buildData(){
        var json:JSONObject
        try {
            val departmentId= Common.getParam(requireContext(),"departmentId")
            json = JSONObject()
            // Requests page 0 with an empty name and a page size of 1500. A single call therefore
            // loads up to 1500 scenes, and all name filtering happens locally.
            json.put("curPage",0)
            json.put("name","")
            json.put("pageSize",1500)
            // The store id comes from the departmentId value saved through Common.getParam.
            json.put("storeId",departmentId)

            OkGo.post<ServerResponse<List<scheduleItem>>>("https://www.vendor.example/api/lighting/scene/getList")
                .tag(this)
                .upJson(json)
                .execute(object :
                    JsonCallback<ServerResponse<List<scheduleItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<scheduleItem>>>?) {
                        if(response!=null){
                            if(response.body().returnSuccess){
                                // Both lists are emptied before the new result is added, so stale
                                // items and their flags from an earlier fetch are dropped.
                                data.clear()
                                data1.clear()
                                val list: List<scheduleItem>? = response.body()
                                    .data
                                // A null or empty list hides the RecyclerView and shows a no-data
                                // toast instead.
                                if (list != null && list.isNotEmpty()) {
                                    data.addAll(list)
                                    data1.addAll(list)
                                    adapter.notifyDataSetChanged()
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                                } else {
                                    PhoneInfoUtils.showToast("暂无数据", false)
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                                }
                            }else{
                                // A reply the server marks unsuccessful leaves both lists
                                // unchanged and shows the server's error message.
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }
                    override fun onError(response: Response<ServerResponse<List<scheduleItem>>>?) {
                        if(response!=null){
                            // With a non-null error response, the exception message is shown. A
                            // null response produces no feedback.
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            // An exception raised while building the request body is only logged, and no request
            // is sent.
            e.printStackTrace()
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(roomId1:String): ScreenWYCFragment {
            val args = Bundle()
            val fragment = ScreenWYCFragment()
            fragment.arguments = args
            fragment.roomId=roomId1
            return fragment
        }
    }
}
