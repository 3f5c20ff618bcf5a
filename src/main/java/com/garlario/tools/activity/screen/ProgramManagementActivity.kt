/*
 * Shows the signed-in organization's programs in a paged grid backed by a server list. From the
 * grid a program can be opened, published or deleted. onResume and pull-to-refresh call onRefresh,
 * which resets page to 0 and calls buildData; the adapter's load-more callback calls buildData
 * with the current page. The success handler merges each page into data, which the adapter shares,
 * and advances page only after a full page. A confirmed delete posts the id and reloads from page
 * 0, so the list stays in step with the server.
 */
package com.garlario.tools.activity.screen

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.adapter.ProgramManageAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.prograList
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_program_manage.*
import org.json.JSONArray
import org.json.JSONObject

class ProgramManagementActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The adapter is built on this same list object, so the code changes it in place and then
     * calls notifyDataSetChanged.
     */
    var data: MutableList<prograList> = ArrayList()

    lateinit var adapter: ProgramManageAdapter
    /**
     * Index of the next page to request; onRefresh and a successful delete set it back to 0.
     */
    var page: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_program_manage
    }

    /**
     * Reloads every time the screen comes back, so a program created in NewProgramActivity appears
     * when the user returns.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        title_centre.text = "节目管理"
        title_left.setOnClickListener { finish() }
        iv_map_nearby.visibility = View.VISIBLE
        iv_map_nearby.setOnClickListener { v ->
            startActivity(Intent(
                this,
                NewProgramActivity::class.java
            ))
        }
        tv_tips.text = "暂无节目～"
        iv_btn.text = "新建节目"
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Tablets get four columns and phones get two.
        if (CommonUtil.isPad(this)) {
            recyclerView.layoutManager = GridLayoutManager(this, 4)
        } else {
            recyclerView.layoutManager = GridLayoutManager(this, 2)
        }
        recyclerView.addItemDecoration(
            SpaceItemDecoration(10, 2)
        )
        adapter = ProgramManageAdapter(data)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this, recyclerView)
        // Tapping the card and tapping iv1 both open ProgramInfoActivity with the same extras.
        adapter.setOnItemClickListener { _, _, position ->
            val bean: prograList = data[position!!]
            val intent = Intent(
                this,
                ProgramInfoActivity::class.java
            )
            intent.putExtra("name", bean.name)
            // The dpi text is width*height plus a suffix: the first suffix when width is greater
            // than height, the second otherwise, including equal sizes. For example, 1920*1080
            // takes the first and 1080*1920 takes the second.
            if (bean.dpiWidth > bean.dpiHeight) {
                intent.putExtra("dpi", bean.dpiWidth.toString() + "*" + bean.dpiHeight.toString() + "横屏")
            } else {
                intent.putExtra("dpi", bean.dpiWidth.toString() + "*" + bean.dpiHeight.toString() + "竖屏")
            }
            intent.putExtra("program", bean)
            startActivity(intent)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean: prograList = data[position!!]
            when (view.id) {

                R.id.iv1 -> {
                    val intent = Intent(
                        this,
                        ProgramInfoActivity::class.java
                    )
                    intent.putExtra("name", bean.name)
                    if (bean.dpiWidth > bean.dpiHeight) {
                        intent.putExtra("dpi", bean.dpiWidth.toString() + "*" + bean.dpiHeight.toString() + "横屏")
                    } else {
                        intent.putExtra("dpi", bean.dpiWidth.toString() + "*" + bean.dpiHeight.toString() + "竖屏")
                    }
                    intent.putExtra("program", bean)
                    startActivity(intent)
                }
                R.id.iv_delete -> {
                    showDialog(true, bean)
                }
                // The publish screen receives the id as an Int together with the same name and dpi
                // extras; the program object is not passed.
                R.id.iv_send -> {
                    val intent = Intent(
                        this,
                        PublishingRulesActivity::class.java
                    )
                    intent.putExtra("programId", bean.id.toInt())
                    intent.putExtra("name", bean.name)
                    if (bean.dpiWidth > bean.dpiHeight) {
                        intent.putExtra("dpi", bean.dpiWidth.toString() + "*" + bean.dpiHeight.toString() + "横屏")
                    } else {
                        intent.putExtra("dpi", bean.dpiWidth.toString() + "*" + bean.dpiHeight.toString() + "竖屏")
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun initData() {

    }

    override fun onRefresh() {
        // Page 0 tells the success handler to replace the list rather than append to it.
        page = 0

        buildData()
    }

    fun buildData() {
        try {
            // The callback works from this captured value, not the field, so it judges the page it
            // actually asked for even if page changes while the request is in flight.
            val requestPage = page
            refreshLayout.isRefreshing = true
            val payload = JSONObject()
            payload.put("curPage", requestPage)
            // The stored organizationId must parse as a Long; otherwise toLong throws, the catch
            // below logs it, and no request is sent.
            payload.put(
                "departmentId",
                Common.getParam(this@ProgramManagementActivity, "organizationId").toLong()
            )
            payload.put("name", "")
            payload.put("order", "")
            payload.put("orderBy", "")
            // Must match the 20 checked in the success handler, which treats a full page as a sign
            // that more may follow.
            payload.put("pageSize", 20)
            OkGo.post<ServerResponse<List<prograList>>>("https://www.tools-server.example/api/program/getAll").tag(this)
                .upJson(payload)
                .execute(object : JsonCallback<ServerResponse<List<prograList>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<prograList>>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                val list: List<prograList> = response.body().data
                                if (!list.isEmpty()) {
                                    // A first-page result replaces the old rows and re-enables
                                    // load-more, which an earlier loadMoreEnd may have switched
                                    // off.
                                    if (requestPage == 0) {
                                        data.clear()
                                        adapter.setEnableLoadMore(true)
                                    }
                                    data.addAll(list)
                                    // The whole merged list is re-sorted newest first by
                                    // modifyTime, so rows from a later page can end up among
                                    // earlier ones.
                                    data.sortByDescending { it.modifyTime }
                                    adapter.notifyDataSetChanged()
                                    // For example, a first page with 20 items sets page to 1 and
                                    // keeps load-more active; a page with 13 items ends paging.
                                    if (list.size >= 20) {
                                        page = requestPage + 1
                                        adapter.loadMoreComplete()
                                        adapter.setOnLoadMoreListener(
                                            this@ProgramManagementActivity,
                                            recyclerView
                                        )
                                    } else { //如果不够一页,显示没有更多数据布局
                                        adapter.loadMoreComplete()
                                        adapter!!.loadMoreEnd()
                                    }
                                } else {
                                    // An empty first page still clears the list, so deleting the
                                    // last program empties the grid; an empty later page only ends
                                    // paging.
                                    if (requestPage == 0) {
                                        data.clear()
                                        adapter.notifyDataSetChanged()
                                    }
                                    adapter.loadMoreComplete()
                                    adapter!!.loadMoreEnd()
                                }
                            } else {
                                // The server answered but refused the request; the error text is
                                // shown and load-more is marked failed so it can be retried.
                                showToast(response.body().returnErrMsg, false)
                                adapter.loadMoreFail()
                            }
                        }
                        // The spinner is stopped on every success path, including a null response.
                        if ( refreshLayout != null) {
                            if (refreshLayout.isRefreshing) {

                                refreshLayout.isRefreshing = false
                            }
                        }
                    }

                    // Network or parse failure: the exception message is shown when a response
                    // exists, and paging is marked failed either way.
                    override fun onError(response: Response<ServerResponse<List<prograList>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message,false)
                        }
                        adapter.loadMoreFail()
                        if ( refreshLayout != null) {
                            if (refreshLayout.isRefreshing) {

                                refreshLayout.isRefreshing = false
                            }
                        }
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The flag picks the text: true means delete, false means publish. The right button sends a
     * request only when the flag is true.
     */
    private  fun showDialog(flag: Boolean, bean: prograList) {
        val builder = AlertDialog.Builder(this)
        val dialog = builder.create()
        val dialogView = layoutInflater.inflate(
            R.layout.custom_dialog_reject_plan,
            null
        )
        //设置对话框布局
        dialog.setView(dialogView, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // The dialog is shown only while the activity is alive; the window attributes below are
        // applied after show.
        if (!this@ProgramManagementActivity.isFinishing) {
            dialog.show()
        }
        val wm = this@ProgramManagementActivity.windowManager
        val d = wm.defaultDisplay
        val screenZoomWidth = d.width
        val window = dialog.window

        // Tablets use a fixed 900 px width. Phones use five sixths of the screen width, for
        // example 1080 - 1080/6 = 900.
        val lp = window!!.attributes
        if (CommonUtil.isPad(this)) {
            lp.width = 900
        } else {
            lp.width = (screenZoomWidth - screenZoomWidth / 6)
        }
        // Height wraps the content, and the dialog is centred.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        lp.gravity = Gravity.CENTER


        dialog.window!!.attributes = lp

        val tvMessage = dialogView.findViewById(R.id.tv_message) as TextView
        val tvContent = dialogView.findViewById(R.id.tv) as TextView
        val edtContent = (dialogView.findViewById(R.id.edt_content) as EditText)
        // Neither variant uses the edit field.
        edtContent.visibility = View.GONE
        if (flag) {

            tvMessage.text = "删除节目"
            tvContent.text = "您确定删除当前节目吗？"
        }else{

            tvMessage.text = "发布节目"
            tvContent.text = "您确定发布当前节目吗？"
        }
        val left = dialogView.findViewById(R.id.splash_dialog_left) as TextView
        val right = dialogView.findViewById(R.id.splash_dialog_right) as TextView



        // Only the delete case sends a request here; the payload holds a one-element array with
        // this program's id.
        right.setOnClickListener { v ->
            if (flag){
                try {
                    val payload = JSONObject()
                    val imgIdsArr = JSONArray()
                    imgIdsArr.put(bean.id)
                    payload.put("programIds", imgIdsArr)

                    OkGo.post<ServerResponse<Any>>("https://www.tools-server.example/api/program/del").tag(this)
                        .upJson(payload)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                if (response != null) {
                                    if (response.body().returnSuccess) {
                                        // The dialog closes only on success, so after a refusal or
                                        // error it stays open and the user can try again.
                                        dialog.dismiss()

                                        showToast("删除节目成功", false)
                                        // Reloading from page 0 clears and refills the list, so
                                        // the deleted card disappears.
                                        page = 0
                                        buildData()
                                    } else {
                                        showToast(response.body().returnErrMsg, false)
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>?) {
                                if (response != null) {
                                    PhoneInfoUtils.showToast(response.exception.message,false)
                                }
                            }

                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            }
       // The left button only closes the dialog, without sending anything.
       left.setOnClickListener { v ->  dialog.dismiss()}
       if (!flag){
           tvContent.visibility = View.VISIBLE
           edtContent.visibility = View.GONE
       }
        val window2 = dialog.window
        // A transparent window background lets only the inflated layout's own drawing show.
        window2!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Requests whatever page the last full page set; after a short or empty page loadMoreEnd stops
     * further calls.
     */
    override fun onLoadMoreRequested() {
        buildData()
    }
}
