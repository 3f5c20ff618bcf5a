/*
 * Shows a dashboard screen: when the view is created it loads a logo image and slogan and shows a
 * stored department name, and on every resume it resets one counter and sends two POST requests
 * whose replies drive animated number views. All requests run asynchronously through OkGo with
 * JSON callbacks. Each success handler checks that the fragment is still added before touching
 * views, because a reply can arrive after the user has left. Error handlers are empty, so a failed
 * request leaves the earlier or zeroed values on screen. A toast helper with a fallback path is
 * also provided.
 */
package com.garlario.tools.activity.mate.fragment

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
import com.garlario.tools.bean.getflow
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.ManagerActivity
import com.bumptech.glide.Glide
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import me.trojx.dancingnumber.DancingNumberView
import org.json.JSONObject
import java.util.ArrayList

class DateCFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): DateCFragment {
            // Takes no parameters, so the attached Bundle stays empty.
            val args = Bundle()
            val fragment = DateCFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var data: MutableList<getExecutionList> = ArrayList()
    var views: MutableList<RelativeLayout> = ArrayList()
    var viewtx: MutableList<TextView> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_concroldate, container, false)
        // Runs on every view inflation, so recreating the view registers the host activity again.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The logo and slogan load once per view creation, while the figures below refresh on
        // every resume.
        getslogen()
        val name = requireView().findViewById<TextView>(R.id.name)
        name.setText(Common.getParam(activity, "departmentName"))
    }

    override fun onResume() {
        super.onResume()
        val jdl = requireView().findViewById<DancingNumberView>(R.id.jdl)
        // Resets jdl before the request, so it shows 0 until getDate2 replies, and stays at 0 if
        // that reply has no flow entries or fails.
        jdl.setText("0")
        getDate1()
        getDate2()

    }

    fun getslogen() {
        OkGo.get<ServerResponse<getBrandLogo>>("https://www.app-service.example/api/app/getBrandLogo")
            .tag(context)
            .execute(object : JsonCallback<ServerResponse<getBrandLogo>>() {
                override fun onSuccess(mainServerResponse: Response<ServerResponse<getBrandLogo>>?) {
                    // Returns without effect if the response is missing or the fragment has been
                    // detached, because requireContext would throw once detached.
                    if (mainServerResponse == null || !isAdded) {
                        return
                    }
                    val getBrandLogo = mainServerResponse!!.body().data
                    // Glide loads the image asynchronously, joining the fixed image prefix with
                    // pointmap.
                    Glide.with(requireContext()).load(
                        "https://www.app-service.example/img" + getBrandLogo.pointmap
                    ).into(requireView().findViewById<ImageView>(R.id.img_date))
                    val slogen = requireView().findViewById<TextView>(R.id.tx_slogen)
                    slogen.setText(getBrandLogo.sloan)

                }

                override fun onError(response: Response<ServerResponse<getBrandLogo>>) {

                }
            })
    }

    fun getDate1() {
        val id = Common.getParam(activity, "departmentId")
        try {
            val `object` = JSONObject()
            // The id is sent with a trailing comma, so an id of 7 produces {"groupIds":"7,"}.
            `object`.put("groupIds", "$id,")
            OkGo.post<ServerResponse<Any>>("https://www.app-service.example/api/bi/getEnergy")
                .tag(this)
                .upJson(`object`.toString())
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(mainServerResponse: Response<ServerResponse<Any>>?) {
                        // The view == null check matters because requireView throws
                        // IllegalStateException after the view is destroyed, even while the
                        // fragment is still added.
                        if (mainServerResponse == null || !isAdded || view == null) {
                            return
                        }
                        val power = requireView().findViewById<DancingNumberView>(R.id.power)
                        power.setText("" + mainServerResponse!!.body().power.toString())
                        requireView().findViewById<DancingNumberView>(R.id.power).setDuration(2000)
                        // Power, carbon and jdl use this two-decimal format string, while allnum
                        // sets no format.
                        requireView().findViewById<DancingNumberView>(R.id.power).setFormat("%.2f")
                        // Text, duration and format are set first, then dance starts the animation
                        // with them.
                        requireView().findViewById<DancingNumberView>(R.id.power).dance()
                        requireView().findViewById<DancingNumberView>(R.id.carbon)
                            .setText("" + mainServerResponse!!.body().carbon.toString())
                        requireView().findViewById<DancingNumberView>(R.id.carbon).setDuration(2000)
                        requireView().findViewById<DancingNumberView>(R.id.carbon).setFormat("%.2f")
                        requireView().findViewById<DancingNumberView>(R.id.carbon).dance()
                    }

                    override fun onError(response: Response<ServerResponse<Any>>) {

                    }
                })
        } catch (e: Exception) {
            // This only catches failures while building the JSON and queuing the request. Errors
            // inside the callbacks happen later, outside this try.
            e.printStackTrace()
        }
    }

    fun getDate2() {
        // Uses the hkGroupId parameter, not the departmentId used by getDate1.
        val id = Common.getParam(activity, "hkGroupId")
        try {
            val `object` = JSONObject()
            `object`.put("groupIds", "$id,")
            OkGo.post<ServerResponse<MutableList<getflow>>>("https://www.app-service.example/api/bi/getFlow")
                .tag(this)
                .upJson(`object`.toString())
                .execute(object : JsonCallback<ServerResponse<MutableList<getflow>>>() {
                    override fun onSuccess(mainServerResponse: Response<ServerResponse<MutableList<getflow>>>?) {
                        // The isEmpty check makes the get(0) calls below safe from an out-of-range
                        // index. Only the first entry of flowAllInfo is shown.
                        if (mainServerResponse == null || !isAdded || view == null ||
                            mainServerResponse.body().flowAllInfo.isEmpty()
                        ) {
                            return
                        }
                        requireView().findViewById<DancingNumberView>(R.id.allnum)
                            .setText(
                                "" + mainServerResponse!!.body().flowAllInfo.get
                                    (0).allNum.toString()
                            )
                        requireView().findViewById<DancingNumberView>(R.id.allnum).setDuration(2000)
                        requireView().findViewById<DancingNumberView>(R.id.allnum).dance()
                        // jdl is scaled by 100 before formatting, so 0.125 becomes 12.5 and is
                        // then animated with two decimals.
                        requireView().findViewById<DancingNumberView>(R.id.jdl).setText(
                            "" + (mainServerResponse!!.body().flowAllInfo.get
                                (0).jdl * 100).toString()
                        )
                        requireView().findViewById<DancingNumberView>(R.id.jdl).setDuration(2000)
                        requireView().findViewById<DancingNumberView>(R.id.jdl).setFormat("%.2f")
                        requireView().findViewById<DancingNumberView>(R.id.jdl).dance()
                    }

                    override fun onError(response: Response<ServerResponse<MutableList<getflow>>>) {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showToast1(text: String) {
        try {
            // Uses AppA.instances rather than the fragment's context, so it can run while the
            // fragment is detached. It inflates with a null root because a toast view has no
            // parent.
            val inflater = LayoutInflater.from(AppA.instances)
            val layout = inflater.inflate(R.layout.toast_yuzhou, null)
            val toastMessage = layout.findViewById<TextView>(R.id.tv_toast)
            toastMessage.text = text
            val toast = Toast(AppA.instances)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.setDuration(Toast.LENGTH_SHORT)
            toast.setView(layout)
            toast.show()
        } catch (e: Exception) {
            val toast = Toast.makeText(AppA.instances, text, Toast.LENGTH_SHORT)
            toast.show()
        }
    }
}
