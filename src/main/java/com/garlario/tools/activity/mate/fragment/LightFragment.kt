/*
 * Drives a lighting control screen whose lamp presets and brightness are set through GET requests
 * to a remote service. When the view is created, it gathers six slot views into parallel lists by
 * slot index. It then fetches a slogan and a list of execution items, and binds up to six items to
 * those slots. Tapping a slot highlights it and runs that item by id. Releasing the seek bar sends
 * a brightness value. Every request carries the stored departmentId as storeId, and every error
 * callback is empty, so failures are silently dropped.
 */
package com.garlario.tools.activity.mate.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.garlario.tools.R
import com.garlario.tools.base.AppA
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getBrandLogo
import com.garlario.tools.bean.getExecutionList
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.SceneAnimation
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class LightFragment : Fragment() {
    /**
     * Holds the most recently fetched execution items. A slot's click listener reads data[i].id
     * when tapped, so it sees whatever this list holds at that moment.
     */
    var data: MutableList<getExecutionList> = ArrayList()
    /**
     * Slot containers, with indexes 0 to 5 matching viewimg, viewtx and imgs. getCilick indexes
     * all four lists with the same i, so they must keep the same order and hold at least six
     * entries.
     */
    var views: MutableList<RelativeLayout> = ArrayList()
    var viewimg: MutableList<ImageView> = ArrayList()
    var viewtx: MutableList<TextView> = ArrayList()
    var imgs: MutableList<Int> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_concrollight, container, false)
        // Registers the host activity with ManagerActivity each time the view is created.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts a SceneAnimation on the central light image, using frames from
        // CommonUtil.gettab(13).
        SceneAnimation(requireView().findViewById<ImageView>(R.id.cen_light), CommonUtil.gettab(13), 100)
        // Only fires the request; the slogan text is set later in the callback.
        getslogen()
        // Clears the lists first, because re-creating the view would otherwise append a second set
        // of stale views after the first six.
        views.clear()
        viewimg.clear()
        viewtx.clear()
        imgs.clear()
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_1))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_2))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_3))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_4))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_5))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_6))
        viewimg.add(requireView().findViewById<ImageView>(R.id.img_1))
        viewimg.add(requireView().findViewById<ImageView>(R.id.img_2))
        viewimg.add(requireView().findViewById<ImageView>(R.id.img_3))
        viewimg.add(requireView().findViewById<ImageView>(R.id.img_4))
        viewimg.add(requireView().findViewById<ImageView>(R.id.img_5))
        viewimg.add(requireView().findViewById<ImageView>(R.id.img_6))
        imgs.add(R.drawable.light_model1)
        imgs.add(R.drawable.light_model2)
        imgs.add(R.drawable.light_model3)
        imgs.add(R.drawable.light_model4)
        imgs.add(R.drawable.light_model5)
        imgs.add(R.drawable.light_model1)
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_1))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_2))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_3))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_4))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_5))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_6))
        // Runs after the four slot lists are filled, because the response handler indexes them
        // directly.
        getCilick()
        val seekBar = requireView().findViewById<IndicatorSeekBar>(R.id.seek_bar)
        seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            // Acts only when the user releases the thumb, not while dragging. For example,
            // progress 45 shows "45%" and sends value "450" to the server.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                requireView().findViewById<TextView>(R.id.tx_value).text = seekBar.progress.toString() + "%"
                setValue((seekBar.progress * 10).toString())
            }
        })
    }

    /**
     * Sends the brightness value with type=3. The response is ignored either way, so the label can
     * show a value the server never applied.
     */
    fun setValue(value: String) {
        OkGo.get<ServerResponse<Any?>>("https://www.service-host.example/api/app/bright?storeId=" + Common.getParam(requireContext(), "departmentId") + "&value=" + value + "&type=3")
                .tag(context)
                .execute(object : JsonCallback<ServerResponse<Any?>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any?>>) {}
                    override fun onError(response: Response<ServerResponse<Any?>>) {}
                })
    }

    /**
     * Resets the images of img_1 through img_5 to bt_selected.
     */
    fun resetView() {
        requireView().findViewById<ImageView>(R.id.img_1).setImageResource(R.drawable.bt_selected)
        requireView().findViewById<ImageView>(R.id.img_2).setImageResource(R.drawable.bt_selected)
        requireView().findViewById<ImageView>(R.id.img_3).setImageResource(R.drawable.bt_selected)
        requireView().findViewById<ImageView>(R.id.img_4).setImageResource(R.drawable.bt_selected)
        requireView().findViewById<ImageView>(R.id.img_5).setImageResource(R.drawable.bt_selected)
    }

    fun getslogen() {
        OkGo.get<ServerResponse<getBrandLogo>>("https://www.service-host.example/api/app/getBrandLogo")
                .tag(context)
                .execute(object : JsonCallback<ServerResponse<getBrandLogo>>() {
                    // The isAdded check stops the view lookup when the callback arrives after the
                    // fragment has been removed, because requireView would throw then.
                    override fun onSuccess(response: Response<ServerResponse<getBrandLogo>>) {
                        if (response != null) {
                            if (!isAdded) return
                            val logo = response.body().data
                            val tx_slogen = requireView().findViewById<TextView>(R.id.tx_slogen)
                            // Shows the sloan field of the returned logo data.
                            tx_slogen.text = logo.sloan
                        }
                    }

                    override fun onError(response: Response<ServerResponse<getBrandLogo>>) {}
                })
    }

    /**
     * Fetches the store's execution list and binds the first six items to the slots. Items past
     * six are ignored. With fewer than six items, the remaining slots keep their layout state and
     * get no click listener.
     */
    fun getCilick() {
        OkGo.get<ServerResponse<List<getExecutionList>>>("https://www.service-host.example/api/app/getExecutionList?storeId=" + Common.getParam(requireContext(), "departmentId"))
                .tag(context)
                .execute(object : JsonCallback<ServerResponse<List<getExecutionList>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getExecutionList>>>) {
                        if (response != null) {
                            if (!isAdded) return
                            // Replaces rather than appends, so a repeated fetch does not shift
                            // items out of their slots.
                            data.clear()
                            data.addAll(response.body().data)
                            for (i in data.indices) {
                                // The layout only has six slots
                                if (i < 6) {
                                    views[i].setBackgroundResource(R.drawable.light_no)
                                    viewtx[i].text = data[i].name
                                    viewimg[i].setImageResource(imgs[i])
                                    viewtx[i].setTextColor(Color.parseColor("#75C3EB"))
                                    // Each loop pass has its own i, so this listener keeps the
                                    // slot index it was created with.
                                    views[i].setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            // This inner i shadows the outer one only inside the
                                            // loop. The loop resets every slot to light_no, and
                                            // after it, views[i] again means the tapped slot,
                                            // which becomes the only one marked light_yes.
                                            for (i in views.indices) {
                                                views[i].setBackgroundResource(R.drawable.light_no)
                                            }
                                            views[i].setBackgroundResource(R.drawable.light_yes)
                                            goclick(data[i].id)
                                        }
                                    })
                                }
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<getExecutionList>>>) {}
                })
    }

    /**
     * Runs the execution item with the given id (type=3). It shows a success toast only when a
     * response arrives and the fragment is still attached.
     */
    fun goclick(id: Int) {
        OkGo.get<ServerResponse<Any?>>("https://www.service-host.example/api/app/executionById?storeId=" + Common.getParam(requireContext(), "departmentId") + "&id=" + id + "&type=3")
                .tag(context)
                .execute(object : JsonCallback<ServerResponse<Any?>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any?>>) {
                        if (!isAdded) return
                        if (response != null) {
                            showToast1("执行成功")
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any?>>) {}
                })
    }

    /**
     * Inflates a custom toast layout centered on screen, using the AppA.instances context. If
     * inflating or showing it throws, it falls back to a plain text toast with the same message.
     */
    fun showToast1(msg: String) {
        try {
            val inflater = LayoutInflater.from(AppA.instances)
            val layout = inflater.inflate(R.layout.toast_yuzhou, null)
            val tv = layout.findViewById<TextView>(R.id.tv_toast)
            tv.text = msg
            val toast = Toast(AppA.instances)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        } catch (e: Exception) {
            Toast.makeText(AppA.instances, msg, Toast.LENGTH_SHORT).show()
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(): LightFragment {
            val args = Bundle()
            val fragment = LightFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
