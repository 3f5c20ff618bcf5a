/*
 * Shows energy figures for a chosen time window and draws them as a bar chart. The four radio
 * buttons and the custom date dialog each set the shared fields btime, etime and targetType,
 * restyle the buttons and date labels, and then call buildData. buildData posts those fields as
 * JSON; on reply it fills six animated number views and refills values1. initChart1 then
 * configures the BarChart from values1 and gives it new data. The first load and pull-to-refresh
 * run only when StringUtils.ishaspresicess returns true for "5", and the network callbacks touch
 * views only while the fragment still has its view.
 */
package com.garlario.tools.fragment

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
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.activity.chart.IndexAxisValueFormatter
import com.garlario.tools.activity.chart.XYMarkerView
import com.garlario.tools.base.AppA
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getEnergy
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.chart.MyAxisValueFormatter
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StringUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import me.trojx.dancingnumber.DancingNumberView

import org.json.JSONObject

/**
 * The fragment is its own chart-selection listener and its own pull-to-refresh listener, so both
 * events come back to methods of this class.
 */
class DataFragment1 : Fragment(), OnChartValueSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * btime is the start of the requested window in epoch milliseconds. Every path that sets it
     * floors it to a local midnight before buildData sends it.
     */
    var btime = 0L
    /**
     * etime is the end of the window in epoch milliseconds, always a local midnight. For single
     * days it is exactly one day after btime.
     */
    var etime = 0L
    /**
     * targetType is sent to the server unchanged. The code sets it to 1 for single-day windows and
     * to 2 for multi-day windows. buildData also reads it to choose where bars start on the x
     * axis.
     */
    var targetType = 1
    /**
     * values1 holds the bar entries shared by the two methods. buildData clears and refills it
     * from each successful reply, and initChart1 reads it to build the chart data, the axis range
     * and the colors.
     */
    val values1 = ArrayList<BarEntry>()

    companion object {
        // Creates the fragment with an empty argument bundle. No arguments are read anywhere in
        // this class.
        @JvmStatic
        fun newInstance(): DataFragment1 {
            val args = Bundle()
            val fragment = DataFragment1()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Clearing a chart selection causes no action here.
     */
    override fun onNothingSelected() {

    }

    /**
     * Tapping a bar causes no action here. The chart registers this listener in initChart1, and
     * the marker set there is what displays values.
     */
    override fun onValueSelected(e: Entry, h: Highlight) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without being attached; the fragment manager attaches it.
        val contentView = inflater.inflate(R.layout.fragment_data1, container, false)
        // Registers the host activity with ManagerActivity each time the view is created.
        ManagerActivity.instance.addActivity(activity)
        return contentView
    }

    /**
     * Showing or hiding the fragment does not reload data; only the buttons, the dialog and
     * pull-to-refresh do.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Sets the default state to yesterday: the second button is highlighted, the window runs from
     * yesterday's midnight to today's, and data loads if the permission check passes. It then
     * wires the four range buttons and the custom-date row.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button and the dialog confirm first reset all four buttons to a transparent
        // background and grey text, then restyle only the selected one. This keeps exactly one
        // button highlighted. The custom range leaves none highlighted.
        view.findViewById<RadioButton>(R.id.time1).setBackgroundResource(R.drawable.transpant_bg)
        view.findViewById<RadioButton>(R.id.time2).setBackgroundResource(R.drawable.bg_stoke_blue1)
        view.findViewById<RadioButton>(R.id.time3).setBackgroundResource(R.drawable.transpant_bg)
        view.findViewById<RadioButton>(R.id.time4).setBackgroundResource(R.drawable.transpant_bg)
        view.findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
        view.findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
        view.findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
        view.findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
        // This overrides the grey set on the line above, so time2 shows white text.
        view.findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#FFFFFFFF"))
        // start of the current local day
        etime = System.currentTimeMillis()
        // Subtracting the time of day gives local midnight. With an offset of 8 h (28800000 ms)
        // at 10:00 local time, (now + offset) % 86400000 is 36000000, so 10 hours come off.
        // The offset at this instant includes any daylight-saving shift.
        etime -= ((etime + TimeZone.getDefault().getOffset(etime)) % 86400000)
        // The window covers yesterday. With etime at today's midnight, btime is exactly 86400000
        // ms earlier, and the server receives the range from yesterday's midnight up to today's
        // midnight.
        btime = etime - 86400000
        targetType = 1
        // The six date captions show the yesterday label. Every range change rewrites all six so
        // the captions match the current window.
        view.findViewById<TextView>(R.id.tv_date1).setText("昨日")
        view.findViewById<TextView>(R.id.tv_date2).setText("昨日")
        view.findViewById<TextView>(R.id.tv_date3).setText("昨日")
        view.findViewById<TextView>(R.id.tv_date4).setText("昨日")
        view.findViewById<TextView>(R.id.tv_date5).setText("昨日")
        view.findViewById<TextView>(R.id.tv_date6).setText("昨日")
        // Both date labels show today's date from getDate, not the window bounds. The dialog's
        // pickers later overwrite them.
        view.findViewById<TextView>(R.id.tv_begin_date)
            .setText(getDate())
        view.findViewById<TextView>(R.id.tv_over_date)
            .setText(getDate())

        // A pull gesture calls onRefresh, which reloads the same window without changing btime or
        // etime.
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(this)
        // The first load only happens when StringUtils.ishaspresicess returns true for "5".
        // Otherwise the numbers and chart stay as the layout defines them until the user picks a
        // range.
        if(StringUtils.ishaspresicess(AppA.instances,"5")) {
            buildData()
        }
        // The first button selects today: btime is today's local midnight and etime is the next
        // midnight.
        view.findViewById<RadioButton>(R.id.time1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                view.findViewById<RadioButton>(R.id.time1)
                    .setBackgroundResource(R.drawable.bg_stoke_blue1)
                view.findViewById<RadioButton>(R.id.time2)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time3)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time4)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#FFFFFFFF"))
                etime = System.currentTimeMillis()
                // The local time of day is subtracted from the current time. For example, at 15:30
                // local time the remainder is 55800000 ms, so btime lands on today's midnight.
                btime = etime - ((etime + TimeZone.getDefault().getOffset(etime)) % 86400000)
                // One full day after btime, so the window is today from midnight to midnight even
                // though part of it is still in the future.
                etime = btime + 86400000
                targetType = 1
                view.findViewById<TextView>(R.id.tv_date1).setText("今日")
                view.findViewById<TextView>(R.id.tv_date2).setText("今日")
                view.findViewById<TextView>(R.id.tv_date3).setText("今日")
                view.findViewById<TextView>(R.id.tv_date4).setText("今日")
                view.findViewById<TextView>(R.id.tv_date5).setText("今日")
                view.findViewById<TextView>(R.id.tv_date6).setText("今日")
                // Button handlers call buildData directly, without the permission check used for
                // the first load and refresh.
                buildData()
            }
        })

        // The second button restores the default yesterday window, with the same arithmetic as
        // onViewCreated.
        view.findViewById<RadioButton>(R.id.time2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                view.findViewById<RadioButton>(R.id.time1)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time2)
                    .setBackgroundResource(R.drawable.bg_stoke_blue1)
                view.findViewById<RadioButton>(R.id.time3)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time4)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#FFFFFFFF"))
                etime = System.currentTimeMillis()
                etime -= ((etime + TimeZone.getDefault().getOffset(etime)) % 86400000)
                btime = etime - 86400000
                targetType = 1
                view.findViewById<TextView>(R.id.tv_date1).setText("昨日")
                view.findViewById<TextView>(R.id.tv_date2).setText("昨日")
                view.findViewById<TextView>(R.id.tv_date3).setText("昨日")
                view.findViewById<TextView>(R.id.tv_date4).setText("昨日")
                view.findViewById<TextView>(R.id.tv_date5).setText("昨日")
                view.findViewById<TextView>(R.id.tv_date6).setText("昨日")
                buildData()
            }
        })

        // The third button selects the seven whole days before today. Today is excluded because
        // etime is today's midnight.
        view.findViewById<RadioButton>(R.id.time3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                view.findViewById<RadioButton>(R.id.time1)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time2)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time3)
                    .setBackgroundResource(R.drawable.bg_stoke_blue1)
                view.findViewById<RadioButton>(R.id.time4)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#FFFFFFFF"))
                etime = System.currentTimeMillis()
                etime -= ((etime + TimeZone.getDefault().getOffset(etime)) % 86400000)
                // btime is seven days before today's midnight: etime minus 604800000 ms.
                btime = etime - 7 * 86400000L
                // A multi-day window, so targetType is 2.
                targetType = 2
                view.findViewById<TextView>(R.id.tv_date1).setText("近七天")
                view.findViewById<TextView>(R.id.tv_date2).setText("近七天")
                view.findViewById<TextView>(R.id.tv_date3).setText("近七天")
                view.findViewById<TextView>(R.id.tv_date4).setText("近七天")
                view.findViewById<TextView>(R.id.tv_date5).setText("近七天")
                view.findViewById<TextView>(R.id.tv_date6).setText("近七天")
                buildData()
            }
        })
        // The fourth button selects the thirty whole days before today, ending at today's
        // midnight.
        view.findViewById<RadioButton>(R.id.time4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                view.findViewById<RadioButton>(R.id.time1)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time2)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time3)
                    .setBackgroundResource(R.drawable.transpant_bg)
                view.findViewById<RadioButton>(R.id.time4)
                    .setBackgroundResource(R.drawable.bg_stoke_blue1)
                view.findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
                view.findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#FFFFFFFF"))
                etime = System.currentTimeMillis()
                etime -= ((etime + TimeZone.getDefault().getOffset(etime)) % 86400000)
                // The L suffix makes the product a Long. As an Int, 30 × 86400000 = 2592000000
                // would exceed Int.MAX_VALUE (2147483647) and wrap to a negative number.
                btime = etime - 30 * 86400000L
                targetType = 2
                view.findViewById<TextView>(R.id.tv_date1).setText("30天")
                view.findViewById<TextView>(R.id.tv_date2).setText("30天")
                view.findViewById<TextView>(R.id.tv_date3).setText("30天")
                view.findViewById<TextView>(R.id.tv_date4).setText("30天")
                view.findViewById<TextView>(R.id.tv_date5).setText("30天")
                view.findViewById<TextView>(R.id.tv_date6).setText("30天")
                buildData()
            }
        })

        // Tapping the date row opens the custom range dialog.
        view.findViewById<LinearLayout>(R.id.cl_view)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showDialog()
                }
            })
    }


    /**
     * Builds and shows a dialog with two date pickers. The pickers only update the local btime1
     * and etime1 and the two date labels. The fragment's window changes, and a request is made,
     * only when the confirm button passes its checks.
     */
    private fun showDialog() {
        val alertDialog: AlertDialog =
            AlertDialog.Builder(activity).create()
        val dialogView = layoutInflater.inflate(R.layout.select_time, null)
        // Zero spacing on all sides, so the inflated layout fills the dialog frame.
        alertDialog.setView(dialogView, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        val wm: WindowManager = requireActivity().getWindowManager()
        val width: Int = wm.getDefaultDisplay().getWidth()
        val params: WindowManager.LayoutParams = alertDialog.window!!.attributes
        // On devices that CommonUtil.isPad reports as tablets, the dialog is a fixed 900 px wide.
        // Otherwise it is five sixths of the screen width: a 1080 px screen gives 1080 − 180 = 900
        // px.
        if (CommonUtil.isPad(requireContext())) {
            params.width = 900
        } else {
            params.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        // The layout parameters are written back before show() is called, so the dialog opens at
        // this size and centred.
        alertDialog.window!!.attributes = params

         val picker1: DatePicker = dialogView.findViewById<DatePicker>(R.id.picker1)
         val picker2: DatePicker = dialogView.findViewById<DatePicker>(R.id.picker2)
         // Both bounds start at the current moment, not at midnight. If the user confirms without
         // touching a picker, they are equal and the flooring in the confirm handler turns them
         // into a today window.
         var btime1 = System.currentTimeMillis()
         var etime1 = System.currentTimeMillis()
        picker1.setOnDateChangedListener(object : DatePicker.OnDateChangedListener {
            // DatePicker months are zero-based, hence the +1. DateUtil.convert2long turns the
            // built date string into milliseconds for the range checks.
            override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                btime1 = DateUtil.convert2long(
                    "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth,
                    "yyyy-MM-dd"
                )
                // The end picker cannot go earlier than the chosen start date, which keeps start ≤
                // end on the picker side.
                picker2.setMinDate(btime1)
                // The start label on the fragment updates as soon as the picker moves, before the
                // dialog is confirmed.
                requireView().findViewById<TextView>(R.id.tv_begin_date)
                    .setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth)

            }
        })
        picker2.setOnDateChangedListener(object : DatePicker.OnDateChangedListener {
            override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
               etime1 = DateUtil.convert2long(
                    "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth,
                    "yyyy-MM-dd"
                )
                // This mirrors the start picker: the start picker cannot go past the chosen end
                // date.
                picker1.setMaxDate(etime1)
                requireView().findViewById<TextView>(R.id.tv_over_date)
                    .setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth)
            }
        })
        val splashDialogLeft: TextView = dialogView.findViewById(R.id.splash_dialog_left)
        dialogView.findViewById<TextView>(R.id.splash_dialog_right)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Ranges longer than 30 days are rejected with a toast. The handler returns
                    // before any state changes, and the dialog stays open for another choice.
                    if (DateUtil.daysBetween(Date(btime1),Date(etime1)) > 30) {
                        PhoneInfoUtils.showToast("两个时间不能超过30天!", false)
                        return
                    }
                    // If start is after end, the end is moved to the start. Both labels then show
                    // that same date, and the window becomes a single day.
                    if (btime1 > etime1) {
                        etime1 = btime1
                        requireView().findViewById<TextView>(R.id.tv_over_date)
                            .setText(DateUtil.convert2String(etime1,"yyyy-MM-dd"))
                        requireView().findViewById<TextView>(R.id.tv_begin_date)
                            .setText(DateUtil.convert2String(etime1,"yyyy-MM-dd"))
                    }
                    requireView().findViewById<RadioButton>(R.id.time1)
                        .setBackgroundResource(R.drawable.transpant_bg)
                    requireView().findViewById<RadioButton>(R.id.time2)
                        .setBackgroundResource(R.drawable.transpant_bg)
                    requireView().findViewById<RadioButton>(R.id.time3)
                        .setBackgroundResource(R.drawable.transpant_bg)
                    requireView().findViewById<RadioButton>(R.id.time4)
                        .setBackgroundResource(R.drawable.transpant_bg)
                    requireView().findViewById<RadioButton>(R.id.time1).setTextColor(Color.parseColor("#ffaaaaaa"))

                    requireView().findViewById<RadioButton>(R.id.time2).setTextColor(Color.parseColor("#ffaaaaaa"))
                    requireView().findViewById<RadioButton>(R.id.time3).setTextColor(Color.parseColor("#ffaaaaaa"))
                    requireView().findViewById<RadioButton>(R.id.time4).setTextColor(Color.parseColor("#ffaaaaaa"))
                    requireView().findViewById<TextView>(R.id.tv_date1).setText("自定义")
                    requireView().findViewById<TextView>(R.id.tv_date2).setText("自定义")
                    requireView().findViewById<TextView>(R.id.tv_date3).setText("自定义")
                    requireView().findViewById<TextView>(R.id.tv_date4).setText("自定义")
                    requireView().findViewById<TextView>(R.id.tv_date5).setText("自定义")
                    requireView().findViewById<TextView>(R.id.tv_date6).setText("自定义")
                    // Both chosen instants are floored to their local midnight using the zone
                    // offset at each instant, so a daylight-saving shift between them is handled
                    // per date.
                    btime = btime1 - (btime1 + TimeZone.getDefault().getOffset(btime1)) % 86400000

                    etime = etime1 - (etime1 + TimeZone.getDefault().getOffset(etime1)) % 86400000

                    // Equal midnights mean a single day: etime becomes the following midnight and
                    // targetType is 1.
                    if (btime == etime) {
                        btime = etime - (etime + TimeZone.getDefault().getOffset(etime)) % 86400000
                        etime = btime + 86400000
                        targetType = 1
                    } else {
                        // For a range, etime moves to the midnight after the end date, so the last
                        // chosen day is included. For start day D and end day D+3, the window runs
                        // from D's midnight to D+4's, which is four days, and targetType is 2.
                        etime += 86400000
                        targetType = 2
                    }
                    // The request goes out with the new window before the dialog closes.
                    buildData()
                    alertDialog.dismiss()
                }
            })
        // The left button only closes the dialog. The labels may already show the picked dates,
        // but btime and etime keep their old values.
        splashDialogLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertDialog.dismiss()
            }
        })
        // A transparent window background means only the inflated layout's own drawing shows
        // around the content.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    /**
     * The view check guards against a refresh firing after the view is gone. Without a permission
     * result, the refresh spinner is not cleared here.
     */
    override fun onRefresh() {
        if(view != null && StringUtils.ishaspresicess(AppA.instances,"5")) {
            buildData()
        }
    }

    /**
     * Sends the current btime, etime and targetType to the server. The response callback fills the
     * six number views and values1 and then redraws the chart through initChart1. The try block
     * only covers building and enqueueing the request; the callbacks run later, outside it.
     */
    private fun buildData() {
        try {
            // The spinner is switched on for every request, including button and dialog loads.
            // Each callback switches it off again.
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing=true
            val jsonObject = JSONObject()
            jsonObject.put("startTime", btime)
            jsonObject.put("endTime", etime)
            // storeId is always sent as 1.
            jsonObject.put("storeId", 1)
            jsonObject.put("targetType", targetType)
            // The request is tagged with this fragment, so OkGo can cancel it by that tag. The
            // reply is typed as ServerResponse of getEnergy through JsonCallback.
            OkGo.post<ServerResponse<getEnergy>>(
                "https://www.tools-server.example/api/lighting/project/getBrandEnergy").tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<getEnergy>>() {
                override fun onSuccess(response: Response<ServerResponse<getEnergy>>?) {
                    if (response != null && this@DataFragment1.view != null) {
                        // Both callbacks return when the fragment no longer has its view, as
                        // requireView() would throw IllegalStateException.
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!=null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing) {
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing=false
                            }
                        }

                        // When the server reports failure, only the spinner is reset. The numbers
                        // and the chart keep the previous values.
                        if (response.body().returnSuccess) {
                            val data = response.body().data
                            if(data!=null) {
                                // Each value is passed as text, given a 2000 ms duration and the
                                // "%.2f" format, and then dance() starts the animation.
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao1).text = "" + data.totalEnergy
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao1).duration = 2000
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao1).format = "%.2f"
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao1).dance()
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao2).text = "" + data.averageEnergy
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao2).duration = 2000
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao2).format = "%.2f"
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao2).dance()
                                // tb is multiplied by 100 before display. For example, a tb of
                                // 0.125 becomes 12.5, which the "%.2f" format shows as 12.50.
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao3).text = "" + (data.tb.toString().toFloat()*100).toString()
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao3).duration = 2000
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao3).format = "%.2f"
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao3).dance()
                                // hb is scaled the same way as tb: multiplied by 100.
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao4).text = "" + (data.hb.toString().toFloat()*100).toString()
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao4).duration = 2000
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao4).format = "%.2f"
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao4).dance()
                                // Without a maximum entry, the view shows a static placeholder. No
                                // duration is set and dance() is not called.
                                if (data.maxEnergy != null) {
                                    requireView().findViewById<DancingNumberView>(R.id.tv_nenhao5).text = "" + data.maxEnergy.energy
                                    requireView().findViewById<DancingNumberView>(R.id.tv_nenhao5).duration = 2000
                                    requireView().findViewById<DancingNumberView>(R.id.tv_nenhao5).format = "%.2f"
                                    requireView().findViewById<DancingNumberView>(R.id.tv_nenhao5).dance()
                                } else {
                                    requireView().findViewById<DancingNumberView>(R.id.tv_nenhao5).text = "--kwh"
                                }
                                // The minimum value follows the same rule as the maximum:
                                // placeholder text when there is no entry.
                                if (data.minEnergy != null) {
                                    requireView().findViewById<DancingNumberView>(R.id.tv_nenhao6).text = "" + data.minEnergy.energy
                                    requireView().findViewById<DancingNumberView>(R.id.tv_nenhao6).duration = 2000
                                    requireView().findViewById<DancingNumberView>(R.id.tv_nenhao6).format = "%.2f"
                                    requireView().findViewById<DancingNumberView>(R.id.tv_nenhao6).dance()
                                } else {
                                    requireView().findViewById<DancingNumberView>(R.id.tv_nenhao6).text = "--kwh"
                                }
                                // With a null or empty list, the chart is redrawn empty.
                                if (data.data != null && data.data.size>0) {
                                    val values2 = ArrayList<Entry>()
                                    // Old bars are cleared first so a shorter reply does not leave
                                    // stale entries after the new ones.
                                    values1.clear()
                                    for (i in 0 until data.data.size) {
                                        // targetType is 0 in this branch, where bars start at x =
                                        // 0. With the 1 or 2 set in this class, the else branch
                                        // runs, and seven entries land at x = 1 through 7.
                                        if (targetType == 0) {
                                            values1.add(
                                                BarEntry(
                                                    i.toFloat(),
                                                    data.data.get(i).energy
                                                )
                                            )
                                            values2.add(
                                                Entry(
                                                    i.toFloat(),
                                                    data.data.get(i).energy
                                                )
                                            )
                                        } else {
                                            values1.add(
                                                BarEntry(
                                                    i + 1f,
                                                    data.data.get(i).energy
                                                )
                                            )
                                            values2.add(
                                                Entry(
                                                    i + 1f,
                                                    data.data.get(i).energy
                                                )
                                            )
                                        }

                                    }
                                    // initChart1 is called only after values1 is fully rebuilt,
                                    // because it derives the axis range and colors from that list.
                                    initChart1()
                                } else {
                                    values1.clear()
                                    initChart1()
                                }
                            }else{
                                // With a successful reply but no data object, the first two
                                // figures animate to 0. The others show "--" and the chart is
                                // redrawn with no bars.
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao1).setText("0")
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao1).setDuration(2000)
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao1).format = "%.2f"
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao1).dance()
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao2).setText("0")
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao2).setDuration(2000)
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao2).format = "%.2f"
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao2).dance()
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao3).setText("--")
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao3).setDuration(2000)
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao3).format = "%.2f"
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao3).dance()
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao4).setText("--")
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao4).setDuration(2000)
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao4).format = "%.2f"
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao4).dance()
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao5).setText("--")
                                requireView().findViewById<DancingNumberView>(R.id.tv_nenhao6).setText("--")
                                values1.clear()
                                initChart1()
                            }
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<getEnergy>>?) {
                    // A reply that arrives after the view is destroyed is ignored. Otherwise only
                    // the spinner is reset, and numbers and chart are left as they were.
                    if (this@DataFragment1.view == null) return
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!=null) {
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing=false
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Configures the BarChart from scratch on each call, then builds one data set from values1.
     * This must run after values1 is filled, because the y-axis maximum, the marker's bounds and
     * the color list all come from it.
     */
    private fun initChart1() {
        // Chart selections go to this fragment's empty listener methods.
        requireView().findViewById<BarChart>(R.id.chart).setOnChartValueSelectedListener(this)
        requireView().findViewById<BarChart>(R.id.chart).setDrawBarShadow(false)
        requireView().findViewById<BarChart>(R.id.chart).setDrawValueAboveBar(true)
        requireView().findViewById<BarChart>(R.id.chart).getLegend().isEnabled = false
        requireView().findViewById<BarChart>(R.id.chart).getDescription().isEnabled = false
        // if more than 100 entries are displayed in the chart, no values will be
        // drawn
        requireView().findViewById<BarChart>(R.id.chart).setMaxVisibleValueCount(100)

        // scaling can now only be done on x- and y-axis separately
        requireView().findViewById<BarChart>(R.id.chart).setPinchZoom(false)
        requireView().findViewById<BarChart>(R.id.chart).setDrawGridBackground(false)

        // The chart is drawn on a software layer, not with hardware acceleration.
        requireView().findViewById<BarChart>(R.id.chart)
            .setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The x labels come from IndexAxisValueFormatter, built with the chart and 1.
        val xAxisFormatter: ValueFormatter =
            IndexAxisValueFormatter(
                requireView().findViewById<BarChart>(R.id.chart),
                1
            )
        val xAxis = requireView().findViewById<BarChart>(R.id.chart).xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        // Granularity 1 keeps x labels on whole numbers, matching the whole-number x positions
        // buildData assigns.
        xAxis.granularity = 1f
        xAxis.labelCount = 31
        xAxis.valueFormatter = xAxisFormatter
        val custom: ValueFormatter =
            MyAxisValueFormatter(requireView().findViewById<BarChart>(R.id.chart))
        val leftAxis = requireView().findViewById<BarChart>(R.id.chart).axisLeft
        // The left axis aims for 8 labels without forcing that exact count, so the library may
        // choose nearby round values.
        leftAxis.setLabelCount(8, false)
        leftAxis.valueFormatter = custom
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART


        // Only positive values count toward the max and min. Zero or negative bars do not affect
        // the axis top or the marker bounds.
        val list = ArrayList<Float>()
        // On an empty values1 the range 0..-1 is empty, so the loop never runs.
        for(i in 0..values1.size-1){
            if(values1.get(i).y>0){
                list.add(values1.get(i).y)
            }
        }
        var minvalue=0f
        var maxvalue=0f
        // With no positive values, both bounds stay 0.
        if(list.size>0){
            // The list is non-empty here, so max() and min() return values and the !! cannot fail.
            maxvalue=list.max()!!
            minvalue=list.min()!!
        }
        // The top is 0.05 above the largest value. A maximum of 12.3 gives 12.35, and an empty
        // chart gets 0.05.
        leftAxis.axisMaximum = maxvalue+0.05f
        leftAxis.axisMinimum = 0f
        // Grid lines on the left axis are dashed: 10-unit dashes, 15-unit gaps, phase 0.
        leftAxis.enableGridDashedLine(10f, 15f, 0.toFloat())


        // The right axis is configured with the same formatter as the left but then disabled, so
        // it is not drawn.
        val rightAxis = requireView().findViewById<BarChart>(R.id.chart).axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(8, false)
        rightAxis.valueFormatter = custom
        rightAxis.spaceTop = 15f
        rightAxis.axisMinimum = 0f
        rightAxis.isEnabled = false


        // XYMarkerView receives the computed max and min along with the marker layout, and the
        // chart shows it for highlighted bars.
        val mv = XYMarkerView(
            requireContext(),
            R.layout.monitor_markerview,maxvalue,minvalue
        )
        mv.setChartView(requireView().findViewById<BarChart>(R.id.chart))
        requireView().findViewById<BarChart>(R.id.chart).setMarker(mv) // Set the marker to the chart


        var set1: BarDataSet
        set1 = BarDataSet(values1, "The year")

        set1.setDrawIcons(false)

        val colors: MutableList<Int> = ArrayList()

        // One color is added per bar, so the color list has the same length as values1. Every bar
        // gets R.color.chart31.
        for (i in 0..values1.size-1) {
            val energy = values1.get(i)
            // These float equality checks compare against values taken from the same list, so the
            // bars holding the max and the min match exactly.
            if (energy.y==maxvalue) {
                colors.add(ContextCompat.getColor(requireContext(), R.color.chart31))
            }else if (energy.y==minvalue){
                colors.add(ContextCompat.getColor(requireContext(), R.color.chart31))
            }else{
                colors.add(ContextCompat.getColor(requireContext(), R.color.chart31))
            }
        }
        set1.setColors(colors)
        val dataSets: MutableList<IBarDataSet> = ArrayList()
        dataSets.add(set1)
        val data = BarData(dataSets)
        // Each bar is 0.2 x-units wide. With bars one unit apart, the gap between neighbours is
        // 0.8.
        data.setBarWidth(0.2f)
        data.setValueTextSize(10f)
        // The value formatter returns an empty string for every bar, so nothing is printed above
        // the bars even though drawing above the bar is enabled.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                BigDecimal(value.toDouble())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                return ""
            }
        })
        // setData replaces any earlier data set. invalidate then redraws the chart with the new
        // entries.
        requireView().findViewById<BarChart>(R.id.chart).setData(data)
        requireView().findViewById<BarChart>(R.id.chart).invalidate()


    }

    /**
     * Formats the current moment as yyyy-MM-dd, using the default locale and time zone of the
     * SimpleDateFormat.
     */
    fun getDate(): String {
        val s1 = SimpleDateFormat("yyyy-MM-dd")
        return s1.format(System.currentTimeMillis())
    }


}
