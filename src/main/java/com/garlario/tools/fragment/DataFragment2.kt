/*
 * Fetches flow statistics for a chosen time window from the server and shows the summed entering
 * and passing counts, an entry rate, a two-line chart and a bar chart. The shared fields btime,
 * etime and type hold the current window. The four preset buttons, the custom-date dialog and
 * pull-to-refresh all set them and then call buildData, which reads them into the request body.
 * Each request is tagged with the fragment, so onDestroyView can cancel any still in flight before
 * the synthetic views it writes to go away. initchat1 and BarChartManager redraw both charts from
 * the first returned item's flows.
 */
package com.garlario.tools.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.activity.chart.EnterMarkerView
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.VideoDataAll
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.BarChartManager
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlinx.android.synthetic.main.fragment_data2.*

import org.json.JSONObject

/**
 * @info 客流统计
 */
class DataFragment2 : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Start of the query window in epoch milliseconds, normally a local midnight; buildData sends
     * it as "btime".
     */
    var btime: Long = 0
    /**
     * End of the query window in epoch milliseconds; presets and custom picks make it either now
     * or a local midnight.
     */
    var etime: Long = 0
    /**
     * Period code sent with the request: 1 for a single day, 7 and 30 for the week and month
     * presets, 2 for a custom multi-day range.
     */
    var type: Int = 1

    companion object {
        @JvmStatic
        fun newInstance(): DataFragment2 {
            val args = Bundle()
            val fragment = DataFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_data2, container, false)
        // Registers the host activity with ManagerActivity's instance each time the view is
        // created.
        ManagerActivity.instance.addActivity(activity)
        return rootView
    }

    /**
     * Only delegates to the superclass; showing the fragment again does not reload data.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onDestroyView() {
        // Cancels every OkGo request tagged with this fragment in buildData, so no callback
        // reaches views that are being destroyed.
        OkGo.getInstance().cancelTag(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the second button selected. Each selection sets all four buttons to the grey
        // text and transparent background, then gives the chosen one the blue outline and white
        // text.
        time1.setBackgroundResource(R.drawable.transpant_bg)
        time2.setBackgroundResource(R.drawable.bg_stoke_blue1)
        time3.setBackgroundResource(R.drawable.transpant_bg)
        time4.setBackgroundResource(R.drawable.transpant_bg)
        time1.setTextColor(Color.parseColor("#ffaaaaaa"))
        time2.setTextColor(Color.parseColor("#ffaaaaaa"))
        time3.setTextColor(Color.parseColor("#ffaaaaaa"))
        time4.setTextColor(Color.parseColor("#ffaaaaaa"))
        time2.setTextColor(Color.parseColor("#FFFFFFFF"))
        etime = System.currentTimeMillis()
        // Snaps etime down to local midnight today. Adding the zone's raw offset and taking the
        // remainder of one day (86,400,000 ms) gives the milliseconds since local midnight. For
        // example, in UTC+8 the raw offset is 28,800,000 ms. The raw offset leaves out daylight
        // saving.
        etime -= (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000)
        // The window runs from yesterday's midnight to today's midnight, which matches the "昨日"
        // labels set below.
        btime = etime - 24 * 60 * 60 * 1000
        tv_date1.text = "昨日"
        tv_date11.text = "昨日"
        tv_date111.text = "昨日"
        type = 1
        // Both date labels start as today's date; showDialog later overwrites them as the pickers
        // move.
        tv_begin_date.text = getDate()
        tv_over_date.text = getDate()
        // Loads the default yesterday window immediately; the refresh listener is attached only
        // afterwards.
        buildData()
        refreshLayout.setOnRefreshListener(this)
        time1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                time1.setBackgroundResource(R.drawable.bg_stoke_blue1)
                time2.setBackgroundResource(R.drawable.transpant_bg)
                time3.setBackgroundResource(R.drawable.transpant_bg)
                time4.setBackgroundResource(R.drawable.transpant_bg)
                time1.setTextColor(Color.parseColor("#ffaaaaaa"))
                time2.setTextColor(Color.parseColor("#ffaaaaaa"))
                time3.setTextColor(Color.parseColor("#ffaaaaaa"))
                time4.setTextColor(Color.parseColor("#ffaaaaaa"))
                time1.setTextColor(Color.parseColor("#FFFFFFFF"))
                // The today button keeps etime at the current instant and moves only btime back to
                // local midnight, so the window covers today up to now.
                etime = System.currentTimeMillis()
                btime = etime - (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000)
                tv_date1.text = "今日"
                tv_date11.text = "今日"
                tv_date111.text = "今日"
                type = 1
                buildData()
            }
        })
        time2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                time1.setBackgroundResource(R.drawable.transpant_bg)
                time2.setBackgroundResource(R.drawable.bg_stoke_blue1)
                time3.setBackgroundResource(R.drawable.transpant_bg)
                time4.setBackgroundResource(R.drawable.transpant_bg)
                time1.setTextColor(Color.parseColor("#ffaaaaaa"))
                time2.setTextColor(Color.parseColor("#ffaaaaaa"))
                time3.setTextColor(Color.parseColor("#ffaaaaaa"))
                time4.setTextColor(Color.parseColor("#ffaaaaaa"))
                time2.setTextColor(Color.parseColor("#FFFFFFFF"))
                // The yesterday button recomputes the same window as the initial load: [yesterday
                // midnight, today midnight).
                etime = System.currentTimeMillis()
                etime -= (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000)
                btime = etime
                etime = btime
                btime = etime - 24 * 60 * 60 * 1000
                tv_date1.text = "昨日"
                tv_date11.text = "昨日"
                tv_date111.text = "昨日"
                type = 1
                buildData()
            }
        })
        time3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                time1.setBackgroundResource(R.drawable.transpant_bg)
                time2.setBackgroundResource(R.drawable.transpant_bg)
                time3.setBackgroundResource(R.drawable.bg_stoke_blue1)
                time4.setBackgroundResource(R.drawable.transpant_bg)
                time1.setTextColor(Color.parseColor("#ffaaaaaa"))
                time2.setTextColor(Color.parseColor("#ffaaaaaa"))
                time3.setTextColor(Color.parseColor("#ffaaaaaa"))
                time4.setTextColor(Color.parseColor("#ffaaaaaa"))
                time3.setTextColor(Color.parseColor("#FFFFFFFF"))
                etime = System.currentTimeMillis()
                etime -= (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000)
                btime = etime
                etime = btime
                // Seven days is 604,800,000 ms, which still fits in an Int, so plain Int
                // arithmetic is enough here.
                btime = etime - 7 * 24 * 60 * 60 * 1000
                tv_date1.text = "近七天"
                tv_date11.text = "近七天"
                tv_date111.text = "近七天"
                type = 7
                buildData()
            }
        })
        time4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                time1.setBackgroundResource(R.drawable.transpant_bg)
                time2.setBackgroundResource(R.drawable.transpant_bg)
                time3.setBackgroundResource(R.drawable.transpant_bg)
                time4.setBackgroundResource(R.drawable.bg_stoke_blue1)
                time1.setTextColor(Color.parseColor("#ffaaaaaa"))
                time2.setTextColor(Color.parseColor("#ffaaaaaa"))
                time3.setTextColor(Color.parseColor("#ffaaaaaa"))
                time4.setTextColor(Color.parseColor("#ffaaaaaa"))
                time4.setTextColor(Color.parseColor("#FFFFFFFF"))
                etime = System.currentTimeMillis()
                etime -= (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000)
                btime = etime
                etime = btime
                // The L suffix keeps this in Long. Thirty days is 2,592,000,000 ms, which is above
                // Int.MAX_VALUE (2,147,483,647), so all-Int arithmetic would overflow.
                btime = etime - 30L * 24 * 60 * 60 * 1000
                tv_date1.text = "30天"
                tv_date11.text = "30天"
                tv_date111.text = "30天"
                type = 30
                buildData()
            }
        })
        cl_view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the custom range dialog; the data reload happens only when that dialog's
                // confirm button passes its checks.
                showDialog()
            }
        })
    }

    /**
     * 加载数据
     */
    private fun buildData() {
        try {
            // Shows the refresh spinner. Both onSuccess and onError hide it again, so every
            // completed request clears it.
            refreshLayout.isRefreshing = true
            val jsonObject = JSONObject()
            jsonObject.put("btime", btime)
            jsonObject.put("etime", etime)
            // groupIds is always sent as 1, and type comes from whichever preset or dialog path
            // ran last.
            jsonObject.put("groupIds", 1)
            jsonObject.put("type", type)
            // tag(this) links the request to the fragment for the cancelTag call in onDestroyView.
            OkGo.post<ServerResponse<MutableList<VideoDataAll>>>("https://api.shop-stats.example/api/security/video/getAllFlow").tag(this)
                .upJson(jsonObject)
                .execute(object :
                    JsonCallback<ServerResponse<MutableList<VideoDataAll>>>() {
                    override fun onSuccess(response: Response<ServerResponse<MutableList<VideoDataAll>>>?) {
                        // The response is applied only while the fragment is still added and has a
                        // view, because the synthetic properties such as tv_nenhao1 resolve
                        // through that view.
                        if (response != null && view != null && isAdded) {
                            if (refreshLayout != null && refreshLayout.isRefreshing) {
                                refreshLayout.isRefreshing = false
                            }
                            // When returnSuccess is false, the spinner is stopped but the counters
                            // and charts keep their previous values.
                            if (response.body().returnSuccess) {
                                var mList = response.body().data
                                if (mList != null && mList.size > 0) {
                                    var enterNum = 0
                                    var passNum = 0
                                    // Totals are summed across every returned item, while the
                                    // charts below use only the first item's flows.
                                    for (i in 0 until mList.size) {
                                        enterNum += mList.get(i).enterNum
                                        passNum += mList.get(i).passNum
                                    }
                                    tv_nenhao1.text = "$enterNum"
                                    // Each counter view gets its text and a duration of 2000
                                    // before dance() is called.
                                    tv_nenhao1.duration = 2000
                                    tv_nenhao1.dance()
                                    tv_nenhao11.text = "$passNum"
                                    tv_nenhao11.duration = 2000
                                    tv_nenhao11.dance()
                                    // While the summed entries are zero, the rate shows a plain
                                    // "0" and dance() is not called on it.
                                    if (enterNum == 0 || enterNum == 0) {
                                        tv_nenhao111.text = "0"
                                    } else {
                                        // Entry rate = entries / (entries + passes), rounded
                                        // half-up to two decimals and then scaled to a whole
                                        // percentage. Example: 1 entry and 3 passes give 0.25,
                                        // which becomes 0.25 and then 25.
                                        var percent: Double = 1.00 * enterNum / (enterNum + passNum)
                                        var bd = BigDecimal(percent).setScale(2, BigDecimal.ROUND_HALF_UP)
                                        tv_nenhao111.text = "" + (bd.toFloat() * 100).toInt()
                                        tv_nenhao111.duration = 2000
                                        tv_nenhao111.dance()
                                    }
                                    var entries1 = ArrayList<Entry>()
                                    var entries2 = ArrayList<Entry>()

                                    var key = ArrayList<Float>()
                                    var value1 = ArrayList<Float>()
                                    var value2 = ArrayList<Float>()
                                    var color = ArrayList<Float>()
                                    // Turns each flow slot of the first item into chart points
                                    // with the slot index as x. The line values are enterNum and
                                    // enterNumHb, and the bar values are passNum. The bar keys
                                    // start at 1 while the line x values start at 0.
                                    for (i in 0..mList.get(0).flows.size - 1) {
                                        var ent1 = Entry()
                                        ent1.y = mList.get(0).flows.get(i).enterNum.toFloat()
                                        ent1.x = i.toFloat()
                                        entries1.add(ent1)

                                        var ent2 = Entry()
                                        ent2.y = mList.get(0).flows.get(i).enterNumHb.toFloat()
                                        ent2.x = i.toFloat()
                                        entries2.add(ent2)

                                        value1.add(mList.get(0).flows.get(i).passNum.toFloat())
                                        value2.add(mList.get(0).flows.get(i).passNumHb.toFloat())

                                        color.add(i.toFloat())
                                        key.add((i + 1).toFloat())
                                    }
                                    // Line chart: first series is the entering counts, second
                                    // series is the enterNumHb values.
                                    initchat1(entries1, entries2)
                                    var charbar2 = BarChartManager(chart2)
                                    // The bar chart plots passNum per slot against the 1-based
                                    // keys in the chart31 color.
                                    charbar2.showBarChart(key, value1, "", ContextCompat.getColor(requireActivity(), R.color.chart31), requireContext())
                                } else {
                                    // An empty or null list resets all three counters to zero and
                                    // redraws both charts with empty data, so the previous
                                    // window's values are cleared.
                                    tv_nenhao1.text = "0"
                                    tv_nenhao1.duration = 2000
                                    tv_nenhao1.dance()

                                    tv_nenhao11.text = "0"
                                    tv_nenhao11.duration = 2000
                                    tv_nenhao11.dance()

                                    tv_nenhao111.text = "0"


                                    var entries1 = ArrayList<Entry>()
                                    var entries2 = ArrayList<Entry>()

                                    var key = ArrayList<Float>()
                                    var value1 = ArrayList<Float>()
                                    var value2 = ArrayList<Float>()
                                    var color = ArrayList<Float>()

                                    initchat1(entries1, entries2)
                                    var charbar2 = BarChartManager(chart2)
                                    // The empty branch uses the chart1 color, unlike chart31 in
                                    // the filled branch.
                                    charbar2.showBarChart(key, value1, "", ContextCompat.getColor(requireActivity(), R.color.chart1), requireContext())
                                }

                            }

                        }
                    }

                    override fun onError(response: Response<ServerResponse<MutableList<VideoDataAll>>>?) {
                        // On a network or parse failure the spinner stops and the views keep the
                        // previous window's values.
                        if (refreshLayout != null && refreshLayout.isRefreshing) {
                            refreshLayout.isRefreshing = false
                        }
                    }
                })

        } catch (e: Exception) {
            // Catches exceptions thrown while building or sending the request, such as JSON errors
            // or calls made without a view; responses are handled in the callbacks.
            e.printStackTrace()
        }
    }


    /**
     * Rebuilds the line chart's data from scratch on each call. line1 is drawn in the line1 color
     * with highlighting enabled, and line2 in the line2 color with the label "过店人数". Point values
     * are hidden; tapping shows the marker view instead.
     */
    fun initchat1(line1: List<Entry>, line2: List<Entry>) {
        val lineDataSet1 = LineDataSet(line1, "")
        lineDataSet1.color = ContextCompat.getColor(requireActivity(), R.color.line1)
        lineDataSet1.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.line1))
        lineDataSet1.lineWidth = 1f
        lineDataSet1.circleRadius = 3f
        lineDataSet1.enableDashedHighlightLine(0f, 0f, 0f)
        lineDataSet1.highlightLineWidth = 0f
        lineDataSet1.isHighlightEnabled = true
        lineDataSet1.highLightColor = Color.RED
        lineDataSet1.valueTextSize = 9f
        lineDataSet1.setDrawValues(false)

        val rightAxis = chart.axisRight
        // Only the left y axis is drawn; the x axis sits at the bottom, starts at 0 and steps by
        // 1, so labels fall on the integer slot indices.
        rightAxis.isEnabled = false
        val leftAxis = chart.axisLeft
        leftAxis.isEnabled = true

        val xAxis = chart.xAxis
        xAxis.textColor = Color.parseColor("#333333")
        xAxis.textSize = 11f
        xAxis.setAxisMinimum(0f)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f// 设置刻度值之间的间隔

        val lineDataSet2 = LineDataSet(line2, "过店人数")
        lineDataSet2.color = ContextCompat.getColor(requireActivity(), R.color.line2)
        lineDataSet2.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.line2))
        lineDataSet2.lineWidth = 1f
        lineDataSet2.circleRadius = 3f
        lineDataSet2.valueTextSize = 10f
        lineDataSet2.setDrawValues(false)
        val mlegend = chart.legend
        // The legend form is NONE, so no color swatch is drawn next to the legend text.
        mlegend.setForm(Legend.LegendForm.NONE)// 设置图例的形状
        mlegend.textColor = Color.WHITE
        val description = Description()
        description.setEnabled(false)
        chart.setDescription(description)


        // The marker view shown on highlighted points is built with the label "进店客流".
        val markerview = EnterMarkerView(
            requireContext(), R.layout.monitor_markerview,
            "进店客流"
        )
        markerview.setChartView(chart)
        chart.setMarker(markerview)

        val dataSets = ArrayList<ILineDataSet>()
        // The order matters: line1 becomes data set 0 and line2 data set 1 in the LineData.
        dataSets.add(lineDataSet1) // add the data sets
        dataSets.add(lineDataSet2) // add the data sets
        // create a data object with the data sets
        val lineData = LineData(dataSets)
        // set data
        chart.setData(lineData)

        // Forces a redraw so the replaced data appears without waiting for another layout pass.
        chart.invalidate()
    }


    @SuppressLint("NewApi", "SetTextI18n")
    private fun showDialog() {
        val alertDialog = AlertDialog.Builder(activity).create()
        val v = layoutInflater.inflate(R.layout.select_time, null)
        alertDialog.setView(v, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        // A tablet gets a fixed 900 px dialog width; a phone gets five sixths of the screen width.
        // For example, 1080 px becomes 1080 - 180 = 900.
        val width = requireActivity().windowManager.defaultDisplay.width
        val dialogWindow = alertDialog.window
        val lp = dialogWindow!!.attributes
        if (CommonUtil.isPad(requireContext())) {
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        val window = alertDialog.window
        window!!.attributes = lp
        //获取日历控件对象
        val datePicker1 = v.findViewById<DatePicker>(R.id.picker1) as DatePicker
        val datePicker2 = v.findViewById<DatePicker>(R.id.picker2) as DatePicker
        //设置日历中日期改变时的事件监听


        var startTime: Long = System.currentTimeMillis()
        var endTime: Long = System.currentTimeMillis()

        // Picking a start date sets the end picker's minimum to that date and writes the begin
        // label right away, even if the dialog is then cancelled. The month from DatePicker is
        // zero-based, hence + 1.
        datePicker1!!.setOnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
            startTime =
                DateUtil.convert2long("${year}-${monthOfYear + 1}-${dayOfMonth}", "yyyy-MM-dd")
            datePicker2!!.setMinDate(startTime)//在刚才选择的基础上，设置后面时间必须大于选择的时间
            tv_begin_date.text = "${year}-${monthOfYear + 1}-${dayOfMonth}"
        }
        // Picking an end date caps the start picker's maximum at that date and updates the end
        // label the same way.
        datePicker2!!.setOnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
            endTime =
                DateUtil.convert2long("${year}-${monthOfYear + 1}-${dayOfMonth}", "yyyy-MM-dd")
            datePicker1!!.setMaxDate(endTime)//在刚才选择的基础上，设置前面时间不能晚于选择的时间
            tv_over_date.text = "${year}-${monthOfYear + 1}-${dayOfMonth}"

        }
        // 3.监听两个按钮
        val but1 = v.findViewById(R.id.splash_dialog_left) as TextView
        val but2 = v.findViewById(R.id.splash_dialog_right) as TextView

        but2.setOnClickListener(object : View.OnClickListener {
            @SuppressLint("NewApi")
            override fun onClick(v: View?) {
                // A range longer than 30 days, as counted by DateUtil.daysBetween, shows a toast
                // and returns early, leaving the dialog open.
                if (DateUtil.daysBetween(Date(startTime), Date(endTime)) > 30) {
                    PhoneInfoUtils.showToast("两个时间不能超过30天!", false)
                    return
                }
                // If start is later than end, end is set to start and both labels show that single
                // day.
                if (startTime > endTime) {
                    endTime = startTime
                    tv_over_date.text = DateUtil.convert2String(endTime, "yyyy-MM-dd")
                    tv_begin_date.text = DateUtil.convert2String(endTime, "yyyy-MM-dd")
                }
                // The custom range clears the highlight from all four preset buttons.
                time1.setBackgroundResource(R.drawable.transpant_bg)
                time2.setBackgroundResource(R.drawable.transpant_bg)
                time3.setBackgroundResource(R.drawable.transpant_bg)
                time4.setBackgroundResource(R.drawable.transpant_bg)
                time1.setTextColor(Color.parseColor("#ffaaaaaa"))
                time2.setTextColor(Color.parseColor("#ffaaaaaa"))
                time3.setTextColor(Color.parseColor("#ffaaaaaa"))
                time4.setTextColor(Color.parseColor("#ffaaaaaa"))
                tv_date1.text = "自定义"
                tv_date11.text = "自定义"
                tv_date111.text = "自定义"
                type = 2
                // Both picked instants are snapped to their local midnights with the same
                // raw-offset remainder used by the preset buttons.
                btime =
                    (startTime) - (startTime + (TimeZone.getDefault().getRawOffset())) % (24 * 60 * 60 * 1000)
                etime =
                    (endTime) - (endTime + (TimeZone.getDefault().getRawOffset())) % (24 * 60 * 60 * 1000)
                // When both picked dates fall on the same local day, the window becomes [midnight,
                // next midnight) and is sent as type 1, like the single-day buttons. Otherwise
                // etime moves to the end of the end day, the next midnight, so that day is counted.
                if (btime == etime) {
                    etime -= (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000)
                    btime = etime
                    etime = btime + 24 * 60 * 60 * 1000
                    type = 1
                } else {
                    etime += 24 * 60 * 60 * 1000
                    type = 2
                }
                // The request is sent with the new window before the dialog is closed.
                buildData()
                alertDialog.dismiss()
            }
        })
        but1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Cancel only closes the dialog; btime, etime and type stay as they were, but the
                // labels keep any dates already picked.
                alertDialog.dismiss()
            }
        })
        // A transparent window background lets the select_time layout supply the dialog's visible
        // shape.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads the current window, skipping the reload if the view is gone.
        if (view != null) buildData()
    }

    fun getDate(): String {
        // Formats the current instant as yyyy-MM-dd in the default time zone.
        return SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
    }


}
