/*
 * Shows a searchable list of schedule items fetched from the server, lets the user tick some, and
 * on save posts a sticky EventBus list of LedBeans built from the ticked items before finishing.
 * data1 holds the full fetched list and data holds the rows on screen. The adapter wraps data, so
 * both the filter and the fetch rewrite that list in place. The two lists share the same
 * scheduleItem objects, so a tick made on a filtered row is still seen when save walks data1. The
 * adapter is created in initView and is read again by the network callback started from initData.
 */
package com.garlario.tools.activity.universe

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.AddExecutionActivity
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.UniLightAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

class OneKeyCActivity : BaseActivity() {
    /**
     * Assigned in initView and wraps the data instance itself, so every refresh is an in-place
     * change to data followed by notifyDataSetChanged.
     */
    lateinit var adapter: UniLightAdapter
    var data: MutableList<scheduleItem> = ArrayList<scheduleItem>()
    /**
     * Full result of the last successful fetch. It is the source for both the filter and the save
     * step, and it is never filtered.
     */
    var data1: MutableList<scheduleItem> = ArrayList<scheduleItem>()
    override fun getLayoutId(): Int {
        return R.layout.activity_onekeyc
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).setText("一键执行")
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        findViewById<EditText>(R.id.edt_name).setHint("请输入执行名字")
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
        adapter = UniLightAdapter(data)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = (adapter)
        findViewById<EditText>(R.id.edt_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text restores every fetched item in the original order.
                if (s.toString() == "") {
                    data.clear()
                    data.addAll(data1)
                    adapter.notifyDataSetChanged()
                } else {
                    // Matching is a case-sensitive substring test in fetch order, so typing "Hall"
                    // keeps "Main Hall" but drops "main hall".
                    val list2: MutableList<scheduleItem> = java.util.ArrayList<scheduleItem>()
                    val size = data1.size
                    for (i in 0 until size) {
                        if (data1.get(i).name.contains(s.toString())) {
                            list2.add(data1.get(i))
                        }
                    }
                    // data is cleared and refilled rather than replaced, because the adapter keeps
                    // a reference to this list.
                    data.clear()
                    data.addAll(list2)
                    adapter.notifyDataSetChanged()
                }
            }
        })
        //设置 item 子 View 的点击事件
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.iv_delete) {
                } else if (view.id == R.id.iv_edit) {
                    // position indexes the filtered list data, so the edit screen gets the item
                    // the user actually tapped even while a filter is active.
                    val intent: Intent = Intent(this@OneKeyCActivity, AddExecutionActivity::class.java)
                    intent.putExtra("data",data.get(position) as Serializable)
                    startActivity(intent)
                } else if (view.id == R.id.shadowView) {
                    // Flips the flag on the shared object, so the change also shows up in data1
                    // for the save step.
                    data.get(position).checkflag = !data.get(position).checkflag
                    this@OneKeyCActivity.adapter.notifyDataSetChanged()
                }
            }
        })
        findViewById<TextView>(R.id.tv_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ticked rows are collected from the full list, including those hidden by the
                // filter. An empty list is still posted when nothing is ticked.
                val list: MutableList<UniData.LedBean> = ArrayList()
                val size = data1.size
                for (i in 0 until size) {
                    if (data1.get(i).checkflag) {
                        val bean: UniData.LedBean = UniData.LedBean()
                        bean.name = data1.get(i).name
                        // Only name and ruleId come from the item; executionId, type and option1
                        // are fixed for every bean.
                        bean.executionId = 0
                        bean.type = 3
                        bean.ruleId = data1.get(i).ruleId
                        bean.option1 = ""
                        list.add(bean)
                    }
                }
                // A sticky post is kept by EventBus, so a subscriber that registers after this
                // activity finishes still receives the list.
                EventBus.getDefault().postSticky(list)
                finish()
            }
        })
    }

    override fun initData() {
        buildData()
    }

    private fun buildData() {
        try {
            // The stored departmentId is sent to the server as storeId.
            val param = Common.getParam(this, "departmentId")
            val jsonObject: JSONObject = JSONObject()
            jsonObject.put("name", "")
            jsonObject.put("roomId", JSONArray())
            // A single page of up to 1500 items is requested, and no further pages are fetched.
            jsonObject.put("curPage", "0")
            jsonObject.put("pageSize", "1500")
            jsonObject.put("storeId", param)
            // The request is tagged with this activity so it can later be cancelled by that tag.
            OkGo.post<ServerResponse<List<scheduleItem>>>("https://www.lighting-vendor.example/api/lighting/schedule/getYjList")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<List<scheduleItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<scheduleItem>>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                // Both lists are emptied only on a successful reply. A failed
                                // reply or an error leaves the previous rows in place.
                                data.clear()
                                data1.clear()
                                val list = response.body().data
                                // On a null or empty list both lists stay empty, a toast is shown
                                // and the RecyclerView is hidden. A later non-empty fetch makes it
                                // visible again.
                                if (list != null && !list.isEmpty()) {
                                    data.addAll(list)
                                    data1.addAll(list)
                                    adapter.notifyDataSetChanged()
                                    findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.VISIBLE)
                                } else {
                                    PhoneInfoUtils.showToast("暂无数据", false)
                                    findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
                                }
                            } else {
                                // Shows the server's error message and leaves the lists unchanged.
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<scheduleItem>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            // Failures while building the JSON or starting the request are only printed, with no
            // message to the user.
            e.printStackTrace()
        }
    }
}
