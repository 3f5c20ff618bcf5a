/*
 * Shows one store's energy use for a chosen time range as six animated summary numbers, a bar
 * chart and a line chart. initData sets yesterday's range as the default, wires the four preset
 * range buttons and the custom-range dialog, then calls storePage, which picks the store with the
 * most lights and makes the first request. Every path ends in buildData, which reads the shared
 * btime, etime and targetType fields plus the stored "departmentId" and posts them to the server.
 * The reply fills values1, which initChart1 and setData both read, so the bar chart must be built
 * before the line chart.
 */
package com.garlario.tools.activity.areamanagement

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.activity.chart.IndexAxisValueFormatter
import com.garlario.tools.activity.chart.XYMarkerView
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getEnergy
import com.garlario.tools.bean.getOne
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.chart.MyAxisValueFormatter
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.TopMiddlePopup
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.TimeZone

import me.trojx.dancingnumber.DancingNumberView

import org.json.JSONObject

//监控分析
class MonitorActivity : BaseActivity(), OnChartValueSelectedListener {
    /**
     * Start and end of the requested range, in epoch milliseconds; buildData sends them unchanged
     * whenever targetType is not 0. Each range button and the dialog's confirm button reset both
     * fields before calling buildData.
     */
    var btime: Long = 0
    var etime: Long = 0
    /**
     * Created in initView and shown at the start of every buildData call; the success and error
     * callbacks dismiss it only if it is still showing.
     */
    lateinit var loadingDialog: LoadingDialog
    var pid = 0L
    var topMiddlePopup: TopMiddlePopup? = null
    var dataDialog = mutableListOf<monitorType>()
    var datas = mutableListOf<getOne>() //暂无用到
    /**
     * Chooses how buildData sets the time fields and positions chart points: 0 reads the dates
     * from the two date text views, any other value sends btime and etime, and 3 also adds a
     * padding point at x = 12. The shown handlers set only 1 (one day) or 2 (a range).
     */
    var targetType = 1//1当天，2区间
    /**
     * Handed to IndexAxisValueFormatter each time the x-axis label formatter of either chart is
     * built.
     */
    var targetTypeChart = 1
    var checkAll = false
    private var pvDateStart: TimePickerView? = null
    private var pvDateEnd: TimePickerView? = null
    /**
     * Bar entries for the current reply, shared between buildData, which fills it, initChart1,
     * which charts it, and setData, which colours the line chart's circles from it.
     */
    val values1 = ArrayList<BarEntry>()
    /**
     * Stores read through CommonUtil.getstorePageList, sorted by light count in storePage; the
     * title popup lists them and their checkFlag values mark the selected one.
     */
    var storePageList = mutableListOf<storePage>()

    /**
     * Sets up the status bar, the loading dialog, the title bar and the store-picker popup, and
     * fills both custom date labels with today's date. No request is made here; the first one
     * comes from initData through storePage.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        loadingDialog = LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true).create()
        findViewById<TextView>(R.id.title_centre).text = "能耗监控"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.sanjiao).visibility = View.VISIBLE
        // Tapping the title toggles the store popup: a showing popup is dismissed, otherwise a new
        // popup is built each time from the current store list.
        findViewById<TextView>(R.id.title_centre).setOnClickListener {
            if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                topMiddlePopup!!.dismiss()
            } else {
                // With no stores loaded the tap does nothing, so the popup never opens on an empty
                // list.
                if (storePageList.size > 0) {
                    topMiddlePopup = TopMiddlePopup(
                        this, object : BaseQuickAdapter.OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                                // Saves the chosen store's id, name and lighting type as user
                                // params; buildData reads "departmentId" back, so these writes
                                // must happen before the reload below.
                                Common.setUserParam(this@MonitorActivity, "departmentId", storePageList[position].id.toString())
                                Common.setUserParam(this@MonitorActivity, "departmentName", storePageList[position].name)
                                Common.setUserParam(this@MonitorActivity, "lightingType", storePageList[position].lightingType)
                                // Clears every checkFlag before setting the chosen one, so exactly
                                // one store is marked selected in the popup list.
                                for (i in this@MonitorActivity.storePageList.indices) {
                                    this@MonitorActivity.storePageList[i].checkFlag = false
                                }
                                this@MonitorActivity.storePageList[position].checkFlag = true
                                findViewById<TextView>(R.id.title_centre).text = this@MonitorActivity.storePageList[position].name
                                // Reloads the data for the new store with the range currently held
                                // in btime, etime and targetType.
                                buildData()
                                topMiddlePopup!!.dismiss()
                            }
                        },
                        storePageList
                    )
                    topMiddlePopup!!.show(findViewById<TextView>(R.id.title_centre))
                }
            }
        }
        // Both labels start as today's date in yyyy-MM-dd form; buildData reads these texts only
        // when targetType is 0.
        findViewById<TextView>(R.id.tv_begin_date11).text = getDate()
        findViewById<TextView>(R.id.tv_over_date11).text = getDate()
    }

    /**
     * Fills the type list, highlights the "yesterday" button and sets its range as the default,
     * wires the four range buttons and the custom-range view, then loads the stores. storePage
     * runs last because it calls buildData, which needs btime, etime and targetType already set.
     */
    override fun initData() {
        // Five label entries, each starting unselected.
        dataDialog.add(monitorType("今日", false))
        dataDialog.add(monitorType("本周", false))
        dataDialog.add(monitorType("本月", false))
        dataDialog.add(monitorType("本年", false))
        dataDialog.add(monitorType("自定义", false))

        // The second button starts highlighted to match the yesterday range set below; every
        // button handler repeats this pattern, clearing all four backgrounds and text colours and
        // then marking only its own button.
        findViewById<RadioButton>(R.id.time1).setBackgroundResource(R.drawable.transpant_bg)
        findViewById<RadioButton>(R.id.time2).setBackgroundResource(R.drawable.bg_stoke_blue1)
        findViewById<RadioButton>(R.id.time3).setBackgroundResource(R.drawable.transpant_bg)
        findViewById<RadioButton>(R.id.time4).setBackgroundResource(R.drawable.transpant_bg)
        findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
        findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
        findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
        findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
        findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#FFFFFFFF"))

        // Rounds the current time down to local midnight. For example, with a raw offset of 8
        // hours (28,800,000 ms) and a local time of 10:00, (now + offset) % 86,400,000 is
        // 36,000,000, and subtracting it lands on 00:00 local. rawOffset ignores daylight saving,
        // so in zones that observe it the result can be an hour off during summer time.
        etime = System.currentTimeMillis()
        etime -= (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)// 今天零点零分零秒的毫秒数
        // Default range is yesterday: the 24 hours ending at today's midnight, sent with
        // targetType 1.
        btime = etime - (86400000)
        targetType = 1 //当天
        findViewById<TextView>(R.id.tv_date1).text = "昨日"
        findViewById<TextView>(R.id.tv_date2).text = "昨日"
        findViewById<TextView>(R.id.tv_date3).text = "昨日"
        findViewById<TextView>(R.id.tv_date4).text = "昨日"
        findViewById<TextView>(R.id.tv_date5).text = "昨日"
        findViewById<TextView>(R.id.tv_date6).text = "昨日"

        // "Today" button: the range runs from today's midnight to the next midnight, sent as a
        // single-day request.
        findViewById<RadioButton>(R.id.time1).setOnClickListener {
            findViewById<RadioButton>(R.id.time1).setBackgroundResource(R.drawable.bg_stoke_blue1)
            findViewById<RadioButton>(R.id.time2).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time3).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time4).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#FFFFFFFF"))
            etime = System.currentTimeMillis()
            etime -= (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)// 今天零点零分零秒的毫秒数
            // btime takes today's midnight and etime moves one full day ahead, so the range covers
            // all of today, including hours still to come.
            btime = etime
            etime += (86400000)
            targetType = 1 //当天
            findViewById<TextView>(R.id.tv_date1).text = "今日"
            findViewById<TextView>(R.id.tv_date2).text = "今日"
            findViewById<TextView>(R.id.tv_date3).text = "今日"
            findViewById<TextView>(R.id.tv_date4).text = "今日"
            findViewById<TextView>(R.id.tv_date5).text = "今日"
            findViewById<TextView>(R.id.tv_date6).text = "今日"
            buildData()
        }

        // "Yesterday" button: the same range and labels that initData sets as the default, then a
        // reload.
        findViewById<RadioButton>(R.id.time2).setOnClickListener {
            findViewById<RadioButton>(R.id.time1).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time2).setBackgroundResource(R.drawable.bg_stoke_blue1)
            findViewById<RadioButton>(R.id.time3).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time4).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#FFFFFFFF"))
            etime = System.currentTimeMillis()
            etime -= (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)// 今天零点零分零秒的毫秒数
            btime = etime - (86400000)
            targetType = 1 //昨天
            findViewById<TextView>(R.id.tv_date1).text = "昨日"
            findViewById<TextView>(R.id.tv_date2).text = "昨日"
            findViewById<TextView>(R.id.tv_date3).text = "昨日"
            findViewById<TextView>(R.id.tv_date4).text = "昨日"
            findViewById<TextView>(R.id.tv_date5).text = "昨日"
            findViewById<TextView>(R.id.tv_date6).text = "昨日"
            buildData()
        }

        // "Seven days" button: the range ends at today's midnight, so today is left out, and
        // starts seven days earlier; targetType 2 marks it as a multi-day request.
        findViewById<RadioButton>(R.id.time3).setOnClickListener {
            findViewById<RadioButton>(R.id.time1).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time2).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time3).setBackgroundResource(R.drawable.bg_stoke_blue1)
            findViewById<RadioButton>(R.id.time4).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#FFFFFFFF"))
            etime = System.currentTimeMillis()
            etime -= (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)// 今天零点零分零秒的毫秒数
            btime = etime
            etime = btime
            // 86400000 * 7 is 604,800,000, which fits in Int, so the product is exact before it is
            // widened to Long by the subtraction.
            btime = etime - (86400000 * 7)
            targetType = 2 //一周
            findViewById<TextView>(R.id.tv_date1).text = "近七天"
            findViewById<TextView>(R.id.tv_date2).text = "近七天"
            findViewById<TextView>(R.id.tv_date3).text = "近七天"
            findViewById<TextView>(R.id.tv_date4).text = "近七天"
            findViewById<TextView>(R.id.tv_date5).text = "近七天"
            findViewById<TextView>(R.id.tv_date6).text = "近七天"
            buildData()
        }

        // "Thirty days" button: like the seven-day button but reaching back 30 days, again ending
        // at today's midnight.
        findViewById<RadioButton>(R.id.time4).setOnClickListener {
            findViewById<RadioButton>(R.id.time1).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time2).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time3).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time4).setBackgroundResource(R.drawable.bg_stoke_blue1)
            findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
            findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#FFFFFFFF"))
            etime = System.currentTimeMillis()
            etime -= (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)// 今天零点零分零秒的毫秒数
            btime = etime
            etime = btime
            // The L suffix makes the product a Long; as an Int, 86,400,000 × 30 = 2,592,000,000
            // would be above Int's limit of 2,147,483,647.
            btime = etime - (86400000L * 30)
            targetType = 2 //一月
            findViewById<TextView>(R.id.tv_date1).text = "30天"
            findViewById<TextView>(R.id.tv_date2).text = "30天"
            findViewById<TextView>(R.id.tv_date3).text = "30天"
            findViewById<TextView>(R.id.tv_date4).text = "30天"
            findViewById<TextView>(R.id.tv_date5).text = "30天"
            findViewById<TextView>(R.id.tv_date6).text = "30天"
            buildData()
        }

        // Tapping the custom-range view opens the two-date dialog; the range changes only when its
        // confirm button accepts the dates.
        findViewById<LinearLayout>(R.id.cl_view11).setOnClickListener {
            showDialog()
        }
        // Loads the stores and, if any exist, triggers the first buildData for the top store.
        storePage()
    }

    //构建数据
    fun buildData() {
        // Shows the loading dialog, builds the JSON request body, posts it and fills the summary
        // numbers and both charts from the reply. An exception while building the body, for
        // example a "departmentId" value that toLong cannot parse, is caught and printed, and no
        // request is sent.
        try {
            loadingDialog.show()
            val json = JSONObject()
            // Only targetType 0 reads the range from the two date texts; it sends 1 when both
            // texts match and 2 when they differ.
            if (targetType == 0) {//选中的时间
                // The two texts are compared as plain strings, so only identical text counts as a
                // single day.
                if (findViewById<TextView>(R.id.tv_begin_date11).text.toString() == findViewById<TextView>(R.id.tv_over_date11).text.toString()) {
                    json.put("targetType", 1)
                } else {
                    json.put("targetType", 2)
                }
                // Dots become dashes so a dotted date text parses with the dash pattern; the start
                // is that day's 00:00:00.
                var startTime = "" + findViewById<TextView>(R.id.tv_begin_date11).text.toString().replace(".", "-") + " 00:00:00"
                json.put("startTime", DateUtil.convert2long(startTime, "yyyy-MM-dd HH:mm:ss"))
                val dateStr = "" + findViewById<TextView>(R.id.tv_over_date11).text.toString().replace(".", "-") + " 00:00:00"
                // The end date is parsed and moved one calendar day forward, so the range includes
                // the whole end day. For example, an end date of the 5th becomes 00:00 on the 6th.
                val date = DateUtil.StrToDate(dateStr)
                val calendar = Calendar.getInstance()
                calendar.time = date
                // 对于Date 增加天数
                calendar.add(Calendar.DATE, 1)
                val addDateTime = calendar.time // addDateTime为 OneDay+1天 (date天数+1)
                json.put("endTime", addDateTime.time)
            } else {
                // All other cases send the type and the btime and etime fields as they are.
                json.put("targetType", targetType)
                json.put("startTime", btime)
                json.put("endTime", etime)
            }
            // The store id comes from the user param written by storePage or the popup, so the
            // request always targets the last selected store.
            var departmentId = Common.getParam(this, "departmentId")
            json.put("storeId", departmentId.toLong())
            // The request is tagged with this activity; JsonCallback turns the body into
            // ServerResponse<getEnergy> before onSuccess runs.
            OkGo.post<ServerResponse<getEnergy>>("https://energy-api.example/api/lighting/project/getEnergy")
                .tag(this)
                .upJson(json)
                .execute(object : JsonCallback<ServerResponse<getEnergy>>() {
                    override fun onSuccess(response: Response<ServerResponse<getEnergy>>) {
                        if (response != null) {
                            // The views change only when the reply reports success and carries
                            // data; otherwise the previous numbers and charts stay on screen.
                            if (response.body().returnSuccess) {
                                val obj = response.body().data
                                if (obj != null) {
                                    // Each of the first four figures is set as text, then animated
                                    // for 2000 ms and shown with two decimals.
                                    findViewById<DancingNumberView>(R.id.tv_nenhao1).text = obj.totalEnergy.toString() + ""
                                    findViewById<DancingNumberView>(R.id.tv_nenhao1).duration = 2000
                                    findViewById<DancingNumberView>(R.id.tv_nenhao1).format = "%.2f"
                                    findViewById<DancingNumberView>(R.id.tv_nenhao1).dance()
                                    findViewById<DancingNumberView>(R.id.tv_nenhao2).text = obj.averageEnergy.toString() + ""
                                    findViewById<DancingNumberView>(R.id.tv_nenhao2).duration = 2000
                                    findViewById<DancingNumberView>(R.id.tv_nenhao2).format = "%.2f"
                                    findViewById<DancingNumberView>(R.id.tv_nenhao2).dance()
                                    findViewById<DancingNumberView>(R.id.tv_nenhao3).text = obj.tb.toString()
                                    findViewById<DancingNumberView>(R.id.tv_nenhao3).duration = 2000
                                    findViewById<DancingNumberView>(R.id.tv_nenhao3).format = "%.2f"
                                    findViewById<DancingNumberView>(R.id.tv_nenhao3).dance()
                                    findViewById<DancingNumberView>(R.id.tv_nenhao4).text = obj.hb.toString()
                                    findViewById<DancingNumberView>(R.id.tv_nenhao4).duration = 2000
                                    findViewById<DancingNumberView>(R.id.tv_nenhao4).format = "%.2f"
                                    findViewById<DancingNumberView>(R.id.tv_nenhao4).dance()
                                    // Peak and lowest figures can be missing; a null value shows
                                    // "--kwh" with no animation instead of a number.
                                    if (obj.maxEnergy != null) {
                                        findViewById<DancingNumberView>(R.id.tv_nenhao5).text = obj.maxEnergy.energy.toString() + ""
                                        findViewById<DancingNumberView>(R.id.tv_nenhao5).duration = 2000
                                        findViewById<DancingNumberView>(R.id.tv_nenhao5).format = "%.2f"
                                        findViewById<DancingNumberView>(R.id.tv_nenhao5).dance()
                                    } else {
                                        findViewById<DancingNumberView>(R.id.tv_nenhao5).text = "--kwh"
                                    }

                                    if (obj.minEnergy != null) {
                                        findViewById<DancingNumberView>(R.id.tv_nenhao6).text = obj.minEnergy.energy.toString() + ""
                                        findViewById<DancingNumberView>(R.id.tv_nenhao6).duration = 2000
                                        findViewById<DancingNumberView>(R.id.tv_nenhao6).format = "%.2f"
                                        findViewById<DancingNumberView>(R.id.tv_nenhao6).dance()
                                    } else {
                                        findViewById<DancingNumberView>(R.id.tv_nenhao6).text = "--kwh"
                                    }
                                    // Charts are rebuilt when data is non-empty; otherwise
                                    // they are cleared.
                                    if (obj.data != null && obj.data.size > 0) {
                                        // values1 is rebuilt from scratch while values2 is a fresh
                                        // list for the line chart; both get one point per data
                                        // item, in reply order.
                                        var values2 = ArrayList<Entry>()
                                        values1.clear()
                                        for (i in 0 until obj.data.size) {
                                            // With targetType 0 the x positions start at 0;
                                            // otherwise they start at 1. For example, three
                                            // readings become x = 1, 2, 3.
                                            if (targetType == 0) {
                                                values1.add(BarEntry(i * 1f, obj.data[i].energy))
                                                values2.add(Entry(i * 1f, obj.data[i].energy))
                                            } else {
                                                values1.add(BarEntry(i * 1f + 1, obj.data[i].energy))
                                                values2.add(Entry(i * 1f + 1, obj.data[i].energy))
                                            }
                                        }
                                        // For targetType 3 a zero point is added at x = 12 in both
                                        // series.
                                        if (targetType == 3) {
                                            values1.add(BarEntry(12f, 0f))
                                            values2.add(Entry(12f, 0f))
                                        }
                                        // initChart1 must run first: the line chart's fill
                                        // formatter reads the bar chart's left-axis minimum, which
                                        // initChart1 sets to 0.
                                        initChart1()
                                        initChart2(values2)
                                    } else {
                                        // An empty or missing series clears both charts, and
                                        // values1 is emptied so nothing stale is charted later.
                                        values1.clear()
                                        findViewById<BarChart>(R.id.chart).clear()
                                        findViewById<LineChart>(R.id.chart2).clear()
                                    }
                                }
                            }
                        }
                        // Dismissed on every success path, including failed or empty replies.
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }

                    // A failed request only hides the loading dialog; the numbers and charts keep
                    // their previous content.
                    override fun onError(response: Response<ServerResponse<getEnergy>>) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                })
        } catch (e: Exception) {
            // Only errors thrown while building the request land here; the loading dialog shown at
            // the top of buildData stays up in that case.
            e.printStackTrace()
        }
    }

    /**
     * Configures the bar chart's axes and marker and charts values1. It reads values1 directly, so
     * buildData must fill that list before calling it.
     */
    private fun initChart1() {
        findViewById<BarChart>(R.id.chart).setOnChartValueSelectedListener(this@MonitorActivity)
        this@MonitorActivity.findViewById<BarChart>(R.id.chart).setDrawBarShadow(false)
        this@MonitorActivity.findViewById<BarChart>(R.id.chart).setDrawValueAboveBar(true)
        val l = findViewById<BarChart>(R.id.chart).legend
        l.isEnabled = false
        val desc = findViewById<BarChart>(R.id.chart).description
        desc.isEnabled = false
        findViewById<BarChart>(R.id.chart).setMaxVisibleValueCount(100)
        findViewById<BarChart>(R.id.chart).setPinchZoom(false)
        findViewById<BarChart>(R.id.chart).setDrawGridBackground(false)
        findViewById<BarChart>(R.id.chart).setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // X labels come from IndexAxisValueFormatter, built with the bar chart and
        // targetTypeChart.
        val xAxisFormatter: ValueFormatter = IndexAxisValueFormatter(this@MonitorActivity.findViewById<BarChart>(R.id.chart), this@MonitorActivity.targetTypeChart)

        val xAxis = findViewById<BarChart>(R.id.chart).xAxis
        with(xAxis) {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            granularity = 1f // only intervals of 1 day
            // Up to 31 labels, one step apart, so a 30-day range can label every bar.
            labelCount = 31
            valueFormatter = xAxisFormatter
        }

        val custom = MyAxisValueFormatter(this@MonitorActivity.findViewById<BarChart>(R.id.chart))
        val leftAxis = findViewById<BarChart>(R.id.chart).axisLeft
        with(leftAxis) {
            setLabelCount(8, false)
            valueFormatter = custom
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        }

        // Zero and negative values are left out, so max and min describe only the positive
        // readings.
        var values0 = ArrayList<Float>()
        for (i in 0 until values1.size) {
            if (values1[i].y > 0f) {
                values0.add(values1[i].y)
            }
        }
        var max = 0f
        var min = 0f
        // When no value is positive, max and min both stay 0.
        if (values0.size > 0) {
            max = values0.max()!!
            min = values0.min()!!
        }
        // The axis top is the largest positive value plus 0.05. For example, values [0, 2.5, 4]
        // give max 4, min 2.5 and an axis running from 0 to 4.05.
        leftAxis.axisMaximum = max + 0.05f
        leftAxis.axisMinimum = 0f
        leftAxis.enableGridDashedLine(10f, 15f, 0f)

        val rightAxis = findViewById<BarChart>(R.id.chart).axisRight
        with(rightAxis) {
            setDrawGridLines(false)
            setLabelCount(8, false)
            valueFormatter = custom
            spaceTop = 15f
            axisMinimum = 0f // this replaces setStartAtZero(true)
            isEnabled = false
        }

        // The marker receives the same max and min that are used for colouring.
        var mv = XYMarkerView(this@MonitorActivity, R.layout.monitor_markerview, max, min)
        mv.setChartView(this@MonitorActivity.findViewById<BarChart>(R.id.chart)) // For bounds control
        this@MonitorActivity.findViewById<BarChart>(R.id.chart).setMarker(mv) // Set the marker to the chart
        val set1: BarDataSet
        set1 = BarDataSet(values1, "The year")
        set1.setDrawIcons(false)
        val colors = java.util.ArrayList<Int>()
        // Each bar is coloured by comparing it with max and min. For example, with [0, 2.5, 4], 4
        // gets chart2, 2.5 gets chart3 and 0 gets chart1. If every value is zero, max is 0 and
        // every bar gets chart2.
        for (i in 0 until values1.size) {
            val `val` = values1[i].y
            if (`val` == max) {
                colors.add(getColor(R.color.chart2))
            } else if (`val` == min) {
                colors.add(getColor(R.color.chart3))
            } else {
                colors.add(getColor(R.color.chart1))
            }
        }
        set1.colors = colors
        var dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        // Bars take up 0.2 of each one-unit x step.
        data.barWidth = 0.2f // 设置柱状图宽度
        data.setValueTextSize(10f)
        // Value labels are always formatted as an empty string, so no numbers are drawn above the
        // bars; the marker is where values are shown.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var bg = BigDecimal(value.toDouble())
                var b = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                return ""
            }
        })
        // The new data replaces any earlier data, and invalidate redraws the chart.
        this@MonitorActivity.findViewById<BarChart>(R.id.chart).setData(data)
        this@MonitorActivity.findViewById<BarChart>(R.id.chart).invalidate()
    }

    /**
     * Configures the line chart's interaction, axes and marker, then hands the points to setData
     * and starts a one-second animation along the x-axis.
     */
    private fun initChart2(values: ArrayList<Entry>) {
        findViewById<LineChart>(R.id.chart2).setBackgroundColor(Color.WHITE)
        findViewById<LineChart>(R.id.chart2).description.isEnabled = false
        findViewById<LineChart>(R.id.chart2).setTouchEnabled(true)
        findViewById<LineChart>(R.id.chart2).setOnChartValueSelectedListener(this@MonitorActivity)
        findViewById<LineChart>(R.id.chart2).setDrawGridBackground(false)
        findViewById<LineChart>(R.id.chart2).setDragEnabled(true)
        findViewById<LineChart>(R.id.chart2).setScaleEnabled(true)
        findViewById<LineChart>(R.id.chart2).setPinchZoom(true)
        findViewById<LineChart>(R.id.chart2).setDrawGridBackground(false)
        // Both this formatter and the y-axis formatter below are built with the bar chart as their
        // chart argument, not the line chart.
        val xAxisFormatter: ValueFormatter = IndexAxisValueFormatter(this@MonitorActivity.findViewById<BarChart>(R.id.chart), this@MonitorActivity.targetTypeChart)
        val xAxis = findViewById<LineChart>(R.id.chart2).xAxis
        with(xAxis) {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            granularity = 1f // only intervals of 1 day
            labelCount = 31
            valueFormatter = xAxisFormatter
        }
        val custom = MyAxisValueFormatter(this@MonitorActivity.findViewById<BarChart>(R.id.chart))
        val leftAxis = findViewById<LineChart>(R.id.chart2).axisLeft
        with(leftAxis) {
            setLabelCount(8, false)
            valueFormatter = custom
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        }
        // Same rule as the bar chart: only positive values count toward max and min.
        var values0 = ArrayList<Float>()
        for (i in 0 until values.size) {
            if (values[i].y > 0f) {
                values0.add(values[i].y)
            }
        }
        var max = 0f
        var min = 0f
        if (values0.size > 0) {
            max = values0.max()!!
            min = values0.min()!!
        }
        // Here the top margin is 0.08 instead of the bar chart's 0.05. For example, a max of 4
        // gives an axis top of 4.08.
        leftAxis.axisMaximum = max + 0.08f
        leftAxis.axisMinimum = 0f
        leftAxis.enableGridDashedLine(10f, 15f, 0f)

        val axisRight = findViewById<LineChart>(R.id.chart2).axisRight
        axisRight.isEnabled = false
        // The line chart gets its own marker with the same max and min.
        var mv = XYMarkerView(this@MonitorActivity, R.layout.monitor_markerview, max, min)
        mv.setChartView(this@MonitorActivity.findViewById<LineChart>(R.id.chart2)) // For bounds control
        findViewById<LineChart>(R.id.chart2).setMarker(mv) // Set the marker to the chart
        // The data is set before the animation starts, so the animation plays over the new points.
        setData(values, max, min)
        findViewById<LineChart>(R.id.chart2).animateX(1000)
        val l = findViewById<LineChart>(R.id.chart2).legend
        l.isEnabled = false
    }

    /**
     * Builds the dashed, filled line data set from the points and attaches it to the line chart.
     * The parameter named values1 hides the field of the same name, so this.values1 below refers
     * to the bar entries.
     */
    private fun setData(values1: ArrayList<Entry>, max: Float, min: Float) {
        val set1: LineDataSet
        set1 = LineDataSet(values1, "")
        set1.setDrawIcons(false)
        // draw dashed line
        set1.enableDashedLine(10f, 5f, 0f)
        set1.color = Color.parseColor("#369AFE")
        val colors = java.util.ArrayList<Int>()
        // Circle colours come from the bar entries in this.values1, which hold the same energies
        // in the same order as the line points, so each circle matches its bar.
        for (i in 0 until this.values1.size) {
            val `val` = this.values1[i].y
            if (`val` == max) {
                colors.add(getColor(R.color.chart2))
            } else if (`val` == min) {
                colors.add(getColor(R.color.chart3))
            } else {
                colors.add(getColor(R.color.chart1))
            }
        }
        set1.setCircleColors(colors)
        // line thickness and point size
        set1.lineWidth = 1f
        set1.circleRadius = 3f
        set1.setDrawCircleHole(false)
        // text size of values
        set1.valueTextSize = 9f
        set1.formLineWidth = 1f
        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set1.formSize = 15f
        // draw selection line as dashed
        set1.enableDashedHighlightLine(10f, 5f, 0f)
        set1.setDrawFilled(true)
        // The fill goes down to the bar chart's left-axis minimum, which initChart1 has already
        // set to 0.
        set1.fillFormatter = IFillFormatter { set, provider ->
            findViewById<BarChart>(R.id.chart).axisLeft.axisMinimum
        }
        // A gradient drawable is used from API 18 on; older devices get a plain black fill.
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            val drawable = ContextCompat.getDrawable(this@MonitorActivity, R.drawable.fade_blue)
            set1.fillDrawable = drawable
        } else {
            set1.fillColor = Color.BLACK
        }
        val dataSets = java.util.ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets
        // create a data object with the data sets
        val data = LineData(dataSets)
        // As on the bar chart, point labels are always empty strings.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var bg = BigDecimal(value.toDouble())
                var b = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                return ""
            }
        })
        // set data
        findViewById<LineChart>(R.id.chart2).data = data
        findViewById<LineChart>(R.id.chart2).invalidate()
    }

    /**
     * 时间选择器
     */
    private fun showDialog() {
        // Opens the two-date picker. The local btime and etime hide the fields and start at the
        // current time; they are copied to the fields only on confirm.
        var btime = System.currentTimeMillis()
        var etime = System.currentTimeMillis()
        val context: Context = this

        // The dialog uses select_time with zero padding.
        val alertDialog = AlertDialog.Builder(context!!).create()
        @SuppressLint("InflateParams") val view: View = layoutInflater.inflate(R.layout.select_time, null)
        alertDialog.setView(view, 0, 0, 0, 0)
        alertDialog.setCancelable(true)

        val defaultDisplay = this.windowManager.defaultDisplay
        val width = defaultDisplay.width

        val p = alertDialog.window!!.attributes
        // On a tablet the dialog is 900 px wide; on a phone it is five sixths of the screen width.
        // For example, a 1080 px wide screen gives 1080 - 180 = 900.
        if (CommonUtil.isPad(context)) {
            p.width = 900//固定平板时的宽度为900px
        } else {
            p.width = width - width / 6
        }
        p.height = WindowManager.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.CENTER
        alertDialog.window!!.attributes = p

        val datePicker = view.findViewById<DatePicker>(R.id.picker1)
        val datePicker2 = view.findViewById<DatePicker>(R.id.picker2)

        // Month numbers are zero-based, hence month + 1. The label is written without zero padding
        // (month index 2, day 5 gives "-3-5") and changes as soon as the picker moves, before any
        // confirm.
        datePicker.setOnDateChangedListener { v, year, month, day ->
            btime = DateUtil.convert2long(year.toString() + "-" + (month + 1) + "-" + day, "yyyy-MM-dd")
            // The end picker's minimum follows the chosen start, so the end can no longer be set
            // before it.
            datePicker2.minDate = btime
            findViewById<TextView>(R.id.tv_begin_date11).text = year.toString() + "-" + (month + 1) + "-" + day
        }
        // Moving the end date also caps the start picker at that date.
        datePicker2.setOnDateChangedListener { v, year, month, day ->
            etime = DateUtil.convert2long(year.toString() + "-" + (month + 1) + "-" + day, "yyyy-MM-dd")
            datePicker.maxDate = etime
            // If the start is later than the new end, it is pulled back to the end date and its
            // label is updated to match.
            if (btime > etime) {
                btime = etime
                findViewById<TextView>(R.id.tv_begin_date11).text = year.toString() + "-" + (month + 1) + "-" + day
            }
            findViewById<TextView>(R.id.tv_over_date11).text = year.toString() + "-" + (month + 1) + "-" + day
        }


        val btn_left = view.findViewById<TextView>(R.id.splash_dialog_left)
        val btn_right = view.findViewById<TextView>(R.id.splash_dialog_right)

        // On confirm, a range longer than 30 days shows a toast and leaves the dialog open.
        btn_right.setOnClickListener {
            // The 30-day limit is counted by DateUtil.daysBetween between the two local values.
            if (DateUtil.daysBetween(Date(btime), Date(etime)) > 30) {
                PhoneInfoUtils.showToast("两个时间不能超过30天!", false)
            } else {
                findViewById<RadioButton>(R.id.time1).setBackgroundResource(R.drawable.transpant_bg)
                findViewById<RadioButton>(R.id.time2).setBackgroundResource(R.drawable.transpant_bg)
                findViewById<RadioButton>(R.id.time3).setBackgroundResource(R.drawable.transpant_bg)
                findViewById<RadioButton>(R.id.time4).setBackgroundResource(R.drawable.transpant_bg)
                findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
                findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
                findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
                findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
                findViewById<TextView>(R.id.tv_date1).text = "自定义"
                findViewById<TextView>(R.id.tv_date2).text = "自定义"
                findViewById<TextView>(R.id.tv_date3).text = "自定义"
                findViewById<TextView>(R.id.tv_date4).text = "自定义"
                findViewById<TextView>(R.id.tv_date5).text = "自定义"
                findViewById<TextView>(R.id.tv_date6).text = "自定义"
                findViewById<TextView>(R.id.tv_over_date).text = DateUtil.convert2String(etime, "yyyy-MM-dd")
                findViewById<TextView>(R.id.tv_begin_date).text = DateUtil.convert2String(btime, "yyyy-MM-dd")
                // Both values are cut to local midnight with the same rounding used by the range
                // buttons.
                this@MonitorActivity.btime = btime - (btime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)
                this@MonitorActivity.etime = etime - (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)
                this@MonitorActivity.btime = btime - (btime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)
                this@MonitorActivity.etime = etime - (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)
                // When start and end fall on the same day, the end moves one day ahead and the
                // request is single-day (targetType 1). Otherwise it is a range (targetType 2)
                // that ends at 00:00 on the end date.
                if (this@MonitorActivity.btime == this@MonitorActivity.etime) {
                    this@MonitorActivity.etime -= (this@MonitorActivity.etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)// 今天零点零分零秒的毫秒数
                    this@MonitorActivity.btime = this@MonitorActivity.etime
                    this@MonitorActivity.etime = this@MonitorActivity.btime + (86400000)
                    targetType = 1
                } else {
                    targetType = 2
                }
                buildData()
                alertDialog.dismiss()
            }
        }

        // Cancel closes the dialog without touching the fields, but any picker moves have already
        // changed the date labels above.
        btn_left.setOnClickListener { alertDialog.dismiss() }
        val window = alertDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    /**
     * Formats the current moment with the default locale and time zone as yyyy-MM-dd.
     */
    fun getDate(): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(System.currentTimeMillis())
    }

    /**
     * Reloads the stores from CommonUtil, sorts them by light count (highest first), selects the
     * first store, saves its id and name, and loads its data. With no stores it only shows a
     * toast, so buildData is never called.
     */
    private fun storePage() {
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))
        if (storePageList.size > 0) {
            // Sorts in descending order: o2 minus o1 is positive when o2 has more lights, so that
            // store comes first. For example, counts 5, 12 and 8 end up in the order 12, 8, 5.
            Collections.sort(storePageList, object : Comparator<storePage> {
                override fun compare(o1: storePage, o2: storePage): Int {
                    val i = o2.lightNum - o1.lightNum
                    return i.toInt()
                }
            })
            // The first store after sorting becomes the title, the saved department and the only
            // checked entry.
            findViewById<TextView>(R.id.title_centre).text = storePageList[0].name
            Common.setUserParam(this, "departmentId", storePageList[0].id.toString())
            Common.setUserParam(this, "departmentName", storePageList[0].name)
            for (i in this@MonitorActivity.storePageList.indices) {
                this@MonitorActivity.storePageList[i].checkFlag = false
            }
            this@MonitorActivity.storePageList[0].checkFlag = true
            buildData()
        } else {
            // Shows "no stores" and leaves the charts and numbers empty.
            showToast("暂无店铺", false)
        }
    }

    /**
     * Part of OnChartValueSelectedListener, which both charts use; clearing a selection does
     * nothing.
     */
    override fun onNothingSelected() {
    }

    /**
     * Returns the layout that every findViewById in this class looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_monitor
    }

    /**
     * Part of OnChartValueSelectedListener; selecting a point does nothing here, since the markers
     * show the values.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }
}
