/*
 * Builds the home screen of feature tiles for lighting, LED screens, curtains, music, air
 * conditioning, monitoring, reports and samples. onViewCreated first sets each tile's look from
 * StringUtils.ishaspresicess codes: an overlay image is shown and an alternate icon is used when a
 * code is absent. It then attaches listeners that check the same code again when tapped and either
 * show a toast, open StoreListActivity with a per-tile type value when no department or group is
 * stored, or open the feature screen directly. The lighting and air tiles log in through the Tuya
 * SDK first, and refresh re-applies only the looks.
 */
package com.garlario.tools.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.garlario.tools.R
import com.garlario.tools.activity.StoreListActivity
import com.garlario.tools.activity.aircondition.AirconditionListActivity
import com.garlario.tools.activity.aircondition.CurtainListActivity
import com.garlario.tools.activity.areamanagement.SmartLightControlActivity1
import com.garlario.tools.activity.mate.MateActivity
import com.garlario.tools.activity.monitor.EnterNumActivity
import com.garlario.tools.activity.monitor.HotAreaActivity
import com.garlario.tools.activity.monitor.MonitorManagementActivity
import com.garlario.tools.activity.monitor.OnekeyXunActivity
import com.garlario.tools.activity.report.ReportWebActivity
import com.garlario.tools.activity.sample.SampleActivity
import com.garlario.tools.activity.smart.LetterScreenActivity
import com.garlario.tools.activity.smart.ShopMusicActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getMDeptTree
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StringUtils
import com.lihang.ShadowLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.sdk.os.TuyaOSUser
import com.tuya.sdk.os.lighting.TuyaCommercialLightingBLE
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.android.user.bean.TuyaUserLoginPwdRespBean
import com.tuya.smart.android.user.bean.TuyaUserLoginWithPwdReqBean
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.android.user.callback.ITuyaUserLoginCallback
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback

/**
 * Its only field is isloading. Every other decision reads stored values through Common.getParam
 * and codes through StringUtils.ishaspresicess at the moment it is needed, so nothing here has to
 * be kept in sync beyond the views.
 */
class MainFragment : Fragment() {

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle; nothing in this class reads those
         * arguments back.
         */
        @JvmStatic
        fun newInstance(): MainFragment {
            return MainFragment().apply {
                arguments = Bundle()
            }
        }
    }
    /**
     * Becomes true when a Tuya login starts from the lighting or air tile and goes back to false
     * in the login callbacks. While it is true, taps on either tile are ignored, so a login
     * pending from one tile also blocks the other.
     */
    var isloading=false

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        // Runs each time the view is created, not once per fragment, so a recreated view registers
        // the host activity with ManagerActivity again.
        ManagerActivity.instance.addActivity(activity)
        return view
    }



    /**
     * All tile setup happens here rather than in onCreateView because requireView only returns the
     * view once onCreateView has returned it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //涂鸦照明
        if(StringUtils.ishaspresicess(context,"5")){
            // With code "5" present the img_light overlay is hidden and img_light1 shows
            // main_light; otherwise the overlay is shown and main_lighted is used. refresh repeats
            // these exact pairs, so any change here must be mirrored there.
            requireView().findViewById<ImageView>(R.id.img_light).visibility=View.GONE
            requireView().findViewById<ImageView>(R.id.img_light1).setImageResource(R.drawable.main_light)
        }else{
            requireView().findViewById<ImageView>(R.id.img_light).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_light1).setImageResource(R.drawable.main_lighted)
        }
        // The listener reads code "5" again at tap time instead of capturing it, so after refresh
        // updates the look the behaviour already matches without rebinding.
        requireView().findViewById<LinearLayout>(R.id.lay_light).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(StringUtils.ishaspresicess(context,"5")){
                    // Ignores the tap while any login is pending, including one started by the air
                    // tile.
                    if(isloading==false){
                        isloading=true
                        // Builds the password login request; the username, password and country
                        // code set on the bean are all that loginWithPassword receives.
                        val userBean = TuyaUserLoginWithPwdReqBean()
                        userBean.setUsername("YOUR_TUYA_USERNAME")
                        userBean.setPassword("YOUR_TUYA_PASSWORD")
                        userBean.setCountryCode("86")
                        // The login runs asynchronously: nothing happens after this call returns,
                        // and all navigation takes place inside the callbacks below.
                        TuyaOSUser.getUserInstance().loginWithPassword(
                            userBean,
                            object : ITuyaUserLoginCallback<User> {
                                override fun onSuccess(user: User?) {
                                    //登录成功后去往 Activity
                                    if(user!=null) {
                                        isloading=false
                                        // With an empty stored departmentId the user goes to
                                        // StoreListActivity with type 1; any other value opens
                                        // SmartLightControlActivity1 directly.
                                        if("" == Common.getParam(context, "departmentId")){
                                            startActivity(Intent(activity,StoreListActivity::class.java).putExtra("type",1))
                                        }else {
                                            startActivity(
                                                Intent(
                                                    activity,
                                                    SmartLightControlActivity1::class.java
                                                )
                                            )
                                        }
                                    }
                                }

                                // Only the second argument, s1, reaches the user, prefixed to the
                                // toast text; the first argument is not used.
                                override fun onError(s: String, s1: String) {
                                    isloading=false
                                    PhoneInfoUtils.showToast("涂鸦登录提示："+s1,false)
                                    // Even after a failed login the lighting screen still opens
                                    // when a departmentId is stored and lightingType equals the
                                    // literal compared here; in every other case the user stays on
                                    // this screen with only the toast.
                                    if(!"".equals(Common.getParam(
                                            context,
                                            "departmentId"
                                        ))&&Common.getParam(requireContext(),"lightingType").equals("wangyue")){
                                        startActivity(Intent(activity, SmartLightControlActivity1::class.java))
                                    }
                                }

                                override fun onPreLogin(list: MutableList<TuyaUserLoginPwdRespBean>) {
                                }
                            },
                        )
                    }
                }else{
                    // Shown when code "5" is absent at tap time; every gated tile in this fragment
                    // uses this same message.
                    PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务",false)
                }
            }

        })


        // The overlay is hidden when either of codes "1" or "7" is granted.
        if(!StringUtils.ishaspresicess(context,"1")&&!StringUtils.ishaspresicess(context,"7")){
            // This tile tests absence first, so the VISIBLE branch comes first; the overlay shows
            // and main_leded is used only when both codes are missing.
            requireView().findViewById<ImageView>(R.id.img_led).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_led1).setImageResource(R.drawable.main_leded)
        }else {
            requireView().findViewById<ImageView>(R.id.img_led).visibility=View.GONE
            requireView().findViewById<ImageView>(R.id.img_led1).setImageResource(R.drawable.main_led)
        }
        requireView().findViewById<LinearLayout>(R.id.lay_led).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Either code enables the tap, the same rule as the overlay above; no login is
                // made, and an empty departmentId leads to StoreListActivity with type 2.
                if(StringUtils.ishaspresicess(context,"1")||StringUtils.ishaspresicess(context,"7")){
                        if ("".equals(Common.getParam(context, "departmentId"))) {
                            startActivity(
                                Intent(
                                    activity,
                                    StoreListActivity::class.java
                                ).putExtra("type", 2),
                            )
                        }else {
                            startActivity(Intent(activity, LetterScreenActivity::class.java))
                        }

                }else {
                    PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务",false)
                }
            }

        })

       //窗帘控制
        if(StringUtils.ishaspresicess(context,"b")){
            // Code "b" drives the curtain overlay and icon the same way code "5" drives the
            // lighting tile.
            requireView().findViewById<ImageView>(R.id.img_curtain).visibility=View.GONE
            requireView().findViewById<ImageView>(R.id.img_curtain1).setImageResource(R.drawable.main_chuanglian)
        }else{
            requireView().findViewById<ImageView>(R.id.img_curtain).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_curtain1).setImageResource(R.drawable.main_chuanglianed)
        }
        requireView().findViewById<RelativeLayout>(R.id.lay_curtain).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Unlike the lighting tile there is no login here; an empty departmentId passes
                // type 103, otherwise CurtainListActivity opens.
                if(StringUtils.ishaspresicess(context,"b")){
                    if ("".equals(Common.getParam(context, "departmentId"))) {
                        startActivity(
                            Intent(
                                activity,
                                StoreListActivity::class.java
                            ).putExtra("type", 103),
                        )
                    } else {
                        startActivity(Intent(activity, CurtainListActivity::class.java))
                    }
                }else{
                    PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务",false)
                }
            }

        })
        //音乐设置
        if(StringUtils.ishaspresicess(context,"2")){
            // Code "2" drives the music overlay and icon; refresh repeats this pair as well.
            requireView().findViewById<ImageView>(R.id.img_music).visibility=View.GONE
            requireView().findViewById<ImageView>(R.id.img_music1).setImageResource(R.drawable.main_music)
        }else{
            requireView().findViewById<ImageView>(R.id.img_music).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_music1).setImageResource(R.drawable.main_musiced)
        }
        //音乐设置
        requireView().findViewById<LinearLayout>(R.id.lay_music).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // An empty departmentId passes type 3 to StoreListActivity; otherwise
                // ShopMusicActivity opens.
                if(StringUtils.ishaspresicess(context,"2")){
                    if ("".equals(Common.getParam(context, "departmentId"))) {
                       startActivity(
                            Intent(
                                activity,
                                StoreListActivity::class.java
                            ).putExtra("type", 3),
                        )
                    }else {
                        startActivity(Intent(activity, ShopMusicActivity::class.java))
                    }
                }else{
                    PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务",false)
                }
            }

        })
        // This tile has no code check and no overlay, so it is always tappable; it branches only
        // on departmentId, passing type 11 when empty and opening MateActivity otherwise.
        requireView().findViewById<ImageView>(R.id.img_yu).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if ("".equals(Common.getParam(context, "departmentId"))) {
                   val aa = requireView().findViewById<ImageView>(R.id.img_yu).width
                    val bb = requireView().findViewById<ImageView>(R.id.img_yu).height
                    startActivity(
                        Intent(activity, StoreListActivity::class.java).putExtra("type",11),
                    )
                }else {
                  val aa = requireView().findViewById<ImageView>(R.id.img_yu).width
                    val bb = requireView().findViewById<ImageView>(R.id.img_yu).height
                    startActivity(
                            Intent(activity, MateActivity::class.java),
                        )
                }
            }

        })
        // No code check here either; whether this tile can be tapped at all depends on getDeptTree
        // showing or hiding it.
        requireView().findViewById<ImageView>(R.id.img_ys).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(activity,SampleActivity::class.java))
            }

        })
        // Opens the report screen with no code, department or group check.
        requireView().findViewById<LinearLayout>(R.id.lay_report).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(activity,ReportWebActivity::class.java))
            }

        })
        // Starts the organization request before the air and monitoring tiles are set up. Because
        // the request is asynchronous, its result can arrive at any later time, and it only
        // toggles img_ys and sha_ys.
        getDeptTree()
        //空调设置
        if(StringUtils.ishaspresicess(context,"4")){
            // Code "4" drives the air overlay and icon the same way as the other tiles.
            requireView().findViewById<ImageView>(R.id.img_air).visibility=View.GONE
            requireView().findViewById<ImageView>(R.id.img_air1).setImageResource(R.drawable.main_kong)
        }else{
            requireView().findViewById<ImageView>(R.id.img_air).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_air1).setImageResource(R.drawable.main_konged)
        }
        requireView().findViewById<LinearLayout>(R.id.lay_air).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Code "4" is checked before the shared isloading flag, so a tap without the code
                // shows the toast even while another login is pending.
                if(StringUtils.ishaspresicess(context,"4")){
                    if(isloading==false){
                        isloading=true
                        val userBean = TuyaUserLoginWithPwdReqBean()
                        userBean.setUsername("YOUR_TUYA_USERNAME")
                        userBean.setPassword("YOUR_TUYA_PASSWORD")
                        userBean.setCountryCode("86")
                        TuyaOSUser.getUserInstance().loginWithPassword(
                            userBean,
                            object : ITuyaUserLoginCallback<User> {
                                override fun onSuccess(user: User?) {
                                    //登录成功后去往 Activity
                                    if(user!=null) {
                                        isloading=false
                                        // The air tile branches on hkGroupId, not departmentId as
                                        // the lighting tile does; an empty value leads to
                                        // StoreListActivity with type 10.
                                        if ("".equals(Common.getParam(context, "hkGroupId"))) {
                                            startActivity(
                                                Intent(
                                                    activity,
                                                    StoreListActivity::class.java
                                                ).putExtra("type", 10),
                                            )
                                        } else {
                                            // Both values come from stored params; projectId is
                                            // parsed with toLong for the project switch and again
                                            // for the detail request.
                                            val projectId = Common.getParam(requireContext(), "projectId")
                                            val departmentName = Common.getParam(requireContext(), "departmentName")
                                            // Looks up the Tuya project biz-bundle service by its
                                            // interface class name; the as cast that follows
                                            // throws ClassCastException if the lookup returns a
                                            // different type.
                                            val microService: MicroService = MicroServiceManager.getInstance().findServiceByInterface(
                                                AbsBizBundleProjectService::class.java.name)
                                            val aobject = microService as AbsBizBundleProjectService
                                            // Makes the stored project the current one before its
                                            // detail is requested, so the detail and the screens
                                            // that follow use this project.
                                            aobject.shiftCurrentProject(projectId.toLong(), departmentName)
                                            // The detail request is asynchronous, and
                                            // startActivity below runs straight away without
                                            // waiting, so AirconditionListActivity may open before
                                            // the mesh client has started.
                                            TuyaCommercialLightingProject.newProjectInstance(projectId.toLong())
                                                .getProjectDetail(object : ITuyaHomeResultCallback {
                                                    override fun onSuccess(bean: HomeBean?) {
                                                        if(bean!=null){
                                                            if(bean.sigMeshList!=null){
                                                                // Only the first entry of sigMeshList is started; a
                                                                // null or empty list skips the start but still logs
                                                                // the time.
                                                                if(bean.sigMeshList.size>0) {
                                                                    TuyaCommercialLightingBLE.getTuyaSigMeshClient().startClient(bean.sigMeshList.get(0))
                                                                }
                                                            }
                                                            // Logs the current time when the detail arrives,
                                                            // formatted by DateUtil with the pattern shown, as a
                                                            // timing marker.
                                                            Log.e("xiangmu",DateUtil.convert2String(System.currentTimeMillis(),"hh:mm:ss"))
                                                        }
                                                    }

                                                    // A failed detail request is ignored; the
                                                    // air-conditioning screen has already been started
                                                    // by then.
                                                    override fun onError(errorCode: String?, errorMsg: String?) {

                                                    }

                                                })



                                            startActivity(
                                            Intent(
                                                activity,
                                                AirconditionListActivity::class.java
                                            )
                                        )
                                        }
                                    }
                                }

                                // Unlike the lighting tile, a failed login here never opens a
                                // screen; it only clears isloading and shows the SDK message.
                                override fun onError(s: String, s1: String) {
                                    isloading=false
                                    PhoneInfoUtils.showToast("涂鸦登录提示："+s1,false)
                                }

                                override fun onPreLogin(list: MutableList<TuyaUserLoginPwdRespBean>) {

                                }
                            },
                        )
                    }
                }else{
                    PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务",false)
                }
            }

        })

        // One code, "3", controls all four monitoring tiles at once: the one-key, monitor, shop
        // and hot tiles each take their overlay and icon from this single check.
        if(StringUtils.ishaspresicess(context,"3")){

            requireView().findViewById<ImageView>(R.id.img_one).visibility=View.GONE
            requireView().findViewById<ImageView>(R.id.img_monitor).visibility=View.GONE
            requireView().findViewById<ImageView>(R.id.img_shop).visibility=View.GONE
            requireView().findViewById<ImageView>(R.id.img_hot).visibility=View.GONE
            requireView().findViewById<ImageView>(R.id.img_one1).setImageResource(R.drawable.main_yijian)
            requireView().findViewById<ImageView>(R.id.img_monitor1).setImageResource(R.drawable.main_anfang)
            requireView().findViewById<ImageView>(R.id.img_shop1).setImageResource(R.drawable.main_keliu)
            requireView().findViewById<ImageView>(R.id.img_hot1).setImageResource(R.drawable.main_quyu)
        }else{

            requireView().findViewById<ImageView>(R.id.img_one).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_monitor).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_shop).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_hot).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_one1).setImageResource(R.drawable.main_yijianed)
            requireView().findViewById<ImageView>(R.id.img_monitor1).setImageResource(R.drawable.main_anfanged)
            requireView().findViewById<ImageView>(R.id.img_shop1).setImageResource(R.drawable.main_keliued)
            requireView().findViewById<ImageView>(R.id.img_hot1).setImageResource(R.drawable.main_quyued)
        }
        //一键寻
        requireView().findViewById<LinearLayout>(R.id.lay_one).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Each of the four monitoring listeners checks code "3" again and branches on
                // hkGroupId. They differ only in the target activity and in the type sent to
                // StoreListActivity when hkGroupId is empty: 4 here, then 7, 5 and 6.
                if (StringUtils.ishaspresicess(context, "3")) {
                    if ("".equals(Common.getParam(context, "hkGroupId"))) {
                        startActivity(
                            Intent(activity, StoreListActivity::class.java).putExtra("type", 4),
                        )
                    } else {
                        startActivity(
                            Intent(activity, OnekeyXunActivity::class.java),
                        )
                    }
                } else {
                    PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务",false)
                }
            }

        })
//安防监控
        requireView().findViewById<LinearLayout>(R.id.lay_monitor).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (StringUtils.ishaspresicess(context, "3")) {
                    if ("".equals(Common.getParam(context, "hkGroupId"))) {
                        // Type 7 is passed when no hkGroupId is stored; otherwise
                        // MonitorManagementActivity opens.
                        startActivity(
                            Intent(activity, StoreListActivity::class.java).putExtra("type", 7),
                        )
                    } else {
                        startActivity(
                            Intent(activity, MonitorManagementActivity::class.java),
                        )
                    }
                } else {
                    PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务",false)
                }
            }

        })
//客留分析
        requireView().findViewById<LinearLayout>(R.id.lay_shop).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (StringUtils.ishaspresicess(context, "3")) {
                    if ("".equals(Common.getParam(context, "hkGroupId"))) {
                        // Type 5 is passed when no hkGroupId is stored; otherwise EnterNumActivity
                        // opens.
                        startActivity(
                            Intent(activity, StoreListActivity::class.java).putExtra("type", 5),
                        )
                    } else {
                        startActivity(
                            Intent(activity, EnterNumActivity::class.java),
                        )
                    }
                } else {
                    PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务",false)
                }
            }

        })

//热区分析
        requireView().findViewById<LinearLayout>(R.id.lay_hot).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (StringUtils.ishaspresicess(context, "3")) {
                    if ("".equals(Common.getParam(context, "hkGroupId"))) {
                        // Type 6 is passed when no hkGroupId is stored; otherwise HotAreaActivity
                        // opens.
                        startActivity(
                            Intent(activity, StoreListActivity::class.java).putExtra("type", 6),
                        )
                    } else {
                        startActivity(
                            Intent(activity, HotAreaActivity::class.java),
                        )
                    }
                } else {
                    PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务",false)
                }
            }

        })

    }



    //刷新权限
    fun refresh(){
        // Updates only overlays and icons, since the listeners read permissions at tap time.
        if(view?.findViewById<ImageView>(R.id.img_light)!=null){
            //涂鸦照明
            if(StringUtils.ishaspresicess(context,"5")){
                // Reached only when the lookup above finds img_light, so the view exists and
                // requireView does not throw. Calling refresh before onCreateView or after
                // onDestroyView therefore does nothing.
                requireView().findViewById<ImageView>(R.id.img_light).visibility=View.GONE
                requireView().findViewById<ImageView>(R.id.img_light1).setImageResource(R.drawable.main_light)
            }else{
                requireView().findViewById<ImageView>(R.id.img_light).visibility=View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_light1).setImageResource(R.drawable.main_lighted)
            }
            // Same absence-first rule as in onViewCreated: the overlay shows only when both "1"
            // and "7" are missing.
            if(!StringUtils.ishaspresicess(context,"1")&&!StringUtils.ishaspresicess(context,"7")){
                requireView().findViewById<ImageView>(R.id.img_led).visibility=View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_led1).setImageResource(R.drawable.main_leded)
            }else {
                requireView().findViewById<ImageView>(R.id.img_led).visibility=View.GONE
                requireView().findViewById<ImageView>(R.id.img_led1).setImageResource(R.drawable.main_led)
            }
            if(StringUtils.ishaspresicess(context,"2")){
                requireView().findViewById<ImageView>(R.id.img_music).visibility=View.GONE
                requireView().findViewById<ImageView>(R.id.img_music1).setImageResource(R.drawable.main_music)
            }else{
                requireView().findViewById<ImageView>(R.id.img_music).visibility=View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_music1).setImageResource(R.drawable.main_musiced)
            }
            if(StringUtils.ishaspresicess(context,"b")){
                requireView().findViewById<ImageView>(R.id.img_curtain).visibility=View.GONE
                requireView().findViewById<ImageView>(R.id.img_curtain1).setImageResource(R.drawable.main_chuanglian)
            }else{
                requireView().findViewById<ImageView>(R.id.img_curtain).visibility=View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_curtain1).setImageResource(R.drawable.main_chuanglianed)
            }
            //空调设置
            if(StringUtils.ishaspresicess(context,"4")){
                requireView().findViewById<ImageView>(R.id.img_air).visibility=View.GONE
                requireView().findViewById<ImageView>(R.id.img_air1).setImageResource(R.drawable.main_kong)
            }else{
                requireView().findViewById<ImageView>(R.id.img_air).visibility=View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_air1).setImageResource(R.drawable.main_konged)
            }
            // Sends a new organization request on every refresh, so the sample tile's visibility
            // is updated again when that response arrives.
            getDeptTree()
            //安防监控
            if(StringUtils.ishaspresicess(context,"3")){
                // Mirrors the monitoring block in onViewCreated: all four overlays and icons
                // follow code "3" together.
                requireView().findViewById<ImageView>(R.id.img_one).visibility=View.GONE
                requireView().findViewById<ImageView>(R.id.img_monitor).visibility=View.GONE
                requireView().findViewById<ImageView>(R.id.img_shop).visibility=View.GONE
                requireView().findViewById<ImageView>(R.id.img_hot).visibility=View.GONE
                requireView().findViewById<ImageView>(R.id.img_one1).setImageResource(R.drawable.main_yijian)
                requireView().findViewById<ImageView>(R.id.img_monitor1).setImageResource(R.drawable.main_anfang)
                requireView().findViewById<ImageView>(R.id.img_shop1).setImageResource(R.drawable.main_keliu)
                requireView().findViewById<ImageView>(R.id.img_hot1).setImageResource(R.drawable.main_quyu)
            }else{
                requireView().findViewById<ImageView>(R.id.img_one).visibility=View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_monitor).visibility=View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_shop).visibility=View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_hot).visibility=View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_one1).setImageResource(R.drawable.main_yijianed)
                requireView().findViewById<ImageView>(R.id.img_monitor1).setImageResource(R.drawable.main_anfanged)
                requireView().findViewById<ImageView>(R.id.img_shop1).setImageResource(R.drawable.main_keliued)
                requireView().findViewById<ImageView>(R.id.img_hot1).setImageResource(R.drawable.main_quyued)
            }
        }

    }

    /**
     * Requests the organization record with OkGo. When the body reports success and data is not
     * null, img_ys and sha_ys are shown only if the returned number equals "QT000003" and are
     * hidden for any other number. Null data leaves both as they were.
     */
    private fun getDeptTree() {
        // The try only covers building and enqueuing the request; the callbacks run later, so
        // exceptions thrown inside them are not caught here.
        try {
            // Tagging the request with the fragment lets OkGo cancel it by that tag.
            OkGo.get<ServerResponse<getMDeptTree>>("https://www.backend.example/api/organization/getAll")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<getMDeptTree>>() {
                    override fun onSuccess(response: Response<ServerResponse<getMDeptTree>>) {
                        // The response can arrive after the fragment's view is destroyed;
                        // returning here keeps the requireView calls below from throwing
                        // IllegalStateException.
                        if (this@MainFragment.view == null) return
                        // When returnSuccess is false, the server's returnErrMsg is shown instead
                        // and the tile visibility is left unchanged.
                        if (response.body().returnSuccess) {
                            var bean = response.body().data
                            if (bean != null) {
                                if (bean.number.equals("QT000003")) {
                                    requireView().findViewById<ImageView>(R.id.img_ys).visibility=View.VISIBLE
                                    requireView().findViewById<ShadowLayout>(R.id.sha_ys).visibility=View.VISIBLE
                                } else {
                                    requireView().findViewById<ImageView>(R.id.img_ys).visibility=View.GONE
                                    requireView().findViewById<ShadowLayout>(R.id.sha_ys).visibility=View.GONE
                                }
                            }
                        } else {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg,false)
                        }
                    }

                    override fun onError(response: Response<ServerResponse<getMDeptTree>>) {
                        // Network or parsing failures show the exception's message in a toast and
                        // leave the sample tile as it is.
                        val msg = response.exception.message
                        PhoneInfoUtils.showToast(msg,false)
                    }
                })
        } catch (e: Exception) {
            // Only a failure while building or enqueuing the request ends up here; the stack trace
            // is printed and the tile visibility is left unchanged.
            e.printStackTrace()
        }
    }
}
