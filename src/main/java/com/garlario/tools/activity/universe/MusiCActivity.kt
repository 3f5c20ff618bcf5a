/*
 * Fetches the department's devices from the server, shows them in a list the user can filter by
 * name, and sends the ticked ones on to ExecutionFunctionActivity1111. datas1 holds the full
 * fetched set, and datas holds the filtered subset that the adapter shows. Both lists hold the
 * same device objects, so a tick set on a shown row is kept in the full set while the filter hides
 * it. Saving reads the ticks from datas1, passes them in an Intent and closes this screen.
 */
package com.garlario.tools.activity.universe

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.UniMusicCAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getDeviceList1
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class MusiCActivity : BaseActivity(){
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        findViewById<TextView>(R.id.title_centre).text = "音乐设备"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        findViewById<EditText>(R.id.edt_name).hint = "请输入设备名字"
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
        // Bound to datas, the filtered subset, never to datas1.
        adapter = UniMusicCAdapter(datas)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_delete ->{

                }
                R.id.iv_edit ->{

                }
                R.id.shadowView ->{
                    // Flipping checkFlag on the shared object also marks the device in datas1,
                    // which is what tv_save reads.
                    datas[position].checkFlag = !datas[position].checkFlag
                    this.adapter.notifyDataSetChanged()
                }
            }
        }

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            val list1 = ArrayList<getDeviceList1>()
            // The loop variable shadows the field. The full fetched list is scanned, so ticked
            // devices hidden by the name filter are sent as well.
            for (datas in datas1) {
                if (datas.checkFlag) {
                    list1.add(datas)
                }
            }
            // The ticked devices go under "musiclist" with type 2, and finish removes this screen
            // from the back stack.
            startActivity(Intent(this, ExecutionFunctionActivity1111::class.java)
                .putParcelableArrayListExtra("musiclist", list1).putExtra("type", 2))
            finish()
        }

        findViewById<EditText>(R.id.edt_name).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text restores the full fetched list.
                if (s.toString() == "") {
                    datas.clear()
                    datas.addAll(datas1)
                    adapter.notifyDataSetChanged()
                } else {
                    val list = ArrayList<getDeviceList1>()
                    for (i1 in datas1.indices) {
                        // A case-sensitive substring test: "Hall" matches "Main Hall" but not
                        // "hall".
                        if (datas1[i1].name.contains(s.toString())) {
                            list.add(datas1[i1])
                        }
                    }
                    // Refilled in place so the adapter keeps the same list object.
                    datas.clear()
                    datas.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }

        })

    }

    override fun initData() {
        getDeviceList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_onekeyc
    }

    lateinit var adapter : UniMusicCAdapter

    /**
     * The subset currently shown; rebuilt from datas1 on each text change and on each successful
     * fetch.
     */
    var datas : MutableList<getDeviceList1> = ArrayList()

    /**
     * The full result of the last fetch; only the fetch callback replaces it.
     */
    var datas1: MutableList<getDeviceList1> = ArrayList()

    /**
     * Requests page 0 with a page size of 1000 and an empty name, filtered by the stored
     * departmentId, so at most 1000 devices are loaded in one call.
     */
    private fun getDeviceList() {
        try {
            OkGo.get<ServerResponse<List<getDeviceList1>>>(
                "https://www.server.example/api/mdevice/getDeviceList?sids=" + Common.getParam(
                    this,
                    "departmentId"
                ) + "&curPage=" + 0 + "&pageSize=" + 1000 + "&name=" + ""
            )
                .tag(this)
                .execute(object :
                    JsonCallback<ServerResponse<List<getDeviceList1>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getDeviceList1>>>) {
                        // If returnSuccess is false, both lists keep their previous contents and
                        // no message is shown.
                        if (response.body().returnSuccess) {
                            // This local shadows the field, so the field is reached through
                            // this@MusiCActivity.
                            val datas1 =
                                response.body().data
                            // A null list and an empty list are handled alike: both lists are
                            // cleared and a toast is shown. A non-empty result replaces both
                            // lists.
                            if (datas1 != null) {
                                if (datas1!!.size > 0) {
                                    // The current name filter is not reapplied here, so after a
                                    // fetch every device is shown even if the name field has text.
                                    datas.clear()
                                    this@MusiCActivity.datas1.clear()
                                    datas.addAll(datas1!!)
                                    // Added after datas, so both lists hold the same objects and
                                    // ticks are shared between them.
                                    this@MusiCActivity.datas1.addAll(datas1!!)
                                    adapter.notifyDataSetChanged()
                                } else {
                                    datas.clear()
                                    this@MusiCActivity.datas1.clear()
                                    adapter.notifyDataSetChanged()
                                    PhoneInfoUtils.showToast("暂无数据", false)
                                }
                            } else {
                                datas.clear()
                                this@MusiCActivity.datas1.clear()
                                adapter.notifyDataSetChanged()
                                PhoneInfoUtils.showToast("暂无数据", false)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<getDeviceList1>>>) {
                        // Shows the request exception's message; the lists stay as they were.
                        PhoneInfoUtils.showToast(
                            response.exception.message,
                            false
                        )
                    }
                })
        } catch (e: Exception) {
            // Catches only what is thrown while the request is built and sent; results come back
            // through the callbacks above.
            e.printStackTrace()
        }
    }
}
