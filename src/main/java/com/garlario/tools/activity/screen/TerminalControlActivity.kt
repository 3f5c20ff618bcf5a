/*
 * Shows one display terminal passed in through the launching intent and sends remote commands for
 * it: brightness and volume, reboot, clearing all programs, deleting one program, and fetching a
 * screenshot. initView reads the terminal into updateData, fills the header and wires every
 * listener. onResume then loads either the program list (productType 1) or only the current
 * program name (other types), and starts a screenshot fetch. Each request is tagged with the
 * activity, and the shared loadingDialog is shown before most requests and dismissed in their
 * callbacks. For productType 7 the screenshot arrives through a Timer that calls getPicture1 every
 * second until a URL comes back; getpic and timer are shared by the click handler, both fetch
 * methods and onDestroy.
 */
package com.garlario.tools.activity.screen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.adapter.TerminalControlAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getPicture
import com.garlario.tools.bean.getTProgram
import com.garlario.tools.bean.login
import com.garlario.tools.bean.terminal
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.squareup.picasso.Picasso

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONObject

/**
 * Overrides initData, initView and getLayoutId from BaseActivity, so every view id looked up with
 * findViewById here must exist in the layout that getLayoutId returns.
 */
class TerminalControlActivity : BaseActivity() {
    /**
     * Backing list handed to the adapter once in initView, so it is cleared and refilled in place
     * rather than replaced, and each change is followed by notifyDataSetChanged. Only buildData
     * adds rows. The radio group listener and a successful clear-programs request empty it.
     */
    var datas: MutableList<getTProgram> = ArrayList()
    /**
     * Built in initView over datas. Its child-click listener handles only the delete icon of a
     * row.
     */
    lateinit var adapter: TerminalControlAdapter
    /**
     * One dialog instance shared by every request. A later show() on an already visible dialog and
     * a dismiss() from any callback both act on this same object.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * The terminal taken from the intent. Its productType selects the branches throughout: 7 sends
     * nwid as the id and polls for screenshots, 1 loads the program list, and any other value
     * loads only the program name.
     */
    lateinit var updateData: terminal
    /**
     * Guards the rb_status_1 click so a new screenshot request is not started while one is
     * pending. It is set back to true when an image is loaded, or when no screenshot is pending.
     */
    var getpic = true
    /**
     * Always holds the most recently scheduled poller. getPicture() cancels it before replacing it
     * with a new Timer, and getPicture1() and onDestroy() cancel the Timer stored here.
     */
    var timer = Timer()
    /**
     * Left empty; all setup is done in initView.
     */
    override fun initData() {

    }

    /**
     * Only reads the intent, fills views and registers listeners. No request is sent here; the
     * first loads start in onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        val titleCentre = findViewById<TextView>(R.id.title_centre)
        titleCentre.text = "终端控制"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        // Cancelable, so the user can close the loading dialog while a request is still running.
        // The callbacks check isShowing before dismissing it.
        loadingDialog = LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true).create()
        // The non-null cast throws if the "data" extra is missing or is not a terminal. updateData
        // must be set here before onResume or any listener reads it.
        updateData = intent.getSerializableExtra("data") as terminal
        findViewById<TextView>(R.id.tv_name).text = updateData.name
        // Divides availableSize by 1024 and rounds half up to two decimals. For example, 1536
        // gives 1.50 and is shown as "1.5MB". A value of 5 gives 0.00488, which rounds to 0.00 and
        // is shown as the placeholder, so any size from 0 to 5 shows "-.-MB".
        val bigDecimal1 = BigDecimal(updateData.availableSize / 1024.toDouble())
        val f1 = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP)
        val dpidata = f1.toDouble()
        if (dpidata == 0.toDouble()) {
            findViewById<TextView>(R.id.tv_ram).text = "-.-MB"
        } else {
            findViewById<TextView>(R.id.tv_ram).text = "${dpidata}MB"
        }
        findViewById<TextView>(R.id.tv_dp).text = updateData.dpi
        findViewById<TextView>(R.id.tv_name2).text = updateData.programName
        // Two-column grid. The decoration below receives the same column count.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(10, 2))
        adapter = TerminalControlAdapter(datas)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The size check means nothing happens when the list is empty. Otherwise the row at the
        // clicked position is read from datas, the same list the adapter draws.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (datas.size != 0) {
                val data = datas[position]
                when (view.id) {
                    R.id.iv_delete -> {
                        showdeleteDialogs(data)
                    }
                }
            }
        }
        // Terminals of productType 7 cannot reach the clear-programs dialog, because its radio
        // button is hidden.
        if (updateData.productType == 7) {
            findViewById<RadioButton>(R.id.rb_status_2).visibility = View.GONE
        }
        // getpic is set false before the request starts. Repeated clicks are then ignored until
        // one of the getPicture or getPicture1 paths sets it back to true.
        findViewById<RadioButton>(R.id.rb_status_1).setOnClickListener {
            if (getpic) {
                getpic = false
                getPicture()
            }
        }
        // Sends brightness and volume as two separate requests with the current progress of each
        // SeekBar. They are not chained, so either may finish first, and neither shows the loading
        // dialog.
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Same id choice as getPicture and the reboot branch: nwid for productType 7,
            // otherwise id, turned into a string by concatenation.
            val id = if (updateData.productType == 7) {
                "" + updateData.nwid
            } else {
                "" + updateData.id
            }
            // Multipart form with indexed keys, macAddress[0] and ids[0], so the batch request
            // carries a one-element list for this single terminal.
            OkGo.post<ServerResponse<Any>>("https://www.signage-portal.example/api/Remote/BatchBrightness").tag(this)
                .params("macAddress[0]", updateData.macAddress)
                .params("ids[0]", id).params("value", findViewById<SeekBar>(R.id.seekbar).progress)
                .isMultipart(true).execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                showToast("设置成功", false)
                            } else {
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
            OkGo.post<ServerResponse<Any>>("https://www.signage-portal.example/api/Remote/BatchTerminalVolume").tag(this)
                .params("macAddress[0]", updateData.macAddress)
                .params("ids[0]", id).params("value", findViewById<SeekBar>(R.id.seekbar2).progress)
                .isMultipart(true).execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>) {
                    }

                    override fun onError(response: Response<ServerResponse<Any>>) {
                    }
                })
        }
        // Any change of check clears the program list first, then opens a confirmation.
        // rb_status_2 maps to type 2 (clear programs) and rb_status_3 maps to type 1 (reboot). The
        // clearCheck() call in the dialog's dismiss listener also arrives here with checkedId -1,
        // and so does a tap on rb_status_1. Both empty the list again and match no branch. For
        // productType 1 the list stays empty until the next onResume or delete reload.
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            datas.clear()
            adapter.notifyDataSetChanged()
            when (checkedId) {
                R.id.rb_status_2 -> {
                    showDialogs(2)
                }
                R.id.rb_status_3 -> {
                    showDialogs(1)
                }
            }
        }
        findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            // The label is updated only when the drag ends, because onProgressChanged is empty. It
            // shows the raw progress as a percentage, for example 37 shows "37%".
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val value = seekBar?.progress
                val num1: BigDecimal = BigDecimal(value!!)
                val num2: BigDecimal = BigDecimal(100)
                val num3: Double = num1.toDouble() / num2.toDouble()
                val f1 = BigDecimal(num3).setScale(2, BigDecimal.ROUND_HALF_UP)
                val dpidata = f1.toDouble()
                seekBar.progress
                findViewById<TextView>(R.id.tv_100).text = "${seekBar.progress}%"
            }
        })
        findViewById<SeekBar>(R.id.seekbar2).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            // Same pattern for the volume bar. Its label tv_1001 changes only when the touch is
            // released.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val value = seekBar?.progress
                findViewById<TextView>(R.id.tv_1001).text = "${value}%"
            }
        })
    }


    /**
     * Runs on every return to the foreground, so the list or name and the screenshot are reloaded
     * each time. getPicture is called directly, which bypasses the getpic guard and leaves its
     * value unchanged.
     */
    override fun onResume() {
        super.onResume()
        if (updateData.productType == 1) {
            buildData()
        } else {
            buildData1()
        }
        getPicture()
    }

    /**
     * Posts a JSON body with terminalId and type=true. On success it rebuilds datas from the
     * returned programs. A null data list empties the view and shows a no-data toast, and a
     * failure shows the server message. The try block only covers building and sending the
     * request, because the callbacks run later.
     */
    private fun buildData() {
        try {
            loadingDialog.show()
            val json = JSONObject()
            json.put("terminalId", updateData.id)
            json.put("type", true)
            OkGo.post<ServerResponse<List<getTProgram>>>("https://www.signage-portal.example/api/terminalMonitor/getTProgram").tag(this)
                .upJson(json).execute(object : JsonCallback<ServerResponse<List<getTProgram>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getTProgram>>>?) {
                        if (response != null) {
                            val success = response.body().returnSuccess
                            if (success) {
                                val data = response.body().data
                                if (data != null) {
                                    datas.clear()
                                    for (i in data.indices) {
                                        // Drops programs whose status is 1. For example, statuses
                                        // [0, 1, 2] leave two rows.
                                        if (data[i].status != 1L) {
                                            datas.add(data[i])
                                        }
                                    }
                                    adapter.notifyDataSetChanged()
                                } else {
                                    datas.clear()
                                    adapter.notifyDataSetChanged()
                                    showToast("暂无数据", false)
                                }
                            } else {
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // Dismissed even when response is null, so the dialog never stays up after
                        // a callback.
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<getTProgram>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used for terminals that are not productType 1. It sends a JSON body whose ids array holds
     * only nwid. On success it replaces the program name set in initView with the first returned
     * entry's name. datas is left untouched, and an empty or null list keeps the old name.
     */
    private fun buildData1() {
        try {
            loadingDialog.show()
            val json = JSONObject()
            val array = JSONArray()
            array.put(updateData.nwid)
            json.put("ids", array)
            OkGo.post<ServerResponse<List<getTProgram>>>("https://www.signage-portal.example/api/vnnox/deviceProgram").tag(this)
                .upJson(json).execute(object : JsonCallback<ServerResponse<List<getTProgram>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getTProgram>>>?) {
                        if (response != null) {
                            val success = response.body().returnSuccess
                            if (success) {
                                val data = response.body().data
                                if (data != null && data.size > 0) {
                                    findViewById<TextView>(R.id.tv_name2).text = data[0].name
                                }
                            } else {
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<getTProgram>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a confirmation dialog from the shared reject-plan layout. The radio group passes type
     * 1 for reboot and type 2 for clear programs. The text field in the layout is hidden, so only
     * the title and question show.
     */
    private fun showDialogs(type: Long) {
        val dialog = android.app.AlertDialog.Builder(this).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // Clearing the radio group on any dismissal, whether by cancel, the left button or after
        // the right button's request, lets the same option be picked again. Without it, a second
        // tap on a checked RadioButton would not fire the change listener.
        dialog.setOnDismissListener { findViewById<RadioGroup>(R.id.radio_group).clearCheck() }
        if (!isFinishing)
            dialog.show()
        val wm = this.windowManager
        val dm = wm.defaultDisplay
        val wid = dm.width
        val dialogWindow = dialog.window
        val alertLp = dialogWindow!!.attributes
        // Tablets get a fixed width of 900 px. Phones get five sixths of the display width by
        // integer division: 1080 gives 1080 - 180 = 900, and 1000 gives 1000 - 166 = 834.
        if (CommonUtil.isPad(this)) {
            alertLp.width = 900
        } else {
            alertLp.width = wid - wid / 6
        }
        alertLp.height = WindowManager.LayoutParams.WRAP_CONTENT
        alertLp.gravity = Gravity.CENTER
        dialog.window!!.attributes = alertLp
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val tvContent = view.findViewById<TextView>(R.id.tv)
        val et = view.findViewById<EditText>(R.id.edt_content)
        when (type) {
            1L -> {
                tvMessage.text = "重启设备"
                tvContent.text = "您确定重启设备吗？"
            }
            2L -> {
                tvMessage.text = "清空节目"
                tvContent.text = "您确定清空节目吗？"
            }
            3L -> {
                tvMessage.text = "删除节目"
                tvContent.text = "您确定删除本节目吗？"
            }
        }
        val splashDialogLeft = view.findViewById<TextView>(R.id.splash_dialog_left)
        val splashDialogRight = view.findViewById<TextView>(R.id.splash_dialog_right)
        splashDialogRight.setOnClickListener {
            // Reboot: both branches post to the same batch reboot request. They differ only in the
            // id sent, nwid for productType 7 and id otherwise, which matches the id choice used
            // elsewhere in this class.
            if (type == 1L) {
                try {
                    if (updateData.productType == 7) {
                        loadingDialog.show()
                        OkGo.post<ServerResponse<Any>>("https://www.signage-portal.example/api/Remote/BatchRebootTerminal").tag(this)
                            .params("macAddress[0]", updateData.macAddress)
                            .params("ids[0]", updateData.nwid).isMultipart(true)
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                    if (response != null) {
                                        if (response.body().returnSuccess) {
                                            showToast("重启设备成功", false)
                                        } else {
                                            showToast(response.body().returnErrMsg, false)
                                        }
                                    }
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>?) {
                                    if (response != null) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                }
                            })
                    } else {
                        loadingDialog.show()
                        OkGo.post<ServerResponse<Any>>("https://www.signage-portal.example/api/Remote/BatchRebootTerminal").tag(this)
                            .params("macAddress[0]", updateData.macAddress)
                            .params("ids[0]", updateData.id).isMultipart(true)
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                    if (response != null) {
                                        if (response.body().returnSuccess) {
                                            showToast("重启设备成功", false)
                                        } else {
                                            showToast(response.body().returnErrMsg, false)
                                        }
                                    }
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>?) {
                                    if (response != null) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                }
                            })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type == 2L) {
                try {
                    loadingDialog.show()
                    OkGo.post<ServerResponse<Any>>("https://www.signage-portal.example/api/Remote/BatchRemoveAllPrograme").tag(this)
                        .params("macAddress", updateData.macAddress)
                        .params("includeValid", false).isMultipart(true)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                if (response != null) {
                                    if (response.body().returnSuccess) {
                                        showToast("清空节目成功", false)
                                        datas.clear()
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        showToast(response.body().returnErrMsg, false)
                                    }
                                }
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>?) {
                                if (response != null) {
                                    PhoneInfoUtils.showToast(response.exception.message, false)
                                }
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The dialog closes right after the request is sent. The request keeps running, and
            // its callbacks report through toasts and the loading dialog.
            dialog.dismiss()
        }
        splashDialogLeft.setOnClickListener { dialog.dismiss() }
        tvContent.visibility = View.VISIBLE
        et.visibility = View.GONE
        // A transparent window background leaves only the inflated view visible, without the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Row-level delete. It uses the same layout and sizing as showDialogs but always uses the
     * phone width rule, and has no dismiss listener because no radio button is involved. The
     * request takes macAddress from the row itself, not from updateData.
     */
    private fun showdeleteDialogs(data: getTProgram) {
        val dialog = android.app.AlertDialog.Builder(this).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        if (!isFinishing)
            dialog.show()
        val wm = this.windowManager
        val dm = wm.defaultDisplay
        val wid = dm.width
        val dialogWindow = dialog.window
        val alertLp = dialogWindow!!.attributes
        alertLp.width = wid - wid / 6
        alertLp.height = WindowManager.LayoutParams.WRAP_CONTENT
        alertLp.gravity = Gravity.CENTER
        dialog.window!!.attributes = alertLp
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val tvContent = view.findViewById<TextView>(R.id.tv)
        val et = view.findViewById<EditText>(R.id.edt_content)
        tvMessage.text = "删除节目"
        tvContent.text = "您确定删除本节目吗？"
        val splashDialogLeft = view.findViewById<TextView>(R.id.splash_dialog_left)
        val splashDialogRight = view.findViewById<TextView>(R.id.splash_dialog_right)
        splashDialogRight.setOnClickListener {
            try {
                loadingDialog.show()
                val json = JSONObject()
                json.put("macAddress", data.macAddress)
                json.put("programedId", data.id)
                OkGo.post<ServerResponse<Any>>("https://www.signage-portal.example/api/Remote/RemoveProgram").tag(this).upJson(json)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    showToast("删除成功", false)
                                    // Reloads through buildData, the productType 1 loader. That is
                                    // the only loader that fills datas, so it is the only case
                                    // where rows with delete icons exist.
                                    buildData()
                                } else {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                            }
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.dismiss()
        }
        splashDialogLeft.setOnClickListener { dialog.dismiss() }
        tvContent.visibility = View.VISIBLE
        et.visibility = View.GONE
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_terminal_control
    }

    /**
     * Shows a waiting toast, then requests a screenshot by terminal id. For productType 7, any
     * successful response, with or without data, (re)starts polling through getPicture1. For other
     * types the returned path is loaded at once when present, and getpic is re-armed either way. A
     * failed result re-arms getpic and shows the server message.
     */
    private fun getPicture() {
        PhoneInfoUtils.showToast("正在加载,请稍后...", false)
        val id = if (updateData.productType == 7) {
            "" + updateData.nwid
        } else {
            "" + updateData.id
        }
        OkGo.get<ServerResponse<getPicture>>("https://www.signage-portal.example/api/terminalMonitor/getPicture?terminalId=" + id).tag(this)
            .execute(object : JsonCallback<ServerResponse<getPicture>>() {
                override fun onSuccess(response: Response<ServerResponse<getPicture>>?) {
                    if (response != null) {
                        val success = response.body().returnSuccess
                        if (success) {
                            val data = response.body().data
                            if (data != null) {
                                if (updateData.productType == 7) {
                                    // poll for the screenshot once per second
                                    timer.cancel()
                                    // A cancelled java.util.Timer cannot take new tasks (schedule
                                    // throws IllegalStateException), so a fresh Timer replaces the
                                    // cancelled one. Cancelling first stops any poller left
                                    // running by an earlier call.
                                    timer = Timer()
                                    timer.schedule(object : TimerTask() {
                                        override fun run() {
                                            getPicture1()
                                        }
                                    }, 0, 1000)
                                } else {
                                    // Re-arms the rb_status_1 click.
                                    getpic = true
                                    // The image location is the fixed image base with data.path
                                    // appended unchanged.
                                    Picasso.with(this@TerminalControlActivity)
                                        .load("https://www.signage-portal.example/img" + data.path)
                                        .into(findViewById<ImageView>(R.id.iv))
                                }
                            } else {
                                // With no data the productType 7 path still starts polling,
                                // because getPicture1 looks the image up separately by nwid.
                                if (updateData.productType == 7) {
                                    timer.cancel()
                                    timer = Timer()
                                    timer.schedule(object : TimerTask() {
                                        override fun run() {
                                            getPicture1()
                                        }
                                    }, 0, 1000)
                                } else {
                                    getpic = true
                                }
                            }
                        } else {
                            getpic = true
                            showToast(response.body().returnErrMsg, false)
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<getPicture>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                    getpic = true
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
            })
    }

    /**
     * Runs on the Timer thread once per tick. It posts playerId=nwid and reads only returnSuccess
     * and returnErrMsg from the response. A successful response whose message lacks "http" is
     * treated as not ready yet, and the next tick asks again. Polling goes on until a URL arrives,
     * getPicture replaces the timer, or onDestroy cancels it.
     */
    fun getPicture1() {
        try {
            val json = JSONObject()
            json.put("playerId", updateData.nwid)
            OkGo.post<ServerResponse<login>>("https://www.signage-portal.example/api/vnnox/getscreen").tag(this).upJson(json.toString())
                .execute(object : JsonCallback<ServerResponse<login>>() {
                    override fun onSuccess(response: Response<ServerResponse<login>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                // the screenshot URL is delivered in returnErrMsg
                                val returnErrMsg = response.body().returnErrMsg
                                // Any message that contains "http" anywhere counts as the image
                                // address and is passed to Picasso as it is.
                                if (returnErrMsg.contains("http")) {
                                    Picasso.with(this@TerminalControlActivity)
                                        .load(response.body().returnErrMsg)
                                        .into(findViewById<ImageView>(R.id.iv))
                                    // Stops further ticks once an image is found. Requests sent by
                                    // earlier ticks may still answer and load their image into the
                                    // same view.
                                    if (timer != null) {
                                        timer.cancel()
                                    }
                                    getpic = true
                                }
                            }
                        }
                    }

                    // Errors during polling are not shown to the user. The timer keeps firing, so
                    // the next tick simply tries again.
                    override fun onError(response: Response<ServerResponse<login>>) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels the current poller, so no getPicture1 calls are scheduled after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer.cancel()
        }

    }
}
