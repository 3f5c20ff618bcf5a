/*
 * Shows a department's lighting backups, lets the user pick one and restore it to a gateway, and
 * can start a new backup and follow its progress. The department comes from Common.getParam under
 * "departmentId"; getDevices fetches the list into dataTuya, the same list instance Backup1Adapter
 * displays, and the isCheck flags on its entries record which backup the user picked. showDialog
 * reads that flag, posts the recovery request and hands the outcome to BackupsResultActivity.
 * addbackup starts a backup and schedules backupProsese on the shared timer, which stops itself
 * once progress reaches 1.0 or the server reports failure; onDestroy also cancels it. The
 * getDevices callback uses adapter, so initView must have run before the response arrives.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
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
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.RecyclerViewNoBugLinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.net.URLEncoder
import java.util.Random
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_replacedev.*

import org.json.JSONObject

class ReplaceDevActivity : BaseActivity() {
    lateinit var loadingDialog: LoadingDialog
    /**
     * Backing list for the adapter, passed by reference in initView; it is cleared and refilled in
     * place so the adapter only needs notifyDataSetChanged, and each entry's isCheck marks the
     * current selection.
     */
    val dataTuya = mutableListOf<BackupData.DataBean>()
    lateinit var adapter: Backup1Adapter
    /**
     * One timer for the activity's lifetime: addbackup schedules the progress poll on it,
     * backupProsese cancels it when the backup finishes or fails, and onDestroy cancels it as
     * well.
     */
    var timer = Timer()
    var id = ""
    var roomId = ""
    var name = ""
    /**
     * Gateway serial from the intent; it is sent as "device" in the recovery request and forwarded
     * to the result screen as "oldgetawaySn".
     */
    var getawaySn = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_replacedev
    }

    /**
     * Loading the backup list is the only data step at startup; the list is fetched again after a
     * delete or a finished backup.
     */
    override fun initData() {
        getDevices()
    }

    override fun onDestroy() {
        // Cancelling before super stops any pending progress polls from issuing further requests
        // for this activity.
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Posts envKey = department id with curPage 0 and pageSize 1000, so one request returns up to
     * 1000 backups. On success the list is replaced and the summary rows show the last entry; on
     * error only a toast appears.
     */
    fun getDevices() {
        try {
            val departId = Common.getParam(this, "departmentId")
            val upjson = JSONObject()
            upjson.put("envKey", departId)
            upjson.put("curPage", 0)
            upjson.put("pageSize", 1000)
            OkGo.post<ServerResponse<MutableList<BackupData.DataBean>>>("https://api.lighting-backup.example/api/lighting/device/getWyBackUpList")
                    .tag(this)
                    .upJson(upjson.toString())
                    .execute(object : JsonCallback<ServerResponse<MutableList<BackupData.DataBean>>>() {
                        override fun onSuccess(response: Response<ServerResponse<MutableList<BackupData.DataBean>>>?) {
                            if (response!!.body().returnSuccess) {
                                dataTuya.clear()
                                dataTuya.addAll(response.body().data)
                                adapter.notifyDataSetChanged()
                                // With an empty list the summary rows keep their previous text.
                                // Otherwise the last entry is summarised, e.g. with 3 backups the
                                // one at index 2; type 1 selects the automatic label and any other
                                // type the manual one.
                                if (dataTuya.size > 0) {
                                    if (dataTuya[dataTuya.size - 1].type == 1) {
                                        tv4.setText("方式:自动")
                                    } else {
                                        tv4.setText("方式:手动")
                                    }
                                    tv5.setText("状态:成功")
                                    tv6.setText("备注:${dataTuya[dataTuya.size - 1].comment}")
                                    // The pattern yyyy-MM-dd drops the time of day, so two backups
                                    // from the same day show the same text.
                                    tv9.setText("时间:${DateUtil.convert2String(dataTuya[dataTuya.size - 1].createTime, "yyyy-MM-dd")}")
                                }


                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }

                        }

                        override fun onError(response: Response<ServerResponse<MutableList<BackupData.DataBean>>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    })
        } catch (e: Exception) {
            // This catch only covers building and enqueuing the request; the callbacks run later
            // and their exceptions do not pass through here.
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        title_centre.text = "恢复备份"
        title_left.setOnClickListener { finish() }
        // Not cancelable, so once shown during a restore it stays until a recovery callback
        // dismisses it.
        loadingDialog = LoadingDialog.Builder(this)
                .setMessage("正在请求...")
                .setCancelable(false)
                .create()
        // All four extras are required: a missing one makes !! throw and stops initView before the
        // list is set up.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent!!.getStringExtra("id")!!
        roomId = intent!!.getStringExtra("roomId")!!
        recyclerView.itemAnimator = DefaultItemAnimator()
        if (CommonUtil.isPad(this)) {
            recyclerView.layoutManager = GridLayoutManager(this, 4)
            recyclerView.addItemDecoration(SpaceItemDecoration(10, 4))
        } else {
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            recyclerView.addItemDecoration(SpaceItemDecoration(10, 2))
        }
        recyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        // The adapter gets the same list instance, so later changes to dataTuya reach it without
        // passing a new list.
        adapter = Backup1Adapter(dataTuya)
        recyclerView.adapter = adapter

        title_right_2.visibility = View.VISIBLE
        title_right_2.text = "恢复"
        title_right_2.setOnClickListener { showDialog() }
        // Keeps a single selection: every flag is cleared, the tapped entry is flagged, and the
        // summary rows switch to its details. For example, tapping position 1 of 3 leaves only
        // entry 1 checked and shows its comment and date.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            for (i in 0 until dataTuya.size) {
                dataTuya[i].isCheck = false
            }
            if (dataTuya[position].type == 1) {
                tv4.setText("方式:自动")
            } else {
                tv4.setText("方式:手动")
            }
            tv5.setText("状态:成功")
            tv6.setText("备注:${dataTuya[position].comment}")
            tv9.setText("时间:${DateUtil.convert2String(dataTuya[position].createTime, "yyyy-MM-dd")}")
            dataTuya[position].isCheck = true
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Delete confirmation for the entry at positon. Confirming sends a DELETE with that entry's id
     * and reloads the list on success. The dialog closes as soon as the request is enqueued,
     * whatever the result.
     */
    private fun showDialog1(positon: Int) {
        val mDialog = AlertDialog.Builder(this@ReplaceDevActivity).create()
        val linearLayout = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        mDialog.setView(linearLayout, 0, 0, 0, 0)
        mDialog.setCancelable(true)
        // The dialog is only shown while the activity is not finishing; its size and position are
        // applied after show().
        if (!isFinishing) {
            mDialog.show()
        }
        val wm = windowManager
        val d = wm.defaultDisplay
        val width = d.width
        val params = mDialog.window!!.attributes
        if (CommonUtil.isPad(this)) {
            params.width = 900
        } else {
            // On phones the dialog takes five sixths of the screen width, e.g. 1080 - 1080 / 6 =
            // 900 px; on pads it is fixed at 900 px.
            params.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        mDialog.window!!.attributes = params
        val textView = linearLayout.findViewById<TextView>(R.id.tv_message)
        val tv = linearLayout.findViewById<TextView>(R.id.tv)
        val editText = linearLayout.findViewById<EditText>(R.id.edt_content)
        textView.text = "删除备份"
        editText.visibility = View.GONE
        tv.visibility = View.VISIBLE
        tv.text = "是否删除备份？"
        val button1 = linearLayout.findViewById<TextView>(R.id.splash_dialog_left)
        val button2 = linearLayout.findViewById<TextView>(R.id.splash_dialog_right)
        button2.setOnClickListener {
            try {
                OkGo.delete<ServerResponse<MutableList<getMyPL>>>("https://api.lighting-backup.example/api/lighting/device/delWyBackUp?id=" + dataTuya[positon].id)
                        .tag(this@ReplaceDevActivity)
                        .execute(object : JsonCallback<ServerResponse<MutableList<getMyPL>>>() {
                            override fun onSuccess(response: Response<ServerResponse<MutableList<getMyPL>>>) {
                                if (response.body().returnSuccess) {
                                    PhoneInfoUtils.showToast("删除成功", false)
                                    getDevices()
                                } else {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }

                            }

                            override fun onError(response: Response<ServerResponse<MutableList<getMyPL>>>) {

                                PhoneInfoUtils.showToast(response.exception.message, false)
                            }
                        })
            } catch (e: Exception) {
                e.printStackTrace()

            }
            mDialog.dismiss()
        }
        button1.setOnClickListener {
            mDialog.dismiss()
        }

        tv.visibility = View.VISIBLE
        editText.visibility = View.GONE
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /**
     * Restore flow: counts checked entries and keeps the id of the last one seen; with the
     * single-selection click handler that is normally the only checked entry. With nothing checked
     * the user gets a toast and no dialog opens.
     */
    private fun showDialog() {
        var ck = 0
        var deviceId = 0
        for (i in 0 until dataTuya.size) {
            if (dataTuya[i].isCheck) {
                ck++
                deviceId = dataTuya[i].id
            }
        }
        if (ck == 0) {
            showToast("请选择备份！", false)
            return
        }
        val mDialog = AlertDialog.Builder(this@ReplaceDevActivity).create()
        val linearLayout = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        mDialog.setView(linearLayout, 0, 0, 0, 0)
        mDialog.setCancelable(true)
        if (!isFinishing) {
            mDialog.show()
        }
        val wm = windowManager
        val d = wm.defaultDisplay // 获取屏幕宽、高用
        val width = d.width
        val params = mDialog.window!!.attributes
        if (CommonUtil.isPad(this)) {
            params.width = 900
        } else {
            params.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        mDialog.window!!.setAttributes(params)
        val textView = linearLayout.findViewById<TextView>(R.id.tv_message)
        val tv = linearLayout.findViewById<TextView>(R.id.tv)
        val editText = linearLayout.findViewById<EditText>(R.id.edt_content)
        tv.visibility = View.VISIBLE
        textView.text = "恢复备份"
        tv.text = "是否恢复该备份"
        editText.visibility = View.GONE
        val button1 = linearLayout.findViewById<TextView>(R.id.splash_dialog_left)
        val button2 = linearLayout.findViewById<TextView>(R.id.splash_dialog_right)
        // The recovery request carries the department as storeId, the chosen backup id and the
        // gateway serial; aim is sent as the constant 11.
        button2.setOnClickListener {
            try {
                loadingDialog.show()
                val departId = Common.getParam(this, "departmentId")
                val upjson = JSONObject()
                upjson.put("aim", 11)
                upjson.put("storeId", departId)
                upjson.put("backup", deviceId)
                upjson.put("device", getawaySn)
                // Unlike getDevices, the JSONObject is passed directly rather than as a string.
                OkGo.post<ServerResponse<MutableList<getMyPL>>>("https://api.lighting-backup.example/api/lighting/device/wyRecovery")
                        .tag(this)
                        .upJson(upjson)
                        .execute(object : JsonCallback<ServerResponse<MutableList<getMyPL>>>() {
                            // type "1" is sent when returnSuccess is true; otherwise, and in
                            // onError, type "2" is sent. Both paths open the result
                            // screen and finish this one.
                            override fun onSuccess(response: Response<ServerResponse<MutableList<getMyPL>>>) {
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                val intent = Intent(this@ReplaceDevActivity, BackupsResultActivity::class.java)
                                // The chosen backup's id travels under the key "getawaySn", while
                                // the gateway serial travels as "oldgetawaySn".
                                intent.putExtra("getawaySn", deviceId.toString())
                                intent.putExtra("oldgetawaySn", getawaySn)
                                if (!response.body().returnSuccess) {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                                intent.putExtra("type", if (response.body().returnSuccess) "1" else "2")
                                intent.putExtra("name", "恢复备份")
                                startActivity(intent)
                                finish()
                            }

                            override fun onError(response: Response<ServerResponse<MutableList<getMyPL>>>) {

                                PhoneInfoUtils.showToast(response.exception.message, false)
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                val intent = Intent(this@ReplaceDevActivity, BackupsResultActivity::class.java)
                                intent.putExtra("getawaySn", deviceId.toString())
                                intent.putExtra("oldgetawaySn", getawaySn)
                                intent.putExtra("type", "2")
                                intent.putExtra("name", "恢复备份")
                                startActivity(intent)
                                finish()
                            }
                        })
            } catch (e: Exception) {
                e.printStackTrace()

            }

            // The confirm dialog closes right after enqueuing; the loading dialog stays visible
            // until one of the callbacks above dismisses it.
            mDialog.dismiss()
        }
        button1.setOnClickListener {
            mDialog.dismiss()
        }

        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * New-backup dialog: the message row is hidden and the text field shown for a comment, which
     * may be empty, and is passed to addbackup on confirm.
     */
    private fun showDialog2() {
        val mDialog = AlertDialog.Builder(this@ReplaceDevActivity).create()
        val linearLayout = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        mDialog.setView(linearLayout, 0, 0, 0, 0)
        mDialog.setCancelable(true)
        if (!isFinishing) {
            mDialog.show()
        }
        val wm = windowManager
        val d = wm.defaultDisplay // 获取屏幕宽、高用
        val width = d.width
        val params = mDialog.window!!.attributes
        if (CommonUtil.isPad(this)) {
            params.width = 900
        } else {
            params.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        mDialog.window!!.setAttributes(params)
        val textView = linearLayout.findViewById<TextView>(R.id.tv_message)
        val tv = linearLayout.findViewById<TextView>(R.id.tv)
        val edtContent = linearLayout.findViewById<EditText>(R.id.edt_content)
        textView.text = "新建备份"
        edtContent.visibility = View.VISIBLE
        edtContent.hint = "请输入备注"
        tv.visibility = View.GONE
        tv.text = ""
        val button1 = linearLayout.findViewById<TextView>(R.id.splash_dialog_left)
        val button2 = linearLayout.findViewById<TextView>(R.id.splash_dialog_right)
        button2.setOnClickListener {
            addbackup(edtContent.text.toString())
            mDialog.dismiss()
        }
        button1.setOnClickListener {
            mDialog.dismiss()
        }

        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Starts a backup with a GET carrying storeId and the comment. If the server accepts it, the
     * icon switches to the in-progress image and starts spinning, and the summary shows manual
     * mode, today's date and the comment. A body with returnSuccess false changes nothing on
     * screen, and a transport error only shows a toast.
     */
    fun addbackup(comment: String) {
        try {
            val departId = Common.getParam(this, "departmentId")
            // URLEncoder uses form encoding, so a comment such as "a b&c" is sent as a+b%26c and
            // cannot break the query string.
            OkGo.get<ServerResponse<Any>>("https://api.lighting-backup.example/api/lighting/device/wyBackup?storeId=" + departId + "&comment=" + URLEncoder.encode(comment, "UTF-8"))
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    img_backup.setImageResource(R.drawable.backuping)
                                    animation1(img_backup)
                                    tv4.setText("方式:手动")
                                    tv5.setText("状态:备份中")
                                    tv6.setText("备注:$comment")
                                    tv9.setText("时间:${DateUtil.convert2String(System.currentTimeMillis(), "yyyy-MM-dd")}")

                                    // poll the backup progress every 3 seconds
                                    timer.schedule(object : TimerTask() {
                                        override fun run() {
                                            backupProsese()

                                        }
                                    }, 0, 3000)
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {

                            PhoneInfoUtils.showToast(response!!.exception.message, false)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * One progress check. Only a progress of exactly 1.0 counts as done: the success icon is
     * shown, the spin stops, the timer is cancelled and the list is reloaded, so the new backup
     * becomes the summarised last entry. Any lower value, such as 0.99, leaves polling running. A
     * body with returnSuccess false shows the failure icon and stops polling. A transport error
     * only shows a toast and the timer keeps running.
     */
    fun backupProsese() {
        try {
            val departId = Common.getParam(this, "departmentId")
            OkGo.get<ServerResponse<Any>>("https://api.lighting-backup.example/api/lighting/device/wyBackupProgress?storeId=" + departId)
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    if (response.body().progress == 1.0) {
                                        img_backup.setImageResource(R.drawable.backup_succes)
                                        img_backup.clearAnimation()
                                        tv5.setText("状态:成功")
                                        timer.cancel()
                                        getDevices()
                                    }
                                } else {
                                    img_backup.setImageResource(R.drawable.backupfalse)
                                    img_backup.clearAnimation()
                                    tv5.setText("状态:备份中,获取进度失败")
                                    timer.cancel()
                                }
                            }


                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {

                            PhoneInfoUtils.showToast(response!!.exception.message, false)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Spins the view endlessly about its centre at constant speed. nextInt(5) gives 0 to 4, so one
     * turn takes 8 to 12 seconds; for example, 2 gives (2 + 8) * 1000 = 10000 ms. With fillAfter
     * false the view returns to its unrotated state when backupProsese calls clearAnimation.
     */
    fun animation1(mImageView: ImageView) {
        val mRotateAnimation = RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        mRotateAnimation.repeatCount = -1
        mRotateAnimation.repeatMode = Animation.RESTART
        mRotateAnimation.duration = (((Random().nextInt(5) + 8) * 1000).toLong())
        mRotateAnimation.interpolator = LinearInterpolator()
        mRotateAnimation.fillAfter = false
        mImageView.startAnimation(mRotateAnimation)
    }
}
