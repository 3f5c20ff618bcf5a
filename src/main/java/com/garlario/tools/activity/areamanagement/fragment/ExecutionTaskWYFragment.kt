/*
 * Lets the user pick devices or groups of one room from a list, filter the list by name, and pass
 * the picked items on as a sticky EventBus list of WYInstructsData when the confirm layout is
 * tapped. newInstance fills each working list (datas1, datas2) and its full copy (datas11,
 * datas22) with the same element objects, so a checkFlag set through the shown list is also seen
 * in the full copy. The "text" argument is read in onViewCreated and again in the confirm click.
 * It decides which adapter is built, which branch the confirm click and EditTextWatcher take, and
 * the value of type that noData reads. Searching rebuilds the working list from its full copy,
 * while the device selection count and both posted lists read the full copy.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.DeviceFragmentAdapter
import com.garlario.tools.adapter.GroupFragmentAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.SelectPopup
import com.garlario.tools.view.SelectPopup2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lihang.ShadowLayout

import org.greenrobot.eventbus.EventBus

import java.lang.ref.WeakReference

/**
 * Build it through newInstance: the lists and areaTree are filled only there, and a confirm click
 * with any checked item needs areaTree to be non-null.
 */
class ExecutionTaskWYFragment:Fragment() {
    /**
     * Only the adapter matching the "text" argument is created; reading the other lateinit one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter1: DeviceFragmentAdapter
    lateinit var adapter2: GroupFragmentAdapter

    /**
     * Passed to GroupFragmentAdapter, and its roomId, converted with toInt, becomes the room of
     * every posted WYInstructsData.
     */
    var areaTree: AreaTree? = null
    var isonline = 0;
    lateinit var loadingDialog: LoadingDialog
    var selectPopup: SelectPopup? = null //设备  状态筛选弹窗
    var selectPopup1: SelectPopup2? = null //设备  分类筛选弹窗

     /**
      * Holds what the device adapter shows. Search replaces its content, and the click handler
      * toggles checkFlag on its items by adapter position.
      */
     var datas1: MutableList<deviceItemNew> = mutableListOf()  //总设备数据
     /**
      * Full device list kept across searches. It holds the same objects as datas1, so it sees
      * checkFlag changes made through datas1.
      */
     var datas11: MutableList<deviceItemNew> = mutableListOf()  //总设备数据二份

     /**
      * Holds what the group adapter shows; search replaces its content.
      */
     var datas2: MutableList<group> = mutableListOf()  //总群组数据
     /**
      * Full group list, sharing its element objects with datas2.
      */
     var datas22: MutableList<group> = mutableListOf()  //总群组数据二份

    var type = 1 //标识当前是在设备界面还是群组（1 2）


    var istype = 2L
    var page = 1
    var deviceStatus = ""
    /**
     * productId shared by the checked devices, and empty when none is checked. Example: checking A
     * with productId P sets it to P. B with productId Q is then refused with a toast, and C with
     * productId P is accepted.
     */
    var productid = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_day_holidays_play, container, false)
        ManagerActivity.instance.addActivity(activity)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog =
            LoadingDialog.Builder(activity)
                .setMessage("加载中...")
                .setCancelable(true).create()
        //控制选定之前（按钮 不能点击 ）
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isClickable=false;
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isEnabled=false;
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).visibility=View.VISIBLE;

        // The confirm layout starts disabled, and the item click handlers enable it from one
        // checked item upward. Posting with postSticky keeps the list for a subscriber that
        // registers after this screen has closed.
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // finish only schedules the activity to close; the rest of this handler still runs
                // and posts the list.
                activity?.finish()
                // The argument is read again, so the branch taken here matches the adapter chosen
                // in onViewCreated.
                val title = if (arguments != null) requireArguments().getString("text") else null

                when(title){
                    "群组"->{
                        val series = ArrayList<WYInstructsData>()
                        for (i in datas22.indices){
                            if (datas22[i].checkFlag){
                                val bb=WYInstructsData()

                                // Group entries use op 2, an empty sn and devType 1, and name the
                                // group through subgroup. A null group id throws at the !! below.
                                bb.op=2
                                bb.sn = ""
                                bb.name = datas22[i].name

                                bb.subgroup = datas22[i].id!!.toInt()
                                bb.devType = 1
                                // areaTree must be non-null here whenever at least one group is
                                // checked.
                                bb.room = areaTree!!.roomId.toInt()
                                bb.instructs = mutableListOf()

                                series.add(bb)
                            }
                        }
                        // Checked items are taken from the full datas22, so checked groups hidden
                        // by a search are sent too.
                        EventBus.getDefault().postSticky(series)

                    }
                    "设备"->{
                        val series = ArrayList<WYInstructsData>()
                        for (i in datas11.indices){
                            if (datas11[i].checkFlag){
                                val aa= WYInstructsData()
                                // Device entries use op 1, the deviceSaasId as sn and the
                                // deviceTypeValue as devType; subgroup is not set here.
                                aa.op=1
                                aa.sn = datas11[i].deviceSaasId
                                aa.name = datas11[i].deviceName
                                aa.devType = datas11[i].deviceTypeValue.toInt()
                                aa.room = areaTree!!.roomId.toInt()
                                aa.instructs = mutableListOf()
                                series.add(aa)
                            }
                        }
                        // As with groups, checked devices are taken from the full datas11.
                        EventBus.getDefault().postSticky(series)

                    }

                }
            }
        })

        // "群组" selects groups and "设备" selects devices. Any other value, or no arguments, leaves
        // the list without an adapter and type at 1.
        val title = if (arguments != null) requireArguments().getString("text") else null
        when(title){
            "群组"->{
                type=2
                // The status and category filter buttons are hidden in group mode.
                requireView().findViewById<TextView>(R.id.view11).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.view111).visibility=View.GONE
                requireView().findViewById<EditText>(R.id.edt_name).hint="输入群组名搜索"

                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
                // Built on datas2, so the adapter shows the working list that search rewrites.
                adapter2 = GroupFragmentAdapter(datas2,areaTree)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter2
                adapter2.setOnItemChildClickListener { adapter, view, position ->
                    val m:group = adapter.getItem(position) as group
                    // A group whose deviceNum is the string "0" can't be toggled; any other value,
                    // null included, is accepted.
                    if (m.deviceNum=="0"){
                        PhoneInfoUtils.showToast("此群组下没有设备，无法选择" ,false)
                    }else{
                        // position indexes datas2, the list the adapter currently shows, so the
                        // right group is toggled after a search too.
                        datas2[position].checkFlag=!datas2[position]!!.checkFlag
                        adapter.notifyDataSetChanged()

                        // Counts the checked groups among those in datas2, the list the current
                        // search shows.
                        var flag1=0
                        for (i in datas2.indices){
                            if (datas2[i].checkFlag){
                                flag1++
                            }
                        }
                        if (flag1==0){
                            //当没有选择的设备时 按钮不可以点击
                            requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isClickable=false;
                            requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isEnabled=false;
                        }else{
                            //当有选择的设备时 按钮可以点击
                            requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isClickable=true;
                            requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isEnabled=true;
                        }
                    }
                }
            }
            "设备"->{
                type=1
                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
                // Built on datas1, the working device list.
                adapter1 = DeviceFragmentAdapter(datas1)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter1
                requireView().findViewById<TextView>(R.id.view11).visibility=View.VISIBLE
                requireView().findViewById<TextView>(R.id.view111).visibility=View.VISIBLE

                adapter1.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int) {
                        val m:deviceItemNew = adapter.getItem(position) as deviceItemNew
                        // These deviceTypeValue values can never be checked. The handler returns
                        // before anything changes, so neither the list nor the confirm button is
                        // touched.
                        if (m.deviceTypeValue==1L){
                            PhoneInfoUtils.showToast("无法选择网关设备！" ,false)
                            return
                        }
                        if (m.deviceTypeValue==110L){
                            PhoneInfoUtils.showToast("无法选择网关设备！" ,false)
                            return
                        }
                        if (m.deviceTypeValue==118L){
                            PhoneInfoUtils.showToast("无法选择网关设备！" ,false)
                            return
                        }
                        if (m.deviceTypeValue==112L){
                            PhoneInfoUtils.showToast("无法选择网关设备！" ,false)
                            return
                        }
                        if (m.deviceTypeValue==119L){
                            PhoneInfoUtils.showToast("无法选择网关设备！" ,false)
                            return
                        }
                        if (m.deviceTypeValue==113L){
                            PhoneInfoUtils.showToast("无法选择开关设备！" ,false)
                            return
                        }

                        // Checking a device: with nothing checked yet, any device is taken;
                        // otherwise its productId must equal productid. Unchecking is always
                        // allowed.
                        if (!m.checkFlag){
                            var flag=0
                            for (i in datas11.indices){
                                if (datas11[i].checkFlag){
                                    flag++
                                }
                            }
                            if (flag==0){
                                datas1[position].checkFlag=!datas1[position]!!.checkFlag
                            }else{
                                    // String.equals against a null productId is false. If the
                                    // first device had no productId and productid stayed empty,
                                    // every further device is refused.
                                    if (productid.equals(m.productId)){
                                        datas1[position].checkFlag=!datas1[position]!!.checkFlag
                                    }else{
                                        PhoneInfoUtils.showToast("请选择相同设备！" ,false)
                                        return
                                    }


                            }
                        }else{
                            datas1[position].checkFlag=!datas1[position]!!.checkFlag
                        }

                        adapter.notifyDataSetChanged()
                        // The count covers datas11, so checked devices hidden by the current
                        // search are counted too.
                        var flag1=0
                        for (i in datas11.indices){
                            if (datas11[i].checkFlag){
                                flag1++
                            }
                        }
                        // Zero checked clears productid, so the next check may start with any
                        // product.
                        if (flag1==0){
                            productid=""
                            //当没有选择的设备时 按钮不可以点击
                            requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isClickable=false;
                            requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isEnabled=false;
                        }else if (flag1==1){

                            // At exactly one checked item, productid is taken from the device just
                            // clicked. This also runs after unchecking one of two devices; both
                            // were accepted with the same productId, so the value stays. When the
                            // "lightingType" param equals "tuya", a null productId throws;
                            // otherwise a null leaves productid unchanged.
                            if (Common.getParam(requireContext(),"lightingType").equals("tuya")){
                                    productid= m.productId!!
                            }else{

                                if(m!!.productId!=null){
                                    productid= m.productId!!
                                }
                            }
                            //当有选择的设备时 按钮可以点击
                            requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isClickable=true;
                            requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isEnabled=true;
                        }else{
                            //当有选择的设备时 按钮可以点击
                            requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isClickable=true;
                            requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).isEnabled=true;
                        }
                    }
                })
            }
        }



        //搜索
        requireView().findViewById<EditText>(R.id.edt_name).addTextChangedListener(
            EditTextWatcher(
                this,
                title
            )
        );

        //状态筛选
        requireView().findViewById<TextView>(R.id.view11).setOnClickListener(SelectPopupClickListener(this))
        //分类筛选
        requireView().findViewById<TextView>(R.id.view111).setOnClickListener(SelectPopup2ClickListener(this))

    }

    /**
     * Keeps the fragment through a WeakReference, so the watcher alone does not keep it reachable.
     * The mode title is fixed when the watcher is created.
     */
    class EditTextWatcher constructor(datadayExecutionFragment: ExecutionTaskWYFragment,title:String?) : TextWatcher {
        private var title: String? =null;
        private var mActivity: WeakReference<ExecutionTaskWYFragment>? = null

        init {
            this.mActivity = WeakReference(datadayExecutionFragment)
            this.title = title
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Rebuilds the working list from the full copy on every change, then keeps the items whose
         * name contains the typed text, case-sensitively. An empty text restores the full list.
         * Example: a full list [Hall, Hallway, Door] with text "Hall" leaves [Hall, Hallway].
         */
        override fun afterTextChanged(s: Editable?) {
            //搜索框监听 ，搜索框内容发生变化 就会调用此方法
            val fragment: ExecutionTaskWYFragment? = mActivity!!.get()
            when(title){
                "设备"->{
                    // Clearing and refilling keeps the same list object that adapter1 holds, so
                    // notifyDataSetChanged shows the new content.
                    fragment!!.datas1.clear()
                    fragment.datas1.addAll(fragment.datas11)
                    if (s.toString() != "") {
                        val show: List<deviceItemNew> =
                            fragment.datas1
                                .filter { it.deviceName!!.contains(s.toString()) }
                        fragment.datas1.clear()
                        fragment.datas1.addAll(show)
                    }
                    fragment.adapter1.notifyDataSetChanged()
                    // Switches to the empty layout when nothing matches.
                    fragment.noData()
                }
                "群组"->{
                    fragment!!.datas2.clear()
                    fragment.datas2.addAll(fragment.datas22)
                    if (s.toString() != "") {
                        val showq: List<group> =
                            fragment.datas2
                                .filter { it.name!!.contains(s.toString()) }
                        fragment.datas2.clear()
                        fragment.datas2.addAll(showq)
                    }
                    fragment.adapter2.notifyDataSetChanged()
                    fragment.noData()
                }
            }
        }
    }

    /**
     * Shows the empty-state layout instead of the list when the list of the current type is empty. Both views are looked
     * up first so a layout without them is left alone.
     */
    fun noData(){
        if (requireView().findViewById<LinearLayout>(R.id.lay_nodata)!=null&&
            requireView().findViewById<RecyclerView>(R.id.recyclerView)!=null) {
            // type 2 checks datas2; any other value checks datas1.
            if ((if (type == 2) datas2.size else datas1.size) == 0) {
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            }
        }
    }


    companion object{
        @JvmStatic
        fun newInstance(text: String, areaTree: AreaTree?,datas2:List<group>,datas1:List<deviceItemNew>): ExecutionTaskWYFragment {
            // Only text goes into the Bundle. areaTree and the lists are set directly on the
            // instance, so they are not restored when the system recreates the fragment from its
            // arguments.
            val args = Bundle()
            args.putString("text", text)
            val fragment = ExecutionTaskWYFragment()
            fragment.arguments = args
            fragment.areaTree=areaTree
            // addAll copies references, so each working list and its full copy share element
            // objects, and a checkFlag set in one is seen in the other.
            fragment.datas2.addAll(datas2)
            fragment.datas22.addAll(datas2)
            fragment.datas11.addAll(datas1)  //总设备数据二份
            fragment.datas1.addAll(datas1)  //总设备数据
            return fragment
        }
    }
}
