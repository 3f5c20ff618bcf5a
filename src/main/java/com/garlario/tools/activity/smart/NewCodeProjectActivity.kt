/*
 * Provides a screen for creating a store record with a name, contact person, phone, optional
 * address, an organization and a three-level province/city/district choice, then posts it as JSON.
 * Two loads run at start: initView posts MSG_LOAD_DATA so a worker thread parses the bundled
 * region file into three parallel lists, and initData fetches the organization tree from the
 * server. The handler moves results back to the main thread, and isLoaded gates the region picker
 * until parsing has finished. Picker selections are stored in province, city and district, which
 * the save button later turns into name fields and a comma-joined code string.
 */
package com.garlario.tools.activity.smart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ProvinceCodeJsonBean
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getMDeptTree
import com.garlario.tools.bean.nameCode
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.example.gyj.nicespinnerlibrary.NiceSpinner
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import org.json.JSONArray
import org.json.JSONObject

class NewCodeProjectActivity : BaseActivity() {
    /**
     * Top level of the picker, with one entry per province in the order the asset file lists them.
     */
    private var options1Items: MutableList<nameCode> = ArrayList()
    /**
     * Index-aligned with options1Items, so options2Items[i] holds the cities of province i.
     */
    private var options2Items: MutableList<MutableList<nameCode>> = ArrayList()
    /**
     * Aligned with both lists above, so options3Items[i][c] holds the districts of city c in
     * province i; a province with 2 cities of 3 districts each gives options3Items[i] two lists of
     * size 3.
     */
    private var options3Items: MutableList<MutableList<MutableList<nameCode>>> = ArrayList()
    /**
     * Set by the picker callback and read on save; city and district stay null when the chosen
     * province or city has no children.
     */
    var province: nameCode? = null
    var city: nameCode? = null
    var district: nameCode? = null
    var isLoaded = false
    /**
     * Non-null once parsing has started, so repeated MSG_LOAD_DATA messages never start a second
     * parse.
     */
    var thread: Thread? = null

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    if (thread == null) {
                        thread = Thread(Runnable { initJsonData() })
                        thread?.start()
                    }
                }
                // Only after this flag is set may the picker read the lists that the worker
                // filled.
                MSG_LOAD_SUCCESS -> isLoaded = true
                MSG_LOAD_FAILED -> Toast.makeText(this@NewCodeProjectActivity, "获取城市列表失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_project
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        loadingDialog = LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true).create()

        // Parsing runs off the UI thread, so tapping the region field before it finishes only
        // shows a wait message.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)

        findViewById<TextView>(R.id.title_centre).text = "新建项目"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        findViewById<NiceSpinner>(R.id.spinner).setTextInternal("点击选择机构")
        findViewById<NiceSpinner>(R.id.spinner).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        findViewById<TextView>(R.id.edt5).setOnClickListener {
            if (isLoaded) {
                showPickerView()
            } else {
                Toast.makeText(this@NewCodeProjectActivity, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Checks run in order and stop at the first empty required field; edt4, the address,
            // is optional.
            if (findViewById<EditText>(R.id.edt1).getText().toString().length == 0) {
                showToast("请输入必填内容", false)
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.edt2).getText().toString().length == 0) {
                showToast("请输入必填内容", false)
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.edt3).getText().toString().length == 0) {
                showToast("请输入必填内容", false)
                return@setOnClickListener
            }
            if (findViewById<NiceSpinner>(R.id.spinner).getText().toString().length == 0) {
                showToast("请选择所属架构", false)
                return@setOnClickListener
            }
            if (findViewById<TextView>(R.id.edt5).getText().toString().length == 0) {
                showToast("请选择省市区", false)
                return@setOnClickListener
            }
            // The spinner can show text while getMDeptTree is still unassigned, for example when
            // the tree response had no data, so the lateinit state is checked separately before
            // departmentId is read.
            if (!::getMDeptTree.isInitialized) {
                showToast("请选择所属架构", false)
                return@setOnClickListener
            }
            try {
                val jsonBody = JSONObject()
                jsonBody.put("id", "")
                jsonBody.put("name", findViewById<EditText>(R.id.edt1).getText().toString())
                jsonBody.put("person", findViewById<EditText>(R.id.edt2).getText().toString())
                jsonBody.put("phone", findViewById<EditText>(R.id.edt3).getText().toString())
                jsonBody.put("address", findViewById<EditText>(R.id.edt4).getText().toString())
                jsonBody.put("orgIds", getMDeptTree.departmentId)

                // Codes are appended with a trailing comma and the last character is cut off, so
                // province "p" and city "c" with no district give "p,c".
                var ssq = ""
                if (province != null) {
                    jsonBody.put("province", province?.name)
                    ssq = ssq + province?.code + ","
                } else {
                    jsonBody.put("province", "")
                }
                if (city != null) {
                    jsonBody.put("city", city?.name)
                    ssq = ssq + city?.code + ","
                } else {
                    jsonBody.put("city", "")
                }
                if (district != null) {
                    jsonBody.put("district", district?.name)
                    ssq = ssq + district?.code + ","
                } else {
                    jsonBody.put("district", "")
                }
                ssq = ssq.substring(0, ssq.length - 1)
                jsonBody.put("ssq", ssq)
                loadingDialog.show()
                    OkGo.post<ServerResponse<Any>>("https://www.shopadmin.example/api/store/addStore")
                        .tag(this)
                        .upJson(jsonBody)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                // The dialog is closed before the result is checked; finish() runs
                                // only when returnSuccess is true, otherwise the server's message
                                // is shown and the form stays filled.
                                if (loadingDialog.isShowing) loadingDialog.dismiss()
                                if (response.body().returnSuccess) {
                                    PhoneInfoUtils.showToast("新建项目成功", false)
                                    finish()
                                } else PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                            override fun onError(response: Response<ServerResponse<Any>>) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                                if (loadingDialog.isShowing) loadingDialog.dismiss()
                            }
                        })

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun initData() {
        getDeptTree()
    }
    lateinit var getMDeptTree: getMDeptTree
    /**
     * Relies on loadingDialog having been built in initView before initData calls this; the
     * organization id sent comes from Common.getParam.
     */
    private fun getDeptTree() {
        try {
            loadingDialog.show()
            OkGo.get<ServerResponse<getMDeptTree?>>("https://www.shopadmin.example/api/organization/getDeptTree?" +
                    "departmentId=" + Common.getParam(this, "organizationId"))
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<getMDeptTree?>>() {
                    override fun onSuccess(response: Response<ServerResponse<getMDeptTree?>>) {
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        if (response.body().returnSuccess) {
                            // With no data the method returns with getMDeptTree left unassigned
                            // and the spinner empty, so saving is refused with the
                            // select-organization message.
                            val item = response.body().data ?: return
                            if (item.level == 0) {
                            }
                            getMDeptTree = item
                            val spinnerData: MutableList<String> = ArrayList()
                            // The spinner gets one entry, the full name of the returned top node;
                            // its departmentId is what the save request sends as orgIds.
                            spinnerData.add(item.departmentFullName)
                            findViewById<NiceSpinner>(R.id.spinner).attachDataSource(spinnerData)

                        } else PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                    }

                    override fun onError(response: Response<ServerResponse<getMDeptTree?>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPickerView() { //弹出选择器
        // The three indexes refer to the lists set in setPicker below and are used to index them
        // directly.
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val opt1tx = if (options1Items.size > 0) options1Items[options1].name else ""
            // Unlike city and district, this index is used without a bounds fallback, so the
            // province list must be non-empty when the picker opens.
            province = options1Items[options1]
            val opt2tx = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][option2].name else ""
            // getOrNull leaves city null when the chosen province has no cities, and the code
            // string then has no city part.
            city = options2Items[options1].getOrNull(option2)
            val opt3tx = if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][option2].size > 0) options3Items[options1][option2][options3].name else ""
            district = options3Items[options1].getOrNull(option2)?.getOrNull(options3)
            // Names are joined without a separator, so provinces X, Y, Z levels produce "XYZ" in
            // the field, and the save check only needs this text to be non-empty.
            val tx = opt1tx + opt2tx + opt3tx
            findViewById<TextView>(R.id.edt5).setText(tx)
        })
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build<nameCode>()
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * Runs on the worker thread: it reads the asset, converts each array element with Gson, then
     * builds the three aligned lists so that list positions match picker positions.
     */
    fun initJsonData() { //解析数据
        val JsonData = getJson(this, "province_code.json") //获取assets目录下的json文件数据
        // JSONArray throws here if the asset text is not a JSON array, and no MSG_LOAD_SUCCESS is
        // sent in that case.
        val data = JSONArray(JsonData)
        val jsonBean = ArrayList<ProvinceCodeJsonBean>()
        for (i in 0 until data.length()) {
            val entity = Gson().fromJson(data.optJSONObject(i).toString(), ProvinceCodeJsonBean::class.java) //用Gson 转成实体
            options1Items.add(nameCode(entity.provinceName, entity.provinceCode))
            jsonBean.add(entity)
        }
        // Each province adds exactly one city list and one district list-of-lists, keeping
        // options2Items and options3Items the same length as options1Items.
        for (i in jsonBean.indices) { //遍历省份
            val CityList = ArrayList<nameCode>() //该省的城市列表（第二级）
            val Province_AreaList: MutableList<MutableList<nameCode>> = ArrayList() //该省的所有地区列表（第三极）
            for (c in jsonBean[i].mallCityList.indices) { //遍历该省份的所有城市
                val CityName = jsonBean[i].mallCityList[c].cityName
                val CityCode = jsonBean[i].mallCityList[c].cityCode
                CityList.add(nameCode(CityName, CityCode))

                /**
                 * 添加城市所有地区数据
                 */
                val City_AreaList: MutableList<nameCode> = ArrayList<nameCode>() //该城市的所有地区列表
                for (d in jsonBean[i].mallCityList[c].mallAreaList.indices) { //遍历该城市的所有地区
                    val AreaName = jsonBean[i].mallCityList[c].mallAreaList[d].areaName
                    val AreaCode = jsonBean[i].mallCityList[c].mallAreaList[d].areaCode
                    City_AreaList.add(nameCode(AreaName, AreaCode))
                }
                // One district list is added per city, even an empty one, so options3Items[i][c]
                // lines up with options2Items[i][c].
                Province_AreaList.add(City_AreaList) //添加该省所有地区数据
            }
            options2Items.add(CityList)
            options3Items.add(Province_AreaList)
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    /**
     * Parses the same array format as initJsonData into beans only; on any parse error it posts
     * MSG_LOAD_FAILED and returns the entries read so far.
     */
    fun parseData(result: String): List<ProvinceCodeJsonBean> { //Gson 解析
        val detail: MutableList<ProvinceCodeJsonBean> = ArrayList()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceCodeJsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

    /**
     * Reads the named assets file line by line and joins the lines without newlines; an
     * IOException is printed and whatever was read so far, possibly nothing, is returned.
     */
    private fun getJson(context: Context, fileName: String?): String { //读取assets本地json文件
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(InputStreamReader(
                    assetManager.open(fileName)))
            // use closes the reader whether the loop ends normally or by an exception.
            bf.use {
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Message codes shared by mHandler and the worker; they only need to differ from each other.
     */
    val MSG_LOAD_DATA = 0x0001
    val MSG_LOAD_SUCCESS = 0x0002
    val MSG_LOAD_FAILED = 0x0003

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending handler messages so none reach the activity after it is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Created in initView and shown during both network requests; each callback dismisses it only
     * if it is still showing.
     */
    lateinit var loadingDialog: LoadingDialog
}
