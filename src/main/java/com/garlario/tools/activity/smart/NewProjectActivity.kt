/*
 * Collects a new project's name, contact person and phone, an organization, and a
 * province/city/district, then posts them as JSON with OkGo. initView sends MSG_LOAD_DATA to
 * mHandler, which starts a worker thread that reads province.json from assets into three parallel
 * option lists and then posts MSG_LOAD_SUCCESS so isLoaded becomes true. initData separately
 * fetches the department tree and stores it in getMDeptTree, whose departmentId the save request
 * needs. The picker's choice fills province, city and district, which the save click copies into
 * the request body.
 */
package com.garlario.tools.activity.smart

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
import com.garlario.tools.bean.ProvinceJsonBean
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getMDeptTree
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

class NewProjectActivity : BaseActivity() {


    /**
     * Created in initView and shown around both network requests. It is cancelable, so each
     * callback dismisses it only if it is still showing.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Set only by a successful department-tree response with non-null data. The save handler
     * checks isInitialized before reading departmentId, so a save before that response is refused.
     */
    lateinit var getMDeptTree: getMDeptTree//组织架构数
    override fun getLayoutId(): Int = R.layout.activity_new_project

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))


        // The result of create() is forced non-null with !!, so a null here throws during
        // initView.
        loadingDialog = LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true)
            .create()!!

        // Starts the asset parsing through mHandler. The MSG_LOAD_DATA branch creates the worker
        // thread only while thread is null, so a repeated message does not parse the file again.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)

        findViewById<TextView>(R.id.title_centre).text = "新建项目"
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        //组织架构默认信息
        findViewById<NiceSpinner>(R.id.spinner).setTextInternal("点击选择机构")

        // Both callbacks are empty. The value sent on save comes from getMDeptTree, not from the
        // spinner's selected item.
        findViewById<NiceSpinner>(R.id.spinner).setOnItemSelectedListener(object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        })

        findViewById<TextView>(R.id.edt5).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // isLoaded turns true only after MSG_LOAD_SUCCESS, which is posted at the end of
                // initJsonData. Opening the picker earlier would show option lists that are empty
                // or still being filled.
                if (isLoaded) {
                    showPickerView()
                } else {
                    Toast.makeText(this@NewProjectActivity, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show()
                }
            }

        })


        findViewById<TextView>(R.id.tv_save).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //添加
                val length = findViewById<EditText>(R.id.edt1).text.toString().length
                // The fields are checked in order, and the first empty one stops the save with a
                // toast, so each tap shows at most one message.
                if (length==0){
                    showToast("请输入必填内容",false)
                    return
                }
                val length2 = findViewById<EditText>(R.id.edt2).text.toString().length
                if (length2==0){
                    showToast("请输入必填内容",false)
                    return
                }
                val length3 = findViewById<EditText>(R.id.edt3).text.toString().length
                if (length3==0){
                    showToast("请输入必填内容",false)
                    return
                }
                val length4 = findViewById<NiceSpinner>(R.id.spinner).text.toString().length
                if (length4==0){
                    showToast("请选择所属架构",false)
                    return
                }
                val length5 = findViewById<TextView>(R.id.edt5).text.toString().length
                if (length5==0){
                    showToast("请选择省市区",false)
                    return
                }
                // The spinner text alone does not show that a department was loaded. This guard
                // keeps the getMDeptTree read below from touching an uninitialized lateinit.
                if (!::getMDeptTree.isInitialized){
                    showToast("请选择所属架构",false)
                    return
                }


                try {
                    var jsonObject = JSONObject()
                    jsonObject.put("id","")
                    jsonObject.put("name",findViewById<EditText>(R.id.edt1).text.toString())
                    jsonObject.put("person",findViewById<EditText>(R.id.edt2).text.toString())
                    jsonObject.put("phone",findViewById<EditText>(R.id.edt3).text.toString())
                    jsonObject.put("orgIds",getMDeptTree.departmentId)
                    // These lateinit values hold the last picker choice. The edt5 check above
                    // requires text in the field that the picker's callback fills.
                    jsonObject.put("province",province)
                    jsonObject.put("city",city)
                    jsonObject.put("district",district)
                    jsonObject.put("ssq","")

                    // Shown before the post; both onSuccess and onError dismiss it.
                    loadingDialog.show()
                    OkGo.post<ServerResponse<Any>>("https://www.project-server.example/api/store/addStore")
                        .tag(this@NewProjectActivity)
                        .upJson(jsonObject)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                // On success the activity finishes. Otherwise it shows
                                // returnErrMsg and stays open, so the user can tap save again.
                                if (response.body().returnSuccess) {
                                     PhoneInfoUtils.showToast("新建项目成功",false)
                                    finish()
                                } else {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg,false)
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>) {
                                // The toast comes before the dismiss.
                                PhoneInfoUtils.showToast(response.exception.message,false)
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                            }
                        })
                }catch (e:Exception){
                    // This catch covers exceptions from building the JSON and starting the
                    // request. Network and server failures arrive through onError instead.
                    e.printStackTrace()
                }




            }

        })

    }


    override fun initData() {
        getDeptTree()
    }


    /**
     * Requests the department tree for the organizationId read through Common.getParam. On a
     * successful response with data, it keeps the whole body in getMDeptTree and gives the spinner
     * a one-element list holding departmentFullName.
     */
    private fun getDeptTree(){
        try {
            loadingDialog.show()
            OkGo.get<ServerResponse<getMDeptTree>>("https://www.project-server.example/api/organization/getDeptTree?departmentId="+Common.getParam(this, "organizationId"))
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<getMDeptTree>>() {
                    override fun onSuccess(response: Response<ServerResponse<getMDeptTree>>) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        if (response.body().returnSuccess) {

                            val body = response.body().data
                            if (body != null) {
                                var level=body.level

                                // Only this assignment makes getMDeptTree initialized, which the
                                // save check depends on.
                                getMDeptTree= body!!//全局变量
                                val mList1 = ArrayList<String?>()
                                mList1.add(body.departmentFullName)
                                findViewById<NiceSpinner>(R.id.spinner).attachDataSource(mList1)
                            }
                        } else {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg,false)
                        }
                    }
                    override fun onError(response: Response<ServerResponse<getMDeptTree>>) {
                        PhoneInfoUtils.showToast(response.exception.message,false)
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                })



        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    //==================城市选择器=======================

    private var options1Items: MutableList<String> = ArrayList()
    /**
     * options2Items[i] holds the city names of province i and stays index-aligned with
     * options1Items.
     */
    private var options2Items: MutableList<List<String>> = ArrayList()
    /**
     * options3Items[i][j] holds the area names of city j in province i. For example, a province
     * with cities A and B gives options2Items[i] = [A, B] and two lists in options3Items[i].
     */
    private var options3Items: MutableList<List<List<String>>> = ArrayList()
    /**
     * Becomes non-null after the first MSG_LOAD_DATA, so the handler will not start a second
     * parser.
     */
    var  thread: Thread? = null

    /**
     * Set from handleMessage on the handler's thread, not by the worker itself.
     */
    var isLoaded: Boolean = false
    lateinit var  province:String
    lateinit var  city:String
    lateinit var  district:String


    /**
     * The three codes are told apart by mHandler.handleMessage.
     */
    val MSG_LOAD_DATA = 0x0001
    val MSG_LOAD_SUCCESS = 0x0002
    val MSG_LOAD_FAILED = 0x0003


    /**
     * Builds a new picker on each tap and passes it the three parallel lists, so the second and
     * third wheels follow the indices chosen on the earlier ones.
     */
    private fun showPickerView() {
        val  pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {

            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {

                // Each level falls back to an empty string when its list is empty. A province with
                // no cities then yields only the province name.
                val op1 = if (options1Items.size>0) options1Items[options1] else ""

                val op2 = if (options2Items.size>0&&options2Items[options1].size > 0)
                    options2Items[options1][options2] else ""

                // The area level also requires the selected city's area list to be non-empty
                // before indexing options3Items[options1][options2].
                val op3 = if (options2Items.size > 0
                    && options3Items[options1].size > 0
                    && options3Items[options1][options2].size > 0)
                    options3Items[options1][options2][options3] else ""

                // The parts are joined with no separator. For example, provinces "甲省", city "乙市"
                // and area "丙区" display as "甲省乙市丙区".
                val tx = op1 + op2 + op3

                findViewById<TextView>(R.id.edt5).setText(tx)


            // The three parts are kept separately so the save request sends them as separate
            // fields rather than as the joined text.
            province = op1
            city =  op2
            district = op3

            }
        })
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .build<Any>()

        pvOptions.setPicker(options1Items, options2Items, options3Items)//三级选择器
        pvOptions.show()
    }


    /**
     * Runs on the worker thread. The first pass turns each array element into a ProvinceJsonBean
     * with Gson and collects the province names. The second pass builds the city and area lists in
     * the same province order, then posts MSG_LOAD_SUCCESS.
     */
    fun initJsonData() { //解析数据
        val JsonData = getJson(this, "province.json")//获取assets目录下的json文件数据
        val jsonBean = JSONArray(JsonData)

        val jsonBean2 = ArrayList<ProvinceJsonBean>()
        // This is the last index. For an empty array it is -1, and 0..-1 is empty, so nothing is
        // added.
        val length =  jsonBean.length()-1
        for (i in 0..length){
            val jsonObject = jsonBean.optJSONObject(i)
            val parseData = Gson().fromJson(jsonObject.toString(),ProvinceJsonBean::class.java)
             var tx = parseData.name
            options1Items.add(tx)
            jsonBean2.add(parseData)

        }


        var length2 = jsonBean2.size-1
        for (i in 0..length2){//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val province_AreaList = ArrayList<List<String>>()//该省的所有地区列表（第三极）

            //遍历该省份的所有城市
            val length3 = jsonBean2[i].cityList.size

            var  cityName: String
            // The inner index i2 walks the cities of province i in file order.
            for (i2 in 0 until length3){
                cityName = jsonBean2[i].cityList[i2].name
                cityList.add(cityName)//添加城市
                val city_AreaList = ArrayList<String>()//该城市的所有地区列表

                // Each city's area field is copied into a fresh list.
                city_AreaList.addAll(jsonBean2[i].cityList[i2].area)
                // One area list is added per city, in city order, so province_AreaList[i2] lines
                // up with cityList[i2].
                province_AreaList.add(city_AreaList)//添加该省所有地区数据

            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)

        }

        // Sent from the worker thread. The isLoaded update then runs on the handler's thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

     /**
      * Uses the same Gson conversion as initJsonData. On any exception it prints the error, posts
      * MSG_LOAD_FAILED, and returns the beans parsed before the failure.
      */
     fun parseData(result: String): List<ProvinceJsonBean>{//Gson 解析
        val detail = ArrayList<ProvinceJsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()

            val length1 = data.length()-1
            for (i in 0..length1){
                val parseData = gson.fromJson(data.optJSONObject(i).toString(), ProvinceJsonBean::class.java)//关键代码 解析数据
                detail.add(parseData)
            }


        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

     /**
      * Reads the asset line by line. readLine drops the line breaks, so the lines are concatenated
      * without newlines. On IOException it returns whatever was read, possibly nothing.
      */
     private fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(InputStreamReader(
                assetManager.open(fileName)))
            var line = bf.readLine()
            while (line!=null){
                stringBuilder.append(line)
                line = bf.readLine()
            }
            bf.close()

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates it. Here that is the
     * main thread, since the activity is constructed there.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA ->

                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = Thread(Runnable {
                            initJsonData()
                        })
                        thread?.start()//子线程中解析省市区数据
                    }
                MSG_LOAD_SUCCESS -> {
                    isLoaded = true
                }
                // Posted only by parseData's catch block.
                MSG_LOAD_FAILED -> Toast.makeText(this@NewProjectActivity, "获取城市列表失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Passing null removes every pending message and callback, so none is handled after
        // destruction. A worker thread that is still running is not stopped by this.
        mHandler.removeCallbacksAndMessages(null)

    }


}
