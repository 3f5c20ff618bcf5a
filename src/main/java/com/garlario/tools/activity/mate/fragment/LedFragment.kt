/*
 * Drives a lighting control screen: it plays a frame animation, loads a slogan and a list of
 * executable scenes from the shop service, and lets the user trigger a scene or send a brightness
 * value. onViewCreated fills four parallel lists (slot containers, icons, labels, icon drawables)
 * indexed 0 to 5, then starts the slogan and scene requests. getCilick binds the returned scenes
 * to those slots and wires each slot's click to goclick, while the seek bar sends its released
 * position through setValue. Requests run asynchronously, and the callbacks that touch views first
 * check isAdded.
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

class LedFragment : Fragment() {

    /**
     * Holds the scenes from the latest successful getCilick response; slot click handlers read it
     * when clicked, so a later refresh changes which id a slot sends.
     */
    var data = mutableListOf<getExecutionList>()
    /**
     * views, viewtx, viewimg and imgs are parallel: index i in each belongs to the same on-screen
     * slot, so they must be filled in the same order.
     */
    var views = mutableListOf<RelativeLayout>()
    var viewtx = mutableListOf<TextView>()
    var viewimg = mutableListOf<ImageView>()
    var imgs = mutableListOf<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_concrolled, container, false)
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SceneAnimation(requireView().findViewById<ImageView>(R.id.cen_led), CommonUtil.gettab(14), 100)
        // The fragment's fields outlive its view, so without clearing, a recreated view would
        // append a second set and indices 0 to 5 would still point at the old layout's widgets.
        views.clear()
        viewimg.clear()
        viewtx.clear()
        imgs.clear()
        view.findViewById<RelativeLayout>(R.id.rel_1).apply {
            views.add(this)
        }
        view.findViewById<RelativeLayout>(R.id.rel_2).apply {
            views.add(this)
        }
        view.findViewById<RelativeLayout>(R.id.rel_3).apply {
            views.add(this)
        }
        view.findViewById<RelativeLayout>(R.id.rel_4).apply {
            views.add(this)
        }
        view.findViewById<RelativeLayout>(R.id.rel_5).apply {
            views.add(this)
        }
        view.findViewById<RelativeLayout>(R.id.rel_6).apply {
            views.add(this)
        }
        view.findViewById<ImageView>(R.id.img_1).apply {
            viewimg.add(this)
        }
        view.findViewById<ImageView>(R.id.img_2).apply {
            viewimg.add(this)
        }
        view.findViewById<ImageView>(R.id.img_3).apply {
            viewimg.add(this)
        }
        view.findViewById<ImageView>(R.id.img_4).apply {
            viewimg.add(this)
        }
        view.findViewById<ImageView>(R.id.img_5).apply {
            viewimg.add(this)
        }
        view.findViewById<ImageView>(R.id.img_6).apply {
            viewimg.add(this)
        }
        imgs.add(R.drawable.light_model1)
        imgs.add(R.drawable.light_model2)
        imgs.add(R.drawable.light_model3)
        imgs.add(R.drawable.light_model4)
        imgs.add(R.drawable.light_model5)
        // The sixth slot reuses the first drawable, so imgs keeps six entries to match the six
        // slots.
        imgs.add(R.drawable.light_model1)

        view.findViewById<TextView>(R.id.tx_1).apply {
            viewtx.add(this)
        }
        view.findViewById<TextView>(R.id.tx_2).apply {
            viewtx.add(this)
        }
        view.findViewById<TextView>(R.id.tx_3).apply {
            viewtx.add(this)
        }
        view.findViewById<TextView>(R.id.tx_4).apply {
            viewtx.add(this)
        }
        view.findViewById<TextView>(R.id.tx_5).apply {
            viewtx.add(this)
        }
        view.findViewById<TextView>(R.id.tx_6).apply {
            viewtx.add(this)
        }
        // Both requests are started after the lists are filled, because getCilick's callback
        // indexes them directly.
        getslogen()
        getCilick()
        view.findViewById<IndicatorSeekBar>(R.id.seekbar).apply {
            setOnSeekChangeListener(object : OnSeekChangeListener {
                // Only the released position is used, so the label and server update happen once
                // per drag; releasing at 40 shows "40%" and sends value=40.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    // Here view is the onViewCreated parameter, not Fragment.view, so the lookup
                    // uses the root the listener was created with.
                    view?.findViewById<TextView>(R.id.tx_pro)?.apply {
                        text = "${seekBar.progress}%"
                    }
                    setValue("${seekBar.progress}")
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
                override fun onSeeking(seekParams: SeekParams) {}
            })
        }

    }

    /**
     * Fetches brand data and shows its sloan field; on error nothing happens, so the label keeps
     * its layout text.
     */
    fun getslogen() {
        OkGo.get<ServerResponse<getBrandLogo>>("https://www.shop-service.example/api/app/getBrandLogo").tag(context).execute(object : JsonCallback<ServerResponse<getBrandLogo>>() {
            override fun onError(response: Response<ServerResponse<getBrandLogo>>?) {}
            override fun onSuccess(response: Response<ServerResponse<getBrandLogo>>?) {
                response?.let {
                    // The response can arrive after the fragment is detached, when requireView
                    // would throw.
                    if (!isAdded) return
                    val res = it.body().data
                    requireView().findViewById<TextView>(R.id.tx_slogen).text = res.sloan
                }

            }

        })
    }

    /**
     * Sends the brightness for the store saved under departmentId with type=1; success and error
     * are both ignored, so the screen never reflects a failed update.
     */
    fun setValue(value: String) {
        OkGo.get<ServerResponse<Any>>("https://www.shop-service.example/api/app/bright?storeId=${Common.getParam(requireContext(), "departmentId")}&value=${value}&type=1").tag(context).execute(object : JsonCallback<ServerResponse<Any>>() {
            override fun onError(response: Response<ServerResponse<Any>>?) {}
            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
            }
        })

    }

    /**
     * Loads the store's scenes and binds them to the six fixed slots.
     */
    fun getCilick() {
        OkGo.get<ServerResponse<List<getExecutionList>>>("https://www.shop-service.example/api/app/getExecutionList?storeId=${Common.getParam(requireContext(), "departmentId")}").tag(context).execute(object : JsonCallback<ServerResponse<List<getExecutionList>>>() {
            override fun onError(response: Response<ServerResponse<List<getExecutionList>>>?) {}
            override fun onSuccess(response: Response<ServerResponse<List<getExecutionList>>>?) {
                response?.let {
                    if (!isAdded) return
                    data.clear()
                    data.addAll(it.body().data)
                    val size = data.size
                    // Entries past the sixth are kept in data but get no slot; with only four
                    // entries, slots 4 and 5 keep their layout defaults and get no click listener.
                    for (i in 0 until size) {
                        // the layout only has six slots
                        if (i < 6) {
                            views[i].setBackgroundResource(R.drawable.light_no)
                            viewtx[i].text = data[i].name
                            // The icon comes from the slot position, not from the scene entry.
                            viewimg[i].setImageResource(imgs[i])
                            viewtx[i].setTextColor(Color.parseColor("#75C3EB"))
                            // Resets every slot to light_no and then marks this one light_yes, so
                            // at most one slot is highlighted; the highlight is set before the
                            // request's outcome is known.
                            views[i].setOnClickListener {
                                val size = views.size
                                for (j in 0 until size) {
                                    views[j].setBackgroundResource(R.drawable.light_no)
                                }
                                views[i].setBackgroundResource(R.drawable.light_yes)
                                goclick(data[i].id)
                            }
                        }
                    }
                }
            }

        })

    }

    /**
     * Looks each icon up through view, so it does nothing once the view is gone; it covers img_1
     * to img_5.
     */
    fun resetView() {
        view?.findViewById<ImageView>(R.id.img_1)?.setImageResource(R.drawable.bt_selected)
        view?.findViewById<ImageView>(R.id.img_2)?.setImageResource(R.drawable.bt_selected)
        view?.findViewById<ImageView>(R.id.img_3)?.setImageResource(R.drawable.bt_selected)
        view?.findViewById<ImageView>(R.id.img_4)?.setImageResource(R.drawable.bt_selected)
        view?.findViewById<ImageView>(R.id.img_5)?.setImageResource(R.drawable.bt_selected)
    }

    /**
     * Runs the scene with the given id for the stored departmentId and shows a toast only on
     * success; errors are ignored silently.
     */
    fun goclick(id: Int) {
        OkGo.get<ServerResponse<Any>>("https://www.shop-service.example/api/app/executionById?storeId=${Common.getParam(requireContext(), "departmentId")}&id=$id&type=1").tag(context).execute(object : JsonCallback<ServerResponse<Any>>() {
            override fun onError(response: Response<ServerResponse<Any>>?) {}
            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                // Skips the toast when the fragment is no longer attached, even though the request
                // itself completed.
                if (!isAdded) return
                response?.let {
                    showToast1("执行成功")
                }

            }

        })
    }

    /**
     * Builds the toast from the application instance rather than the fragment's context, so it
     * does not depend on the fragment still being attached.
     */
    fun showToast1(text: String) {
        try {
            // A null parent is passed because the toast, not a view hierarchy, owns this view.
            val toastView = LayoutInflater.from(AppA.getInstances()).inflate(R.layout.toast_yuzhou, null)
            toastView.findViewById<TextView>(R.id.tv_toast).text = text
            val toast = Toast(AppA.getInstances())
            toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = toastView
            toast.show()
        } catch (e: Exception) {
            Toast.makeText(AppA.getInstances(), text, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): LedFragment {
            // The arguments Bundle is empty and the shown code never reads it.
            val fragment = LedFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
