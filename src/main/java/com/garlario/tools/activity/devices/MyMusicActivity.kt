/*
 * Shows the user's playlists in a pull-to-refresh list and lets them create, rename and delete
 * playlists through one reusable dialog. Every load goes through onRefresh, which both onResume
 * and the swipe gesture call, and which refills the dataDialog list the adapter was built with.
 * Create, rename and delete each send one request and, on success, call onRefresh again so the
 * list matches the server. When started with the taskFlag extra the screen only browses: the add
 * button is hidden, long press is not handled, and taps only open SongListActivity.
 */
package com.garlario.tools.activity.devices

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.adapter.MyMusicAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_my_music.*

import org.json.JSONObject

/**
 * The activity is its own refresh listener, so a swipe and onResume run the same load path.
 */
class MyMusicActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var adapter: MyMusicAdapter
    /**
     * This is handed to the adapter at construction. Loads change it in place and then notify the
     * adapter, so it must not be replaced with a new list.
     */
    var dataDialog: MutableList<getMyPL> = mutableListOf()
    lateinit var loadingDialog :LoadingDialog
    /**
     * This holds the item last tapped or long-pressed. Rename and delete read its id when their
     * dialog button is clicked, so it must be set before showDialogs is called with 2 or 3. Create
     * (1) never reads it.
     */
    lateinit var currentFile :getMyPL
    /**
     * This is read once from the launching intent in initView, and the same value goes to the
     * adapter and to every SongListActivity launch.
     */
    var taskFlag = false

    override fun getLayoutId(): Int = R.layout.activity_my_music

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this@MyMusicActivity, ContextCompat.getColor(this@MyMusicActivity,R.color.status))
        loadingDialog = LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true).create()
        title_centre.text = "我的音乐"

        title_left.setOnClickListener { finish() }

        // The add button is shown by default and hidden again just below when taskFlag is set.
        iv_map_nearby.visibility = View.VISIBLE
        iv_map_nearby.setOnClickListener {
            showDialogs(1)
        }

        if (intent != null && intent.getBooleanExtra("taskFlag",false)) {
            taskFlag = true
            iv_map_nearby.visibility = View.GONE
        }

        recyclerView.layoutManager = LinearLayoutManager(this@MyMusicActivity)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        // The adapter gets taskFlag too, so task mode can also change how rows are drawn.
        adapter = MyMusicAdapter(dataDialog,taskFlag = taskFlag)
        refreshLayout.setOnRefreshListener(this)
        recyclerView.adapter = adapter
        // In task mode, a click on any child view opens the playlist. Otherwise only the edit icon
        // responds, by opening the rename dialog for that row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (taskFlag) {
                currentFile = adapter.getItem(position) as getMyPL
                val intentDetail = Intent(this@MyMusicActivity, SongListActivity::class.java)
                intentDetail.putExtra("dataPL", currentFile as Serializable)
                intentDetail.putExtra("taskFlag", taskFlag)
                startActivity(intentDetail)
            } else {
                when (view?.id) {
                    R.id.iv_edit -> {
                        currentFile = adapter.getItem(position) as getMyPL
                        showDialogs(2)
                    }
                }
            }
        }

        // A plain row tap always opens SongListActivity, passing the playlist as Serializable plus
        // the current taskFlag, whatever the mode.
        adapter.setOnItemClickListener { adapter, _, position ->
            currentFile = adapter.getItem(position) as getMyPL
            val intent = Intent(this@MyMusicActivity, SongListActivity::class.java)
            intent.putExtra("dataPL", currentFile as Serializable)
            intent.putExtra("taskFlag", taskFlag)
            startActivity(intent)
        }

        // Returning false in task mode leaves the long press unconsumed. Otherwise it opens the
        // delete dialog and returns true.
        adapter.setOnItemLongClickListener { adapter, _, position ->
            if (taskFlag) return@setOnItemLongClickListener false
            currentFile = adapter.getItem(position) as getMyPL
            showDialogs(3)
            true
        }

    }

    /**
     * Reloading on every resume means changes made in SongListActivity appear after the user comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    /**
     * Shows both the loading dialog and the refresh spinner, then fetches the list. Both callbacks
     * clear the spinner and dialog and call noData, so the empty view matches whatever dataDialog
     * holds afterwards.
     */
    private fun getMyPL() {
        try {
            loadingDialog.show()
            refreshLayout.isRefreshing = true
            // This asks for page 0 with page size 1000 in a single call. No later pages are ever
            // requested.
            OkGo.get<ServerResponse<List<getMyPL>>>("https://www.music-service.example/api/playList/getMyPL?curPage=0&pageSize=1000")
                    .tag(this@MyMusicActivity)
                    .execute(object : JsonCallback<ServerResponse<List<getMyPL>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>>) {
                            // When returnSuccess is false, the server's returnErrMsg is shown and
                            // the current list stays as it was.
                            if (response.body().returnSuccess) {
                                val result = response.body().data
                                // The returned list replaces the shown items, even when empty,
                                // and null data shows a "no data" toast.
                                if (result != null) {
                                    dataDialog.clear()
                                    dataDialog.addAll(result)
                                    adapter.notifyDataSetChanged()
                                } else PhoneInfoUtils.showToast("暂无数据", false)
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                            // The spinner is only cleared if it is running, because the swipe
                            // gesture may already have set it.
                            if (refreshLayout != null && refreshLayout.isRefreshing) refreshLayout.isRefreshing = false
                            noData()
                            if (loadingDialog.isShowing) loadingDialog.dismiss()
                        }

                        // On a network or parse failure the old items stay. noData still runs, so
                        // an empty list shows the no-data view.
                        override fun onError(response: Response<ServerResponse<List<getMyPL>>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                            if (refreshLayout != null && refreshLayout.isRefreshing) refreshLayout.isRefreshing = false
                            noData()
                            if (loadingDialog.isShowing) loadingDialog.dismiss()
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One dialog layout serves three modes. With flag 1 it creates a playlist, with 2 it renames
     * currentFile, and with any other value it deletes currentFile. The flag picks the title,
     * which of the text field or the message is visible, and the request that the right button
     * sends.
     */
    private fun showDialogs(flag: Int) {
        val dialog = AlertDialog.Builder(this@MyMusicActivity).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // If the activity is finishing, the dialog is not shown, but the rest of the setup still
        // runs on it.
        if (!isFinishing) dialog.show()

        val d = windowManager.defaultDisplay
        val width = d.width
        val p = dialog.window!!.attributes
        // Tablets get a fixed 900 px width. Phones get five sixths of the display width, so a 1080
        // px screen gives 1080 - 180 = 900.
        if (CommonUtil.isPad(this@MyMusicActivity)) {
            p.width = 900
        } else {
            p.width = (width - width / 6)
        }
        p.height = WindowManager.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.CENTER
        dialog.window!!.attributes = p
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val tv = view.findViewById<TextView>(R.id.tv)
        val editText = view.findViewById<EditText>(R.id.edt_content)
        // Modes 1 and 2 both ask for a name and differ only in title. The last branch fills the
        // confirmation message instead.
        when (flag) {
            1 -> {
                tvMessage.text = "新建文件夹"
                editText.hint = "请输入文件夹名称"
            }
            2 -> {
                tvMessage.text = "编辑文件夹名称"
                editText.hint = "请输入文件夹名称"
            }
            else -> {
                tvMessage.text = "删除文件夹"
                tv.text = "您确定删除该文件夹吗？文件删除后歌曲将归属在默认文件夹。"

            }
        }
        val btnQD = view.findViewById<TextView>(R.id.splash_dialog_left)
        val btnQX = view.findViewById<TextView>(R.id.splash_dialog_right)
        // The right-hand button carries out the action, and the left-hand one only closes the
        // dialog.
        btnQX.setOnClickListener {
            dialog.dismiss()
            // Each branch shows the loading dialog and sends one request. On success it toasts and
            // calls onRefresh, so the list is reloaded rather than edited locally.
            when (flag) {
                1 -> {
                    // An empty name sends nothing and only shows a toast.
                    if (editText.text.toString().isEmpty()) {
                        PhoneInfoUtils.showToast("请输入文件夹名称", false)
                        return@setOnClickListener
                    }
                    try {
                        loadingDialog.show()
                        val json = JSONObject()
                        json.put("name", editText.text.toString())
                        // Create sends just the typed name as a JSON body.
                        OkGo.post<ServerResponse<List<getMyPL>>>("https://www.music-service.example/api/playList/addPL")
                                .tag(this@MyMusicActivity)
                                .upJson(json)
                                .execute(object : JsonCallback<ServerResponse<List<getMyPL>>>() {
                                    override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>>) {
                                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                                        if (response.body().returnSuccess) {
                                            PhoneInfoUtils.showToast("添加成功", false)
                                            // onRefresh shows the loading dialog again right after
                                            // it was dismissed above, so the user sees one reload
                                            // before the list updates.
                                            onRefresh()
                                        } else PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                    }

                                    override fun onError(response: Response<ServerResponse<List<getMyPL>>>) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                                    }

                                })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                2 -> {
                    if (editText.text.toString().isEmpty()) {
                        PhoneInfoUtils.showToast("请输入文件夹名称", false)
                        return@setOnClickListener
                    }
                    try {
                        loadingDialog.show()
                        val json = JSONObject()
                        // Rename sends the id of the row chosen before the dialog opened, together
                        // with the new name.
                        json.put("id", currentFile.id)
                        json.put("name", editText.text.toString())
                        OkGo.post<ServerResponse<List<getMyPL>>>("https://www.music-service.example/api/playList/updatePL")
                                .tag(this@MyMusicActivity)
                                .upJson(json)
                                .execute(object : JsonCallback<ServerResponse<List<getMyPL>>>() {
                                    override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>>) {
                                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                                        if (response.body().returnSuccess) {
                                            PhoneInfoUtils.showToast("编辑成功", false)
                                            onRefresh()
                                        } else PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                    }

                                    override fun onError(response: Response<ServerResponse<List<getMyPL>>>) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                                    }

                                })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    try {
                        loadingDialog.show()
                        // Delete puts the id in the query string and sends no body. No name is
                        // checked here, since the text field is hidden in this mode.
                        OkGo.delete<ServerResponse<List<getMyPL>>>("https://www.music-service.example/api/playList/deletePL?id=${currentFile.id}")
                                .tag(this@MyMusicActivity)
                                .execute(object : JsonCallback<ServerResponse<List<getMyPL>>>() {
                                    override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>>) {
                                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                                        if (response.body().returnSuccess) {
                                            PhoneInfoUtils.showToast("删除成功", false)
                                            onRefresh()
                                        } else PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                    }

                                    override fun onError(response: Response<ServerResponse<List<getMyPL>>>) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                                    }

                                })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        btnQD.setOnClickListener { dialog.dismiss() }
        // Visibility is set after the listeners, and modes 1 and 2 share the same layout of a
        // visible text field and a hidden message.
        if (flag == 1) {
            tv.visibility = View.GONE
            editText.visibility = View.VISIBLE
        } else if (flag == 2) {
            tv.visibility = View.GONE
            editText.visibility = View.VISIBLE
        } else {
            tv.visibility = View.VISIBLE
            editText.visibility = View.GONE
        }
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * This is the single entry point for reloading, called by the swipe gesture, by onResume and
     * after each successful create, rename or delete.
     */
    override fun onRefresh() {
        getMyPL()
    }

    /**
     * This swaps between the empty view and the list based only on dataDialog's size. It does
     * nothing unless both views are found.
     */
    fun noData() {
        if (lay_nodata != null && recyclerView != null) {
            if (dataDialog.size == 0) {
                lay_nodata.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                lay_nodata.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }
}
