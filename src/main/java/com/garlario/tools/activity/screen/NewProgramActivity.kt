/*
 * Screen for creating a program: the user enters a name and a resolution, either typed or picked
 * from a grid of preset and saved sizes, and taps save. Saving checks the fields locally and
 * stores a new width*height pair under the "fenbianlv" preference key. It then posts the name to a
 * server check. Only a successful reply opens ProgramInfoActivity with the name and resolution and
 * closes this screen. initView fills the four presets before appending the saved sizes, so the
 * grid lists the presets first.
 */
package com.garlario.tools.activity.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.SimgleAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.gyj.nicespinnerlibrary.NiceSpinner
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject

class NewProgramActivity: BaseActivity() {
    /**
     * Resolution strings shown in the grid: four presets followed by the sizes loaded from storage
     * in initView.
     */
    var datas = mutableListOf<String>()
    /**
     * User-added resolutions as persisted under "fenbianlv"; initView replaces it with the stored
     * list, and save extends it and writes it back.
     */
    var datas1 = mutableListOf<String>()
    lateinit var adapter1: SimgleAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_new_program
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.status)
        )
        findViewById<TextView>(R.id.title_centre).text = "添加节目"
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tv_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The typed name wins; if the field is empty, the hint (set to
                // DateUtil.getStringDate() below) is used, and saving is blocked only when that
                // hint is also empty.
                var name: String = ""
                if (findViewById<EditText>(R.id.edt1).text.toString().isEmpty()){
                     name= findViewById<EditText>(R.id.edt1).hint.toString()
                    if (findViewById<EditText>(R.id.edt1).hint.toString().isEmpty()){
                        showToast("请输入节目名称",false)
                        return
                    }
                }else{
                   name = findViewById<EditText>(R.id.edt1).text.toString()
                }
                if (findViewById<EditText>(R.id.edt_Width).text.toString().isEmpty()){
                    showToast("请输入分辨率宽度",false)
                    return
                }
                if (findViewById<EditText>(R.id.edt_Height).text.toString().isEmpty()){
                    showToast("请输入分辨率高度",false)
                    return
                }
                // Non-numeric input makes toLongOrNull return null, which falls back to
                // Long.MAX_VALUE and is rejected here like an oversized value; e.g. "abc" or
                // "100001" stop here while "100000" passes. Values kept at or below 100000 also
                // fit the later toInt calls.
                if ((findViewById<EditText>(R.id.edt_Width).text.toString().toLongOrNull() ?: Long.MAX_VALUE)>100000L){
                    showToast("暂不支持这么高的分辨率!",false)
                    return
                }
                if ((findViewById<EditText>(R.id.edt_Height).text.toString().toLongOrNull() ?: Long.MAX_VALUE)>100000L){
                    showToast("暂不支持这么高的分辨率!",false)
                    return
                }
                var zh = findViewById<EditText>(R.id.edt_Width).text.toString()+"*"+findViewById<EditText>(R.id.edt_Height).text.toString()
                // A pair already among the presets or saved sizes is skipped, so the stored list
                // gets no duplicates; the pair is persisted before the server check, so it stays
                // saved even if the name is refused.
                if (datas.contains(zh)||datas1.contains(zh)){}else{
                    datas1.add(zh)
                    Common.setStringlist(this@NewProgramActivity,"fenbianlv",datas1)
                }
                try {
                    var jsonObject = JSONObject()
                    jsonObject.put("name",name)
                    OkGo.post<ServerResponse<Any>>("https://www.program-api.example/api/program/checkName")
                        .tag(this@NewProgramActivity) // 请求的 tag, 主要用于取消对应的请求
                        .upJson(jsonObject)
                        .execute(object : JsonCallback<ServerResponse<Any>?>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>?>?) {
                                if (response != null) {
                                    // On acceptance, comparing width and height picks the
                                    // orientation label: 1920*1080 gives the 横屏 suffix, while
                                    // 1080*1920 and equal sides such as 1080*1080 take the 竖屏
                                    // branch.
                                    if (response.body()!!.returnSuccess){
                                        var intent = Intent(this@NewProgramActivity,ProgramInfoActivity::class.java)
                                        var resolution = ""
                                        if (findViewById<EditText>(R.id.edt_Width).text.toString().toInt()>findViewById<EditText>(R.id.edt_Height).text.toString().toInt()){
                                            resolution = findViewById<EditText>(R.id.edt_Width).text.toString()+"*"+findViewById<EditText>(R.id.edt_Height).text.toString()+"横屏"
                                        }else{
                                            resolution = findViewById<EditText>(R.id.edt_Width).text.toString()+"*"+findViewById<EditText>(R.id.edt_Height).text.toString()+"竖屏"
                                        }

                                        intent.putExtra("name",name)
                                        intent.putExtra("dpi", resolution)
                                        startActivity(intent)
                                        // Finishing here removes this form from the back stack
                                        // once ProgramInfoActivity has been started.
                                        finish()
                                    }else{
                                        showToast(response.body()!!.returnErrMsg,false)
                                    }
                                }
                            }
                            // Request failures surface only as a toast of the exception message.
                            override fun onError(response: Response<ServerResponse<Any>?>?) {
                                if (response != null) {
                                    PhoneInfoUtils.showToast(response.exception.message,false)
                                }
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        findViewById<EditText>(R.id.edt1).hint = DateUtil.getStringDate()+""
        datas.add("1920*1080")
        datas.add("1080*1920")
        datas.add("3840*2160")
        datas.add("2160*3840")

        findViewById<NiceSpinner>(R.id.spinner).attachDataSource(datas)
        findViewById<NiceSpinner>(R.id.spinner).selectedIndex = 0
        findViewById<NiceSpinner>(R.id.spinner).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

            }

        })
        // Saved sizes are read after the spinner has been given datas, then appended so the grid
        // adapter created below lists them after the four presets.
        datas1 = Common.getStringlist(this@NewProgramActivity,"fenbianlv")
        datas.addAll(datas1)
        findViewById<RecyclerView>(R.id.recyclerview).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = GridLayoutManager(this,4)
        adapter1 = SimgleAdapter(datas)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter1
        adapter1.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // Tapping a grid cell marks it in the adapter and splits the string on "*" to fill
                // both fields, e.g. "3840*2160" gives width 3840 and height 2160.
                adapter1.setWicht(datas[position])
                var fenbianlv = datas.get(position).split("*")
                findViewById<EditText>(R.id.edt_Width).setText(fenbianlv.get(0))
                findViewById<EditText>(R.id.edt_Height).setText(fenbianlv.get(1))
            }
        })
    }

    /**
     * No separate data loading; all setup happens in initView.
     */
    override fun initData() {

    }
}
