/*
 * Shows a form that creates one area (building, floor or room) under a parent and posts it to the
 * server. initView reads parentId, roomType, storeId and type from the intent and relabels the
 * single visible icon, label and input hint to match the type. initData wires the save button,
 * which checks the name, builds a JSON body and posts it with OkGo. On success it stores 1L under
 * "idaddarea" through Common.setUserParam and closes the screen.
 */
package com.garlario.tools.activity.areamanagement

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_create_area.*
import org.json.JSONObject

class AddAreaTypeActivity : BaseActivity() {

    /**
     * Assigned only inside initView's intent check; reading it before assignment throws.
     */
    lateinit var parentId: String
    var storeId: Long=0
    var roomType:Long=0

    override fun getLayoutId(): Int {
        return R.layout.activity_create_area
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.status))
        title_centre.text="新建区域"
        title_left.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        if (intent!=null) {
            // A missing extra gives null, which toString turns into the text "null".
            parentId = intent.getStringExtra("parentId").toString()
            // The type extra is read as an Int and widened to Long, defaulting to 0.
            roomType=intent!!.getIntExtra("roomType",0).toLong()
            storeId=intent!!.getLongExtra("storeId",0)
        }

        // Only the middle icon and label pair stays visible.
        iv1.visibility=View.INVISIBLE
        tv1.visibility=View.INVISIBLE
        iv3.visibility=View.INVISIBLE
        tv3.visibility=View.INVISIBLE

        // The type defaults to 1, so a missing extra shows building labels; values other than 1 to
        // 3 leave the layout's own text.
        val intExtra = intent.getIntExtra("type", 1)
        if (intExtra == 1) {
            iv2.setImageResource(R.drawable.area_1)
            tv2.setTextColor(Color.parseColor("#369AFE"))
            tv2.text = "楼宇"
            tv_tips.text = "楼宇名称"
            edt_content.hint = "请输入楼宇名称"
        } else if (intExtra == 2) {
            iv2.setImageResource(R.drawable.area_2)
            tv2.setTextColor(Color.parseColor("#369AFE"))
            tv2.text = "楼层"
            tv_tips.text = "楼层名称"
            edt_content.hint = "请输入楼层名称"
        } else if (intExtra == 3) {
            iv2.setImageResource(R.drawable.area_3)
            tv2.setTextColor(Color.parseColor("#369AFE"))
            tv2.text = "房间"
            tv_tips.text = "房间名称"
            edt_content.hint = "请输入房间名称"
        }
    }

    override fun initData() {
        tv_save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only empty text is rejected; a name made of spaces passes.
                if (edt_content.text.toString().length == 0) {
                    showToast("请输入名称",false)
                    return
                }
                try {
                    var requestData=JSONObject()
                    // id and path go out as empty strings next to the name and the three intent
                    // values.
                    requestData.put("id","")
                    requestData.put("name",edt_content.text.toString())
                    requestData.put("parentId",parentId)
                    requestData.put("path","")
                    requestData.put("roomType",roomType)
                    requestData.put("storeId",storeId)
                    // The request is tagged with this activity so OkGo can match it by tag.
                    OkGo.post<ServerResponse<Any>>("https://api.lighting-tools.example/api/lighting/area/add")
                        .tag(this@AddAreaTypeActivity)
                        .upJson(requestData)
                        .execute(object :JsonCallback<ServerResponse<Any>>(){
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                if (response == null) return
                                // returnSuccess decides the outcome; on failure the server's
                                // returnErrMsg is shown and the form stays open.
                                if (response.body().returnSuccess){
                                    showToast("新增成功",false)
                                    Common.setUserParam(this@AddAreaTypeActivity, "idaddarea", 1L)
                                    finish()
                                }else{
                                    showToast(response.body().returnErrMsg,false)
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>?) {
                                // The response is force-unwrapped here, unlike in onSuccess.
                                PhoneInfoUtils.showToast(response!!.exception.message, false)
                            }

                        })
                }catch (e:Exception){
                    // Errors while building the JSON are only printed; the user sees no message.
                    e.printStackTrace()
                }
            }
        })
    }
}
