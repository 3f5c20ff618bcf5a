/*
 * Builds a dashboard screen that shows how many stores exist and the five with the most devices in
 * a horizontal bar chart, along with device totals per category and an online/offline pie chart.
 * Creating the view registers the swipe-to-refresh listener and calls onRefresh, which fires two
 * independent GET requests without waiting for either. The store-list callback fills storePageList
 * and hands bar entries and names to initChart2. The device callback writes the on and off fields
 * before calling initChart1, because the pie's value formatter reads them each time it draws a
 * label. Only the device request's callbacks turn the refresh spinner off.
 */
package com.garlario.tools.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getStoreDevicesNew
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.SystemProperties
import com.garlario.tools.view.MyHorBarchart
import com.garlario.tools.view.MyMarkerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import me.trojx.dancingnumber.DancingNumberView
import java.math.BigDecimal

/**
 * Acts as its own chart-selection and pull-to-refresh listener, so both chart2 and the refresh
 * layout call back into this instance.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
class DataFragment : Fragment(), OnChartValueSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Gets four labels appended in onViewCreated, each with its flag set to false.
     */
    var dataDialog: MutableList<monitorType> = mutableListOf()
    var startTime: Long = 0
    var endTime: Long = 0
    /**
     * Swapped for the response list on each successful store request, then sorted ascending by
     * device total.
     */
    var storePageList: MutableList<storePage> = mutableListOf()
    /**
     * Sums of online and offline devices, written by getStoreDevices and read later by the pie
     * formatter in initChart1. When both are zero, the pie labels are blank.
     */
    var on :Float=0F
    var off :Float=0F
    companion object {
       /**
        * Attaches an empty arguments bundle, so callers pass nothing in.
        */
       @JvmStatic fun newInstance(): DataFragment {
            val fragment = DataFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val data = inflater.inflate(R.layout.fragment_data, container, false)
        // Registers the host activity with ManagerActivity every time the view is inflated.
        ManagerActivity.instance.addActivity(activity as Activity?)
        return data
    }
    /**
     * Ignores the window argument and returns true only when the system property reads exactly
     * "1". Its only use is the log line in onViewCreated.
     */
    fun isNotchScreen(window: Window?): Boolean {
        return "1" == SystemProperties.getInstance()["ro.miui.notch"]
    }

    /**
     * Passes straight to super, so hiding or showing the fragment does not reload data.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNotchScreen(requireActivity().window)) {
            Log.e("isNotchScreen", " --- isNotchScreen")
        }
        // Period labels for today, this week, this month and this year.
        dataDialog.add(monitorType("今日",false))
        dataDialog.add(monitorType("本周",false))
        dataDialog.add(monitorType("本月",false))
        dataDialog.add(monitorType("本年",false))

        // The listener must be set before the first onRefresh, because onRefresh only starts the
        // requests when the refresh layout is found.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
        onRefresh()
    }


    /**
     * Builds a two-slice pie from the entries in the order given. getStoreDevices passes online
     * first and offline second, matching the two colors below.
     */
    private fun initChart1(pieEntry1: PieEntry, pieEntry2: PieEntry) {


        val yValues: MutableList<PieEntry> = mutableListOf()
        yValues.add(pieEntry1)
        yValues.add(pieEntry2)


        val dataSet = PieDataSet(yValues,"")
        dataSet.setDrawIcons(false)
        dataSet.setIconsOffset(MPPointF(0f, 40f))
        dataSet.selectionShift = 5f

        // No gap between the two slices.
        dataSet.sliceSpace =0f

        val colors: MutableList<Int> = ArrayList()


        colors.add(Color.parseColor("#E645DFAA"))
        colors.add(Color.parseColor("#E67099FC"))
        dataSet.colors = colors
        val data = PieData(dataSet)


        // Shows each slice as a rounded percentage of on+off. For example, on=30 and off=10 give
        // 30/40 = 0.75, which stays 0.75 at two places and becomes 75, so "75%". Rounding happens
        // before the multiply, so percentages are whole numbers.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (on==0f&&off==0f){
                        ""}
                else{
                    (BigDecimal(value/((on+off).toDouble())).setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toFloat() * 100).toLong().toString() + "%"
                }


            }
        })

        data.setValueTextColor(Color.parseColor("#FFFFFF"))
        data.setValueTextSize(10f)
        // The later size and color calls override the earlier ones, so values draw white at size
        // 11.
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart1).setData(data)

        val description = Description()
        description.text = ""
        requireView().findViewById<PieChart>(R.id.chart1).setDescription(description)
        // A zero hole radius makes a full pie rather than a ring.
        requireView().findViewById<PieChart>(R.id.chart1).setHoleRadius(0f)
        requireView().findViewById<PieChart>(R.id.chart1).setTransparentCircleAlpha(0)
        requireView().findViewById<PieChart>(R.id.chart1).setDrawEntryLabels(true)
        // Clears any highlight left over from the previous data set.
        requireView().findViewById<PieChart>(R.id.chart1).highlightValues(null)
        requireView().findViewById<PieChart>(R.id.chart1).animateY(2000)
        val l: Legend = requireView().findViewById<PieChart>(R.id.chart1).getLegend()

        l.setEnabled(false)

        // Forces a redraw after setData and the styling calls above.
        requireView().findViewById<PieChart>(R.id.chart1).invalidate()
    }


    /**
     * Configures chart2 and loads one bar per entry. Entries are expected at x = 1..n in the same
     * order as names, because the label formatter maps x and list position back into names.
     */
    @SuppressLint("SetTextI18n")
    private fun initChart2(dataList1: MutableList<BarEntry>, names: MutableList<String>) {
        requireView().findViewById<MyHorBarchart>(R.id.chart2).setOnChartValueSelectedListener(this)
        requireView().findViewById<MyHorBarchart>(R.id.chart2).setDrawBarShadow(false)
        requireView().findViewById<MyHorBarchart>(R.id.chart2).setDrawValueAboveBar(true)
        val description = requireView().findViewById<MyHorBarchart>(R.id.chart2).getDescription()
        description.setEnabled(false)

        requireView().findViewById<MyHorBarchart>(R.id.chart2).setPinchZoom(false)
        requireView().findViewById<MyHorBarchart>(R.id.chart2).setDrawValueAboveBar(true)
        requireView().findViewById<MyHorBarchart>(R.id.chart2).setDrawGridBackground(false)
        val xAxis = requireView().findViewById<MyHorBarchart>(R.id.chart2).getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // The x axis starts at 0 so the first bar, at x = 1, is not clipped.
        xAxis.setAxisMinimum(0f)
        xAxis.setLabelCount(names.size)
        xAxis.setXOffset(1f)
        // Axis labels stay blank; each bar's own label carries the store name.
        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        })

        val leftAxis = requireView().findViewById<MyHorBarchart>(R.id.chart2).getAxisLeft()
        leftAxis.setDrawAxisLine(true)
        leftAxis.setDrawGridLines(true)
        leftAxis.setAxisMinimum(0f)
        // The left axis is disabled, so its formatter only takes effect if the axis is turned back
        // on.
        leftAxis.setEnabled(false)
        leftAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val i = value.toInt()
                return if (i == 0) "" else i.toString()
            }
        })
        val rightAxis = requireView().findViewById<MyHorBarchart>(R.id.chart2).getAxisRight()
        rightAxis.setDrawAxisLine(true)
        rightAxis.setDrawGridLines(false)
        rightAxis.setAxisMinimum(0f)
        // Fit-bars pads the x range by half a bar width on each side.
        requireView().findViewById<MyHorBarchart>(R.id.chart2).setFitBars(true)
        requireView().findViewById<MyHorBarchart>(R.id.chart2).animateY(2500)
        val l = requireView().findViewById<MyHorBarchart>(R.id.chart2).getLegend()
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        l.setDrawInside(false)
        l.setFormSize(8f)
        l.setXEntrySpace(4f)
        l.setEnabled(false)
        // Captured by getFormattedValue, which looks up names by matching a value against these
        // entries.
        var dataList =dataList1


        //Add data

        val strs = names.toTypedArray()


        val set1 = BarDataSet(dataList, "")
        set1.setDrawIcons(false)
        set1.color= Color.parseColor("#E67099FC")
        set1.setStackLabels(strs)
        set1.setValueFormatter(object : ValueFormatter() {
            // Bars sit at x = 1..n in the order of names.
            override fun getBarLabel(barEntry: BarEntry): String {
                return barEntry.y.toInt().toString()+"台"+"(" + names[barEntry.x.toInt() - 1]+")"
            }
            override fun getFormattedValue(value: Float): String {


                // Scans in list order and returns the first entry whose y equals value exactly.
                // With no exact match it returns an empty label.
                for (i in 0 until dataList.size) {
                    if (value == dataList[i].y) {
                        return value.toInt().toString()+"台"+"(" + names[i]+")"

                    }
                }
                return ""


            }
        })

        // The marker appears when a bar is highlighted. It needs the chart reference to keep
        // itself inside the chart bounds.
        val mv =
            MyMarkerView(activity, R.layout.custom_marker_view)
        mv.setChartView(requireView().findViewById<MyHorBarchart>(R.id.chart2)) // For bounds control

        requireView().findViewById<MyHorBarchart>(R.id.chart2).setMarker(mv)
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.setValueTextSize(10f)

        data.setValueTextColor(Color.parseColor("#666666"))
        // Bars are 0.5 x-units wide and sit one unit apart, leaving equal gaps between them.
        data.setBarWidth(0.5f)
        requireView().findViewById<MyHorBarchart>(R.id.chart2).setData(data)

        requireView().findViewById<MyHorBarchart>(R.id.chart2).getDescription().setEnabled(false)

        // Sets the height directly on the existing layout params, in pixels.
        requireView().findViewById<MyHorBarchart>(R.id.chart2).getLayoutParams().height = 500
        requireView().findViewById<MyHorBarchart>(R.id.chart2).setPadding(0, 20, 0, 0)

    }



    /**
     * Fetches up to 1500 stores in one page. It shows the count, then charts at most five stores
     * with the highest total of led, light, music and video devices.
     */
    @SuppressLint("SetTextI18n")
    private fun storePage() {
        try {
            val url = "https://www.store-service.example/api/store/page?num=1&curPage=0&pageSize=1500&name="
            OkGo.get<ServerResponse<MutableList<storePage>>>(url).tag(this).execute(object : JsonCallback<ServerResponse<MutableList<storePage>>>() {

                override fun onSuccess(response: Response<ServerResponse<MutableList<storePage>>>?) {

                    if (response != null) {
                        // Stops if the fragment's view is gone by the time the response arrives,
                        // since requireView would throw.
                        if (view == null) return
                        // On a failed result, nothing changes and the previous count and chart
                        // stay.
                        if (response.body().returnSuccess){
                            // Empties the old list object before the field is pointed at the
                            // response list.
                            storePageList.clear()
                            storePageList = response.body().data
                            // The count animation and the whole chart build are nested under this
                            // lookup.
                            if(requireView().findViewById<DancingNumberView>(R.id.num_store)!= null){
                                requireView().findViewById<DancingNumberView>(R.id.num_store).setText("" +storePageList.size)
                                requireView().findViewById<DancingNumberView>(R.id.num_store).setDuration(3000) // Or you wanna set animation's duration

                                requireView().findViewById<DancingNumberView>(R.id.num_store).dance() // Make it dance!


                                // ascending by total device count, so the last entries are the largest stores
                                if (storePageList.size > 1) {
                                    storePageList.sortBy { it.ledNum + it.lightNum + it.musicNum + it.videoNum }
                                }



                                val yVals1: MutableList<BarEntry> = mutableListOf()
                                var names:MutableList<String> = mutableListOf()
                                val size = storePageList.size
                                val max = 5
                                // With five or more stores, takes the last five of the ascending
                                // list. For size 8, that is indices 3 to 7, so the largest store
                                // becomes the bar at x = 5.
                                if (size >= max) {
                                    for (i in 0..4) {


                                        val mVideoNum= storePageList[size - max + i].videoNum
                                        val mLedNum= storePageList[size - max + i].ledNum
                                        val mLightNum= storePageList[size - max + i].lightNum
                                        val mMusicNum= storePageList[size - max + i].musicNum
                                        // The tiny per-index offset lets getFormattedValue in
                                        // initChart2 tell small equal totals apart, e.g. 12.0 and
                                        // 12.00001. Bar labels name the store by the bar's x
                                        // (getBarLabel), as float loses the offset in the hundreds.
                                        yVals1.add(BarEntry(
                                            (i+1).toFloat(),
                                            (mLedNum+mLightNum+mMusicNum+mVideoNum+i*0.00001F).toFloat()
                                        ))
                                        val  s= storePageList[size - max + i].name
                                        names.add(s)
                                    }
                                } else {
                                    // With fewer than five stores, charts all of them in ascending
                                    // order. This branch uses offset (i+1)*0.00001 where the other
                                    // uses i*0.00001. An empty list reaches initChart2 with no
                                    // entries and no names.
                                    for (i in 0 until storePageList.size) {
                                        yVals1.add(BarEntry(
                                            (i + 1).toFloat(),
                                            (( storePageList[i].ledNum+ storePageList[i].lightNum+ storePageList[i].musicNum+ storePageList[i].videoNum+(i+1)*0.00001F ).toFloat()
                                            )
                                        ))
                                        val  s= storePageList[i].name
                                        names.add(s)
                                    }
                                }

                                initChart2(yVals1, names)
                            }
                        }
                    }
                }
                // Failures leave the counter and chart unchanged and do not touch the refresh
                // spinner.
                override fun onError(response: Response<ServerResponse<MutableList<storePage>>>?) {

                }

            })
        } catch (e: Exception) {
            // Catches only exceptions raised while building and enqueuing the request. The
            // callbacks run later, outside this try.
            e.printStackTrace()
        }

    }


    /**
     * Fetches device totals and online/offline counts, updates the animated counters and the pie,
     * then stops the refresh spinner.
     */
    @SuppressLint("SetTextI18n")
    private fun getStoreDevices() {
        try {
            val url = "https://www.store-service.example/api/app/getStoreDevices"

            OkGo.get<getStoreDevicesNew>(url)
                .tag(this)
                .execute(object : JsonCallback<getStoreDevicesNew>() {

                    override fun onSuccess(response: Response<getStoreDevicesNew>?) {


                        if (response != null) {
                            // Checks attachment only, then relies on requireView for each view
                            // lookup below.
                            if (!isAdded){
                                return
                            }


                            val getStoreDevicesNew = response.body()

                            // Each total adds four categories. For example, 3 led, 2 light, 0
                            // music and 5 video devices online give on = 10.
                            on=(getStoreDevicesNew.ledOnLine+getStoreDevicesNew.lightOnLine+getStoreDevicesNew.musicOnLine+getStoreDevicesNew.videoOnLine).toFloat()
                            off=(getStoreDevicesNew.ledOffLine+getStoreDevicesNew.lightOffLine+getStoreDevicesNew.musicOffLine+getStoreDevicesNew.videoOffLine).toFloat()
                            val all = (getStoreDevicesNew.ledNum + getStoreDevicesNew.lightNum + getStoreDevicesNew.musicNum + getStoreDevicesNew.videoNum).toLong()


                            // Each counter is updated only when its view is found; a missing one
                            // is skipped silently.
                            if (requireView().findViewById<DancingNumberView>(R.id.num_all)!= null){
                                requireView().findViewById<DancingNumberView>(R.id.num_all).setText("" + all.toInt())
                                requireView().findViewById<DancingNumberView>(R.id.num_all).setDuration(2000) // Or you wanna set animation's duration

                                requireView().findViewById<DancingNumberView>(R.id.num_all).dance() // Make it dance!

                            }

                            if (requireView().findViewById<DancingNumberView>(R.id.Num_light)!= null){
                                requireView().findViewById<DancingNumberView>(R.id.Num_light).setText("" + getStoreDevicesNew.lightNum.toInt())
                                requireView().findViewById<DancingNumberView>(R.id.Num_light).setDuration(2000) // Or you wanna set animation's duration

                                requireView().findViewById<DancingNumberView>(R.id.Num_light).dance() // Make it dance!

                            }

                            if (requireView().findViewById<DancingNumberView>(R.id.num_led)!= null) {
                                requireView().findViewById<DancingNumberView>(R.id.num_led)
                                    .setText("" + getStoreDevicesNew.ledNum.toInt())
                                requireView().findViewById<DancingNumberView>(R.id.num_led)
                                    .setDuration(2000) // Or you wanna set animation's duration

                                requireView().findViewById<DancingNumberView>(R.id.num_led).dance() // Make it dance!
                            }

                            if (requireView().findViewById<DancingNumberView>(R.id.num_music)!= null) {
                                requireView().findViewById<DancingNumberView>(R.id.num_music).setText("" + getStoreDevicesNew.musicNum.toInt())
                                requireView().findViewById<DancingNumberView>(R.id.num_music).setDuration(2000)
                                requireView().findViewById<DancingNumberView>(R.id.num_music).dance() // Make it dance!
                            }


                            // The pie chart and the online/offline texts are nested in this check,
                            // so they update only when the video counter exists.
                            if (requireView().findViewById<DancingNumberView>(R.id.num_video)!= null){
                                requireView().findViewById<DancingNumberView>(R.id.num_video).setText("" + getStoreDevicesNew.videoNum.toInt())
                                requireView().findViewById<DancingNumberView>(R.id.num_video).setDuration(2000) // Or you wanna set animation's duration

                                requireView().findViewById<DancingNumberView>(R.id.num_video).dance() // Make it dance!


                                // On is passed before off, so it takes the first slice color in
                                // initChart1.
                                val pieEntry1 = PieEntry(on, "")
                                val pieEntry2 = PieEntry(off, "")
                                initChart1(pieEntry1, pieEntry2)

                                val entries: MutableList<PieEntry> = mutableListOf()
                                entries.add(PieEntry(on, ""))
                                entries.add(PieEntry(off, ""))


                                // toInt truncates any fractional part of the float counts.
                                requireView().findViewById<TextView>(R.id.tx_on).setText("在线 "+on.toInt().toString()+"台")
                                requireView().findViewById<TextView>(R.id.tx_off).setText("离线 "+off.toInt().toString()+"台")
                            }
                            // The spinner is stopped here and in onError only. Completing the
                            // store request alone leaves it spinning until this request finishes.
                            if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh)!= null){
                                if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing()){
                                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setRefreshing(false);
                                }
                            }

                        }

                    }

                    // Stops the spinner on failure so the refresh gesture can be used again.
                    override fun onError(response: Response<getStoreDevicesNew>?) {

                        if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh)!= null){
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing()){
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setRefreshing(false);
                            }
                        }
                    }

                })


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Selecting a bar runs no code here; only the marker set in initChart2 reacts.
     */
    override fun onValueSelected(e: Entry, h: Highlight) {
    }


    override fun onNothingSelected() {
    }



    /**
     * Turns the spinner on and starts both requests in parallel, so either callback may run first.
     * Without the refresh layout, it returns before making any request.
     */
    override fun onRefresh() {


        if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh) == null) return
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setRefreshing(true);
        storePage()
        getStoreDevices()
    }

}
