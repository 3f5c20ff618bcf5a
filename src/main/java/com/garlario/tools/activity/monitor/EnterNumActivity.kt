/*
 * Shows visitor traffic for the selected store: entry and pass totals, an entry percentage, a line
 * chart and a bar chart, all loaded from one flow endpoint. The store choice is kept in user
 * params (hkGroupId and related keys), written by storePage at start and by the title popup, and
 * every request reads hkGroupId back from there. The fields btime, etime and type hold the main
 * panel's range; the four range buttons and the custom date dialog set them and then call
 * buildData. buildData1, buildData2 and buildData3 fill three fixed summaries (today, the seven
 * days and the thirty days before today's local midnight) and ignore those fields. All requests
 * share the pull-to-refresh spinner: each request switches it on and its callbacks switch it off.
 */
package com.garlario.tools.activity.monitor

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.activity.chart.EnterMarkerView
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.VideoDataAll
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.BarChartManager
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.TopMiddlePopup
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import me.trojx.dancingnumber.DancingNumberView
import org.json.JSONObject

/**
 * 进店人数
 */
class EnterNumActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Start of the main panel's range in epoch milliseconds, sent as btime by buildData and set by
     * the range buttons and by the custom dialog's confirm.
     */
    var btime: Long = 0
    /**
     * End of the main panel's range in epoch milliseconds: local midnight for the day, week and
     * month buttons, the current moment for the today button, or the chosen end date.
     */
    var etime: Long = 0
    /**
     * Range kind sent with the main request: 1 for a single day (today or yesterday), 7 and 30 for
     * the week and month buttons, 2 for a custom range from the dialog.
     */
    var type = 1
    /**
     * Stores loaded by storePage; the title popup lists them, and after a pick exactly one entry
     * has checkFlag set to mark the current choice.
     */
    var storePageList = mutableListOf<storePage>()
    /**
     * Kept so a second tap on the title can dismiss the popup that is showing; a new popup is
     * built on each opening tap.
     */
    var topMiddlePopup: TopMiddlePopup? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_enternum
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this@EnterNumActivity, ContextCompat.getColor(this@EnterNumActivity, R.color.status))
        // The title starts blank and gets the store name only when storePage finds the saved
        // group, so it stays blank until a store is picked if nothing matches.
        findViewById<TextView>(R.id.title_centre).text = ""
        findViewById<ImageView>(R.id.sanjiao).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        // Tapping the title toggles the store picker; with an empty store list nothing opens.
        findViewById<TextView>(R.id.title_centre).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                    topMiddlePopup!!.dismiss()
                } else {
                    if (storePageList.size > 0) {
                        topMiddlePopup = TopMiddlePopup(this@EnterNumActivity,  object :
                            BaseQuickAdapter.OnItemClickListener {
                            override fun onItemClick(
                                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                                view: View,
                                position: Int
                            ) {
                                // Persisting the pick to user params is what makes it take effect,
                                // because every request reads hkGroupId back from there, not from
                                // this list.
                                Common.setUserParam(
                                    this@EnterNumActivity,
                                    "departmentId",
                                    storePageList.get(position).id.toString()
                                )
                                Common.setUserParam(
                                    this@EnterNumActivity,
                                    "departmentName",
                                    storePageList.get(position).name
                                )
                                Common.setUserParam(
                                    this@EnterNumActivity,
                                    "hkGroupId",
                                    storePageList.get(position).hkGroupId
                                )
                                Common.setUserParam(
                                    this@EnterNumActivity,
                                    "lightingType",
                                    storePageList.get(position).lightingType
                                )
                                // All flags are cleared before the chosen one is set, so the popup
                                // shows a single checked store.
                                for (i in storePageList.indices) {
                                    storePageList.get(i).checkFlag = false
                                }
                                storePageList.get(position).checkFlag = true
                                // The title shows the picked store's name, the same way storePage
                                // shows the restored one.
                                findViewById<TextView>(R.id.title_centre).text =
                                    storePageList.get(position).name
                                // All four requests rerun because the store changed; the main
                                // panel keeps its current btime, etime and type.
                                buildData()
                                buildData1()
                                buildData2()
                                buildData3()
                                topMiddlePopup!!.dismiss()
                            }
                        }, storePageList)
                        topMiddlePopup!!.show(findViewById<TextView>(R.id.title_centre))
                    }
                }
            }
        })
        // The initial state highlights the second button (yesterday) to match the range set just
        // below.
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
        // Subtracting the local time of day gives today's local midnight: with rawOffset 8 h
        // (28,800,000 ms) and a local time of 15:00, (now + offset) mod 86,400,000 is 54,000,000
        // ms, so etime drops back to 00:00. rawOffset leaves daylight saving out.
        etime -= (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)//结束时间0点
        // Yesterday runs from the previous midnight to today's midnight, 86,400,000 ms.
        btime = etime - 24 * 3600 * 1000
        type = 1
        findViewById<TextView>(R.id.tv_date1).text = "昨日"
        findViewById<TextView>(R.id.tv_date11).text = "昨日"
        findViewById<TextView>(R.id.tv_date111).text = "昨日"
        // Both date labels start at today's date until the custom dialog changes them.
        findViewById<TextView>(R.id.tv_begin_date).text = getDate()
        findViewById<TextView>(R.id.tv_over_date).text = getDate()
        // storePage runs after btime, etime and type are set because it can call buildData, which
        // reads them.
        storePage()

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        // Today: from local midnight up to the current moment, still sent with type 1.
        findViewById<RadioButton>(R.id.time1).setOnClickListener {
            findViewById<RadioButton>(R.id.time1).setBackgroundResource(R.drawable.bg_stoke_blue1)
            findViewById<RadioButton>(R.id.time2).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time3).setBackgroundResource(R.drawable.transpant_bg)
            findViewById<RadioButton>(R.id.time4).setBackgroundResource(R.drawable.transpant_bg)
            this@EnterNumActivity.findViewById<RadioButton>(R.id.time1)
                .setTextColor(Color.parseColor("#ffaaaaaa"))
            this@EnterNumActivity.findViewById<RadioButton>(R.id.time2)
                .setTextColor(Color.parseColor("#ffaaaaaa"))
            this@EnterNumActivity.findViewById<RadioButton>(R.id.time3)
                .setTextColor(Color.parseColor("#ffaaaaaa"))
            this@EnterNumActivity.findViewById<RadioButton>(R.id.time4)
                .setTextColor(Color.parseColor("#ffaaaaaa"))
            this@EnterNumActivity.findViewById<RadioButton>(R.id.time1)
                .setTextColor(Color.parseColor("#FFFFFFFF"))
            etime = System.currentTimeMillis()
            btime = etime - (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)//开始时间0点
            type = 1
            findViewById<TextView>(R.id.tv_date1).text = "今日"
            findViewById<TextView>(R.id.tv_date11).text = "今日"
            findViewById<TextView>(R.id.tv_date111).text = "今日"
            buildData()
        }
        // Yesterday, the same range as the initial state.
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
            etime -= (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)//结束时间0点
            btime = etime
            etime = btime
            btime = etime - 24 * 3600 * 1000
            type = 1
            findViewById<TextView>(R.id.tv_date1).text = "昨日"
            findViewById<TextView>(R.id.tv_date11).text = "昨日"
            findViewById<TextView>(R.id.tv_date111).text = "昨日"
            buildData()
        }
        // Last seven days: the seven full days ending at today's midnight, so today is not
        // included.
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
            etime -= (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)//结束时间0点
            btime = etime
            etime = btime
            // 7 * 24 * 3600 * 1000 is 604,800,000, which fits in Int, so no Long suffix is needed
            // here.
            btime = etime - 7 * 24 * 3600 * 1000
            type = 7
            findViewById<TextView>(R.id.tv_date1).text = "近七天"
            findViewById<TextView>(R.id.tv_date11).text = "近七天"
            findViewById<TextView>(R.id.tv_date111).text = "近七天"
            buildData()
        }
        // Last thirty days, the thirty full days ending at today's midnight.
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
            etime -= (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)//结束时间0点
            btime = etime
            etime = btime
            // The L suffix keeps the product in Long: 30 * 24 * 3600 * 1000 is 2,592,000,000,
            // above Int's maximum of 2,147,483,647.
            btime = etime - 30L * 24 * 3600 * 1000
            type = 30
            findViewById<TextView>(R.id.tv_date1).text = "近30天"
            findViewById<TextView>(R.id.tv_date11).text = "近30天"
            findViewById<TextView>(R.id.tv_date111).text = "近30天"
            buildData()
        }
        // Tapping the date area opens the custom range dialog.
        findViewById<LinearLayout>(R.id.cl_view).setOnClickListener {
            showDialog()
        }
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        // The three fixed summaries load here and again only after a store pick; pull-to-refresh
        // and the range buttons do not rerun them.
        buildData1()
        buildData2()
        buildData3()
    }

    override fun initData() {
        // The first main request goes through the same path as pull-to-refresh.
        onRefresh()
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads only the main panel with the current btime, etime and type.
        buildData()
    }

    /**
     * Restores the saved store choice. It loads the list from CommonUtil, finds the entry whose
     * hkGroupId equals the saved one, rewrites departmentId, departmentName and hkGroupId, checks
     * that entry, shows its name and loads the main panel. With no match nothing is selected or
     * requested here; every matching entry repeats those steps, so the last match stays checked.
     */
    private fun storePage() {
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))
        if (storePageList.size > 0) {
            var hkGroupId = Common.getParam(this, "hkGroupId")
            for (i in storePageList.indices) {
                if (hkGroupId.equals(storePageList.get(i).hkGroupId)) {
                    Common.setUserParam(
                        this,
                        "departmentId",
                        storePageList.get(i).id.toString()
                    )
                    Common.setUserParam(this, "departmentName", storePageList.get(i).name)
                    Common.setUserParam(this, "hkGroupId", storePageList.get(i).hkGroupId)
                    for (i2 in storePageList.indices) {
                        storePageList.get(i2).checkFlag = false
                    }
                    storePageList.get(i).checkFlag = true
                    findViewById<TextView>(R.id.title_centre).text = storePageList.get(i).name
                    buildData()
                }
            }
        } else {
            // An empty list only shows a toast; the title stays blank and the popup will not open.
            showToast("暂无店铺", false)
        }
    }

    private fun showDialog() {
        // Custom range dialog: two date pickers for begin and end, a confirm button that refuses
        // spans over 30 days, and a cancel button that only closes the dialog.
        val alertDialog = AlertDialog.Builder(this).create()
        val v = layoutInflater.inflate(R.layout.select_time, null)
        alertDialog.setView(v, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        val window = getWindowManager()
        val display = window.getDefaultDisplay()
        val w = display.getWidth()
        val lp = alertDialog.getWindow()!!.getAttributes()
        // Pads get a fixed width of 900 px; phones get five sixths of the screen width, e.g. 1080
        // - 1080 / 6 = 900.
        if (CommonUtil.isPad(this)) {
            lp.width = 900 //设置宽度
        } else {
            lp.width = w - w / 6 //设置宽度
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT //设置高度
        lp.gravity = Gravity.CENTER
        alertDialog.getWindow()!!.setAttributes(lp)
        val picker1 = v.findViewById<DatePicker>(R.id.picker1)
        val picker2 = v.findViewById<DatePicker>(R.id.picker2)
        // Both bounds start at the current moment and live only in this dialog; the fields btime
        // and etime change only on confirm.
        var btime1 = System.currentTimeMillis()
        var etime1 = System.currentTimeMillis()
        // Picking a begin date raises picker2's minimum so the end cannot be set earlier, and
        // updates the page's begin label at once, before confirm.
        picker1.setOnDateChangedListener {
            view: DatePicker?, year: Int, month: Int, day: Int -> btime1 = DateUtil.convert2long("" + year + "-" + (month + 1) + "-" + day, "yyyy-MM-dd")
            picker2.setMinDate(btime1)
            findViewById<TextView>(R.id.tv_begin_date).text = "" + year + "-" + (month + 1) + "-" + day
        }
        // Picking an end date caps picker1's maximum in the same way and updates the page's end
        // label.
        picker2.setOnDateChangedListener { view, year, month, day ->
            etime1 = DateUtil.convert2long("" + year + "-" + (month + 1) + "-" + day, "yyyy-MM-dd")
            picker1.setMaxDate(etime1)
            findViewById<TextView>(R.id.tv_over_date).text = "" + year + "-" + (month + 1) + "-" + day
        }
        val cancle = v.findViewById<TextView>(R.id.splash_dialog_left)
        val confirm = v.findViewById<TextView>(R.id.splash_dialog_right) //确定按钮
        confirm.setOnClickListener {
            // Spans over 30 days by DateUtil.daysBetween are refused with a toast and the dialog
            // stays open.
            if (DateUtil.daysBetween(Date(btime1), Date(etime1)) > 30) {
                PhoneInfoUtils.showToast("两个时间不能超过30天!", false)
            } else {
                // No range button stays highlighted for a custom range.
                findViewById<RadioButton>(R.id.time1).setBackgroundResource(R.drawable.transpant_bg)
                findViewById<RadioButton>(R.id.time2).setBackgroundResource(R.drawable.transpant_bg)
                findViewById<RadioButton>(R.id.time3).setBackgroundResource(R.drawable.transpant_bg)
                findViewById<RadioButton>(R.id.time4).setBackgroundResource(R.drawable.transpant_bg)
                findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
                findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
                findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
                findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
                type = 2
                findViewById<TextView>(R.id.tv_date1).text = "自定义"
                findViewById<TextView>(R.id.tv_date11).text = "自定义"
                findViewById<TextView>(R.id.tv_date111).text = "自定义"
                // This happens when only the begin picker moved past the default end (now): the
                // range collapses to the begin day and both labels show it.
                if (btime1 > etime1) {
                    etime1 = btime1
                    findViewById<TextView>(R.id.tv_over_date).text = DateUtil.convert2String(etime1, "yyyy-MM-dd")
                    findViewById<TextView>(R.id.tv_begin_date).text = DateUtil.convert2String(etime1, "yyyy-MM-dd")
                }
                // Only here do the chosen bounds replace the fields that buildData sends.
                btime = btime1
                etime = etime1
                buildData()
                alertDialog.dismiss()
            }
        }
        cancle.setOnClickListener { alertDialog.dismiss() }
        // The transparent window background lets only the inflated layout's own background show.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    /**
     * Draws the line chart: line1 becomes an unlabeled series and line2 a labeled one, each with
     * its own color, dots and no value text. buildData passes per-slot entry counts as line1 and
     * enterNumHb values as line2, both indexed from 0.
     */
    fun initchat1(line1: List<Entry>, line2: List<Entry>) {
        val set1: LineDataSet
        set1 = LineDataSet(line1, "")
        set1.color = ContextCompat.getColor(this, R.color.line1)
        set1.setCircleColor(ContextCompat.getColor(this, R.color.line1))
        set1.lineWidth = 1f
        set1.circleRadius = 3f
        // A zero dash and zero width make the highlight line invisible while highlighting stays
        // on, so a tap still selects a point for the marker.
        set1.enableDashedHighlightLine(0f, 0f, 0f)
        set1.highlightLineWidth = 0f
        set1.isHighlightEnabled = true
        set1.setHighLightColor(Color.RED)
        set1.valueTextSize = 9f
        set1.setDrawValues(false)
        findViewById<LineChart>(R.id.chart).axisRight.isEnabled = false //右侧y轴关闭
        findViewById<LineChart>(R.id.chart).axisLeft.isEnabled = true //左侧y轴打开
        val xAxis: XAxis = findViewById<LineChart>(R.id.chart).xAxis
        xAxis.textColor = Color.parseColor("#333333")
        xAxis.textSize = 11f
        // x values are slot indices starting at 0, and granularity 1 keeps axis labels on whole
        // slots.
        xAxis.axisMinimum = 0f
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        val set2: LineDataSet
        set2 = LineDataSet(line2, "过店人数") //"过店人数"
        set2.color = ContextCompat.getColor(this, R.color.line2)
        set2.setCircleColor(ContextCompat.getColor(this, R.color.line2))
        set2.lineWidth = 1f
        set2.circleRadius = 3f
        set2.valueTextSize = 10f
        set2.setDrawValues(false)

//      设置图例
        val legend: Legend = findViewById<LineChart>(R.id.chart).legend
        // Form NONE hides the color boxes beside the legend labels.
        legend.form = Legend.LegendForm.NONE
        legend.textColor = Color.WHITE

//关闭图表描述
        val description = Description()
        description.isEnabled = false
        findViewById<LineChart>(R.id.chart).description = description
        // The marker gets the chart reference so it can place itself over the highlighted point.
        var markerView: IMarker = EnterMarkerView(this, R.layout.monitor_markerview, "进店客流")
        (markerView as EnterMarkerView).chartView = findViewById<LineChart>(R.id.chart)
        findViewById<LineChart>(R.id.chart).marker = markerView
        val dataSets: MutableList<ILineDataSet?> = ArrayList<ILineDataSet?>()
        dataSets.add(set1)
        dataSets.add(set2)
        // Both sets go into one LineData, drawn on the same axes.
        val lineData = LineData(dataSets)

// 将数据集对象传递给LineChart对象
        findViewById<LineChart>(R.id.chart).data = lineData

// 传递新数据以更新图形
        findViewById<LineChart>(R.id.chart).invalidate()
    }


    /**
     * 获取更新的数据
     */
    fun buildData() {
        // Loads the main panel for btime, etime, type and the saved hkGroupId, then fills the two
        // totals, the entry percentage and both charts. An exception while building or sending the
        // request is only printed.
        try {
            // The spinner turns on for every call, not only for pull-to-refresh.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val json = JSONObject()
            json.put("btime", btime)
            json.put("etime", etime)
            json.put("groupIds",Common.getParam(this,"hkGroupId"))
            json.put("type", type)
            // tag(this) ties the request to this activity so OkGo can cancel it by that tag.
            OkGo.post<ServerResponse<MutableList<VideoDataAll>>>("https://www.service.example/api/security/video/getFlow").tag(this)
                .upJson(json)
                .execute(object :
                    JsonCallback<ServerResponse<MutableList<VideoDataAll>>>() {
                    override fun onSuccess(response: Response<ServerResponse<MutableList<VideoDataAll>>>) {
                        if (response != null) {
                            // Whichever request answers first stops the shared spinner, even if
                            // others are still pending.
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(
                                    R.id.refreshLayout
                                ).isRefreshing
                            ) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            // If returnSuccess is false or data is null, the panel keeps its
                            // previous numbers and charts.
                            if (response.body().returnSuccess) {
                                val videoDataAllList = response.body()
                                    .data
                                if (videoDataAllList != null) {
                                    var num1_today = 0
                                    var num1_flow = 0
                                    // The totals add enterNum and passNum across every returned
                                    // group.
                                    for (i in videoDataAllList.indices) {
                                        num1_today += videoDataAllList[i].enterNum
                                        num1_flow += videoDataAllList[i].passNum
                                    }

                                    findViewById<DancingNumberView>(R.id.tv_nenhao1).setText("" + num1_today)
                                    findViewById<DancingNumberView>(R.id.tv_nenhao1).setDuration(2000)
                                    findViewById<DancingNumberView>(R.id.tv_nenhao1).dance()
                                    findViewById<DancingNumberView>(R.id.tv_nenhao11).setText("" + num1_flow)
                                    findViewById<DancingNumberView>(R.id.tv_nenhao11).setDuration(2000)
                                    findViewById<DancingNumberView>(R.id.tv_nenhao11).dance()
                                    // With no entries the percentage shows 0 without animation,
                                    // which also avoids dividing by zero when both totals are 0.
                                    if (num1_today == 0) {
                                        findViewById<DancingNumberView>(R.id.tv_nenhao111).setText("0")
                                    } else {
                                        // Share of entries among entries plus passes, rounded half
                                        // up to two places and then scaled: 30 entries and 70
                                        // passes give 0.30 and show 30; 1 and 2 give 0.333...,
                                        // then 0.33, then 33.
                                        val d = 1.0 * num1_today / (num1_today + num1_flow)
                                        val b = BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP)
                                        findViewById<DancingNumberView>(R.id.tv_nenhao111).setText("" + (b.toFloat() * 100).toInt())
                                        findViewById<DancingNumberView>(R.id.tv_nenhao111).setDuration(2000)
                                        findViewById<DancingNumberView>(R.id.tv_nenhao111).dance()
                                    }

                                    // data and flows feed the line chart's two series; flows2
                                    // feeds the bar chart with passNum, and its xValues run from 1
                                    // rather than 0.
                                    var data = mutableListOf<Entry>()
                                    var flows = mutableListOf<Entry>()

                                    var flows2 = mutableListOf<Float>()
                                    var xValues = mutableListOf<Float>()

                                    // The totals above add every group, but both charts plot only
                                    // the first group's flows. With no group both charts are
                                    // left empty.
                                    for (i in (if (videoDataAllList.size > 0) videoDataAllList.get(0).flows else listOf()).indices) {
                                        val entry = Entry()
                                        entry.y = videoDataAllList.get(0).flows[i].enterNum.toFloat()
                                        entry.x = i.toFloat()


                                        val entry1 = Entry()
                                        entry1.y = videoDataAllList.get(0).flows[i].enterNumHb.toFloat()
                                        entry1.x = i.toFloat()
                                        flows.add(entry1)
                                        data.add(entry)
                                        flows2.add(videoDataAllList.get(0).flows[i].passNum.toFloat())
                                        xValues.add((i + 1).toFloat())
                                    }
                                    // Both charts are rebuilt on every successful answer,
                                    // replacing what they showed before.
                                    this@EnterNumActivity.initchat1(data, flows)

                                    // A new BarChartManager wraps chart2 on each answer and draws
                                    // the bars in the chart31 color.
                                    var barChartManager: BarChartManager =
                                        BarChartManager(this@EnterNumActivity.findViewById<BarChart>(R.id.chart2))
                                    barChartManager.showBarChart(xValues, flows2,"",ContextCompat.getColor(this@EnterNumActivity, R.color.chart31),this@EnterNumActivity)
                                }
                            }
                        }
                    }
                    // Shows the exception message as a toast; with a null response only the
                    // spinner is handled.
                    override fun onError(response: Response<ServerResponse<MutableList<VideoDataAll>>>) {
                        if(response!=null) PhoneInfoUtils.showToast(response.exception!!.message, false)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(
                                R.id.refreshLayout
                            ).isRefreshing
                        ) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取更新的数据
     */
    fun buildData1() {
        // Today's entry total for the store, from local midnight up to now with type 1, shown in
        // num_today. It does not read or change the btime and etime fields.
        try {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val json = JSONObject()
            // Local midnight is computed the same way as for the range buttons.
            json.put("btime", System.currentTimeMillis() - (System.currentTimeMillis() + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24))
            json.put("etime", System.currentTimeMillis())
            json.put("groupIds",Common.getParam(this,"hkGroupId"))
            json.put("type", 1)
            OkGo.post<ServerResponse<MutableList<VideoDataAll>>>("https://www.service.example/api/security/video/getFlow").tag(this)
                .upJson(json)
                .execute(object :
                    JsonCallback<ServerResponse<MutableList<VideoDataAll>>>() {


                    override fun onSuccess(response: Response<ServerResponse<MutableList<VideoDataAll>>>) {
                        if (response != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(
                                    R.id.refreshLayout
                                ).isRefreshing
                            ) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            if (response.body().returnSuccess) {
                                val videoDataAllList = response.body()
                                    .data
                                if (videoDataAllList != null) {
                                        var nums = 0
                                        var flows = 0
                                        // Only the entries total is displayed in num_today.
                                        for (i in videoDataAllList.indices) {
                                            nums += videoDataAllList[i].enterNum
                                            flows += videoDataAllList[i].passNum
                                        }
                                        findViewById<DancingNumberView>(R.id.num_today).setText("" + nums)
                                        findViewById<DancingNumberView>(R.id.num_today).setDuration(2000)
                                        findViewById<DancingNumberView>(R.id.num_today).dance()
                                }
                            }
                        }
                    }
                    // The same error handling as buildData: a toast with the exception message and
                    // the spinner stopped.
                    override fun onError(response: Response<ServerResponse<MutableList<VideoDataAll>>>) {
                        if(response!=null) PhoneInfoUtils.showToast(response.exception!!.message, false)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(
                                R.id.refreshLayout
                            ).isRefreshing
                        ) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取更新的数据
     */
    fun buildData2() {
        // These locals shadow the fields btime and etime, so this request never changes the main
        // panel's range.
        val etime = System.currentTimeMillis()
        val etime1 =etime - (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)

        // Seven full days ending at today's midnight, the same range as the third button; the
        // entry total goes to num_yes.
        val btime = etime1-7*24*3600*1000
        try {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val json = JSONObject()
            json.put("btime", btime)
            json.put("etime", etime1)
            json.put("groupIds",Common.getParam(this,"hkGroupId"))
            json.put("type", 7)
            OkGo.post<ServerResponse<MutableList<VideoDataAll>>>("https://www.service.example/api/security/video/getFlow").tag(this)
                .upJson(json)
                .execute(object :
                    JsonCallback<ServerResponse<MutableList<VideoDataAll>>>() {


                    override fun onSuccess(response: Response<ServerResponse<MutableList<VideoDataAll>>>) {
                        if (response != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(
                                    R.id.refreshLayout
                                ).isRefreshing
                            ) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            if (response.body().returnSuccess) {
                                val videoDataAllList = response.body()
                                    .data
                                if (videoDataAllList != null) {
                                        var nums = 0
                                        var flows = 0
                                        for (i in videoDataAllList.indices) {
                                            nums += videoDataAllList[i].enterNum
                                            flows += videoDataAllList[i].passNum
                                        }
                                        findViewById<DancingNumberView>(R.id.num_yes).setText("" + nums)
                                        findViewById<DancingNumberView>(R.id.num_yes).setDuration(2000)
                                        findViewById<DancingNumberView>(R.id.num_yes).dance()
                                }
                            }
                        }
                    }
                    // The same error handling as buildData: a toast with the exception message and
                    // the spinner stopped.
                    override fun onError(response: Response<ServerResponse<MutableList<VideoDataAll>>>) {
                        if(response!=null) PhoneInfoUtils.showToast(response.exception!!.message, false)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(
                                R.id.refreshLayout
                            ).isRefreshing
                        ) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取更新的数据
     */
    fun buildData3() {
        // The locals shadow the fields here as well, leaving the main panel's range untouched.
        val etime = System.currentTimeMillis()
        val etime1 =etime - (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)

        // Thirty full days ending at today's midnight, matching the fourth button; 30L keeps the
        // product in Long for the same reason, and the entry total goes to num_30.
        val btime = etime1-30L*24*3600*1000
        try {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val json = JSONObject()
            json.put("btime", btime)
            json.put("etime", etime1)
            json.put("groupIds",Common.getParam(this,"hkGroupId"))
            json.put("type", 30)
            OkGo.post<ServerResponse<MutableList<VideoDataAll>>>("https://www.service.example/api/security/video/getFlow").tag(this)
                .upJson(json)
                .execute(object :
                    JsonCallback<ServerResponse<MutableList<VideoDataAll>>>() {


                    override fun onSuccess(response: Response<ServerResponse<MutableList<VideoDataAll>>>) {
                        if (response != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(
                                    R.id.refreshLayout
                                ).isRefreshing
                            ) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            if (response.body().returnSuccess) {
                                val videoDataAllList = response.body()
                                    .data
                                if (videoDataAllList != null) {
                                    var nums = 0
                                    var flows = 0
                                    for (i in videoDataAllList.indices) {
                                        nums += videoDataAllList[i].enterNum
                                        flows += videoDataAllList[i].passNum
                                    }
                                    findViewById<DancingNumberView>(R.id.num_30).setText("" + nums)
                                    findViewById<DancingNumberView>(R.id.num_30).setDuration(2000)
                                    findViewById<DancingNumberView>(R.id.num_30).dance()
                                }
                            }
                        }
                    }
                    // The same error handling as buildData: a toast with the exception message and
                    // the spinner stopped.
                    override fun onError(response: Response<ServerResponse<MutableList<VideoDataAll>>>) {
                        if(response!=null) PhoneInfoUtils.showToast(response.exception!!.message, false)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(
                                R.id.refreshLayout
                            ).isRefreshing
                        ) findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Today's date as yyyy-MM-dd in the device's default time zone and locale, used to seed both
     * date labels.
     */
    fun getDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(System.currentTimeMillis())
    }
}
