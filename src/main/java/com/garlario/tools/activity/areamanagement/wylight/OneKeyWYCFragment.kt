/*
 * Lists one-key schedule items fetched from the server for the stored department, lets the user
 * filter them by name and pick one synced item, and then hands the choice back through EventBus.
 * data1 holds the full server result and data holds the filtered items the adapter shows. Both
 * lists hold the same item objects, so a checkflag set through data is also seen in data1.
 * buildData, called from initData, loads the list; onViewCreated wires the view; the save button
 * posts the checked items and closes the activity.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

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
import com.lzy.okgo.OkGo
import com.tuya.smart.activator.ui.kit.extension.finishActivity

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class OneKeyWYCFragment : BaseFragment(){
    /**
     * Items currently shown in the RecyclerView. The adapter is built on this same list, so the
     * list is refilled in place and never reassigned.
     */
    var data: MutableList<scheduleItem> = ArrayList()
    /**
     * Full, unfiltered result of the last successful load. It is the source for filtering, for
     * clearing the selection and for saving.
     */
    var data1: MutableList<scheduleItem> = ArrayList()
    /**
     * Created in initView, but buildData's success callback also notifies it, so it must be
     * initialised before a non-empty response is handled or the lateinit access throws.
     */
    lateinit var adapter: UniLightAdapter1
    override fun getLayoutRes(): Int {
        return R.layout.activity_wyonekeyc
    }
    companion object {
        @JvmStatic
        fun newInstance(): OneKeyWYCFragment {
            return OneKeyWYCFragment()
        }
    }
    override fun initData() {
        buildData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        requireView().findViewById<EditText>(R.id.edt_name).hint = "请输入执行名字"
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpaceItemDecorationNew(20)
        )
        adapter = UniLightAdapter1(data)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<EditText>(R.id.edt_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Filters data1 by a case-sensitive substring match on name and keeps the server
            // order. For example, with names "Hall A", "Hall B" and "Office", the text "Hall"
            // leaves the first two. Empty text restores the full list.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString() == "") {
                    data.clear()
                    data.addAll(data1)
                    adapter.notifyDataSetChanged()
                } else {
                    val temp: MutableList<scheduleItem> = ArrayList()
                    for (i in data1.indices) {
                        if (data1[i].name.contains(editable.toString())) {
                            temp.add(data1[i])
                        }
                    }
                    data.clear()
                    data.addAll(temp)
                    adapter.notifyDataSetChanged()
                }
            }
        })

        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Only items with sync == 1 can be selected. Selecting one clears checkflag on
                // every loaded item first, so one item stays checked.
                if (data[position].sync == 1) {
                    for (i in data1.indices) {
                        data1[i].checkflag = false
                    }
                    // Because data and data1 share item objects, this also marks the item inside
                    // data1, which is the list the save button reads.
                    data[position].checkflag = true
                    this@OneKeyWYCFragment.adapter.notifyDataSetChanged()
                } else {
                    PhoneInfoUtils.showToast("该执行未同步！", false)
                }
            }
        })

        // Checked items of every loaded item are collected, also those hidden by the filter.
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val hashMaps: MutableList<UniData.LedBean> = ArrayList()
                for (i in data1.indices) {
                    if (data1[i].checkflag) {
                        // Each checked item becomes a LedBean that carries only its name and
                        // ruleId, plus the fixed executionId, type and empty option1 set below.
                        val hashMap: UniData.LedBean = UniData.LedBean()
                        hashMap.name = data1[i].name
                        hashMap.executionId = 0
                        hashMap.type = 3
                        hashMap.ruleId = data1[i].ruleId
                        hashMap.option1 = ""
                        hashMaps.add(hashMap)
                    }
                }
                // A sticky post keeps the list as the latest event of its type, so a subscriber
                // that registers after this screen closes still receives it. The list is posted
                // even when nothing is checked, as an empty list.
                EventBus.getDefault().postSticky(hashMaps)
                requireContext().finishActivity()
            }
        })
    }

    /**
     * 在相应生命周期的回调函数中调用的方法
     */
    private fun buildData() {
        // The try covers only building and sending the request; exceptions thrown later inside the
        // async callbacks are not caught here.
        try {
            val departmentId = Common.getParam(requireContext(), "departmentId")
            val jsonObject = JSONObject()
            jsonObject.put("name", "")
            jsonObject.put("roomId", JSONArray())
            // The paging values are sent as strings. One page of up to 1500 items is requested,
            // with no name filter and an empty room list.
            jsonObject.put("curPage", "0")
            jsonObject.put("pageSize", "1500")
            // storeId comes from the stored departmentId parameter.
            jsonObject.put("storeId", departmentId)
            // Tagging the request with this fragment lets OkGo cancel it by tag.
            OkGo.post<ServerResponse<List<scheduleItem>>>("https://www.backend.example/api/lighting/schedule/getYjList")
                .tag(this)
                .upJson(jsonObject)
                .execute(object :
                    JsonCallback<ServerResponse<List<scheduleItem>>>() {
                    override fun onSuccess(response: com.lzy.okgo.model.Response<ServerResponse<List<scheduleItem>>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                // The response can arrive after the fragment is detached; in that
                                // case the view and context calls below are skipped.
                                if (isAdded) {
                                    // Both lists are cleared before refilling, so a repeated load
                                    // replaces the items instead of appending them. On an empty or
                                    // null result both lists stay empty and the list view is
                                    // hidden.
                                    data.clear()
                                    data1.clear()
                                    if (null != response.body().data && !response.body().data.isEmpty()) {
                                        data.addAll(response.body().data)
                                        data1.addAll(response.body().data)
                                        adapter.notifyDataSetChanged()
                                        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                                    } else {
                                        PhoneInfoUtils.showToast("暂无数据", false)
                                        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                                    }
                                }
                            } else {
                                // A failure reported by the server shows its message and leaves
                                // the current lists untouched.
                                PhoneInfoUtils.showToast(response.body().returnErrMsg,false)
                            }

                        }
                    }

                    // Transport or parsing failures show the exception message, and the lists are
                    // unchanged.
                    override fun onError(response: com.lzy.okgo.model.Response<ServerResponse<List<scheduleItem>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message,false)
                        }
                    }
                })
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
