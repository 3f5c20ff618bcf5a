/*
 * Shows a paged, filterable list of devices for one room and lets the user rename, delete, move,
 * switch and open them. The arguments packed by newInstance are read in onViewCreated. search()
 * then posts the current page, name, online filter, type and storeId to the getList endpoint, and
 * its callback clears or appends to dataTuya, the list the adapter draws. Swipe refresh,
 * load-more, the search icon, the online popup and finished deletes or moves all go back through
 * search(), with page reset to 0 wherever the list must restart. Row selection lives in each
 * bean's isRnFind flag, which check-all, delete and move read, while areaId == 1 picks in-app
 * control screens over the device plugin panel.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.wylight.LightWYDeviceControlActivity
import com.garlario.tools.activity.areamanagement.wylight.PowerSwithSetActivity
import com.garlario.tools.activity.areamanagement.wylight.SwithWYDeviceControlActivity
import com.garlario.tools.activity.areamanagement.wylight.SwithWYGateActivity
import com.garlario.tools.activity.areamanagement.wylight.WYAirActivity
import com.garlario.tools.activity.areamanagement.wylight.WYAirGateWayActivity
import com.garlario.tools.activity.areamanagement.wylight.WYCurtainActivity
import com.garlario.tools.activity.areamanagement.wylight.WYCurtainGateWayActivity
import com.garlario.tools.activity.areamanagement.wylight.WYMcbActivity
import com.garlario.tools.activity.areamanagement.wylight.WYMcbGateWayActivity
import com.garlario.tools.activity.areamanagement.wylight.WYNewWindActivity
import com.garlario.tools.activity.areamanagement.wylight.WYgatewayActivity
import com.garlario.tools.adapter.LightingDevicesAdapter1
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.LightDevData.DataBean
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.UtilS
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.RecyclerViewNoBugLinearLayoutManager
import com.garlario.tools.view.SelectPopup
import com.garlario.tools.view.SelectPopup.OnSelectPositionListener
import com.garlario.tools.view.SelectPopup1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.api.MicroContext
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

import java.net.URLEncoder

import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment is its own swipe-refresh listener and its adapter's load-more listener, so both
 * gestures land in onRefresh and onLoadMoreRequested below.
 */
class DevFragment : Fragment(), OnRefreshListener, RequestLoadMoreListener {
    var projectId: Long = 0
    var areaId: Long = 0
    /**
     * Zero-based index sent as curPage. search() increments it after a response leaves dataTuya
     * with 20 or more rows, and every caller that wants a fresh list sets it to 0 first.
     */
    var page = 0
    var name = ""
    /**
     * Sent as roomId in each list query and passed on to the control screens. It is an empty
     * string when no bundle was supplied.
     */
    var roomId = ""
    lateinit var loadingDialog: LoadingDialog
    /**
     * Set just before leaving for a detail screen or panel, so the delayed refresh in onResume is
     * skipped once on return. onResume then clears it again.
     */
    var isindetail = false

    lateinit var adapter: LightingDevicesAdapter1
    /**
     * The adapter is built on this same list object, so in-place edits followed by
     * notifyDataSetChanged redraw the rows without handing over a new list.
     */
    val dataTuya:MutableList<DataBean> = ArrayList()
    var selectPopup: SelectPopup? = null
    var selectPopup1: SelectPopup1? = null
    /**
     * Filter values copied into every getList request. An empty string sends no filter value; the
     * online popup sets isonline to "", "1" or "0".
     */
    var istype: String = ""
    var isonline: String = ""
    /**
     * Updated on each edit of the name field but only applied when a search actually runs.
     */
    var searchname: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_dev, container, false)

        ManagerActivity.instance.addActivity(activity)

        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each argument falls back to 0 or an empty string when the fragment has no bundle, for
        // example when it is created without newInstance.
        projectId = if (arguments != null) requireArguments().getLong("projectId") else 0
        areaId = if (arguments != null) requireArguments().getLong("areaId") else 0
        name = if (arguments != null) requireArguments().getString("name", "") else ""
        roomId = if (arguments != null) requireArguments().getString("roomId", "") else ""


        // The dialog cannot be cancelled by the user and in this file is shown only by relation(),
        // which dismisses it when the server replies.
        val builder =
            LoadingDialog.Builder(requireContext()).setMessage("正在请求...")
                .setCancelable(false)
        loadingDialog = builder.create()


        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = RecyclerViewNoBugLinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpaceItemDecorationNew(5)
        )
        // The adapter wraps dataTuya itself, which is why later code mutates that list and then
        // calls notifyDataSetChanged.
        adapter = LightingDevicesAdapter1(dataTuya)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this, requireView().findViewById(R.id.recyclerView))

        // Fills the area lists from stored area data. No device request is made here; the first
        // load comes from the delayed refresh in onResume.
        buildDatanew()



        requireView().findViewById<ImageView>(R.id.search)
            .setOnClickListener(object : View.OnClickListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onClick(v: View) {
                    // Resets to the first page so the query restarts with the current searchname
                    // and filters instead of appending.
                    page = 0
                    search()
                }
            })

        // Dispatches on the clicked child's id: the edit icon opens rename, the check icon toggles
        // selection, the iv icon toggles power, and any other child opens the device.
        adapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
                if (view.id == R.id.icon_edit) {
                    val `data` = dataTuya[i]
                    // For type values 0 and 2, when the stored lightingType is "wangyue",
                    // UtilS.findlight is called with the row's deviceSaasId before the rename
                    // dialog opens.
                    if ((`data`.deviceTypeValue == 0 || `data`.deviceTypeValue == 2) && Common.getParam(
                            requireContext(), "lightingType"
                        ) == "wangyue"
                    ) {
                        val cl = UtilS()
                        cl.findlight(requireContext(), dataTuya[i].deviceSaasId)
                    }
                    // Mode 1 is rename. The row index is passed so the confirm handler can update
                    // that row.
                    showDialog(`data`, 1, i)
                } else if (view.id == R.id.iv_check) {
                    // Flips selection for this row only. The scan below then shows the control bar
                    // while at least one row is selected and hides it when none is.
                    dataTuya[i].isRnFind = !dataTuya[i].isRnFind
                    adapter.notifyDataSetChanged()
                    var isvis = false
                    for (i in dataTuya.indices) {
                        if (dataTuya[i].isRnFind) isvis = true
                    }
                    if (isvis) {
                        requireView().findViewById<LinearLayout>(R.id.lay_concrol).visibility =
                                View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.lay_concrol).visibility =
                                View.GONE
                    }
                } else if (view.id == R.id.iv) {
                    // The switch state is flipped locally before the request is sent, so the icon
                    // redraws at once without waiting for the server.
                    if (dataTuya[i].isSwitchStatus) {
                        dataTuya[i].isSwitchStatus = false
                        offonlin(
                            false,
                            dataTuya[i].deviceId,
                            dataTuya[i].deviceName
                        )
                    } else {
                        dataTuya[i].isSwitchStatus = true
                        offonlin(
                            true,
                            dataTuya[i].deviceId,
                            dataTuya[i].deviceName
                        )
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // With areaId 1 the row's deviceTypeValue picks an in-app control screen. Any
                    // other areaId opens the device plugin panel through catchdev.
                    if (areaId == 1L) {
                        isindetail = true
                        // Types 0 and 2 share one screen. Extras differ per branch: the 111, 103
                        // and 120 screens get no istype, and the fallback screen gets mode from
                        // main instead.
                        if (dataTuya[i].deviceTypeValue == 0 || dataTuya[i].deviceTypeValue == 2) {
                            val intent = Intent(requireContext(), LightWYDeviceControlActivity::class.java)
                            intent.putExtra("id", dataTuya[i].deviceId)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("istype", dataTuya[i].deviceTypeValue.toString() + "")
                            intent.putExtra("roomId", roomId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 3) {
                            val intent = Intent(requireContext(), SwithWYDeviceControlActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("istype", dataTuya[i].deviceTypeValue.toString() + "")
                            intent.putExtra("id", dataTuya[i].deviceId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 111) {
                            val intent = Intent(requireContext(), WYAirActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("id", dataTuya[i].deviceId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 103) {
                            val intent = Intent(requireContext(), WYCurtainActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("id", dataTuya[i].deviceId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 110) {
                            val intent = Intent(requireContext(), WYAirGateWayActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("istype", dataTuya[i].deviceTypeValue.toString() + "")
                            intent.putExtra("id", dataTuya[i].deviceId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 118) {
                            val intent = Intent(requireContext(), WYCurtainGateWayActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("istype", dataTuya[i].deviceTypeValue.toString() + "")
                            intent.putExtra("id", dataTuya[i].deviceId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 112) {
                            val intent = Intent(requireContext(), SwithWYGateActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("istype", dataTuya[i].deviceTypeValue.toString() + "")
                            intent.putExtra("id", dataTuya[i].deviceId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 113) {
                            val intent = Intent(requireContext(), PowerSwithSetActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("istype", dataTuya[i].deviceTypeValue.toString() + "")
                            intent.putExtra("id", dataTuya[i].deviceId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 119) {
                            val intent = Intent(requireContext(), WYMcbGateWayActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("istype", dataTuya[i].deviceTypeValue.toString() + "")
                            intent.putExtra("id", dataTuya[i].deviceId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 109) {
                            val intent = Intent(requireContext(), WYNewWindActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("istype", dataTuya[i].deviceTypeValue.toString() + "")
                            intent.putExtra("id", dataTuya[i].deviceId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 120) {
                            val intent = Intent(requireContext(), WYMcbActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("id", dataTuya[i].deviceId)
                            startActivity(intent)
                        } else if (dataTuya[i].deviceTypeValue == 106) {
                        } else {
                            // Every type value not matched above ends up on the gateway screen.
                            val intent = Intent(requireContext(), WYgatewayActivity::class.java)
                            intent.putExtra("getawaySn", dataTuya[i].deviceSaasId)
                            intent.putExtra("name", dataTuya[i].deviceName)
                            intent.putExtra("id", dataTuya[i].deviceId)
                            intent.putExtra("roomId", roomId)
                            intent.putExtra("mode", dataTuya[i].main)
                            startActivity(intent)
                        }
                    } else {
                        isindetail = true
                        catchdev(dataTuya[i].deviceId)
                    }
                }
            }
        requireView().findViewById<LinearLayout>(R.id.lay_checkall)
            .setOnClickListener {
                // Counts the selected rows. If all are selected, every row is cleared; otherwise
                // every row is selected. For example, 3 of 5 selected selects all 5, and an empty
                // list counts as all selected (0 == 0).
                var isall = 0
                for (i in dataTuya.indices) {
                    if (dataTuya[i].isRnFind) isall++
                }
                if (isall == dataTuya.size) {
                    for (i in dataTuya.indices) {
                        dataTuya[i].isRnFind = false
                    }
                } else {
                    for (i in dataTuya.indices) {
                        dataTuya[i].isRnFind = true
                    }
                }
                adapter.notifyDataSetChanged()
            }
        requireView().findViewById<LinearLayout>(R.id.lay_move)
            .setOnClickListener {
                // The removal dialog gets a blank bean and position 1. Mode 2 uses neither and
                // acts on every selected row.
                val `data` = DataBean()
                showDialog(`data`, 2, 1)
            }
        requireView().findViewById<LinearLayout>(R.id.lay_relation)
            .setOnClickListener(AreaDialogClickListener(this))
        // The watcher only stores the text. Typing does not start a search; the search icon or the
        // online popup does.
        val textView = requireView().findViewById<EditText>(R.id.edt_name)
        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                searchname = s.toString()
            }
        })
        requireView().findViewById<TextView>(R.id.view11)
            .setOnClickListener {
                val view = requireView().findViewById<TextView>(R.id.view11)
                // The popup is built on the first tap and shown at once; later taps toggle it
                // between shown and dismissed.
                if (selectPopup == null) {
                    selectPopup = SelectPopup(
                        context,
                        listOf("所有设备", "在线设备", "不在线设备"),
                        0,
                        object : OnSelectPositionListener {
                            override fun onPositionSelectd(position: Int) {
                                // The loop assigns once, for the index equal to position: 0 gives
                                // "", 1 gives "1" and 2 gives "0". A new filter always restarts at
                                // page 0.
                                for (i in 0..2) {
                                    if (position == i) isonline =
                                        if (position == 0) "" else if (position == 1) "1" else "0"
                                }
                                page = 0
                                search()
                            }
                        })
                    // The popup width is set to the anchor view's right coordinate.
                    selectPopup!!.contentWidth = view.right
                    selectPopup!!.isFocusable = true
                    selectPopup!!.isOutsideTouchable = true
                    if (if (null == selectPopup) false else selectPopup!!.isShowing) {
                        selectPopup!!.dismiss()
                    }
                    selectPopup!!.showAsDropDown(view)
                } else {
                    if (if (selectPopup == null) false else selectPopup!!.isShowing) {
                        selectPopup!!.dismiss()
                    } else {
                        selectPopup!!.showAsDropDown(view)
                    }
                }
            }
        requireView().findViewById<TextView>(R.id.view111)
            .setOnClickListener(DevFragmentSelectPopupClickListener(this))
    }
    override fun onResume() {
        super.onResume()

        // After a 1-second delay posted on view111, the list reloads unless the user has just come
        // back from a detail screen. The flag is cleared either way, so the next resume refreshes.
        requireView().findViewById<TextView>(R.id.view111).postDelayed({
            if (!isindetail) {
                onRefresh()
            }
            isindetail = false
        }, 1000)
    }

    /**
     * Appends each non-null bean after clearing isRnFind and isShare, so incoming rows start
     * unselected and unshared. The spinner is stopped, then the empty state and count are updated
     * and the list is redrawn once.
     */
    private fun transformData(devices: List<DataBean>) {
        for (d in devices) {
            if (null != d) {
                d.isRnFind = false
                d.isShare = false
                dataTuya.add(d)
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                            .isRefreshing = false
                    }
                }
            }
        }
        noData()
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun showDialog(`data`: DataBean, i: Int, position: Int) {
        val alertDialog = AlertDialog.Builder(activity).create()
        val v: View = layoutInflater.inflate(
            R.layout.custom_dialog_reject_plan, null
        )
        alertDialog.setView(v, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        // The dialog is shown only while the activity is not finishing. The window attributes
        // below are still applied in either case.
        if (!requireActivity().isFinishing) {
            alertDialog.show()
        }
        val widthPixels = requireActivity().windowManager.defaultDisplay.width
        val window = alertDialog.window
        val lp = window!!.attributes
        if (CommonUtil.isPad(requireContext())) {
            lp.width = 900
        } else {
            lp.width = widthPixels - widthPixels / 6
        }

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        lp.gravity = Gravity.CENTER
        alertDialog.window!!.attributes = lp

        val mes = v.findViewById<TextView>(R.id.tv_message)
        val tv = v.findViewById<TextView>(R.id.tv)

        val etname = v.findViewById<EditText>(R.id.edt_content)


        // Mode 1 sets the title, pre-fills the current name and shows the edit field. Any other
        // mode hides the field and shows a confirm question instead.
        if (i == 1) {
            mes.text = "修改名称"
            etname.setText(`data`.deviceName)
            etname.hint = "请输入设备名称"
        } else {
            mes.text = "移除设备"
            etname.visibility = View.GONE
            tv.visibility = View.VISIBLE
            tv.text = "是否移除设备？"
        }

        val left = v.findViewById<TextView>(R.id.splash_dialog_left)
        val right = v.findViewById<TextView>(R.id.splash_dialog_right)
        right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (i == 1) {
                    // An empty name shows a toast and returns, which leaves the dialog open for
                    // another try.
                    if (etname.text
                            .isEmpty()
                    ) {
                        PhoneInfoUtils.showToast("请输入内容", false)
                        return
                    }
                    // With areaId 1 the server key is deviceSaasId, otherwise deviceId. The old
                    // name is sent along as oname.
                    if (areaId == 1L) {
                        rename(
                            dataTuya[position].deviceSaasId,
                            etname.text.toString(),
                            dataTuya[position].deviceName
                        )
                    } else {
                        rename(dataTuya[position].deviceId, etname.text.toString(), dataTuya[position].deviceName)
                    }
                    // The local row takes the new name before the server replies. In mode 1, data
                    // is the bean taken from dataTuya[position], so this assignment keeps the same
                    // object in that slot.
                    `data`.deviceName = etname.text.toString()
                    dataTuya[position] = `data`
                    alertDialog.dismiss()
                } else if (i == 2) {
                    // Selected rows are collected first and removed after the loop, because
                    // removing while iterating dataTuya.indices would shift the indices still to
                    // be visited.
                    val datas: MutableList<DataBean> = ArrayList()
                    for (p in dataTuya.indices) {
                        if (dataTuya[p].isRnFind) {
                            // One DelDevice request is sent per selected row. The list is
                            // reloaded once, after the last pending delete succeeds.
                            deleteDev(
                                dataTuya[p].deviceId,
                                dataTuya[p].deviceName
                            )
                            datas.add(dataTuya[p])
                        }
                    }
                    // Rows leave the local list at once. The reload after the last successful
                    // delete then replaces the list from the server.
                    for (j in datas.indices) {
                        dataTuya.remove(datas[j])
                    }
                    adapter.notifyDataSetChanged()
                    noData()
                    alertDialog.dismiss()
                }
            }
        })
        left.setOnClickListener { alertDialog.dismiss() }
        // These visibility settings match those made for each mode above. Any mode other than 1 or
        // 2 gets the confirm-text layout.
        if (i == 1) {
            tv.visibility = View.GONE
            etname.visibility = View.VISIBLE
        } else if (i == 2) {
            tv.visibility = View.VISIBLE
            etname.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            etname.visibility = View.GONE
        }
        // A transparent background, so only the inflated layout's own drawing is visible.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onRefresh() {
        // Skipped while the adapter is in the middle of a load-more, so a page fetch and a restart
        // from page 0 do not run at the same time.
        if (adapter.isLoading) {
            return
        }
        page = 0
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                true
        }

        search()
    }

    /**
     * Looks up the device plugin service and returns silently if none is registered; the also
     * block stores it in devicePlugin before the null test. Otherwise the device is queried by id,
     * and on success its panel opens through the panel caller service. Errors show the SDK's
     * message as a toast.
     */
    fun catchdev(id: String) {
        var devicePlugin: ITuyaDevicePlugin
        if (PluginManager.service(ITuyaDevicePlugin::class.java).also {
                devicePlugin = it
            } == null) {
            return
        }
        devicePlugin.syteNoDeviceInstance.queryDev(
            id,
            object : ITuyaDataCallback<DeviceBean> {
                override fun onSuccess(result: DeviceBean) {
                    val service =
                        MicroContext.getServiceManager()
                            .findServiceByInterface(
                                AbsPanelCallerService::class.java.name
                            ) as AbsPanelCallerService

                    service.goPanelWithCheckAndTip(
                        requireActivity(),
                        id
                    )
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    PhoneInfoUtils.showToast(errorMessage, false)
                }
            })
    }

    /**
     * Number of DelDevice requests still in flight. It goes up before each request and down in
     * either callback. For example, with three rows selected it goes 3, 2, 1, 0, and only a
     * success that brings it to 0 reloads the list.
     */
    private var pendingDeletes = 0

    /**
     * Sends one delete for one device. storeId comes from the departmentId param, and the name is
     * URL-encoded and wrapped in brackets as dnames. Exceptions while building the request are
     * only printed.
     */
    fun deleteDev(devId: String, name1: String) {
        try {
            pendingDeletes++
            OkGo.get<ServerResponse<Any>>(
                "https://www.devicecloud.example/api/lighting/device/DelDevice?sid="
                        + Common.getParam(context, "departmentId")
                        + "&did=" + devId
                        + "&dnames=[" + URLEncoder.encode(name1, "UTF-8") + "]"
            )
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        pendingDeletes--
                        if (response != null) {
                            // After a successful delete the list is reloaded from page 0 once no
                            // other delete is still pending.
                            val result = response.body().returnSuccess
                            if (result && pendingDeletes == 0) {
                                page = 0
                                search()
                            }
                        }
                    }

                    // A failed delete still lowers the count, then shows the exception message as
                    // a toast.
                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        pendingDeletes--
                        PhoneInfoUtils.showToast(
                            response!!.exception.message,
                            false
                        )
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves every selected row to roomId in a single POST. Ids and names go as parallel arrays in
     * list order, together with roomName and storeId. The loading dialog is dismissed on a reply
     * or an error, and a success reloads the list from page 0.
     */
    fun relation(roomId: String, roomName: String) {
        try {
            loadingDialog.show()
            val storeId = Common.getParam(context, "departmentId")
            val jsonObject = JSONObject()
            val array = JSONArray()
            val array1 = JSONArray()
            for (i in dataTuya.indices) {
                if (dataTuya[i].isRnFind) {
                    array.put(dataTuya[i].deviceId)
                    array1.put(dataTuya[i].deviceName)
                }
            }
            jsonObject.put("deviceIds", array)
            jsonObject.put("roomId", roomId)
            jsonObject.put("dnames", array1)
            jsonObject.put("roomName", roomName)
            jsonObject.put("storeId", storeId)
            OkGo.post<ServerResponse<Any>>(
                "https://www.devicecloud.example/api/lighting/device/relations"
            )
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                PhoneInfoUtils.showToast("移动成功", false)
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                page = 0
                                search()
                            } else {
                                PhoneInfoUtils.showToast(
                                    response.body().returnErrMsg,
                                    false
                                )
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        PhoneInfoUtils.showToast(
                            response!!.exception.message,
                            false
                        )
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renames the device under whichever key the caller chose (deviceSaasId or deviceId). The new
     * and old names are URL-encoded, and storeId is read from departmentId. On success the adapter
     * is only redrawn, because showDialog has already updated the row.
     */
    fun rename(id: String, text: String, oname: String) {
        try {
            OkGo.get<ServerResponse<Any>>(
                "https://www.devicecloud.example/api/lighting/device/ReName?sid=" + id + "&name=" + URLEncoder.encode(text, "UTF-8") + "&oname=" + URLEncoder.encode(oname, "UTF-8")  + "&storeId=" + Common.getParam(activity, "departmentId"))
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                PhoneInfoUtils.showToast(
                                    "修改设备名称成功",
                                    false
                                )
                                adapter.notifyDataSetChanged()
                            } else {
                                PhoneInfoUtils.showToast(
                                    response.body().returnErrMsg,
                                    false
                                )
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(
                                response.exception.message,
                                false
                            )
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The flattened area tree: datall holds the stored entries, data1 their rooms, data2 the rooms
     * inside those, and data3 one level further. buildDatanew rebuilds them.
     */
    var datall: MutableList<AreaTree> = ArrayList()
    var data3: MutableList<AreaTree> = ArrayList()
    var data2: MutableList<AreaTree> = ArrayList()
    var data1: MutableList<AreaTree> = ArrayList()

    /**
     * Flattens three levels below the stored entries. With lightingType "tuya", only entries whose
     * homeId equals projectId contribute; other types take every entry. Top-level rooms must be
     * non-null, because the !! throws otherwise; deeper levels are null-checked.
     */
    private fun buildDatanew() {
        datall.clear()
        val cl = Common.getParam(requireContext(), "lightingType")
        datall.addAll(Common.getAreaData(requireContext()))
        if (datall.size > 0) {
            data1.clear()
            data2.clear()
            data3.clear()
            for (i in datall.indices) {
                if (cl == "tuya") {
                    if (datall[i].homeId == projectId) {
                        data1.addAll(datall[i].rooms!!)
                        for (j in data1.indices) {
                            if (data1[j].rooms != null) {
                                data2.addAll(data1[j].rooms!!)
                            }
                        }
                        for (k in data2.indices) {
                            if (data2[k].rooms != null) {
                                data3.addAll(data2[k].rooms!!)
                            }
                        }
                    }
                } else {
                    // start1 and start2 mark where this entry's items begin, so each level expands
                    // only what this pass added. For example, with 2 rooms from the first entry
                    // and 3 from the second, the second pass scans data1 indices 2 to 4.
                    val start1 = data1.size
                    val start2 = data2.size
                    data1.addAll(datall[i].rooms!!)
                    for (j in start1 until data1.size) {
                        if (data1[j].rooms != null) {
                            data2.addAll(data1[j].rooms!!)
                        }
                    }
                    for (k in start2 until data2.size) {
                        if (data2[k].rooms != null) {
                            data3.addAll(data2[k].rooms!!)
                        }
                    }
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun noData() {
        if (requireView().findViewById<LinearLayout>(R.id.lay_nodata) == null || requireView().findViewById<RecyclerView>(R.id.recyclerView) == null) {
            return
        }
        if (dataTuya.size == 0) {
            requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility =
                    View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                    View.GONE
            requireView().findViewById<TextView>(R.id.num).text =
                    "设备数量：" + dataTuya.size
        } else {
            requireView().findViewById<TextView>(R.id.num).text =
                    "设备数量：" + dataTuya.size
            requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility =
                    View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                    View.VISIBLE
        }
    }

    override fun onLoadMoreRequested() {
        // During a pull refresh the load-more is closed with loadMoreEnd so the two do not
        // interleave. search() with page 0 re-enables load-more later.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
            adapter.loadMoreComplete()
            adapter.loadMoreEnd()
            return
        }
        // Reuses the current page, which search() advanced after the previous response, so this
        // fetches the next page.
        search()
    }

    /**
     * Sends one switch command. dpCode is "on" when areaId is 1, otherwise "switch_led". dpValue
     * is the new state, and the name goes in a one-element dnames array. The success body is not
     * read; only an error with a response shows a toast.
     */
    private fun offonlin(b: Boolean, id: String, name: String) {
        try {

            val jsonObject = JSONObject()
            val storeId = Common.getParam(context, "departmentId")
            val array = JSONArray()

            if (areaId == 1L) jsonObject.put("dpCode", "on") else jsonObject.put(
                "dpCode",
                "switch_led"
            )

            array.put(name)
            jsonObject.put("deviceId", id)
            jsonObject.put("dpValue", b)
            jsonObject.put("dnames", array)

            jsonObject.put("storeId", storeId)

            OkGo.post<Any>(
                "https://www.devicecloud.example/api/lighting/device/dps"
            )
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonCallback<Any?>() {
                override fun onSuccess(response: Response<Any?>?) {
                }

                override fun onError(response: Response<Any?>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast("请求失败,请检查网络是否超时", false)
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads one page of up to 20 rows for the current page, name, online, type and room filters.
     * The spinner is turned on first, and each reply path that runs while attached turns it off
     * again.
     */
    fun search() {
        try {
            val storeId = Common.getParam(context, "departmentId")
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                true
            val jsonObject = JSONObject()
            jsonObject.put("curPage", page)
            jsonObject.put("name", searchname)
            jsonObject.put("pageSize", 20)
            jsonObject.put("roomId", roomId)
            jsonObject.put("onLine", isonline)
            jsonObject.put("type", istype)
            jsonObject.put("storeId", storeId)
            OkGo.post<ServerResponse<List<DataBean>>>(
                "https://www.devicecloud.example/api/lighting/device/getList"
            )
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<List<DataBean>>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(response: Response<ServerResponse<List<DataBean>>>?) {
                        // requireView and requireContext throw once the fragment is detached, so
                        // the reply is dropped if the user has already left.
                        if (!isAdded) return
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                if (!isAdded) return
                                @Suppress("BooleanLiteralArgument")
                                if (response.body().data.size > 0) {

                                    // Records "havedev" = "1" in user params whenever a page comes
                                    // back with rows.
                                    Common.setUserParam(requireContext(), "havedev", "1")

                                    // Page 0 replaces the list instead of appending to it, and
                                    // re-enables load-more that an earlier loadMoreEnd may have
                                    // switched off.
                                    if (page == 0) {
                                        dataTuya.clear()
                                        adapter.setEnableLoadMore(true)
                                    }
                                    transformData(response.body().data)

                                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                                false
                                        }
                                    }
                                    requireView().findViewById<TextView>(R.id.num).text =
                                            "设备数量：" + dataTuya.size
                                    // The test uses the total number of rows in dataTuya. For
                                    // example, 20 rows from page 0 give page 1, and a further 15
                                    // give 35 rows and page 2.
                                    if (dataTuya.size >= 20) {
                                        page++
                                        adapter.loadMoreComplete()
                                        // The listener is registered again with the recycler so
                                        // the next scroll to the end can request the following
                                        // page.
                                        adapter.setOnLoadMoreListener(
                                            this@DevFragment,
                                            requireView().findViewById(R.id.recyclerView)
                                        )
                                    } else {
                                        adapter.loadMoreComplete()
                                        adapter.loadMoreEnd()
                                    }
                                } else {
                                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                                false
                                        }
                                    }
                                    // An empty reply clears the list only on page 0. An empty
                                    // later page keeps the rows already loaded and ends load-more.
                                    if (page == 0) {
                                        dataTuya.clear()
                                        adapter.notifyDataSetChanged()
                                    }
                                    requireView().findViewById<TextView>(R.id.num).text =
                                            "设备数量：" + dataTuya.size
                                    adapter.loadMoreComplete()
                                    adapter.loadMoreEnd()
                                    noData()
                                }
                                noData()
                            } else {
                                // A server-side failure shows its message and leaves the list and
                                // page as they were.
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // Turns the spinner off after any reply that reaches here, including a
                        // server-side failure.
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing
                            ) {
                                (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)).isRefreshing =
                                    false
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<DataBean>>>?) {
                        // Same detach guard as on success. It runs before noData(), which calls
                        // requireView(), whether or not a response object is present.
                        if (!isAdded) return
                        if (response != null) {
                            PhoneInfoUtils.showToast(
                                response.exception.message,
                                false
                            )
                        }
                        // Keeps the empty-state view and the count in step with whatever rows are
                        // still held after a failed load.
                        noData()
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing
                            ) {
                                (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)).isRefreshing =
                                    false
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps codes 1 to 5 to fixed labels and any other value to a catch-all label.
     */
    fun getTexta(a: Int): String {
        return if (a == 1) {
            "智能灯"
        } else if (a == 2) {
            "网关"
        } else if (a == 3) {
            "非智灯"
        } else if (a == 4) {
            "开关"
        } else if (a == 5) {
            "传感器"
        } else {
            "其他"
        }
    }
    companion object {
        /**
         * Puts the four values in the bundle under the keys read in onViewCreated. Because they
         * travel as fragment arguments, the framework restores them when it re-creates the
         * fragment.
         */
        @JvmStatic
        fun newInstance(
            projectId: Long,
            areaId: Long,
            name: String,
            roomId: String
        ): DevFragment {
            val bundle = Bundle()
            bundle.putLong("projectId", projectId)
            bundle.putLong("areaId", areaId)

            bundle.putString("name", name)
            bundle.putString("roomId", roomId)
            val fragment = DevFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
