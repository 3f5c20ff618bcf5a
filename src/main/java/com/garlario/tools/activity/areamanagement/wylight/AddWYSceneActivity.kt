/*
 * Edits the scene for one room. The scene is a list of devices (datas), and each device holds an
 * ordered list of instructions. The title's save text turns that list into the content string of
 * wySenceData and passes it to SaveSceneClickListener. Devices enter either from the content of a
 * sceneItem passed in the intent, in edit mode, or from sticky EventBus lists delivered to
 * onMessageEvent. Row clicks from SceneWYAdapter, and the InitView2 callback, open bottom-sheet
 * dialogs: showAddDialog builds a new InstructsBean and showEDtDialog changes an existing one.
 * Their rows open single-value pickers that report a label and an Int through GarlarioWYCallBack,
 * and the Show* classes below the activity are those click listeners and callbacks. scene1 loads
 * the room's existing scenes into scencedata for the scene-call picker.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.AddExecutionTaskWYActivity
import com.garlario.tools.adapter.SceneWYAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.SwitchModeAdapter
import com.garlario.tools.adapter.SwitchWYModeAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.bean.WYSenceData
import com.garlario.tools.bean.WySenceType
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.GarlarioWYCallBack
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import top.defaults.colorpicker.ColorObserver
import top.defaults.colorpicker.ColorPickerView

/**
 * Keeps all editing state in public fields because the listener classes after it reach datas,
 * adapter, wySenceData and the dialog methods through an AddWYSceneActivity reference.
 */
class AddWYSceneActivity :BaseActivity() {

    /**
     * Read from the "areaTree" extra at the start of initView. Its roomId is written into
     * wySenceData and sent in the scene1 request, so both steps must come after this assignment.
     */
    lateinit var areaTree: AreaTree
    /**
     * Non-null only when a scene was passed as the "data" extra. That switches initView into edit
     * mode: the title changes, the name field is filled and the stored content is parsed into
     * datas.
     */
    var sceneItem: sceneItem?=null
    /**
     * One entry per device in display order. SceneWYAdapter is built on this list, and every add,
     * delete, paste or instruction edit changes it in place and then calls notifyDataSetChanged.
     * An index into it is the "device position" that the dialogs and listener classes pass around,
     * so removing an entry shifts every later position by one.
     */
    var datas: MutableList<WYInstructsData> = ArrayList()
    /**
     * Assigned in initView before EventBus registration, because a sticky delivery during
     * register() reaches onMessageEvent, which calls notifyDataSetChanged on it.
     */
    lateinit var adapter:SceneWYAdapter
    lateinit var loadingDialog: LoadingDialog
    /**
     * Clipboard for the iv2 copy and iv5 paste buttons. ArrayList.addAll copies references, so it
     * holds the copied device's own instruction objects; a paste puts copies of them into the
     * target device.
     */
    var copydatas: MutableList<WYInstructsData.InstructsBean> = ArrayList()
    /**
     * The save request body, filled in stages: roomId in initView, storeId in scene1, id and oname
     * in edit mode, then content and oname again by InitView4 just before saving.
     */
    var wySenceData=WYSenceData()
    /**
     * The room's scenes from the last successful scene1 response. It is cleared and refilled only
     * on success, so until the response arrives, or after a failure, the scene-call picker shows
     * an empty list.
     */
    val scencedata: MutableList<sceneItem> = ArrayList()

    /**
     * The order of steps matters. areaTree must be read before scene1, which uses its roomId.
     * Edit-mode devices are added to datas before the adapter is created, so the first layout
     * already shows them. Registration waits until the adapter exists.
     */
    override fun initView( savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.status))
        loadingDialog = LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true).create()

        areaTree=intent.getSerializableExtra("areaTree") as AreaTree
        findViewById<TextView>(R.id.title_centre).text="新建场景"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title_right_2).visibility=View.VISIBLE

        findViewById<TextView>(R.id.title_right_2).text="保存"
        wySenceData.roomId=areaTree.roomId
        // Starts the asynchronous scene-list request. initView continues without waiting, so
        // scencedata fills some time after the screen appears.
        scene1()
        sceneItem=intent.getSerializableExtra("data") as sceneItem?
        if(sceneItem!=null){
            findViewById<TextView>(R.id.title_centre).text="修改场景"
            // Carrying the existing id lets the saved body refer to the scene being edited. New
            // scenes leave the id as WYSenceData sets it.
            wySenceData.id=sceneItem!!.id
            findViewById<EditText>(R.id.edt1).setText(sceneItem!!.name)
            wySenceData.oname=sceneItem!!.name
            // Rebuilds the device entries from the stored content string, which has the format
            // InitView4 produces on save.
            var datas2=CommonUtil.getWYInstructs(sceneItem!!.content)
            datas.addAll(datas2)
        }


        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))

        // InitView2 receives the adapter's callback for taps on a single instruction and turns
        // each tap into the delete, edit and insert menu of showchangeDialog.
        adapter=SceneWYAdapter(datas,InitView2(this))
        findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
        // Registered here, once the adapter exists, and released in onDestroy, which keeps sticky
        // device lists flowing only while the screen exists.
        EventBus.getDefault().register(this);
        // Dispatches the child-view taps of a device row by view id: add an instruction, remove
        // the device, paste, or copy. Any other id is ignored.
        adapter.setOnItemChildClickListener(object :OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                if(view.id==R.id.lay_add){
                    // Appends a new instruction to this device. With sub 0, showAddDialog never
                    // reads subidx, so the 0 passed for it has no effect.
                    showAddDialog(datas[position].devType,position,0,0)
                }else if(view.id==R.id.lay_addd) {
                    // Removes the device with all its instructions. The full refresh matters
                    // because every later device's position shifts down by one.
                    datas.removeAt(position)
                    this@AddWYSceneActivity.adapter.notifyDataSetChanged()
                }else if(view.id==R.id.iv5){
                    // Paste replaces the target's whole instruction list with copies of the
                    // clipboard's. An empty clipboard leaves the target with no instructions.
                    datas[position].instructs.clear()
                    // Each clipboard bean is copied through a Gson round trip, so later edits to
                    // the pasted instructions do not change the clipboard or the source device.
                    datas[position].instructs.addAll(copydatas.map { Gson().fromJson(Gson().toJson(it), WYInstructsData.InstructsBean::class.java) })
                    showToast("指令已粘贴",false)

                    this@AddWYSceneActivity.adapter.notifyDataSetChanged()
                }else if(view.id==R.id.iv2){
                    copydatas.clear()
                    // Copying replaces the whole clipboard. A second copy discards the first, and
                    // copying a device with no instructions leaves the clipboard empty.
                    copydatas.addAll(datas[position].instructs)
                    showToast("指令已复制",false)
                    // The copied device is unmarked while the loop below marks the others. Flags
                    // set by an earlier copy are not cleared, so devices of a type copied before
                    // stay marked.
                    datas[position].isCheckflag=false
                    // mark other devices of the same type as paste targets
                    for(i in 0 until datas.size){
                        if(i!=position && datas[position].devType==datas[i].devType){
                            datas[i].isCheckflag=true
                        }
                    }
                    this@AddWYSceneActivity.adapter.notifyDataSetChanged()
                }
            }

        })

        // InitView4 checks the device list and the name, builds the content string, then hands off
        // to SaveSceneClickListener.
        findViewById<TextView>(R.id.title_right_2).setOnClickListener(InitView4(this))

        // Only areaTree is passed to AddExecutionTaskWYActivity, and no result is read here. In
        // this class, devices are added only in edit mode and in onMessageEvent.
        findViewById<TextView>(R.id.iv_add).setOnClickListener {
            val intent=Intent(this,AddExecutionTaskWYActivity::class.java)
            intent.putExtra("areaTree",areaTree)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()

    }
    /**
     * Sticky delivery with MAIN mode means a list posted before this screen registered still
     * arrives, on the main thread, so datas and the adapter are touched only from the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: List<WYInstructsData>) {
        if(event .isNotEmpty()){
            // New devices are appended after the existing ones. Nothing removes duplicates, so the
            // same device list delivered twice appears twice.
            datas.addAll(event)
            adapter.notifyDataSetChanged()
            // Clears every sticky event on the default bus, not just this list, so the same
            // devices are not added again when this screen next registers. An empty list skips
            // this and stays sticky.
            EventBus.getDefault().removeAllStickyEvents()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering pairs with the register() call in initView. Without it, a later post could
        // reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the new-instruction sheet for device position. type is that device's devType and
     * selects both the default kind and the kinds offered. sub and subidx decide where the bean
     * goes on confirm. Worked example: with instructions [a, b, c], sub 0 gives [a, b, c, new],
     * sub 1 with subidx 1 gives [a, new, b, c], and sub 2 with subidx 1 gives [a, b, new, c].
     */
    fun showAddDialog(type:Int,position:Int,subidx:Int,sub:Int){

        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_add_zhiling, null)

        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        var tv1 = view.findViewById<TextView>(R.id.tv1)
        var tv2 = view.findViewById<TextView>(R.id.tv2)
        var tv_type1 = view.findViewById<TextView>(R.id.tv_type1)
        var tv_state_1 = view.findViewById<TextView>(R.id.tv_state)
        var tv_state_2 = view.findViewById<TextView>(R.id.tv_state1)
        var tv_change_1 = view.findViewById<TextView>(R.id.tv_change)
        var tv_change_2 = view.findViewById<TextView>(R.id.tv_change1)
        var tv_delay_1 = view.findViewById<TextView>(R.id.tv_delay)
        var tv_delay_2 = view.findViewById<TextView>(R.id.tv_delay1)
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        var lay_open=view.findViewById<LinearLayout>(R.id.lay_open)
        var lay_state=view.findViewById<LinearLayout>(R.id.lay_state)
        var lay_change=view.findViewById<LinearLayout>(R.id.lay_change)
        var lay_delay=view.findViewById<LinearLayout>(R.id.lay_delay)


        // A fresh bean per sheet. It joins the device's list only on confirm, so cancelling leaves
        // datas unchanged. Creating PBean here gives the bean an object for the p.a115 and p.a41
        // writes below.
        var instructsBean=WYInstructsData.InstructsBean()
        instructsBean.p=WYInstructsData.InstructsBean.PBean()
      // Each device type starts on its own on/off kind with the value set to on: op 4 with on 1,
      // op 17 with v "1", op 35 with a115 1, or op 39 with a41 1. showEDtDialog labels all four of
      // these ops as "打开/关闭" and shows value 1 as "开启".
      if(type==0 || type==2 || type==1){
          instructsBean.op=4
          instructsBean.on=1

      }else if(type==103){
          // Types 103 and 10000 also set the row labels here. For the other types the labels stay
          // as the layout defines them until a kind is picked in ShowAddDialog1.
          instructsBean.op=8
          instructsBean.openedPercent=100

          tv_type1.text="行程控制"
          tv_state_1.text="开合百分比"
          // With "100%" already shown, the confirm check on "请选择" passes at once, so a 103 device
          // can be confirmed with openedPercent 100 without opening the picker.
          tv_state_2.text="100%"
          tv_change_1.text="渐变时间"
          tv_change_2.text="0毫秒"
          tv_delay_1.text="延时执行"
          tv_delay_2.text="0毫秒"
          lay_state.visibility= View.VISIBLE
          lay_change.visibility=View.GONE

      }else if(type==111){
          instructsBean.op=17
          instructsBean.v="1"

          lay_change.visibility=View.GONE


      }else if(type==109){
          instructsBean.op=35
          instructsBean.p.a115=1

          lay_change.visibility=View.GONE

      }else if(type==3 || type==120){
          instructsBean.op=39
          instructsBean.p.a41=1

          lay_change.visibility=View.GONE

      }else if(type==10000){
          // A 10000 device starts as a scene call with "请选择" shown, so confirm is refused until a
          // scene is picked in showscenceDialog.
          instructsBean.op=2

          tv_type1.text="场景调用(勿嵌套二级以上)"
          tv_state_1.text="场景名称"
          tv_state_2.text="请选择"
          tv_change_1.text="渐变时间"
          tv_change_2.text="0毫秒"
          tv_delay_1.text="延时执行"
          tv_delay_2.text="0毫秒"
          lay_state.visibility= View.VISIBLE
          lay_change.visibility=View.GONE
      }

        // All four row listeners share this one bean and these views. Picking a new kind in
        // ShowAddDialog1 changes the op and labels that ShowAddDialog2 then reads to choose its
        // picker.
        lay_open.setOnClickListener(ShowAddDialog1(this,type,tv_type1,instructsBean,tv_state_1,tv_state_2,tv_change_1,tv_change_2,tv_delay_1,tv_delay_2,lay_state,lay_change))

        // position lets ShowAddDialog2 pass the device position to showcycDialog, which lists that
        // device's current instructions as loop targets.
        lay_state.setOnClickListener(ShowAddDialog2(this,type,instructsBean,tv_state_2,position))

        lay_delay.setOnClickListener(ShowAddDialog3(this,instructsBean,tv_delay_2))

        lay_change.setOnClickListener(ShowAddDialog4(this,type,instructsBean,tv_change_2))

        btn_cancel.setOnClickListener(ShowAddDialog5(dialog))

        val btn_add = view.findViewById<TextView>(R.id.tv3)
        btn_add.text="确定"
        btn_add.setOnClickListener {
            // The state row acts as the completeness check. Every kind change in ShowAddDialog1
            // resets it to "请选择", so the user must pick a value again after switching kinds.
            if(tv_state_2.text.toString()=="请选择"){
                showToast("请选择！",false)
                return@setOnClickListener
            }

            // sub: 0 append, 1 insert before subidx, otherwise insert after subidx
            if(sub==0){

                // Appends to the end of the device's list.
                datas[position].instructs.add(instructsBean)
            }else if(sub==1){
                // Insert before subidx: copy the items before subidx, then the new bean, then the
                // rest. With subidx 0 the first copy is skipped and the bean becomes the first
                // instruction.
                var datas2=ArrayList<WYInstructsData.InstructsBean>()
                if(subidx>0){
                    datas2.addAll(datas[position].instructs.subList(0,subidx))

                }
                datas2.add(instructsBean)
                if(subidx<datas[position].instructs.size){
                    datas2.addAll(datas[position].instructs.subList(subidx,datas[position].instructs.size))
                }
                // Clearing and refilling the same list object, instead of assigning a new one,
                // keeps whatever else holds a reference to instructs (such as the adapter row)
                // pointing at the updated contents.
                datas[position].instructs.clear()
                datas[position].instructs.addAll(datas2)

            }else{
                // Insert after subidx: subList(0, subidx+1) keeps subidx itself ahead of the new
                // bean. With subidx at the last index the tail copy is skipped and the bean is
                // appended.
                var datas2=ArrayList<WYInstructsData.InstructsBean>()

                datas2.addAll(datas[position].instructs.subList(0,subidx+1))
                datas2.add(instructsBean)
                if(subidx<datas[position].instructs.size-1){
                    datas2.addAll(datas[position].instructs.subList(subidx+1,datas[position].instructs.size))
                }
                datas[position].instructs.clear()
                datas[position].instructs.addAll(datas2)
            }

            // The whole list is refreshed because inserting changes the position of every later
            // instruction.
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        dialog.show()

    }
    /**
     * Opens the edit sheet for instruction position1 of device type1; the first argument is a
     * device position, not a devType. The rows are filled from the bean's current op and values,
     * then wired to the same kinds of pickers the add sheet uses.
     */
    fun showEDtDialog(type1:Int,position1:Int){

        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_add_zhiling, null)

        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        var tv1 = view.findViewById<TextView>(R.id.tv1)
        var tv2 = view.findViewById<TextView>(R.id.tv2)
        var tv_type1 = view.findViewById<TextView>(R.id.tv_type1)
        var tv_state_1 = view.findViewById<TextView>(R.id.tv_state)
        var tv_state_2 = view.findViewById<TextView>(R.id.tv_state1)
        var tv_change_1 = view.findViewById<TextView>(R.id.tv_change)
        var tv_change_2 = view.findViewById<TextView>(R.id.tv_change1)
        var tv_delay_1 = view.findViewById<TextView>(R.id.tv_delay)
        var tv_delay_2 = view.findViewById<TextView>(R.id.tv_delay1)
        var lay_open=view.findViewById<LinearLayout>(R.id.lay_open)
        var lay_state=view.findViewById<LinearLayout>(R.id.lay_state)
        var lay_change=view.findViewById<LinearLayout>(R.id.lay_change)
        var lay_delay=view.findViewById<LinearLayout>(R.id.lay_delay)



        // A live reference into datas, not a copy. Every picker writes straight into the stored
        // instruction, so closing with cancel still keeps the values already picked.
        var instructsBean=datas[type1].instructs[position1]

        // The device's devType, passed to ShowEDtDialog1 so the kind list matches the device.
        // type1 stays the device position for ShowEDtDialog2.
        var type=datas[type1].devType
        // Chooses the labels by op. An op with no branch here leaves the layout's default texts.
        if(instructsBean.op==4){
            tv_type1.text="打开/关闭"
            tv_state_1.text="打开/关闭"
            if(instructsBean.on==1){
                tv_state_2.text="开启"
            }else{
                tv_state_2.text="关闭"
            }
            tv_change_1.text="渐变时间"
            tv_change_2.text=instructsBean.tTime.toString()+"毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.VISIBLE

        }else if(instructsBean.op==5){
            tv_type1.text="亮度控制"
            tv_state_1.text="亮度控制"
            tv_state_2.text=instructsBean.level.toString()
            tv_change_1.text="渐变时间"
            tv_change_2.text=instructsBean.tTime.toString()+"毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.VISIBLE

        }else if(instructsBean.op==6){
            tv_type1.text="色温控制"
            tv_state_1.text="色温控制"
            tv_state_2.text=instructsBean.kelvin.toString()+"k"
            tv_change_1.text="渐变时间"
            tv_change_2.text=instructsBean.tTime.toString()+"毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.VISIBLE

        }else if(instructsBean.op==7){
            tv_type1.text="色彩控制"
            tv_state_1.text="色彩控制"

            // toHexString of the full int keeps the alpha byte. A colour picked as 0xFF3366CC
            // shows here as "#FF3366CC", while the add sheet showed "#3366cc".
            var result: String = Integer.toHexString(instructsBean.rgb)
            result = result.uppercase()

            tv_state_2.text="#"+result
            tv_change_1.text="渐变时间"
            tv_change_2.text=instructsBean.tTime.toString()+"毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.VISIBLE

        }else if(instructsBean.op==1){
            tv_type1.text="循环操作"
            tv_state_1.text="循环至"
            // loop holds a zero-based instruction index, so loop 2 is shown as "指令3", the same
            // label showcycDialog gave that row.
            tv_state_2.text="指令"+(instructsBean.loop+1).toString()
            tv_change_1.text="重复次数"
            // times 0 means repeat without end, the value showcycnum returns for empty input.
            if(instructsBean.times==0){
                tv_change_2.text="无限重复"
            }else{
                tv_change_2.text="重复次数"+instructsBean.times.toString()
            }

            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.VISIBLE

        }else if(instructsBean.op==2){
            tv_type1.text="场景调用((勿嵌套二级以上)"
            tv_state_1.text="场景名称"
            tv_state_2.text=instructsBean.name
            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==11){
            // A delay instruction has only the delay row. The state and transition rows are
            // hidden, and the state text is a placeholder.
            tv_type1.text="延时"
            tv_state_1.text="延时"
            tv_state_2.text="请选择"
            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.GONE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==8){
            tv_type1.text="行程控制"
            tv_state_1.text="开合百分比"
            tv_state_2.text=instructsBean.openedPercent.toString()+"%"
            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==17){
            tv_type1.text="打开/关闭"
            tv_state_1.text="打开/关闭"
            if(instructsBean.v=="1"){
                tv_state_2.text="开启"
            }else{
                tv_state_2.text="关闭"
            }
            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==18){
            tv_type1.text="温度"
            tv_state_1.text="温度"
            tv_state_2.text=instructsBean.v
            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==19){
            tv_type1.text="工作模式"
            tv_state_1.text="工作模式"

            if(instructsBean.v=="0"){
                tv_state_2.text="自动"
            }else if(instructsBean.v=="1"){
                tv_state_2.text="制冷"
            }else if(instructsBean.v=="2"){
                tv_state_2.text="制热"
            }else if(instructsBean.v=="3"){
                tv_state_2.text="送风"
            }else if(instructsBean.v=="4"){
                tv_state_2.text="除湿"
            }

            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==20){
            tv_type1.text="风速"
            tv_state_1.text="风速"

            if(instructsBean.v=="0"){
                tv_state_2.text="自动"
            }else if(instructsBean.v=="1"){
                tv_state_2.text="低风"
            }else if(instructsBean.v=="2"){
                tv_state_2.text="中低风"
            }else if(instructsBean.v=="3"){
                tv_state_2.text="中风"
            }else if(instructsBean.v=="4"){
                tv_state_2.text="中高风"
            }else if(instructsBean.v=="5"){
                tv_state_2.text="高风"
            }

            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==35){
            tv_type1.text="打开/关闭"
            tv_state_1.text="打开/关闭"

            if(instructsBean.p.a115==1){
                tv_state_2.text="开启"
            }else{
                tv_state_2.text="关闭"
            }
            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==36){
            tv_type1.text="新风风速"
            tv_state_1.text="新风风速"

            if(instructsBean.p.a116==0){
                tv_state_2.text="自动"
            }else if(instructsBean.p.a116==1){
                tv_state_2.text="低风"
            }else if(instructsBean.p.a116==2){
                tv_state_2.text="中低风"
            }else if(instructsBean.p.a116==4){
                tv_state_2.text="中高风"
            }else if(instructsBean.p.a116==3){
                tv_state_2.text="中风"
            }else if(instructsBean.p.a116==5){
                tv_state_2.text="高风"
            }

            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==37){
            tv_type1.text="新风模式"
            tv_state_1.text="新风模式"

            if(instructsBean.p.a117==1){
                tv_state_2.text="送风"
            }else{
                tv_state_2.text="排风"
            }

            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==39){
            tv_type1.text="打开/关闭"
            tv_state_1.text="打开/关闭"
            if(instructsBean.p.a41==1){
                tv_state_2.text="开启"
            }else{
                tv_state_2.text="关闭"
            }
            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }else if(instructsBean.op==10000){
            // An op of 10000 is rewritten to 2 on the live bean as soon as the sheet opens, before
            // any confirm, and is shown as a scene call.
            instructsBean.op=2

            tv_type1.text="场景调用(勿嵌套二级以上)"
            tv_state_1.text="场景名称"
            tv_state_2.text=instructsBean.name
            tv_change_1.text="渐变时间"
            tv_change_2.text="0毫秒"
            tv_delay_1.text="延时执行"
            tv_delay_2.text=instructsBean.delay.toString()+"毫秒"

            lay_state.visibility= View.VISIBLE
            lay_change.visibility=View.GONE
        }

        // Same wiring as showAddDialog, but on the stored bean. type1 goes to ShowEDtDialog2 so
        // the loop picker lists this device's instructions.
        lay_open.setOnClickListener(ShowEDtDialog1(this,type,tv_type1,instructsBean,tv_state_1,tv_state_2,tv_change_1,tv_change_2,tv_delay_1,tv_delay_2,lay_state,lay_change))

        lay_state.setOnClickListener(ShowEDtDialog2(this,type,instructsBean,tv_state_2,type1))

        lay_delay.setOnClickListener(ShowEDtDialog3(this,instructsBean,tv_delay_2))

        lay_change.setOnClickListener(ShowEDtDialog4(this,type,instructsBean,tv_change_2))

        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowEDtDialog5(dialog))

        val btn_add = view.findViewById<TextView>(R.id.tv3)
        btn_add.text="确定"
        btn_add.setOnClickListener {
            // Because instructsBean is the object already at this index, set() leaves the list's
            // contents the same. The step that matters here is the refresh that redraws the
            // changed values.
            datas[type1].instructs.set(position1,instructsBean)
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Lists the instruction kinds that a device of this type can take and checks the row whose
     * label equals index, the kind the sheet shows now. A type with no branch gets an empty list.
     */
    fun showSelectDialog(type:Int,index:String,callBack: GarlarioWYCallBack){
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_select, null)

        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val tv1 = view.findViewById<TextView>(R.id.tv_title)
        tv1.text="添加指令"
        val recyclerView=view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))

        var datas =ArrayList<WySenceType>()

        // These three types share the widest list: on/off, brightness, colour temperature, colour,
        // loop, scene call and delay.
        if(type==0 || type==2 || type==1) {

            datas.add( WySenceType("打开/关闭", 4, "", false))
            datas.add( WySenceType("亮度控制", 5, "", false))
            datas.add( WySenceType("色温控制", 6, "", false))
            datas.add( WySenceType("色彩控制", 7, "", false))
            datas.add(WySenceType("循环操作",1,"",false))
            datas.add( WySenceType("场景调用(勿嵌套二级以上)", 2, "", false))
            datas.add( WySenceType("延时", 11, "", false))

            // Exact label match. If the current label is a layout default that matches no row,
            // nothing is checked.
            for(i in 0 until datas.size){
                if(datas[i].name==index){
                  datas[i].checkFlag=true
                }
            }

        }
        else if(type==109){
            // On/off and fan speed here carry ops 35 and 36. ShowSelectDialog1 and ShowAddDialog1
            // use these ops to tell this type's rows apart from rows with the same label for other
            // types.
            datas.add( WySenceType("打开/关闭", 35, "", false))
            datas.add( WySenceType("风速", 36, "", false))
            datas.add( WySenceType("新风模式", 37, "", false))
            datas.add( WySenceType("场景调用(勿嵌套二级以上)", 2, "", false))
            datas.add( WySenceType("延时", 11, "", false))


            for(i in 0 until datas.size){
                if(datas[i].name==index){
                    datas[i].checkFlag=true
                }
            }
        }
        else if(type==103) {

            // Offers only travel control, scene call and delay.
            datas.add( WySenceType("行程控制", 8, "", false))
            datas.add( WySenceType("场景调用(勿嵌套二级以上)", 2, "", false))
            datas.add( WySenceType("延时", 11, "", false))

            for(i in 0 until datas.size){
                if(datas[i].name==index){
                    datas[i].checkFlag=true
                }
            }
        }
        else if(type==111){
            // The four rows before the scene call carry ops 17 to 20. Fan speed 20 comes back as
            // data, and ShowAddDialog1 stores it as the op.
            datas.add( WySenceType("打开/关闭", 17, "", false))
            datas.add( WySenceType("温度", 18, "", false))
            datas.add( WySenceType("工作模式", 19, "", false))
            datas.add( WySenceType("风速", 20, "", false))

            datas.add( WySenceType("场景调用(勿嵌套二级以上)", 2, "", false))
            datas.add( WySenceType("延时", 11, "", false))

            for(i in 0 until datas.size){
                if(datas[i].name==index){
                    datas[i].checkFlag=true
                }
            }
        }
        else if(type==3 || type==120) {
            // Types 3 and 120 share one list. Its on/off row carries op 39, which
            // ShowSelectDialog1 reports as data 3 for both types.
            datas.add( WySenceType("打开/关闭", 39, "", false))
            datas.add( WySenceType("场景调用(勿嵌套二级以上)", 2, "", false))
            datas.add( WySenceType("延时", 11, "", false))

            for(i in 0 until datas.size){
                if(datas[i].name==index){
                    datas[i].checkFlag=true
                }
            }
        }
        else if(type==10000){
            // Offers only a scene call and a delay.
            datas.add( WySenceType("场景调用(勿嵌套二级以上)", 2, "", false))
            datas.add( WySenceType("延时", 11, "", false))
            for(i in 0 until datas.size){
                if(datas[i].name==index){
                    datas[i].checkFlag=true
                }
            }
        }

        val adapter= SwitchWYModeAdapter(datas)
        recyclerView.adapter=adapter
        // ShowSelectDialog1 reports the picked row and dismisses the sheet. Picking is the confirm
        // step; this list has no separate confirm button.
        adapter.setOnItemClickListener(ShowSelectDialog1(datas,callBack,dialog))

        dialog.show()
    }

    /**
     * Shows the per-instruction menu. type is the instruction index as text, and ShowChangeDialog1
     * hands it back as data with the picked label.
     */
    fun showchangeDialog(type:String,index:Int,callBack: GarlarioWYCallBack){
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_select, null)

        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val tv1 = view.findViewById<TextView>(R.id.tv_title)
        tv1.text="修改指令"
        val recyclerView=view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))

        var datas =ArrayList<WySenceType>()

        // The ids in these rows are not read. InitView2 branches on the label text alone, so
        // renaming a row here requires the same change there.
        datas.add( WySenceType("删除", 1, "", false))
        datas.add( WySenceType("修改", 2, "", false))
        datas.add( WySenceType("在上面插入", 3, "", false))
        datas.add( WySenceType("在下面插入", 4, "", false))

        val adapter= SwitchWYModeAdapter(datas)
        recyclerView.adapter=adapter
        adapter.setOnItemClickListener(ShowChangeDialog1(datas,callBack,type,dialog))

        dialog.show()
    }

    /**
     * Two-row on/off picker. Only the label of the picked row is returned; every receiver compares
     * it with "开启" and treats anything else as off.
     */
    fun showOpenDialog(callBack: GarlarioWYCallBack){
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode, null)

        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="开关/关闭"
        val recyclerView=view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        // Stays null until a row is tapped. Confirm refuses while it is null.
        var checkInfoBean: monitorType? =null
        var datas =ArrayList<monitorType>()

        datas.add( monitorType("开启",false))
        datas.add( monitorType("关闭",false))


        val adapter= SwitchModeAdapter(datas)
        recyclerView.adapter=adapter
        // Keeps exactly one row checked: all flags are cleared, then the tapped row is set.
        adapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>,view: View,position: Int) {
                for(i in 0 until datas.size){
                    datas[i].checkFlag=false
                }
                checkInfoBean=datas[position]

                datas[position].checkFlag=true
                adapter.notifyDataSetChanged()
            }
        })
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowOpenDialog2(dialog))
        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {
            if (checkInfoBean== null) {
                showToast("请选择一项",false)
                return@setOnClickListener
            }
            // data is always 1 here, so receivers take the state only from the label.
            callBack.getText(checkInfoBean!!.name,1)
            // Refreshes the main device list as well as closing the sheet, so values the callback
            // changed are redrawn at once.
            this@AddWYSceneActivity.adapter.notifyDataSetChanged()
            dialog.dismiss()

        }
        dialog.show()

    }
    /**
     * Asks for a transition time in milliseconds as typed text. The shared layout's seek bar,
     * value field and step buttons are hidden, leaving only the count field.
     */
    fun showTime(callBack: GarlarioWYCallBack){
        val dialog2 = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)

        dialog2.setContentView(view)
        var layoutParams = view.layoutParams

        layoutParams.width = resources.displayMetrics.widthPixels

        view.layoutParams = layoutParams
        dialog2.setCanceledOnTouchOutside(true)
        dialog2.window?.setGravity(Gravity.BOTTOM)
        dialog2.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        var tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="渐变时间"

        var sb=view.findViewById<SeekBar>(R.id.seekbar)
        sb.visibility=View.GONE

        var tv_100=view.findViewById<EditText>(R.id.tv_100)
        tv_100.visibility=View.GONE
        // tv_100 is looked up a second time as a TextView and hidden again. The step buttons are
        // hidden further down through their own ids.
        var iv_cut=view.findViewById<TextView>(R.id.tv_100)
        iv_cut.visibility=View.GONE

        var tv_count_down=view.findViewById<EditText>(R.id.tv_count_down)
        var tv_sec=view.findViewById<TextView>(R.id.tv_sec)

        tv_count_down.visibility=View.VISIBLE
        tv_sec.visibility=View.VISIBLE

        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowTime1(dialog2))

        var iv_cut1=view.findViewById<ImageView>(R.id.v_cut)
        var iv_add1=view.findViewById<ImageView>(R.id.v_add)

        iv_cut1.visibility= View.GONE
        iv_add1.visibility= View.GONE


        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {
            // Empty input is refused here, unlike showcycnum, where empty means 0.
            if(tv_count_down.text.toString().length==0){
                showToast("请输入渐变时间",false)
                return@setOnClickListener
            }
            // The check parses as Long, so a value such as "9999999" is refused before the Int
            // conversion below. Anything up to 6553500 fits in an Int.
            if(tv_count_down.text.toString().toLong()>6553500){
                showToast("最大倒计时为6553500毫秒",false)
                return@setOnClickListener
            }

            // The label is empty; receivers use only data. ShowAddDialog4 and ShowEDtDialog4 store
            // it as times for a loop instruction and as tTime for anything else.
            callBack.getText("",tv_count_down.text.toString().toInt())

            dialog2.dismiss()
        }

        dialog2.show()

    }
    /**
     * Count picker for a loop repeat. It shares the countdown layout, with the unit relabelled and
     * a hint for the unlimited case.
     */
    fun showcycnum(callBack: GarlarioWYCallBack){
        val dialog2 = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)

        dialog2.setContentView(view)
        var layoutParams = view.layoutParams

        layoutParams.width = resources.displayMetrics.widthPixels

        view.layoutParams = layoutParams
        dialog2.setCanceledOnTouchOutside(true)
        dialog2.window?.setGravity(Gravity.BOTTOM)
        dialog2.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        var tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="重复次数"

        var sb=view.findViewById<SeekBar>(R.id.seekbar)
        sb.visibility=View.GONE

        var tv_100=view.findViewById<EditText>(R.id.tv_100)
        tv_100.visibility=View.GONE
        var iv_cut=view.findViewById<TextView>(R.id.tv_100)
        iv_cut.visibility=View.GONE

        var tv_count_down=view.findViewById<EditText>(R.id.tv_count_down)
        var tv_sec=view.findViewById<TextView>(R.id.tv_sec)
        tv_sec.text="次"
        tv_count_down.visibility=View.VISIBLE
        tv_count_down.hint="0为无限循环"
        tv_sec.visibility=View.VISIBLE

        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowCycnum1(dialog2))

        var iv_cut1=view.findViewById<ImageView>(R.id.v_cut)
        var iv_add1=view.findViewById<ImageView>(R.id.v_add)

        iv_cut1.visibility= View.GONE
        iv_add1.visibility= View.GONE


        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {

            // The length check comes first, so the parse runs only on text that is not empty.
            // "65001" is refused, while "65000" passes.
            if(tv_count_down.text.toString().length!=0 && tv_count_down.text.toString().toLong()>65000){
                showToast("最大重复次数为65000",false)
                return@setOnClickListener
            }

            // empty input means infinite repetition
            var cc =0
            if(tv_count_down.text.toString().length!=0){
                cc=tv_count_down.text.toString().toInt()
            }

            // The label is empty; only the count is passed on.
            callBack.getText("",cc)

            dialog2.dismiss()
        }

        dialog2.show()

    }
    /**
     * Delay picker in milliseconds. It has the same layout, checks and limit as showTime; only the
     * prompts differ.
     */
    fun showdelay(callBack: GarlarioWYCallBack){
        val dialog2 = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)

        dialog2.setContentView(view)
        var layoutParams = view.layoutParams

        layoutParams.width = resources.displayMetrics.widthPixels

        view.layoutParams = layoutParams
        dialog2.setCanceledOnTouchOutside(true)
        dialog2.window?.setGravity(Gravity.BOTTOM)
        dialog2.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        var tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="延迟时间"

        var sb=view.findViewById<SeekBar>(R.id.seekbar)
        sb.visibility=View.GONE

        var tv_100=view.findViewById<EditText>(R.id.tv_100)
        tv_100.visibility=View.GONE
        var iv_cut=view.findViewById<TextView>(R.id.tv_100)
        iv_cut.visibility=View.GONE

        var tv_count_down=view.findViewById<EditText>(R.id.tv_count_down)
        var tv_sec=view.findViewById<TextView>(R.id.tv_sec)

        tv_count_down.visibility=View.VISIBLE
        tv_sec.visibility=View.VISIBLE

        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowDelay1(dialog2))

        var iv_cut1=view.findViewById<ImageView>(R.id.v_cut)
        var iv_add1=view.findViewById<ImageView>(R.id.v_add)

        iv_cut1.visibility= View.GONE
        iv_add1.visibility= View.GONE


        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {

            if(tv_count_down.text.toString().length==0){
                showToast("请输入延迟时间",false)
                return@setOnClickListener
            }
            if(tv_count_down.text.toString().toLong()>6553500){
                showToast("最大倒计时为6553500毫秒",false)
                return@setOnClickListener
            }

            // ShowAddDialog3 and ShowEDtDialog3 store this value as the bean's delay and show it
            // with a "毫秒" suffix.
            callBack.getText("",tv_count_down.text.toString().toInt())

            dialog2.dismiss()
        }

        dialog2.show()

    }
    /**
     * Brightness picker. The bar, the field and the minus and plus buttons all edit one value, and
     * confirm reads the field.
     */
    fun showbright(callBack: GarlarioWYCallBack){
        val dialog2 = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)

        dialog2.setContentView(view)
        var layoutParams = view.layoutParams

        layoutParams.width = resources.displayMetrics.widthPixels

        view.layoutParams = layoutParams
        dialog2.setCanceledOnTouchOutside(true)
        dialog2.window?.setGravity(Gravity.BOTTOM)
        dialog2.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        var tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="亮度值 "

        var sb=view.findViewById<SeekBar>(R.id.seekbar)
        // The bar reaches 0, but confirm accepts only 1 to 100, so a value of 0 is refused with a
        // toast.
        sb.max=100
        sb.min=0

        var tv_100=view.findViewById<EditText>(R.id.tv_100)
        // The field starts at whatever progress the bar has after max and min are set. ShowBright3
        // then keeps the field in step with the bar.
        tv_100.setText(sb.progress.toString())

        var iv_cut=view.findViewById<ImageView>(R.id.v_cut)
        var iv_add=view.findViewById<ImageView>(R.id.v_add)

        iv_cut.setOnClickListener(ShowBright1(sb,tv_100))
        iv_add.setOnClickListener(ShowBright2(sb,tv_100))
        sb.setOnSeekBarChangeListener(ShowBright3(tv_100))
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowBright4(dialog2))

        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {
            if(tv_100.text.toString().isEmpty()){
                showToast("请输入正确数值",false)
                return@setOnClickListener
            }
            // toIntOrNull catches text that is not a number before the range test, so "abc" or
            // "150" gives the same toast as an empty field.
            if(tv_100.text.toString().toIntOrNull() == null || !(tv_100.text.toString().toInt()<=100 && tv_100.text.toString().toInt()>=1)){
                showToast("请输入正确数值",false)
                return@setOnClickListener
            }

            callBack.getText("",tv_100.text.toString().toInt())

            dialog2.dismiss()
        }

        dialog2.show()
    }
    /**
     * Colour-temperature picker over 2700 to 6500. The buttons move the bar in steps of 10 through
     * ShowTemp1 and ShowTemp2.
     */
    fun showTemp(callBack: GarlarioWYCallBack){
        val dialog2 = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)

        dialog2.setContentView(view)
        var layoutParams = view.layoutParams

        layoutParams.width = resources.displayMetrics.widthPixels

        view.layoutParams = layoutParams
        dialog2.setCanceledOnTouchOutside(true)
        dialog2.window?.setGravity(Gravity.BOTTOM)
        dialog2.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        var tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="冷暖值"

        var sb=view.findViewById<SeekBar>(R.id.seekbar)
        sb.max=6500
        sb.min=2700

        var tv_100=view.findViewById<EditText>(R.id.tv_100)
        tv_100.setText(sb.progress.toString())

        var iv_cut=view.findViewById<ImageView>(R.id.v_cut)
        var iv_add=view.findViewById<ImageView>(R.id.v_add)

        iv_cut.setOnClickListener(ShowTemp1(sb,tv_100))
        iv_add.setOnClickListener(ShowTemp2(sb,tv_100))
        sb.setOnSeekBarChangeListener(ShowTemp3(tv_100))
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowTemp4(dialog2))

        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {
            if(tv_100.text.toString().isEmpty()){
                showToast("请输入正确数值",false)
                return@setOnClickListener
            }
            // The typed field is checked against the same 2700 to 6500 range the bar enforces, so
            // a typed "2600" is refused even though the bar cannot show it.
            if(tv_100.text.toString().toIntOrNull() == null || !(tv_100.text.toString().toInt()<=6500 && tv_100.text.toString().toInt()>=2700)){
                showToast("请输入正确数值",false)
                return@setOnClickListener
            }

            callBack.getText("",tv_100.text.toString().toInt())

            dialog2.dismiss()
        }

        dialog2.show()
    }
    /**
     * Colour picker. The wheel and three channel fields stay in step: the observer writes the
     * wheel's channels into the fields, and ShowRGB2 to ShowRGB4 push typed channels back into the
     * wheel.
     */
    fun showRGB(callBack: GarlarioWYCallBack){
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rgb, null)


        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        var colorPicker=view.findViewById<ColorPickerView>(R.id.colorPickerView)
        var edt1=view.findViewById<TextView>(R.id.tv_99)
        var edt2=view.findViewById<TextView>(R.id.tv_100)
        var edt3=view.findViewById<TextView>(R.id.tv_101)
        // Updated only by the observer. Confirm sends this value, not the field texts, which are
        // checked only for being non-empty.
        var  selectedColor = 0
        var cancel=view.findViewById<TextView>(R.id.cancle)
        colorPicker.subscribe(object :ColorObserver{
            override fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean) {
                selectedColor = color
                // The fields show the 0–255 channels of the ARGB int. For example, 0xFF3366CC
                // gives 51, 102 and 204. They are rewritten only when a channel differs, so the
                // watchers' push back into the picker does not report the same colour without end.
                if ((color shr 16 and 0x000000ff) != edt1.text.toString().toIntOrNull() || (color shr 8 and 0x000000ff) != edt2.text.toString().toIntOrNull() || (color and 0x000000ff) != edt3.text.toString().toIntOrNull()) {
                    edt1.text=(color shr 16 and 0x000000ff).toString()

                    edt2.text=(color shr 8 and 0x000000ff).toString()
                    edt3.text=(color and 0x000000ff).toString()
                }

            }
        })
        edt1.addTextChangedListener(ShowRGB2(edt1,edt2,edt3,colorPicker))

        edt2.addTextChangedListener(ShowRGB3(edt1,edt2,edt3,colorPicker))

        edt3.addTextChangedListener(ShowRGB4(edt1,edt2,edt3,colorPicker))

        cancel.setOnClickListener(ShowRGB5(dialog))
        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {
            // Each of the three channel fields must be non-empty. The values are not range-checked
            // here.
            if (edt1.text.toString()==""  ) {
                showToast("请输入正确颜色",false)
                return@setOnClickListener
            }
            if (edt2.text.toString()==""  ) {
                showToast("请输入正确颜色",false)
                return@setOnClickListener
            }
            if (edt3.text.toString()==""  ) {
                showToast("请输入正确颜色",false)
                return@setOnClickListener
            }

            // drop the alpha byte
            val num = Integer.toHexString(selectedColor).substring(2)

            // Worked example: selectedColor 0xFF3366CC gives toHexString "ff3366cc", then "3366cc"
            // as the label. The full int, alpha included, goes out as data and is stored as rgb.
            callBack.getText(num,selectedColor)


            dialog.dismiss()

        }


        dialog.show()
    }
    /**
     * Loop-target picker. Its rows are the device's current instructions, named by their 1-based
     * position.
     */
    fun showcycDialog(callBack: GarlarioWYCallBack,position:Int){
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode1, null)

        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val tv1 = view.findViewById<TextView>(R.id.tv_title)
        tv1.text="循环至"
        val recyclerView=view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var checkInfoBean: monitorType? =null
        val datas =ArrayList<monitorType>()

        // datas2 is the activity's device list; the local datas shadows it and holds only the rows
        // of this sheet.
        var datas2=this.datas

        // Rows are built from the list as it is when the sheet opens. The bean being added is not
        // in it yet, so a new loop instruction cannot target itself.
        var zhiling=datas2[position].instructs
        for(i in 0 until zhiling.size){
            datas.add( monitorType("指令${i+1}",false))
        }

        val adapter= SwitchModeAdapter(datas)
        recyclerView.adapter=adapter
        adapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                for(i in 0 until datas.size){
                    datas[i].checkFlag=false
                }
                checkInfoBean=datas[position]

                datas[position].checkFlag=true
                adapter.notifyDataSetChanged()
            }
        })
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowCycDialog2(dialog))
        var btn_add = view.findViewById<TextView>(R.id.tv3)

        btn_add.setOnClickListener {
            if (checkInfoBean== null) {

                showToast("请选择一项",false)
                return@setOnClickListener
            }
            // indexOf returns the picked row's position, which equals the instruction's index in
            // the device list. Picking "指令3" returns 2.
            callBack.getText(checkInfoBean!!.name,datas.indexOf(checkInfoBean))
            this@AddWYSceneActivity.adapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Scene picker built from scencedata. It lists nothing until scene1 has loaded the room's
     * scenes.
     */
    fun showscenceDialog(callBack: GarlarioWYCallBack,position:Int){
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode1, null)

        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val tv1 = view.findViewById<TextView>(R.id.tv_title)
        tv1.text="场景选择"
        val recyclerView=view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var checkInfoBean: sceneItem? =null
        var datas =ArrayList<monitorType>()
        // The same list as scencedata, not a copy; the rows are built from it once, when the sheet
        // opens.
        var datas2=scencedata


        for(i in 0 until datas2.size){
            datas.add( monitorType(datas2[i].name,false))
        }

        val adapter= SwitchModeAdapter(datas)
        recyclerView.adapter=adapter
        adapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                for(i in 0 until datas.size){
                    datas[i].checkFlag=false
                }
                // The row position indexes straight into scencedata, so this relies on scencedata
                // keeping the order it had when the rows were built.
                checkInfoBean=scencedata[position]

                datas[position].checkFlag=true
                adapter.notifyDataSetChanged()

            }

        })
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowScenceDialog2(dialog))
        var btn_add = view.findViewById<TextView>(R.id.tv3)

        btn_add.setOnClickListener {
            if (checkInfoBean== null) {

                showToast("请选择一项",false)
                return@setOnClickListener
            }
            // The scene's name is returned as the label and its id converted with toInt as data.
            // The receivers store them as the bean's name and v.
            callBack.getText(checkInfoBean!!.name,checkInfoBean!!.id.toInt())
            this@AddWYSceneActivity.adapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Requests the room's scenes and fills scencedata on success. It also fills
     * wySenceData.storeId, synchronously, before the request is sent.
     */
    private fun scene1(){

        try {
            // The stored departmentId is used twice, as the body's storeId and as
            // wySenceData.storeId, so both always carry the same value.
            val departmentId= Common.getParam(this, "departmentId")
            wySenceData.storeId=departmentId
            val jsnObj= JSONObject()
            jsnObj.put("curPage",0)
            jsnObj.put("name", "")
            // A first page of up to 1500 items with an empty name filter.
            jsnObj.put("pageSize",1500)

            // roomId is sent as a JSON array holding one id: this room's.
            var roomIds=JSONArray()

            roomIds.put(areaTree.roomId)

            jsnObj.put("roomId",roomIds)
            jsnObj.put("storeId", departmentId)

            // The tag ties the request to this activity, so it can be cancelled by tag through
            // OkGo.
            OkGo.post<ServerResponse<List<sceneItem>>>("https://lighting.example/api/lighting/scene/getList")
                .tag(this)
                .upJson(jsnObj)
                .execute(object : JsonCallback<ServerResponse<List<sceneItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<sceneItem>>>) {
                        if (response != null) {
                            // Only a body marked successful replaces scencedata. A successful body
                            // with null or empty data leaves the list cleared.
                            if (response.body().returnSuccess) {
                                scencedata.clear()
                                var  datas=response!!.body().data
                                if(datas!=null && !datas.isEmpty()){
                                    scencedata.addAll(datas)
                                }
                            }
                        }
                    }

                    // Failures are ignored, and scencedata keeps its previous contents.
                    override fun onError(response: Response<ServerResponse<List<sceneItem>>>) {

                    }
                })
        } catch (e: java.lang.Exception) {
            // An exception while building or sending the request is only printed, and storeId may
            // already be set.
            e.printStackTrace()
        }

    }

    /**
     * Travel picker over 0 to 100, starting at 100. Unlike brightness, confirm accepts 0.
     */
    fun showxingcheng(callBack: GarlarioWYCallBack){
        val dialog2 = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)

        dialog2.setContentView(view)
        var layoutParams = view.layoutParams

        layoutParams.width = resources.displayMetrics.widthPixels

        view.layoutParams = layoutParams
        dialog2.setCanceledOnTouchOutside(true)
        dialog2.window?.setGravity(Gravity.BOTTOM)
        dialog2.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        var tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="行程"

        var sb=view.findViewById<SeekBar>(R.id.seekbar)
        sb.max=100
        // The progress is set before min. Both 100 and 0 stay within the range, so the bar and
        // field start at 100.
        sb.progress=100
        sb.min=0

        var tv_100=view.findViewById<EditText>(R.id.tv_100)
        tv_100.setText(sb.progress.toString())

        var iv_cut=view.findViewById<ImageView>(R.id.v_cut)
        var iv_add=view.findViewById<ImageView>(R.id.v_add)

        iv_cut.setOnClickListener(ShowXingcheng1(sb,tv_100))
        iv_add.setOnClickListener(ShowXingcheng2(sb,tv_100))
        sb.setOnSeekBarChangeListener(ShowXingcheng3(tv_100))
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowXingcheng4(dialog2))

        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {
            if(tv_100.text.toString().isEmpty()){
                showToast("请输入正确数值",false)
                return@setOnClickListener
            }
            // Range 0 to 100 inclusive; text that is not a number or outside the range is refused.
            if(tv_100.text.toString().toIntOrNull() == null || !(tv_100.text.toString().toInt()<=100 && tv_100.text.toString().toInt()>=0)){
                showToast("请输入正确数值",false)
                return@setOnClickListener
            }

            callBack.getText("",tv_100.text.toString().toInt())

            dialog2.dismiss()
        }

        dialog2.show()
    }
    /**
     * Temperature picker over 16 to 30. The field shows the value with a ℃ suffix.
     */
    fun showairtemp(callBack: GarlarioWYCallBack){
        val dialog2 = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_bright_cool_countdown, null)

        dialog2.setContentView(view)
        var layoutParams = view.layoutParams

        layoutParams.width = resources.displayMetrics.widthPixels

        view.layoutParams = layoutParams
        dialog2.setCanceledOnTouchOutside(true)
        dialog2.window?.setGravity(Gravity.BOTTOM)
        dialog2.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        var tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="温度"

        var sb=view.findViewById<SeekBar>(R.id.seekbar)
        // The bar starts at 16, the bottom of its range.
        sb.max=30
        sb.progress=16
        sb.min=16

        var tv_100=view.findViewById<TextView>(R.id.tv_100)
        tv_100.text=sb.progress.toString()+"℃"

        var iv_cut=view.findViewById<ImageView>(R.id.v_cut)
        var iv_add=view.findViewById<ImageView>(R.id.v_add)

        iv_cut.setOnClickListener(ShowAirtemp1(sb,tv_100))
        iv_add.setOnClickListener(ShowAirtemp2(sb,tv_100))
        sb.setOnSeekBarChangeListener(ShowAirtemp3(tv_100))
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowAirtemp4(dialog2))

        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {
            if(tv_100.text.toString().isEmpty()){
                showToast("请输入正确数值",false)
                return@setOnClickListener
            }
            // The suffix is stripped before parsing. Without the replace calls, "16℃" would fail
            // toIntOrNull and be refused.
            if(tv_100.text.toString().replace("℃","").toIntOrNull() == null || !(tv_100.text.toString().replace("℃","").toInt()<=30 && tv_100.text.toString().replace("℃","").toInt()>=16)){
                showToast("请输入正确数值",false)
                return@setOnClickListener
            }

            // Receivers store the returned number as the text v, for example "24".
            callBack.getText("",tv_100.text.toString().replace("℃","").toInt())

            dialog2.dismiss()
        }

        dialog2.show()
    }
    /**
     * Work-mode picker with five rows. The returned code is the row position: 自动 0, 制冷 1, 制热 2, 送风
     * 3, 除湿 4, the same mapping showEDtDialog uses to turn v back into a label.
     */
    fun showmode(callBack: GarlarioWYCallBack){
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode, null)

        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="工作模式"
        val recyclerView=view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var checkInfoBean: monitorType? =null
        // The position of the last tapped row; it is read only after a row has been picked.
        var type=0

        var datas =ArrayList<monitorType>()

        datas.add( monitorType("自动",false))
        datas.add( monitorType("制冷",false))
        datas.add( monitorType("制热",false))
        datas.add( monitorType("送风",false))
        datas.add( monitorType("除湿",false))


        val adapter= SwitchModeAdapter(datas)
        recyclerView.adapter=adapter
        adapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                for(i in 0 until datas.size){
                    datas[i].checkFlag=false
                }
                checkInfoBean=datas[position]
                type=position

                datas[position].checkFlag=true
                adapter.notifyDataSetChanged()
            }
        })
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowMode2(dialog))
        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {
            if (checkInfoBean== null) {

                showToast("请选择一项",false)
                return@setOnClickListener
            }
            // The label is shown, and the position becomes the bean's v as text.
            callBack.getText(checkInfoBean!!.name,type)
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Fresh-air mode picker with two rows.
     */
    fun shonewwmode(callBack: GarlarioWYCallBack){
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode, null)

        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="工作模式"
        val recyclerView=view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var checkInfoBean: monitorType? =null
        var type=0

        var datas =ArrayList<monitorType>()

        datas.add( monitorType("送风",false))
        datas.add( monitorType("排风",false))



        val adapter= SwitchModeAdapter(datas)
        recyclerView.adapter=adapter
        adapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                for(i in 0 until datas.size){
                    datas[i].checkFlag=false
                }
                checkInfoBean=datas[position]
                type=position

                datas[position].checkFlag=true
                adapter.notifyDataSetChanged()
            }
        })
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowNewwmode2(dialog))
        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {
            if (checkInfoBean== null) {

                showToast("请选择一项",false)
                return@setOnClickListener
            }
            // Codes start at 1: 送风 returns 1 and 排风 returns 2. showEDtDialog shows 1 as 送风 and any
            // other value as 排风.
            callBack.getText(checkInfoBean!!.name,type+1)
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Fan-speed picker with six rows, used for op 20 and op 36. Codes are positions 0 to 5, from
     * 自动 up to 高风.
     */
    fun showSpeed(callBack: GarlarioWYCallBack){
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode, null)

        dialog.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val tv1 = view.findViewById<TextView>(R.id.tv1)
        tv1.text="风速"
        val recyclerView=view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        var checkInfoBean: monitorType? =null
        var type=0

        var datas =ArrayList<monitorType>()


        datas.add( monitorType("自动",false))
        datas.add( monitorType("低风",false))
        datas.add( monitorType("中低风",false))
        datas.add( monitorType("中风",false))
        datas.add( monitorType("中高风",false))
        datas.add( monitorType("高风",false))

        val adapter= SwitchModeAdapter(datas)
        recyclerView.adapter=adapter
        adapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                for(i in 0 until datas.size){
                    datas[i].checkFlag=false
                }
                checkInfoBean=datas[position]
                type=position

                datas[position].checkFlag=true
                adapter.notifyDataSetChanged()
            }
        })
        var btn_cancel = view.findViewById<TextView>(R.id.cancle)
        btn_cancel.setOnClickListener(ShowSpeed2(dialog))
        var btn_add = view.findViewById<TextView>(R.id.tv_confirm)

        btn_add.setOnClickListener {
            if (checkInfoBean== null) {

                showToast("请选择一项",false)
                return@setOnClickListener
            }
            // ShowAddDialog2 stores the code as v for op 20 and as p.a116 for op 36. showEDtDialog
            // maps both back through the same six labels.
            callBack.getText(checkInfoBean!!.name,type)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun getLayoutId(): Int {
        // BaseActivity inflates this layout before initView looks up the title, name field, add
        // button and device list.
        return R.layout.activity_add_wyscene
    }

    /**
     * Left empty: initView does all the setup, including the scene1 request.
     */
    override fun initData() {

    }


}


/**
 * Kind picker for a new instruction. It matches on the display text returned by showSelectDialog,
 * so a row renamed there must be renamed here too; the on/off and fan-speed rows, shared by several
 * device types, take their op from data. Only op is replaced; values set for an earlier kind stay
 * on the bean.
 */
class ShowAddDialog1(var cont:AddWYSceneActivity,var type: Int,var tv_type1: TextView,var instructsBean:WYInstructsData.InstructsBean,var tv_state_1: TextView,var tv_state_2:TextView,var tv_change_1:TextView,var tv_change_2:TextView,var tv_delay_1:TextView,var tv_delay_2:TextView,var lay_state:LinearLayout,var lay_change:LinearLayout):View.OnClickListener{
    /**
     * The current kind label is passed so the list checks that row. Every branch below resets the
     * value rows for the new kind, so the values shown always belong to the kind shown.
     */
    override fun onClick(v: View?) {
        cont.showSelectDialog(
            type,
            tv_type1.text.toString(),
            object : GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    // The label is shown as returned. For a scene call it is the long label with
                    // the nesting warning.
                    tv_type1.text = text


                    // Exact match. The on/off label is the same for every device type, so the op
                    // follows the device type code the list hands back as data.
                    if(text=="打开/关闭"){

                        instructsBean.op=when(data){111->17;109->35;3->39;else->4}

                        tv_state_1.text=text
                        // Resetting to "请选择" blocks confirm in showAddDialog until a value has
                        // been picked for the new kind.
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.VISIBLE

                    }else if(text=="亮度控制"){

                        instructsBean.op=5

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.VISIBLE

                    }else if(text=="色温控制"){

                        instructsBean.op=6

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.VISIBLE

                    }else if(text=="色彩控制"){

                        instructsBean.op=7

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.VISIBLE

                    }else if(text=="循环操作"){

                        // A loop shows the repeat count in the transition row. "无限重复" matches the
                        // default of 0 repeats shown by showEDtDialog.
                        instructsBean.op=1

                        tv_state_1.text="循环至"
                        tv_state_2.text="请选择"
                        tv_change_1.text="重复次数"
                        tv_change_2.text="无限重复"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.VISIBLE

                    }else if(text.contains("场景调用")){

                        // contains() is used for scene call, delay and travel, so a longer label
                        // that includes these words still matches. The scene-call test runs before
                        // the delay test.
                        instructsBean.op=2

                        tv_state_1.text="场景名称"
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text.contains("延时")){

                        instructsBean.op=11

                        tv_state_1.text="延时"
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        // Both value rows are hidden for a delay, leaving only the delay row.
                        lay_state.visibility= View.GONE
                        lay_change.visibility= View.GONE

                    }else if(text.contains("行程控制")){

                        instructsBean.op=8

                        tv_state_1.text="开合百分比"
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text=="温度"){

                        instructsBean.op=18

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text=="工作模式"){

                        instructsBean.op=19

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text=="风速"){

                        // 20 for an air conditioner, 36 for a fresh-air unit, as the list hands back.
                        instructsBean.op=data

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text=="新风风速"){

                        instructsBean.op=36

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text=="新风模式"){

                        instructsBean.op=37

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }
                }

            },


            )
    }

}
/**
 * Opens the value picker that fits the bean's current op and writes the result into that op's
 * field. The field used depends on the op: on, level, kelvin, rgb, loop, name with v,
 * openedPercent, v, p.a115, p.a116, p.a117 or p.a41. An op with no branch does nothing.
 */
class ShowAddDialog2(var cont:AddWYSceneActivity,var type: Int,var instructsBean:WYInstructsData.InstructsBean,var tv_state_2:TextView,var index:Int):View.OnClickListener{
    override fun onClick(v: View?) {
        if(instructsBean.op==4){
            cont.showOpenDialog(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    // Only the label decides the value: "开启" gives 1 and anything else gives 0.
                    if(text=="开启"){
                        instructsBean.on=1

                    }else{
                        instructsBean.on=0
                    }
                }
            })

        }else if(instructsBean.op==5){
            cont.showbright(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=data.toString()
                    instructsBean.level=data
                }
            })
        }else if(instructsBean.op==6){
            cont.showTemp(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=data.toString()+"k"
                    instructsBean.kelvin=data
                }
            })
        }else if(instructsBean.op==7){
            cont.showRGB(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text="#"+text
                    instructsBean.rgb=data
                }
            })
        }else if(instructsBean.op==1){
            // index is the device position, so the loop picker lists that device's instructions.
            cont.showcycDialog(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    instructsBean.loop=data

                }
            },index)
        }else if(instructsBean.op==2){
            cont.showscenceDialog(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    instructsBean.name=text
                    // The scene id travels in v as text next to the scene name.
                    instructsBean.v=data.toString()
                }
            },index)
        }else if(instructsBean.op==11){

        }else if(instructsBean.op==8){
            cont.showxingcheng(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=data.toString()+"%"
                    instructsBean.openedPercent=data
                }
            })
        }else if(instructsBean.op==18){
            cont.showairtemp(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=data.toString()
                    instructsBean.v=data.toString()
                }
            })
        }else if(instructsBean.op==19){
            cont.showmode(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    // v holds the mode position as text, "0" to "4".
                    instructsBean.v= data.toString()
                }
            })
        }else if(instructsBean.op==20){
            cont.showSpeed(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    instructsBean.v=data.toString()
                }
            })
        }else if(instructsBean.op==37){
            cont.shonewwmode(object: GarlarioWYCallBack {
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    instructsBean.p.a117=data
                }

            })
        }else if(instructsBean.op==36){
            cont.showSpeed(object: GarlarioWYCallBack {
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    // The fan-speed position is stored as a number in p.a116, not as text in v as
                    // op 20 does.
                    instructsBean.p.a116=data.toString().toInt()
                }

            })
        }else if(instructsBean.op==17){
            cont.showOpenDialog(object: GarlarioWYCallBack {
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    if(text=="开启"){
                        // Uses the same picker as op 4, but stores the state as the text "1" or
                        // "0" in v.
                        instructsBean.v="1"

                    }else{
                        instructsBean.v="0"
                    }
                }

            })
        }else if(instructsBean.op==35){
            cont.showOpenDialog(object: GarlarioWYCallBack {
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    if(text=="开启"){
                        // Stores the state as 1 or 0 in p.a115.
                        instructsBean.p.a115=1
                    }else{
                        instructsBean.p.a115=0
                    }
                }

            })
        }else if(instructsBean.op==39){
            cont.showOpenDialog(object: GarlarioWYCallBack {
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    if(text=="开启"){
                        // Stores the state as 1 or 0 in p.a41.
                        instructsBean.p.a41=1
                    }else{
                        instructsBean.p.a41=0
                    }
                }

            })
        }
    }

}
/**
 * Delay row of the add sheet. It writes the picked milliseconds to delay and shows them with a
 * unit.
 */
class ShowAddDialog3(var cont:AddWYSceneActivity,var instructsBean:WYInstructsData.InstructsBean,var tv_delay_2:TextView):View.OnClickListener{
    override fun onClick(v: View?) {
        cont.showdelay(object :GarlarioWYCallBack{
            override fun getText(text: String, data: Int) {
                tv_delay_2.text=data.toString()+"毫秒"
                instructsBean.delay=data
            }
        })

    }

}
/**
 * Transition row of the add sheet. A single showTime value serves two fields, and the bean's op at
 * the time of the answer decides which one it fills.
 */
class ShowAddDialog4(var cont:AddWYSceneActivity,var type: Int,var instructsBean:WYInstructsData.InstructsBean,var tv_change_2:TextView):View.OnClickListener{
    override fun onClick(v: View?) {
        cont.showTime(object :GarlarioWYCallBack{
            override fun getText(text: String, data: Int) {
                tv_change_2.text=data.toString()+"毫秒"
                // op 1 is the loop, whose transition row is labelled as the repeat count, so the
                // number goes to times.
                if(instructsBean.op==1){
                    instructsBean.times=data
                }else{
                    instructsBean.tTime=data
                }
            }
        })
    }

}
/**
 * Cancel for the add sheet; it closes the sheet without adding the bean.
 */
class ShowAddDialog5(var dialog: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}

/**
 * Kind picker for the edit sheet. It takes the same branches as ShowAddDialog1, but writes into
 * the stored instruction, so the change is visible in datas even before confirm.
 */
class ShowEDtDialog1(var cont:AddWYSceneActivity,var type: Int,var tv_type1: TextView,var instructsBean:WYInstructsData.InstructsBean,var tv_state_1:TextView,var tv_state_2:TextView,var tv_change_1:TextView,var tv_change_2:TextView,var tv_delay_1:TextView,var tv_delay_2:TextView,var lay_state:LinearLayout,var lay_change:LinearLayout):View.OnClickListener{
    override fun onClick(v: View?) {

        // The current label is passed so the list checks the matching row.
        cont.showSelectDialog(
            type,
            tv_type1.text.toString(),
            object : GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_type1.text = text


                    if(text=="打开/关闭"){

                        // Maps the data code from ShowSelectDialog1 back to the op for this device
                        // type: 111 gives 17, 109 gives 35, 3 gives 39, and anything else gives 4.
                        instructsBean.op=when(data){111->17;109->35;3->39;else->4}


                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.VISIBLE

                    }else if(text=="亮度控制"){

                        instructsBean.op=5
                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.VISIBLE

                    }else if(text=="色温控制"){
                        instructsBean.op=6

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.VISIBLE

                    }else if(text=="色彩控制"){
                        instructsBean.op=7

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.VISIBLE

                    }else if(text=="循环操作"){
                        instructsBean.op=1

                        tv_state_1.text="循环至"
                        tv_state_2.text="请选择"
                        tv_change_1.text="重复次数"
                        tv_change_2.text="无限重复"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.VISIBLE

                    }else if(text.contains("场景调用")){
                        instructsBean.op=2

                        tv_state_1.text="场景名称"
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text.contains("延时")){
                        instructsBean.op=11

                        tv_state_1.text="延时"
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.GONE
                        lay_change.visibility= View.GONE

                    }else if(text.contains("行程控制")){
                        instructsBean.op=8

                        tv_state_1.text="开合百分比"
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text=="温度"){
                        instructsBean.op=18

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text=="工作模式"){
                        instructsBean.op=19

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text=="风速"){
                        // Fan speed takes the op the list reports, 20 or 36, because one label
                        // serves two device types.
                        instructsBean.op=data

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text=="新风风速"){
                        instructsBean.op=36

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }else if(text=="新风模式"){
                        instructsBean.op=37

                        tv_state_1.text=text
                        tv_state_2.text="请选择"
                        tv_change_1.text="渐变时间"
                        tv_change_2.text="0毫秒"
                        tv_delay_1.text="延时执行"
                        tv_delay_2.text="0毫秒"
                        lay_state.visibility= View.VISIBLE
                        lay_change.visibility= View.GONE

                    }
                }

            },


            )
    }

}
/**
 * State-row handler for an existing instruction. It uses the same mapping as ShowAddDialog2.
 */
class ShowEDtDialog2(var cont:AddWYSceneActivity,var type: Int,var instructsBean:WYInstructsData.InstructsBean,var tv_state_2:TextView,var index:Int):View.OnClickListener{
    /**
     * Writes into the stored instruction as soon as each picker answers; edit confirm only
     * refreshes the list.
     */
    override fun onClick(v: View?) {
        if(instructsBean.op==4){
            cont.showOpenDialog(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    if(text=="开启"){
                        instructsBean.on=1

                    }else{
                        instructsBean.on=0
                    }
                }
            })

        }else if(instructsBean.op==5){
            cont.showbright(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=data.toString()
                    instructsBean.level=data
                }
            })
        }else if(instructsBean.op==6){
            cont.showTemp(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=data.toString()+"k"
                    instructsBean.kelvin=data
                }
            })
        }else if(instructsBean.op==7){
            cont.showRGB(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text="#"+text
                    instructsBean.rgb=data
                }
            })
        }else if(instructsBean.op==1){
            cont.showcycDialog(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    // Stores the zero-based index of the target instruction. showEDtDialog shows
                    // it as loop+1.
                    instructsBean.loop=data

                }
            },index)
        }else if(instructsBean.op==2){
            cont.showscenceDialog(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    instructsBean.name=text
                    // The scene id goes into v as text, matching the add path.
                    instructsBean.v=data.toString()
                }
            },index)
        }else if(instructsBean.op==11){

        }else if(instructsBean.op==18){
            cont.showairtemp(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=data.toString()
                   instructsBean.v=data.toString()
                }
            })
        }else if(instructsBean.op==8){
            cont.showxingcheng(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=data.toString()+"%"
                    instructsBean.openedPercent=data
                }
            })
        }else if(instructsBean.op==19){
            cont.showmode(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    instructsBean.v= data.toString()
                }
            })
        }else if(instructsBean.op==20){
            cont.showSpeed(object :GarlarioWYCallBack{
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    instructsBean.v=data.toString()
                }
            })
        }else if(instructsBean.op==37){
            cont.shonewwmode(object: GarlarioWYCallBack {
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    instructsBean.p.a117=data
                }

            })
        }else if(instructsBean.op==36){
            cont.showSpeed(object: GarlarioWYCallBack {
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    instructsBean.p.a116=data.toString().toInt()
                }

            })
        }else if(instructsBean.op==17){
            cont.showOpenDialog(object: GarlarioWYCallBack {
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    if(text=="开启"){
                        instructsBean.v="1"

                    }else{
                        instructsBean.v="0"
                    }
                }

            })
        }else if(instructsBean.op==35){
            cont.showOpenDialog(object: GarlarioWYCallBack {
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    if(text=="开启"){
                        instructsBean.p.a115=1
                    }else{
                        instructsBean.p.a115=0
                    }
                }

            })
        }else if(instructsBean.op==39){
            cont.showOpenDialog(object: GarlarioWYCallBack {
                override fun getText(text: String, data: Int) {
                    tv_state_2.text=text
                    if(text=="开启"){
                        instructsBean.p.a41=1
                    }else{
                        instructsBean.p.a41=0
                    }
                }

            })
        }
    }

}
/**
 * Delay row of the edit sheet. It overwrites delay on the stored bean as soon as the picker
 * confirms.
 */
class ShowEDtDialog3(var cont:AddWYSceneActivity,var instructsBean:WYInstructsData.InstructsBean,var tv_delay_2:TextView):View.OnClickListener{
    override fun onClick(v: View?) {
        cont.showdelay(object :GarlarioWYCallBack{
            override fun getText(text: String, data: Int) {
                tv_delay_2.text=data.toString()+"毫秒"
                instructsBean.delay=data
            }
        })
    }

}
/**
 * Transition row of the edit sheet. As on the add path, op 1 puts the value into times and every
 * other op into tTime.
 */
class ShowEDtDialog4(var cont:AddWYSceneActivity,var type: Int,var instructsBean:WYInstructsData.InstructsBean,var tv_change_2:TextView):View.OnClickListener{
    override fun onClick(v: View?) {
        cont.showTime(object :GarlarioWYCallBack{
            override fun getText(text: String, data: Int) {
                tv_change_2.text=data.toString()+"毫秒"

                if(instructsBean.op==1){
                    instructsBean.times=data
                }else{
                    instructsBean.tTime=data
                }

            }
        })
    }

}
/**
 * Cancel for the edit sheet. It closes the sheet but does not undo values already written to the
 * stored bean.
 */
class ShowEDtDialog5(var dialog: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}
/**
 * Row-level callback handed to SceneWYAdapter. text carries a device position as a decimal string
 * and data an instruction index. Both pass through the menu and select the target in datas.
 */
class InitView2(var cont:AddWYSceneActivity):GarlarioWYCallBack{
    override fun getText(text: String, data: Int) {
        // Throws NumberFormatException if text is not a decimal integer, so the adapter must send
        // plain digits.
        val position=text.toInt()
        // The instruction index is sent as text through showchangeDialog, and ShowChangeDialog1
        // turns it back into data for the inner callback below.
        cont.showchangeDialog(data.toString(),position,object :GarlarioWYCallBack{
            override fun getText(text: String, data: Int) {
                if(text=="删除"){
                    // Deletes at once without confirmation. Later instructions shift down, and
                    // InitView4 renumbers their index fields only on save.
                    cont.datas[position].instructs.removeAt(data)
                    cont.adapter.notifyDataSetChanged()
                }else if(text=="在上面插入"){
                    // Insert above reuses the add sheet with sub 1: with instructions [a, b, c]
                    // and data 1, the new bean lands between a and b.
                    cont.showAddDialog(cont.datas[position].devType,position,data,1)
                }else if(text=="在下面插入"){
                    // Insert below uses sub 2: with [a, b, c] and data 1, the new bean lands
                    // between b and c.
                    cont.showAddDialog(cont.datas[position].devType,position,data,2)
                }else if(text=="修改"){
                    // Edit opens the sheet on the stored bean at data of device position.
                    cont.showEDtDialog(position,data)
                }
            }
        })
    }

}

/**
 * Save handler. It refuses an empty device list or an empty name, then turns every device's
 * instructions into one content string and passes the click on to SaveSceneClickListener.
 */
class InitView4(var cont:AddWYSceneActivity):View.OnClickListener{
    override fun onClick(p0: View?) {
        // The device check runs before the name check, so with both missing only the
        // missing-instructions toast appears.
        if(cont.adapter.data.size==0){
            cont.showToast("指令不能为空，请添加！",false)
            return
        }
        var name=cont.findViewById<EditText>(R.id.edt1).text.toString()
        if(name.isEmpty()){
            cont.showToast("场景名称不能为空！",false)
            return
        }
        // Stays null until the first device; the check above ensures the loop runs at least once
        // before the !! further down.
        var sb:StringBuilder?=null
        for(i in 0 until cont.datas.size){
            var p=cont.datas[i].instructs
            for(j in 0 until p.size){
                // Renumbers index from 0 in list order, so inserts, deletes and pastes made while
                // editing are saved as a gap-free sequence.
                p[j].index=j
            }
            if(sb ==null){
                // Each device adds "1|<instructions>&<devMac>&<devType>|". With two devices M1 of
                // type 0 and M2 of type 3, the result is "1|G0&M1&0|1|G1&M2&3|", where G0 and G1
                // are what CommonUtil.GetInstructs returns for each list.
                sb=StringBuilder("1|"+ CommonUtil.GetInstructs(p)+"&"+cont.datas[i].devMac+"&"+cont.datas[i].devType+"|")

            }else{
                sb.append("1|"+CommonUtil.GetInstructs(p)+"&"+cont.datas[i].devMac+"&"+cont.datas[i].devType+"|")

            }
        }
        // Drops the final "|", so the example becomes "1|G0&M1&0|1|G1&M2&3". This is the form
        // CommonUtil.getWYInstructs parses when the scene is opened for editing.
        sb!!.deleteCharAt(sb.length-1)

        // content and oname must be set before the hand-off below, which receives this same
        // activity.
        cont.wySenceData.content=sb.toString()
        cont.wySenceData.oname=cont.findViewById<EditText>(R.id.edt1).text.toString()
        // Forwards the same click view to the save listener, which runs after wySenceData has been
        // filled.
        SaveSceneClickListener(cont).onClick(p0)
    }
}

/**
 * Once all three fields are non-empty, pushes the typed channels back into the picker.
 * Color.rgb expects each channel in the range 0–255.
 */
class ShowRGB2(var edt1: TextView,var edt2: TextView,var edt3: TextView,var colorPicker: ColorPickerView):TextWatcher{
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Returns early while any field is empty, so a cleared field does not rebuild the colour.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if(edt1.text.isEmpty() || edt2.text.isEmpty() || edt3.text.isEmpty()){
            return
        }
        // Color.rgb always sets alpha to 0xFF, so typing 51, 102 and 204 gives 0xFF3366CC. Text
        // that is not a number throws here.
        var color=Color.rgb(edt1.text.toString().toInt(),edt2.text.toString().toInt(),edt3.text.toString().toInt())
        // The wheel then reports the colour to the observer in showRGB, which rewrites the fields
        // only if a channel differs.
        colorPicker.setInitialColor(color,true)
    }

    override fun afterTextChanged(p0: Editable?) {

    }

}

/**
 * Same as ShowRGB2, attached to the second channel field: any edit rebuilds the colour from all
 * three fields once none of them is empty.
 */
class ShowRGB3(var edt1: TextView,var edt2: TextView,var edt3: TextView,var colorPicker: ColorPickerView):TextWatcher{
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Returns while any field is empty, so clearing one field to retype it does not change the
     * wheel.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if(edt1.text.isEmpty() || edt2.text.isEmpty() || edt3.text.isEmpty()){
            return
        }
        var color=Color.rgb(edt1.text.toString().toInt(),edt2.text.toString().toInt(),edt3.text.toString().toInt())
        colorPicker.setInitialColor(color,true)

    }

    override fun afterTextChanged(p0: Editable?) {

    }

}

/**
 * Same as ShowRGB2, attached to the third channel field.
 */
class ShowRGB4(var edt1: TextView,var edt2: TextView,var edt3: TextView,var colorPicker: ColorPickerView):TextWatcher{
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Reads all three fields, not just the one that changed, so the wheel always reflects the full
     * typed colour.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if(edt1.text.isEmpty() || edt2.text.isEmpty() || edt3.text.isEmpty()){
            return
        }
        var color=Color.rgb(edt1.text.toString().toInt(),edt2.text.toString().toInt(),edt3.text.toString().toInt())
        colorPicker.setInitialColor(color,true)

    }

    override fun afterTextChanged(p0: Editable?) {

    }

}

/**
 * Cancel for the colour sheet. It closes without calling back, so the bean keeps its previous rgb.
 */
class ShowRGB5(var dialog: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}

/**
 * Cancel for the loop-target sheet; the loop value stays as it was.
 */
class ShowCycDialog2(var dialog: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}
/**
 * Cancel for the transition-time sheet; nothing is reported back.
 */
class ShowTime1(var dialog2: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog2.dismiss()
    }

}

/**
 * Minus button for brightness. It steps the bar down by 1 and does nothing at the bar's minimum.
 */
class ShowBright1(var sb: SeekBar,var tv_100: TextView):OnClickListener{
    override fun onClick(p0: View?) {
        if(sb.progress<=sb.min){
            return
        }
        // The field is also updated by ShowBright3 when the progress changes; this line sets it
        // again from the final progress.
        sb.setProgress(sb.progress-1)
        tv_100.setText(sb.progress.toString())
    }

}

/**
 * Plus button for brightness. It steps up by 1 and does nothing at the maximum of 100.
 */
class ShowBright2(var sb: SeekBar,var tv_100: TextView):OnClickListener{
    override fun onClick(p0: View?) {
        if(sb.progress>=sb.max){
            return
        }
        sb.setProgress(sb.progress+1)
        tv_100.setText(sb.progress.toString())
    }

}

/**
 * Mirrors the bar into the field on every progress change, whether it comes from a drag or from a
 * button.
 */
class ShowBright3(var tv_100: TextView):OnSeekBarChangeListener{
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tv_100.setText(progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

}

/**
 * Cancel for the brightness sheet.
 */
class ShowBright4(var dialog: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}

/**
 * Minus button for colour temperature, in steps of 10. The guard stops at the minimum, and
 * ProgressBar clamps the step itself, so from 2705 the bar lands on 2700.
 */
class ShowTemp1(var sb: SeekBar,var tv_100: TextView):OnClickListener{
    override fun onClick(p0: View?) {
        if(sb.progress<=sb.min){
            return
        }
        sb.setProgress(sb.progress-10)
        tv_100.setText(sb.progress.toString())

    }

}

/**
 * Plus button in steps of 10. From 6495 the guard lets it through, the bar clamps 6505 to 6500,
 * and the field shows 6500.
 */
class ShowTemp2(var sb: SeekBar,var tv_100: TextView):OnClickListener{
    override fun onClick(p0: View?) {
        if(sb.progress>=sb.max){
            return
        }
        sb.setProgress(sb.progress+10)
        tv_100.setText(sb.progress.toString())
    }

}
/**
 * Mirrors every progress change of the colour-temperature bar into the field.
 */
class ShowTemp3(var tv_100: TextView):OnSeekBarChangeListener{
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        tv_100.setText(progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

}

/**
 * Cancel for the colour-temperature sheet.
 */
class ShowTemp4(var dialog2: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog2.dismiss()
    }

}

/**
 * Cancel for the on/off sheet; the state row keeps its previous text.
 */
class ShowOpenDialog2(var dialog: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}

/**
 * Cancel for the work-mode sheet.
 */
class ShowMode2(var dialog: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}

/**
 * Cancel for the fresh-air mode sheet.
 */
class ShowNewwmode2(var dialog: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}
/**
 * Cancel for the fan-speed sheet.
 */
class ShowSpeed2(var dialog: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}

/**
 * Cancel for the scene picker; name and v stay unchanged.
 */
class ShowScenceDialog2(var bottomDialog: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        bottomDialog.dismiss()
    }

}
/**
 * Minus button for temperature, in steps of 1 with a floor of 16. The field keeps the ℃ suffix
 * that showairtemp's confirm check strips.
 */
class ShowAirtemp1(var sb: SeekBar,var tv_100: TextView):OnClickListener{
    override fun onClick(v: View?) {
        if(sb.progress<=sb.min){
            return
        }
        sb.setProgress(sb.progress-1)
        tv_100.setText(sb.progress.toString()+"℃")

    }

}

/**
 * Plus button for temperature, in steps of 1 up to 30, writing the value with its ℃ suffix.
 */
class ShowAirtemp2(var sb: SeekBar,var tv_100: TextView):OnClickListener{
    override fun onClick(v: View?) {
        if(sb.progress>=sb.max){
            return
        }
        sb.setProgress(sb.progress+1)
        tv_100.setText(sb.progress.toString()+"℃")


    }

}
/**
 * Writes each progress change with the ℃ suffix, in the same form the buttons use.
 */
class ShowAirtemp3(var tv_100: TextView):OnSeekBarChangeListener{
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        tv_100.setText(progress.toString()+"℃")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

}

/**
 * Cancel for the temperature sheet.
 */
class ShowAirtemp4(var dialog2: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog2.dismiss()
    }

}
/**
 * Minus button for travel, in steps of 1 down to 0.
 */
class ShowXingcheng1(var sb: SeekBar,var tv_100: TextView):OnClickListener{
    override fun onClick(v: View?) {
        if(sb.progress<=sb.min){
            return
        }
        sb.setProgress(sb.progress-1)
        tv_100.setText(sb.progress.toString())


    }

}

/**
 * Plus button for travel, in steps of 1 up to 100.
 */
class ShowXingcheng2(var sb: SeekBar,var tv_100: TextView):OnClickListener{
    override fun onClick(v: View?) {
        if(sb.progress>=sb.max){
            return
        }
        sb.setProgress(sb.progress+1)
        tv_100.setText(sb.progress.toString())
    }

}
/**
 * Mirrors every progress change of the travel bar into the field, with no suffix.
 */
class ShowXingcheng3(var tv_100: TextView):OnSeekBarChangeListener{
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        tv_100.setText(progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

}

/**
 * Cancel for the travel sheet.
 */
class ShowXingcheng4(var dialog2: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog2.dismiss()
    }

}

/**
 * Cancel for the delay sheet; the bean's delay is not changed.
 */
class ShowDelay1(var dialog2: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog2.dismiss()
    }

}
/**
 * Cancel for the repeat-count sheet.
 */
class ShowCycnum1(var dialog2: Dialog):View.OnClickListener{
    override fun onClick(p0: View?) {
        dialog2.dismiss()
    }

}
/**
 * Forwards the kind picked in showSelectDialog. The receivers choose the op by comparing the
 * returned text, so the text must match their branch labels exactly, and by data where one text
 * serves several device types.
 */
class ShowSelectDialog1(var datas:ArrayList<WySenceType>, var iCallback: GarlarioWYCallBack, var dialog: Dialog):OnItemClickListener{
    /**
     * Reports the tapped row and closes the list, so a single tap both picks and confirms.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>,view: View,position: Int) {
        var checkInfoBean=datas[position]
        if(checkInfoBean== null) {
            return
        }
        // For the shared on/off label the row's op becomes a device-type code: 17 gives 111, 4
        // gives 0, 35 gives 109 and 39 gives 3. The receivers' when turns it back, so a 120
        // device's row with op 39 returns 3 and ends as op 39 again. An on/off row with any other
        // op reports nothing.
        if(checkInfoBean.name=="打开/关闭"){
            if(checkInfoBean.op==17){
                iCallback.getText("打开/关闭",111)
            }else if(checkInfoBean.op==4){
                iCallback.getText("打开/关闭",0)

            }else if(checkInfoBean.op==35){
                iCallback.getText("打开/关闭",109)
            }else if(checkInfoBean.op==39){
                iCallback.getText("打开/关闭",3)

            }

        }else{
            // All other rows return their label with their op unchanged, which the fan-speed
            // branch uses as the new op.
            iCallback.getText(checkInfoBean!!.name,checkInfoBean.op)
        }


        adapter.notifyDataSetChanged()
        dialog.dismiss()
    }

}

/**
 * Tap handler of the instruction menu. It reports the picked action's label and closes the menu.
 */
class ShowChangeDialog1(var datas:ArrayList<WySenceType>, var iCallback: GarlarioWYCallBack, var type:String,var dialog: Dialog):OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>,view: View,position: Int) {
        var checkInfoBean=datas[position]
        if(checkInfoBean== null) {
            return
        }

        // type is the instruction index that showchangeDialog received as text, so it must parse
        // as an Int. It reaches InitView2's inner callback as data.
        iCallback.getText(checkInfoBean.name,type.toInt())
        adapter.notifyDataSetChanged()
        dialog.dismiss()
    }

}
