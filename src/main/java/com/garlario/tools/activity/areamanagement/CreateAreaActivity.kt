/*
 * Creates or edits one area node (building, floor or room) and sends it to the server. initView
 * reads the launch extras, picks add or edit mode, styles the kind selector and sets roomType,
 * which the save handler later posts as add or update JSON. In edit mode a bottom sheet opens
 * AddAreaTypeActivity with a parentId, roomType and storeId taken from the edited node or from
 * areaTreePP. showDialogs confirms a delete and sends it. A successful request finishes the
 * screen, and onResume also finishes it when the stored idaddarea flag is 1.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.StringUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_create_area.*
import org.json.JSONObject

/**
 * 新增区域
 */
class CreateAreaActivity : BaseActivity() {

    /**
     * Node passed as areaTreePP. Its roomId and storeId become the parent for levels created from
     * the bottom sheet when the edited node is a floor or a room, or when data is null.
     */
    var areaTreePP: AreaTree? = null
    /**
     * Store id sent with a new area. It is read only in add mode, where a missing extra gives 1.
     */
    var storeId: Long = 0
    /**
     * Sent as parentId when an existing area is updated; add requests use roomId instead.
     */
    var parentId: String? = null
    /**
     * Edit kind from the extras (1 building, 2 floor, 3 room; a missing extra gives 1). It stays
     * null in add mode, so the bottom sheet's when blocks match no branch there.
     */
    var type: Int? = null
    /**
     * Area being edited. It supplies the prefilled name, and the id, old name and storeId of
     * update and delete requests.
     */
    var data: AreaTree? = null
    /**
     * True only when the update extra is set. It gates prefilling the name, not which request save
     * sends.
     */
    var update = false//修改
    /**
     * Decides add versus edit throughout: which extras are read, which request save sends and what
     * JSON it carries.
     */
    var newFlag = false//新增
    var roomId:String?=null//新增时作为parentId
    override fun getLayoutId() = R.layout.activity_create_area

    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData() {

    }

    /**
     * Kind code posted on save: 1 building, 2 floor, 4 room. Edit type 3 maps to 4, so a room edit
     * posts roomType 4, not 3. In add mode it stays 1 until iv3 is tapped.
     */
    var roomType = 1
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        title_centre.text = "新建区域"
        title_left.setOnClickListener {
            finish()
        }

        if ( intent != null) {
            parentId = intent.getStringExtra("parentId")
            roomId = intent.getStringExtra("roomId")
            // data and areaTreePP arrive as Serializable AreaTree extras; a missing extra gives
            // null.
            data = intent.getSerializableExtra("data") as AreaTree?
            areaTreePP = intent.getSerializableExtra("areaTreePP") as AreaTree?
            newFlag= intent.getBooleanExtra("newFlag",false)
            // Add mode reads only storeId. Edit mode reads type and update, then restyles the
            // selector to show just the kind being edited.
            if(newFlag){
                //------------------新增---------------------------
                storeId = intent.getLongExtra("storeId", 1)
            }else{
                //---------------------编辑--------------------------------
                type = intent.getIntExtra("type", 1)
                update = intent.getBooleanExtra("update", false)
                if (update && data != null) {
                    edt_content.setText(data!!.name)
                }
                if (type == 1) {//编辑楼宇
                    roomType = 1
                    title_centre.text = "编辑楼宇"
                    // In edit mode the other two choices are hidden, and iv2 shows the edited
                    // kind's icon and label in the highlight colour.
                    iv1.visibility = View.INVISIBLE
                    tv1.visibility = View.INVISIBLE
                    iv2.setImageResource(R.drawable.area_1)
                    tv2.setTextColor(Color.parseColor("#369AFE"))
                    tv2.text = "楼宇"
                    iv3.visibility = View.INVISIBLE
                    tv3.visibility = View.INVISIBLE
                    // Delete is shown here, but the check further down runs later and decides its
                    // final visibility.
                    tv_delete.visibility = View.VISIBLE
                    tv_tips.text = "楼宇名称"
                    edt_content.hint = "请输入楼宇名称"

                    tv_create_up_down.visibility = View.VISIBLE
                    tv_create_up_down.text = "创建下级区域"
                } else if (type == 2) {//编辑楼层
                    roomType = 2
                    title_centre.text = "编辑楼层"
                    iv1.visibility = View.INVISIBLE
                    tv1.visibility = View.INVISIBLE
                    iv2.setImageResource(R.drawable.area_2)
                    tv2.setTextColor(Color.parseColor("#369AFE"))
                    tv2.text = "楼层"
                    iv3.visibility = View.INVISIBLE
                    tv3.visibility = View.INVISIBLE
                    tv_delete.visibility = View.VISIBLE
                    tv_tips.text = "楼层名称"
                    edt_content.hint = "请输入楼层名称"

                    tv_create_up_down.visibility = View.VISIBLE
                    tv_create_up_down.text = "创建上下级区域"
                } else if (type == 3) {//编辑房间
                    roomType = 4
                    title_centre.text = "编辑房间"
                    iv1.visibility = View.INVISIBLE
                    tv1.visibility = View.INVISIBLE
                    iv2.setImageResource(R.drawable.area_3)
                    tv2.setTextColor(Color.parseColor("#369AFE"))
                    tv2.text = "房间"
                    iv3.visibility = View.INVISIBLE
                    tv3.visibility = View.INVISIBLE
                    tv_delete.visibility = View.VISIBLE
                    tv_tips.text = "房间名称"
                    edt_content.hint = "请输入房间名称"

                    tv_create_up_down.visibility = View.VISIBLE
                    tv_create_up_down.text = "创建上级区域"
                }
            }
        }

        // Add-mode selector: tapping iv1 selects building and sets roomType 1 for the next save.
        iv1.setOnClickListener {
            iv1.setImageResource(R.drawable.area_1)
            tv1.setTextColor(ContextCompat.getColor(this, R.color.blues1))
            iv2.setImageResource(R.drawable.area_2)
            tv2.setTextColor(ContextCompat.getColor(this, R.color.gray))
            iv3.setImageResource(R.drawable.area_3)
            tv3.setTextColor(ContextCompat.getColor(this, R.color.gray))
            tv_tips.text = "楼宇名称"
            edt_content.hint = "请输入楼宇名称"
            title_centre.text = "新建楼宇"
            roomType = 1
        }
        // Tapping iv2 changes nothing, so floor cannot be picked here and roomType keeps its last
        // value.
        iv2.setOnClickListener {
        }
        // Tapping iv3 selects room, greys the other two choices and sets roomType 4.
        iv3.setOnClickListener {
            iv1.setImageResource(R.drawable.area_1)
            tv1.setTextColor(ContextCompat.getColor(this, R.color.gray))
            iv2.setImageResource(R.drawable.area_2)
            tv2.setTextColor(ContextCompat.getColor(this, R.color.gray))
            iv3.setImageResource(R.drawable.area_3)
            tv3.setTextColor(ContextCompat.getColor(this, R.color.blues1))
            tv_tips.text = "房间名称"
            edt_content.hint = "请输入房间名称"
            title_centre.text = "新建房间"
            roomType = 4
        }
        // This runs after the mode setup, so it has the final say. Delete is hidden when
        // ishaslightpresicess returns true or no area was passed, even in edit mode.
        if (StringUtils.ishaslightpresicess(this) || data == null) {
            tv_delete.visibility = View.GONE
        } else {
            tv_delete.visibility = View.VISIBLE
        }
        tv_delete.setOnClickListener {
            showDialogs()
        }
        // The create-level link follows the same check alone, so it is also shown in add mode when
        // the check returns false.
        if (StringUtils.ishaslightpresicess(this)) {
            tv_create_up_down.visibility = View.GONE
        } else {
            tv_create_up_down.visibility = View.VISIBLE
        }
        tv_create_up_down.setOnClickListener {
            // A new full-width bottom sheet is built on each tap; which level links it offers
            // depends on type.
            val dialog = Dialog(this, R.style.BottomDialog)
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_create_area, null)
            dialog.setContentView(contentView)
            val layoutParams =
                contentView.layoutParams
            // Stretches the sheet to the screen width in pixels; the inflated layout alone would
            // not fill it.
            layoutParams.width = resources.displayMetrics.widthPixels
            contentView.layoutParams = layoutParams
            dialog.setCanceledOnTouchOutside(true)
            if (dialog.window != null) {
                dialog.window!!.setGravity(Gravity.BOTTOM)
            }
            //设置动画
            if (dialog.window != null) {
                dialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
            }
            val tv_dtitle = contentView.findViewById<TextView>(R.id.tv_dtitle)
            val tv_content0 = contentView.findViewById<TextView>(R.id.tv_content0)
            val iv11 = contentView.findViewById<ImageView>(R.id.iv11)

            val tv_content1 = contentView.findViewById<TextView>(R.id.tv_content1)
            val iv22 = contentView.findViewById<ImageView>(R.id.iv22)

            val tv_content2 = contentView.findViewById<TextView>(R.id.tv33)
            val iv33 = contentView.findViewById<ImageView>(R.id.iv33)

            // Types 1 and 3 show only the middle link (iv22). Type 2 shows the first and third
            // links (iv11, iv33).
            when (type) {
                1 -> {
                    tv_dtitle.text = "创建下级区域"
                    tv_content0.visibility = View.GONE
                    iv11.visibility = View.GONE
                    tv_content1.visibility = View.VISIBLE
                    iv22.visibility = View.VISIBLE
                    tv_content2.visibility = View.GONE
                    iv33.visibility = View.GONE
                }
                2 -> {
                    tv_dtitle.text = "创建上下级区域"
                    tv_content0.visibility = View.VISIBLE
                    iv11.visibility = View.VISIBLE
                    tv_content1.visibility = View.GONE
                    iv22.visibility = View.GONE
                    tv_content2.visibility = View.VISIBLE
                    iv33.visibility = View.VISIBLE
                }
                3 -> {
                    tv_dtitle.text = "创建上级区域"
                    tv_content0.visibility = View.GONE
                    iv11.visibility = View.GONE
                    tv_content1.visibility = View.VISIBLE
                    iv22.visibility = View.VISIBLE
                    tv_content2.visibility = View.GONE
                    iv33.visibility = View.GONE
                }
            }

            // iv11 creates an upper level. For a floor (type 2) it opens the add screen for a
            // building (roomType 1) under areaTreePP's roomId and storeId.
            iv11.setOnClickListener {
                dialog.dismiss()
                when (type) {
                    2 -> {
                        val intent2 =
                            Intent(this@CreateAreaActivity, AddAreaTypeActivity::class.java)
                        intent2.putExtra("type", 1)
                        intent2.putExtra("parentId", areaTreePP?.roomId)
                        intent2.putExtra("roomType", 1)
                        intent2.putExtra("storeId", areaTreePP?.storeId)
                        startActivity(intent2)
                    }
                    3 -> {
                        val intent2 =
                            Intent(this@CreateAreaActivity, AddAreaTypeActivity::class.java)
                        intent2.putExtra("type", 1)
                        intent2.putExtra("parentId", data?.roomId)
                        intent2.putExtra("roomType", 2)
                        intent2.putExtra("storeId", data?.storeId)
                        startActivity(intent2)
                    }
                }
            }
            // iv22 creates a floor (roomType 2). Under a building (data.roomType 1) the parent is
            // the building itself. For a room (4), or when no data was passed, the parent comes
            // from areaTreePP.
            iv22.setOnClickListener {
                dialog.dismiss()
                if (data != null) {
                    if (data!!.roomType == 1L) {
                        val intent2 =
                            Intent(this@CreateAreaActivity, AddAreaTypeActivity::class.java)
                        intent2.putExtra("type", 2)
                        intent2.putExtra("parentId", data?.roomId)
                        intent2.putExtra("roomType", 2)
                        intent2.putExtra("storeId", data?.storeId)
                        startActivity(intent2)


                    } else if (data!!.roomType == 4L) {
                        val intent2 =
                            Intent(this@CreateAreaActivity, AddAreaTypeActivity::class.java)
                        intent2.putExtra("type", 2)
                        intent2.putExtra("parentId", areaTreePP?.roomId)
                        intent2.putExtra("roomType", 2)
                        intent2.putExtra("storeId", areaTreePP?.storeId)
                        startActivity(intent2)
                    }
                } else {
                    val intent5 =
                        Intent(this@CreateAreaActivity, AddAreaTypeActivity::class.java)
                    intent5.putExtra("type", 2)
                    intent5.putExtra("parentId", areaTreePP?.roomId)
                    intent5.putExtra("roomType", 2)
                    intent5.putExtra("storeId", areaTreePP?.storeId)
                    startActivity(intent5)
                }
            }

            // iv33, shown only for floors, creates a room (roomType 4) whose parent is the edited
            // floor's roomId.
            iv33.setOnClickListener {
                dialog.dismiss()
                val intent6 =
                    Intent(this@CreateAreaActivity, AddAreaTypeActivity::class.java)
                intent6.putExtra("type", 3)
                intent6.putExtra("parentId", data?.roomId)
                intent6.putExtra("roomType", 4)
                intent6.putExtra("storeId", data?.storeId)
                startActivity(intent6)
            }

            dialog.show()

        }

        tv_save.setOnClickListener {//确定  新增编辑区域
            // An empty name stops here; whitespace-only text still passes.
            if (edt_content.text.toString().isEmpty()) {
                showToast("请输入名称", false)
                return@setOnClickListener
            }
            try {
                if(newFlag){
                    // Add request: the id is sent empty and parentId is the roomId extra, so the
                    // new area is placed under that node with the chosen roomType.
                    val jsonObject = JSONObject()
                    jsonObject.put("id", "")
                    jsonObject.put("name", edt_content.text.toString())
                    jsonObject.put("parentId",roomId)
                    jsonObject.put("roomType", roomType)

                    if(newFlag){
                        jsonObject.put("storeId", storeId)
                    }else{
                        jsonObject.put("storeId", parentId)
                    }

                    // The request is tagged with the activity, which lets OkGo find it by tag.
                    OkGo.post<ServerResponse<Any>>("https://www.areadesk.example/api/lighting/area/add")
                        .tag(this)
                        .upJson(jsonObject)//上传json
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                // A null response is ignored. Otherwise returnSuccess decides
                                // between a toast and finish, or showing the server's returnErrMsg
                                // and staying open.
                                response?.run {
                                    if (response.body().returnSuccess) {//新增区域服务成功
                                        showToast("新增成功", false)
                                        finish()
                                    } else {
                                        showToast(response.body().returnErrMsg, false)
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>?) {
                                PhoneInfoUtils.showToast(response!!.exception.message, false)
                            }

                        })
                }else{
                    // Update request: id and oname come from data, so the server gets both the old
                    // and the new name. roomType is the mapped kind; for example, editing a room
                    // (type 3) sends 4.
                    val jsonObject = JSONObject()
                    jsonObject.put("id", data?.roomId)
                    jsonObject.put("oname", data?.name)
                    jsonObject.put("name", edt_content.text.toString())
                    jsonObject.put("parentId",parentId)
                    jsonObject.put("roomType", roomType)
                    jsonObject.put("storeId", data?.storeId)
                    OkGo.post<ServerResponse<Any>>("https://www.areadesk.example/api/lighting/area/update")
                        .tag(this@CreateAreaActivity)
                        .upJson(jsonObject)//上传json
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                response?.run {
                                    if (response.body().returnSuccess) {//修改区域服务成功
                                        showToast("修改成功", false)
                                        finish()
                                    } else {
                                        showToast(response.body().returnErrMsg, false)
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>?) {
                                PhoneInfoUtils.showToast(response!!.exception.message, false)
                            }

                        })
                }
            } catch (e: Exception) {
                // Exceptions thrown while building or sending a request are only printed; the
                // screen stays open and no message is shown.
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A stored idaddarea of 1 closes this screen when it returns to the front. The flag is
        // reset to 0 first, so the next visit is not closed too.
        if (Common.getParamInt(this, "idaddarea") == 1L) {
            Common.setUserParam(this, "idaddarea", 0L)
            finish()
        }
    }

    //删除区域 dialog
    private fun showDialogs() {
        // 定制alertDialog样式
        val alertDialog = AlertDialog.Builder(this).create() //创建窗口对象
        //系统所定义layout需要使用LayoutInflater对象动态加载实例化
        val inflater = layoutInflater
        // Reuses a layout that has a title, a message, an input field and two buttons; only the
        // title and message are used here.
        val view = inflater.inflate(R.layout.custom_dialog_reject_plan, null)
        // The window attributes are read before show and written back after it, once width, height
        // and gravity are set.
        val p = alertDialog.window!!.attributes //窗口属性

        alertDialog.setView(view, 0, 0, 0, 0)
        alertDialog.setCancelable(true) //设置点击空白处消失，默认为可以消失
        // The dialog is shown only while the activity is not finishing.
        if (!this.isFinishing) {
            alertDialog.show()
        } //显示dialog
        val d = this.windowManager.defaultDisplay
        val width = d.width
        //查找组件
        val img_close = view.findViewById<TextView>(R.id.tv_message)
        val tv = view.findViewById<TextView>(R.id.tv)
        val dialogInputText = view.findViewById<EditText>(R.id.edt_content)
        img_close.text = "删除区域"//标题
        tv.text = "您确定删除本区域吗？"//内容
        val btnOK = view.findViewById<TextView>(R.id.splash_dialog_left)
        val btn_appui = view.findViewById<TextView>(R.id.splash_dialog_right)
        // Tablets get a fixed width of 900 px. Phones get five sixths of the display; for example,
        // a 1080 px wide display gives 1080 - 180 = 900.
        if (CommonUtil.isPad(this)) {
            p.width = 900
        } else {
            p.width = width - width / 6
        }
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.CENTER //设置重力

        alertDialog.window!!.attributes = p
        // The right button sends the delete. The name is URL-encoded, while id, storeId and
        // roomType are appended as they are. The dialog closes at once, before the reply arrives.
        btn_appui.setOnClickListener {//"确定" 确定 删除区域
            try {
                OkGo.delete<ServerResponse<Any>>("https://www.areadesk.example/api/lighting/area/delete?id=" + data!!.roomId
                        + "&name=" + Uri.encode(data!!.name) + "&storeId=" + data!!.storeId + "&roomType=" + data!!.roomType)
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            response?.run {
                                // On success the screen finishes; otherwise the server's
                                // returnErrMsg is shown and the screen stays open.
                                if (response.body().returnSuccess) {//删除成功
                                    PhoneInfoUtils.showToast("删除成功", false)
                                    finish()
                                } else {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            PhoneInfoUtils.showToast(response!!.exception.message, false)
                        }

                    })

            } catch (e: Exception) {
                e.printStackTrace()
            }
            alertDialog.dismiss()
        }
        // The left button only closes the dialog.
        btnOK.setOnClickListener {
            alertDialog.dismiss()
        }
        // The input field is hidden, so the dialog only asks for confirmation.
        tv.visibility = View.VISIBLE
        dialogInputText.visibility = View.GONE
        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }
}
