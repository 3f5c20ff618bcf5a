/*
 * Fragment screen that loads a brand logo and slogan and a list of store execution entries from
 * the server, shows up to six entries as floating tiles, and sends an entry's execution request
 * when its tile is tapped. onViewCreated fills views and viewtx with the six tile layouts and
 * labels and creates the first SceneAnimation in anim, and only then calls getslogen and
 * getCilick. That order matters because getCilick's success handler indexes both lists directly. A
 * tap calls goclick and runs a shrink-and-slide chain that stops anim, plays a SceneCallAnimation
 * on match_view, then stores a fresh SceneAnimation back in anim. The shared isrunning flag drops
 * further taps until that last callback clears it, and after each list load twelve images start
 * endless rotations.
 */
package com.garlario.tools.activity.mate.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.garlario.tools.R
import com.garlario.tools.base.AppA
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getBrandLogo
import com.garlario.tools.bean.getExecutionList
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DialogUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.SceneAnimation
import com.garlario.tools.utils.SceneCallAnimation
import com.garlario.tools.view.LoginDialog
import com.bumptech.glide.Glide
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.smart.activator.ui.kit.utils.runOnUiThread
import java.util.ArrayList
import java.util.Random

class ConcrolAllFragment : Fragment() {
    /**
     * Entries from the last successful getCilick response. Each tile listener reads data[i] when
     * it is tapped, not when it was bound, so it always sees whatever entry currently sits at that
     * index.
     */
    var data: MutableList<getExecutionList> = ArrayList()
    /**
     * The six tile layouts rel_1 to rel_6, in that order. Index i here pairs with index i of
     * viewtx and of data, which is why binding stops at six.
     */
    var views: MutableList<RelativeLayout> = ArrayList()
    /**
     * The label views tx_modol1 to tx_modol6, kept in the same order as views so viewtx[i] labels
     * views[i].
     */
    var viewtx: MutableList<TextView> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_concrolall, container, false)
        // This runs on every view creation, so a fragment whose view is created again passes its
        // host activity to addActivity again.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    /**
     * Fetches the brand record and shows it. Glide loads the image from the image base address
     * with the record's logo path appended, and the sloan field becomes the slogan text. A failed
     * request is ignored, so the logo and slogan keep whatever the layout defines.
     */
    fun getslogen() {
        OkGo.get<ServerResponse<getBrandLogo>>("https://www.store-tools.example/api/app/getBrandLogo")
            .tag(context)
            .execute(object : JsonCallback<ServerResponse<getBrandLogo>>() {
                override fun onSuccess(response: Response<ServerResponse<getBrandLogo>>) {
                    if (response != null) {
                        // The reply can arrive after the fragment has been detached, and
                        // requireContext and requireView would then throw. Returning early skips
                        // the update instead.
                        if (!isAdded){
                            return
                        }
                        val logo = response.body().data
                        Glide.with(requireContext())
                            .load("https://www.store-tools.example/img" + logo.logo)
                            .into(requireView().findViewById<ImageView>(R.id.logo))
                        val slogen = requireView().findViewById<TextView>(R.id.tx_slogen)
                        slogen.text = logo.sloan
                    }
                }

                override fun onError(response: Response<ServerResponse<getBrandLogo>>) {
                }
            })
    }

    /**
     * Fetches the execution list for the store id saved under the departmentId key, binds up to
     * six entries to tiles with click handlers, and starts the decorative rotations 2000 ms later.
     * It is called once, from onViewCreated, after views and viewtx are filled.
     */
    fun getCilick() {
        OkGo.get<ServerResponse<List<getExecutionList>>>(
            "https://www.store-tools.example/api/app/getExecutionList?" +
                    "storeId=" + Common.getParam(requireContext(), "departmentId")
        )
            .tag(context)
            .execute(object : JsonCallback<ServerResponse<List<getExecutionList>>>() {
                override fun onSuccess(response: Response<ServerResponse<List<getExecutionList>>>) {
                    if (response != null) {
                        if (!isAdded){
                            return
                        }
                        // Clearing before addAll replaces the list instead of appending to it, so
                        // a repeated load never leaves stale or duplicate entries behind the
                        // tiles.
                        data.clear()
                        data.addAll(response.body().data)
                        for (i in data.indices) {
                            // Only the first six entries get a tile, one per layout in views. For
                            // example, with 8 entries indices 6 and 7 are skipped. With 4 entries,
                            // tiles 5 and 6 are never made visible here and keep their layout
                            // visibility.
                            if (i < 6) {
                                views[i].setVisibility(View.VISIBLE)
                                viewtx[i].setText(data.get(i).name)
                                // Staggers each tile's bob by 200 ms per index. Tile 0 starts at
                                // once and tile 3 after 600 ms, so the tiles do not move in step.
                                floatAnim(views.get(i), (i * 200).toLong())
                                views[i].setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        // A chain started from any tile is still playing. The tap
                                        // is dropped until that chain's final SceneCallAnimation
                                        // callback sets isrunning back to false.
                                        if (isrunning) {
                                            return
                                        }
                                        // An entry whose name contains 营业 first shows
                                        // showDialogyingye with the warning text below, and the
                                        // request and animation run only inside its confirm
                                        // callback. This test comes before the 休息 test, so a name
                                        // containing both takes this branch.
                                        if (data[i].name.contains("营业")) {
                                            DialogUtil().showDialogyingye(
                                                requireActivity(),
                                                "注意!启动营业模式将开启全店智能设备",
                                                object : LoginDialog.LoginCallback {
                                                    override fun callback() {
                                                        // isrunning is set only once the dialog is
                                                        // confirmed. If the dialog is dismissed without
                                                        // confirming, taps stay enabled.
                                                        isrunning = true
                                                        goclick(data[i].id)
                                                        // Shrinks the tile to zero scale over 500 ms. This
                                                        // runs at the same time as the 500 ms slide built
                                                        // below, so the tile shrinks while it travels.
                                                        ViewCompat.animate(views[i]).scaleX(0f)
                                                            .scaleY(0f)
                                                            .setDuration(500).translationZ(1f)
                                                            .start()
                                                        var left: Int = views[i].left
                                                        var top: Int = views[i].top
                                                        // right and bottom start from the tile's left and
                                                        // top edges, not its right and bottom edges. The
                                                        // fixed offset below is the only thing added to
                                                        // them.
                                                        var right: Int = views[i].left
                                                        var bottom: Int = views[i].top

                                                        // The offset is 200 when isPad reports a pad and 350
                                                        // otherwise, so the slide distance depends on the
                                                        // device type.
                                                        if (CommonUtil.isPad(requireContext())) {
                                                            right += 200
                                                            bottom += 200
                                                        } else {
                                                            right += 350
                                                            bottom += 350
                                                        }


                                                        // Slides the tile from its own place by (1280 -
                                                        // right) across and (800 - bottom) down. Example: a
                                                        // phone tile at left 300 and top 200 gives right 650
                                                        // and bottom 550, so it moves 630 across and 250
                                                        // down. A tile lying beyond those values moves left
                                                        // or up instead.
                                                        val overshootTranslateAnimation =
                                                            TranslateAnimation(
                                                                0f,
                                                                (1280 - right).toFloat(),
                                                                0f,
                                                                (800 - bottom).toFloat()
                                                            )
                                                        overshootTranslateAnimation.setDuration(500)
                                                        // This branch eases in and out. The 休息 branch and
                                                        // the no-dialog branch use an accelerating slide
                                                        // instead.
                                                        overshootTranslateAnimation.setInterpolator(
                                                            AccelerateDecelerateInterpolator()
                                                        )

                                                        overshootTranslateAnimation.setAnimationListener(
                                                            object : Animation.AnimationListener {
                                                                override fun onAnimationStart(animation: Animation) {
                                                                }

                                                                // A TranslateAnimation moves only what is drawn, and
                                                                // no fillAfter is set, so by this point the tile is
                                                                // drawn back in its laid-out place. It then grows
                                                                // back to full size over 1000 ms.
                                                                override fun onAnimationEnd(animation: Animation) {
                                                                    ViewCompat.animate(views[i])
                                                                        .scaleX(1f)
                                                                        .scaleY(1f)
                                                                        .setDuration(1000)
                                                                        .translationZ(1f).start()
                                                                    // Stops the SceneAnimation currently held in anim.
                                                                    // The !! relies on onViewCreated having set anim
                                                                    // before any tile could be tapped.
                                                                    anim!!.stop(false)
                                                                    // The logo shrinks over 800 ms while the one-shot
                                                                    // SceneCallAnimation below plays on match_view.
                                                                    ViewCompat.animate(
                                                                        requireView().findViewById(
                                                                            R.id.logo
                                                                        )
                                                                    )
                                                                        .scaleX(0f)
                                                                        .scaleY(0f)
                                                                        .setDuration(800)
                                                                        .translationZ(1f)
                                                                        .start()
                                                                    // The callback passed here rebuilds anim with the
                                                                    // same arguments onViewCreated uses, scales the logo
                                                                    // back up over 1000 ms and clears isrunning.
                                                                    SceneCallAnimation(
                                                                        requireView().findViewById(
                                                                            R.id.match_view
                                                                        ),
                                                                        CommonUtil.gettab(11),
                                                                        50, object :
                                                                            LoginDialog.LoginCallback {
                                                                            override fun callback() {
                                                                                // Replaces the stopped instance, so the next chain's
                                                                                // stop call acts on this new one and not on the old
                                                                                // one.
                                                                                anim = SceneAnimation(
                                                                                    requireView().findViewById(
                                                                                        R.id.match_view
                                                                                    ),
                                                                                    CommonUtil.gettab(500),
                                                                                    100
                                                                                )
                                                                                ViewCompat.animate(
                                                                                    requireView().findViewById(
                                                                                        R.id.logo
                                                                                    )
                                                                                )
                                                                                    .scaleX(1f)
                                                                                    .scaleY(1f)
                                                                                    .setDuration(
                                                                                        1000
                                                                                    )
                                                                                    .translationZ(1f)
                                                                                    .start()
                                                                                // Clearing the flag here, at the very end of the
                                                                                // chain, is what lets the next tap through.
                                                                                isrunning = false

                                                                            }
                                                                        })
                                                                }

                                                                override fun onAnimationRepeat(animation: Animation) {
                                                                }
                                                            })
                                                        // Starting the slide is the last step of the confirm
                                                        // callback. Everything after it happens in
                                                        // onAnimationEnd.
                                                        views[i].startAnimation(
                                                            overshootTranslateAnimation
                                                        )
                                                    }
                                                })
                                            return
                                        }
                                        // An entry whose name contains 休息 (and not 营业) asks for
                                        // confirmation through showDialogguan. It then runs the
                                        // same request and chain as the first branch, except that
                                        // the slide only accelerates.
                                        if (data[i].name.contains("休息")) {
                                            DialogUtil().showDialogguan(
                                                requireActivity(),
                                                object : LoginDialog.LoginCallback {
                                                    override fun callback() {
                                                        // Set only after confirmation, as in the first
                                                        // branch.
                                                        isrunning = true
                                                        goclick(data[i].id)
                                                        ViewCompat.animate(views[i]).scaleX(0f)
                                                            .scaleY(0f)
                                                            .setDuration(500).translationZ(1f)
                                                            .start()
                                                        var left: Int = views[i].left
                                                        var top: Int = views[i].top
                                                        var right: Int = views[i].left
                                                        var bottom: Int = views[i].top

                                                        if (CommonUtil.isPad(requireContext())) {
                                                            right += 200
                                                            bottom += 200
                                                        } else {
                                                            right += 350
                                                            bottom += 350
                                                        }


                                                        // Same target formula as the first branch. The same
                                                        // tile on the same device always lands on the same
                                                        // offset.
                                                        val overshootTranslateAnimation =
                                                            TranslateAnimation(
                                                                0f,
                                                                (1280 - right).toFloat(),
                                                                0f,
                                                                (800 - bottom).toFloat()
                                                            )
                                                        overshootTranslateAnimation.setDuration(500)
                                                        overshootTranslateAnimation.setInterpolator(
                                                            AccelerateInterpolator()
                                                        )

                                                        overshootTranslateAnimation.setAnimationListener(
                                                            object : Animation.AnimationListener {
                                                                override fun onAnimationStart(animation: Animation) {
                                                                }

                                                                // The end sequence is the same as the first branch:
                                                                // the tile grows back, anim is stopped, the logo
                                                                // shrinks, and the scene callback rebuilds anim and
                                                                // clears isrunning.
                                                                override fun onAnimationEnd(animation: Animation) {
                                                                    ViewCompat.animate(views[i])
                                                                        .scaleX(1f)
                                                                        .scaleY(1f)
                                                                        .setDuration(1000)
                                                                        .translationZ(1f).start()
                                                                    anim!!.stop(false)
                                                                    ViewCompat.animate(
                                                                        requireView().findViewById(
                                                                            R.id.logo
                                                                        )
                                                                    )
                                                                        .scaleX(0f)
                                                                        .scaleY(0f)
                                                                        .setDuration(800)
                                                                        .translationZ(1f)
                                                                        .start()
                                                                    SceneCallAnimation(
                                                                        requireView().findViewById(
                                                                            R.id.match_view
                                                                        ),
                                                                        CommonUtil.gettab(11),
                                                                        50, object :
                                                                            LoginDialog.LoginCallback {
                                                                            override fun callback() {
                                                                                anim = SceneAnimation(
                                                                                    requireView().findViewById(
                                                                                        R.id.match_view
                                                                                    ),
                                                                                    CommonUtil.gettab(500),
                                                                                    100
                                                                                )
                                                                                ViewCompat.animate(
                                                                                    requireView().findViewById(
                                                                                        R.id.logo
                                                                                    )
                                                                                )
                                                                                    .scaleX(1f)
                                                                                    .scaleY(1f)
                                                                                    .setDuration(
                                                                                        1000
                                                                                    )
                                                                                    .translationZ(1f)
                                                                                    .start()
                                                                                isrunning = false

                                                                            }
                                                                        })
                                                                }

                                                                override fun onAnimationRepeat(animation: Animation) {
                                                                }
                                                            })
                                                        views[i].startAnimation(
                                                            overshootTranslateAnimation
                                                        )
                                                    }
                                                })
                                            // Returning keeps the no-dialog path below from also
                                            // running while the dialog is open.
                                            return
                                        }
                                        // Any other entry runs straight away with no dialog: set
                                        // the flag, send the request, then animate.
                                        isrunning = true
                                        goclick(data[i].id)
                                        // Unlike the dialog branches, the shrink here also uses an
                                        // AccelerateInterpolator.
                                        ViewCompat.animate(views[i]).scaleX(0f)
                                            .scaleY(0f)
                                            .setDuration(500).setInterpolator(
                                                AccelerateInterpolator()
                                            ).translationZ(1f)
                                            .start()
                                        var left: Int = views[i].left
                                        var top: Int = views[i].top
                                        var right: Int = views[i].left
                                        var bottom: Int = views[i].top

                                        if (CommonUtil.isPad(requireContext())) {
                                            right += 200
                                            bottom += 200
                                        } else {
                                            right += 350
                                            bottom += 350
                                        }
                                        // Same target formula as the dialog branches, so all three
                                        // paths send a given tile to the same place.
                                        val overshootTranslateAnimation =
                                            TranslateAnimation(
                                                0f,
                                                (1280 - right).toFloat(),
                                                0f,
                                                (800 - bottom).toFloat()
                                            )
                                        overshootTranslateAnimation.setDuration(500)
                                        overshootTranslateAnimation.setInterpolator(
                                            AccelerateInterpolator()
                                        )

                                        overshootTranslateAnimation.setAnimationListener(object :
                                            Animation.AnimationListener {
                                            override fun onAnimationStart(animation: Animation) {


                                            }

                                            // Same end sequence as the dialog branches: restore
                                            // the tile, stop anim, shrink the logo, then rebuild
                                            // anim and clear isrunning in the scene callback.
                                            override fun onAnimationEnd(animation: Animation) {
                                                ViewCompat.animate(views[i])
                                                    .scaleX(1f)
                                                    .scaleY(1f)
                                                    .setDuration(1000)
                                                    .translationZ(1f).start()
                                                // The !! depends on anim being non-null. That holds
                                                // because every chain replaces anim in its final
                                                // callback before clearing isrunning.
                                                anim!!.stop(false)
                                                ViewCompat.animate(
                                                    requireView().findViewById(
                                                        R.id.logo
                                                    )
                                                )
                                                    .scaleX(0f)
                                                    .scaleY(0f)
                                                    .setDuration(800)
                                                    .translationZ(1f)
                                                    .start()
                                                SceneCallAnimation(
                                                    requireView().findViewById(
                                                        R.id.match_view
                                                    ),
                                                    CommonUtil.gettab(11),
                                                    50, object : LoginDialog.LoginCallback {
                                                        override fun callback() {
                                                            anim = SceneAnimation(
                                                                requireView().findViewById(
                                                                    R.id.match_view
                                                                ),
                                                                CommonUtil.gettab(500),
                                                                100
                                                            )
                                                            ViewCompat.animate(
                                                                requireView().findViewById(
                                                                    R.id.logo
                                                                )
                                                            )
                                                                .scaleX(1f)
                                                                .scaleY(1f)
                                                                .setDuration(1000)
                                                                .translationZ(1f)
                                                                .start()
                                                            isrunning = false

                                                        }
                                                    })
                                            }

                                            override fun onAnimationRepeat(animation: Animation) {}
                                        })
                                        // The chain continues only through the slide's
                                        // onAnimationEnd. goclick has already been sent, and its
                                        // reply does not affect the animation.
                                        views[i].startAnimation(
                                            overshootTranslateAnimation
                                        )
                                    }
                                })
                            }
                        }
                        // img_11 is used only as the view whose postDelayed queues the task. The
                        // 2000 ms wait starts once all tiles are bound.
                        requireView().findViewById<ImageView>(R.id.img_11).postDelayed({
                            runOnUiThread {
                                // Checked again because the fragment may have been detached during
                                // the two-second wait, and requireView would then throw.
                                if (!isAdded){
                                    return@runOnUiThread
                                }
                                // img_1 to img_6 turn clockwise and img_11 to img_66 turn
                                // counter-clockwise, each with its own random period. Every
                                // successful load starts them again from zero.
                                animation1(requireView().findViewById(R.id.img_1))
                                animation1(requireView().findViewById(R.id.img_2))
                                animation1(requireView().findViewById(R.id.img_3))
                                animation1(requireView().findViewById(R.id.img_4))
                                animation1(requireView().findViewById(R.id.img_5))
                                animation1(requireView().findViewById(R.id.img_6))
                                anumation2(requireView().findViewById(R.id.img_11))
                                anumation2(requireView().findViewById(R.id.img_22))
                                anumation2(requireView().findViewById(R.id.img_33))
                                anumation2(requireView().findViewById(R.id.img_44))
                                anumation2(requireView().findViewById(R.id.img_55))
                                anumation2(requireView().findViewById(R.id.img_66))
                            }
                        }, 2000)
                    }
                }

                // Failures are ignored, so no tile gets bound or made clickable and no rotation
                // starts.
                override fun onError(response: Response<ServerResponse<List<getExecutionList>>>) {
                }
            })
    }

    /**
     * The looping scene on match_view. It is set in onViewCreated, then stopped and replaced by
     * every tap chain, which reaches it through !!.
     */
    var anim: SceneAnimation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before either request starts, so the first tap chain always finds an instance to
        // stop.
        anim = SceneAnimation(
            requireView().findViewById(R.id.match_view),
            CommonUtil.gettab(500),
            100
        )
        // Clearing first keeps exactly six entries even if the view is created again for the same
        // fragment instance.
        views.clear()
        views.add(requireView().findViewById(R.id.rel_1))
        views.add(requireView().findViewById(R.id.rel_2))
        views.add(requireView().findViewById(R.id.rel_3))
        views.add(requireView().findViewById(R.id.rel_4))
        views.add(requireView().findViewById(R.id.rel_5))
        views.add(requireView().findViewById(R.id.rel_6))

        viewtx.clear()
        viewtx.add(requireView().findViewById(R.id.tx_modol1))
        viewtx.add(requireView().findViewById(R.id.tx_modol2))
        viewtx.add(requireView().findViewById(R.id.tx_modol3))
        viewtx.add(requireView().findViewById(R.id.tx_modol4))
        viewtx.add(requireView().findViewById(R.id.tx_modol5))
        viewtx.add(requireView().findViewById(R.id.tx_modol6))
        // Both requests start only after views and viewtx hold their six entries, which the list
        // reply's handler reads by index.
        getslogen()
        getCilick()


    }

    /**
     * Spins the image from 0 to 359 degrees around its centre forever, jumping back to 0 each
     * cycle. The period is random: nextInt(5) gives 0 to 4, plus 8, times 1000, so 8000, 9000,
     * 10000, 11000 or 12000 ms.
     */
    fun animation1(view: ImageView) {
        //创建一个RotateAnimation对象
        val anim: RotateAnimation = RotateAnimation(
            0f, 359f,
            Animation.RELATIVE_TO_SELF, 0.5f,//旋转中心的x轴坐标定位方式：以自己这个控件的一半长度为x轴
            Animation.RELATIVE_TO_SELF, 0.5f //旋转中心的y轴坐标定位方式：以自己这个控件的一半长度为y轴
        )
        //设置动画执行的时间
        anim.setRepeatCount(Animation.INFINITE)
        anim.setRepeatMode(Animation.RESTART)
        anim.setDuration(((Random().nextInt(5) + 8) * 1000).toLong())
        // A linear interpolator keeps the turning speed constant, so the restart at each cycle
        // carries no visible slow-down.
        anim.setInterpolator(LinearInterpolator())
        anim.setFillAfter(false)
        //把动画效果绑定到ImageView上
        view.startAnimation(anim)
    }

    /**
     * Asks the server to run the entry with this id for the store saved under departmentId. On
     * success it shows the 执行成功 toast 3000 ms later. Errors are ignored, and the tap animation
     * plays whatever the reply is.
     */
    fun goclick(id: Int) {
        OkGo.get<ServerResponse<Any?>>(
            "https://www.store-tools.example/api/app/executionById?" +
                    "storeId=" + Common.getParam(requireContext(), "departmentId") +
                    "&id=" + id
        )
            .tag(context)
            .execute(object : JsonCallback<ServerResponse<Any?>>() {
                override fun onSuccess(response: Response<ServerResponse<Any?>>) {
                    if (response != null) {
                        // Skips the toast if the fragment was detached before the reply came,
                        // because requireView would throw.
                        if (!isAdded){
                            return
                        }
                        // img_1 only provides the postDelayed queue. The toast is shown three
                        // seconds after the reply, not when the reply arrives.
                        requireView().findViewById<ImageView>(R.id.img_1).postDelayed(Runnable {
                            runOnUiThread {
                                showToast1("执行成功")
                            }
                        }, 3000)

                    }
                }

                override fun onError(response: Response<ServerResponse<Any?>>) {
                }
            })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Same as animation1 but turns from 0 to -359 degrees, so counter-clockwise. The random period
     * is drawn before the other settings but covers the same 8000 to 12000 ms range.
     */
    fun anumation2(view: ImageView) {
        //创建一个RotateAnimation对象
        val anim: RotateAnimation = RotateAnimation(
            0f, -359f,
            Animation.RELATIVE_TO_SELF, 0.5f,//旋转中心的x轴坐标定位方式：以自己这个控件的一半长度为x轴
            Animation.RELATIVE_TO_SELF, 0.5f //旋转中心的y轴坐标定位方式：以自己这个控件的一半长度为y轴
        )
        //设置动画执行的时间
        anim.setRepeatCount(Animation.INFINITE)
        anim.setRepeatMode(Animation.RESTART)
        val nextInt = Random().nextInt(5) + 8
        anim.setInterpolator(LinearInterpolator())
        anim.setFillAfter(false)
        anim.setDuration((nextInt * 1000).toLong())
        //把动画效果绑定到ImageView上
        view.startAnimation(anim)
    }

    /**
     * Bobs the view vertically through -6, 6 and back to -6 px of translation every 1000 ms,
     * forever. The AnimatorSet wraps the single animator only to apply startDelay.
     */
    fun floatAnim(view: View, delay: Long) {
        val animators: MutableList<Animator> = ArrayList()
        val a1 = ObjectAnimator.ofFloat(view, "translationY", -6f, 6f, -6f)
        a1.duration = 1000
        a1.repeatCount = ValueAnimator.INFINITE
        a1.repeatMode = ValueAnimator.RESTART
        animators.add(a1)
        val set = AnimatorSet()
        set.playTogether(animators)
        set.startDelay = delay
        set.start()
    }

    /**
     * Follows the same vertical path as floatAnim, going -6, 6, -6 in a 1000 ms cycle.
     */
    private fun floatAnimup(view: View, delay: Long) {
        val animators: MutableList<Animator> = ArrayList()
        val a1 = ObjectAnimator.ofFloat(view, "translationY", -6f, 6f, -6f)
        a1.duration = 1000
        a1.repeatCount = ValueAnimator.INFINITE
        a1.repeatMode = ValueAnimator.RESTART
        a1.start()
        animators.add(a1)
        val set = AnimatorSet()
        set.playTogether(animators)
        set.startDelay = delay
        set.start()
    }

    /**
     * The mirror of floatAnimup: it starts at +6, swings to -6 and back, so two views using these
     * two move against each other.
     */
    private fun floatAnimdown(view: View, delay: Long) {
        val animators: MutableList<Animator> = ArrayList()
        val a1 = ObjectAnimator.ofFloat(view, "translationY", 6f, -6f, 6f)
        a1.duration = 1000
        a1.repeatCount = ValueAnimator.INFINITE
        a1.repeatMode = ValueAnimator.RESTART
        a1.start()
        animators.add(a1)
        val set = AnimatorSet()
        set.playTogether(animators)
        set.startDelay = delay
        set.start()
    }

    /**
     * Horizontal swing between -6 and 0 px, so the view stays on the left of its resting spot.
     */
    private fun floatAnimleft(view: View, delay: Long) {
        val animators: MutableList<Animator> = ArrayList()
        val a1 = ObjectAnimator.ofFloat(view, "translationX", -6f, 0f, -6f)
        a1.duration = 1000
        a1.repeatCount = ValueAnimator.INFINITE
        a1.repeatMode = ValueAnimator.RESTART
        a1.start()
        animators.add(a1)
        val set = AnimatorSet()
        set.playTogether(animators)
        set.startDelay = delay
        set.start()
    }

    /**
     * Horizontal swing between 0 and 6 px, so the view stays on the right of its resting spot.
     */
    private fun floatAnimright(view: View, delay: Long) {
        val animators: MutableList<Animator> = ArrayList()
        val a1 = ObjectAnimator.ofFloat(view, "translationX", 0f, 6f, 0f)
        a1.duration = 1000
        a1.repeatCount = ValueAnimator.INFINITE
        a1.repeatMode = ValueAnimator.RESTART
        a1.start()
        animators.add(a1)
        val set = AnimatorSet()
        set.playTogether(animators)
        set.startDelay = delay
        set.start()
    }

    /**
     * Busy flag shared by every tile listener. It is true from the start of a chain (after
     * confirmation in the dialog branches) until that chain's SceneCallAnimation callback.
     */
    var isrunning = false

    /**
     * Shows text in a centred short toast built from the toast_yuzhou layout. It inflates through
     * AppA.getInstances() and not the fragment's context. Any exception while inflating, setting
     * the view or showing falls back to a plain text toast.
     */
    fun showToast1(text: String?) {
        try {
            val toastView = LayoutInflater.from(AppA.getInstances()).inflate(R.layout.toast_yuzhou, null)
            val tv = toastView.findViewById<TextView>(R.id.tv_toast)
            tv.text = text
            val toast = Toast(AppA.getInstances())
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = toastView
            toast.show()
        } catch (e: Exception) {
            // The plain toast shows the same text, so the message is still seen when the custom
            // layout cannot be built.
            Toast.makeText(AppA.getInstances(), text, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Returns a new fragment with an empty arguments bundle. Nothing in this class reads its
     * arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ConcrolAllFragment {
            val fragment = ConcrolAllFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


}
