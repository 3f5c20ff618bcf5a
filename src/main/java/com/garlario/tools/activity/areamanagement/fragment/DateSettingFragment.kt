/*
 * Shows one project's schedule entries in a searchable grid that supports pull-to-refresh, editing
 * and deletion. setdata picks the project and calls buildData, which posts to the list endpoint
 * and fills two lists. data1 holds everything the server returned, and data holds the subset
 * matching the search box and backs the adapter. The text watcher and the delete dialog rewrite
 * data in place and notify the adapter, and noData then toggles the placeholder and the grid.
 * Every resume after the first refetches, so changes made in AddNewDateActivity show up on return.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.AddNewDateActivity
import com.garlario.tools.adapter.DateSettingListAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StringUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.fragment_oneclick1.view.*
import java.net.URLEncoder
import org.json.JSONObject

class DateSettingFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onViewCreated over the same data list instance, so changing data in place and
     * then notifying is enough to update the grid.
     */
    lateinit var adapter: DateSettingListAdapter
    /**
     * Stays false until the first onResume, which only flips it; each later resume reloads the
     * list.
     */
    var isget = false
    /**
     * Store id sent with the list request; it starts at 0, so calling setdata with 0 does not
     * fetch anything.
     */
    var projectId = 0L
    var name = ""
    /**
     * Rows currently shown, as a filtered subset of data1; adapter positions index into this list.
     */
    var data: MutableList<scheduleItem> = mutableListOf()
    /**
     * Full server result for the project, kept so the search filter can be widened again without a
     * new request.
     */
    var data1: MutableList<scheduleItem> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance(): DateSettingFragment {
            // The arguments bundle stays empty; the project is supplied later through setdata.
            val fragment = DateSettingFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setdata(projectId1: Long, name1: String) {
        // A repeated call with the same project id returns early, so no duplicate request is sent.
        if (this.projectId == projectId1) return
        this.projectId = projectId1
        this.name = name1
        buildData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_oneclick1, container, false)
        // Registers the host activity with ManagerActivity each time the view is created.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().recyclerView.itemAnimator = DefaultItemAnimator()
        // Pads get four grid columns and phones get two.
        if (CommonUtil.isPad(requireContext())) requireView().recyclerView.layoutManager =
            GridLayoutManager(context, 4)
        else requireView().recyclerView.layoutManager = GridLayoutManager(context, 2)
        requireView().recyclerView.addItemDecoration(SpaceItemDecoration(10, 2))
        adapter = DateSettingListAdapter(data, true)
        requireView().recyclerView.adapter = adapter
        requireView().refreshLayout.setOnRefreshListener(this)
        requireView().edt_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filters the shown list by name against the full list in data1
            override fun afterTextChanged(s: Editable?) {
                // An empty search box restores the full list.
                if (s.toString() == "") {
                    data.clear()
                    data.addAll(data1)
                    adapter.notifyDataSetChanged()
                    noData()
                } else {
                    // The match is a case-sensitive substring test, so with "Morning" and "Night"
                    // in data1, typing "ight" leaves only "Night" in data.
                    val list = mutableListOf<scheduleItem>()
                    for (i in 0 until data1.size) {
                        if (data1[i].name.contains(s.toString()))
                            list.add(data1[i])
                    }
                    data.clear()
                    data.addAll(list)
                    adapter.notifyDataSetChanged()
                    noData()
                }
            }

        })
        // Plain row taps do nothing; only the row's child views react.
        adapter.setOnItemClickListener { _, _, _ -> }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item =
                adapter.getItem(position) as scheduleItem

            when (view.id) {
                R.id.iv_delete -> {
                    // Deletion goes through a confirmation dialog, which needs the position to
                    // remove the row once the server agrees.
                    showDialogs(item.ruleId, position)
                }
                R.id.iv_update -> {
                    // The tapped item travels under the "data" extra, and onResume reloads the
                    // list when the user comes back.
                    val intent = Intent(context, AddNewDateActivity::class.java)
                    intent.putExtra("data", item)
                    startActivity(intent)
                }
            }


        }

        adapter.setOnItemChildLongClickListener { baseQuickAdapter, view, i ->
            if (!StringUtils.ishaslightpresicess(requireContext())) {
                val item =
                    baseQuickAdapter.getItem(i) as scheduleItem
                showDialogs(item.ruleId, i)

            }
            // Returning true consumes the long press in every case.
            true
        }
    }

    override fun onResume() {
        super.onResume()
        if (isget) {
            buildData()
        } else isget = true
    }

    private fun buildData() {
        try {
            val params = JSONObject()
            // Requests the first page with up to 1000 rows and an empty name, so all name
            // filtering happens locally.
            params.put("curPage", 0)
            params.put("name", "")
            params.put("pageSize", 1000)
            params.put("storeId", projectId)
            val get = OkGo.post<ServerResponse<List<scheduleItem>>>("https://www.company.example/api/lighting/schedule/getList")
                .tag(this).upJson(params)
            get.execute(object : JsonCallback<ServerResponse<List<scheduleItem>>>() {
                override fun onSuccess(response: Response<ServerResponse<List<scheduleItem>>>?) {
                    if (response != null) {
                        if (response.body().returnSuccess) {
                            // The callback can arrive after the fragment is detached, and
                            // returning here keeps requireView from throwing.
                            if (!isAdded) return
                            data.clear()
                            data1.clear()
                            val datas = response.body().data
                            // A null or empty result hides the grid, and noData below then shows
                            // the placeholder.
                            if (datas == null || datas.size == 0) {
                                requireView().recyclerView.visibility = View.GONE
                            } else {
                                // Reapplies the current search text so that a refresh keeps the
                                // user's filter.
                                data.addAll(datas.filter { it.name.contains(requireView().edt_name.text.toString()) })
                                data1.addAll(datas)
                                adapter.notifyDataSetChanged()
                                requireView().recyclerView.visibility = View.VISIBLE
                            }
                        } else {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                        if (!isAdded) return
                        noData()
                    }
                    // Stops the pull-to-refresh spinner whether or not the server reported
                    // success.
                    if (requireView().refreshLayout != null) if (requireView().refreshLayout.isRefreshing)
                        requireView().refreshLayout.isRefreshing = false
                }

                override fun onError(response: Response<ServerResponse<List<scheduleItem>>>?) {
                    if (response != null) {
                        // Only the exception message is shown; both lists keep their previous
                        // contents.
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                    if (!isAdded) return
                    noData()
                    if (requireView().refreshLayout != null) if (requireView().refreshLayout.isRefreshing)
                        requireView().refreshLayout.isRefreshing = false
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The fragment is its own refresh listener, so pulling refreshLayout reloads the list from the
     * server.
     */
    override fun onRefresh() {
        buildData()
    }

    /**
     * Builds and shows a confirmation dialog for deleting the row at position, identified on the
     * server by ruleId.
     */
    private fun showDialogs(ruleId: String, position: Int) {
        val loadDialog =
            AlertDialog.Builder(requireActivity()).create()
        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        loadDialog.setView(
            dialogView,
            0,
            0,
            0,
            0
        )
        loadDialog.setCancelable(true)
        // show() is skipped when the activity is finishing, but the window sizing below still
        // runs.
        if (!requireActivity().isFinishing) {
            loadDialog.show()
        }
        val width = requireActivity().windowManager.defaultDisplay.width //获取手机屏幕宽度
        val params = loadDialog.window!!.attributes //创建界面参数对象
        // Pads get a fixed 900 px width; phones get the screen width minus a sixth, using integer
        // division, so 1080 gives 1080 - 180 = 900.
        if (CommonUtil.isPad(requireContext())) params.width = 900
        else params.width = width - width / 6 //设置dialog宽度为屏幕的5/6
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        loadDialog.window!!.attributes = params //设置生效
        val tv_message = dialogView.findViewById<View>(R.id.tv_message) as TextView
        val tv = dialogView.findViewById<View>(R.id.tv) as TextView
        // The layout's text field is hidden further down, and only the prompt is displayed.
        val edt_content = dialogView.findViewById<View>(R.id.edt_content) as EditText
        tv_message.text = "删除"
        tv.text = "您确定删除该日程吗？"
        val splash_dialog_left = dialogView.findViewById<View>(R.id.splash_dialog_left) as TextView
        val splash_dialog_right =
            dialogView.findViewById<View>(R.id.splash_dialog_right) as TextView
        splash_dialog_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The store id for the delete comes from the stored departmentId parameter, not
                // from projectId.
                val id: String? =
                    Common.getParam(activity, "departmentId")
                // The query is assembled by hand, and only the name, taken from the shown row at
                // position, is URL-encoded.
                val get =
                    OkGo.delete<ServerResponse<Any>>("https://www.company.example/api/lighting/scene/deleteScene" + "?id=" + ruleId + "&" + "storeId=" + id + "&" + "name=" + URLEncoder.encode(
                        data.get(position).name, "UTF-8"
                    ) + "&type=2"
                    )
                        .tag(this@DateSettingFragment)
                get.execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                // Both lists lose the row; the dialog stays open when
                                // the server refuses the delete.
                                data1.remove(data.removeAt(position))
                                adapter.notifyDataSetChanged()
                                PhoneInfoUtils.showToast("删除成功", false)
                                loadDialog.dismiss()
                            } else
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        if (response != null) {
                            // An error closes the dialog and shows the exception message; with a
                            // null response the dialog stays open.
                            loadDialog.dismiss()
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
            }
        })
        splash_dialog_left.setOnClickListener { loadDialog.dismiss() }
        tv.visibility = View.VISIBLE
        edt_content.visibility = View.GONE

        // ColorDrawable(0) is fully transparent, so only the custom layout's own background is
        // visible.
        loadDialog.window!!.setBackgroundDrawable(
            ColorDrawable(0)
        )
    }

    /**
     * Shows the placeholder when data is empty and the grid otherwise; the null checks guard the
     * synthetic view lookups.
     */
    fun noData() {
        if (requireView().lay_nodata != null && requireView().recyclerView != null) {
            if (data.size == 0) {
                requireView().lay_nodata.visibility = View.VISIBLE
                requireView().recyclerView.visibility = View.GONE
            } else {
                requireView().lay_nodata.visibility = View.GONE
                requireView().recyclerView.visibility = View.VISIBLE
            }
        }
    }
}
