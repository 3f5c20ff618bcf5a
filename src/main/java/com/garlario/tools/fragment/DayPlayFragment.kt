/*
 * Loads and lists the plan entries for one plan id and one of four play categories from a server,
 * and reloads them each time the fragment resumes. newInstance stores the category label and plan
 * id in the arguments. onResume maps the label to a numeric type and calls buildData, which
 * refills the shared datas list that the adapter displays. A tap opens EditTaskActivity for an
 * entry, and a long press offers to delete it, reloading the list on success. Every request is
 * tagged with the fragment so that onDestroyView can cancel all of them.
 */
package com.garlario.tools.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.activity.devices.EditTaskActivity
import com.garlario.tools.adapter.PlayDayHoliDaysAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.planInfo
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.net.URLEncoder
import java.util.ArrayList

import kotlin.jvm.JvmStatic

class DayPlayFragment : Fragment() {


    companion object {
        /**
         * Stores the category label under "text" and the plan id under "planId", the keys onResume
         * reads back.
         */
        @JvmStatic
        fun newInstance(text: String,planId: Long): DayPlayFragment {
            val fragment = DayPlayFragment()
            val args = Bundle().apply {
                putString("text", text)
                putLong("planId",planId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned by the click or long-click listener before use; the delete request in showDialog
     * reads whichever entry was long-pressed last.
     */
    lateinit var currentPlanInfo: planInfo
    var planId: Long = 0
    /**
     * The adapter holds this same list, so buildData changes it in place and then notifies;
     * replacing the list with a new one would leave the adapter showing the old one.
     */
    val datas: MutableList<planInfo> = ArrayList()
    lateinit var adapter: PlayDayHoliDaysAdapter
    lateinit var loadingDialog: com.garlario.tools.view.LoadingDialog
    /**
     * Stays at its last value, initially 1, when the label matches none of the four cases, and is
     * sent as the type query parameter.
     */
    var type:Int = 1//1、日常播放，2、节假日播放，3、日常插播，4、节假日插播



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_day_holidays_play, container, false)
        ManagerActivity.instance.addActivity(activity)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, so buildData, showDialog and onDestroyView all depend on onViewCreated
        // having run first.
        loadingDialog = LoadingDialog.Builder(activity).setMessage("加载中...").setCancelable(true).create()
        val kk = requireView().findViewById<LinearLayout>(R.id.kk)
        // The kk container is hidden for every category this fragment shows.
        kk.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(activity))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
        adapter = PlayDayHoliDaysAdapter(datas)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder?>,
                view: View?,
                i: Int
            ) {
                currentPlanInfo = adapter.getItem(i) as planInfo
                val intent = Intent(activity, EditTaskActivity::class.java)
                // The plan id goes along so the edit screen knows which plan the entry belongs to.
                intent.putExtra("planInfo", currentPlanInfo)
                intent.putExtra("planId",planId)
                startActivity(intent)
            }
        })
        adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder?>,
                view: View?,
                i: Int
            ): Boolean {
                currentPlanInfo = adapter.getItem(i) as planInfo
                showDialog()
                // Returning true consumes the long press, so the click listener does not also open
                // the edit screen.
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // requireArguments throws when arguments are null, hence the explicit check; getLong
        // returns 0 if the key is absent.
        val text = if (arguments!=null) requireArguments().getString("text") else null
        planId = if (arguments!=null) requireArguments().getLong("planId") else 0
        // Loading in onResume rather than onViewCreated means returning from EditTaskActivity
        // reloads the list and shows any edits; with no label, nothing is loaded.
        if (text != null) {
            when (text) {
                "日常播放" -> type = 1
                "节假日播放" -> type = 2
                "日常插播" -> type = 3
                "节假日插播" -> type = 4
            }
            buildData()
        }
    }

    internal fun buildData() {
        try {
            loadingDialog.show()
            // Asks for page 0 with a page size of 1500 and an empty name filter, so one request is
            // meant to return the whole list for this pid and type.
            OkGo.get<ServerResponse<List<planInfo>>>("https://www.planserver.example/api/planInfo/getPlanInfoList?curPage=0&pageSize=1500&name=&pid="+planId+"&type="+type)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<planInfo>>>() {

                    override fun onSuccess(response: Response<ServerResponse<List<planInfo>>>) {

                        // The spinner is dismissed before the isAdded check, so it never stays up
                        // after the fragment has been detached.
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }

                        // noData calls requireView, which would throw once the fragment is no
                        // longer added.
                        if(!isAdded){
                            return
                        }

                        // On success the old rows are replaced; noData then picks the empty view
                        // or the list from the new size before the adapter redraws.
                        if (response.body().returnSuccess) {
                            val list = response.body().data
                            datas.clear()
                            datas.addAll(list)
                            noData()
                            adapter.notifyDataSetChanged()
                        } else {
                            // On a server-side failure datas keeps its previous rows, so the empty
                            // view reflects the old content.
                            noData()
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                     override fun onError(response: Response<ServerResponse<List<planInfo>>>){

                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }

                        if(!isAdded){
                            return
                        }

                        PhoneInfoUtils.showToast(
                            response.exception.message,
                            false
                        )
                        noData()
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showDialog() {
        val dialog = AlertDialog.Builder(activity).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        // The zero spacing lets the custom layout fill the dialog window.
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // The dialog is shown only while the host activity is not finishing; its window attributes
        // are applied after show.
        if (!requireActivity().isFinishing) {
            dialog.show()
        }
        // On tablets the width is a fixed 900 px; otherwise it is five sixths of the screen, e.g.
        // 1080 - 1080/6 = 900.
        val dm = requireActivity().windowManager.defaultDisplay
        val mWidth = dm.width
        val params = dialog.window!!.attributes
        //设置dialog宽度
        if (CommonUtil.isPad(requireContext())) {
            params.width = 900
        } else {
            params.width = mWidth - mWidth/6
        }
        //如果要设置高度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        //设置dialog显示位置
        params.gravity = Gravity.CENTER
        //设置dialog属性
        dialog.window!!.attributes = params
        
        val tv_message = view.findViewById<TextView>(R.id.tv_message)
        val tv = view.findViewById<TextView>(R.id.tv)
        val et = view.findViewById<EditText>(R.id.edt_content)
        val splash_dialog_left = view.findViewById<TextView>(R.id.splash_dialog_left)
        val splash_dialog_right = view.findViewById<TextView>(R.id.splash_dialog_right)
        splash_dialog_right.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                try {
                    dialog.dismiss()
                    loadingDialog.show()
                    // Only the name is URL-encoded as UTF-8, since it may hold spaces or non-ASCII
                    // text; the numeric id and pid are appended as is. The fragment tag lets
                    // onDestroyView cancel this request too.
                    OkGo.delete<ServerResponse<Any>>("https://www.planserver.example/api/planInfo/deletePlanInfo?id="+currentPlanInfo.id+"&pid="+planId+"&name="+URLEncoder.encode("${currentPlanInfo.name}", "UTF-8"))
                        .tag(this@DayPlayFragment)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {

                            override fun onSuccess(response: Response<ServerResponse<Any>>) {

                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                if (response.body().returnSuccess) {
                                    dialog.dismiss()
                                    PhoneInfoUtils.showToast("删除成功", false)
                                    // Reloading shows the spinner again and drops the deleted row
                                    // from datas.
                                    buildData()
                                } else {
                                    PhoneInfoUtils.showToast(
                                        response.body().returnErrMsg,
                                        false
                                    )
                                }
                            }

                            // A transport error leaves the list as it was and only reports the
                            // exception message.
                            override fun onError(response: Response<ServerResponse<Any>>) {
                                PhoneInfoUtils.showToast(
                                    response.exception.message,
                                    false
                                )
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                            }
                        })

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        splash_dialog_left.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        // The reject-plan layout is reused: its text field is hidden and the plain message shown,
        // with the title and message set to the delete wording.
        tv.visibility = View.VISIBLE
        et.visibility = View.GONE
        tv_message.text = "删除任务"
        tv.text = "您确定删除该任务吗？删除后不可恢复。"
        // Makes the window background transparent so that only the layout's own background is
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onDestroyView() {
        // Cancels every request tagged with this fragment, the list load and the delete alike,
        // before the view goes away.
        OkGo.getInstance().cancelTag(this)
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * Shows lay_nodata when datas is empty and the RecyclerView otherwise; the null checks skip
     * the toggle when the inflated layout lacks either id.
     */
    fun noData() {
        if (requireView().findViewById<LinearLayout>(R.id.lay_nodata) != null && requireView().findViewById<RecyclerView>(
                R.id.recyclerView) != null
        ) {
            if (datas.size == 0) {
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            }
        }
    }
}
