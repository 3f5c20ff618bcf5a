/*
 * Builds the home screen: a banner, a set of feature tiles and a row of shop tiles. Each feature
 * tile is drawn as enabled or greyed out from a permission code checked through
 * StringUtils.ishaspresicess. A tap then goes either to the store picker or straight to the
 * feature screen, depending on whether a department or group id is stored. onViewCreated does all
 * the wiring in one pass and then starts three OkGo GET requests, whose callbacks cache store ids
 * and the lighting area tree through Common and CommonUtil. onResume runs after it and refreshes
 * the title from the stored department name.
 */
package com.garlario.tools.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garlario.tools.R
import com.garlario.tools.activity.StoreListActivity
import com.garlario.tools.activity.areamanagement.BannerWebViewActivity
import com.garlario.tools.activity.areamanagement.SmartLightControlActivity1
import com.garlario.tools.activity.monitor.EnterNumActivity
import com.garlario.tools.activity.monitor.HotAreaActivity
import com.garlario.tools.activity.monitor.MonitorManagementActivity
import com.garlario.tools.activity.monitor.OnekeyXunActivity
import com.garlario.tools.activity.smart.LetterScreenActivity
import com.garlario.tools.activity.smart.NewCodeProjectActivity
import com.garlario.tools.activity.smart.ShopMusicActivity
import com.garlario.tools.adapter.ImageAdapter
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.DataBean
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DimenUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StringUtils
import com.garlario.tools.utils.SystemProperties
import com.garlario.tools.view.TopMiddlePopup
import com.lihang.ShadowLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.sdk.os.TuyaOSUser
import com.tuya.smart.android.user.bean.TuyaUserLoginWithPwdReqBean
import com.tuya.smart.android.user.bean.TuyaUserLoginPwdRespBean
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.android.user.callback.ITuyaUserLoginCallback
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils

/**
 * Every click listener reads its preferences from Common at tap time, not when the view is built.
 * A department or group chosen in another screen therefore changes where the next tap goes without
 * rebuilding this view.
 */
class HomeFragment : Fragment() {
    var topMiddlePopup: TopMiddlePopup? = null
    /**
     * Starts with zero entries and is replaced wholesale by the list from the storePage()
     * response. Until that response arrives it stays empty.
     */
    var storePageList: MutableList<storePage> = mutableListOf()

    /**
     * Runs after onViewCreated and again each time this screen returns to the foreground, so the
     * title it sets wins over the one set in onViewCreated. An empty stored departmentName falls
     * back to the all-stores caption.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextView>(R.id.tv_title)
            .text = Common.getParam(activity, "departmentName")
        if (((requireView().findViewById<TextView>(R.id.tv_title)?.text?.toString()?.length == 0) ||
                    requireView().findViewById<TextView>(R.id.tv_title)?.text?.toString() == "")
        ) {
            requireView().findViewById<TextView>(R.id.tv_title)
                .setText("全部店铺")
        }
    }

    /**
     * Only inflates the layout. All view lookups use requireView(), which throws until this method
     * has returned a view, so they have to stay in onViewCreated or later callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.fragment_home, container, false)
        // Registers the host activity with the app-wide ManagerActivity registry. This runs each
        // time the view is recreated, for example after the fragment is detached and reattached.
        ManagerActivity.instance.addActivity(activity)
        return v
    }

    /**
     * Reports a notch only when the system property ro.miui.notch reads exactly "1". Any other
     * value gives false, including an empty or missing one.
     */
    fun isNotchScreen(window: Window?): Boolean {
        val systemProperties = SystemProperties.getInstance()
        return "1" == systemProperties["ro.miui.notch"]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taken once with requireActivity(), which cannot fail here because the view is already
        // attached. The listeners below build their intents from this same instance.
        val activity = requireActivity()
        //判断是否是刘海屏
        if (isNotchScreen(activity.window)) {
            Log.e("isNotchScreen", " --- isNotchScreen")
        }
        // Sizes the spacer view above the toolbar so that content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //状态栏占位视图的高度设为状态栏高度
            val statusBarHeight = DimenUtil.getStatusBarHeight(requireActivity())
            // The spacer's parent must be a LinearLayout, because the cast to
            // LinearLayout.LayoutParams throws for any other parent.
            val params =
                requireView().findViewById<View>(R.id.view_bar).layoutParams as LinearLayout.LayoutParams
            // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged: a 63 px status bar
            // gives a 63 px spacer.
            params.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                statusBarHeight.toFloat(), resources.displayMetrics
            ).toInt()
            requireView().findViewById<View>(R.id.view_bar).layoutParams = params
        }
        // Started before the view wiring below; the request is asynchronous, so it does not hold
        // up the tile setup.
        buildDatanew()
        val deptName = Common.getParam(activity, "departmentName")
        // Only a non-empty name replaces the layout's default title. The empty case is left for
        // onResume, which sets the all-stores caption.
        if (deptName.length > 0) {
            requireView().findViewById<TextView>(R.id.tv_title)
                .text = deptName
        }
        val banner = requireView().findViewById<Banner<DataBean, ImageAdapter>>(R.id.banner_view)
        // Ties the banner's auto-loop to this fragment's lifecycle, so looping follows the
        // fragment's start and stop.
        banner.addBannerLifecycleObserver(this)
        banner.setBannerRound(20F)
        // The slides come from DataBean.getTestData(), and the same DataBean objects are handed
        // back to the click listener below.
        banner.setAdapter(ImageAdapter(DataBean.getTestData()))
        banner.setOnBannerListener(object : OnBannerListener<DataBean> {
            override fun OnBannerClick(data: DataBean?, position: Int) {
                // Opens the banner web view with the slide's imageUrl as the "url" extra. A null
                // slide passes a null extra.
                val intentWebView: Intent =
                    Intent(activity, BannerWebViewActivity::class.java)
                intentWebView.putExtra("url", data?.imageUrl)
                startActivity(intentWebView)
            }
        })
        // Advances one slide every 3000 ms.
        banner.setLoopTime(3000)
        banner.setIndicator(CircleIndicator(getActivity()))
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
        banner.setIndicatorSelectedColorRes(R.color.blues)
        banner.setBannerGalleryEffect(10, 10);
        // Margins are ordered left, top, right, bottom. Only the right (25 dp) and bottom (15 dp)
        // are set, each converted to pixels by BannerUtils.dp2px.
        banner.setIndicatorMargins(
            IndicatorConfig.Margins(
                0,
                0, BannerUtils.dp2px(25f), BannerUtils.dp2px(15f)
            )
        )
        banner.setIndicatorRadius(10)

        //智慧专卖
        requireView().findViewById<LinearLayout>(R.id.ll_mon)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    Common.getParam(activity, "departmentId")
                    // Opens the store picker with type 1. Unlike the feature tiles below, this
                    // tile has no permission check.
                    startActivity(
                        Intent(
                            activity,
                            StoreListActivity::class.java
                        ).putExtra("type", 1)
                    )
                }
            })
        //新建项目
        requireView().findViewById<ImageView>(R.id.iv_add)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    // Opens the new-project screen directly. Neither a permission nor a stored
                    // department is checked.
                    startActivity(
                        Intent(
                            activity,
                            NewCodeProjectActivity::class.java
                        )
                    )
                }
            })

        //智慧照明
        if (StringUtils.ishaspresicess(context, "5")) {
            // Tablets mark the state with a background drawable on the whole tile. Phones swap the
            // icon and recolor the label, black when enabled and gray otherwise. The same pattern
            // repeats for every feature tile below.
            if (CommonUtil.isPad(context)) {
                requireView().findViewById<LinearLayout>(R.id.lay_home_1)
                    .setBackgroundResource(R.drawable.home_light)
            } else {
                requireView().findViewById<ImageView>(R.id.img_deng).setImageResource(R.drawable.icon_deng)
                requireView().findViewById<TextView>(R.id.tx_deng)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
        } else {
            if (CommonUtil.isPad(context)) {
                requireView().findViewById<LinearLayout>(R.id.lay_home_1)
                    .setBackgroundResource(R.drawable.home_lighted)
            } else {
                requireView().findViewById<ImageView>(R.id.img_deng)
                    .setImageResource(R.drawable.icon_denged)
                requireView().findViewById<TextView>(R.id.tx_deng)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            }
        }
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_1)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    // The permission is checked again at tap time, so a greyed tile still
                    // responds, but only with a toast.
                    if (StringUtils.ishaspresicess(context, "5")) {
                        // Starts the device SDK login with a fixed username, password and country
                        // code. The navigation below does not wait for its callback, so the next
                        // screen opens while the login is still pending.
                        var pwdReqBean = TuyaUserLoginWithPwdReqBean()

                        pwdReqBean.setUsername("YOUR_TUYA_USERNAME")

                        pwdReqBean.setPassword("YOUR_TUYA_PASSWORD")

                        pwdReqBean.setCountryCode("86")
                        TuyaOSUser.getUserInstance().loginWithPassword(
                            pwdReqBean,
                            object : ITuyaUserLoginCallback<User> {
                                override fun onSuccess(p0: User?) {

                                }

                                override fun onError(p0: String?, p1: String?) {
                                    // Only the second error argument, the message, is shown in the
                                    // toast.
                                    PhoneInfoUtils.showToast("涂鸦登录提示：$p1", false)
                                }

                                override fun onPreLogin(p0: MutableList<TuyaUserLoginPwdRespBean>) {
                                }
                            }
                        )
                        // An empty departmentId means no store has been chosen yet. In that case
                        // the picker opens with type 1; once a store is stored, the lighting
                        // control screen opens directly.
                        if ("" == Common.getParam(context, "departmentId")) {
                            startActivity(
                                Intent(
                                    activity,
                                    StoreListActivity::class.java
                                ).putExtra("type", 1)
                            )
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    SmartLightControlActivity1::class.java
                                )
                            )
                        }

                    } else {
                        // Shown when the account lacks code "5"; the text asks the user to contact
                        // the business side to enable the feature.
                        PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务", false)
                    }
                }
            })
        //智慧演示
        if (StringUtils.ishaspresicess(context, "1") || StringUtils.ishaspresicess(context, "7")) {
            // The tile counts as enabled when either code "1" or code "7" is held.
            if (CommonUtil.isPad(context)) {
                requireView().findViewById<LinearLayout>(R.id.lay_home_2)
                    .setBackgroundResource(R.drawable.home_led)
            } else {
                requireView().findViewById<ImageView>(R.id.img_led).setImageResource(R.drawable.icon_ping)
                requireView().findViewById<TextView>(R.id.tx_led)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
        } else {
            if (CommonUtil.isPad(context)) {
                requireView().findViewById<LinearLayout>(R.id.lay_home_2)
                    .setBackgroundResource(R.drawable.home_leded)
            } else {
                requireView().findViewById<ImageView>(R.id.img_led)
                    .setImageResource(R.drawable.icon_pinged)
                requireView().findViewById<TextView>(R.id.tx_led)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            }
        }
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_2)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    if (StringUtils.ishaspresicess(context, "1") || StringUtils.ishaspresicess(
                            context,
                            "7"
                        )
                    ) {


                        // Same routing rule as lighting, but with picker type 2. A stored
                        // departmentId goes straight to LetterScreenActivity.
                        if ("" == Common.getParam(context, "departmentId")) {
                            startActivity(
                                Intent(
                                    activity,
                                    StoreListActivity::class.java
                                ).putExtra("type", 2)
                            )
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    LetterScreenActivity::class.java
                                )
                            )
                        }
                    } else {
                        PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务", false)
                    }
                }
            })

        //音悦轩
        if (StringUtils.ishaspresicess(context, "2")) {
            // Enabled by code "2" alone.
            if (CommonUtil.isPad(context)) {
                requireView().findViewById<LinearLayout>(R.id.lay_home_3)
                    .setBackgroundResource(R.drawable.home_music)
            } else {
                requireView().findViewById<ImageView>(R.id.img_music)
                    .setImageResource(R.drawable.icon_yy)
                requireView().findViewById<TextView>(R.id.tx_music)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
        } else {
            if (CommonUtil.isPad(context)) {
                requireView().findViewById<LinearLayout>(R.id.lay_home_3)
                    .setBackgroundResource(R.drawable.home_musiced)
            } else {
                requireView().findViewById<ImageView>(R.id.img_music)
                    .setImageResource(R.drawable.icon_musiced)
                requireView().findViewById<TextView>(R.id.tx_music)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            }
        }
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_3)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    if (StringUtils.ishaspresicess(context, "2")) {
                        // Picker type 3 when no department is stored; otherwise ShopMusicActivity.
                        if ("" == Common.getParam(context, "departmentId")) {
                            startActivity(
                                Intent(
                                    activity,
                                    StoreListActivity::class.java
                                ).putExtra("type", 3)
                            )
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    ShopMusicActivity::class.java
                                )
                            )
                        }
                    } else {
                        PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务", false)
                    }
                }
            })

        // For the demo account, tiles 4 to 8 are hidden outright. Their listeners are still
        // attached below but cannot be reached.
        if (Common.getParam(activity, "userName") == "demo") {
            requireView().findViewById<ShadowLayout>(R.id.sl_layout_4).visibility = View.GONE
            requireView().findViewById<ShadowLayout>(R.id.sl_layout_5).visibility = View.GONE
            requireView().findViewById<ShadowLayout>(R.id.sl_layout_6).visibility = View.GONE
            requireView().findViewById<ShadowLayout>(R.id.sl_layout_7).visibility = View.GONE
            requireView().findViewById<ShadowLayout>(R.id.sl_layout_8).visibility = View.GONE
        }
        //智能安防
        if (StringUtils.ishaspresicess(context, "3")) {
            // On tablets, code "3" styles four tiles at once, lay_home_4 to lay_home_7. On phones
            // it styles three icon and label pairs.
            if (CommonUtil.isPad(context)) {
                requireView().findViewById<LinearLayout>(R.id.lay_home_7)
                    .setBackgroundResource(R.drawable.home_monitor)
                requireView().findViewById<LinearLayout>(R.id.lay_home_4)
                    .setBackgroundResource(R.drawable.home_one)
                requireView().findViewById<LinearLayout>(R.id.lay_home_5)
                    .setBackgroundResource(R.drawable.home_num)
                requireView().findViewById<LinearLayout>(R.id.lay_home_6)
                    .setBackgroundResource(R.drawable.home_hot)
            } else {
                requireView().findViewById<ImageView>(R.id.img_anfang)
                    .setImageResource(R.drawable.icon_keliu)
                requireView().findViewById<TextView>(R.id.tx_anfang)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                requireView().findViewById<ImageView>(R.id.img_xun)
                    .setImageResource(R.drawable.icon_xun)
                requireView().findViewById<TextView>(R.id.tx_xun)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                requireView().findViewById<ImageView>(R.id.img_hot)
                    .setImageResource(R.drawable.icon_hot1)
                requireView().findViewById<TextView>(R.id.tx_hot)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
        } else {
            if (CommonUtil.isPad(context)) {
                requireView().findViewById<LinearLayout>(R.id.lay_home_7)
                    .setBackgroundResource(R.drawable.home_monitored)
                requireView().findViewById<LinearLayout>(R.id.lay_home_4)
                    .setBackgroundResource(R.drawable.home_oned)
                requireView().findViewById<LinearLayout>(R.id.lay_home_5)
                    .setBackgroundResource(R.drawable.home_numed)
                requireView().findViewById<LinearLayout>(R.id.lay_home_6)
                    .setBackgroundResource(R.drawable.home_hoted)
            } else {
                requireView().findViewById<ImageView>(R.id.img_anfang)
                    .setImageResource(R.drawable.icon_keliued)
                requireView().findViewById<TextView>(R.id.tx_anfang)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))

                requireView().findViewById<ImageView>(R.id.img_xun)
                    .setImageResource(R.drawable.icon_xuned)
                requireView().findViewById<TextView>(R.id.tx_xun)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))

                requireView().findViewById<ImageView>(R.id.img_hot)
                    .setImageResource(R.drawable.icon_hotateaed)
                requireView().findViewById<TextView>(R.id.tx_hot)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            }
        }

        requireView().findViewById<ShadowLayout>(R.id.sl_layout_7)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    // The security tiles are routed by hkGroupId, not departmentId. Their picker
                    // types map as: 7 for monitoring, 4 for one-key search, 6 for hot areas and 5
                    // for entry counts.
                    if (StringUtils.ishaspresicess(context, "3")) {
                        // An empty hkGroupId opens the picker with type 7; otherwise
                        // MonitorManagementActivity opens.
                        if ("" == Common.getParam(context, "hkGroupId")) {
                            startActivity(
                                Intent(
                                    activity,
                                    StoreListActivity::class.java
                                ).putExtra("type", 7)
                            )
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    MonitorManagementActivity::class.java
                                )
                            )
                        }
                    } else {
                        PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务", false)
                    }
                }
            })
        //一键寻
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_4)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    if (StringUtils.ishaspresicess(context, "3")) {
                        // Picker type 4 when no group is stored; otherwise OnekeyXunActivity.
                        if ("" == Common.getParam(context, "hkGroupId")) {
                            startActivity(
                                Intent(
                                    activity,
                                    StoreListActivity::class.java
                                ).putExtra("type", 4)
                            )
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    OnekeyXunActivity::class.java
                                )
                            )
                        }
                    } else {
                        PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务", false)
                    }
                }
            })
        //人员热区
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_6)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    if (StringUtils.ishaspresicess(context, "3")) {
                        // Picker type 6 when no group is stored; otherwise HotAreaActivity.
                        if ("" == Common.getParam(context, "hkGroupId")) {
                            startActivity(
                                Intent(
                                    activity,
                                    StoreListActivity::class.java
                                ).putExtra("type", 6)
                            )
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    HotAreaActivity::class.java
                                )
                            )
                        }
                    } else {
                        PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务", false)
                    }
                }
            })
        //安防客流统计
        if (StringUtils.ishaspresicess(context, "3")) {
            // Only the icon and label change here, and unlike the tiles above there is no tablet
            // branch.
            requireView().findViewById<ImageView>(R.id.img_keliu)
                .setImageResource(R.drawable.anfangkeliu)
            requireView().findViewById<TextView>(R.id.tx_keliu)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            requireView().findViewById<ImageView>(R.id.img_keliu)
                .setImageResource(R.drawable.anfangkeliued)
            requireView().findViewById<TextView>(R.id.tx_keliu)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_5)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    if (StringUtils.ishaspresicess(context, "3")) {
                        // Picker type 5 when no group is stored; otherwise EnterNumActivity.
                        if ("" == Common.getParam(context, "hkGroupId")) {
                            startActivity(
                                Intent(
                                    activity,
                                    StoreListActivity::class.java
                                ).putExtra("type", 5)
                            )
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    EnterNumActivity::class.java
                                )
                            )
                        }
                    } else {
                        PhoneInfoUtils.showToast("贵司未开通此项业务，请联系相关商务", false)
                    }
                }
            })

        //环保回收
        if (StringUtils.ishaspresicess(context, "5")) {
            // Follows code "5", the same code as the lighting tile. Only its look is set, and no
            // click listener is attached in this fragment.
            requireView().findViewById<ImageView>(R.id.img_huanbao)
                .setImageResource(R.drawable.icon_huanbaohuishou)
            requireView().findViewById<TextView>(R.id.tx_huanbao)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            requireView().findViewById<ImageView>(R.id.img_huanbao)
                .setImageResource(R.drawable.icon_huanbaohuishoued)
            requireView().findViewById<TextView>(R.id.tx_huanbao)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }
        //天猫一
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_hh_1)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    // Tries the preferred app package first with a shop scheme link, then the
                    // fallback package with a shop web link. If neither package is installed, a
                    // toast asks the user to install the app.
                    if (isPkgInstalled(requireActivity(), "com.tmall.wireless")) {
                        gotoShop("tmall://page.tm/shop?shopId=100000001")
                    } else if (isPkgInstalled(requireActivity(), "com.taobao.taobao")) {
                        gotoShop2("https://demo-shop.example/index.htm")
                    } else {
                        PhoneInfoUtils.showToast("请先安装天猫App", false)
                    }
                }
            })
        //天猫二
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_hh_2)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    if (isPkgInstalled(requireActivity(), "com.tmall.wireless")) {
                        // For item tiles, the preferred app receives a deep link built from the
                        // item id. The fallback package receives the unchanged item URL.
                        toTianMao("https://detail.tmall.com/item.htm?id=100000000001")
                    } else if (isPkgInstalled(requireActivity(), "com.taobao.taobao")) {
                        gotoShop1("https://detail.tmall.com/item.htm?id=100000000001")
                    } else {
                        PhoneInfoUtils.showToast("请先安装天猫App", false)
                    }
                }
            })
        //天猫三
        requireView().findViewById<ShadowLayout>(R.id.sl_layout_hh_3)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    if (isPkgInstalled(requireActivity(), "com.tmall.wireless")) {
                        toTianMao("https://detail.tmall.com/item.htm?id=100000000002")
                    } else if (isPkgInstalled(requireActivity(), "com.taobao.taobao")) {
                        gotoShop1("https://detail.tmall.com/item.htm?id=100000000002")
                    } else {
                        PhoneInfoUtils.showToast("请先安装天猫App", false)
                    }
                }
            })

        // Forces the icon's tint to white whatever tint the layout sets.
        requireView().findViewById<ImageView>(R.id.iviv)
            .setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(),
                R.color.white)))

        // Fetches the store list. Its callback fills storePageList and saves the joined group ids.
        storePage()
        try {
            // The request is tagged with this fragment, so OkGo's tag-based cancellation can
            // target it.
            OkGo.get<ServerResponse<Any?>>("https://www.app-server.example/api/app/getVersion")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any?>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any?>>) {
                        // The callback can arrive after the fragment is detached, when context is
                        // null, so the package lookup runs only while it is attached and the body
                        // reports success.
                        if (context != null && response.body().returnSuccess) {
                            val getDataitudes = "" + response.body().returnErrCode
                            val currentVesionName = context?.packageManager
                                ?.getPackageInfo(context?.packageName!!, 0)!!
                                .versionName
                            // 版本比较结果目前未被使用
                            if (currentVesionName != getDataitudes) {
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any?>>) {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only delegates. A show or hide transaction does not call onResume, so the title is not
     * refreshed on this path.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle. No values are passed in, and
         * everything is read from Common later.
         */
        @JvmStatic
        fun newInstance(): HomeFragment {

            val fragment = HomeFragment()

            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns true when the package manager knows the package. A NameNotFoundException means it is
     * not installed, which gives false. A null name throws a NullPointerException through !!,
     * which this catch does not handle.
     */
    fun isPkgInstalled(context: Context, pkgName: String?): Boolean {
        var packageInfo: PackageInfo?
        try {
            packageInfo = context.packageManager.getPackageInfo(pkgName!!, 0);
        } catch (e: PackageManager.NameNotFoundException) {
            packageInfo = null
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /**
     * The URL must carry an "id" query parameter; without one, getUrlParam returns null and the !!
     * throws.
     */
    private fun toTianMao(url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val shopurl = "tmall://tmallclient/?{\"action\":\"item:id=" + getUrlParam(url, "id")!! + "\"}"
        intent.data = Uri.parse(shopurl)
        // NEW_TASK starts the target app in its own task rather than on top of this app's back
        // stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Sends an implicit VIEW intent, so the system picks whichever app handles the URI. Any
     * failure, including no handler, is printed and ignored.
     */
    fun gotoShop(url: String?) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun gotoShop1(url: String?) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data =
                Uri.parse(url)
            // Names an explicit activity in the fallback package. If that activity is missing,
            // startActivity throws and the catch swallows it, so nothing visible happens.
            intent.setClassName(
                "com.taobao.taobao",
                "com.taobao.tao.detail.activity.DetailActivity"
            )
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun gotoShop2(url: String?) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data =
                Uri.parse(url)
            // Uses the same approach as gotoShop1 but targets the package's shop router activity,
            // which takes a shop URL instead of an item URL.
            intent.setClassName(
                "com.taobao.taobao",
                "com.taobao.android.shop.activity.ShopUrlRouterActivity"
            )
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the first value of the named query parameter, or null when it is absent. For
     * example, id in item.htm?id=100000000002 yields "100000000002".
     */
    fun getUrlParam(url: String, name: String): String? {
        return Uri.parse(url).getQueryParameter(name)
    }

    /**
     * Shows a custom dialog in which both buttons only dismiss it. Its window attributes are
     * changed after show(), and the width, height and gravity are applied to the window that
     * show() created.
     */
    fun click() {
        val myDialog = AlertDialog.Builder(activity).create()
        val view: View = layoutInflater.inflate(R.layout.custom_alert_dialog_map, null)
        myDialog.setView(view, 0, 0, 0, 0)
        myDialog.setCancelable(true)
        // Skips showing while the activity is finishing. The window sizing below still runs on the
        // unshown dialog.
        if (!requireActivity().isFinishing()) {
            myDialog.show()
        }
        val display = requireActivity().windowManager.defaultDisplay
        val screenWidth = display.width
        val dialogWindow = myDialog.getWindow()
        val lp = dialogWindow!!.attributes
        // Uses five sixths of the screen width, with integer division: a 1080 px screen gives 1080
        // - 180 = 900 px, and 1000 px gives 1000 - 166 = 834 px.
        lp.width = screenWidth - screenWidth / 6
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
        val left = view.findViewById<TextView>(R.id.splash_dialog_left)
        val right = view.findViewById<TextView>(R.id.splash_dialog_right)
        right.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                myDialog.dismiss()
            }
        })
        left.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                myDialog.dismiss()
            }
        })
        // A transparent window background lets the inflated layout's own shape and corners show
        // without the default dialog frame.
        myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Asks for the first page of up to 1500 stores with an empty name filter. On success it stores
     * the list and a comma-joined string of their hkGroupId values.
     */
    private fun storePage() {
        try {
            OkGo.get<ServerResponse<List<storePage>>>("https://www.app-server.example/api/store/page?num=1&curPage=0&pageSize=1500&name=")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<storePage>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<storePage>>>) {
                        if (response != null &&
                            response.body().returnSuccess
                        ) {
                            // The body's data replaces the field entirely. An empty list leaves
                            // the previously saved departmentIds and store list untouched.
                            storePageList = response.body().data as MutableList<storePage>
                            if (storePageList.size > 0) {
                                var listDepart = ""
                                val temp: Int = storePageList.size
                                // Clears checkFlag on each store and joins the ids in list order.
                                // For example, ids 12, 34 and 56 give "12,34,56". A null hkGroupId
                                // is appended as the text null.
                                for (i in 0 until temp) {
                                    storePageList[i].checkFlag = false
                                    if (listDepart.equals("")) {
                                        listDepart = "" + storePageList[i].hkGroupId
                                    } else {
                                        listDepart =
                                            listDepart + "," + storePageList[i].hkGroupId
                                    }
                                }
                                // The save is skipped if the fragment was detached while the
                                // request was pending, because requireContext() would throw then.
                                if (isAdded) {
                                    Common.setUserParam(context, "departmentIds", listDepart)
                                    CommonUtil.setstorePageList(requireContext(), storePageList)
                                }

                            }
                        }
                    }

                    // Failures are ignored, so the values saved by an earlier successful call
                    // remain in place.
                    override fun onError(response: Response<ServerResponse<List<storePage>>>) {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the lighting area tree and caches it with Common.setAreaData for use in other
     * screens.
     */
    private fun buildDatanew() {
        try {
            OkGo.get<ServerResponse<List<AreaTree>>>("https://www.app-server.example/api/lighting/area/getListTree?wfq=1")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<AreaTree>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<AreaTree>>>?) {
                        if (response != null) {
                            // An empty tree is never saved, so an earlier cached tree survives an
                            // empty response.
                            if (!response.body().data.isEmpty()) {
                                // Same detach guard as in storePage(): requireContext() throws
                                // once the fragment is no longer added.
                                if (isAdded) {
                                    Common.setAreaData(
                                        requireContext(),
                                        response.body().data as List<AreaTree>
                                    )
                                }
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<AreaTree>>>) {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
