/*
 * Lets the user choose what an automation step does to devices handed over by intent: brightness
 * and on/off for an LED list when type is 1, and volume for a music list otherwise. Rows of
 * `smart` are shown through FunctionAdapter, and tapping a row opens a bottom-sheet dialog picked
 * by the row's label text. Confirming a dialog writes the choice into that row's value and into
 * the shared fields value or value1. The sl_layout_1 click turns those fields into one
 * UniData.LedBean per passed device, posts the list as a sticky EventBus event and closes the
 * screen.
 */
package com.garlario.tools.activity.universe

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.FunctionAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.SwitchModeAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.getDeviceList1
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.terminal1
import com.garlario.tools.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lihang.ShadowLayout
import org.greenrobot.eventbus.EventBus

class ExecutionFunctionActivity1111 : BaseActivity() {
    /**
     * Assigned in initView before any click handler can run; the switch dialog reaches it by
     * qualified name because a local adapter shadows it there.
     */
    lateinit var adapter: FunctionAdapter
    /**
     * Holds one row per settable option: two for type 1, one otherwise. Each row's tv label
     * decides which dialog opens, and its value is what the row displays after a confirm.
     */
    var datas= mutableListOf<smart>()
    /**
     * Read from the "type" extra, defaulting to 1. Value 1 selects the LED list with brightness
     * and switch rows, and any other value selects the music list with a volume row; it is also
     * copied into every posted bean.
     */
    var type=1
    // value: brightness/volume value, value1: switch state ("open"/"close")
    var value = ""
    /**
     * Stays empty until the switch dialog is confirmed, and an empty value means option2 is left
     * unset on the beans.
     */
    var value1 = ""

    /**
     * Filled from the "ledlist" extra only when type is 1; each entry becomes one bean.
     */
    var datas1Check :ArrayList<terminal1> = ArrayList<terminal1>()
    /**
     * Filled from the "musiclist" extra only when type is not 1.
     */
    var datas2Check:ArrayList<getDeviceList1> = ArrayList<getDeviceList1>()
    override fun getLayoutId(): Int {
        return R.layout.activity_executive_function
    }

    /**
     * Left empty, because all setup happens in initView.
     */
    override fun initData() {

    }
    @SuppressLint("ObsoleteSdkInt", "SuspiciousIndentation")
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        val title_centre = findViewById<TextView>(R.id.title_centre)
        title_centre.setText("执行功能")
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        // Must be read before the rows are built, since it picks both the intent extra and the row
        // set.
        type=getIntent().getIntExtra("type",1)
        if(type==1){
            val intent = getIntent()
            // The !! throws if the caller started the screen with type 1 but no "ledlist" extra.
            datas1Check = intent.getParcelableArrayListExtra<terminal1>("ledlist")!!
            // These labels must match the strings compared in onItemClick exactly, or a tap falls
            // into the volume branch.
            datas.add(smart(R.drawable.icon_bright,"亮度值","",""))
            datas.add(smart(R.drawable.icon_switch,"开关","",""))
        }else{
            val intent = getIntent();
            datas2Check = intent.getParcelableArrayListExtra<getDeviceList1>("musiclist")!!
            // The volume row matches neither label test in onItemClick, so it reaches the final
            // else branch.
            datas.add(smart(R.drawable.voice,"音量值","",""))
        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager= LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(5))



        adapter= FunctionAdapter(datas)
        findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
        // Dispatches on the tapped row's label text rather than on its position.
        adapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            @SuppressLint("MissingInflatedId")
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // For example, tapping the "亮度值" row opens the brightness slider dialog, tapping
                // "开关" opens the on/off picker, and any other label opens the volume dialog.
                if(datas.get(position).tv.equals("亮度值")){
                    val dialog = Dialog(
                        this@ExecutionFunctionActivity1111,
                        R.style.BottomDialog
                    )
                    val contentView = LayoutInflater.from(this@ExecutionFunctionActivity1111)
                        .inflate(R.layout.dialog_bright_cool_countdown, null)
                    dialog.setContentView(contentView!!)
                    // Read after setContentView, which attaches the view and gives it layout
                    // params; a view inflated with a null parent has none before that.
                    val layoutParams = contentView.layoutParams
                    // Makes the bottom sheet span the full screen width in pixels.
                    layoutParams.width = resources.displayMetrics.widthPixels

                    contentView.layoutParams = layoutParams

                    dialog.setCanceledOnTouchOutside(true)
                    val window = dialog.window
                    window?.setGravity(Gravity.BOTTOM)
                    dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                   val  tv_title=contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.setText("亮度值")
                    val sb=contentView.findViewById<SeekBar>(R.id.seekbar)
                    val tv=contentView.findViewById<EditText>(R.id.tv_100)
                    // Seeds the text box with the slider's starting progress so the two agree when
                    // the dialog opens.
                    tv.setText(sb.progress.toString())
                    sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // Also fires for the programmatic setProgress calls made by the minus
                            // and plus buttons, so the text follows those too.
                            tv.setText(progress.toString())
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })
                    val tv_cancle=contentView.findViewById<TextView>(R.id.cancle)
                    val decrease=contentView.findViewById<ImageView>(R.id.v_cut)
                    val add=contentView.findViewById<ImageView>(R.id.v_add)

                    decrease.setOnClickListener(
                        View.OnClickListener {
                            // Stops at zero, so at progress 0 a tap does nothing and at progress 5
                            // it moves to 4.
                            if (sb.getProgress()<1){

                            }else{
                                sb. setProgress(sb.getProgress()-1)
                                tv.setText(sb.getProgress().toString())
                                tv.setText(sb.getProgress().toString())
                            }
                        }
                    )

                    add.setOnClickListener(
                        View.OnClickListener {
                            // Stops raising once progress is above 99, so 99 becomes 100 and 100
                            // stays 100.
                            if (sb.getProgress()>99){
                            }else{
                                sb. setProgress(sb.getProgress()+1)
                                tv.setText(sb.getProgress().toString())
                            }
                        }

                    )
                    tv_cancle.setOnClickListener {
                        dialog.dismiss()
                    }
                    val tv_sure=contentView.findViewById<TextView>(R.id.tv_confirm)
                    tv_sure.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            // Strips "%", so "45%" becomes "45". The field is assigned before
                            // validation, so a rejected entry still stays in value after the error
                            // toast.
                            value=tv?.getText().toString().replace("%","")
                            if(value.equals("")){
                                showToast("请输入正确数值",false)
                                return
                            }
                            // Text that is not a plain integer, such as "5a", is rejected.
                            // Only 0..100 passes.
                            if(value.toIntOrNull()?.let { it in 0..100 } != true){
                                showToast("请输入正确数值",false)
                                return
                            }
                            // The row stores the raw text, so a typed "45%" is shown with its
                            // percent sign.
                            datas.get(position).value=tv?.getText().toString()
                            // This adapter is the click listener's parameter, which is the list
                            // whose row was tapped.
                            adapter.notifyDataSetChanged()
                            dialog.dismiss()
                        }

                    })
                    dialog.show()
                }else if(datas.get(position).tv.equals("开关")){
                    val dialog = Dialog(
                        this@ExecutionFunctionActivity1111,
                        R.style.BottomDialog
                    )
                    val contentView = LayoutInflater.from(this@ExecutionFunctionActivity1111)
                        .inflate(R.layout.dialog_switch_mode, null)
                    dialog.setContentView(contentView!!)
                    val layoutParams = contentView.layoutParams
                    layoutParams.width = resources.displayMetrics.widthPixels

                    contentView.layoutParams = layoutParams

                    dialog.setCanceledOnTouchOutside(true)
                    val window = dialog.window
                    window?.setGravity(Gravity.BOTTOM)
                    dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                    val  tv_title=contentView.findViewById<TextView>(R.id.tv1)
                    tv_title.setText("开关")

                    val switchModeList=contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    switchModeList.layoutManager= LinearLayoutManager(this@ExecutionFunctionActivity1111)
                    switchModeList.addItemDecoration(SpaceItemDecorationNew(5))
                    // Offers two options, and neither is checked when the dialog opens.
                    val list=ArrayList<monitorType>()
                    list.add(monitorType("开启",false))
                    list.add(monitorType("关闭",false))
                    val adapter=SwitchModeAdapter(list)
                    switchModeList.adapter=adapter
                    // This local shadows the activity's type field and stays null until an option
                    // is tapped.
                    var type:monitorType?=null
                    adapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            // Single choice: every flag is cleared before the tapped one is set,
                            // so only one option shows as checked.
                            for (i in 0 until list.size){
                                list.get(i).checkFlag=false
                            }
                            list.get(position).checkFlag=true
                            // Here adapter is the listener's parameter, so this refreshes the
                            // option list, not the activity's rows.
                            adapter.notifyDataSetChanged()
                            type=list.get(position)
                        }
                    })

                    contentView.findViewById<TextView>(R.id.cancle).setOnClickListener {
                        dialog.dismiss()
                    }

                    val tv_sure=contentView.findViewById<TextView>(R.id.tv_confirm)
                    tv_sure.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            // Pressing confirm before any option is picked shows a toast and keeps
                            // the dialog open.
                            if(type==null){
                                showToast("请选择一项",false)
                                return
                            }
                            // "开启" maps to "open" and any other choice to "close", while the row
                            // shows the chosen Chinese label.
                            if (type!!.name.equals("开启")){
                                datas.get(position).value=""
                                value1="open"
                                datas.get(position).value="开启"
                            }else{
                                datas.get(position).value=""
                                value1="close"
                                datas.get(position).value="关闭"
                            }
                            // Qualified with the activity so the row list refreshes, not the local
                            // SwitchModeAdapter.
                            this@ExecutionFunctionActivity1111.adapter.notifyDataSetChanged()
                            dialog.dismiss()
                        }

                    })
                    dialog.show()
                }else{
                    val dialog = Dialog(
                        this@ExecutionFunctionActivity1111,
                        R.style.BottomDialog
                    )
                    val contentView = LayoutInflater.from(this@ExecutionFunctionActivity1111)
                        .inflate(R.layout.dialog_bright_cool_countdown, null)
                    dialog.setContentView(contentView!!)
                    val layoutParams = contentView.layoutParams
                    layoutParams.width = resources.displayMetrics.widthPixels

                    contentView.layoutParams = layoutParams

                    dialog.setCanceledOnTouchOutside(true)
                    val window = dialog.window
                    window?.setGravity(Gravity.BOTTOM)
                    dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
                    val  tv_title=contentView.findViewById<TextView>(R.id.tv1)
                    // Reuses the brightness layout and only swaps the icon and title for volume.
                    contentView.findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.icon_voice)
                    tv_title.setText("音量值")
                    val sb=contentView.findViewById<SeekBar>(R.id.seekbar)
                    val tv=contentView.findViewById<EditText>(R.id.tv_100)
                    tv.setText(sb.progress.toString())
                    sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            tv.setText(progress.toString())
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })
                    val tv_cancle=contentView.findViewById<TextView>(R.id.cancle)
                    val decrease=contentView.findViewById<ImageView>(R.id.v_cut)
                    val add=contentView.findViewById<ImageView>(R.id.v_add)
                    decrease.setOnClickListener(
                        View.OnClickListener {
                            if (sb.getProgress()<1){

                            }else{
                                sb. setProgress(sb.getProgress()-1)
                                tv.setText(sb.getProgress().toString())
                            }
                        }
                    )

                    add.setOnClickListener(
                        View.OnClickListener {
                            if (sb.getProgress()>99){
                            }else{
                                sb.setProgress(sb.getProgress()+1);
                                tv.setText(sb.getProgress().toString())
                            }
                        }

                    )
                    tv_cancle.setOnClickListener {
                        dialog.dismiss()
                    }
                    val tv_sure=contentView.findViewById<TextView>(R.id.tv_confirm)
                    tv_sure.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            value=tv?.getText().toString().replace("%","")
                            if(value.equals("")){
                                showToast("请输入正确数值",false)
                                return
                            }
                            // Uses the same 0 to 100 integer check as the brightness dialog, so
                            // "150" or "5a" is rejected.
                            if(value.toIntOrNull()?.let { it in 0..100 } != true){
                                showToast("请输入正确数值",false)
                                return
                            }
                            datas.get(position).value=tv?.getText().toString()
                            adapter.notifyDataSetChanged()
                            dialog.dismiss()
                        }

                    })
                    dialog.show()
                }
            }

        })

        // Builds the result from the shared value and value1 fields and the device list chosen by
        // type.
        findViewById<ShadowLayout>(R.id.sl_layout_1).setOnClickListener {

            // Blocks only when both fields are empty; with brightness set and the switch
            // untouched, the beans get option1 but no option2.
            if(value.equals("")&&value1.equals(""))
            {
                showToast("请选择值！",false);
                return@setOnClickListener
            }
            // This local list shadows the activity's rows and collects the beans to post.
            var datas=ArrayList<UniData.LedBean>()

            if(type==1){
                for (i in 0 until datas1Check.size){
                    val bean=UniData.LedBean();
                    bean.name=datas1Check.get(i).name
                    // Every bean gets execution id 0 and the screen's type.
                    bean.setExecutionId(0)
                    bean.setType(type)
                    // The LED entry's nwid is used as the bean's rule id.
                    bean.setRuleId(datas1Check.get(i).nwid)
                    // Options are set only when non-empty, so an untouched setting leaves that
                    // bean field at its default.
                    if(!value.equals(""))
                        bean.setOption1(value)
                    if(!value1.equals(""))
                        bean.setOption2(value1)

                    datas.add(bean)
                }
            }else{
                for (i in 0 until datas2Check.size){
                    val bean=UniData.LedBean();
                    bean.name=datas2Check.get(i).name
                    bean.setExecutionId(0)
                    bean.setType(type)
                    // The music entry's id is converted to text for the rule id.
                    bean.setRuleId(datas2Check.get(i).id.toString())
                    // Set without an empty check; only the volume dialog fills value for this
                    // type.
                    bean.setOption1(value)
                    datas.add(bean)
                }
            }
            // Posted sticky so a subscriber that registers after this screen closes still receives
            // the list.
            EventBus.getDefault().postSticky(datas)
            // Closes the screen right after posting, handing the result over through the sticky
            // event.
            finish()
        }

    }
}
