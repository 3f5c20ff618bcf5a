/*
 * Lets the user pick one saved gateway backup from a server list and then open a replacement
 * screen that carries the chosen backup id plus the gateway values received in the launching
 * intent. initView reads those extras, builds the list and wires the title action, while initData
 * calls getDevices, which refills dataTuya and copies details of the last entry into fixed text
 * views. Tapping an item marks it as the only checked entry and stores its id in backup, which the
 * replace action checks before starting ReplaceGatewayActivity. Dialog helpers can delete, restore
 * or create a backup; creating one starts the shared Timer, which polls backup progress every 3
 * seconds until the server reports completion or a failed read, and onDestroy cancels that timer.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.garlario.tools.R
import com.garlario.tools.adapter.Backup1Adapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.BackupData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.RecyclerViewNoBugLinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_replacedev.*

import org.json.JSONObject

/**
 * All network calls are tagged with this activity, and their callbacks write straight into this
 * activity's views and fields.
 */
class ReplaceChooseActivity : BaseActivity() {

    /**
     * getawaySn, name, id and roomId come from intent extras in initView and are forwarded
     * unchanged to the next screen; getawaySn is also sent as the device in the restore request.
     */
    var getawaySn = ""
    var name = ""
    var id = ""
    var roomId = ""
    /**
     * The adapter holds this same list, so every change to it is followed by notifyDataSetChanged;
     * getDevices replaces its contents wholesale.
     */
    val dataTuya: MutableList<BackupData.DataBean> = ArrayList()
    /**
     * Id of the chosen backup, where 0 stands for no choice, the value the replace action tests
     * before navigating.
     */
    var backup = 0
    lateinit var adapter: Backup1Adapter
    /**
     * A single Timer serves the progress polling; it is cancelled when progress reaches 1.0, when
     * a progress read fails, and in onDestroy.
     */
    var timer = Timer()
    /**
     * Read from the intent with a default of 0 and only passed on to ReplaceGatewayActivity.
     */
    private var mode = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_replacedev
    }

    /**
     * The success callback of getDevices touches adapter, so initView must have created it before
     * the first response arrives.
     */
    override fun initData() {
        getDevices()
    }

    override fun onDestroy() {
        // Cancelling first stops any scheduled backupProsese run from firing after the activity is
        // destroyed.
        timer.cancel()
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        title_centre.text = "选择备份"
        title_left.setOnClickListener { finish() }
        // The !! makes a missing getawaySn, name, id or roomId extra throw here, whereas a missing
        // mode falls back to 0.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        roomId = intent.getStringExtra("roomId")!!
        mode = intent.getIntExtra("mode", 0)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Pads get four columns and phones two, each with a matching spacing decoration.
        if (CommonUtil.isPad(this)){
            recyclerView.layoutManager = GridLayoutManager(this,4)
            recyclerView.addItemDecoration(SpaceItemDecoration(10, 4))
        }else{
            recyclerView.layoutManager = GridLayoutManager(this,2)
            recyclerView.addItemDecoration(SpaceItemDecoration(10, 2))
        }
        // This replaces the grid manager chosen just above, so the list is laid out linearly, and
        // the grid spacing decoration stays attached alongside the new one.
        recyclerView.layoutManager =  RecyclerViewNoBugLinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        adapter = Backup1Adapter(dataTuya)
        recyclerView.adapter = adapter

        title_right_2.visibility = View.VISIBLE
        title_right_2.text = "替换"
        title_right_2.setOnClickListener {
            // Nothing has been tapped yet, or the tapped backup's id was 0, so a toast asks for a
            // choice instead of navigating.
            if (backup==0){
                showToast("请选择备份",false)
            }else{
                // The replacement screen receives the gateway extras plus the selected backup id
                // and mode; this activity stays on the back stack.
                val intent = Intent(this, ReplaceGatewayActivity::class.java)
                intent.putExtra("getawaySn",getawaySn)
                intent.putExtra("id",id)
                intent.putExtra("roomId",roomId)
                intent.putExtra("backup",backup)
                intent.putExtra("name",name)
                intent.putExtra("mode",mode)
                startActivity(intent)
            }

        }
        // Single choice: every item is unchecked, then only the tapped one is checked and its id
        // is stored in backup, and a full refresh redraws all rows.
        adapter.setOnItemChildClickListener { adapter, view, i ->
            for (s in 0 until dataTuya.size) {
                dataTuya[s].isCheck = false
            }
            dataTuya[i].isCheck = true
            backup = dataTuya[i].id
            adapter.notifyDataSetChanged()

        }
    }

    fun getDevices() {
        try {
            // The stored departmentId is sent as envKey, and the same key is used as storeId in
            // the restore, backup and progress calls.
            val id = Common.getParam(this,"departmentId")
            val json = JSONObject()
            json.put("envKey",id)
            json.put("curPage",0)
            // Page 0 with a size of 1000 asks for everything in one page; no further pages are
            // ever requested.
            json.put("pageSize",1000)
            OkGo.post<ServerResponse<List<BackupData.DataBean>>>("https://www.vendor.example/api/lighting/device/getWyBackUpList")
                    .tag(this)
                    .upJson(json.toString())
                    .execute(object : JsonCallback<ServerResponse<List<BackupData.DataBean>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<BackupData.DataBean>>>) {
                            // On a false returnSuccess the server message is shown and the current
                            // list and labels stay as they were.
                            if (response.body().returnSuccess) {
                                // Clearing drops the old isCheck flags, while backup keeps the
                                // previously chosen id until another item is tapped.
                                dataTuya.clear()
                                dataTuya.addAll(response.body().data)
                                adapter.notifyDataSetChanged()
                                // The summary labels describe the last element of the returned
                                // list; an empty list leaves them untouched.
                                if (dataTuya.size>0){
                                    // A type of 1 is shown as automatic and any other value as
                                    // manual.
                                    if (dataTuya[dataTuya.size-1].type==1)
                                        findViewById<TextView>(R.id.tv4).text =  "方式:自动"
                                    else findViewById<TextView>(R.id.tv4).text =  "方式:手动"
                                    // The status label is always set to success here, overwriting
                                    // the in-progress text that addbackup writes.
                                    findViewById<TextView>(R.id.tv5).text =  "状态:成功"
                                    findViewById<TextView>(R.id.tv6).text =  "备注:"+dataTuya[dataTuya.size-1].comment
                                    // createTime is formatted as a yyyy-MM-dd date, so the time of
                                    // day is not shown.
                                    findViewById<TextView>(R.id.tv9).text =  "时间:"+DateUtil.convert2String(dataTuya[dataTuya.size-1].createTime,"yyyy-MM-dd")
                                }
                            }
                            else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                        override fun onError(response: Response<ServerResponse<List<BackupData.DataBean>>>) {
                            // The error toast shows the exception message carried by the failed
                            // response.
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 删除
     */
    private fun showDialog1(positon:Int) {
        // Confirmation dialog for deleting dataTuya[positon]; the index is read when confirm is
        // tapped, so it must still be in range for the list at that moment.
        val s = AlertDialog.Builder(this)
                .create()
        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        s.setView(dialogView, 0, 0, 0, 0)
        s.setCancelable(true)
        // While the activity is finishing the dialog is not shown, but its window attributes below
        // are still set.
        if (!isFinishing)
            s.show()
        // Phones get five sixths of the screen width, for example 1080 - 1080 / 6 = 900 pixels,
        // and pads get a fixed 900.
        val width = windowManager.defaultDisplay.width
        val window = s.window!!
        val layoutParams = window.attributes
        if (CommonUtil.isPad(this)){
            layoutParams.width = 900
        }else{
            layoutParams.width = width - width / 6
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
        val tv_message = dialogView.findViewById<TextView>(R.id.tv_message)
        val tv = dialogView.findViewById<TextView>(R.id.tv)
        val edtContent = dialogView.findViewById<EditText>(R.id.edt_content)
        tv_message.text = "删除备份"
        edtContent.visibility = View.GONE
        tv.visibility = View.VISIBLE
        tv.text = "是否删除备份？"

        val left = dialogView.findViewById<TextView>(R.id.splash_dialog_left)
        val right = dialogView.findViewById<TextView>(R.id.splash_dialog_right)
        right.setOnClickListener {
            try {
                // The backup id goes in the query string, and a successful delete reloads the list
                // through getDevices.
                OkGo.delete<ServerResponse<List<getMyPL>>>("https://www.vendor.example/api/lighting/device/delWyBackUp?id=" + dataTuya[positon].id)
                    .tag(this@ReplaceChooseActivity)
                    .execute(object : JsonCallback<ServerResponse<List<getMyPL>>>() {
                        override fun onError(response: Response<ServerResponse<List<getMyPL>>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)

                        }

                        override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>>) {
                            if (response.body().returnSuccess) {
                                PhoneInfoUtils.showToast("删除成功",false)
                                getDevices()
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }

                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The dialog closes as soon as the request is queued, without waiting for the server.
            s.dismiss()
        }
        left.setOnClickListener {
            s.dismiss()
        }
        tv.visibility = View.VISIBLE
        edtContent.visibility = View.GONE
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        s.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * 恢复备份
     */
    private fun showDialog() {
        // devices ends up holding the id of the last checked entry, and number counts how many
        // entries are checked.
        var devices = 0
        var number = 0
        for (s in 0 until dataTuya.size){
            if (dataTuya[s].isCheck){
                number += 1
                devices = dataTuya[s].id
            }
        }
        // With no checked entry a toast is shown and no dialog opens.
        if (number==0){
            showToast("请选择备份！",false)
            return
        }
        val mtDialogAdvance = AlertDialog.Builder(this)
                .create()
        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        mtDialogAdvance.setView(dialogView, 0, 0, 0, 0)
        mtDialogAdvance.setCancelable(true)
        if (!isFinishing)
            mtDialogAdvance.show()
        val width = windowManager.defaultDisplay.width
        val window = mtDialogAdvance.window!!
        val layoutParams = window.attributes
        if (CommonUtil.isPad(this)){
            layoutParams.width = 900
        }else{
            layoutParams.width = width - width / 6
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
        val tv_message = dialogView.findViewById<TextView>(R.id.tv_message)
        val tv = dialogView.findViewById<TextView>(R.id.tv)
        val edtContent = dialogView.findViewById<EditText>(R.id.edt_content)
        tv.visibility = View.VISIBLE
        tv_message.text = "恢复备份"
        tv.text = "是否恢复该备份"
        edtContent.visibility = View.GONE
        val left = dialogView.findViewById<TextView>(R.id.splash_dialog_left)
        val right = dialogView.findViewById<TextView>(R.id.splash_dialog_right)
        right.setOnClickListener {
            try {
                val param = JSONObject()
                val id = Common.getParam(this, "departmentId")
                // The restore request sends the fixed aim value, the store key, the backup id and
                // the current gateway's serial.
                param.put("aim", 11)
                param.put("storeId", id)
                param.put("backup", devices)
                param.put("device", getawaySn)
                OkGo.post<ServerResponse<List<getMyPL>>>("https://www.vendor.example/api/lighting/device/wyRecovery")
                        .tag(this@ReplaceChooseActivity)
                        .upJson(param)
                        .execute(object : JsonCallback<ServerResponse<List<getMyPL>>>() {
                            // The success path opens the result screen with type "1" without
                            // reading returnSuccess, and the error path opens it with type "2";
                            // both close this activity.
                            override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>>) {
                                val intent = Intent(this@ReplaceChooseActivity, BackupsResultActivity::class.java)
                                // The result screen's getawaySn extra carries the backup id as
                                // text, while the gateway serial travels as oldgetawaySn.
                                intent.putExtra("getawaySn",devices.toString())
                                intent.putExtra("oldgetawaySn",getawaySn)
                                intent.putExtra("type","1")
                                intent.putExtra("name","恢复备份")
                                startActivity(intent)
                                finish()
                            }

                            override fun onError(response: Response<ServerResponse<List<getMyPL>>>) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                                val intent = Intent(this@ReplaceChooseActivity, BackupsResultActivity::class.java)
                                intent.putExtra("getawaySn",devices.toString())
                                intent.putExtra("oldgetawaySn",getawaySn)
                                intent.putExtra("type","2")
                                intent.putExtra("name","恢复备份")
                                startActivity(intent)
                                finish()
                            }

                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Dismissal happens right after the request is queued, before either callback runs.
            mtDialogAdvance.dismiss()
        }
        left.setOnClickListener {
            mtDialogAdvance.dismiss()
        }
        mtDialogAdvance.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * 新建备份
     */
    private fun showDialog2() {
        val s = AlertDialog.Builder(this)
                .create()
        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        s.setView(dialogView, 0, 0, 0, 0)
        s.setCancelable(true)
        if (!isFinishing)
            s.show()
        val width = windowManager.defaultDisplay.width
        val window = s.window!!
        val layoutParams = window.attributes
        if (CommonUtil.isPad(this)){
            layoutParams.width = 900
        }else{
            layoutParams.width = width - width / 6
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
        val tv_message = dialogView.findViewById<TextView>(R.id.tv_message)
        val tv = dialogView.findViewById<TextView>(R.id.tv)
        val edtContent = dialogView.findViewById<EditText>(R.id.edt_content)
        // This dialog shows the edit field for a note and hides the message text used by the other
        // two dialogs.
        tv_message.text = "新建备份"
        edtContent.visibility = View.VISIBLE
        edtContent.hint="请输入备注"
        tv.visibility = View.GONE
        tv.text = ""
        val left = dialogView.findViewById<TextView>(R.id.splash_dialog_left)
        val right = dialogView.findViewById<TextView>(R.id.splash_dialog_right)
        right.setOnClickListener {
            // The typed note, possibly empty, becomes the backup comment.
            addbackup(edtContent.text.toString())
            s.dismiss()
        }
        left.setOnClickListener {
            s.dismiss()
        }
        s.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * 备份
     */
    fun addbackup(comment: String) {
        try {
            // The comment is URL-encoded as UTF-8 before it is appended, so a note such as "a b"
            // is sent as "a+b".
            OkGo.get<ServerResponse<Any>>("https://www.vendor.example/api/lighting/device/wyBackup?storeId=" + Common.getParam(this, "departmentId") + "&comment=" + URLEncoder.encode(comment, "UTF-8"))
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                // A null response or a false returnSuccess is ignored silently, so
                                // no toast appears and no polling starts.
                                if (response.body().returnSuccess) {
                                    // The icon switches to the in-progress image and starts
                                    // spinning, and the labels show manual mode, in-progress
                                    // status, the note and today's date.
                                    img_backup.setImageResource(R.drawable.backuping)
                                    animation1(img_backup)
                                    findViewById<TextView>(R.id.tv4).text =  "方式:手动"
                                    findViewById<TextView>(R.id.tv5).text =  "状态:备份中"
                                    findViewById<TextView>(R.id.tv6).text =  "备注:"+comment
                                    findViewById<TextView>(R.id.tv9).text =  "时间:"+DateUtil.convert2String(System.currentTimeMillis(),"yyyy-MM-dd")
                                    // The first progress check runs immediately, then every 3000
                                    // ms on the timer's own thread until timer.cancel is called.
                                    timer.schedule(object : TimerTask() {
                                        override fun run() {
                                            backupProsese()
                                        }
                                    }, 0, 3000)
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            // The !! assumes the error callback always receives a response.
                            PhoneInfoUtils.showToast(response!!.exception.message,false)

                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun backupProsese(){
        try {
            // Each tick asks the server for the store's backup progress.
            OkGo.get<ServerResponse<Any>>("https://www.vendor.example/api/lighting/device/wyBackupProgress?storeId=" + Common.getParam(this, "departmentId"))
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    // Only an exact progress of 1.0 ends polling; for example 0.5
                                    // changes nothing and the next tick checks again 3000 ms
                                    // later.
                                    if (response.body().progress==1.0){
                                        findViewById<ImageView>(R.id.img_backup).setImageResource(R.drawable.backup_succes)
                                        findViewById<ImageView>(R.id.img_backup).clearAnimation()
                                        findViewById<TextView>(R.id.tv5).text =  "状态:成功"
                                        // Polling stops before the list is reloaded, so the new
                                        // backup can appear and its details fill the labels.
                                        timer.cancel()
                                        getDevices()
                                    }
                                }else{
                                    // A false returnSuccess shows the failure icon, stops the spin
                                    // and stops polling, while a null response changes nothing and
                                    // polling goes on.
                                    findViewById<ImageView>(R.id.img_backup).setImageResource(R.drawable.backupfalse)
                                    findViewById<ImageView>(R.id.img_backup).clearAnimation()
                                    findViewById<TextView>(R.id.tv5).text =  "状态:备份中,获取进度失败"
                                    timer.cancel()
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            // Errors only show a toast and leave the timer running, so the next
                            // tick retries.
                            PhoneInfoUtils.showToast(response!!.exception.message,false)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun animation1(view: ImageView) {
        // Rotation is from 0 to 359 degrees around the view's center, with both pivots at half its
        // width and height.
        var animation = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        // A repeat count of -1 spins forever until clearAnimation is called in backupProsese.
        animation.repeatCount = -1
        animation.repeatMode = Animation.RESTART
        // nextInt(5) yields 0 to 4, so one turn lasts 8000 to 12000 ms; for example, a draw of 2
        // gives (8 + 2) * 1000 = 10000 ms.
        animation.duration = (8 +Random().nextInt(5)) * 1000.toLong()
        animation.interpolator = LinearInterpolator()
        // Without fillAfter the view returns to its unrotated pose when the animation is cleared.
        animation.fillAfter = false
        view.startAnimation(animation)
    }
}
