/*
 * Shows the list of system backups and lets the user create or delete backups. initData calls
 * getDevices, which fetches the backups, refills dataTuya and writes a summary of the last entry
 * into tv4, tv5, tv6 and tv9. Tapping a row's checkbox opens showDialog1, whose confirm button
 * deletes that backup and reloads the list. The header button opens showDialog2, whose confirm
 * button calls addbackup with the typed remark. A successful addbackup starts a spinning icon and
 * a Timer that calls backupProsese every 3 seconds until the server reports progress 1.00 or a
 * failure; onDestroy cancels that Timer.
 */
package com.garlario.tools.activity.areamanagement.wylight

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
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.BackupAdapter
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

import java.net.URLEncoder
import java.util.Random
import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

/**
 * @describe 系统备份
 */

class BackupsActivity: BaseActivity() {
    /**
     * Filled from the launching intent in initView.
     */
    var id:String = ""
    var getawaySn="";
    var name="";
    var roomId:String = "";

    override fun initData() {
        getDevices();
    }
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text="系统备份"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }

        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
                showDialog2();
        }

        // The caller must supply all four string extras; each !! throws a NullPointerException
        // when one is missing, so the activity fails before the list is set up.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent!!.getStringExtra("id")!!
        roomId = intent!!.getStringExtra("roomId")!!
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setItemAnimator(DefaultItemAnimator())
        //判断是否为平板设备
        if (CommonUtil.isPad(this)) {
            recyclerView.setLayoutManager(androidx.recyclerview.widget.GridLayoutManager(this, 4))
            recyclerView.addItemDecoration(SpaceItemDecoration(10, 4))
        } else {
            recyclerView.setLayoutManager(androidx.recyclerview.widget.GridLayoutManager(this, 2))
            recyclerView.addItemDecoration(SpaceItemDecoration(10, 2))
        }
        recyclerView.setLayoutManager(RecyclerViewNoBugLinearLayoutManager(this))
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        // The adapter wraps dataTuya itself, so getDevices refreshes the rows by changing that
        // same list in place and calling notifyDataSetChanged, rather than handing over a new
        // list.
        adapter = BackupAdapter(dataTuya)
        recyclerView.adapter = adapter
        // Only taps on the row's checkbox view (the one BackupAdapter reports) open the delete
        // confirmation.
        adapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.getId() == R.id.checkbox) {
                showDialog1(i);
            }

        }
    }
    /**
     * Assigned in initView; the getDevices and checkbox callbacks both go through it.
     */
    lateinit var adapter:BackupAdapter
    /**
     * Backing list shared by the adapter, by showDialog1 (which reads the id at a tapped position)
     * and by the summary rows, which read its last element.
     */
    val dataTuya =  mutableListOf<BackupData.DataBean>()
    /**
     * Posts the departmentId param as envKey with page 0 and a page size of 1000, so a single call
     * returns at most 1000 backups.
     */
    fun getDevices() {
        try {
            val token: String = Common.getParam(this, "departmentId")
            val obj = JSONObject()
            obj.put("envKey", token)
            obj.put("curPage", 0)
            obj.put("pageSize", 1000)
            OkGo.post<ServerResponse<List<BackupData.DataBean>>>(
                "https://www.lighting-cloud.example/api/" +
                        "lighting/device/getWyBackUpList"
            )
                .tag(this)
                .upJson(obj.toString())
                .execute(object :
                    JsonCallback<ServerResponse<List<BackupData.DataBean>>>() {
                    override fun onSuccess(response: com.lzy.okgo.model.Response<ServerResponse<List<BackupData.DataBean>>>) {
                        if (response.body().returnSuccess) {
                            // The list is cleared before it is refilled, so repeated calls, such
                            // as the one after a delete or a finished backup, never duplicate
                            // rows. When returnSuccess is false the old rows stay and only the
                            // server message is shown.
                            dataTuya.clear()
                            dataTuya.addAll(response.body().data)
                            adapter.notifyDataSetChanged()
                            // The summary only changes when at least one backup came back; with an
                            // empty result the four text views keep their previous text. With 3
                            // entries it reads index 2. Type 1 shows 自动 and any other type shows
                            // 手动, and the status is always shown as success here.
                            if (dataTuya.size > 0) {
                                if(dataTuya.get(dataTuya!!.size - 1).type==1){
                                    findViewById<TextView>(R.id.tv4).setText("方式:自动")
                                }else{
                                    findViewById<TextView>(R.id.tv4).setText("方式:手动")
                                }
                                findViewById<TextView>(R.id.tv5).setText("状态:成功")
                                findViewById<TextView>(R.id.tv6).setText("备注:"+dataTuya!!.get(dataTuya!!.size - 1).comment)
                                // createTime is formatted as a date only (yyyy-MM-dd), so backups
                                // from the same day show the same time text.
                                findViewById<TextView>(R.id.tv9).setText("时间:"+ DateUtil.convert2String(dataTuya.get(dataTuya!!.size - 1).createTime, "yyyy-MM-dd") )
                            }

                        } else {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                    override fun onError(response: com.lzy.okgo.model.Response<ServerResponse<List<BackupData.DataBean>>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
        } catch (e: Exception) {
            // Failures while building the JSON or starting the request are only logged; the user
            // sees no message.
            e.printStackTrace()
        }
    }

    //删除备份确认框
    private fun showDialog1(positon:Int) {
        // A position outside dataTuya throws here, before any dialog is built.
        val backupId = dataTuya[positon].id
        val dialog = android.app.AlertDialog.Builder(this).create()
        val inflate = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(inflate, 0, 0, 0, 0)
        dialog.setCancelable(true)

        // The dialog is only shown while the activity is not finishing, but the window size below
        // is set either way.
        if(!isFinishing){
            dialog.show()
        }
        // get screen size
        val wm = windowManager
        val display = wm.defaultDisplay
        val widthPixel = display.width

        val lp = dialog.window!!.attributes
        // Tablets get a fixed 900 pixels. Phones get five sixths of the display width using
        // integer division, e.g. 1080 - 1080/6 = 900, or 1000 - 166 = 834.
        if (CommonUtil.isPad(this)) {
            lp.width = 900
        } else {
            lp.width = widthPixel - widthPixel / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp

        val tv_message = inflate.findViewById<TextView>(R.id.tv_message)
        val tv_dismiss = inflate.findViewById<TextView>(R.id.splash_dialog_left)
        val tv_search = inflate.findViewById<TextView>(R.id.splash_dialog_right)
        val tv = inflate.findViewById<TextView>(R.id.tv)
        val et_rejectPlanReason = inflate.findViewById<EditText>(R.id.edt_content)
        tv_message.text ="删除备份"
        // showDialog1 and showDialog2 inflate the same layout. This confirmation hides the input
        // field and shows the question text; showDialog2 does the reverse.
        et_rejectPlanReason.setVisibility(View.GONE)
        tv.setVisibility(View.VISIBLE)
        tv.text = "是否删除备份？"
        tv_dismiss.setOnClickListener { dialog.dismiss() }
        tv_search.setOnClickListener {
            try {
                // The id is read from dataTuya when the dialog opens, using the position passed
                // in.
                OkGo.delete<ServerResponse<List<getMyPL>>>("https://www.lighting-cloud.example/api/lighting/device/delWyBackUp?"+ "id="+backupId)
                    .tag(this)
                    .execute(object :
                        JsonCallback<ServerResponse<List<getMyPL>>>() {
                        override fun onSuccess(response: com.lzy.okgo.model.Response<ServerResponse<List<getMyPL>>>) {
                            // On success the list is fetched again through getDevices instead of
                            // removing the row locally, so the summary rows are also recomputed
                            // from the new last entry.
                            if (response.body().returnSuccess) {
                                PhoneInfoUtils.showToast("删除成功", false)
                                getDevices();
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                        override fun onError(response: com.lzy.okgo.model.Response<ServerResponse<List<getMyPL>>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The dialog closes as soon as the request is started, without waiting for the
            // server's answer; the outcome shows up later as a toast.
            dialog.dismiss()
        }

        tv.visibility = View.VISIBLE
        et_rejectPlanReason.visibility = View.GONE
        // A ColorDrawable of 0x00000000 is fully transparent and replaces the window's default
        // dialog background.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
    }
    /**
     * Sized and built the same way as showDialog1, but with the input field visible. Whatever is
     * typed, including an empty string, is passed to addbackup.
     */
    private fun showDialog2() {
        val dialog = android.app.AlertDialog.Builder(this).create()
        val inflate = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(inflate, 0, 0, 0, 0)
        dialog.setCancelable(true)
        if(!isFinishing){
            dialog.show()
        }
        // get screen size
        val wm = windowManager
        val display = wm.defaultDisplay
        val widthPixel = display.width

        val lp = dialog.window!!.attributes
        if (CommonUtil.isPad(this)) {
            lp.width = 900
        } else {
            lp.width = widthPixel - widthPixel / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp

        val tv_message = inflate.findViewById<TextView>(R.id.tv_message)
        val tv_dismiss = inflate.findViewById<TextView>(R.id.splash_dialog_left)
        val tv_search = inflate.findViewById<TextView>(R.id.splash_dialog_right)
        val tv = inflate.findViewById<TextView>(R.id.tv)
        val edtContent = inflate.findViewById<EditText>(R.id.edt_content)
        tv_message.text ="新建备份"
        edtContent.setVisibility(View.VISIBLE)
        edtContent.setHint("请输入备注")
        tv.setVisibility(View.GONE)
        tv.text = ""
        tv_dismiss.setOnClickListener { dialog.dismiss() }
        tv_search.setOnClickListener {
            addbackup(edtContent.text.toString());
            dialog.dismiss()
        }

        dialog.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    /**
     * Shared by addbackup, backupProsese and onDestroy; each of them works on whichever instance
     * the field holds at that moment.
     */
    var  timer = Timer()
    fun addbackup(comment:String){
        try {
            val token: String = Common.getParam(this, "departmentId")
            // storeId is the departmentId param appended as is, while the remark is URL-encoded as
            // UTF-8, so "a b" is sent as "a+b" and Chinese text becomes percent escapes.
            OkGo.get<ServerResponse<Any>>("https://www.lighting-cloud.example/api/lighting/device/wyBackup?storeId="+token+"&comment="+URLEncoder.encode(comment, "UTF-8"))
                .tag(this)
                .execute(object :
                    JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: com.lzy.okgo.model.Response<ServerResponse<Any>>) {
                        // Only a successful response changes the screen; when returnSuccess is
                        // false nothing is shown and no polling starts.
                        if(response!=null){
                            if (response.body().returnSuccess) {
                                findViewById<ImageView>(R.id.img_backup).setImageResource(R.drawable.backuping)
                                animation1(findViewById<ImageView>(R.id.img_backup))

                                // These rows are filled from local values before the server
                                // confirms anything: manual mode, the in-progress status, the
                                // typed remark and today's date.
                                findViewById<TextView>(R.id.tv4).setText("方式:手动")
                                findViewById<TextView>(R.id.tv5).setText("状态:备份中")
                                findViewById<TextView>(R.id.tv6).setText("备注:" + comment)
                                findViewById<TextView>(R.id.tv9).setText("时间:"+ DateUtil.convert2String(System.currentTimeMillis(), "yyyy-MM-dd") )
                                //已取消的计时器不能再调度，重新创建后轮询备份进度
                                timer.cancel()
                                timer = Timer()
                                // A delay of 0 and a period of 3000 ms make the first progress
                                // check run at once and then every 3 seconds. run executes on the
                                // Timer's own background thread, not the UI thread.
                                timer.schedule(object : TimerTask() {
                                    override fun run() {
                                        backupProsese();
                                    }
                                }, 0, 3000)

                            }
                        }
                    }
                    override fun onError(response: com.lzy.okgo.model.Response<ServerResponse<Any>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call sends one progress request. Polling only stops when one of the two branches below
     * cancels the timer. A network error just shows a toast and leaves the timer running, so the
     * next tick asks again.
     */
    fun backupProsese() {
        try {
            val token: String = Common.getParam(this, "departmentId")
            OkGo.get<ServerResponse<Any>>("https://www.lighting-cloud.example/api/lighting/device/wyBackupProgress?storeId="+token)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: com.lzy.okgo.model.Response<ServerResponse<Any>>) {
                        if(response!=null){
                            if (response.body().returnSuccess) {
                                // Completion needs an exact match with 1.00. Any other value, such
                                // as 0.45, leaves the spinner and the timer running for the next
                                // tick. On a match the list is reloaded, so the summary rows are
                                // rebuilt from the newest backup.
                                if (response!!.body().progress == 1.00) {
                                    //完成备份 成功
                                    findViewById<ImageView>(R.id.img_backup).setImageResource(R.drawable.backup_succes)
                                    findViewById<ImageView>(R.id.img_backup).clearAnimation()
                                    findViewById<TextView>(R.id.tv5).setText("状态:成功")
                                    timer.cancel();
                                    getDevices()
                                }
                            } else {
                                // When the server reports failure, the icon switches to the
                                // failure image and polling stops, but the list is not reloaded.
                                findViewById<ImageView>(R.id.img_backup).setImageResource(R.drawable.backupfalse)
                                findViewById<ImageView>(R.id.img_backup).clearAnimation()
                                //获取进度失败
                                findViewById<TextView>(R.id.tv5).setText("状态:备份中,获取进度失败")
                                timer.cancel();
                            }
                        }
                    }
                    override fun onError(response: com.lzy.okgo.model.Response<ServerResponse<Any>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_backups;
    }
    /**
     * Spins the view a full turn around its own centre (0.5 of its width and height) without end
     * at a constant speed. nextInt(5) returns 0 to 4, so each call picks 8 to 12 seconds per turn;
     * for example, 2 gives (2 + 8) * 1000 = 10000 ms. backupProsese stops the spin with
     * clearAnimation.
     */
    fun animation1( view: ImageView) {
        val animation: Animation = RotateAnimation(
            0f,
            359f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        //设置动画播放次数 无限循环
        animation.repeatCount = Animation.INFINITE
        //设置动画执行模式
        animation.repeatMode = Animation.RESTART
        //设置动画执行速度
        animation.duration = ((Random().nextInt(5) + 8) * 1000).toLong()
        //设置图片循环转动时的加速模式
        animation.interpolator = LinearInterpolator()
        //设置动画执行完成后是否保持图片转动时的状态
        animation.fillAfter = false
        view.startAnimation(animation)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the 3-second polling once the activity is gone; otherwise the
        // Timer thread would keep calling backupProsese.
        timer?.cancel()
    }
}
