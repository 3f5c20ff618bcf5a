/*
 * Displays energy figures for one store over a chosen period: four period buttons and a custom
 * date dialog set the window, buildData posts it to the server, and the reply fills six animated
 * number views, a bar chart and a line chart. The window lives in the shared fields btime, etime
 * and targetType, and every path that changes them ends by calling buildData, which reads them at
 * that moment. On success the series is copied into the shared field values1, then initChart1 and
 * initChart2 run in that order. That order matters because the line chart's fill formatter reads
 * the bar chart's left-axis minimum set by initChart1, and setData colors the line points from
 * values1.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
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

import com.garlario.tools.R
import com.garlario.tools.activity.chart.IndexAxisValueFormatter
import com.garlario.tools.activity.chart.XYMarkerView
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getEnergy
import com.garlario.tools.bean.getOne
import com.garlario.tools.bean.monitorType
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.chart.MyAxisValueFormatter
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlinx.android.synthetic.main.fragment_monitor.*

import org.json.JSONObject

/**
 * @Description: 区域管理
 */
class MonitorFragment : Fragment(),OnChartValueSelectedListener {
    //子项资料
    var dataDialog: MutableList<monitorType> = mutableListOf()
    var datas: MutableList<getOne> = mutableListOf()
    var pid: Long = 0//上层id
    var checkAll: Boolean = false
    var projectId:Long = 0
    /**
     * Sent as targetType in the request body; the shown period handlers set 1 for a single day and
     * 2 for multi-day windows, while buildData also has branches for 0 and 3.
     */
    var targetType:Int = 1
    /**
     * Handed to IndexAxisValueFormatter for the x axes of both charts; the shown code keeps it at
     * 1.
     */
    var targetTypeChart:Int = 1
    /**
     * Start and end of the query window in epoch milliseconds, normally aligned to local midnight;
     * sent only when targetType is not 0.
     */
    var btime :Long = 0
    var etime :Long = 0
    var name = ""
    companion object {
        @JvmStatic
        fun newInstance(): MonitorFragment {
            // Creates the fragment with an empty arguments Bundle.
            val args = Bundle()
            val fragment = MonitorFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * A repeat of the current projectId returns early, so only a change of project triggers a
     * reload; the request body built by buildData identifies the store by departmentId.
     */
    fun setdata(projectId1:Long,name1:String){
        if(projectId == projectId1 )
            return
        projectId = projectId1
        name=name1
        buildData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_monitor, container, false)
        //当前的Activity加入Manager进行管理
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both custom-range labels start at today's date; buildData's targetType 0 branch later
        // parses these texts back into times.
        tv_begin_date11.text = getDate()
        tv_over_date11.text = getDate()
        // Five period labels are appended each time the view is created.
        dataDialog.add(monitorType("今日", false))
        dataDialog.add(monitorType("本周", false))
        dataDialog.add(monitorType("本月", false))
        dataDialog.add(monitorType("本年", false))
        dataDialog.add(monitorType("自定义", false))
        // The initial state highlights time2, the yesterday button, to match the window computed
        // just below.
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
        val zone = TimeZone.getDefault() // 系统当前时区
        // Floors the current instant to local midnight: with a UTC+8 zone rawOffset is 28,800,000,
        // and if (etime + rawOffset) % 86,400,000 is 37,800,000, local time is 10:30 and
        // subtracting that remainder lands on today's local midnight.
        etime = etime - (etime + zone.rawOffset) % (1000 * 3600 * 24)
        // btime is one day earlier, so the default window runs from yesterday's midnight to
        // today's midnight.
        btime = etime - (1000 * 3600 * 24)
        targetType=1
        tv_date1.text = "昨日"
        tv_date2.text = "昨日"
        tv_date3.text = "昨日"
        tv_date4.text = "昨日"
        tv_date5.text = "昨日"
        tv_date6.text = "昨日"
        // Each period button follows the same pattern: reset all four to the unselected background
        // and grey text, highlight itself, recompute btime and etime from local midnight, set
        // targetType, relabel the six period captions and reload.
        time1.setOnClickListener {
            time1.setBackgroundResource(R.drawable.bg_stoke_blue1)
            time2.setBackgroundResource(R.drawable.transpant_bg)
            time3.setBackgroundResource(R.drawable.transpant_bg)
            time4.setBackgroundResource(R.drawable.transpant_bg)
            time1.setTextColor(Color.parseColor("#ffaaaaaa"))
            time2.setTextColor(Color.parseColor("#ffaaaaaa"))
            time3.setTextColor(Color.parseColor("#ffaaaaaa"))
            time4.setTextColor(Color.parseColor("#ffaaaaaa"))
            time1.setTextColor(Color.parseColor("#FFFFFFFF"))
            etime = System.currentTimeMillis()
            btime = etime - (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)
            // Today runs from local midnight to the next midnight, so the end lies in the future.
            etime  = btime +(1000 * 3600 * 24)
            targetType=1
            tv_date1.text = "今日"
            tv_date2.text = "今日"
            tv_date3.text = "今日"
            tv_date4.text = "今日"
            tv_date5.text = "今日"
            tv_date6.text = "今日"
            buildData()
        }

        time2.setOnClickListener {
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
            btime = etime - (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)
            // Yesterday ends at today's midnight and starts one day earlier.
            etime  = btime
            btime  -=  (1000 * 3600 * 24)
            targetType=1
            tv_date1.text = "昨日"
            tv_date2.text = "昨日"
            tv_date3.text = "昨日"
            tv_date4.text = "昨日"
            tv_date5.text = "昨日"
            tv_date6.text = "昨日"
            buildData()
        }

        time3.setOnClickListener {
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
            btime = etime - (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)
            etime  = btime
            // Seven days ending at today's midnight; 86,400,000 × 7 = 604,800,000 still fits in
            // Int, so this product is computed as Int before being subtracted from the Long.
            btime  -=  (1000 * 3600 * 24)*7
            targetType=2
            tv_date1.text = "近七天"
            tv_date2.text = "近七天"
            tv_date3.text = "近七天"
            tv_date4.text = "近七天"
            tv_date5.text = "近七天"
            tv_date6.text = "近七天"
            buildData()
        }

        time4.setOnClickListener {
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
            btime = etime - (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)
            etime  = btime
            // The 1000L literal makes the product Long: 86,400,000 × 30 = 2,592,000,000 is above
            // Int.MAX_VALUE (2,147,483,647) and would wrap if computed as Int.
            btime  -=  (1000L * 3600 * 24)*30
            targetType=2
            tv_date1.text = "30天"
            tv_date2.text = "30天"
            tv_date3.text = "30天"
            tv_date4.text = "30天"
            tv_date5.text = "30天"
            tv_date6.text = "30天"
            buildData()
        }
        // Tapping the custom-range area opens the date dialog.
        cl_view11.setOnClickListener {
            showDialog()
        }
        // Initial load for the default yesterday window.
        buildData()
    }

    fun getDate() :String{
        // Formats the current time as yyyy-MM-dd with the default time zone and locale; its result
        // seeds the two custom-range labels.
        val sdf =  SimpleDateFormat("yyyy-MM-dd")  //创建字符串日期类
        val dat =  Date( System.currentTimeMillis())  //获取当前日期对象
        return sdf.format(dat)
    }
    /**
     * 自定义时间
     */
    private fun showDialog() {
        // Builds a dialog with a start and an end date picker whose confirm button sets a custom
        // window and reloads.
        val alertDialog = AlertDialog.Builder(activity).create()
        val view = layoutInflater.inflate(R.layout.select_time, null)
        alertDialog.setView(view, 0, 0, 0, 0)
        alertDialog.setCancelable(true)

        //设置属性
        val widthPixels = requireActivity().windowManager.defaultDisplay.width
        val params = alertDialog.window!!.attributes
        // Dialog width is five sixths of the screen width, e.g. 1080 px gives 1080 − 180 = 900 px.
        params.width = widthPixels - widthPixels / 6
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        alertDialog.window!!.attributes = params
        val picker1   = view.findViewById<DatePicker>(R.id.picker1) as DatePicker
        val picker2   = view.findViewById<DatePicker>(R.id.picker2) as DatePicker
        // Both ends default to now; confirming without touching a picker floors both to the same
        // midnight and yields a single-day window for today.
        var btime1 : Long = System.currentTimeMillis()
        var etime1 : Long = System.currentTimeMillis()
        // DatePicker months are zero-based, hence monthOfYear + 1; the chosen start becomes
        // picker2's minDate so the end cannot be picked earlier, and the label shows the date
        // without zero padding.
        picker1.setOnDateChangedListener(DatePicker.OnDateChangedListener{ view, year, monthOfYear, dayOfMonth ->
            btime1 = DateUtil.convert2long(year.toString()+"-"+(monthOfYear+1).toString()+"-"+dayOfMonth.toString(), "yyyy-MM-dd")
            picker2.minDate = btime1
            tv_begin_date11.text = year.toString()+"-"+(monthOfYear+1).toString()+"-"+dayOfMonth.toString()
        })
        // Mirror of the start picker: the chosen end becomes picker1's maxDate.
        picker2.setOnDateChangedListener(DatePicker.OnDateChangedListener{ view, year, monthOfYear, dayOfMonth ->
            etime1 = DateUtil.convert2long(year.toString()+"-"+(monthOfYear+1).toString()+"-"+dayOfMonth.toString(), "yyyy-MM-dd")
            picker1.maxDate = etime1
            tv_over_date11.text = year.toString()+"-"+(monthOfYear+1).toString()+"-"+dayOfMonth.toString()
        })

        val text_cancel = view.findViewById<TextView>(R.id.splash_dialog_left)
        val text_confirm = view.findViewById<TextView>(R.id.splash_dialog_right)
        // Ranges longer than 30 days are refused with a toast and the dialog stays open.
        text_confirm.setOnClickListener { //判断结束时间是否大于开始时间
            val day = DateUtil.daysBetween(java.util.Date(btime1), java.util.Date(etime1)).toInt()
            if (day > 30) {
                PhoneInfoUtils.showToast("两个时间不能超过30天!",false)
                return@setOnClickListener
            }

            // A start after the end collapses the range to the start date, and both labels show
            // it.
            if (btime1 > etime1){
                etime1 = btime1
                tv_over_date11.text = DateUtil.convert2String(etime1,"yyyy-MM-dd")
                tv_begin_date11.text = DateUtil.convert2String(etime1,"yyyy-MM-dd")
            }
            // A custom window leaves none of the four period buttons highlighted.
            time1.setBackgroundResource(R.drawable.transpant_bg)
            time2.setBackgroundResource(R.drawable.transpant_bg)
            time3.setBackgroundResource(R.drawable.transpant_bg)
            time4.setBackgroundResource(R.drawable.transpant_bg)
            time1.setTextColor(Color.parseColor("#ffaaaaaa"))
            time2.setTextColor(Color.parseColor("#ffaaaaaa"))
            time3.setTextColor(Color.parseColor("#ffaaaaaa"))
            time4.setTextColor(Color.parseColor("#ffaaaaaa"))
            tv_date1.text = "自定义"
            tv_date2.text = "自定义"
            tv_date3.text = "自定义"
            tv_date4.text = "自定义"
            tv_date5.text = "自定义"
            tv_date6.text = "自定义"
            // Both picked instants are floored to local midnight with the same remainder rule as
            // the period buttons.
            btime=  btime1 - (btime1 + TimeZone.getDefault().rawOffset)% (1000 * 3600 * 24)
            etime =  etime1 - (etime1 + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)
            // Equal start and end days mean a single-day query: the end moves to the following
            // midnight and targetType becomes 1; otherwise targetType is 2 and etime stays at the
            // start of the end date.
            if (btime == etime) {
                btime=  etime - (etime + TimeZone.getDefault().rawOffset) % (1000 * 3600 * 24)
                etime  = btime +(1000 * 3600 * 24)
                targetType = 1
            } else {
                targetType = 2
            }
            buildData()
            alertDialog.dismiss()
        }
        text_cancel.setOnClickListener { alertDialog.dismiss() }


        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        alertDialog.show()
    }
    //region请求数据
    private fun buildData() {
        // Any exception while building the body or issuing the request is printed and the reload
        // is abandoned.
        try {
            val postBody = JSONObject()
            // With targetType 0 the window comes from the two custom-range labels instead of btime
            // and etime: equal labels mean a one-day query, and dots are turned into dashes before
            // parsing.
            if (targetType == 0) {
                if (tv_begin_date11.text.toString() == tv_over_date11.text.toString()) {
                    postBody.put("targetType", 1)
                } else {
                    postBody.put("targetType", 2)
                }
                postBody.put(
                    "startTime",
                    DateUtil.convert2long(
                        tv_begin_date11.text.toString().replace(".", "-") + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
                // The end is the midnight after the end label's date, so the end day is covered in
                // full.
                val date: Date = DateUtil.StrToDate(tv_over_date11.text.toString().replace(".", "-") + " 00:00:00")
                val calender = Calendar.getInstance()
                calender.time = date
                calender.add(Calendar.DATE, +1)
                val date2: Date = calender.getTime()
                postBody.put("endTime", date2.getTime())

            } else {
                // Otherwise the window fields are sent as they are.
                postBody.put("targetType", targetType)
                postBody.put("startTime", btime)
                postBody.put("endTime", etime)
            }
            // The store id is the stored departmentId parameter converted with toLong.
            val departmentId = Common.getParam(requireContext(),"departmentId")
            postBody.put("storeId", departmentId.toLong())

            // The request is tagged with this fragment so OkGo can cancel it by that tag; onError
            // is empty, so a failed request leaves the current figures and charts as they were.
            OkGo.post<ServerResponse<getEnergy>>("https://www.company.example/api/lighting/project/getEnergy").tag(this).upJson(postBody).execute(object : JsonCallback<ServerResponse<getEnergy>>() {
                override fun onSuccess(response: Response<ServerResponse<getEnergy>>?) {
                   // Nothing is updated unless the body reports success.
                   if(response != null && response!!.body().returnSuccess){
                       val bean = response.body().data
                       // The reply can arrive after the fragment is detached, so this check runs
                       // before any view is touched.
                       if(!this@MonitorFragment.isAdded)
                            return
                       if(bean != null){
                           // Each figure view gets its value as text, a 2000 ms duration and a
                           // two-decimal format before dance() is called.
                           tv_nenhao1.setText(""+bean.totalEnergy)
                           tv_nenhao1.setDuration(2000);
                           //设置数字的格式
                           tv_nenhao1.setFormat("%.2f")
                           tv_nenhao1.dance()
                           tv_nenhao2.setText(""+bean.averageEnergy)
                           tv_nenhao2.setDuration(2000);
                           //设置数字的格式
                           tv_nenhao2.setFormat("%.2f")
                           tv_nenhao2.dance()
                           // tb and hb are skipped when null, so those two views keep whatever
                           // they showed before.
                           if(bean.tb != null){
                               tv_nenhao3.setText(""+bean.tb)
                               tv_nenhao3.setDuration(2000);
                               //设置数字的格式
                               tv_nenhao3.setFormat("%.2f")
                               tv_nenhao3.dance()
                           }
                           if(bean.hb != null){
                               tv_nenhao4.setText(""+bean.hb)
                               tv_nenhao4.setDuration(2000);
                               //设置数字的格式
                               tv_nenhao4.setFormat("%.2f")
                               tv_nenhao4.dance()
                           }
                           // A missing max or min entry shows the placeholder --kwh instead of a
                           // number.
                           if(bean.maxEnergy != null){
                               tv_nenhao5.setText(""+bean.maxEnergy!!.energy)
                               tv_nenhao5.setDuration(2000);
                               //设置数字的格式
                               tv_nenhao5.setFormat("%.2f")
                               tv_nenhao5.dance()
                           }else{
                               tv_nenhao5.setText("--kwh")
                           }
                           if(bean.minEnergy != null){
                               tv_nenhao6.setText(""+bean.minEnergy!!.energy)
                               tv_nenhao6.setDuration(2000);
                               //设置数字的格式
                               tv_nenhao6.setFormat("%.2f")
                               tv_nenhao6.dance()
                           }else{
                               tv_nenhao6.setText("--kwh")
                           }
                           // An empty or null series clears the charts.
                           if(bean.data != null && bean.data.size > 0) {
                               // values1 is the shared field, cleared and refilled here, while
                               // values2 is local and passed to initChart2; both hold the same y
                               // values in the same order.
                               val values2 = ArrayList<Entry>()
                               values1.clear()
                               for (index in bean.data.indices) {
                                   // With targetType 0 the x positions start at 0, otherwise at 1,
                                   // e.g. three points give x = 1, 2, 3.
                                   if(targetType == 0){
                                       values1.add(BarEntry(index.toFloat(),bean.data.get(index).energy))
                                       values2.add(Entry(index.toFloat(),bean.data.get(index).energy))
                                   }else{
                                       values1.add(BarEntry((index + 1).toFloat(),bean.data.get(index).energy))
                                       values2.add(Entry((index + 1).toFloat(),bean.data.get(index).energy))
                                   }
                               }
                               // For targetType 3 a zero point at x = 12 is appended to both
                               // series.
                               if(targetType == 3){
                                   values1.add(BarEntry(12f,0f))
                                   values2.add(Entry(12f,0f))
                               }
                               // initChart1 must run first: it sets the bar chart's left-axis
                               // minimum that the line chart's fill formatter returns.
                               initChart1()
                               initChart2(values2)

                           } else {
                               values1.clear()
                               chart.clear()
                               chart2.clear()
                           }
                       }
                   }

                }

                override fun onError(response: Response<ServerResponse<getEnergy>>?) {

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion
    private fun initChart1() {
        // Both charts report selections to this fragment, whose listener methods do nothing.
        chart.setOnChartValueSelectedListener(this)

        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        // if more than 100 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(100)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        // Rendering switches to a software layer for this chart view.
        chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // X-axis labels come from IndexAxisValueFormatter built with targetTypeChart; granularity
        // 1 and a label count of 31 allow one label per point for up to a month of days.
        var xAxisFormatter: IndexAxisValueFormatter = IndexAxisValueFormatter(chart,targetTypeChart)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.labelCount = 31
        xAxis.valueFormatter = xAxisFormatter

        val custom = MyAxisValueFormatter(chart)

        val leftAxis = chart.axisLeft
        leftAxis.setLabelCount(8, false)
        leftAxis.valueFormatter = custom
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // max and min are taken over strictly positive bar values only; zero or negative bars are
        // ignored, and with no positive bar both stay 0.
        var max:Float =0f
        var min:Float =0f
        var list : MutableList<Float> = ArrayList()
        for (index in 0 until values1.size){
            if(values1.get(index).y >0){
                list.add(values1.get(index).y)
            }
        }
        if (list.size > 0) {
            max = list.reduce { acc, fl  -> Math.max(acc, fl) }
            min = list.reduce { acc, fl  -> Math.min(acc, fl) }
        }
        // The axis top is 0.05 above the largest bar, e.g. max 5 gives 5.05, and the bottom is
        // pinned at 0.
        val mm  = 0.05f + max
        leftAxis.axisMaximum = mm
        leftAxis.axisMinimum = 0f
        leftAxis.enableGridDashedLine(10f, 15f, 0f)

        val rightAxis = chart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(8, false)
        rightAxis.valueFormatter = custom
        rightAxis.spaceTop = 15f
        rightAxis.axisMinimum = 0f
        rightAxis.isEnabled = false

        // The marker view receives the same max and min.
        val mv = XYMarkerView(requireContext(), R.layout.monitor_markerview,max,min)
        mv.setChartView(chart)
        chart.setMarker(mv)

        val set1: BarDataSet

        set1 = BarDataSet(values1, "The year")

        set1.setDrawIcons(false)

        // Bars equal to max get chart2, bars equal to min get chart3 and the rest chart1, and a
        // bar equal to both takes the max color because that test comes first. For example, [3, 0,
        // 5] gives min 3 and max 5, so 3 is chart3, 0 is chart1 and 5 is chart2; if all bars are
        // 0, max is 0 and every bar gets chart2.
        var colors:MutableList<Int> = mutableListOf()
        for (index in 0 until values1.size){
            val value = values1[index].y
            if(value == max){
                colors.add(requireContext().getColor(R.color.chart2))
            }else if(value == min){
                colors.add(requireContext().getColor(R.color.chart3))
            }else{
                colors.add(requireContext().getColor(R.color.chart1))
            }
        }

        set1.colors = colors
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.setBarWidth(0.2f)
        data.setValueTextSize(10f)
        // The value formatter returns an empty string, so no value text is drawn above the bars.
        data.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                BigDecimal(value.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                return ""
            }
        })
        chart.setData(data)

        chart.invalidate()
    }
    /**
     * Builds the line chart from the same series, mirroring initChart1's axis setup but with
     * touch, drag, scaling and pinch zoom enabled.
     */
    private fun initChart2(values:ArrayList<Entry>) {
        chart2.setBackgroundColor(Color.WHITE)

        chart2.description.isEnabled = false

        // enable touch gestures
        chart2.setTouchEnabled(true)

        chart2.setOnChartValueSelectedListener(this)
        chart2.setDrawGridBackground(false)

        // enable scaling and dragging
        chart2.setDragEnabled(true)
        chart2.setScaleEnabled(true)

        // force pinch zoom along both axis
        chart2.setPinchZoom(true)
        chart2.setDrawGridBackground(false)
        // As in initChart1, the x and y formatters here are constructed with the bar chart chart,
        // not chart2.
        var xAxisFormatter: IndexAxisValueFormatter = IndexAxisValueFormatter(chart,targetTypeChart)

        val x: XAxis = chart2.xAxis
        x.position = XAxis.XAxisPosition.BOTTOM
        x.setDrawGridLines(false)
        x.granularity = 1f
        x.labelCount = 31
        x.valueFormatter = xAxisFormatter

        val custom = MyAxisValueFormatter(chart)
        var max:Float =0f
        var min:Float =0f
        val leftAxis: YAxis = chart2.axisLeft
        leftAxis.setLabelCount(8, false)
        leftAxis.valueFormatter = custom
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

        // Same positive-only max and min scan as initChart1, here over the line entries, with the
        // axis top set 0.08 above max.
        var list : MutableList<Float> = ArrayList()
        for (index in 0 until values.size){
            if(values.get(index).y >0){
                list.add(values.get(index).y)
            }
        }
        if (list.size > 0) {
            max = list.reduce { acc, fl  -> Math.max(acc, fl) }
            min = list.reduce { acc, fl  -> Math.min(acc, fl) }
        }

        val mm  = 0.08f + max
        leftAxis.axisMaximum = mm
        leftAxis.axisMinimum = 0f
        leftAxis.enableGridDashedLine(10f, 15f, 0f)

        val rightAxis: YAxis = chart2.axisRight
        rightAxis.isEnabled = false

        val mv = XYMarkerView(requireContext(), R.layout.monitor_markerview,max,min)
        mv.setChartView(chart2)
        chart2.setMarker(mv)

        // add data
        setData(values,max,min)

        // The x animation runs over 1000 ms once the data is in place.
        chart2.animateX(1000)

        val l: Legend = chart2.legend

        // modify the legend ...
        l.isEnabled = false
    }

    /**
     * Builds a single dashed, filled line data set from the entries and installs it on chart2.
     */
    private fun setData(values:ArrayList<Entry>,max:Float,min:Float) {
        val set1: LineDataSet

            set1 = LineDataSet(values, "")

            set1.setDrawIcons(false)

            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f)

            set1.color = Color.parseColor("#369AFE")
            // Point colors are taken from values1, the bar series, and follow the same max/min
            // rule as the bars; this depends on values1 and the line values having equal length
            // and y values, as buildData fills them together.
            var colors:MutableList<Int> = mutableListOf()
            for (index in 0 until values1.size){
                val value = values1[index].y
                if(value == max){
                    colors.add(requireActivity().getColor(R.color.chart2))
                }else if(value == min){
                    colors.add(requireActivity().getColor(R.color.chart3))
                }else{
                    colors.add(requireActivity().getColor(R.color.chart1))
                }
            }
            set1.circleColors = colors
            // line thickness and point size
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            // draw points as solid circles
            set1.setDrawCircleHole(false)

            // customize legend entry
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            // text size of values
            set1.valueTextSize = 9f
            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            // set the filled area
            set1.setDrawFilled(true)
            // The fill reaches down to the bar chart's left-axis minimum, which is 0 once
            // initChart1 has run.
            set1.fillFormatter =
                IFillFormatter { _, _ ->
                    chart.axisLeft.axisMinimum
                }

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.fade_blue)
                // On SDK 18 and above the fade_blue drawable fills under the line; older versions
                // fill with black.
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLACK
            }

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

        // As with the bars, the empty formatted string suppresses value text on the line points.
        data.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                BigDecimal(value.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                return ""
            }
        })
            // set data
            chart2.data = data

        //刷新
        chart2!!.invalidate()
    }

    /**
     * Bar entries of the last successful reply, shared by buildData, initChart1 and setData.
     */
    val values1 : ArrayList<BarEntry> = ArrayList()

    /**
     * Required by OnChartValueSelectedListener; selecting a point on either chart has no effect
     * here.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }
}
