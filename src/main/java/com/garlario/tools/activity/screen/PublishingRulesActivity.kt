/*
 * Collects a play schedule for a program (a daily time window, a date range, a set of weekdays and
 * a play mode), checks it, and passes it on to TerminalScreenActivity. initView reads the
 * launching intent's extras, sets up four wheel pickers that write their choice straight into
 * their TextViews, and attaches the save handler. Those TextViews are the only place the chosen
 * times and dates are kept, so the save handler and nextPage read the values back from them. The
 * save handler builds week from the checkboxes, then nextPage packs everything into a playStrategy
 * inside a publishParmeter and finishes this screen.
 */
package com.garlario.tools.activity.screen

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.playStrategy
import com.garlario.tools.bean.publishParmeter
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.StringUtils
import com.garlario.tools.view.LoadingDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PublishingRulesActivity : BaseActivity() {
    lateinit var loadingDialog : LoadingDialog
    /**
     * These stay null until initView builds them; the click listeners call show() through ?. so a
     * null picker is simply skipped.
     */
    private var pvTimeStart: TimePickerView? = null
    private var pvTimeEnd: TimePickerView? = null
    private var pvDateStart: TimePickerView? = null
    private var pvDateEnd: TimePickerView? = null
    var programId: Int=0 //节目ID
    /**
     * Starts at 1 and changes only when a radio button is checked, so it is still 1 when the radio
     * group is hidden.
     */
    var type=1 //播放方式
    var nameIntent=""
    var dpiIntent=""
    /**
     * Weekday numbers, each followed by a comma, built in the save handler; it is reset to empty
     * on every save so repeated taps don't pile up entries.
     */
    var week=""

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        loadingDialog=LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true)
            .create()
        // A missing programId falls back to 0, but name and dpi use !!, so this screen needs both
        // string extras to be present.
        programId= intent.getIntExtra("programId",0)
        nameIntent= intent.getStringExtra("name")!!
        dpiIntent= intent.getStringExtra("dpi")!!
        val tvDP: TextView =findViewById(R.id.tv_dp)
        tvDP.text=dpiIntent
        findViewById<TextView>(R.id.title_centre).text="发布规则"
        findViewById<View>(R.id.title_left).setOnClickListener { finish() }
        // When StringUtils.ishaspresicess returns true for "7", the play-mode label and radio
        // group are hidden, and the default type of 1 is what gets sent.
        if(StringUtils.ishaspresicess(this,"7")){
            findViewById<TextView>(R.id.tv2).visibility=View.INVISIBLE
            findViewById<RadioGroup>(R.id.radio_group).visibility=View.INVISIBLE
        }
        // Maps the three radio ids to play-mode codes 1 to 3; any other id leaves type as it was.
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.rb_status_1->type=1
                R.id.rb_status_2->type=2
                R.id.rb_status_3->type=3
            }
        }

        // The listener is set before pvTimeStart is assigned; this works because it only runs on a
        // later click, after the picker exists.
        findViewById<TextView>(R.id.tv_begin_time).setOnClickListener {
            pvTimeStart?.show()
        }
        pvTimeStart=initTimeOicker(findViewById(R.id.tv_begin_time),"选择开始时间")

        findViewById<TextView>(R.id.tv_over_time).setOnClickListener {
            pvTimeEnd?.show()
        }
        pvTimeEnd=initTimeOicker(findViewById(R.id.tv_over_time),"选择截止时间")

        findViewById<TextView>(R.id.tv_begin_date).setOnClickListener {
            pvDateStart?.show()
        }
        pvDateStart=initDateOicker(findViewById(R.id.tv_begin_date),"选择开始日期")

        findViewById<TextView>(R.id.tv_over_date).setOnClickListener {
            pvDateEnd?.show()
        }
        pvDateEnd=initDateOicker(findViewById(R.id.tv_over_date),"选择结束日期")
        // The date fields are filled in ahead of time, so the date checks below pass without user
        // input; only the two time fields start empty.
        findViewById<TextView>(R.id.tv_begin_date).text= getDate(Date(946656000000)) //2000-01-01 转换为时间戳
        findViewById<TextView>(R.id.tv_over_date).text= getDate(Date(1893427200000)) //2030-01-01 转换为时间戳

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // The checks run in order: begin time, end time, begin date, end date. The first empty
            // field shows a toast and stops the save.
            if(findViewById<TextView>(R.id.tv_begin_time).text.isNotEmpty()){
                if(findViewById<TextView>(R.id.tv_over_time).text.isNotEmpty()){
                    if(findViewById<TextView>(R.id.tv_begin_date).text.isNotEmpty()){
                        if(findViewById<TextView>(R.id.tv_over_date).text.isNotEmpty()){
                            // A true result from either DateUtil call rejects the save. The times
                            // are passed as (begin, end) but the dates as (end, begin), so keep
                            // each call's argument order exactly as written.
                            if(DateUtil.compareTime(findViewById<TextView>(R.id.tv_begin_time).text.toString(),
                                    findViewById<TextView>(R.id.tv_over_time).text.toString())){
                                showToast("播放时段结束时间不能早于开始时间",false)
                                return@setOnClickListener
                            }else if(DateUtil.compare(findViewById<TextView>(R.id.tv_over_date).text.toString(),
                                    findViewById<TextView>(R.id.tv_begin_date).text.toString())){
                                showToast("任务有效期结束日期不能早于开始日期",false)
                                return@setOnClickListener
                            }else{
                                var checkTrueList= mutableListOf<String>()
                                // At least one weekday must be checked; nextPage depends on week
                                // holding at least one entry before it trims the last character.
                                if(!findViewById<CheckBox>(R.id.cb1).isChecked&&!findViewById<CheckBox>(R.id.cb2).isChecked&&!findViewById<CheckBox>(R.id.cb3).isChecked&&
                                    !findViewById<CheckBox>(R.id.cb4).isChecked&&!findViewById<CheckBox>(R.id.cb5).isChecked&&!findViewById<CheckBox>(R.id.cb6).isChecked&&!findViewById<CheckBox>(R.id.cb7).isChecked ){
                                    showToast("请至少选择一项",false)
                                    return@setOnClickListener
                                }else{
                                    week=""
                                    if(findViewById<CheckBox>(R.id.cb1).isChecked){
                                        checkTrueList.add("1")
                                    }
                                    if(findViewById<CheckBox>(R.id.cb2).isChecked){
                                        checkTrueList.add("2")
                                    }
                                    if(findViewById<CheckBox>(R.id.cb3).isChecked){
                                        checkTrueList.add("3")
                                    }
                                    if(findViewById<CheckBox>(R.id.cb4).isChecked){
                                        checkTrueList.add("4")
                                    }
                                    if(findViewById<CheckBox>(R.id.cb5).isChecked){
                                        checkTrueList.add("5")
                                    }
                                    if(findViewById<CheckBox>(R.id.cb6).isChecked){
                                        checkTrueList.add("6")
                                    }
                                    if(findViewById<CheckBox>(R.id.cb7).isChecked){
                                        checkTrueList.add("7")
                                    }
                                    if(checkTrueList.size>0){//拼接周几
                                        // Each checked day adds its number and a comma, so
                                        // checking cb2 and cb5 gives week = "2,5,".
                                        for(i in checkTrueList.indices){
                                            week=week+ checkTrueList[i]+","
                                        }
                                    }

                                    nextPage()

                                }

                            }



                        }else{
                            showToast("请选择播放日期",false)
                            return@setOnClickListener
                        }
                    }else{
                        showToast("请选择播放日期",false)
                        return@setOnClickListener
                    }
                }else{
                    showToast("请选择播放时间",false)
                    return@setOnClickListener
                }
            }else{
                showToast("请选择播放时间",false)
                return@setOnClickListener
            }

        }


    }
    // 时间选择器
    private fun initTimeOicker(tv:TextView,title:String):TimePickerView{
        // Only the hour, minute and second wheels are shown. The range runs from 1979-01-01 up to
        // the current moment, and the picker opens at now; only the time part reaches the
        // TextView, through getTime.
        val startDate = Calendar.getInstance()
        val startD = Calendar.getInstance()
        startD.set(1979, 0, 1)
        val endD = Calendar.getInstance()
        return TimePickerBuilder(this, OnTimeSelectListener { date, v -> //选中事件回调
            tv.text = getTime(date)}) //年月日,时分秒 : 控制时间选择器展示类型，均显示传入true，不显示传入 false。  * 年月日,时分秒,  对应的 position  0~5
            .setType(booleanArrayOf(false, false, false, true, true, true))
            .setLabel("年", "月", "日", "时", "分", "秒") //设置空字符串隐藏单位提示  hide label
            .isCenterLabel(true) //是否只显示中间选中项的scaleunit标签 default true
            .setTitleText(title)
            .setDividerColor(Color.DKGRAY) //设置分割线的颜色
            .setContentTextSize(16) //设置滚轮文字大小
            .setDate(startDate) //设置默认时间
            .setRangDate(startD, endD) //起始终止年月日设定
            .setDecorView(null)
            .build()

    }
     fun getTime(date: Date): String { //可根据需要自行截取数据显示
            // Produces a 24-hour string such as 14:05:09; this text is what DateUtil.compareTime
            // receives and what playStrategy stores.
            val format = SimpleDateFormat("HH:mm:ss")
            return format.format(date)
        }
    // 日期选择器
    private fun initDateOicker(tv:TextView,title:String):TimePickerView{
        val startDate = Calendar.getInstance()
        val startD = Calendar.getInstance()
        startD.set(1979, 0, 1)
        val endD = Calendar.getInstance()
        // Unlike the time picker, this range ends at 2035-01-01 rather than now, so future dates
        // such as the prefilled end date can be chosen.
        endD.set(2035, 0, 1)
        return TimePickerBuilder(this, OnTimeSelectListener { date, v -> //选中事件回调
            tv.text = getDate(date)}) //年月日,时分秒 : 控制时间选择器展示类型，均显示传入true，不显示传入 false。  * 年月日,时分秒,  对应的 position  0~5
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒") //设置空字符串隐藏单位提示  hide label
            .isCenterLabel(true) //是否只显示中间选中项的scaleunit标签 default true
            .setTitleText(title)
            .setDividerColor(Color.DKGRAY) //设置分割线的颜色
            .setContentTextSize(16) //设置滚轮文字大小
            .setDate(startDate) //设置默认时间
            .setRangDate(startD, endD) //起始终止年月日设定
            .setDecorView(null)
            .build()

    }

    public fun getDate(date: Date): String { //可根据需要自行截取数据显示
        // Both picker results and the prefilled dates go through this format, so every date field
        // holds text like 2030-01-01.
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_publish_rules
    }

    override fun initData() {

    }

    private fun nextPage() {

        // Both objects are created fresh on each save, and every strategy value is the raw
        // TextView text, so its format is set by getTime and getDate.
        val parmeter=publishParmeter()//发布任务参数，传递
        val strategy= playStrategy()//播放策略参数，传递
        strategy.endDate=findViewById<TextView>(R.id.tv_over_date).text.toString()
        strategy.endTime=findViewById<TextView>(R.id.tv_over_time).text.toString()
        strategy.startDate=findViewById<TextView>(R.id.tv_begin_date).text.toString()
        strategy.startTime=findViewById<TextView>(R.id.tv_begin_time).text.toString()
        // 刪除最后一个字符
        val index =week .length - 1
        strategy.week=week .substring(0,index)

        parmeter.let {
            it.playStrategy=strategy
            it.programId=this@PublishingRulesActivity.programId.toLong()
            // Reads the publisher id stored under "userid" and converts it with toLong() for
            // publishBy.
            var userId=Common.getParam(this@PublishingRulesActivity,"userid")
            it.publishBy= userId.toLong()
            it.type=type.toLong()
        }

        // The parameter object travels as the "data" extra. finish() takes this form off the back
        // stack, so pressing back from TerminalScreenActivity does not return here.
        val intent=Intent(this@PublishingRulesActivity,
            TerminalScreenActivity::class.java)
        intent.putExtra("data",parmeter)
        startActivity(intent)
        finish()


    }

}
