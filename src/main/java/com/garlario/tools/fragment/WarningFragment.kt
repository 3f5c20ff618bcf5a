/*
 * Shows alarm messages for the currently selected group and lets the user switch group from a
 * popup. On resume and on pull-to-refresh, getappfbList posts a query for the last seven days,
 * filtered by the stored hkGroupId. It refills datas, the list the adapter was built on, then
 * shows either the list or the empty placeholder. storePage reloads storePageList and marks the
 * entry matching the stored hkGroupId, while choosing a popup entry writes that entry's fields
 * into the stored user parameters before reloading, so the next request reads the new selection.
 */
package com.garlario.tools.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.activity.devices.WarningDetailActivity
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.WarningAdapter
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getwarninglist
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.TopMiddlePopup
import com.garlario.tools.view.WrapContentLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.io.Serializable

import org.json.JSONObject

class WarningFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in onViewCreated; getappfbList's success path calls notifyDataSetChanged on it, and
     * that path starts from onResume or a refresh, both after onViewCreated.
     */
    lateinit var messageAdapter: WarningAdapter
    /**
     * Null until the selector label is first tapped with a non-empty store list; kept so that a
     * second tap dismisses the showing popup instead of opening another.
     */
    var topMiddlePopup: TopMiddlePopup? = null
    /**
     * Shared with the adapter: it is cleared and refilled in place, never replaced, so the adapter
     * keeps seeing the same instance and click positions index straight into it.
     */
    var datas: MutableList<getwarninglist> = ArrayList()
    /**
     * Both storePage and the popup handler clear every checkFlag before setting the chosen entry's
     * flag, so a selection leaves only one entry flagged.
     */
    var storePageList: MutableList<storePage> = ArrayList()

    companion object {
        // Stores the text under "text" in the arguments; this class never reads that argument
        // back.
        @JvmStatic
        fun newInstance(text: String) =
            WarningFragment().apply {
                arguments = Bundle().apply {
                    putString("text", text)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_warn, container, false)
        // Registers the host activity with the ManagerActivity singleton each time this fragment's
        // view is created.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = WrapContentLinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(5))

        // Wrapping datas itself means later refills plus notifyDataSetChanged show new rows
        // without building a new adapter.
        messageAdapter = WarningAdapter(datas)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = messageAdapter
        // A pull-down gesture calls onRefresh, which reloads the alarms.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)

        messageAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any?, BaseViewHolder?>,
                view: View,
                i: Int
            ) {
                // Both the iv2 icon and the tv_query text open the same detail screen; i is the
                // adapter position, valid for datas because the adapter holds that same list.
                when (view.id) {
                    R.id.iv2 ->
                        if (0 != datas.size) {

                            val alarmDetailinent = Intent(requireActivity(), WarningDetailActivity::class.java)
                            // The cast requires getwarninglist to implement Serializable,
                            // otherwise it throws ClassCastException before the activity starts.
                            alarmDetailinent.putExtra("data", datas[i] as Serializable)
                            requireActivity().startActivity(alarmDetailinent)
                        }
                    R.id.tv_query ->                 //查询详情
                        if (0 != datas.size) {

                            val alarmDetailinent = Intent(requireActivity(), WarningDetailActivity::class.java)
                            alarmDetailinent.putExtra("data", datas[i] as Serializable)
                            requireActivity().startActivity(alarmDetailinent)
                        }
                }
            }
        })

        // Fills storePageList and the selector label before the click listener below can use them.
        storePage()
        requireView().findViewById<TextView>(R.id.view111).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A tap while the popup is showing closes it; otherwise a new popup is built from
                // the current storePageList, and with an empty list nothing opens.
                if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                    topMiddlePopup!!.dismiss()
                } else {
                    if (storePageList.size > 0) {
                        topMiddlePopup = TopMiddlePopup(requireActivity(), object : BaseQuickAdapter.OnItemClickListener {
                            override fun onItemClick(
                                adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?,
                                view: View?,
                                position: Int
                            ) {
                                // getappfbList reads hkGroupId back from these stored params, so
                                // these writes must happen before the reload below.
                                Common.setUserParam(activity, "departmentId", storePageList[position].id.toString())
                                Common.setUserParam(activity, "departmentName", storePageList[position].name)
                                Common.setUserParam(activity, "hkGroupId", storePageList[position].hkGroupId)
                                Common.setUserParam(activity, "projectId", storePageList[position].homeId)
                                Common.setUserParam(activity, "lightingType", storePageList[position].lightingType)

                                // For example, with three entries and position 1 chosen, the flags
                                // end as false, true, false.
                                for (i in storePageList.indices) {
                                    storePageList[i].checkFlag = false
                                }
                                storePageList[position].checkFlag = true
                                requireView().findViewById<TextView>(R.id.view111).text = storePageList[position].name
                                getappfbList()

                                // The reload is asynchronous, so the popup closes right away while
                                // the request is still running.
                                topMiddlePopup!!.dismiss()
                            }
                        }, storePageList)
                        topMiddlePopup!!.show(requireView().findViewById<TextView>(R.id.view111))
                    }
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Alarms load before storePage runs, so the request uses the hkGroupId already stored;
        // storePage then only re-marks the matching entry and label.
        getappfbList()
        storePage()
    }

    fun getappfbList() {
        // Exceptions while building or sending the request, such as requireView throwing when no
        // view exists, are printed and swallowed.
        try {
            // The spinner is set for programmatic loads too, not only manual pulls; both callbacks
            // turn it off.
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val hkGroupId = Common.getParam(activity, "hkGroupId")
            val jsonObject = JSONObject()
            jsonObject.put("alarmCode", 2)
            // alarms of the last seven days
            jsonObject.put("btime", System.currentTimeMillis() - 604800000)
            jsonObject.put("groupIds", hkGroupId)
            // If the clock reads T, the window runs from T minus 604,800,000 ms (7 × 24 × 3600 ×
            // 1000) to a second clock read, which may be a few ms later than T.
            jsonObject.put("etime", System.currentTimeMillis())
            // One page of up to 1000 starting at page 0; alarms beyond the first 1000 in the
            // window are not requested.
            jsonObject.put("pageSize", 1000)
            jsonObject.put("ready", 2)
            jsonObject.put("curPage", 0)
            // Tagging with this fragment gives OkGo a key under which requests can be cancelled by
            // tag.
            OkGo.post<ServerResponse<List<getwarninglist>>>("https://www.warning-service.example/api/security/video/getMessagesList")
                .tag(this)
                .upJson(jsonObject).execute(object : JsonCallback<ServerResponse<List<getwarninglist>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getwarninglist>>>?) {
                        // The callback can arrive after the view is destroyed, hence the nullable
                        // view check. The spinner is reset first, so it stops even when the body
                        // reports failure.
                        if (view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        }
                        // Stops before the data list and views are touched when the fragment is no
                        // longer attached to its activity or its view is gone.
                        if (!isAdded || view == null) return
                        // A null response changes nothing. When returnSuccess is false, only a
                        // toast appears, and the list and placeholder stay as they were.
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                val list = response.body().data
                                // A non-empty result replaces datas entirely. A null or empty
                                // result leaves the old datas in memory but hides the
                                // RecyclerView, so stale rows are not shown.
                                if (list != null && list.size > 0) {
                                    datas.clear()
                                    datas.addAll(list)
                                    messageAdapter.notifyDataSetChanged()
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                                    requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
                                } else {
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                                    requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.VISIBLE
                                }
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<getwarninglist>>>?) {
                        // When the fragment is detached, it returns before both the toast and the
                        // spinner reset.
                        if (!isAdded) return
                        PhoneInfoUtils.showToast(response!!.exception.message, false)
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by SwipeRefreshLayout on a pull, running the same load as onResume.
     */
    override fun onRefresh() {
        getappfbList()
    }

    /**
     * Rebuilds storePageList from CommonUtil on each call. Only departmentId, departmentName and
     * hkGroupId are re-stored for a match, not projectId or lightingType. If no entry matches,
     * flags stay as loaded and the label is unchanged.
     */
    private fun storePage() {
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(activity))
        if (storePageList.size > 0) {
            val hkGroupId = Common.getParam(activity, "hkGroupId")
            // The loop does not stop at a match, so if several entries share the stored hkGroupId,
            // the last one ends flagged and named on the label.
            for (i in storePageList.indices) {
                if (hkGroupId.equals(storePageList[i].hkGroupId)) {
                    Common.setUserParam(activity, "departmentId", storePageList[i].id.toString())
                    Common.setUserParam(activity, "departmentName", storePageList[i].name)
                    Common.setUserParam(activity, "hkGroupId", storePageList[i].hkGroupId)
                    for (i2 in storePageList.indices) {
                        storePageList[i2].checkFlag = false
                    }
                    storePageList[i].checkFlag = true
                    // requireView throws when no view exists; both callers, onViewCreated and
                    // onResume, run while the view is present.
                    requireView().findViewById<TextView>(R.id.view111).text = storePageList[i].name
                }
            }
        }
    }
}
