/*
 * Shows one device's readings and lets the user switch it on or off and change its model. initView
 * copies four intent extras into fields, then getdetail loads the device detail and fills the
 * readings, the model label and the switch. A switch tap goes through a confirm dialog
 * (showDialog1) before getDevices sends the on/off command. The model picker (showdialog) hands
 * the chosen name to save, which reloads the detail through getdetail on success. Each request
 * reads some of the fields set in initView, so initView must run first.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.SwitchModeAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNewMcb
import com.garlario.tools.bean.monitorType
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
import kotlinx.android.synthetic.main.activity_mcb.*
import org.json.JSONArray
import org.json.JSONObject

class WYMcbActivity : BaseActivity() {
    var num = 0
    /**
     * Sent as the sid query parameter by getdetail.
     */
    var getawaySn = ""
    /**
     * Shown as the page title, and sent as the only entry of dnames when switching the device.
     */
    var name = ""
    /**
     * Sent as id by save and as deviceId by getDevices.
     */
    var id = ""
    /**
     * Sent only by save.
     */
    var roomId = ""

    /**
     * Built in initView and shown only while save's request is running; save's success handler
     * checks isShowing before acting.
     */
    lateinit var loadingDialog: LoadingDialog

    override fun getLayoutId(): Int {
        return R.layout.activity_mcb
    }

    override fun initData() {

    }

    /**
     * Each extra is read with !!, so a caller that leaves out any of the four makes this throw a
     * NullPointerException.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        title_left.setOnClickListener { finish() }
        val builder = LoadingDialog.Builder(this@WYMcbActivity)
            .setMessage("正在请求...")
            .setCancelable(false)
        loadingDialog = builder.create()
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        roomId = intent.getStringExtra("roomId")!!
        title_centre.text = name
        // Runs after the extras are stored, because the request URL is built from getawaySn.
        getdetail()

        switch_btn.setOnClickListener {
            // keep the previous state until the dialog is confirmed
            switch_btn.isChecked = !switch_btn.isChecked
            // The switch now shows its state from before the tap again, so true means the device
            // is on and the dialog should offer to turn it off.
            showDialog1(switch_btn.isChecked)

        }


        lay_type.setOnClickListener {
            showdialog()
        }


    }

    /**
     * Builds the model picker: a dialog as wide as the screen that lists seven fixed model names
     * with single selection, where confirm passes the chosen name to save.
     */
    fun showdialog() {
        val dialog = Dialog(this@WYMcbActivity, R.style.BottomDialog)
        //填充对话框的布局
        val inflate = LayoutInflater.from(this@WYMcbActivity).inflate(R.layout.dialog_switch_mode, null)
        dialog.setContentView(inflate)

        val layoutParams = inflate.layoutParams
        layoutParams.width = this@WYMcbActivity.resources.displayMetrics.widthPixels
        inflate.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val touch = inflate.findViewById<TextView>(R.id.tv1)
        touch.text = "选择设备型号"

        val recyclerView: RecyclerView = inflate.findViewById(R.id.recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(this@WYMcbActivity))
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        val list = ArrayList<monitorType>()
        list.add(monitorType("AICB2SP-1P", false))
        list.add(monitorType("AICB2SP-2P", false))
        list.add(monitorType("AICB2SP-3P", false))
        list.add(monitorType("AICB2SLP-1P", false))
        list.add(monitorType("AICB2SLP-2P", false))
        list.add(monitorType("AICB2SLP-3P", false))
        list.add(monitorType("AICB2SLP-4P", false))
        val switchModeAdapter = SwitchModeAdapter(list)
        recyclerView.adapter = switchModeAdapter

        // Stays empty until a row is tapped, and confirm refuses to continue while it is empty.
        var selectedType = ""
        var selectedMonitorType: monitorType? = null
        switchModeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                // Clearing every flag before setting the tapped one keeps at most one row checked,
                // and notifyDataSetChanged redraws all rows so the earlier check disappears.
                for (splashmodebean in list) {
                    splashmodebean.checkFlag = false
                }
                selectedType = list[position].name
                list[position].checkFlag = true
                adapter.notifyDataSetChanged()
                selectedMonitorType = list[position]

            }
        })
        inflate.findViewById<TextView>(R.id.cancle).setOnClickListener {
            dialog.dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if ("" == selectedType) {
                showToast("请选择类型", true)
                return@setOnClickListener
            }
            // The picker closes only after a model has been chosen; with an empty choice the toast
            // shows and the dialog stays open.
            save(selectedType)
            dialog.dismiss()

        }

        dialog.show()


    }


    /**
     * Sends getawaySn and the stored departmentId as storeId; on a successful reply it fills four
     * readings, the model label from a4 and the switch state.
     */
    fun getdetail() {
        val departmentId = Common.getParam(this@WYMcbActivity, "departmentId")
        OkGo.get<ServerResponse<deviceItemNewMcb>>("https://www.lighting-platform.example/api/lighting/device/getDetail?sid=" + getawaySn + "&storeId=" + departmentId)
            .tag(this)
            .execute(object : JsonCallback<ServerResponse<deviceItemNewMcb>>() {
                override fun onSuccess(response: Response<ServerResponse<deviceItemNewMcb>>) {
                    if (response != null && response.body().returnSuccess) {
                        // Skips the view updates if the activity is already closing when the reply
                        // arrives.
                        if (this@WYMcbActivity.isFinishing) {
                            return
                        }
                        // %.2f rounds to two decimals using the default locale, e.g. 3.14159
                        // becomes 3.14 and then 3.14kWh; only this total gets a unit suffix.
                        tx_allpower.text = java.lang.String.format(
                            "%.2f",
                            response.body().data.power.a176
                        )+"kWh"
                        tv_type.text = response.body().data.a4
                        tx_155.text = java.lang.String.format(
                            "%.2f",
                            response.body().data.power.a155
                        )
                        tx_a158.text = java.lang.String.format(
                            "%.2f",
                            response.body().data.power.a158
                        )
                        tx_all.text = java.lang.String.format(
                            "%.2f",
                            response.body().data.power.a164
                        )


                        // Setting isChecked in code does not fire the click listener, so loading
                        // the state opens no confirm dialog.
                        switch_btn.isChecked = response.body().data.switchStatus

                    }

                }

                // On failure only the exception message is toasted, and the views keep whatever
                // they showed before.
                override fun onError(response: Response<ServerResponse<deviceItemNewMcb>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                }
            })
    }

    /**
     * Posts the model name as a4 together with id, storeId and roomId, with the loading dialog
     * shown while the request runs.
     */
    private fun save(s: String) {
        try {
            loadingDialog.show()
            val departmentId = Common.getParam(this@WYMcbActivity, "departmentId")
            val json = JSONObject()
            json.put("id", id)
            json.put("storeId", departmentId)
            json.put("roomId", roomId)
            json.put("a4", s)
            OkGo.post<ServerResponse<Any?>?>("https://www.lighting-platform.example/api/lighting/device/wyWKButtonsSetting")
                .tag(this)
                .upJson(json)
                .execute(object : JsonCallback<ServerResponse<Any?>?>() {
                    override fun onSuccess(response: Response<ServerResponse<Any?>?>?) {
                        // The reply is handled only while the loading dialog is still up; on
                        // returnSuccess the detail is fetched again so tv_type shows the saved
                        // model.
                        if (response != null && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                            if (response.body()?.returnSuccess == true) {
                                getdetail()
                            } else {
                                showToast("保存失败", true)
                            }

                        }
                    }

                    // The loading dialog is dismissed only when a response object exists, together
                    // with the toast.
                    override fun onError(response: Response<ServerResponse<Any?>?>?) {
                        if (response != null) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * check is the state before the tap: true builds a turn-off prompt, false a turn-on prompt,
     * and the confirm button sends the matching command.
     */
    private fun showDialog1(check: Boolean) {
        val builder = AlertDialog.Builder(this@WYMcbActivity)
        val dialog = builder.create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        val manager = windowManager
        val display = manager.defaultDisplay
        val width = display.width
        val window = dialog.window
        val lp = window!!.attributes
        // Tablets get a fixed 900 px; phones get five sixths of the display width, e.g. 1080 -
        // 1080/6 = 1080 - 180 = 900.
        if (CommonUtil.isPad(this@WYMcbActivity)) {
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp
        val tv_message = view.findViewById<TextView>(R.id.tv_message)
        val tv = view.findViewById<TextView>(R.id.tv)
        val describe = view.findViewById<EditText>(R.id.edt_content)
        // Both branches hide the text input and show the question; only the title and question
        // text differ.
        if (check) {
            tv_message.text = "关闭设备"
            describe.visibility = View.GONE
            tv.visibility = View.VISIBLE
            tv.text = "是否关闭设备？"

        } else {
            tv_message.text = "开启设备"
            describe.visibility = View.GONE
            tv.visibility = View.VISIBLE
            tv.text = "是否开启设备？"

        }
        val splash_dialog_left = view.findViewById<TextView>(R.id.splash_dialog_left)
        val splash_dialog_right = view.findViewById<TextView>(R.id.splash_dialog_right)
        splash_dialog_right.setOnClickListener {
            // The switch is flipped before the request is sent, and getDevices flips it back if
            // the request fails.
            switch_btn.isChecked = !check
            // A device that was on (check true) is sent "false", and one that was off is sent
            // "true".
            if (check) {
                getDevices("on", "false")

            } else {
                getDevices("on", "true")
            }
            dialog.dismiss()
        }
        // Cancelling leaves the switch in the state from before the tap, so nothing is sent.
        splash_dialog_left.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Posts one data point command: dpCode and dpValue as strings, deviceId, storeId, and dnames
     * as an array holding only this device's name.
     */
    fun getDevices(dpCode: String, dpValue: String) {
        try {
            val json = JSONObject()
            val dnames = JSONArray()
            val departmentId = Common.getParam(this@WYMcbActivity, "departmentId")
            json.put("dpCode", dpCode)
            dnames.put(name)
            json.put("deviceId", id)
            json.put("dpValue", dpValue)
            json.put("dnames", dnames)
            json.put("storeId", departmentId)
            OkGo.post<ServerResponse<Any?>?>("https://www.lighting-platform.example/api/lighting/device/dps")
                .tag(this)
                .upJson(json)
                .execute(object : JsonCallback<ServerResponse<Any?>?>() {
                    // Success changes nothing, so the switch keeps the state the confirm dialog
                    // set.
                    override fun onSuccess(response: Response<ServerResponse<Any?>?>?) {
                    }

                    override fun onError(response: Response<ServerResponse<Any?>?>?) {
                        // Sets the switch to the opposite of the requested value, undoing the flip
                        // from the dialog: a failed "true" leaves it off, and a failed "false"
                        // leaves it on.
                        switch_btn.isChecked = dpValue != "true"
                        if (response != null) {

                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


}
