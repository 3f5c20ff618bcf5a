/*
 * Lists terminals fetched from the server so the user can tick some and pass them on to
 * ExecutionFunctionActivity1111. getTerminalList fills two lists with the same items: datas1 keeps
 * every item, and datas is what the adapter shows, rebuilt from datas1 whenever the search text
 * changes. Both lists hold the same item objects, so a tick made on a filtered row is also seen in
 * datas1, which the save button reads. The adapter is built in initView and used by the request
 * callback, so it must exist before a response arrives.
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
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.UniLedCAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.terminal1
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import org.json.JSONObject

class LedCActivity : BaseActivity() {
    /**
     * Rows shown on screen. The adapter holds this same list, so it is only edited in place and
     * never reassigned.
     */
    var datas: MutableList<terminal1> = ArrayList()
    /**
     * Full result of the last non-empty fetch. The search filter and the save button read from it,
     * never from datas.
     */
    var datas1: MutableList<terminal1> = ArrayList()
    lateinit var adapter: UniLedCAdapter
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "屏幕设备"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { v: View? -> finish() }
        findViewById<EditText>(R.id.edt_name).hint = "请输入设备名字"
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
        adapter = UniLedCAdapter(datas)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.iv_delete -> {
                }
                R.id.iv_edit -> {
                }
                // Only items whose productType is 7 can be ticked, and tapping any other row only
                // shows a toast. The index i points into the filtered datas, and toggling the
                // shared object also changes it in datas1.
                R.id.shadowView -> if (datas[i].productType == 7) {
                    datas[i].checkFlag = !datas[i].checkFlag
                    this.adapter.notifyDataSetChanged()
                } else {
                    PhoneInfoUtils.showToast("请选择诺瓦设备", false)
                }
            }
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener(View.OnClickListener {
            // Checked items of the full list are sent, also those hidden by the filter.
            val arrayList = ArrayList<terminal1>()
            for (i in datas1.indices) {
                if (datas1[i].checkFlag) {
                    arrayList.add(datas1[i])
                }
            }
            // The checked items go as a parcelable list under "ledlist" with type 1, and this
            // screen closes, so going back from the next screen skips it.
            startActivity(Intent(this@LedCActivity, ExecutionFunctionActivity1111::class.java).putParcelableArrayListExtra("ledlist", arrayList).putExtra("type", 1))
            finish()
        })
        findViewById<EditText>(R.id.edt_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // An empty box restores every item from datas1. For example, with items A1, A2 and
                // B1, typing "A" shows A1 and A2, and clearing the box shows all three again with
                // their ticks kept.
                if (editable.toString() == "") {
                    datas.clear()
                    datas.addAll(datas1)
                    adapter.notifyDataSetChanged()
                } else {
                    val arrayList = ArrayList<terminal1>()
                    for (i in datas1.indices) {
                        // This is a case-sensitive substring match on name, so "a" does not match
                        // "A1".
                        if (datas1[i].name.contains(editable.toString())) {
                            arrayList.add(datas1[i])
                        }
                    }
                    datas.clear()
                    datas.addAll(arrayList)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun initData() {
        getTerminalList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_onekeyc
    }

    /**
     * Requests up to 1000 terminals in one page (curPage 0) for the stored departmentId. That
     * value is sent both as departmentId and as sids, and the other filters are empty strings.
     */
    private fun getTerminalList() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("curPage", 0)
            jsonObject.put("departmentId", Common.getParam(this, "departmentId"))
            jsonObject.put("deptId", "")
            jsonObject.put("isOnLine", "")
            jsonObject.put("name", "")
            jsonObject.put("pageSize", 1000)
            jsonObject.put("sids", Common.getParam(this, "departmentId"))
            OkGo.post<ServerResponse<List<terminal1>>>("https://api.example/api/terminal/getAll")
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(object : JsonCallback<ServerResponse<List<terminal1>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<terminal1>>>?) {
                            response?.let {
                                // A reply whose returnSuccess is false is dropped without a
                                // message, and both lists stay as they were.
                                if (it.body().returnSuccess) {
                                    val data = it.body().data
                                    if (data != null) {
                                        // A non-empty reply replaces both lists, so the view shows
                                        // all new items until the search text changes again,
                                        // whatever is typed in the box.
                                        if (data.size > 0) {
                                            datas.clear()
                                            datas1.clear()
                                            datas.addAll(data)
                                            datas1.addAll(data)
                                            adapter.notifyDataSetChanged()
                                        } else {
                                            datas.clear()
                                            datas1.clear()
                                            adapter.notifyDataSetChanged()
                                            PhoneInfoUtils.showToast("暂无数据", false)
                                        }
                                    } else {
                                        PhoneInfoUtils.showToast("暂无数据", false)
                                    }
                                }
                            }

                        }

                        // On error the exception message is shown as a toast, and the lists are
                        // left untouched.
                        override fun onError(response: Response<ServerResponse<List<terminal1>>>?) {
                            response?.let {
                                PhoneInfoUtils.showToast(it.exception.message, false)
                            }

                        }
                    })
        } catch (e: java.lang.Exception) {
            // Exceptions thrown while building the JSON body or starting the request are only
            // printed.
            e.printStackTrace()
        }
    }
}
