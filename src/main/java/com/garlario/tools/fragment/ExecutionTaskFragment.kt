/*
 * Lets the user check either groups or devices of an area, depending on the "text" argument, and
 * passes the checked items to ExecutionFunctionActivity. newInstance fills the argument Bundle and
 * the four lists. onViewCreated then picks the mode, binds the matching adapter and wires item
 * listeners that toggle checkFlag on the shared item objects. Those listeners enable the
 * sl_layout_1 button only while something is checked. Devices can be combined only when they share
 * a productId, which is held in productid, and noData switches between the list and the empty view
 * for the current mode.
 */
package com.garlario.tools.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.ExecutionFunctionActivity
import com.garlario.tools.adapter.DeviceFragmentAdapter
import com.garlario.tools.adapter.GroupFragmentAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.Dps
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.SelectPopup
import com.garlario.tools.view.SelectPopup2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lihang.ShadowLayout

class ExecutionTaskFragment : Fragment() {
    companion object {
        /**
         * "text", areaTree and the lists go into the Bundle; areaTree and the lists are also set as
         * plain fields, and a fragment the system recreates reads them back from its arguments.
         * datas2/datas22 and datas1/datas11 receive the same element objects, so
         * a checkFlag change through one list is visible through the other.
         */
        @JvmStatic fun newInstance(text: String,areaTree: AreaTree?,datas2: List<group>,datas1: List<deviceItemNew>): ExecutionTaskFragment {
            val fragment = ExecutionTaskFragment()
            val args = Bundle()
            args.putString("text", text)
            args.putSerializable("areaTree", areaTree)
            args.putParcelableArrayList("datas2", ArrayList(datas2))
            // putParcelableArrayList needs group and deviceItemNew to be Parcelable, while
            // areaTree goes in as a Serializable; the copies made here are what a recreated
            // fragment gets back.
            args.putParcelableArrayList("datas1", ArrayList(datas1))
            fragment.arguments = args
            fragment.areaTree = areaTree
            fragment.datas2.addAll(datas2)
            fragment.datas22.addAll(datas2)
            fragment.datas11.addAll(datas1)
            fragment.datas1.addAll(datas1)
            return fragment
        }
    }

    /**
     * Only the adapter of the active mode is ever assigned, so reading the other one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter1:DeviceFragmentAdapter
    lateinit var adapter2:GroupFragmentAdapter

    var selectPopup:SelectPopup?=null
    var selectPopup1:SelectPopup2?=null

    /**
     * datas1 is the list the device adapter shows and the one toggled by position. datas11 is the
     * list counted for the selection rules and read on the button click. Both hold the same
     * objects when filled by newInstance or onCreate.
     */
    var datas1:MutableList<deviceItemNew> =ArrayList()
    var datas11:MutableList<deviceItemNew> =ArrayList()
    /**
     * Same pairing for groups: datas2 backs adapter2 and the button count, and datas22 is what the
     * button click walks.
     */
    var datas2:MutableList<group> =ArrayList()
    var datas22:MutableList<group> =ArrayList()

    /**
     * 1 means device mode and 2 means group mode. It stays 1 when "text" matches neither mode, so
     * noData then checks datas1.
     */
    var type=1

    var istype=2L
    var areaTree: AreaTree ?=null

    var deviceStatus=""

    lateinit var loadingDialog: LoadingDialog

    /**
     * productId of the current device selection, or "" when no device is checked; each further
     * device the user tries to check must match it.
     */
    var productid=""
    var isonline=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page that ViewPager2 makes anew already has its lists from newInstance, so only empty
        // lists are filled here.
        if (savedInstanceState != null && arguments != null && datas1.isEmpty() && datas2.isEmpty()) {
            val args = requireArguments()
            areaTree = args.getSerializable("areaTree") as AreaTree?
            args.getParcelableArrayList<group>("datas2")?.let { datas2.addAll(it); datas22.addAll(it) }
            args.getParcelableArrayList<deviceItemNew>("datas1")?.let { datas11.addAll(it); datas1.addAll(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_day_holidays_play, container, false)
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built anew on each view creation and cancelable by the user.
        loadingDialog= LoadingDialog.Builder(activity)
            .setMessage("加载中...")
            .setCancelable(true)
            .create()

        // The button starts disabled whenever the view is created; only the item listeners below
        // enable it again.
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setClickable(false)
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setEnabled(false)
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).visibility=View.VISIBLE

        requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // finish() only requests closing, so activity is still available as the Intent's
                // context on the next line.
                activity?.finish()
                val intent=Intent(activity,ExecutionFunctionActivity::class.java)
                when(if(arguments != null) requireArguments().getString("text") else null){
                    "群组" -> {
                        intent.putExtra("areaTree", areaTree)
                        val list=ArrayList<group>()
                        for(i in 0 until datas22.size){
                            // Checked groups, also those hidden by a search, are changed in place
                            // (roomId "0", a fresh Dps) before being sent. These objects are shared
                            // with datas2 and the adapter, so the change stays visible on this screen.
                            if(datas22[i].checkFlag){
                                datas22[i].roomId="0"
                                datas22[i].dps= Dps(0,"","",false,0,"")
                                list.add(datas22[i])
                            }
                        }
                        intent.putParcelableArrayListExtra("groupList", list)
                        // The unused list is sent empty rather than left out, so both extras are
                        // present in either mode.
                        intent.putParcelableArrayListExtra("deviceList",ArrayList<deviceItemNew>())

                        startActivity(intent)
                    }
                    "设备" -> {
                        intent.putExtra("areaTree", areaTree)
                        val list=ArrayList<deviceItemNew>()
                        // Checked devices are sent as they are, without the roomId and dps reset
                        // applied to groups.
                        for(i in 0 until datas11.size){
                            if(datas11[i].checkFlag){
                                list.add(datas11[i])
                            }
                        }
                        intent.putParcelableArrayListExtra("deviceList", list)
                        intent.putParcelableArrayListExtra("groupList", ArrayList<group>())

                        startActivity(intent)
                    }
                }
            }

        })
        // The "text" argument chooses the mode. With any other value, or no arguments, no adapter
        // or item listener is set, and type stays 1.
        when(if(arguments != null) requireArguments().getString("text") else null){
            "群组" -> {
                type=2
                requireView().findViewById<TextView>(R.id.view11).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.view111).visibility=View.GONE
                requireView().findViewById<EditText>(R.id.edt_name).hint="输入群组名搜索"
                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager=LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))


                // adapter2 is given datas2 itself, so toggling datas2[position] and calling
                // notifyDataSetChanged is enough to redraw the new state.
                adapter2 = GroupFragmentAdapter(datas2,areaTree)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter2
                adapter2.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        val data=adapter.getItem(position) as group
                        // deviceNum is compared as a string, so only the exact value "0" blocks
                        // the selection; the item keeps its flag and the button is left as it was.
                        if(data.deviceNum=="0"){
                            PhoneInfoUtils.showToast("此群组下没有设备，无法选择",false)
                        }else{
                            datas2[position].checkFlag=!datas2[position].checkFlag
                            adapter.notifyDataSetChanged()
                            var num=0
                            // Only datas2 is counted here, and that count alone decides whether
                            // the button is enabled.
                            for(i in 0 until datas2.size){
                                if(datas2[i].checkFlag){
                                    num++
                                }
                            }
                            if(num==0){
                                requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setClickable(false)
                                requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setEnabled(false)

                            }else{
                                requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setClickable(true)
                                requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setEnabled(true)
                            }

                        }

                    }
                })
            }
            "设备" -> {
                type=1
                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager=LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))


                adapter1 = DeviceFragmentAdapter(datas1)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter1
                requireView().findViewById<TextView>(R.id.view11).visibility=View.VISIBLE
                requireView().findViewById<TextView>(R.id.view111).visibility=View.VISIBLE
                adapter1.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        val data2=adapter.getItem(position) as deviceItemNew
                        // Device types 1, 110, 118, 112, 119 and 113 are refused with a toast.
                        // Their checkFlag never changes, and the redraw and recount further down
                        // are skipped because they sit in the final else branch.
                        if(data2.deviceTypeValue==1L){
                            PhoneInfoUtils.showToast("无法选择网关设备！",false)
                        }else if(data2.deviceTypeValue==110L){
                            PhoneInfoUtils.showToast("无法选择网关设备！",false)
                        }else if(data2.deviceTypeValue==118L){
                            PhoneInfoUtils.showToast("无法选择网关设备！",false)
                        }else if(data2.deviceTypeValue==112L){
                            PhoneInfoUtils.showToast("无法选择网关设备！",false)
                        }
                        else if(data2.deviceTypeValue==119L){
                            PhoneInfoUtils.showToast("无法选择网关设备！",false)
                        }
                        else if(data2.deviceTypeValue==113L){
                            PhoneInfoUtils.showToast("无法选择开关设备！",false)
                        }
                        else {
                            // Unchecking is always allowed; the product check applies only when
                            // adding to a selection.
                            if(data2.checkFlag){
                                datas1[position].checkFlag=!datas1[position].checkFlag
                            }else{
                                var i1=0;
                                // Checked items are counted in datas11. For example, if nothing is
                                // checked, any device may be checked. If A with productId P is
                                // already checked, clicking B with productId Q shows a toast and
                                // returns before notifyDataSetChanged, so nothing changes.
                                for (i in 0 until datas11.size) {
                                    if (datas11[i].checkFlag) {
                                        i1++
                                    }
                                }
                                if(i1==0){
                                    datas1[position].checkFlag=!datas1[position].checkFlag
                                }else{
                                    // only devices of the same product can be selected together
                                    if(productid!=data2.productId){
                                        PhoneInfoUtils.showToast("请选择相同设备！",false)
                                        return
                                    }else{
                                        datas1[position].checkFlag=!datas1[position].checkFlag
                                    }
                                }
                            }
                        adapter.notifyDataSetChanged()
                            // The recount after the toggle drives the button and productid.
                            // Checking A sets the count to 1 and productid to A's productId.
                            // Checking B with the same product gives 2 and leaves productid alone.
                            // Unchecking both gives 0, which clears productid and disables the
                            // button.
                            var i1=0;
                            for (i in 0 until datas11.size) {
                                if (datas11[i].checkFlag) {
                                    i1++
                                }
                            }
                            if (i1 == 0) {
                                productid=""
                                requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setClickable(false)
                                requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setEnabled(false)
                            } else {
                                if(i1==1){
                                    // In the "tuya" lighting type, productId is asserted non-null,
                                    // so a null value throws NullPointerException. Otherwise a
                                    // null productId keeps the previous productid. With a count of
                                    // 1, data2 is the item just clicked, which may be the one that
                                    // was unchecked.
                                    if(Common.getParam(requireContext(), "lightingType")=="tuya") {
                                        productid = data2.productId!!
                                    }else{
                                        if(data2.productId!=null) {
                                            productid = data2.productId!!
                                        }
                                    }
                                }
                                requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setClickable(true)
                                requireView().findViewById<ShadowLayout>(R.id.sl_layout_1).setEnabled(true)
                            }
                        }
                    }
                })
            }
        }

        // The watcher gets this fragment and the same mode string that chose the adapter above.
        requireView().findViewById<EditText>(R.id.edt_name).addTextChangedListener(SearchTextWatcher(this,
            if (arguments != null) requireArguments().getString("text") else null))


        requireView().findViewById<TextView>(R.id.view11).setOnClickListener(SelectPopupClickListener(this))
        requireView().findViewById<TextView>(R.id.view111).setOnClickListener(SelectPopup2ClickListener(this))
    }

    /**
     * The empty state is decided by the list of the current mode.
     */
    fun noData(){

        // requireView throws when no view exists, so noData must run between onViewCreated and
        // onDestroyView; the null checks only cover ids missing from the inflated layout.
        if((requireView().findViewById<LinearLayout>(R.id.lay_nodata)!=null)&&(requireView().findViewById<RecyclerView>(R.id.recyclerView)!=null)){
            if((if(type==2) datas2.size else datas1.size)==0){
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility=View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility=View.GONE
            }else{
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility=View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility=View.VISIBLE
            }
        }
    }
}
