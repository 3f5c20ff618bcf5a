/*
 * Wraps server calls and small UI helpers for the gateway, lighting and camera screens. Several
 * requests read the store id saved under "departmentId" through Common.getParam, put it in a GET
 * query or a JSON body, and send it with OkGo. JsonCallback parses the reply into a
 * ServerResponse. Results reach callers only through GarlarioCallBack or ReplaceCallBack, or by
 * opening BackupsResultActivity. No state is kept between calls, so any method can be called on
 * its own, and every request method except upload catches and prints exceptions thrown while the
 * request is built.
 */
package com.garlario.tools.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.wylight.BackupsResultActivity
import com.garlario.tools.bean.ReplaceData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.chunkData
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.bean.getWay
import com.garlario.tools.callback.JsonCallback
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The class has no fields. Requests tagged with a Context can be cancelled through OkGo by that
 * context's tag, while those tagged with this can only be cancelled by this instance.
 */
class UtilS {

    /**
     * Builds a two-button confirm dialog from a custom layout and sizes its window to five sixths
     * of the screen width. For a 1080-pixel-wide screen that is 1080 - 1080 / 6 = 900 pixels, with
     * the height wrapping its content and the window centred.
     */
    private fun showDialogs(c: Activity) {
        val dialog = AlertDialog.Builder(c).create()
        val view = c.layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)

        // Showing a dialog on a finishing activity raises a window token error, so the dialog is
        // shown only while the activity is still alive.
        if (!c.isFinishing) {
            dialog.show()
        }

        val mWindowManager = c.windowManager
        val mDisplay = mWindowManager.defaultDisplay
        val screenWidth = mDisplay.width
        // dialog.window is read with !!, which relies on AlertDialog always having a window once
        // it is created.
        val p2 = dialog.window!!.attributes
        p2.width = screenWidth - screenWidth / 6
        p2.height = WindowManager.LayoutParams.WRAP_CONTENT
        p2.gravity = Gravity.CENTER
        dialog.window!!.attributes = p2
        val tv_mesage = view.findViewById<TextView>(R.id.tv_message)
        val tv_content = view.findViewById<TextView>(R.id.tv)
        val edt_content = view.findViewById<EditText>(R.id.edt_content)
        tv_mesage.setText("删除")
        tv_content.setText("您确定删除该执行吗？")
        val send = view.findViewById<TextView>(R.id.splash_dialog_right)
        val cancel = view.findViewById<TextView>(R.id.splash_dialog_left)
        send.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })
        // The left button only dismisses the dialog. Because the dialog is cancelable, back or an
        // outside tap also closes it.
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()

            }
        })

        // The layout holds both a message view and an input field. This dialog shows the fixed
        // message and hides the input.
        tv_content.visibility = View.VISIBLE
        edt_content.visibility = View.GONE
        // A ColorDrawable with value 0 is fully transparent, so only the layout's own background
        // is drawn around the content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Sends the saved "cid" account value to the server in a GET query. The call is asynchronous
     * and nothing is returned to the caller.
     */
    fun addcid(ctx: Context) {
        try {

            OkGo.get<ServerResponse<Any>>("https://www.vendor.example/api/app/addCid?cid=" + Common.getUserAcountParam(ctx, "cid"))
                .tag(ctx)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        // The callback parameter is nullable here, so the body is read only when a
                        // response object exists.
                        if (response != null) {
                            val succeed = response.body().returnSuccess
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {

                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a GET with the device serial and the saved store id. The reply is not passed back to
     * the caller.
     */
    fun findlight(ctx: Context, sn: String) {
        try {

            OkGo.get<ServerResponse<Any>>(
                "https://www.vendor.example/api/lighting/device/wyFindLighting?sn=" + sn + "&storeId=" + Common.getParam(
                    ctx,
                    "departmentId"
                )
            )
                .tag(ctx)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        if (response != null) {
                            val succeed = response.body().returnSuccess
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {

                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the image file as multipart data along with channelNo and serialNo. Once the server
     * reports returnSuccess, the local file is deleted, so callers must not expect the file to
     * exist after a successful upload. On error the file is kept.
     */
    fun upload(file: File, channelNo: String, serialNo: String) {
        OkGo.post<ServerResponse<chunkData>>("https://www.vendor.example/api/security/video/setChannelImg").tag(this).params(
            "file",
            file
        ).params("channelNo", channelNo).params("serialNo", serialNo)
            .execute(object : JsonCallback<ServerResponse<chunkData>>() {
                override fun onSuccess(response: Response<ServerResponse<chunkData>>) {
                    val succeed = response.body().returnSuccess
                    if (succeed) {
                        val data = response.body().data
                        val imageFile = file
                        if (imageFile.exists()) {
                            imageFile.delete()
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<chunkData>>) {

                }
            })
    }

    /**
     * Registers a gateway by posting a JSON body with name, roomId, sn and main as given. The
     * saved store id is sent twice, as storeId and as topic.
     */
    fun addgateway(ctx: Context, sn: String, name: String, roomId: String, main: Int) {
        try {
            val json = JSONObject()
            val value = Common.getParam(ctx, "departmentId")
            json.put("name", name)
            json.put("storeId", value)
            json.put("roomId", roomId)
            json.put("sn", sn)
            json.put("topic", value)
            json.put("main", main)
            OkGo.post<ServerResponse<List<getMyPL>>>("https://www.vendor.example/api/lighting/device/addGateway").tag(this)
                .upJson(json).execute(object : JsonCallback<ServerResponse<List<getMyPL>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>>) {

                    }

                    override fun onError(response: Response<ServerResponse<List<getMyPL>>>) {
                        // Request failures surface only as a short toast showing the exception
                        // message.
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the sub-device data and the gateway serial for the store. mode selects the aim code: 0
     * sends 13 and any other value sends 23, so 1 and -5 both send 23.
     */
    fun replacegateway(ctx: Context, deviceSubs: String, device: String, mode: Int) {
        try {
            val json = JSONObject()
            val storeId = Common.getParam(ctx, "departmentId")
            if (mode == 0) {
                json.put("aim", 13)
            } else {
                json.put("aim", 23)
            }
            json.put("storeId", storeId)
            json.put("deviceSubs", deviceSubs)
            json.put("device", device)
            OkGo.post<ServerResponse<List<getMyPL>>>("https://www.vendor.example/api/lighting/device/wyRecovery").tag(this)
                .upJson(json).execute(object : JsonCallback<ServerResponse<List<getMyPL>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>>) {
                        // Either server answer leads to the result screen. A body with
                        // returnSuccess true gives type "1" and anything else gives "2", so the
                        // replacing screen is always left after the reply.
                        replaced(ctx, device, if (response.body().returnSuccess) "1" else "2")
                    }

                    override fun onError(response: Response<ServerResponse<List<getMyPL>>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                        // A network or parse failure shows a toast and then opens the result
                        // screen as "2", just like a rejected request.
                        replaced(ctx, device, "2")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The replacement's result screen (type "1" done, "2" failed), as the other replace and restore screens open it; the replacing screen closes. */
    private fun replaced(ctx: Context, device: String, type: String) {
        val intent = Intent(ctx, BackupsResultActivity::class.java)
        // The same serial goes into both the new and old gateway extras.
        intent.putExtra("getawaySn", device)
        intent.putExtra("oldgetawaySn", device)
        intent.putExtra("type", type)
        intent.putExtra("name", "替换网关")
        ctx.startActivity(intent)
        (ctx as? Activity)?.finish()
    }

    /**
     * Asks whether the store has a gateway. The reply's main value goes to back.getTime as a Long,
     * so a main of 1 arrives as 1L through the same callback that date selection uses.
     */
    fun getgateway(ctx: Context, back: GarlarioCallBack) {
        try {
            val json = JSONObject()
            val storeId = Common.getParam(ctx, "departmentId")

            json.put("storeId", storeId)

            OkGo.post<ServerResponse<getWay>>("https://www.vendor.example/api/lighting/device/haveGateway").tag(this)
                .upJson(json).execute(object : JsonCallback<ServerResponse<getWay>>() {
                    override fun onSuccess(response: Response<ServerResponse<getWay>>) {
                        val id = response.body().data
                        back.getTime(id.main.toLong())
                    }

                    override fun onError(response: Response<ServerResponse<getWay>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the replacement data for the serial and store. back.getdata runs only when
     * returnSuccess is true, so on failure or error the caller receives no call at all.
     */
    fun getzigbee(ctx: Context, sn: String, back: ReplaceCallBack) {
        try {

            OkGo.get<ServerResponse<ReplaceData>>(
                "https://www.vendor.example/api/lighting/device/wyRecoveryData?sn=" + sn + "&storeId=" + Common.getParam(
                    ctx,
                    "departmentId"
                )
            )
                .tag(ctx)
                .execute(object : JsonCallback<ServerResponse<ReplaceData>>() {
                    override fun onSuccess(response: Response<ServerResponse<ReplaceData>>?) {
                        if (response != null) {
                            val succeed = response.body().returnSuccess
                            if (succeed == true) {
                                back.getdata(response.body().data)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<ReplaceData>>?) {

                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the picker but does not show it; the caller must call show on the returned view. A
     * selection writes the yyyy-MM-dd text into tv and passes the epoch milliseconds to
     * back.getTime.
     */
    fun initDateOicker(
        tv: TextView,
        title: String,
        ctx: Context,
        back: GarlarioCallBack
    ): TimePickerView {
        var startDate: Calendar? = null
        //时间选择器
        val pvCustomLunar: TimePickerView
        // The wheels start at the current moment.
        val selectedDate = Calendar.getInstance()

        startDate = Calendar.getInstance()
        // Calendar months are zero-based, so month 0 is January.
        startDate.set(1979, 0, 1)

        val endDate = Calendar.getInstance()
        endDate.set(2035, 0, 1)
        pvCustomLunar = TimePickerBuilder(ctx, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                tv.setText(getDate(date))
                back.getTime(date.time)
            }
        }
        )
            //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(true)
            .setTitleText(title)
            .setDividerColor(Color.DKGRAY)
            .setContentTextSize(16)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setDecorView(null)
            .build()

        return pvCustomLunar
    }

    /**
     * A new SimpleDateFormat is made on each call, so no formatter instance is shared between
     * threads. It uses the default locale and time zone, and drops the time, so two moments on the
     * same local day give the same string.
     */
    fun getDate(date: Date): String {//可根据需要自行截取数据显示
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }


}
