/*
 * Shows a grid of media items fetched from a server for the fragment's "text" argument, and lets
 * the user view, rename or delete an item. onViewCreated wires the RecyclerView and adapter to the
 * shared datas1 list. onResume and the search button both call buildData, which waits 500 ms,
 * sends a GET and refills datas1 in place on success. A child click stores the tapped item in
 * currentData before showDialogs opens, and the dialog's confirm button posts an edit or delete
 * for that item, then reloads the list. Every request is tagged with this fragment so
 * onDestroyView can cancel them together.
 */
package com.garlario.tools.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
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
import com.garlario.tools.R
import com.garlario.tools.activity.listener.OnMultiClickListener
import com.garlario.tools.adapter.MediaLibraryAdapter
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.source_findall
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.PhotoViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.fragment_media_library.*
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.net.URLEncoder
import java.util.ArrayList

/**
 *@Description 素材库
 */
class MediaLibraryFragment : Fragment(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Backing list that adapter1 holds by reference; buildData changes it in place and then
     * notifies the adapter, so the list must be mutated rather than reassigned.
     */
    var datas1: MutableList<source_findall> = ArrayList()
    lateinit var adapter1: MediaLibraryAdapter
    lateinit var loadingDialog: LoadingDialog
    /**
     * Set to 1 before each load, but buildData filters the response with its own parameter rather
     * than this field.
     */
    var type: Int = 1
    /**
     * Assigned in onItemChildClick before showDialogs runs; the dialog's confirm handler reads its
     * id, so opening the dialog without a prior child click would hit an uninitialized lateinit.
     */
    lateinit var currentData: source_findall

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_media_library, container, false)
        // Registers the host activity with ManagerActivity's shared instance each time the view is
        // created.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once per view. Only the edit and delete requests show it; buildData only dismisses
        // it if it is still showing.
        loadingDialog = LoadingDialog.Builder(activity)
            .setMessage("加载中...")
            .setCancelable(true)
            .create()
        tv_search.setOnClickListener(onMultiClickListener)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Tablets get four grid columns and phones get two.
        if (CommonUtil.isPad(requireContext())) {
            recyclerView.layoutManager = GridLayoutManager(activity, 4)
        } else {
            recyclerView.layoutManager = GridLayoutManager(activity, 2)
        }
        // The adapter wraps datas1 itself, so later clear and addAll calls on datas1 appear after
        // notifyDataSetChanged.
        adapter1 = MediaLibraryAdapter(datas1)
        recyclerView.adapter = adapter1
        adapter1.setOnItemClickListener(this)
        adapter1.setOnItemChildClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume, so returning from PhotoViewActivity also refetches. Only the
        // "图片素材" argument maps to type 1; any other value or a missing argument sends no request
        // and leaves the list as it is.
        val text = arguments?.getString("text")
        when (text) {
            "图片素材" -> {
                type = 1
                buildData(type = 1)
            }
        }
    }

    override fun onDestroyView() {
        // Cancels all requests tagged with this fragment, including pending edit and delete posts,
        // so their callbacks do not run against a destroyed view.
        OkGo.getInstance().cancelTag(this)
        super.onDestroyView()
    }

    /*设置多次触发监听器*/
    private val onMultiClickListener: OnMultiClickListener = object : OnMultiClickListener() {
        // Runs when the search button fires through OnMultiClickListener; the keyboard is hidden
        // before the search starts.
        override fun onMultiClick(v: View?) {
            Common.hideSoftInputFromWindow(activity) //隐藏软键盘
            searchRemoteData()
        }
    }

    /*搜索数据*/
    private fun searchRemoteData() {
        // Repeats the argument check from onResume; the search text itself is read later inside
        // buildData from edt_content.
        val text = arguments?.getString("text")
        when (text) {
            "图片素材" -> {
                type = 1
                buildData(1)
            }
        }
    }

    /*从服务器拉取数据*/
    private fun buildData(type: Int) {
        // The request is posted 500 ms later on the calling thread's looper, so edt_content is
        // read at that moment rather than when buildData is called. Exceptions thrown while
        // building or sending the request, such as from URL encoding or view access, are caught
        // and printed.
        Handler().postDelayed({
            try {
                // Asks for page 0 with a page size of 1000 and an empty time range. The search
                // text is URL-encoded as UTF-8, so "a b" becomes "a+b", and an empty box sends an
                // empty sourceName.
                val url =
                    "https://www.mediatools.example/api/source/findAllByType?pageSize=1000&curPage=0&startTime=&endTime=&sourceType=$type&sourceName=" +
                            URLEncoder.encode(edt_content.text.toString(), "UTF-8")
                OkGo.get<ServerResponse<List<source_findall>>>(url)
                    .tag(this)
                    .execute(object :
                        JsonCallback<ServerResponse<List<source_findall>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<source_findall>>>?) {
                            if (loadingDialog.isShowing()) loadingDialog.dismiss()
                            response?.let {
                                if (it.body().returnSuccess) {
                                    // The dialog is dismissed before this check, but the list is
                                    // not touched if the fragment is no longer attached.
                                    if (!isAdded) return
                                    val devices = it.body().data
                                    // Non-empty data replaces datas1 only when type is 1. Empty
                                    // data clears the list for any type, so a search with no
                                    // matches empties the grid.
                                    if (devices.isNotEmpty()) {
                                        if (type == 1) {
                                            datas1.clear()
                                            datas1.addAll(devices)
                                            adapter1.notifyDataSetChanged()
                                            // Reattaches the same listeners set in onViewCreated
                                            // after each refresh.
                                            adapter1.setOnItemClickListener(this@MediaLibraryFragment)
                                            adapter1.setOnItemChildClickListener(this@MediaLibraryFragment)
                                        }
                                    } else {
                                        datas1.clear()
                                        adapter1.notifyDataSetChanged()
                                        adapter1.setOnItemClickListener(this@MediaLibraryFragment)
                                        adapter1.setOnItemChildClickListener(this@MediaLibraryFragment)
                                    }
                                } else {
                                    // When the server reports failure, the current list is kept
                                    // and returnErrMsg is shown.
                                    PhoneInfoUtils.showToast(it.body().returnErrMsg, false)
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<List<source_findall>>>?) {
                            if (!isAdded) return
                            // Shows the exception message before dismissing the loading dialog; if
                            // the fragment is detached, it returns first, and neither step runs.
                            PhoneInfoUtils.showToast(response!!.exception.message, false)
                            if (loadingDialog.isShowing()) loadingDialog.dismiss()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)
    }

    /*提示对话框 flag：1=编辑；3=删除*/
    private fun showDialogs(flag: Int, name: String) {
        // The flag decides both the layout and the action: 1 means rename, and any other value is
        // treated as delete by the confirm button.
        val dialog1 = AlertDialog.Builder(activity).create()
        val inflate1 = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog1.setView(inflate1, 0, 0, 0, 0)
        dialog1.setCancelable(true)
        // Shows the dialog only while the activity is not finishing; the window attributes below
        // are applied in either case.
        if (!requireActivity().isFinishing) {
            dialog1.show()
        }
        //获取屏幕宽度
        val mWidth = requireActivity().windowManager.defaultDisplay.width
        val params = dialog1.window!!.attributes
        if (CommonUtil.isPad(requireContext())) {
            // Tablets use a fixed 900 px width, while phones use five-sixths of the screen width,
            // e.g. 1080 − 1080/6 = 900.
            params.width = 900
        } else {
            params.width = mWidth - mWidth / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        dialog1.window!!.attributes = params
        val tv_message = inflate1.findViewById<TextView>(R.id.tv_message)
        val tv = inflate1.findViewById<TextView>(R.id.tv)
        val edt_content1 = inflate1.findViewById<EditText>(R.id.edt_content)
        // Only rename pre-fills the field with the current name; delete callers pass an empty
        // name, which is not used.
        if (flag == 1) {
            tv_message.text = "修改名称"
            edt_content1.hint = "请输入素材名称"
            edt_content1.setText(name)
        } else {
            tv_message.text = "删除素材"
            tv.text = "您确定删除该素材吗？删除后不可恢复。"
        }
        val tv_no1 = inflate1.findViewById<TextView>(R.id.splash_dialog_left)
        val tv_ok1 = inflate1.findViewById<TextView>(R.id.splash_dialog_right)
        tv_ok1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (flag == 1) {
                    // An empty name is rejected with a toast, and the dialog stays open for
                    // another try.
                    if (edt_content1.text.toString().isEmpty()) {
                        PhoneInfoUtils.showToast("请输入内容", false)
                        return
                    }
                    loadingDialog.show()
                    // The edit body carries the stored item's id and the new name typed into the
                    // dialog.
                    val json = JSONObject()
                    json.put("id", currentData.id)
                    json.put("sourceName", edt_content1.text.toString())
                    val url = "https://www.mediatools.example/api/source/edit"
                    OkGo.post<ServerResponse<Any>>(url)
                        .tag(this@MediaLibraryFragment)
                        .upJson(json)
                        .execute(object :
                            JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                if (loadingDialog.isShowing()) loadingDialog.dismiss()
                                // Both outcomes close the dialog; on success the list reloads
                                // through buildData after its 500 ms delay.
                                if (response.body().returnSuccess) {
                                    dialog1.dismiss()
                                    PhoneInfoUtils.showToast("修改素材名称成功", false)
                                    val text = arguments?.getString("text")
                                    when (text) {
                                        "图片素材" -> {
                                            type = 1
                                            buildData(1)
                                        }
                                    }
                                } else {
                                    dialog1.dismiss()
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }

                            // On network error, the toast is shown and both the loading dialog and
                            // the edit dialog are closed.
                            override fun onError(response: Response<ServerResponse<Any>>) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                                if (loadingDialog.isShowing()) loadingDialog.dismiss()
                                dialog1.dismiss()
                            }
                        })
                } else {
                    loadingDialog.show()
                    val json = JSONObject()
                    // The delete body sends sourceId as a one-element JSON array holding
                    // currentData.id.
                    val array = JSONArray()
                    array.put(currentData.id)
                    json.put("sourceId", array)
                    val url = "https://www.mediatools.example/api/source/deleteById"
                    OkGo.post<ServerResponse<Any>>(url)
                        .tag(this@MediaLibraryFragment)
                        .upJson(json)
                        .execute(object :
                            JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                if (loadingDialog.isShowing()) loadingDialog.dismiss()
                                if (response.body().returnSuccess) {
                                    dialog1.dismiss()
                                    PhoneInfoUtils.showToast("删除素材成功", false)
                                    val text = arguments?.getString("text")
                                    when (text) {
                                        "图片素材" -> {
                                            type = 1
                                            buildData(1)
                                        }
                                    }
                                } else {
                                    dialog1.dismiss()
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                                if (loadingDialog.isShowing()) loadingDialog.dismiss()
                                dialog1.dismiss()
                            }
                        })
                }
            }
        })
        tv_no1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1.dismiss()
            }
        })
        // Flags 1 and 2 show the edit field and hide the message text; any other flag shows the
        // message and hides the field.
        when (flag) {
            1 -> {
                tv.visibility = View.GONE
                edt_content1.visibility = View.VISIBLE
            }
            2 -> {
                tv.visibility = View.GONE
                edt_content1.visibility = View.VISIBLE
            }
            else -> {
                tv.visibility = View.VISIBLE
                edt_content1.visibility = View.GONE
            }
        }
        // A transparent window background lets the inflated layout's own background show.
        dialog1.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Opens PhotoViewActivity with the item name and a one-element list holding the image address,
     * which is built by prefixing sourcePath and passed as Serializable under "select".
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(activity, PhotoViewActivity::class.java)
        intent.putExtra("name", datas1[position].sourceName)
        val list1: ArrayList<String> = ArrayList()
        list1.add("https://www.mediatools.example/img" + datas1[position].sourcePath)
        intent.putExtra("select", list1 as Serializable)
        startActivity(intent)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item comes from the adapter, while the dialog name comes from datas1 at the same
        // position; both read the same list because the adapter wraps datas1.
        currentData = adapter!!.getItem(position) as source_findall
        when (view?.id) {
            // Delete opens the dialog with flag 3, and rename below uses flag 1 with the current
            // name.
            R.id.iv_delete -> {
                showDialogs(3, "")
            }
            R.id.iv_send -> {
                showDialogs(1, datas1[position].sourceName)
            }
            // Tapping the image child does the same as a whole-item click in onItemClick.
            R.id.iv1 -> {
                val intent = Intent(activity, PhotoViewActivity::class.java)
                intent.putExtra("name", datas1[position].sourceName)
                val list1: ArrayList<String> = ArrayList()
                list1.add("https://www.mediatools.example/img" + datas1[position].sourcePath)
                intent.putExtra("select", list1 as Serializable)
                startActivity(intent)
            }
        }
    }

    /**
     * Stores text under "text", which onResume, searchRemoteData and the post-edit and post-delete
     * reloads compare against "图片素材".
     */
    companion object {
        @JvmStatic
        fun newInstance(text: String) =
            MediaLibraryFragment().apply {
                arguments = Bundle().apply {
                    putString("text", text)
                }
            }
    }
}
