/*
 * Shows a swipe-refreshable list of getappfbList entries fetched from the server and lets the user
 * accept or reject each one. onViewCreated wires the RecyclerView, an adapter over the shared
 * datas list and the refresh listener. getappfbList then runs on every onResume, every
 * pull-to-refresh and every successful status change, replacing datas and switching between the
 * list and an empty view. Child clicks on a row either open InvolvedShopActivity with the row's id
 * or open showDialog, which posts the id, a remark and a type code to the server.
 */
package com.garlario.tools.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.activity.devices.InvolvedShopActivity
import com.garlario.tools.adapter.MessageAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getappfbList
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.WrapContentLinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject

/**
 * Implements OnRefreshListener itself so onViewCreated can register this fragment as the refresh
 * layout's listener.
 */
class MusicMsgFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list shared with messageAdapter; getappfbList changes it in place and then notifies
     * the adapter, so it must stay the same instance the adapter was built with.
     */
    var datas: MutableList<getappfbList> = mutableListOf()
    lateinit var messageAdapter: MessageAdapter

    companion object {
        @JvmStatic
        fun newInstance(text: String): MusicMsgFragment {
            val fragment = MusicMsgFragment()
            val args = Bundle()
            args.putString("text", text)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself.
        val view = inflater!!.inflate(R.layout.fragment_musicmsg, container, false)
        // Passes the hosting activity to ManagerActivity.instance.addActivity each time the view
        // is created.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            WrapContentLinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpaceItemDecorationNew(5))

        // The adapter wraps datas itself, so later clear and addAll calls on datas appear after
        // notifyDataSetChanged.
        messageAdapter = MessageAdapter(datas)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = messageAdapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)

        // Dispatches clicks on views inside a row by the clicked view's id, taking the row item
        // from the adapter at that position.
        messageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val msg = adapter.getItem(position) as getappfbList
            when (view.id) {
                // tv_pass opens the dialog in accept mode (flag true) and tv_reject in reject mode
                // (flag false).
                R.id.tv_pass -> {
                    showDialog(true, msg)
                }

                R.id.tv_reject -> {
                    showDialog(false, msg)
                }

                // iv2 and tv_query do the same thing: open InvolvedShopActivity with the row's id
                // under the extra key "id".
                R.id.iv2 -> {
                    val intent = Intent(requireActivity(), InvolvedShopActivity::class.java)
                    intent.putExtra("id", msg.id)
                    requireActivity().startActivity(intent)
                }

                R.id.tv_query -> {
                    val intent = Intent(requireActivity(), InvolvedShopActivity::class.java)
                    intent.putExtra("id", msg.id)
                    requireActivity().startActivity(intent)
                }
            }
        }
    }

    /**
     * Reloads on every resume, so returning from InvolvedShopActivity shows the current list.
     */
    override fun onResume() {
        super.onResume()
        getappfbList()
    }

    /**
     * 弹窗
     */
    private fun showDialog(flag: Boolean, msg: getappfbList) {
        // create() returns the dialog without showing it, so the view and cancelability can be set
        // before the guarded show() below.
        val builder: AlertDialog = android.app.AlertDialog.Builder(requireActivity()).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        // Zero spacing on all four sides lets the custom layout fill the dialog frame.
        builder.setView(view, 0, 0, 0, 0)
        builder.setCancelable(true)

        /**
         * Activity 未结束时才显示弹窗
         */
        if (!requireActivity().isFinishing) {
            builder.show()
        }

        // On phones the dialog is five sixths of the display width, e.g. a 1080-pixel display
        // gives 1080 - 180 = 900; tablets get a fixed 900 whatever the screen.
        val width: Int = requireActivity().windowManager.defaultDisplay.width

        val dialogWindow = builder.window
        val lp = dialogWindow!!.attributes
        if (CommonUtil.isPad(requireContext())) {
            lp.width = 900
        } else {
            lp.width = width - (width / 6) // 宽度
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp


        val tv_ = view.findViewById<TextView>(R.id.tv)
        val tv_message = view.findViewById<TextView>(R.id.tv_message)
        val et = view.findViewById<EditText>(R.id.edt_content)
        val tv_left = view.findViewById<TextView>(R.id.splash_dialog_left)
        val tv_right = view.findViewById<TextView>(R.id.splash_dialog_right)

        // Accept mode shows the static tv text and hides the input; reject mode hides tv and shows
        // the remark input.
        if (flag) {
            tv_message.text = "同意方案"
            et.visibility = View.GONE
            tv_.visibility = View.VISIBLE
        } else {
            tv_message.text = "拒绝方案"
            et.visibility = View.VISIBLE
            tv_.visibility = View.GONE
        }
        // remark and type are captured by the confirm listener; remark stays empty in accept mode,
        // and type becomes 1 for accept or 2 for reject when the confirm button is pressed.
        var remark = ""
        var type = 1
        tv_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!flag) {
                    remark = et.text.toString()
                    type = 2
                } else {
                    type = 1
                }
                try {
                    // The request body carries the row's id as planId, the remark and the type
                    // code.
                    val jsonObject = JSONObject()
                    jsonObject.put("planId", msg.id)
                    jsonObject.put("remark", remark)
                    jsonObject.put("type", type)
                    OkGo.post<ServerResponse<Any>>("https://app.example/api/plan/publishStatus")
                        .tag(this@MusicMsgFragment)
                        .upJson(jsonObject)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                response?.let {
                                    // On success the toast depends on type, the dialog closes and
                                    // the list reloads; on a server-side failure the dialog stays
                                    // open and the server's error message is shown.
                                    if (it.body().returnSuccess) {
                                        if (type == 1) {
                                            PhoneInfoUtils.showToast("接收方案成功",false)
                                        } else {
                                            PhoneInfoUtils.showToast("拒绝方案成功",false)
                                        }
                                        builder.dismiss()
                                        getappfbList()
                                    } else {
                                        PhoneInfoUtils.showToast(it.body().returnErrMsg,false)
                                    }
                                }
                            }

                            // Network or parsing errors only show the exception message, and the
                            // dialog stays open so the user can press confirm again.
                            override fun onError(response: Response<ServerResponse<Any>>) {
                                PhoneInfoUtils.showToast(response.exception.message,false)
                            }
                        })
                } catch (e: Exception) {

                    e.printStackTrace()
                }
            }
        })
        // The left button only closes the dialog without sending anything.
        tv_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                builder.dismiss()
            }

        })

        if (flag) {
            tv_.visibility = View.VISIBLE
            et.visibility = View.GONE
        } else {
            tv_.visibility = View.GONE
            et.visibility = View.VISIBLE
        }

        // A ColorDrawable with color 0 is fully transparent, so only the custom layout's own
        // background is visible.
        builder.window!!.setBackgroundDrawable(ColorDrawable(0));


    }


    /**
     * Requests up to 1000 entries from page 0 with an empty name in a single call, and shows the
     * refresh spinner until a response arrives.
     */
    internal fun getappfbList() {
        try {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val jsonObject = JSONObject()
            jsonObject.put("curPage", 0)
            jsonObject.put("name", "")
            jsonObject.put("pageSize", 1000)
            OkGo.post<ServerResponse<List<getappfbList>>>("https://app.example/api/ProgramTerminal/getfbList")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<List<getappfbList>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getappfbList>>>?) {
                        // Stops the spinner only if the fragment still has a view, since the
                        // callback can run after the view is destroyed.
                        if (view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing)
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                    false
                        }
                        response?.let {

                            if (it.body().returnSuccess) {

                                // Drops the result if the fragment was detached or its view
                                // destroyed while the request was in flight.
                                if (!isAdded || view == null) {
                                    return;
                                }
                                val lists = it.body().data
                                // A non-empty list replaces datas entirely and, with two or more
                                // entries, is sorted newest-first by time; a null or empty list
                                // hides the RecyclerView and shows ll_no_data, leaving the
                                // previous datas in the adapter.
                                if (lists != null && lists.size > 0) {
                                    datas.clear()
                                    datas.addAll(lists)
                                    if (datas.size > 1) {
                                        datas.sortByDescending { it.time }
                                    }
                                    messageAdapter.notifyDataSetChanged()
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                                        View.GONE
                                } else {
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                                        View.GONE
                                    requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                                        View.VISIBLE
                                }
                            } else {
                                PhoneInfoUtils.showToast(it.body().returnErrMsg,false)
                            }
                        }
                    }

                    // Shows the exception message and stops the spinner if the view still exists;
                    // datas keeps its previous contents.
                    override fun onError(response: Response<ServerResponse<List<getappfbList>>>) {
                        PhoneInfoUtils.showToast(response.exception.message,false)
                        if (view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing)
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                    false
                        }
                    }
                })
        } catch (e: Exception) {
            // Exceptions while building the request, such as requireView() throwing when the
            // fragment has no view, are only printed.
            e.printStackTrace()
        }
    }

    /**
     * Pull-to-refresh runs the same load as onResume.
     */
    override fun onRefresh() {
        getappfbList()
    }
}
