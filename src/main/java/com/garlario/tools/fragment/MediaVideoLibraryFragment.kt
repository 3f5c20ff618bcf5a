/*
 * Shows a grid of video materials fetched from a server, filtered by the text in the search field,
 * and lets the user play, rename or delete each item. The list is only requested when the "text"
 * argument equals "视频素材"; this happens on each resume, on each search tap, and after each
 * successful rename or delete. datas2 is the list that adapter2 displays, so each load clears and
 * refills it in place. The item and child click listeners are set only after a successful load
 * that returns items. A child click stores the tapped item in currentData before showDialogs runs,
 * and the confirm handlers send currentData.id to the server. Every request is tagged with the
 * fragment so that onDestroyView can cancel it.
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
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.garlario.tools.view.VideoViewActivity
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.net.URLEncoder

/**
 * Build it with newInstance so that the "text" argument is set; if the argument is missing or has
 * another value, the grid stays empty.
 */
class MediaVideoLibraryFragment : Fragment() {


    /**
     * Created in onViewCreated, before any request callback can touch it. It is shown only before
     * an edit or delete post, and every callback dismisses it.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * adapter2 holds this same list, so the code clears and refills it rather than replacing it.
     * The click listeners use positions from the adapter to index into this list.
     */
    var datas2: MutableList<source_findall> = mutableListOf()
    lateinit var adapter2: MediaLibraryAdapter
    /**
     * Set to 2 each time a video load starts. buildData uses its own parameter, not this field, to
     * fill in sourceType.
     */
    var type = 1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_media_library, container, false)
        // Calls ManagerActivity's addActivity with the host activity each time the view is
        // inflated.
        ManagerActivity.instance.addActivity(activity)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog.Builder(activity).setMessage("加载中...")
            .setCancelable(true).create()

        // Taps on the search text go through onMultiClickListener, which hides the keyboard and
        // reloads the list.
        requireView().findViewById<TextView>(R.id.tv_search).setOnClickListener(onMultiClickListener)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).setItemAnimator(DefaultItemAnimator())
        // Tablets get a four-column grid and phones get two columns.
        if (CommonUtil.isPad(
                requireContext()
            )
        ) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(
                GridLayoutManager(activity, 4)
            )
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(
                GridLayoutManager(activity, 2)
            )
        }
        // The adapter is created before onResume runs, so the first load can call
        // notifyDataSetChanged on it.
        adapter2 = MediaLibraryAdapter(datas2)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter2)
    }

    /**
     * Reloads every time the fragment resumes, for example after returning from the video player,
     * and keeps whatever search text is in the field.
     */
    override fun onResume() {
        super.onResume()
        if (arguments != null) {
            when (requireArguments()?.getString("text")) {
                "视频素材" -> {
                    type = 2
                    buildData(2)
                }
            }
        }
    }

    override fun onDestroyView() {
        OkGo.getInstance().cancelTag(this)
        super.onDestroyView()
    }

    /**
     * 搜索 按钮监听
     */
    private val onMultiClickListener: OnMultiClickListener = object : OnMultiClickListener() {
        // Hides the soft keyboard before the request, so it does not cover the results.
        override fun onMultiClick(v: View?) {
            Common.hideSoftInputFromWindow(activity)
            searchRemoteData()
        }
    }

    /**
     * Uses the same argument check as onResume: only "视频素材" starts a load, with type 2.
     */
    private fun searchRemoteData() {
        if (arguments != null) {
            when (requireArguments()?.getString("text")) {
                "视频素材" -> {
                    type = 2
                    buildData(2)
                }
            }
        }
    }

    /**
     * Sends a GET request for page 0 with pageSize 1000 and empty start and end times. It passes
     * the given type as sourceType and the URL-encoded search text as sourceName. For example, the
     * search "a b" is sent as sourceName=a+b, and an empty field sends an empty sourceName.
     */
    private fun buildData(type: Int) {
        // This only catches exceptions thrown while the request is being built and started, such
        // as requireView failing when there is no view. Exceptions inside the asynchronous
        // callbacks are not caught here.
        try {
            val tv = requireView().findViewById<EditText>(R.id.edt_content)

            OkGo.get<ServerResponse<List<source_findall>>>(
                "https://www.media-host.example/api/source/findAllByType?pageSize=1000" +
                        "&curPage=0&startTime=&endTime=&sourceType=" + type
                        + "&sourceName=" + URLEncoder.encode(tv.text.toString(), "UTF-8")
            )
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<source_findall>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<source_findall>>>?) {
                        // Dismissed before any other check, so every success path closes it.
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        if (null != response) {
                            if (response.body().returnSuccess) {
                                // Returns before touching the adapter or starting activities once
                                // the fragment is no longer added.
                                if (!isAdded){
                                    return
                                }
                                val list = response.body().data
                                // A non-empty result replaces the whole grid. The listeners below
                                // are set again on each such load, and each call replaces the
                                // previous listener.
                                if (list.isNotEmpty()) {
                                    datas2.clear()
                                    datas2.addAll(list)
                                    adapter2.notifyDataSetChanged()

                                    // Tapping an item opens VideoViewActivity with three extras:
                                    // the name, a one-element ArrayList passed as Serializable,
                                    // and the thumbnail path.
                                    adapter2.setOnItemClickListener { adapter, view, position ->
                                        val intent = Intent(activity, VideoViewActivity::class.java)
                                        intent.putExtra("name", datas2[position]?.sourceName)
                                        var list = ArrayList<String>()
                                        // The entry is the fixed image-host prefix joined directly
                                        // to sourcePath, with no separator added between them.
                                        list.add("https://www.media-host.example/img" + datas2[position]?.sourcePath)
                                        intent.putExtra("select", list as Serializable)
                                        intent.putExtra("thumb", datas2[position]?.thumbnailPath)
                                        startActivity(intent)
                                        }
                                    // currentData must be set before showDialogs, because the
                                    // confirm handlers read currentData.id.
                                    adapter2.setOnItemChildClickListener { adapter, view, position ->
                                        currentData =
                                            adapter.getItem(position) as source_findall  // 更新数据源
                                        when (view.getId()) {
                                            com.garlario.tools.R.id.iv_delete -> {//删除
                                                // Flag 3 is handled by the else branches in
                                                // showDialogs, which give the delete dialog.
                                                showDialogs(3, "")
                                            }
                                            com.garlario.tools.R.id.iv_send -> {//修改名称
                                                // Flag 1 opens the rename dialog, with the item's
                                                // current name already filled in.
                                                showDialogs(1, datas2[position].sourceName)
                                            }

                                            // The play icon opens the player in the same way as
                                            // tapping the item.
                                            R.id.iv1 -> {//播放
                                                val intent = Intent(activity, VideoViewActivity::class.java)
                                                intent.putExtra("name", datas2[position]?.sourceName)
                                                var list = ArrayList<String>()
                                                list.add("https://www.media-host.example/img" + datas2[position]?.sourcePath)
                                                intent.putExtra("select", list as Serializable)
                                                intent.putExtra("thumb", datas2[position]?.thumbnailPath)
                                                startActivity(intent)
                                            }
                                        }
                                    }
                                } else {
                                    // If the search matches nothing, the grid is cleared, not left
                                    // showing the old results.
                                    datas2.clear()
                                    adapter2.notifyDataSetChanged()
                                }
                            } else {
                                // If the server reports failure, the message is shown and the
                                // current list is kept.
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    // Shows the exception message and dismisses the loading dialog only while the
                    // fragment is still added.
                    override fun onError(response: Response<ServerResponse<List<source_findall>>>?) {
                        if (!isAdded){
                            return
                        }
                        PhoneInfoUtils.showToast(response!!.exception.message, false)
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set only by the child-click listener. Reading it before any child click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentData: source_findall

    /**
     * Flag 1 builds a rename dialog, and any other flag builds a delete confirmation. Each one
     * posts to the server and reloads the list on success. The window width is 900 px on tablets.
     * Otherwise it is five-sixths of the screen width, so a 1080 px screen gives 1080 - 180 = 900.
     */
    private fun showDialogs(flag: Int, name: String) {

        val builder = AlertDialog.Builder(activity)
        val alertDialog = builder.create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        alertDialog.setView(view, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        // The dialog is shown only if the activity is not finishing. The sizing and wiring below
        // still run either way.
        if (!requireActivity().isFinishing()) alertDialog.show()
        val wm = requireActivity().getWindowManager()
        val d = wm.getDefaultDisplay()
        val width = d.width
        val window = alertDialog.getWindow()
        val p = window!!.attributes
        if (CommonUtil.isPad(requireContext())) {
            p.width = 900
        } else {
            p.width = width - width / 6
        }
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.CENTER
        window.attributes = p
        val tv_message = view.findViewById<TextView>(R.id.tv_message)
        val tv = view.findViewById<TextView>(R.id.tv)
        // This is the dialog's own edt_content, a different view from the fragment's search field
        // with the same id. buildData keeps reading the search field.
        val edt = view.findViewById<EditText>(com.garlario.tools.R.id.edt_content)
        when (flag) {
            1 -> {
                tv_message.text = "修改名称"
                edt.hint = "请输入素材名称"
                edt.setText(name)
            }
            else -> {
                tv_message.text = "删除素材"
                tv.text = "您确定删除该素材吗？删除后不可恢复。"
            }
        }
        val splash_dialog_left = view.findViewById<TextView>(R.id.splash_dialog_left)
        val splash_dialog_right = view.findViewById<TextView>(R.id.splash_dialog_right)
        splash_dialog_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (flag) {
                    // Using run lets return@run stop at an empty name. A toast appears, no request
                    // is sent, and the dialog stays open.
                    1 -> run {
                        if (edt.getText().toString().isEmpty()) {
                            PhoneInfoUtils.showToast("请输入内容", false)
                            return@run
                        }

                        loadingDialog.show()
                        val jsonObject = JSONObject()
                        // The request body is {"id": currentData.id, "sourceName": the entered
                        // text}.
                        jsonObject.put("id", currentData.id)
                        jsonObject.put("sourceName", edt.getText().toString())

                        // Tagged with the fragment, not the listener, so that cancelTag in
                        // onDestroyView also cancels this post.
                        OkGo.post<ServerResponse<Any>>("https://www.media-host.example/api/source/edit")
                            .tag(this@MediaVideoLibraryFragment)
                            .upJson(jsonObject)
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                    if (loadingDialog.isShowing()) loadingDialog.dismiss()
                                    // After a successful edit, the dialog closes and the list
                                    // reloads with the current search text.
                                    if (response.body().returnSuccess) {
                                        alertDialog.dismiss()
                                        PhoneInfoUtils.showToast("修改素材名称成功", false)
                                        if (arguments != null) {
                                            when (requireArguments()?.getString("text")) {
                                                "视频素材" -> {
                                                    type = 2
                                                    buildData(2)
                                                }
                                            }
                                        }
                                    } else {
                                        // The dialog also closes on a server-side failure, so the
                                        // user has to open it again to retry.
                                        alertDialog.dismiss()
                                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>) {
                                    PhoneInfoUtils.showToast(response.getException().message, false)
                                    if (loadingDialog.isShowing()) loadingDialog.dismiss()
                                    alertDialog.dismiss()
                                }
                            })
                    }
                    else -> {
                        loadingDialog.show()
                        val jsonObject = JSONObject()

                        // Delete sends the id wrapped in an array under sourceId, for example
                        // {"sourceId": [id]}.
                        val array = JSONArray()
                        array.put(currentData.id)
                        jsonObject.put("sourceId", array)

                        OkGo.post<ServerResponse<Any>>("https://www.media-host.example/api/source/deleteById")
                            .tag(this@MediaVideoLibraryFragment)
                            .upJson(jsonObject)
                            .execute(object : JsonCallback<ServerResponse<Any>>() {

                                override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                    if (loadingDialog.isShowing()) loadingDialog.dismiss()
                                    if (response.body().returnSuccess) {
                                        alertDialog.dismiss()
                                        PhoneInfoUtils.showToast("删除素材成功", false)
                                        if (arguments != null) {
                                            when (requireArguments()?.getString("text")) {
                                                "视频素材" -> {
                                                    // The list reloads after a successful delete, so the
                                                    // removed item disappears from the grid.
                                                    type = 2
                                                    buildData(2)
                                                }
                                            }
                                        }

                                    } else {
                                        alertDialog.dismiss()
                                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>) {
                                    PhoneInfoUtils.showToast(response.getException().message, false)
                                    if (loadingDialog.isShowing()) loadingDialog.dismiss()
                                    alertDialog.dismiss()
                                }
                            })
                    }
                }
            }

        })

        // The left button only closes the dialog and sends no request.
        splash_dialog_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertDialog.dismiss()
            }
        })
        // Flags 1 and 2 show the input field and hide the message text. Any other flag shows the
        // text and hides the input.
        when (flag) {
            1 -> {
                tv.setVisibility(View.GONE)
                edt.setVisibility(View.VISIBLE)
            }
            2 -> {
                tv.setVisibility(View.GONE)
                edt.setVisibility(View.VISIBLE)
            }
            else -> {
                tv.setVisibility(View.VISIBLE)
                edt.setVisibility(View.GONE)

            }
        }
        //解决背景问题
        val window1 = alertDialog.getWindow()
        // Color value 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        window1!!.setBackgroundDrawable(ColorDrawable(0))

    }

    companion object {
        @JvmStatic
        fun newInstance(text: String): MediaVideoLibraryFragment {
            val bundle = Bundle()
            bundle.putString("text", text)
            val sf = MediaVideoLibraryFragment()
            sf.setArguments(bundle)
            return sf
        }
    }
}
