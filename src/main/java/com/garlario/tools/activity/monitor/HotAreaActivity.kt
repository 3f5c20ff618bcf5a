/*
 * Shows heat-map data for the selected store in two parts: a list with a multi-series line chart
 * from one request, and a set of heat images you can page through from a second request. Both
 * requests post the same JSON body. It is built from the shared fields btime, etime, timeType and
 * type plus the hkGroupId saved through Common, so each control first updates those fields and
 * then calls buildData, buildData1 or both. initData picks the saved group from the stored store
 * list. The title popup switches the group, the four time buttons and the date dialog change the
 * range, and the four rbt buttons change type.
 */
package com.garlario.tools.activity.monitor

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlario.tools.R
import com.garlario.tools.activity.chart.EnterMarkerView
import com.garlario.tools.adapter.HotAreaAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.HotAreaBean
import com.garlario.tools.bean.HotImgBean
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.TopMiddlePopup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_hotarea.*
import org.json.JSONObject
import java.util.Date
import java.util.TimeZone

class HotAreaActivity : BaseActivity() {
    /**
     * Created on the first title tap that finds a non-empty store list, and replaced on each later
     * tap while it is not showing.
     */
    var topMiddlePopup: TopMiddlePopup? = null

    /**
     * Range start in epoch milliseconds, sent as "btime". Every assignment in this class sets it
     * to a local midnight.
     */
    var btime: Long = 0 //开始时间
    /**
     * Range end in epoch milliseconds, sent as "etime". It is exclusive in practice: it is set to
     * the next midnight for one day, or to today's midnight for the past-day ranges.
     */
    var etime: Long = 0 //结束时间
    /**
     * Sent as "type" in both requests. The rbt buttons set it to 0, 10, 30 or 60.
     */
    var type: Int = 0
    /**
     * Time of the last accepted refresh tap. Starting at 0 means the first tap is always accepted.
     */
    var freashtime: Long = 0

    /**
     * Assigned in initView. It must exist before any buildData response arrives, because onSuccess
     * calls notifyDataSetChanged on it.
     */
    lateinit var adapter: HotAreaAdapter
    /**
     * The same list instance is handed to HotAreaAdapter, so buildData refills it in place instead
     * of reassigning it.
     */
    var data: MutableList<HotAreaBean.ListBean> = ArrayList()
    /**
     * Image sources from the last heat-image response, loaded by Glide in the order received.
     */
    var img_data: MutableList<String> = ArrayList()
    /**
     * Position in img_data of the image on screen. It is reset to 0 whenever img_data is refilled
     * or cleared.
     */
    var index=0
    /**
     * Set to 1 by the single-day choices and to 2 by the week, month and multi-day dialog ranges,
     * then sent as "timeType".
     */
    var timeType = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_hotarea
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        title_left.setOnClickListener {
            finish()
        }
        sanjiao.visibility = View.VISIBLE
        title_centre.setOnClickListener {
            //弹窗
            if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                topMiddlePopup!!.dismiss()
            } else {
                if (storePageList.size > 0) {
                    // The popup lists storePageList. Choosing an entry saves that store's
                    // identifiers as user params, so buildData and buildData1 read the new
                    // hkGroupId.
                    topMiddlePopup = TopMiddlePopup(this@HotAreaActivity, object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>?, view: View?, i: Int) {
                            Common.setUserParam(this@HotAreaActivity, "projectId", storePageList.get(i).homeId)
                            Common.setUserParam(this@HotAreaActivity, "hkGroupId", storePageList.get(i).hkGroupId)
                            Common.setUserParam(this@HotAreaActivity, "departmentId", storePageList.get(i).id.toString())
                            Common.setUserParam(this@HotAreaActivity, "departmentName", storePageList.get(i).name)
                            Common.setUserParam(this@HotAreaActivity, "lightingType", storePageList.get(i).lightingType)


                            //刷新topBar点击事件
                            for (i in storePageList.indices) {
                                storePageList[i].checkFlag = false
                            }

                            img_hoterae.setImageResource(R.drawable.bg_loading)
                            storePageList[i].checkFlag = true
                            title_centre.text = storePageList[i].name

                            // Reload both the list/chart and the heat images for the newly chosen
                            // group, keeping the current range and type.
                            buildData()
                            buildData1()
                            topMiddlePopup!!.dismiss()
                        }
                    }, storePageList)
                    topMiddlePopup!!.show(title_centre)
                }
            }
        }

        // Default range is today: local midnight to the next midnight, with timeType keeping its
        // initial 1.
        etime = System.currentTimeMillis()
        // (now + rawOffset) % day gives the milliseconds elapsed since local midnight. For
        // example, with an 8-hour offset, a value that is 7,200,000 past a multiple of 86,400,000
        // puts btime two hours back. rawOffset is the zone's standard offset and does not include
        // daylight saving.
        btime = etime - (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000L) //00：00

        etime = btime + 24 * 60 * 60 * 1000L
        // Each of the four time buttons highlights itself, greys the others and resets the range.
        // Only buildData runs, so the heat image keeps the previous range until buildData1 is
        // called again.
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
            btime = etime - (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000L) //00：00

            etime = btime + 24 * 60 * 60 * 1000L
            timeType = 1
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
            btime = etime - (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000L) //00：00
            // Yesterday: the end becomes today's midnight and the start is 86,400,000 ms earlier.
            // That product still fits in Int.
            etime = btime
            btime = etime - 24 * 60 * 60 * 1000
            timeType = 1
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
            btime = etime - (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000L) //00：00
            etime = btime
            // Seven days ending at today's midnight. 7 * 86,400,000 = 604,800,000 still fits in
            // Int.
            btime = etime - 7 * 24 * 60 * 60 * 1000
            timeType = 2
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
            btime = etime - (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000L) //00：00
            etime = btime
            // The L suffix is needed here: 30 * 86,400,000 = 2,592,000,000 is past Int's maximum
            // and would wrap without Long arithmetic.
            btime = etime - 30 * 24 * 60 * 60 * 1000L
            timeType = 2
            buildData()
        }
        // The dialog applies its own range and timeType only on confirm.
        cl_view.setOnClickListener {
            timeType = 2
            showDialog()
        }
        // Steps back through img_data and wraps from the first image to the last. The label shows
        // the zero-based index.
        img_left.setOnClickListener {
            if (img_data.size > 0) {
                if (index > 0) {
                    index -= 1
                    tx_name.text = "区域${index}"
                    Glide.with(this@HotAreaActivity).load(img_data[index])
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                            .into(
                                    img_hoterae
                            )
                } else {
                    index = img_data.size - 1
                    tx_name.text = "区域${index}"
                    Glide.with(this@HotAreaActivity).load(img_data[index])
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                            .into(
                                    img_hoterae
                            )
                }
            }
        }
        // Steps forward through img_data and wraps from the last image back to index 0.
        img_right.setOnClickListener {
            if (img_data.size > 0) {
                if (index < img_data.size-1) {
                    index += 1
                    tx_name.text = "区域${index}"
                    Glide.with(this@HotAreaActivity).load(img_data[index])
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                            .into(
                                    img_hoterae
                            )
                } else {
                    index = 0
                    tx_name.text = "区域${index}"
                    Glide.with(this@HotAreaActivity).load(img_data[index])
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                            .into(
                                    img_hoterae
                            )
                }
            }
        }
        // Each rbt button stores its type value and reloads both the list/chart and the heat
        // images with the current range.
        rbt_10s.setOnClickListener {
            rbt_10s.setBackgroundResource(R.drawable.bg_stoke_blue1)
            rbt_30s.setBackgroundResource(R.drawable.transpant_bg)
            rbt_50s.setBackgroundResource(R.drawable.transpant_bg)
            rbt_60s.setBackgroundResource(R.drawable.transpant_bg)

            rbt_10s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_30s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_50s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_60s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_10s.setTextColor(Color.parseColor("#FFFFFFFF"))
            type = 0
            buildData()
            buildData1()
        }
        rbt_30s.setOnClickListener {
            rbt_10s.setBackgroundResource(R.drawable.transpant_bg)
            rbt_30s.setBackgroundResource(R.drawable.bg_stoke_blue1)
            rbt_50s.setBackgroundResource(R.drawable.transpant_bg)
            rbt_60s.setBackgroundResource(R.drawable.transpant_bg)

            rbt_10s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_30s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_50s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_60s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_30s.setTextColor(Color.parseColor("#FFFFFFFF"))

            type = 10
            buildData()
            buildData1()
        }
        rbt_50s.setOnClickListener {
            rbt_10s.setBackgroundResource(R.drawable.transpant_bg)
            rbt_30s.setBackgroundResource(R.drawable.transpant_bg)
            rbt_50s.setBackgroundResource(R.drawable.bg_stoke_blue1)
            rbt_60s.setBackgroundResource(R.drawable.transpant_bg)

            rbt_10s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_30s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_50s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_60s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_50s.setTextColor(Color.parseColor("#FFFFFFFF"))

            type = 30
            buildData()
            buildData1()
        }
        rbt_60s.setOnClickListener {
            rbt_10s.setBackgroundResource(R.drawable.transpant_bg)
            rbt_30s.setBackgroundResource(R.drawable.transpant_bg)
            rbt_50s.setBackgroundResource(R.drawable.transpant_bg)
            rbt_60s.setBackgroundResource(R.drawable.bg_stoke_blue1)

            rbt_10s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_30s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_50s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_60s.setTextColor(Color.parseColor("#ffaaaaaa"))
            rbt_60s.setTextColor(Color.parseColor("#FFFFFFFF"))
            type = 60
            buildData()
            buildData1()
        }
        refresh.setOnClickListener {
            // Accepts at most one refresh per 300,000 ms (five minutes). A rejected tap changes
            // neither freashtime nor the data.
            if (System.currentTimeMillis() - freashtime < 300000) {
                showToast("图片每五分钟刷新一次,请稍后!", true)
                return@setOnClickListener
            } else {
                freashtime = System.currentTimeMillis()
                buildData()
                buildData1()
            }
        }
        // The adapter wraps data directly, so buildData only needs notifyDataSetChanged after
        // refilling it.
        recyclerview.layoutManager= LinearLayoutManager(this)
        adapter= HotAreaAdapter(data)
        recyclerview.adapter=adapter
        // Both date labels start at today. The dialog's pickers overwrite them as dates are
        // changed.
        tv_begin_date.text=DateUtil.convert2String(System.currentTimeMillis(), "yyyy.MM.dd")
        tv_over_date.text=DateUtil.convert2String(System.currentTimeMillis(), "yyyy.MM.dd")
    }

    override fun initData() {
        // The first fetch happens inside storePage, and only when a stored store matches the saved
        // hkGroupId.
        storePage()
    }
    var storePageList: MutableList<storePage> = ArrayList()

    /**
     * Rebuilds storePageList from CommonUtil's stored list and finds the entry whose hkGroupId
     * equals the saved one. It saves that entry's department id, name and group and starts both
     * requests. If no entry matches, nothing is fetched. If several match, each one triggers its
     * own pair of requests.
     */
    private fun storePage() {
        storePageList.clear()
        val pagelist: List<storePage> = CommonUtil.getstorePageList(this)
        storePageList.addAll(pagelist)
        if (storePageList.size > 0) {
            val hkGroupId = Common.getParam(this, "hkGroupId")
            for (i in storePageList.indices) {
                // The saved value is the receiver of equals, so this comparison is made on the
                // stored param rather than on the list entry.
                if (hkGroupId.equals(storePageList[i].hkGroupId)) {
                    Common.setUserParam(this@HotAreaActivity, "departmentId", storePageList.get(i).id.toString())
                    Common.setUserParam(this@HotAreaActivity, "departmentName", storePageList.get(i).name)
                    Common.setUserParam(this@HotAreaActivity, "hkGroupId", storePageList.get(i).hkGroupId)

                    //刷新topBar点击事件
                    for (i in storePageList.indices) {
                        storePageList[i].checkFlag = false
                    }

                    storePageList[i].checkFlag = true
                    title_centre.text = storePageList[i].name
                    buildData()
                    buildData1()
                }
            }
        } else {
            showToast("暂无店铺", false)
        }
    }


    public fun buildData() {
        try {
            val obj = JSONObject()
            // groupId comes from the saved param, not from the popup selection directly, so the
            // params must be written before this call.
            val hkGroupId = Common.getParam(this@HotAreaActivity, "hkGroupId")
            obj.put("btime", btime)
            obj.put("etime", etime)
            obj.put("curPage", 0)
            // Asks for everything in one page: page 0 with up to 10,000 rows.
            obj.put("pageSize", 10000)
            obj.put("groupId", hkGroupId)
            obj.put("timeType", timeType)
            obj.put("type", type)
            // Tagged with the activity, so the request can be looked up or cancelled by this tag
            // through OkGo.
            OkGo.post<HotAreaBean>("https://api.heatmap.example/api/security/heat/getList")
                .tag(this)
                .upJson(obj)
                .execute(object : JsonCallback<HotAreaBean>() {
                    override fun onSuccess(response: Response<HotAreaBean>?) {
                        if (response != null) {
                            data.clear()
                            // The list is replaced wholesale by the response's list, never merged
                            // with earlier results.
                            data.addAll(response.body().list)
                            adapter.notifyDataSetChanged()

                            val line1: MutableList<List<Entry>> = ArrayList()

                            // Each inner list of details becomes one chart series, with x as the
                            // position in that list and y as num. For example, details [[3,5],[1]]
                            // gives series (0,3),(1,5) and (0,1).
                            for (a in response.body().details.indices) {
                                val aline1: MutableList<Entry> = java.util.ArrayList()
                                for (b in response.body().details[a].indices) {
                                    val entry1 = Entry()
                                    entry1.y = response.body().details[a][b].num.toFloat()
                                    entry1.x = b.toFloat()
                                    aline1.add(entry1)
                                }
                                line1.add(aline1)
                            }
                            initchat1(line1)
                        }

                    }
                    // Failures are ignored, so the previous list and chart stay on screen. The
                    // try/catch only covers exceptions thrown while the request is being built.
                    override fun onError(response: Response<HotAreaBean>?) {

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildData1() {
        try {
            // Shows the loading image until the response decides between a heat image and the
            // no-device image.
            img_hoterae.setImageResource(R.drawable.bg_loading)
            val obj = JSONObject()
            val hkGroupId = Common.getParam(this@HotAreaActivity, "hkGroupId")
            obj.put("btime", btime)
            obj.put("etime", etime)
            obj.put("curPage", 0)
            obj.put("pageSize", 10000)
            obj.put("groupId", hkGroupId)
            obj.put("timeType", timeType)
            obj.put("type", type)
            OkGo.post<HotImgBean>("https://api.heatmap.example/api/security/heat/getHeatImg")
                .tag(this)
                .upJson(obj)
                .execute(object : JsonCallback<HotImgBean>() {
                    override fun onSuccess(response: Response<HotImgBean>?) {
                        if (response != null) {
                            // Stops before Glide or view updates once the activity is finishing.
                            if (isFinishing) {
                                return
                            }
                            if (this@HotAreaActivity == null) {
                                return
                            }
                            // A missing or empty list clears img_data, hides the arrows and shows
                            // the no-device image.
                            if (response.body().list == null || response.body().list.size == 0) {
                                img_data.clear()
                                index=0
                                img_left.visibility=View.GONE
                                img_right.visibility=View.GONE
                                img_hoterae.setImageResource(R.drawable.bg_nodev)
                            } else {
                                // Arrows are shown only when there is more than one image to page
                                // through. In both non-empty cases the first image is displayed
                                // and index restarts at 0.
                                if (response.body().list.size > 1) {
                                    img_data.clear()
                                    index=0
                                    img_data.addAll(response.body().list)
                                    Glide.with(this@HotAreaActivity).load(response.body().list[0])
                                            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                                            .into(
                                                    img_hoterae
                                            )
                                    img_left.visibility=View.VISIBLE
                                    img_right.visibility=View.VISIBLE
                                } else if (response.body().list.size > 0) {
                                    img_data.clear()
                                    index=0
                                    img_data.addAll(response.body().list)
                                    Glide.with(this@HotAreaActivity).load(response.body().list[0])
                                            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                                            .into(
                                                    img_hoterae
                                            )
                                    img_left.visibility=View.GONE
                                    img_right.visibility=View.GONE
                                }else{
                                    img_left.visibility=View.GONE
                                    img_right.visibility=View.GONE
                                }
                            }
                        } else {
                            // A null response shows the no-device image, although the failure
                            // callback below leaves the loading image in place.
                            img_hoterae.setImageResource(R.drawable.bg_nodev)
                        }

                    }
                    override fun onError(response: Response<HotImgBean>?) {

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds a two-picker date-range dialog. Confirming turns the chosen dates into btime, etime
     * and timeType and reloads the list and chart.
     */
    private fun showDialog() {
        val alertDialog = AlertDialog.Builder(this).create()
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.select_time, null)
        alertDialog.setView(view, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        val wm = windowManager
        val width = wm.defaultDisplay.width
        val dialogWindow = alertDialog.window
        val m = dialogWindow!!.attributes
        // Fixed 900 px width on tablets. Elsewhere it is five sixths of the screen width, for
        // example 1080 - 1080 / 6 = 900.
        if (CommonUtil.isPad(this)) {
            m.width = 900
        } else {
            m.width = width - width / 6 // 宽度
        }
        m.height = LinearLayout.LayoutParams.WRAP_CONTENT
        m.gravity = Gravity.CENTER
        alertDialog.window!!.attributes = m
        val picker1 = view.findViewById<DatePicker>(R.id.picker1)
        val picker2 = view.findViewById<DatePicker>(R.id.picker2)
        // Both bounds default to the current time, so confirming without touching a picker gives a
        // one-day range for today.
        var btime1 = System.currentTimeMillis()
        var etime1 = System.currentTimeMillis()
        // Moving the start date raises the end picker's minimum, which keeps the pickers from
        // choosing an end before the start.
        picker1.setOnDateChangedListener { _, year, month, day -> //监听器
            btime1 = DateUtil.convert2long(year.toString() + "-" + (month + 1) + "-" + day, "yyyy-MM-dd")
            picker2.minDate = btime1
            tv_begin_date.text=year.toString() + "-" + (month + 1) + "-" + day
        }
        // Moving the end date lowers the start picker's maximum, the mirror of the constraint
        // above.
        picker2.setOnDateChangedListener { _, year, month, day -> //监听器
            etime1 = DateUtil.convert2long(year.toString() + "-" + (month + 1) + "-" + day, "yyyy-MM-dd")
            picker1.maxDate = etime1
            tv_over_date.text=year.toString() + "-" + (month + 1) + "-" + day
        }
        val cancelView = view.findViewById<TextView>(R.id.splash_dialog_left)
        val confirmView = view.findViewById<TextView>(R.id.splash_dialog_right)

        confirmView.setOnClickListener {
            // Ranges longer than 30 days by DateUtil.daysBetween are rejected, and the dialog
            // stays open.
            if(DateUtil.daysBetween(Date(btime1),Date(etime1))>30){
                PhoneInfoUtils.showToast("两个时间不能超过30天!",false)
            }else{
                time1.setBackgroundResource(R.drawable.transpant_bg)
                time2.setBackgroundResource(R.drawable.transpant_bg)
                time3.setBackgroundResource(R.drawable.transpant_bg)
                time4.setBackgroundResource(R.drawable.transpant_bg)

                time1.setTextColor(Color.parseColor("#ffaaaaaa"))
                time2.setTextColor(Color.parseColor("#ffaaaaaa"))
                time3.setTextColor(Color.parseColor("#ffaaaaaa"))
                time4.setTextColor(Color.parseColor("#ffaaaaaa"))
                // If the start is later than the end, the end is moved to the start, which falls
                // into the single-day branch below.
                if(btime1>etime1){
                    etime1=btime1
                    tv_over_date.text= DateUtil.convert2String(etime1,"yyyy-MM-dd")
                    tv_begin_date.text= DateUtil.convert2String(etime1,"yyyy-MM-dd")
                }
                // Both picked times are truncated to their local midnight with the same rawOffset
                // arithmetic as the time buttons.
                btime = (btime1 - (btime1 + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000L)) //00：00
                etime = (etime1 - (etime1 + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000L)) //00：00
                // Same day: widen to a 24-hour window with timeType 1. Otherwise etime stays at
                // the end day's midnight, so that day's own hours fall outside the range.
                if (btime == etime) {
                    btime = etime - (etime + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000L) //00：00

                    etime = btime + 24 * 60 * 60 * 1000L
                    timeType = 1
                } else {
                    timeType = 2
                }
                // Like the time buttons, only buildData is called here, so the heat image is not
                // refetched for the new range.
                buildData()
                alertDialog.dismiss()
            }
        }
        cancelView.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }
    /**
     * Rebuilds the whole chart from the given series. Each call replaces the chart's data instead
     * of appending to it.
     */
    fun initchat1(line1: List<List<Entry>>) {
        val sets: MutableList<ILineDataSet?> = ArrayList()
        for (a in line1.indices) {
            val set1: LineDataSet
            set1 = LineDataSet(line1[a], "")
            // Series colours go by position: index 1 uses line1, 2 uses line2, 3 uses g1, and
            // index 0 and everything from 4 up use chart1.
            if (a == 1) {
                set1.color = ContextCompat.getColor(this, R.color.line1)
                set1.setCircleColor(ContextCompat.getColor(this, R.color.line1))
            } else if (a == 2) {
                set1.color = ContextCompat.getColor(this, R.color.line2)
                set1.setCircleColor(ContextCompat.getColor(this, R.color.line2))
            } else if (a == 3) {
                set1.color = ContextCompat.getColor(this, R.color.g1)
                set1.setCircleColor(ContextCompat.getColor(this, R.color.g1))
            } else {
                set1.color = ContextCompat.getColor(this, R.color.chart1)
                set1.setCircleColor(ContextCompat.getColor(this, R.color.chart1))
            }
            set1.lineWidth = 1f // 设置线的宽度
            set1.setCircleRadius(3f) // 设置焦点圆心的大小
            set1.enableDashedHighlightLine(0f, 0f, 0f) //点击后的高亮线的显示样式
            // A zero highlight width, together with the zero dash settings above, keeps the
            // highlight line from being visible while highlighting stays enabled for the marker.
            set1.highlightLineWidth = 0f // 设置点击交点后显示高亮线宽
            set1.isHighlightEnabled = true // 是否启用点击高亮线
            set1.setHighLightColor(Color.RED) // 设置点击交点后显示交高亮线的颜色
            set1.valueTextSize = 9f //设置显示值的文字大小
            set1.setDrawValues(false) //设置是否显示图表上的值
            sets.add(set1)
        }
        // The chart view is looked up again on every call instead of being cached in a field.
        val chart: LineChart = findViewById(R.id.chart)
        // disable right axis
        val yAxisRight = chart.axisRight
        yAxisRight.isEnabled = false
        // enable left axis
        val yAxis = chart.axisLeft
        yAxis.isEnabled = true
        val xAxis = chart.xAxis
        xAxis.textColor = Color.parseColor("#333333")
        xAxis.textSize = 11f
        xAxis.axisMinimum = 0f
        xAxis.setDrawAxisLine(true) // 绘制轴线
        xAxis.setDrawGridLines(false) // 是否绘制网格线
        xAxis.setDrawLabels(true) // 绘制标签 指x轴上的对应数值
        xAxis.position = XAxis.XAxisPosition.BOTTOM // 设置x轴的显示位置
        // Granularity 1 keeps x labels on whole numbers, matching the integer positions set in
        // buildData.
        xAxis.granularity = 1f
        val legend = chart.legend
        legend.form = Legend.LegendForm.NONE
        legend.textColor = Color.WHITE
        val desc = Description()
        desc.isEnabled = false
        chart.description = desc

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv = EnterMarkerView(this, R.layout.monitor_markerview, "驻足人数")
        mv.setChartView(chart) // For bounds control
        chart.marker = mv // Set the marker to the chart
        val data = LineData(sets)
        chart.data = data
        // invalidate forces a redraw, so the newly assigned data appears right away.
        chart.invalidate()
    }

}
