/*
 * Shows one room or area as a set of tabs, switching among device, group, scene and two profile
 * fragments from a radio group, with one title-bar button whose action depends on the current tab.
 * initView reads the launch extras and the stored department id, which later feed the fragments
 * and the screens this activity starts. showFragment stores the selected tab in type, and the
 * button's click handler reads it. Tab 0 checks camera permission before adding devices, tab 1
 * opens group creation, and tab 2 opens a scene editor or, when the stored lightingType is
 * "wangyue", first asks which scene type to create.
 */
package com.garlario.tools.activity.areamanagement

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.fragment.DevFragment
import com.garlario.tools.activity.areamanagement.fragment.GroupFgment
import com.garlario.tools.activity.areamanagement.fragment.SceneFgment
import com.garlario.tools.activity.areamanagement.wylight.AddWYSceneActivity
import com.garlario.tools.activity.areamanagement.wylight.BlueActivity
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.SwitchModeAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.monitorType
import com.garlario.tools.fragment.MineFragment
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.StringUtils
import com.garlario.tools.view.LoginDialog
import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager

class SmartLightControlActivity2 : BaseActivity(), RadioGroup.OnCheckedChangeListener {
    var name = ""
    var projectId: Long = 0
    var areaId: Long = 0
    var currentFragment: Fragment? = null
    /**
     * Index of the tab last passed to showFragment, from 0 to 4; the title-bar button acts only
     * for 0, 1 and 2.
     */
    var type = 0
    var roomId=""

    override fun getLayoutId(): Int = R.layout.activity_smart_control2

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        this.findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        projectId = intent.getLongExtra("projectId", 0)
        areaId = intent.getLongExtra("areaId", 0)
        // The name and roomId extras are required, because the !! throws when either is absent.
        name = intent.getStringExtra("name")!!
        roomId = intent.getStringExtra("roomId")!!
        //获取areaTree
        areaTree = intent.getSerializableExtra("areaTree") as AreaTree
        //获取当前用户的部门id
        storeId = Common.getParam(this,"departmentId")
        // The title-bar button is hidden when StringUtils.ishaslightpresicess returns true and
        // shown otherwise.
        if (StringUtils.ishaslightpresicess(this)){
            this.findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.GONE

        }else{
            this.findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            if (type == 0) {
                requestPermissions()
            } else if (type == 1) {
                var intent = Intent(this, DevicesGroupActivity::class.java)
                intent.putExtra("roomId", roomId)
                intent.putExtra("areaId", areaId)
                // The stored departmentId is converted with toLong, which throws
                // NumberFormatException if it is not numeric.
                intent.putExtra("storeId",storeId.toLong())
                startActivity(intent)

            } else if (type == 2) {
                if (Common.getParam(this,"lightingType")=="wangyue"){
                    showSelectDialog()
                }else{
                    val intent = Intent(this, AddSceneActivity::class.java)
                    intent.putExtra("areaTree", areaTree)
                    startActivity(intent)
                }
            }
        }
        findViewById<TextView>(R.id.title_centre).text = name
        // Tab 0 is shown before the listener is attached, so the first display does not go through
        // onCheckedChanged.
        showFragment(0)
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(this)
    }

    private fun showFragment(frag: Int) {
        type = frag
        // Each fragment is tagged with its index as a string, so tab 2 uses tag "2". Selecting a
        // tab again finds the existing instance instead of creating a second one.
        var fragment1 = supportFragmentManager.findFragmentByTag("" + frag)
        var fragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment1 == null) {

            when (frag) {
                0 -> fragment1 = DevFragment.newInstance(projectId,areaId, name, roomId)
                1 -> fragment1 = GroupFgment.newInstance(projectId,roomId, name, areaId)
                2 -> fragment1 = SceneFgment.newInstance(projectId, roomId,name, areaTree)
                3 -> fragment1 = MineFragment.newInstance()
                4 -> fragment1 = MineFragment.newInstance()
            }
            // Only new fragments are added. The when covers indices 0 to 4, and any other index
            // leaves fragment1 null, so the !! throws.
            fragmentTransaction.add(R.id.frameLayout, fragment1!!, "" + frag)

        }
        // On the first call there is no current fragment, so nothing is hidden. Every call shows
        // the fragment, and later calls hide the old one rather than removing it, which keeps
        // its state.
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment!!)
            currentFragment!!.setUserVisibleHint(false)
        }
        fragmentTransaction.show(fragment1!!)
        fragmentTransaction.commit()
        currentFragment = fragment1

    }


    override fun initData() {

    }

    /**
     * Maps the five radio buttons to tab indices. Tabs 3 and 4 each get their own MineFragment
     * instance, kept apart by their tags.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_home1 -> showFragment(0)
            R.id.rb_scan1 -> showFragment(1)
            R.id.rb_performance1 -> showFragment(2)
            R.id.rb_area1 -> showFragment(3)
            R.id.rb_mine1 -> showFragment(4)
        }
    }

    /**
     * Takes no arguments, so the array-taking call inside resolves to the platform
     * Activity.requestPermissions rather than recursing.
     */
    private fun requestPermissions() {

        fun haveCameraPermission(): Boolean {
            val per = this.packageManager.checkPermission(
                Manifest.permission.CAMERA, this.packageName
            )
            return per == PackageManager.PERMISSION_GRANTED
        }

        // Below API level M runtime permissions do not exist, so the else branch runs there even
        // when needCamera is true.
        val needCamera = !haveCameraPermission()
        //获取摄像机的权限
        if (needCamera && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请权限
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION)
            // Shows an explanatory popup above the system permission prompt.
            // onRequestPermissionsResult dismisses it.
            this.showDialo(this, "用于扫描设备二维码", object : LoginDialog.LoginCallback {
                override fun callback() {
                }
            })
        } else {
            // For the "wangyue" lighting type this opens BlueActivity for the room. Otherwise it
            // starts TuyaDeviceActivatorManager device activation for projectId, with a listener
            // that only logs the added device ids as JSON.
            if (Common.getParam(this,"lightingType")=="wangyue"){
                var intent = Intent(this, BlueActivity::class.java)
                intent.putExtra("roomId", roomId)

                startActivity(intent)
            }else{
                TuyaDeviceActivatorManager.startDeviceActiveAction(this, projectId)
                TuyaDeviceActivatorManager.setListener(object : ITuyaDeviceActiveListener{
                    override fun onDevicesAdd(devIds: MutableList<String>?) {
                        Log.e("initView", "onDevicesAdd:${JSON.toJSONString(devIds)}")

                    }

                    override fun onOpenDevicePanel(devId: String?) {
                    }


                    override fun onRoomDataUpdate() {

                    }
                })
            }

        }

    }

    /**
     * requestCode is not checked, and only the first grant result is read. An empty result array
     * counts as a denial and shows the toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The explanatory popup is closed whether or not permission was granted.
        if (alertDialog != null) {
            if (alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
        }
        // A grant takes the same path as requestPermissions does when the camera permission is
        // already held.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Common.getParam(this,"lightingType")=="wangyue"){
                var intent = Intent(this, BlueActivity::class.java)
                intent.putExtra("roomId", roomId)
                startActivity(intent)
            }else{
                TuyaDeviceActivatorManager.startDeviceActiveAction(this, projectId)
                TuyaDeviceActivatorManager.setListener(object : ITuyaDeviceActiveListener{
                    override fun onDevicesAdd(devIds: MutableList<String>?) {
                        Log.e("initView", "onDevicesAdd:${JSON.toJSONString(devIds)}")

                    }

                    override fun onOpenDevicePanel(devId: String?) {
                    }


                    override fun onRoomDataUpdate() {

                    }
                })
            }

        } else {
            showToast("您关闭了相机权限，功能受限！", true)
        }
    }

    var alertDialog: PopupWindow? = null
    /**
     * Inflates the permission layout, puts text into it and keeps the popup in alertDialog so the
     * permission result can close it.
     */
    fun showDialo(c: Activity, text: String, callback: LoginDialog.LoginCallback) {

        val view = c.layoutInflater.inflate(R.layout.dialog_premiss, null)

        // The popup size is fixed at 1000 by 400 pixels, whatever the screen density. It is placed
        // at the top, 100 pixels down.
        alertDialog = PopupWindow(
            view, 1000, 400
        )
        // Touching outside the popup dismisses it.
        alertDialog!!.isOutsideTouchable = true
        val tx_premiss = view.findViewById<TextView>(R.id.tx_premiss)
        tx_premiss.text = text
        alertDialog!!.showAtLocation(view, Gravity.TOP, 0, 100)
    }

    /**
     * This is the request code passed to Activity.requestPermissions.
     */
    private var REQUEST_PERMISSION = 0
    var storeId = ""
    lateinit var areaTree:AreaTree
    /**
     * Builds a bottom dialog with two scene types. Confirming opens the matching scene editor with
     * areaTree.
     */
    fun showSelectDialog() {

        var bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_switch_mode, null)
        bottomDialog.setContentView(contentView)
        var selectedMode:monitorType? = null
        val layoutParams = contentView.layoutParams
        // Widens the content to the full screen width in pixels before the dialog is shown.
        layoutParams.width = resources.displayMetrics.widthPixels 
        contentView.layoutParams = layoutParams
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        var title = contentView.findViewById<TextView>(R.id.tv1)
        title.text = "选择场景类型"
        var recycler = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(SpaceItemDecorationNew(5))

        val dataList = ArrayList<monitorType>()
        dataList.add(monitorType("常规场景",false))
        dataList.add(monitorType("指令场景",false))

        val monitorWaysAdpt = SwitchModeAdapter(dataList)
        recycler.adapter = monitorWaysAdpt
        // Keeps a single selection: every flag is cleared, the tapped item is flagged and the list
        // is redrawn. selectedMode records that something was picked.
        monitorWaysAdpt.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until  dataList.size){
                dataList[i].checkFlag = false
            }
            dataList[position].checkFlag = true
            adapter.notifyDataSetChanged()
            selectedMode = dataList[position]

        }

        contentView.findViewById<TextView>(R.id.cancle).setOnClickListener {
            bottomDialog.dismiss()
        }
        var confirm = contentView.findViewById<TextView>(R.id.tv_confirm)

        confirm.text = "确定"
        confirm.setOnClickListener {
            // Confirming with nothing picked shows a toast and leaves the dialog open.
            if (selectedMode==null){
                showToast("请选择一项",false)
                return@setOnClickListener
            }
            // The editor is chosen from the first item's flag, not from selectedMode. "常规场景" opens
            // AddSceneActivity and "指令场景" opens AddWYSceneActivity.
            if (dataList[0].checkFlag){
                val intent = Intent(this, AddSceneActivity::class.java)
                intent.putExtra("areaTree", areaTree)
                startActivity(intent)
            }else{
                val intent = Intent(this, AddWYSceneActivity::class.java)
                intent.putExtra("areaTree", areaTree)
                startActivity(intent)
            }
            // The dialog closes only after an editor has been started.
            bottomDialog.dismiss()
        }
        bottomDialog.show()
    }
}
