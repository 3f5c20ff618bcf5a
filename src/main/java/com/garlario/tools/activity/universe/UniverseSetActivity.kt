/*
 * Shows the store's executions in a grid and lets the user open, rename or delete one, or start a
 * new one from a name dialog. onResume calls getCilick, which reloads the shared data list from
 * the server, notifies the adapter and switches the empty-state view through noData. The rename
 * and delete callbacks change that same list in place by position instead of reloading it. Tapping
 * an item fetches its detail and opens EdtUniverseActivity with type 1, while a new name opens it
 * with type 2. The callbacks use adapter, so initView must set it before any response arrives.
 */
package com.garlario.tools.activity.universe

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.adapter.UniVerseAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.getExecutionList
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_universe.*
import java.net.URLEncoder

class UniverseSetActivity : BaseActivity() {
    lateinit var loadingDialog: LoadingDialog
    /**
     * The adapter holds this same list instance. getCilick replaces its contents, while delete and
     * rename change single entries. Its size drives both the six-item limit and the empty state.
     */
    var data: MutableList<getExecutionList> = ArrayList()
    lateinit var adapter: UniVerseAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_universe
    }

    /**
     * Nothing is loaded here. Loading happens in onResume, so the list is also refreshed each time
     * the screen comes back into view, such as after EdtUniverseActivity closes.
     */
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status));
        loadingDialog = LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true).create()
        findViewById<TextView>(R.id.title_centre).text = "场景星球"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        // The nearby-map icon in the title bar serves as the add button on this screen.
        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            // The check is size > 5, so five items still allow a sixth to be added, and six items
            // block any more.
            if (data.size > 5) {
                showToast("最多支持六个执行！", false)
            } else {
                val dialog = AlertDialog.Builder(this@UniverseSetActivity).create()
                val dialogView = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
                dialog.setView(dialogView, 0, 0, 0, 0)
                dialog.setCancelable(true)
                // The dialog is shown only while the activity is alive, and its window attributes
                // are adjusted after show.
                if (!this@UniverseSetActivity.isFinishing) {
                    dialog.show()
                }
                //自定义button列表对话框大小
                val m: WindowManager = windowManager
                val d: Display = m.getDefaultDisplay() // 为获取屏幕宽、高
                val p: WindowManager.LayoutParams = dialog.window!!.attributes // 获取对话框当前的参数值
                // Integer arithmetic is used here. For example, a 1080 px wide display gives 1080
                // - 180 = 900 px, which is five sixths of the width.
                p.width = (d.width - d.width / 6 // 宽度为屏幕宽度的六分之五
                        ).toInt()
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度自适应内容
                p.gravity = Gravity.CENTER
                dialog.window!!.attributes = p // 设置生效
                val tv_message: TextView = dialogView.findViewById<View>(R.id.tv_message) as TextView
                val tv: TextView = dialogView.findViewById<View>(R.id.tv) as TextView
                tv.visibility = View.GONE
                tv_message.text = "新建星球"
                val edtContent: EditText = dialogView.findViewById<EditText>(R.id.edt_content)
                edtContent.hint = "输入星球名称"
                val leftView: TextView = dialogView.findViewById<View>(R.id.splash_dialog_left) as TextView
                val rightView: TextView = dialogView.findViewById<View>(R.id.splash_dialog_right) as TextView
                leftView.setOnClickListener(View.OnClickListener {
                    dialog.dismiss()
                })
                rightView.setOnClickListener(View.OnClickListener {

                    // The length counts characters as stored in the String. One to four characters
                    // pass, five are rejected, and an empty field gets its own message.
                    if (edtContent.text.toString().length > 4) {
                        PhoneInfoUtils.showToast("名称最多不能超过四个字", false)
                    } else if (edtContent.text.toString().length == 0) {
                        PhoneInfoUtils.showToast("请输入内容", false)
                    } else {

                        dialog.dismiss()
                        // Nothing is sent to the server here. Only the name travels to
                        // EdtUniverseActivity, with type 2 marking a new entry, and the list
                        // reloads in onResume on return.
                        val uniData = UniData()
                        uniData.name = edtContent.text.toString()
                        startActivity(Intent(this@UniverseSetActivity, EdtUniverseActivity::class.java)
                                .putExtra("data", uniData as java.io.Serializable)
                                .putExtra("type", 2))

                    }
                })
            }

        }

        recyclerView.itemAnimator = DefaultItemAnimator()
        // Tablets get four columns and phones get two. The decoration receives the same span
        // count, so its spacing matches the column layout.
        if (CommonUtil.isPad(this)) {
            recyclerView.layoutManager = GridLayoutManager(this, 4)
            recyclerView.addItemDecoration(SpaceItemDecoration(10, 4));

        } else {
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            recyclerView.addItemDecoration(SpaceItemDecoration(10, 2));
        }

        // Because the adapter wraps the data list itself, later changes to data need only
        // notifyDataSetChanged.
        adapter = UniVerseAdapter(data)
        recyclerView.adapter = adapter
        // The handler dispatches on the clicked child view. iv_update opens the rename dialog,
        // iv_delete opens the delete confirmation, and any other child view fetches the item's
        // detail.
        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    i: Int
            ) {
                // The item is read back from the adapter at position i, which is the same entry as
                // data[i].
                val list: getExecutionList = adapter.getItem(i) as getExecutionList
                if (view.id == R.id.iv_update) {
                    showDialog(list, i)
                } else if (view.id == R.id.iv_delete) {
                    showDialogs(list.id.toString(), i)
                } else {

                    // The request is tagged with the activity, the same tag that the other
                    // requests on this screen use.
                    OkGo.get<UniData>("https://www.tools-vendor.example/api/app/getExecutionDetail?id=" + list.id)
                            .tag(this@UniverseSetActivity)
                            .execute(object : JsonCallback<UniData>() {
                                override fun onSuccess(response: Response<UniData>?) {
                                    // A null response is ignored. Otherwise the fetched detail is
                                    // passed as a Serializable extra, with type 1 marking an
                                    // existing entry to edit.
                                    if (response != null) {
                                        var uniData: UniData = response.body()
                                        startActivity(Intent(this@UniverseSetActivity, EdtUniverseActivity::class.java)
                                                .putExtra("data", uniData as java.io.Serializable)
                                                .putExtra("type", 1))

                                    }
                                }

                                override fun onError(response: Response<UniData>?) {
                                    if (response != null) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                }
                            })

                }


            }
        })
    }



    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, not only on first creation.
        getCilick()
    }

    /**
     * Asks for confirmation before deleting. ruleId is the item's id as a string, and position is
     * its index in data at the moment the dialog opened.
     */
    fun showDialogs(ruleId: String, position: Int) {
        val dialog = AlertDialog.Builder(this@UniverseSetActivity).create()
        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(dialogView, 0, 0, 0, 0)
        dialog.setCancelable(true)
        if (!this@UniverseSetActivity.isFinishing) {
            dialog.show()
        }
        //自定义button列表对话框大小
        val m: WindowManager = windowManager
        val d: Display = m.getDefaultDisplay() // 为获取屏幕宽、高
        val p: WindowManager.LayoutParams = dialog.window!!.attributes // 获取对话框当前的参数值

        // Tablets get a fixed width of 900 px. Phones get five sixths of the display width, as in
        // the add dialog.
        if (CommonUtil.isPad(this)) {
            p.width = 900
        } else {
            p.width = (d.width - d.width / 6 // 宽度为屏幕宽度的六分之五
                    ).toInt()
        }
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度自适应内容
        p.gravity = Gravity.CENTER
        dialog.window!!.attributes = p // 设置生效
        val tv_message: TextView = dialogView.findViewById(R.id.tv_message)
        val tv: TextView = dialogView.findViewById(R.id.tv)
        val edtContent: EditText = dialogView.findViewById(R.id.edt_content)
        tv_message.text = "删除一键执行"
        tv.text = "删除后不可恢复"
        val leftView: TextView = dialogView.findViewById(R.id.splash_dialog_left)
        val rightView: TextView = dialogView.findViewById(R.id.splash_dialog_right)
        // The delete request is sent only on confirm. On returnSuccess the row is removed locally
        // without a reload. On a failure flag the server's message is shown and the dialog stays
        // open.
        rightView.setOnClickListener {

            OkGo.delete<ServerResponse<Any>>("https://www.tools-vendor.example/api/app/deleteExecution?id=" + ruleId)
                    .tag(this@UniverseSetActivity)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    // This removes the entry at the index captured when the dialog
                                    // was built, not by looking up ruleId.
                                    data.removeAt(position)
                                    adapter!!.notifyDataSetChanged()
                                    PhoneInfoUtils.showToast("删除成功", false)
                                    dialog.dismiss()
                                } else {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                            }
                        }
                    })
        }
        leftView.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        // The same layout as the name dialogs is reused, so here the warning line is shown and the
        // text input is hidden.
        tv.visibility = View.VISIBLE
        edtContent.visibility = View.GONE
        // The window's default background is cleared, so only the inflated layout is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Fetches the execution list for the store id stored under "departmentId". On success it
     * replaces the whole contents of data. On error it keeps the old items but still updates the
     * empty state.
     */
    fun getCilick() {
        OkGo.get<ServerResponse<List<getExecutionList>>>("https://www.tools-vendor.example/api/app/getExecutionList?storeId=" + Common.getParam(this, "departmentId"))
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<getExecutionList>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getExecutionList>>>?) {
                        if (response != null) {
                            // Clearing and then adding into the existing list, instead of
                            // assigning a new one, keeps the adapter pointing at the current
                            // items.
                            data.clear()
                            data.addAll(response.body().data)
                            adapter!!.notifyDataSetChanged()
                            noData()
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<getExecutionList>>>?) {
                        noData()
                    }
                })
    }

    private fun showDialog(data: getExecutionList, position: Int) {
        val dialog: AlertDialog
        val dialogView: View
        dialog = AlertDialog.Builder(this).create()
        dialogView = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(dialogView, 0, 0, 0, 0)
        dialog.setCancelable(true)
        if (!this.isFinishing) {
            dialog.show()
        }
        //自定义button列表对话框大小
        val m: WindowManager = windowManager
        val d: Display = m.getDefaultDisplay() // 为获取屏幕宽、高
        val p: WindowManager.LayoutParams = dialog.window!!.attributes // 获取对话框当前的参数值
        if (CommonUtil.isPad(this)) {
            p.width = 900
        } else {
            p.width = (d.width - d.width / 6 // 宽度为屏幕宽度的六分之五
                    ).toInt()
        }
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度自适应内容
        p.gravity = Gravity.CENTER
        dialog.window!!.attributes = p // 设置生效
        val tv_message: TextView = dialogView.findViewById(R.id.tv_message)
        val tv: TextView = dialogView.findViewById(R.id.tv)
        tv.visibility = View.GONE
        tv_message.text = "模式名称"
        val edtContent = dialogView.findViewById<EditText>(R.id.edt_content)
        edtContent.hint = "请输入模式名称"
        edtContent.setText(data.name)
        val leftView: TextView = dialogView.findViewById(R.id.splash_dialog_left)
        val rightView: TextView = dialogView.findViewById(R.id.splash_dialog_right)
        rightView.setOnClickListener {
            dialog.dismiss()
            // Only an empty name is rejected here. The four-character limit used when creating an
            // entry is not applied to renames.
            if (edtContent.text.toString().length == 0) {
                PhoneInfoUtils.showToast("请输入内容", false)
            } else {
                try {
                    // The try block covers URLEncoder.encode, which declares
                    // UnsupportedEncodingException.
                    var id: Int = data.id
                    // 名称作为查询参数需要编码
                    OkGo.get<UniData>("https://www.tools-vendor.example/api/app/renameExecution?id=" + id + "&&name=" + URLEncoder.encode(edtContent
                            .getText().toString(), "UTF-8"))
                            .tag(this@UniverseSetActivity)
                            .execute(object : JsonCallback<UniData>() {
                                override fun onSuccess(response: Response<UniData>?) {
                                    if (response != null) {
                                        // The local model at position gets the text from the input
                                        // field. The response body is not used to update it.
                                        var model: getExecutionList = this@UniverseSetActivity.data.get(position)
                                        model.name = edtContent.text.toString()
                                        adapter!!.notifyDataSetChanged()
                                        PhoneInfoUtils.showToast("修改成功", false)
                                        dialog.dismiss()
                                    }
                                }

                                override fun onError(response: Response<UniData>?) {
                                    if (response != null) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                }
                            })

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        leftView.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * The views are checked for existence first. An empty data list shows lay_nodata and hides the
     * grid, and any items do the reverse. It runs after every load attempt, whether the load
     * succeeded or failed.
     */
    fun noData() {
        if (findViewById<LinearLayout>(R.id.lay_nodata) != null && findViewById<RecyclerView>(
                        R
                                .id.recyclerView
                ) != null
        ) {
            if (data.size == 0) {
                findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE

            } else {
                findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE

            }
        }
    }

}
