/*
 * Builds or edits a list of device instruction groups, each a WYInstructsData with a devType and
 * an ordered instructs list, shown through SceneWYAdapter. initView fills datas from an incoming
 * scheduleItem when one is passed. More groups arrive as a sticky EventBus list after the area
 * picker is opened. The adapter is given the same datas instance, so every change is made in place
 * and followed by notifyDataSetChanged. Row buttons open showAddDialog or showEDtDialog, whose
 * option rows get listener objects sharing a Ref holder, and the value dialogs further down report
 * their checked input through GarlarioWYCallBack.getText(text, number); scene1 loads the store's
 * scenes into scencedata in the background for showscenceDialog.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.DialogBelongingAreaActivity
import com.garlario.tools.adapter.SceneWYAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.SwitchModeAdapter
import com.garlario.tools.adapter.SwitchWYModeAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.bean.WYSenceData
import com.garlario.tools.bean.WySenceType
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.GarlarioWYCallBack
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import top.defaults.colorpicker.ColorPickerView

/**
 * Keeps all editing state in fields that initView, the EventBus handler and the dialog methods
 * share: datas for the groups, copydatas for copy and paste, scencedata for the scene picker and
 * wySenceData for the list's metadata.
 */
class AddWYOneKeyActivity : BaseActivity() {
    lateinit var loadingDialog: LoadingDialog
    /**
     * Assigned in initView before EventBus registration. onMessageEvent and several confirm
     * handlers call notifyDataSetChanged on it, so it must exist before any event can be
     * delivered.
     */
    lateinit var adapter: SceneWYAdapter
    /**
     * Null means a new list is being created. When the intent carries a scheduleItem under "data",
     * initView changes the title and loads its name, ruleId and content, which puts the screen
     * into edit mode.
     */
    var sceneItem: scheduleItem?=null
    /**
     * Backing list of the adapter. The same instance is handed to SceneWYAdapter, so code must
     * change it in place (clear and addAll, removeAt, set) and not assign a new list, or the
     * adapter would keep showing the old one.
     */
    var datas: MutableList<WYInstructsData> = mutableListOf()
    /**
     * Clipboard for the copy and paste row buttons. Copy stores references to the source group's
     * beans, not copies; paste deep-copies them, so each pasted group gets its own beans.
     */
    var copydatas: MutableList<WYInstructsData.InstructsBean> = mutableListOf()
    /**
     * Collects the metadata kept with the list. scene1 sets storeId, and edit mode sets id from
     * ruleId and oname from the original name.
     */
    var wySenceData =  WYSenceData()
    override fun getLayoutId(): Int {
        return R.layout.activity_add_wyone
    }

    override fun initData() {

    }

    /**
     * Runs in a fixed order: title bar, then the scene request, then edit-mode data, then the
     * adapter, then EventBus registration, then click handlers. Registration must follow the
     * adapter assignment, because a pending sticky list is delivered during register and
     * onMessageEvent uses adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        val builder = LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true)
        loadingDialog = builder.create()
        findViewById<TextView>(R.id.title_centre).setText("新建执行")
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.title_right_2).visibility=View.VISIBLE
        findViewById<TextView>(R.id.title_right_2).text = "保存"
        // Starts the asynchronous scene list request. initView goes on without waiting, and
        // scencedata stays empty until a successful response arrives.
        scene1()
        // The cast to a nullable type gives null when no "data" extra was passed, which leaves the
        // screen in create mode.
        sceneItem= intent.getSerializableExtra("data") as scheduleItem?
        if (sceneItem!=null){
            findViewById<TextView>(R.id.title_centre).setText("修改执行")
            wySenceData.id = sceneItem!!.ruleId
           findViewById<EditText>(R.id.edt1).setText(sceneItem!!.name)
            wySenceData.oname = sceneItem!!.name
          // Parses the stored content into groups and appends them to datas before the adapter
          // exists, so the first layout already shows them.
          var list=  CommonUtil.getWYInstructs(sceneItem!!.content)
            datas.addAll(list)
            // The button that prepends an op 0 group is hidden whenever a loaded group already has
            // op 0. Deleting that group shows the button again.
            for (i in datas.indices){
                if (datas[i].op == 0){
                    findViewById<TextView>(R.id.iv_addg).visibility=View.GONE
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
        adapter = SceneWYAdapter(datas, ChangeTextCallback(this))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        EventBus.getDefault().register(this)
        // Child clicks are dispatched by view id. position is the group index in datas, which
        // lines up with the adapter rows because both use the same list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.lay_add){
                // Opens the add sheet with sub 0, so the new instruction is appended to the end of
                // this group's instructs. subidx has no effect in that mode.
                showAddDialog(datas[position]!!.devType,position,0,0)
            }else if (view.id == R.id.lay_addd){
                // Removing an op 0 group shows the add-executor button again, which reverses the
                // hide done when that group was added or loaded.
                if (datas[position].op == 0){
                    findViewById<TextView>(R.id.iv_addg).visibility=View.VISIBLE
                }
                datas!!.removeAt(position)
                this.adapter!!.notifyDataSetChanged()
            }else if (view.id == R.id.iv5){
                    // Paste replaces the group's whole instruction list with copies of the
                    // clipboard's beans.
                    datas[position].instructs.clear()
                    // Each bean is serialized and parsed back into an independent copy, so later
                    // edits in the source group, or a second paste elsewhere, do not touch this
                    // group's beans. A paste with an empty clipboard just leaves the group with no
                    // instructions.
                    datas[position].instructs.addAll(copydatas!!.map { Gson().fromJson(Gson().toJson(it), WYInstructsData.InstructsBean::class.java) })
                    showToast("指令已粘贴",false)
                    this.adapter!!.notifyDataSetChanged()
            }else if (view.id == R.id.iv2){
                // Replaces the clipboard contents. The list is refilled, but the beans in it are
                // the same objects the source group still holds.
                copydatas.clear()
                copydatas.addAll(datas[position].instructs)
                showToast("指令已复制",false)
                // Marks paste targets: the source group's isCheckflag is cleared, and every other
                // group with the same devType has it set. With devTypes [0, 103, 0] and a copy
                // from index 0, index 2 is set, index 0 is cleared and index 1 keeps whatever
                // value it had.
                datas[position].isCheckflag = false
                for (i in datas.indices){
                    if (i!=position && datas[position].devType == datas[i].devType){
                        datas[i].isCheckflag = true
                    }
                }
                this.adapter!!.notifyDataSetChanged()
            }
        }
        // Save is handled by a separate listener object that is constructed with this activity.
        findViewById<TextView>(R.id.title_right_2).setOnClickListener(AddWYOneKeyActivityClickListener(this))
        findViewById<TextView>(R.id.iv_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the area picker with intentType 111. This screen receives new groups only
                // as the sticky list that onMessageEvent appends.
                val intent = Intent(this@AddWYOneKeyActivity, DialogBelongingAreaActivity::class.java)
                intent.putExtra("intentType",111)
                startActivity(intent)
            }
        })
        findViewById<TextView>(R.id.iv_addg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Builds an op 0 group with devType 10000 and an empty instructs list. devType
                // 10000 selects the scene-call defaults in showAddDialog and the scene and loop
                // options in showSelectDialog.
                var data=WYInstructsData()
                data.op =0
                data.name = "场景执行器"
                data.devType =10000
                data.instructs = mutableListOf()
                // Prepends by rebuilding the contents. data2 holds the new group followed by the
                // current groups, then datas is cleared and refilled so the adapter keeps the same
                // list instance. With datas [A, B] the result is [X, A, B].
                var data2:MutableList<WYInstructsData> = mutableListOf()
                data2.add(data)
                data2.addAll(datas)
                datas.clear()
                datas.addAll(data2)
                this@AddWYOneKeyActivity.adapter!!.notifyDataSetChanged()
                findViewById<TextView>(R.id.iv_addg).visibility=View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs on the main thread and also receives a sticky list posted before registration. An empty
     * list is ignored and stays sticky. A non-empty one is appended after the existing groups,
     * then every sticky event of every type is removed, so a later registration does not append
     * the same groups again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: List<WYInstructsData>) {
        if (event.isNotEmpty()){
            datas.addAll(event)
            adapter.notifyDataSetChanged()
            EventBus.getDefault().removeAllStickyEvents()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the destroyed activity from receiving further lists.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Opens the add-instruction sheet for group position. type is the group's devType and picks
     * the default instruction. sub decides where it goes on confirm: 0 appends, 1 inserts before
     * index subidx, and any other value inserts after subidx. Confirm reads whatever
     * collectionsBean1 holds at that moment.
     */
    fun showAddDialog(type:Int,position: Int,subidx: Int,sub:Int) {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_add_zhiling, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv_title)
        val tv4 = contentView.findViewById<TextView>(R.id.tv4)
        val tv_type = contentView.findViewById<TextView>(R.id.tv_type1)
        val tv_state = contentView.findViewById<TextView>(R.id.tv_state)
        val tv_state1 = contentView.findViewById<TextView>(R.id.tv_state1)
        val tv_change = contentView.findViewById<TextView>(R.id.tv_change)
        val tv_change1 = contentView.findViewById<TextView>(R.id.tv_change1)
        val tv_delay = contentView.findViewById<TextView>(R.id.tv_delay)
        val tv_delay1 = contentView.findViewById<TextView>(R.id.tv_delay1)
        val lay_open = contentView.findViewById<LinearLayout>(R.id.lay_open)
        val lay_state = contentView.findViewById<LinearLayout>(R.id.lay_state)
        val lay_change = contentView.findViewById<LinearLayout>(R.id.lay_change)
        val lay_delay = contentView.findViewById<LinearLayout>(R.id.lay_delay)
        // A fresh bean gets its own p object, so the branches below can write p fields such as
        // a115 and a41 without it being null.
        var collectionsBean= WYInstructsData.InstructsBean()
        collectionsBean.p=WYInstructsData.InstructsBean.PBean()
        // Device types 0, 1 and 2 default to op 4 with on 1 and keep the layout's own texts.
        // Device types not listed keep the bean's default field values and the unchanged layout.
        if (type == 0||type == 2||type == 1) {
            collectionsBean.op = 4
            collectionsBean.on = 1
        }else if (type == 103){
            collectionsBean.op = 8
            collectionsBean.openedPercent = 100
            tv_type.text = "行程控制"
            tv_state.text = "开合百分比"
            tv_state1.text = "100%"
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "0毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (type == 111){
            collectionsBean.op = 17
            collectionsBean.v = "1"
            lay_change.visibility = View.GONE
        }else if (type == 109){
            collectionsBean.op = 35
            collectionsBean.p.a115 = 1
            lay_change.visibility = View.GONE
        }else if (type == 3||type == 120){
            collectionsBean.op = 39
            collectionsBean.p.a41 = 1
            lay_change.visibility = View.GONE
        }else if (type == 10000){
            collectionsBean.op = 2
            tv_type.text = "场景调用(勿嵌套二级以上)"
            tv_state.text = "场景名称"
            tv_state1.text = "请选择"
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "0毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }
        // shared holder so the option listeners can replace the instruction being edited
        val collectionsBean1 = Ref.ObjectRef<WYInstructsData.InstructsBean>()
        collectionsBean1.element = collectionsBean
        lay_open.setOnClickListener (
            AddDialogTypeClickListener(
                this,
                type,
                tv_type,
                collectionsBean1,
                tv_state,
                tv_state1,
                tv_change,
                tv_change1,
                tv_delay,
                tv_delay1,
                lay_state,
                lay_change
            )
        )
        lay_state.setOnClickListener(
            AddDialogStateClickListener(
                this,
                type,
                collectionsBean1,
                tv_state1,
                position
            )
        )
        lay_delay.setOnClickListener(AddDialogDelayClickListener(this,collectionsBean1,tv_delay1))
        lay_change.setOnClickListener(AddDialogChangeClickListener(this,type,collectionsBean1,tv_change1))
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(AddDialogDismissClickListener(bottomDialog))
        var tv3 = contentView.findViewById<TextView>(R.id.tv3)
        tv3.text = "确定"
        tv3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Confirm is refused while tv_state1 still reads 请选择. For the other types the
                // check depends on the text the layout or a listener has put there.
                if (tv_state1.text.toString() == "请选择") {
                    showToast("请选择！", false)
                    return
                }
                // Mode 0 appends the holder's bean to the end of the group.
                if (sub == 0){
                    datas[position].instructs.add(collectionsBean1.element)
                }else if (sub == 1){
                    // Insert before subidx. The result is built from subList views first, and only
                    // then is instructs cleared and refilled, because views over instructs would
                    // be emptied or invalidated by the clear. With [a, b, c], subidx 1 gives [a,
                    // new, b, c], subidx 0 gives [new, a, b, c] and subidx 3 gives [a, b, c, new].
                    var list: MutableList<WYInstructsData.InstructsBean> = mutableListOf()
                    if (subidx>0){
                  list.addAll(  datas[position].instructs.subList(0,subidx))
                   }
                    list.add(collectionsBean1.element)
                    if (subidx<datas[position].instructs.size){
                        list.addAll(  datas[position].instructs.subList(subidx,datas[position].instructs.size))

                    }
                    datas[position].instructs.clear()
                    datas[position].instructs.addAll(list)
                }else{
                    // Insert after subidx, with the same copy-then-replace order. With [a, b, c],
                    // subidx 1 gives [a, b, new, c] and subidx 2, the last index, gives [a, b, c,
                    // new]. subidx must be below the list size, since subList(0, subidx + 1)
                    // throws otherwise.
                    var list: MutableList<WYInstructsData.InstructsBean> = mutableListOf()
                    list.addAll(  datas[position].instructs.subList(0,subidx+1))
                    list.add(collectionsBean1.element)
                    if (subidx<datas[position].instructs.size-1){
                        list.addAll(  datas[position].instructs.subList(subidx+1,datas[position].instructs.size))

                    }
                    datas[position].instructs.clear()
                    datas[position].instructs.addAll(list)
                }
                 // Redraws the whole list because a group's inner list changed.
                 adapter!!.notifyDataSetChanged()
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }
    /**
     * Opens the edit sheet for instruction position1 of group type1. Labels and visible rows come
     * from the bean's op, while the option listeners get the group's devType. The bean is the
     * stored instance, not a copy, and confirm puts the holder's current bean back at position1.
     */
    fun showEDtDialog(type1: Int,position1: Int) {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_add_zhiling, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv_title)
        val tv4 = contentView.findViewById<TextView>(R.id.tv4)
        val tv_type = contentView.findViewById<TextView>(R.id.tv_type1)
        val tv_state = contentView.findViewById<TextView>(R.id.tv_state)
        val tv_state1 = contentView.findViewById<TextView>(R.id.tv_state1)
        val tv_change = contentView.findViewById<TextView>(R.id.tv_change)
        val tv_change1 = contentView.findViewById<TextView>(R.id.tv_change1)
        val tv_delay = contentView.findViewById<TextView>(R.id.tv_delay)
        val tv_delay1 = contentView.findViewById<TextView>(R.id.tv_delay1)
        val lay_open = contentView.findViewById<LinearLayout>(R.id.lay_open)
        val lay_state = contentView.findViewById<LinearLayout>(R.id.lay_state)
        val lay_change = contentView.findViewById<LinearLayout>(R.id.lay_change)
        val lay_delay = contentView.findViewById<LinearLayout>(R.id.lay_delay)
        var collectionsBean= datas[type1].instructs[position1]
        // devType is kept in an IntRef so the listeners share one mutable value with this method.
        val type = Ref.IntRef()
        type.element = datas[type1].devType
        // One branch per op. Ops 4, 5, 6, 7 and 1 show the transition row, and every other handled
        // op hides it. Op 11 also hides the state row. An op not listed keeps the layout's default
        // texts.
        if (collectionsBean.op == 4) {
            tv_type.text = "打开/关闭"
            tv_state.text = "打开/关闭"
            if (collectionsBean.on == 1) {
                tv_state1.text = "开启"
            } else {
                tv_state1.text = "关闭"
            }
            tv_change.text = "渐变时间"
            // tTime and delay are shown as plain numbers with a 毫秒 suffix, the same unit the time
            // and delay dialogs below take.
            tv_change1.text = "${collectionsBean.tTime}毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.VISIBLE
        } else if (collectionsBean.op == 5) {
            tv_type.text = "亮度控制"
            tv_state.text = "亮度控制"
            // level is shown as stored. showbright accepts 1 to 100 for it.
            tv_state1.text = collectionsBean.level.toString()
            tv_change.text = "渐变时间"
            tv_change1.text = "${collectionsBean.tTime}毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.VISIBLE
        } else if (collectionsBean.op == 6) {
            tv_type.text = "色温控制"
            tv_state.text = "色温控制"
            // kelvin is shown with a k suffix. showTemp accepts 2700 to 6500.
            tv_state1.text = collectionsBean.kelvin.toString() + "k"
            tv_change.text = "渐变时间"
            tv_change1.text = "${collectionsBean.tTime}毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.VISIBLE
        } else if (collectionsBean.op == 7) {
            tv_type.text = "色彩控制"
            tv_state.text = "色彩控制"
            // The hex text is not zero-padded. rgb 0xFF336699 shows as #FF336699, while a value
            // with a zero top byte such as 0x336699 shows as #336699.
            var tcsString = Integer.toHexString(collectionsBean.rgb)
            tcsString = tcsString.uppercase()
            tv_state1.text = "#" + tcsString
            tv_change.text = "渐变时间"
            tv_change1.text = "${collectionsBean.tTime}毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.VISIBLE
        } else if (collectionsBean.op == 1) {
            tv_type.text = "循环操作"
            tv_state.text = "循环至"
            // loop is stored zero-based and shown one-based, so loop 2 displays as 指令3, matching
            // the names built in showcycDialog.
            tv_state1.text = "指令" + ((collectionsBean.loop) + 1) .toString()
            tv_change.text = "重复次数"
            // times 0 means endless repetition, the same meaning showcycnum gives to an empty or
            // zero entry.
            if (collectionsBean.times == 0) {
                tv_change1.text = "无限重复"
            } else {
                tv_change1.text = "重复次数" + (collectionsBean.times).toString()
            }
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.VISIBLE
        } else if (collectionsBean.op == 2) {
            tv_type.text = "场景调用((勿嵌套二级以上)"
            tv_state.text = "场景名称"
            tv_state1.text = collectionsBean.name
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 11) {
            tv_type.text = "延时"
            tv_state.text = "延时"
            tv_state1.text = "请选择"
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.GONE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 8) {
            tv_type.text = "行程控制"
            tv_state.text = "开合百分比"
            tv_state1.text = collectionsBean.openedPercent.toString() + "%"
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 17){
            tv_type.text = "打开/关闭"
            tv_state.text = "打开/关闭"
            // Op 17 keeps its switch state in the string v, and only "1" counts as on.
            if (collectionsBean.v == "1") {
                tv_state1.text = "开启"
            } else{
                tv_state1.text = "关闭"
            }
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 18){
            tv_type.text = "温度"
            tv_state.text = "温度"
            // Op 18 shows v unchanged. showairtemp returns whole numbers from 16 to 30.
            tv_state1.text = collectionsBean.v
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 19){
            tv_type.text = "工作模式"
            tv_state.text = "工作模式"
            // v codes "0" to "4" follow the order of the showmode list, whose confirm returns the
            // row position. Any other v leaves the layout text.
            if (collectionsBean.v == "0") {
                tv_state1.text = "自动"
            }else if (collectionsBean.v == "1"){
                tv_state1.text = "制冷"
            }else if (collectionsBean.v == "2"){
                tv_state1.text = "制热"
            }else if (collectionsBean.v == "3"){
                tv_state1.text = "送风"
            }else if (collectionsBean.v == "4"){
                tv_state1.text = "除湿"
            }
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 20){
            tv_type.text = "风速"
            tv_state.text = "风速"
            // v codes "0" to "5" follow the row order of showSpeed, which returns the zero-based
            // position.
            if (collectionsBean.v == "0") {
                tv_state1.text = "自动"
            }else if (collectionsBean.v == "1"){
                tv_state1.text = "低风"
            }else if (collectionsBean.v == "2"){
                tv_state1.text = "中低风"
            }else if (collectionsBean.v == "3"){
                tv_state1.text = "中风"
            }else if (collectionsBean.v == "4"){
                tv_state1.text = "中高风"
            }else if (collectionsBean.v == "5"){
                tv_state1.text = "高风"
            }
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 35){
            tv_type.text = "打开/关闭"
            tv_state.text = "打开/关闭"
            // Op 35 keeps its switch state in p.a115, which showAddDialog sets to 1 by default.
            if (collectionsBean.p.a115 == 1) {
                tv_state1.text = "开启"
            } else{
                tv_state1.text = "关闭"
            }
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 36){
            tv_type.text = "新风风速"
            tv_state.text = "新风风速"
            // p.a116 codes 0 to 5 map to the same six labels as showSpeed. Codes 3 and 4 are
            // tested out of order, but each still maps to its own label.
            if (collectionsBean.p.a116 == 0) {
                tv_state1.text = "自动"
            }else if (collectionsBean.p.a116 == 1){
                tv_state1.text = "低风"
            }else if (collectionsBean.p.a116 == 2){
                tv_state1.text = "中低风"
            }else if (collectionsBean.p.a116 == 4){
                tv_state1.text = "中高风"
            }else if (collectionsBean.p.a116 == 3){
                tv_state1.text = "中风"
            }else if (collectionsBean.p.a116 == 5){
                tv_state1.text = "高风"
            }
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 37){
            tv_type.text = "新风模式"
            tv_state.text = "新风模式"
            // p.a117 equal to 1 shows 送风, and any other value shows 排风. shonewwmode returns 1 and
            // 2 for these two entries.
            if (collectionsBean.p.a117 == 1) {
                tv_state1.text = "送风"
            }else{
                tv_state1.text = "排风"
            }
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 39){
            tv_type.text = "打开/关闭"
            tv_state.text = "打开/关闭"
            // Op 39 keeps its switch state in p.a41, which showAddDialog sets to 1 by default.
            if (collectionsBean.p.a41 == 1) {
                tv_state1.text = "开启"
            } else{
                tv_state1.text = "关闭"
            }
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }else if (collectionsBean.op == 10000){
            collectionsBean.op =2
            tv_type.text = "场景调用(勿嵌套二级以上)"
            tv_state.text = "场景名称"
            tv_state1.text = collectionsBean.name
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "${collectionsBean.delay}毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        }
        // The group index is held in an IntRef, and confirm reads position.element rather than
        // type1.
        val position = Ref.IntRef()
        position.element = type1
        // shared holder so the option listeners can replace the instruction being edited
        val collectionsBean1 = Ref.ObjectRef<WYInstructsData.InstructsBean>()
        collectionsBean1.element = collectionsBean
        lay_open.setOnClickListener (
            TypeClickListener(
                this,
                type,
                tv_type,
                collectionsBean1,
                tv_state,
                tv_state1,
                tv_change,
                tv_change1,
                tv_delay,
                tv_delay1,
                lay_state,
                lay_change
            )
        )
        lay_state.setOnClickListener(
            DialogActionClickListener(
                this,
                type,
                collectionsBean1,
                tv_state1,
                position
            )
        )
        lay_delay.setOnClickListener(DelayClickListener(this,collectionsBean1,tv_delay1))
        lay_change.setOnClickListener(ChangeClickListener(this,type,collectionsBean1,tv_change1))
        // Cancel only dismisses. Confirm is the step that writes the holder's bean back with set.
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(DismissClickListener(bottomDialog))
        var tv3 = contentView.findViewById<TextView>(R.id.tv3)
        tv3.text = "确定"
        tv3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // set replaces the element at position1 and keeps the group's size unchanged.
                datas[position.element].instructs.set(position1,collectionsBean1.element)
                adapter!!.notifyDataSetChanged()
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Lists the instruction kinds allowed for device type type. Their code numbers are the op
     * values that showEDtDialog handles. index is the label of the current choice and marks the
     * matching row. An unknown type gives an empty list. Row taps go to SelectDialogItemClick
     * together with the list, callback and dialog.
     */
    fun showSelectDialog(type:Int,index:String,callBack: GarlarioWYCallBack) {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_select, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = "添加指令"
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        val list: MutableList<WySenceType>
        if (type == 0||type == 2||type == 1) {
            list= mutableListOf()
            list.add(WySenceType("打开/关闭",4,"",false))
            list.add(WySenceType("亮度控制",5,"",false))
            list.add(WySenceType("色温控制",6,"",false))
            list.add(WySenceType("色彩控制",7,"",false))
            list.add(WySenceType("循环操作",1,"",false))
            list.add(WySenceType("场景调用(勿嵌套二级以上)",2,"",false))
            list.add(WySenceType("延时",11,"",false))

            // Matching uses exact label text, so a name that differs in any character, such as 循环
            // versus 循环操作, marks nothing.
            for (i in list.indices){
                if (list[i].name.equals(index)){
                    list[i].checkFlag = true
                }
            }
        }else if (type == 103){
            list= mutableListOf()
            list.add(WySenceType("行程控制",8,"",false))
            list.add(WySenceType("场景调用(勿嵌套二级以上)",2,"",false))
            list.add(WySenceType("延时",11,"",false))
            for (i in list.indices){
                if (list[i].name.equals(index)){
                    list[i].checkFlag = true
                }
            }
        }else if (type == 111){
            list= mutableListOf()
            list.add(WySenceType("打开/关闭",17,"",false))
            list.add(WySenceType("温度",18,"",false))
            list.add(WySenceType("工作模式",19,"",false))
            list.add(WySenceType("风速",20,"",false))
            list.add(WySenceType("场景调用(勿嵌套二级以上)",2,"",false))
            list.add(WySenceType("延时",11,"",false))
            for (i in list.indices){
                if (list[i].name.equals(index)){
                    list[i].checkFlag = true
                }
            }
        }else if (type == 109){
            list= mutableListOf()
            list.add(WySenceType("打开/关闭",35,"",false))
            list.add(WySenceType("风速",36,"",false))
            list.add(WySenceType("新风模式",37,"",false))
            list.add(WySenceType("场景调用(勿嵌套二级以上)",2,"",false))
            list.add(WySenceType("延时",11,"",false))
            for (i in list.indices){
                if (list[i].name.equals(index)){
                    list[i].checkFlag = true
                }
            }
        }else if (type == 3||type == 120){
            list= mutableListOf()
            list.add(WySenceType("打开/关闭",39,"",false))
            list.add(WySenceType("场景调用(勿嵌套二级以上)",2,"",false))
            list.add(WySenceType("延时",11,"",false))
            for (i in list.indices){
                if (list[i].name.equals(index)){
                    list[i].checkFlag = true
                }
            }
        }else if (type == 10000){
            list= mutableListOf()
            list.add(WySenceType("场景调用(勿嵌套二级以上)", 2,"",false))
            list.add(WySenceType("循环", 1,"",false))
            list.add(WySenceType("延时", 11,"",false))
            for (i in list.indices){
                if (list[i].name.equals(index)){
                    list[i].checkFlag = true
                }
            }
        }else{
            list= mutableListOf()
        }

        val adapter = SwitchWYModeAdapter(list)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(SelectDialogItemClick(list, callBack, bottomDialog))
        bottomDialog.show()
    }
    /**
     * 修改指令选择框
     * @param type String
     * @param index Int
     * @param callBack GarlarioWYCallBack
     */
    fun showchangeDialog(type:String,index:Int,callBack: GarlarioWYCallBack) {
        // Offers four actions on an existing instruction with codes 1 delete, 2 edit, 3 insert
        // above and 4 insert below. ChangeDialogItemClick receives the list, callback, the type
        // string and the dialog. The list is built fresh on each call, so no row starts checked.
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_select, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = "修改指令"
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        val list: MutableList<WySenceType>
            list= mutableListOf()
            list.add(WySenceType("删除",1,"",false))
            list.add(WySenceType("修改",2,"",false))
        list.add(WySenceType("在上面插入",3,"",false))
        list.add(WySenceType("在下面插入",4,"",false))
        val adapter = SwitchWYModeAdapter(list)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(ChangeDialogItemClick(list, callBack, type, bottomDialog))
        bottomDialog.show()
    }




    /**
     * Two-choice switch picker. Confirm requires a selection and sends the chosen label with the
     * number 1 for both choices, so only the label text tells on from off.
     */
    fun showOpenDialog(callBack: GarlarioWYCallBack) {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "开关/关闭"
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var selected: monitorType? = null
        var list: MutableList<monitorType> = mutableListOf()
            list.add(monitorType("开启",false))
            list.add(monitorType("关闭",false))

        val adapter = SwitchModeAdapter(list)
        recyclerView.adapter = adapter
        // Single selection: every flag is cleared, then the tapped row is flagged and kept in
        // selected. The lambda's adapter parameter shadows the local adapter.
        adapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until list.size){
                list[i].checkFlag = false
            }
            selected = list[position]
            list[position].checkFlag = true
            adapter!!.notifyDataSetChanged()
        }
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(OpenDialogDismissClickListener(bottomDialog))
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (selected==null){
                    showToast("请选择一项",false)
                    return
                }
                callBack.getText(selected!!.name,1)
                // Also redraws the main group list after the callback has run.
                this@AddWYOneKeyActivity.adapter.notifyDataSetChanged()
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Takes a transition time in milliseconds typed into tv_count_down, with the seek bar, arrows
     * and value field hidden. Empty input is refused, values above 6553500 are refused while
     * 6553500 passes, and the number is sent with empty text.
     */
    fun showTime(callBack: GarlarioWYCallBack){
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "渐变时间"
        val seekBar=contentView.findViewById<SeekBar>(R.id.seekbar)
        seekBar.visibility = View.GONE
        val et_100=contentView.findViewById<EditText>(R.id.tv_100)
        et_100.visibility = View.GONE
        val tv_100=contentView.findViewById<TextView>(R.id.tv_100)
        tv_100.visibility = View.GONE
        val tv_count_down=contentView.findViewById<EditText>(R.id.tv_count_down)
        val tv_sec=contentView.findViewById<TextView>(R.id.tv_sec)
        tv_count_down.visibility = View.VISIBLE
        tv_sec.visibility = View.VISIBLE
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(TimeDismissClick(bottomDialog))
        var plus=contentView.findViewById<ImageView>(R.id.v_add)
        var reduce=contentView.findViewById<ImageView>(R.id.v_cut)
        plus.visibility = View.GONE
        reduce.visibility = View.GONE
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (tv_count_down.text.toString().length==0){
                    showToast("请输入渐变时间",false)
                    return
                }
                // The comparison uses Long, so an entry too large for Int, such as 9999999999, is
                // refused here before toInt runs.
                if (tv_count_down.text.toString().toLong()>6553500){
                    showToast("最大倒计时为6553500毫秒",false)
                    return
                }
                callBack.getText("",tv_count_down.text.toString().toInt())
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Repeat-count entry. Empty input means 0, which the hint presents as endless looping, and
     * values above 65000 are refused. An empty field sends 0, 12 sends 12, and 65001 is refused.
     */
    fun showcycnum(callBack: GarlarioWYCallBack){
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "重复次数"
        val seekBar=contentView.findViewById<SeekBar>(R.id.seekbar)
        seekBar.visibility = View.GONE
        val et_100=contentView.findViewById<EditText>(R.id.tv_100)
        et_100.visibility = View.GONE
        val tv_100=contentView.findViewById<TextView>(R.id.tv_100)
        tv_100.visibility = View.GONE
        val tv_count_down=contentView.findViewById<EditText>(R.id.tv_count_down)
        val tv_sec=contentView.findViewById<TextView>(R.id.tv_sec)
        tv_sec.text = "次"
        tv_count_down.visibility = View.VISIBLE
       tv_count_down.hint = "0为无限循环"
        tv_sec.visibility = View.VISIBLE
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(CycNumDismissListener(bottomDialog))
        var plus=contentView.findViewById<ImageView>(R.id.v_add)
        var reduce=contentView.findViewById<ImageView>(R.id.v_cut)
        plus.visibility = View.GONE
        reduce.visibility = View.GONE
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The length check comes first, so an empty field never reaches toLong.
                if (tv_count_down.text.toString().length!=0 && tv_count_down.text.toString().toLong()>65000){
                    showToast("最大重复次数为65000",false)
                    return
                }
                var num=0
                if (tv_count_down.text.toString().length!=0){
                    num = tv_count_down.text.toString().toInt()
                }
               callBack.getText("",num)
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Delay entry in milliseconds with the same limits as showTime: input is required and must be
     * at most 6553500.
     */
    fun showdelay(callBack: GarlarioWYCallBack){
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "延迟时间"
        val seekBar=contentView.findViewById<SeekBar>(R.id.seekbar)
        seekBar.visibility = View.GONE
        val et_100=contentView.findViewById<EditText>(R.id.tv_100)
        et_100.visibility = View.GONE
        val tv_100=contentView.findViewById<TextView>(R.id.tv_100)
        tv_100.visibility = View.GONE
        val tv_count_down=contentView.findViewById<EditText>(R.id.tv_count_down)
        val tv_sec=contentView.findViewById<TextView>(R.id.tv_sec)
        tv_count_down.visibility = View.VISIBLE
        tv_sec.visibility = View.VISIBLE
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(DelayDismissListener(bottomDialog))
        var plus=contentView.findViewById<ImageView>(R.id.v_add)
        var reduce=contentView.findViewById<ImageView>(R.id.v_cut)
        plus.visibility = View.GONE
        reduce.visibility = View.GONE
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (tv_count_down.text.toString().length==0){
                    showToast("请输入延迟时间",false)
                    return
                }
                if (tv_count_down.text.toString().toLong()>6553500){
                    showToast("最大倒计时为6553500毫秒",false)
                    return
                }
                callBack.getText("",tv_count_down.text.toString().toInt())
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Brightness picker with a seek bar from 0 to 100. The plus, minus and seek listeners each get
     * tv_100. Confirm accepts only whole numbers from 1 to 100, so 0 is refused even though the
     * seek bar can reach it.
     */
    fun showbright(callBack: GarlarioWYCallBack) {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "亮度值 "
        val seekBar=contentView.findViewById<SeekBar>(R.id.seekbar)
        seekBar.max = 100
        seekBar.min = 0
        val tv_100=contentView.findViewById<EditText>(R.id.tv_100)
        tv_100.setText(seekBar.progress.toString())
        var plus=contentView.findViewById<ImageView>(R.id.v_add)
        var reduce=contentView.findViewById<ImageView>(R.id.v_cut)
        plus.setOnClickListener(BrightIncreaseClick(seekBar,tv_100))
        reduce.setOnClickListener(BrightDecreaseClick(seekBar,tv_100))
        seekBar.setOnSeekBarChangeListener (BrightSeekBarListener(tv_100))
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(BrightDismissClick(bottomDialog))
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (tv_100.text.toString().equals("")){
                    showToast("请输入正确数值",false)
                    return
                }
                // toIntOrNull is tested first, so non-numeric text is refused before the toInt
                // calls that would throw on it.
                if (tv_100.text.toString().toIntOrNull() == null||tv_100.text.toString().toInt()>100||tv_100.text.toString().toInt()<1){
                    showToast("请输入正确数值",false)
                    return
                }
                callBack.getText("",tv_100.text.toString().toInt())
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }


    /**
     * Colour temperature picker with a seek range of 2700 to 6500. Confirm accepts only whole
     * numbers inside that range, bounds included. The field starts from the progress read after
     * max and min are set.
     */
    fun showTemp(callBack: GarlarioWYCallBack) {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "冷暖值"
        val seekBar=contentView.findViewById<SeekBar>(R.id.seekbar)
        seekBar.max = 6500
        seekBar.min = 2700
        val tv_100=contentView.findViewById<EditText>(R.id.tv_100)
        tv_100.setText(seekBar.progress.toString())
        var plus=contentView.findViewById<ImageView>(R.id.v_add)
        var reduce=contentView.findViewById<ImageView>(R.id.v_cut)
        plus.setOnClickListener(TempIncreaseClick(seekBar,tv_100))
        reduce.setOnClickListener(TempDecreaseClick(seekBar,tv_100))
        seekBar.setOnSeekBarChangeListener ( TempSeekBarListener(tv_100))
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(TempDismissClick(bottomDialog))
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (tv_100.text.toString().equals("")){
                    showToast("请输入正确数值",false)
                    return
                }
                if (tv_100.text.toString().toIntOrNull() == null||tv_100.text.toString().toInt()>6500||tv_100.text.toString().toInt()<2700){
                    showToast("请输入正确数值",false)
                    return
                }
                callBack.getText("",tv_100.text.toString().toInt())
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Colour picker. RgbColorObserver gets the rgb holder and the three fields, and each field has
     * a watcher that also holds the picker. Confirm requires all three fields to be non-empty,
     * then sends rgb as hex without its first two digits plus the raw int: 0xFF336699 gives text
     * 336699 and value 0xFF336699.
     */
    fun showRGB(callBack: GarlarioWYCallBack){
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_rgb, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val colorPickerView = contentView.findViewById<ColorPickerView>(R.id.colorPickerView)   //取色盘
        val tv_99 = contentView.findViewById<TextView>(R.id.tv_99)
        val g_rgb = contentView.findViewById<TextView>(R.id.tv_100)
        val b_rgb = contentView.findViewById<TextView>(R.id.tv_101)
        // picked color, updated by the color picker observer
        val rgb = Ref.IntRef()
        rgb.element = 0
        val plus=contentView.findViewById<TextView>(R.id.cancle)
        colorPickerView.subscribe(RgbColorObserver(rgb, tv_99, g_rgb, b_rgb))
        tv_99.addTextChangedListener (RgbTextWatcher(tv_99, g_rgb, b_rgb, colorPickerView))
        g_rgb.addTextChangedListener (RgbGreenWatcher(tv_99, g_rgb, b_rgb, colorPickerView))
        b_rgb.addTextChangedListener (RgbBlueWatcher(tv_99, g_rgb, b_rgb, colorPickerView))

        plus.setOnClickListener(RgbDismissClick(bottomDialog))

        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (tv_99.text.toString().equals("")){
                    showToast("请输入正确颜色",false)
                   return
                }
                if (g_rgb.text.toString().equals("")){
                    showToast("请输入正确颜色",false)
                    return
                }
                if (b_rgb.text.toString().equals("")){
                    showToast("请输入正确颜色",false)
                    return
                }
                callBack.getText(Integer.toHexString(rgb.element).substring(2),rgb.element)
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Loop-target picker for group position that lists 指令1 to 指令N for its N instructions. Inside
     * the tap lambda, position is the tapped row and shadows the group index. Confirm sends the
     * label and its zero-based index, so choosing 指令2 sends 1, the form showEDtDialog displays for
     * loop. A group with no instructions gives an empty list, and confirm is refused.
     */
    fun showcycDialog(callBack: GarlarioWYCallBack,position:Int) {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode1, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = "循环至"
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var selected: monitorType? = null
        var list: MutableList<monitorType> = mutableListOf()
        for (i in datas[position].instructs.indices){
            list.add(monitorType("指令${i + 1}",false))
        }

        val adapter = SwitchModeAdapter(list)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until list.size){
                list[i].checkFlag = false
            }
            selected = list[position]
            list[position].checkFlag = true
            adapter!!.notifyDataSetChanged()
        }
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(CycDialogDismissListener(bottomDialog))
        bottomDialog.findViewById<TextView>(R.id.tv3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (selected==null){
                    showToast("请选择一项",false)
                    return
                }
                callBack.getText(selected!!.name,list.indexOf(selected))
                this@AddWYOneKeyActivity.adapter.notifyDataSetChanged()
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()

    }

    /**
     * Scene picker over scencedata. The labels in data are built in scencedata order, so the
     * tapped row indexes both lists. Confirm sends the scene name and its id converted to Int. If
     * the scene request has not succeeded yet, the list is empty and confirm only shows the toast.
     */
    fun showscenceDialog(callBack: GarlarioWYCallBack,position:Int) {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode1, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = "场景选择"
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var selected: sceneItem? = null
        var data: MutableList<monitorType> = mutableListOf()
        for (i in 0 until scencedata.size){
            data.add(monitorType(scencedata[i].name,false))
        }
        val adapter = SwitchModeAdapter(data)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until data.size){
                data[i].checkFlag = false
            }
            selected = scencedata[position]
            data[position].checkFlag = true
            adapter!!.notifyDataSetChanged()
        }
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(SceneDismissListener(bottomDialog))
        bottomDialog.findViewById<TextView>(R.id.tv3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (selected==null){
                    showToast("请选择一项",false)
                    return
                }
                callBack.getText(selected!!.name,selected!!.id.toInt())
                this@AddWYOneKeyActivity.adapter.notifyDataSetChanged()
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Filled only by scene1's success handler, which replaces the whole contents. It stays as it
     * was when the request fails.
     */
    val scencedata: MutableList<sceneItem> = mutableListOf()

    /**
     * Fetches the store's scenes. departmentId from Common params becomes storeId in both the
     * request and wySenceData. The body asks for page 0 with up to 1500 entries and an empty name.
     * A success with returnSuccess replaces scencedata, and a null data leaves it cleared. onError
     * does nothing. The tag is this activity, and exceptions while building the request are only
     * printed.
     */
    private fun scene1() {
        try {
            val storeId = Common.getParam(this, "departmentId")
            wySenceData.storeId = storeId
            val json = JSONObject()
            json.put("curPage", 0)
            json.put("name", "")
            json.put("pageSize", 1500)
            json.put("storeId", storeId)
            OkGo.post<ServerResponse<MutableList<sceneItem>>>("https://www.vendor.example/api/lighting/scene/getList")
                .tag(this)
                .upJson(json)
                .execute(object :
                    JsonCallback<ServerResponse<MutableList<sceneItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<MutableList<sceneItem>>>?) {
                        if (response != null && response.body().returnSuccess) {
                            scencedata.clear()
                            response.body().data?.let { scencedata.addAll(it) }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<MutableList<sceneItem>>>?) {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Travel percentage picker from 0 to 100 that starts at 100, like the op 8 default in
     * showAddDialog. Confirm accepts whole numbers 0 to 100 inclusive, so unlike showbright it
     * allows 0.
     */
    fun showxingcheng(callBack: GarlarioWYCallBack){
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "行程"
        val seekBar=contentView.findViewById<SeekBar>(R.id.seekbar)
        seekBar.max = 100
        seekBar.progress =100
        seekBar.min = 0
        val tv_100=contentView.findViewById<EditText>(R.id.tv_100)
        tv_100.setText(seekBar.progress.toString())
        var plus=contentView.findViewById<ImageView>(R.id.v_add)
        var reduce=contentView.findViewById<ImageView>(R.id.v_cut)
        plus.setOnClickListener(XingchengIncreaseListener(seekBar,tv_100))
        reduce.setOnClickListener(XingchengDecreaseListener(seekBar,tv_100))
        seekBar.setOnSeekBarChangeListener (XingchengSeekBarListener(tv_100))
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(XingchengDismissListener(bottomDialog))
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (tv_100.text.toString().equals("")){
                    showToast("请输入正确数值",false)
                    return
                }
                if (tv_100.text.toString().toIntOrNull() == null||tv_100.text.toString().toInt()>100||tv_100.text.toString().toInt()<0){
                    showToast("请输入正确数值",false)
                    return
                }
                callBack.getText("",tv_100.text.toString().toInt())
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Temperature picker from 16 to 30 with a ℃ suffix in the field. Confirm strips every ℃ before
     * parsing, so 24℃ sends 24. Values outside 16 to 30 and non-numeric text are refused.
     */
    fun showairtemp(callBack: GarlarioWYCallBack){
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "温度"
        val seekBar=contentView.findViewById<SeekBar>(R.id.seekbar)
        seekBar.max = 30
        seekBar.progress =16
        seekBar.min = 16
        val tv_100=contentView.findViewById<TextView>(R.id.tv_100)
        tv_100.setText(seekBar.progress.toString()+"℃")
        var plus=contentView.findViewById<ImageView>(R.id.v_add)
        var reduce=contentView.findViewById<ImageView>(R.id.v_cut)
        plus.setOnClickListener(AirTempIncreaseClick(seekBar,tv_100))
        reduce.setOnClickListener(AirTempDecreaseClick(seekBar,tv_100))
        seekBar.setOnSeekBarChangeListener (AirTempSeekBarListener(tv_100))
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(AirTempDismissClick(bottomDialog))
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (tv_100.text.toString().equals("")){
                    showToast("请输入正确数值",false)
                    return
                }
                if (tv_100.text.toString().replace("℃","").toIntOrNull() == null||tv_100.text.toString().replace("℃","").toInt()>30||tv_100.text.toString().replace("℃","").toInt()<16){
                    showToast("请输入正确数值",false)
                    return
                }
                callBack.getText("",tv_100.text.toString().replace("℃","").toInt())
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Five-mode picker. Confirm sends the label and its zero-based position, from 0 for 自动 through
     * 4 for 除湿, the same codes showEDtDialog maps back from op 19's v.
     */
    fun showmode(callBack: GarlarioWYCallBack){
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "工作模式"
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var selected: monitorType? = null
        var selected0=0
        var list: MutableList<monitorType> = mutableListOf()
        list.add(monitorType("自动",false))
        list.add(monitorType("制冷",false))
        list.add(monitorType("制热",false))
        list.add(monitorType("送风",false))
        list.add(monitorType("除湿",false))
        val adapter = SwitchModeAdapter(list)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            selected = list[position]
            // Only the tapped row's flag is true after this loop, so exactly one row is checked.
            for (i in list.indices) list[i].checkFlag = i == position
            selected0 = position
            adapter!!.notifyDataSetChanged()
        }
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(ModeDismissListener(bottomDialog))
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (selected==null){
                    showToast("请选择一项",false)
                    return
                }
                callBack.getText(selected!!.name,selected0)
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Two-entry mode picker with the same title as showmode. Confirm sends the position plus one,
     * so 送风 gives 1 and 排风 gives 2. That matches the p.a117 test in showEDtDialog, where 1 shows
     * 送风.
     */
    fun shonewwmode(callBack: GarlarioWYCallBack){
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "工作模式"
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var selected: monitorType? = null
        var selected0=0
        var list: MutableList<monitorType> = mutableListOf()
        list.add(monitorType("送风",false))
        list.add(monitorType("排风",false))
        val adapter = SwitchModeAdapter(list)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            selected = list[position]
            selected0 = position
            for (i in list.indices) list[i].checkFlag = i == position
            adapter!!.notifyDataSetChanged()
        }
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(ModeDialogDismissListener(bottomDialog))
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (selected==null){
                    showToast("请选择一项",false)
                    return
                }
                callBack.getText(selected!!.name,selected0+1)
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }

    /**
     * Six-speed picker. Confirm sends the zero-based position, from 0 for 自动 through 5 for 高风, the
     * codes showEDtDialog reads from op 20's v and op 36's p.a116.
     */
    fun showSpeed(callBack: GarlarioWYCallBack){
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode, null)
        bottomDialog.setContentView(contentView)
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = this.resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val tv_title = contentView.findViewById<TextView>(R.id.tv1)
        tv_title.text = "风速"
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var selected: monitorType? = null
        var selected0=0
        var list: MutableList<monitorType> = mutableListOf()
        list.add(monitorType("自动",false))
        list.add(monitorType("低风",false))
        list.add(monitorType("中低风",false))
        list.add(monitorType("中风",false))
        list.add(monitorType("中高风",false))
        list.add(monitorType("高风",false))
        val adapter = SwitchModeAdapter(list)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            selected = list[position]
            selected0 = position
            for (i in list.indices) list[i].checkFlag = i == position
            adapter!!.notifyDataSetChanged()
        }
        bottomDialog.findViewById<TextView>(R.id.cancle).setOnClickListener(SpeedDismissClick(bottomDialog))
        bottomDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (selected==null){
                    showToast("请选择一项",false)
                    return
                }
                callBack.getText(selected!!.name,selected0)
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show()
    }


}
