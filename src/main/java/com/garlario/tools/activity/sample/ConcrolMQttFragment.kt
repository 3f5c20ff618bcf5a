/*
 * Shows seven animated mode tiles around a spinning center and, on a tap, sends the chosen mode to
 * the host MqttActivity as an MQTT publish and a broadcast. onViewCreated gathers the seven tile
 * layouts and their labels into two index-matched lists, then getCilick fills the mode table,
 * labels each tile, starts its bobbing motion and wires its tap handler. A tap runs goclick with
 * the mode's id, flies the tile off and back, and pulses the logo. The isrunning flag is shared
 * between the tap handlers so that only one tap is handled until the fly-off ends. All messaging
 * goes through activity2, which must be set before any tile is tapped.
 */
package com.garlario.tools.activity.sample

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.garlario.tools.bean.getExecutionList
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity

import com.tuya.smart.activator.ui.kit.utils.runOnUiThread

import java.util.ArrayList
import java.util.Random

import kotlin.jvm.JvmStatic

import pl.droidsonroids.gif.GifImageView

class ConcrolMQttFragment : Fragment() {
    /**
     * Mode table rebuilt by getCilick; entry i drives tile views[i] and label viewtx[i], so the
     * three lists must stay in the same order.
     */
    var data: MutableList<getExecutionList> = ArrayList<getExecutionList>()
    /**
     * Tile layouts rel_1 to rel_7 in order; goclick and the tap handlers reach a tile only by its
     * index here.
     */
    var views = mutableListOf<RelativeLayout>()
    var viewtx = mutableListOf<TextView>()
    /**
     * True from a tap until that tile's fly-off translation ends, about 500 ms; taps on any tile
     * in that window return without publishing.
     */
    var isrunning = false
    /**
     * Set by newInstance, or in onViewCreated from the host MqttActivity when the system rebuilt
     * the fragment. Publishing, broadcasting and the back button reach it through !!.
     */
    var activity2: MqttActivity? = null
    private var timercu = 3000

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle and hands the activity over as a
         * plain field, which is why onViewCreated looks for the host again when the field is null.
         */
        @JvmStatic
        fun newInstance(
            activity1: MqttActivity
        ): ConcrolMQttFragment {
            val bundle = Bundle()
            val fragment = ConcrolMQttFragment()
            fragment.arguments = bundle
            fragment.activity2 = activity1
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_concrolmqtt, container, false)
        // Registers the host activity with ManagerActivity each time the view is inflated.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast leaves activity2 null if the host is not an MqttActivity; the later !!
        // calls would then throw on tap or back.
        if (activity2 == null) activity2 = activity as? MqttActivity
        requireView().findViewById<GifImageView>(R.id.gifimg)
            .setImageResource(R.drawable.center_bg)

        // Clearing first keeps each list at exactly seven entries when the view is created again;
        // without it getCilick would index stale views from the old layout.
        views.clear()
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_1))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_2))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_3))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_4))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_5))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_6))
        views.add(requireView().findViewById<RelativeLayout>(R.id.rel_7))

        viewtx.clear()
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_modol1))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_modol2))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_modol3))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_modol4))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_modol5))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_modol6))
        viewtx.add(requireView().findViewById<TextView>(R.id.tx_modol7))
        // Must run after both lists are filled, since it indexes views and viewtx by position.
        getCilick()

        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            activity2!!.finish()
        }

    }

    /**
     * Spins the view clockwise about its center forever. nextInt(5) yields 0 to 4, so one turn
     * takes 8 to 12 seconds; a draw of 2 gives 10 * 1000 = 10000 ms, letting the rings drift out
     * of step.
     */
    fun animation1(view: ImageView) {
        val animation1 = RotateAnimation(
            0f,
            359f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation1.repeatCount = Animation.INFINITE
        animation1.repeatMode = Animation.RESTART
        val i = Random().nextInt(5) + 8
        animation1.duration = (i * 1000).toLong()
        animation1.interpolator = LinearInterpolator()
        animation1.fillAfter = false
        view.startAnimation(animation1)
    }

    /**
     * Fills the mode table and binds each entry to a tile, then after 2000 ms starts the ring
     * rotations. Each entry carries an id that goclick maps to a publish payload, an image that
     * becomes the logo, and a label shown on the tile.
     */
    fun getCilick() {
        data.clear()
        val list1 = getExecutionList(4982, R.drawable.center_arr, "常规模式")
        val list2 = getExecutionList(4978, R.drawable.center_3c, "3C")
        val list3 = getExecutionList(4981, R.drawable.center_cy, "餐饮")
        val list4 = getExecutionList(4983, R.drawable.center_ys, "演示模式")
        val list5 = getExecutionList(4979, R.drawable.center_fz, "鞋服")
        val list6 = getExecutionList(4980, R.drawable.center_mz, "美妆")
        val list7 = getExecutionList(5044, R.drawable.center_20s, "动感20S")
        data.add(list1)
        data.add(list2)
        data.add(list3)
        data.add(list4)
        data.add(list5)
        data.add(list6)
        data.add(list7)
        val size = data.size
        for (i in 0..<size) {
            // Guards the index into the seven-entry view lists if more modes are added to data.
            if (i < 7) {
                views[i].visibility = View.VISIBLE
                viewtx[i].text = data[i].name
                // Staggers the bob by 200 ms per tile: tile 0 starts at once, tile 3 after 600 ms.
                floatAnim(views[i], (i * 200).toLong())
                views[i].setOnClickListener {
                    if (isrunning) {
                        return@setOnClickListener
                    }
                    // The tapped entry's storeId is used as a drawable and swapped into the center
                    // logo before the animation starts.
                    requireView().findViewById<ImageView>(R.id.logo)
                        .setImageResource(data[i].storeId)
                    isrunning = true
                    // The command is sent at the start of the tap, before any animation finishes.
                    goclick(data[i].id)
                    // Shrinks the tile to nothing over the same 500 ms as the translation below,
                    // so it looks like it is drawn into the target point.
                    ViewCompat.animate(views[i])
                        .scaleX(0f).scaleY(0f)
                        .setDuration(500)
                        .setInterpolator(AccelerateInterpolator())
                        .translationZ(1f)
                        .start()

                    val left = views[i].left
                    val top = views[i].top
                    var near = 0
                    var far = 0
                    // Phones use a larger offset than pads. On a phone with left = 100 and top =
                    // 50, near = 450 and far = 400, so the tile moves by (830, 400).
                    if (CommonUtil.isPad(requireContext())) {
                        near = left + 200
                        far = top + 200
                    } else {
                        near = left + 350
                        far = top + 350
                    }
                    // Slide the tapped item towards a fixed point at (1280, 800)
                    val translateAnimation =
                        TranslateAnimation(0f, (1280 - near).toFloat(), 0f, (800 - far).toFloat())
                    translateAnimation.duration = 500
                    translateAnimation.interpolator =
                        AccelerateInterpolator()
                    translateAnimation.setAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                        }

                        // The translation does not fill after, so the tile snaps back to its
                        // layout place and regrows there over 1000 ms while the logo shrinks for
                        // 800 ms and then regrows for 1000 ms.
                        override fun onAnimationEnd(animation: Animation) {

                            ViewCompat.animate(views[i])
                                .scaleX(1f).scaleY(1f)
                                .setDuration(1000)
                                .translationZ(1f)
                                .start()
                            val logo = requireView().findViewById<ImageView>(R.id.logo)
                            ViewCompat.animate(logo)
                                .scaleX(0f).scaleY(0f)
                                .setDuration(800)
                                .translationZ(1f)
                                .withEndAction {
                                    ViewCompat.animate(logo)
                                        .scaleX(1f).scaleY(1f)
                                        .setDuration(1000)
                                        .translationZ(1f)
                                        .start()
                                }
                                .start()

                            // The lock is released here, at the end of the translation, and not
                            // after the scale-back or logo animations; a new tap may start while
                            // those still run.
                            isrunning = false
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }
                    })
                    views[i].startAnimation(translateAnimation)
                }
            }
        }
        // The post goes through img_11 only to borrow its handler; the rings start 2 seconds after
        // the tiles are bound.
        requireView().findViewById<ImageView>(R.id.img_11)
            .postDelayed({
                runOnUiThread {
                    // The view can be destroyed during the 2-second delay; without this check
                    // requireView would throw.
                    if (view == null) return@runOnUiThread
                    animation1(requireView().findViewById<ImageView>(R.id.img_1))
                    animation1(requireView().findViewById<ImageView>(R.id.img_2))
                    animation1(requireView().findViewById<ImageView>(R.id.img_3))
                    animation1(requireView().findViewById<ImageView>(R.id.img_4))
                    animation1(requireView().findViewById<ImageView>(R.id.img_5))
                    animation1(requireView().findViewById<ImageView>(R.id.img_6))
                    animation1(requireView().findViewById<ImageView>(R.id.img_7))
                    // Inner rings turn the other way from the outer ones so the two sets rotate
                    // against each other.
                    anumation2(requireView().findViewById<ImageView>(R.id.img_11))
                    anumation2(requireView().findViewById<ImageView>(R.id.img_22))
                    anumation2(requireView().findViewById<ImageView>(R.id.img_33))
                    anumation2(requireView().findViewById<ImageView>(R.id.img_44))
                    anumation2(requireView().findViewById<ImageView>(R.id.img_55))
                    anumation2(requireView().findViewById<ImageView>(R.id.img_66))
                    anumation2(requireView().findViewById<ImageView>(R.id.img_77))
                }
            }, 2000)
    }

    /**
     * Same as animation1 but to -359 degrees, so the view spins counterclockwise with its own
     * random 8 to 12 second period.
     */
    fun anumation2(view: ImageView) {
        val animation2 = RotateAnimation(
            0f, -359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation2.repeatCount = Animation.INFINITE
        animation2.repeatMode = Animation.RESTART
        val i = Random().nextInt(5) + 8
        animation2.interpolator = LinearInterpolator() // 线性插值器
        animation2.fillAfter = false // 动画执行完后是否停留在执行完的状态
        animation2.duration = (i * 1000).toLong()
        view.startAnimation(animation2)
    }


    /**
     * Bobs the view vertically from -6 to 6 and back to -6 px once per second, forever. The lone
     * animator sits in an AnimatorSet only so that setStartDelay can hold back the start by
     * offset.
     */
    private fun floatAnim(view: View, offset: Long) {
        val pathAnimatorX = java.util.ArrayList<Animator?>()
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "translationY", *floatArrayOf(-6f, 6f, -6f))
        animator.setDuration(1000)
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.setRepeatMode(ValueAnimator.RESTART)
        pathAnimatorX.add(animator)
        val set = AnimatorSet()
        set.playTogether(pathAnimatorX)
        set.setStartDelay(offset)
        set.start()
    }


    /**
     * Same vertical motion as floatAnim, but the animator is also started directly before the set
     * is started.
     */
    private fun floatAnimup(view: View, offset: Long) {
        val pathAnimatorX = java.util.ArrayList<Animator?>()
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "translationY", *floatArrayOf(-6f, 6f, -6f))
        animator.setDuration(1000)
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.setRepeatMode(ValueAnimator.RESTART)
        animator.start()
        pathAnimatorX.add(animator)
        val set = AnimatorSet()
        set.playTogether(pathAnimatorX)
        set.setStartDelay(offset)
        set.start()
    }

    /**
     * Mirror of floatAnimup: the path 6, -6, 6 puts the view at the opposite end of its swing at
     * any moment.
     */
    private fun floatAnimdown(view: View, offset: Long) {
        val pathAnimatorX = java.util.ArrayList<Animator?>()
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "translationY", *floatArrayOf(6f, -6f, 6f))
        animator.setDuration(1000)
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.setRepeatMode(ValueAnimator.RESTART)
        animator.start()
        pathAnimatorX.add(animator)
        val set: AnimatorSet = AnimatorSet()
        set.playTogether(pathAnimatorX)
        set.setStartDelay(offset)
        set.start()
    }


    /**
     * Sways horizontally between -6 and 0 px once per second; only left of the resting place.
     */
    private fun floatAnimleft(view: View, offset: Long) {
        val pathAnimatorX = java.util.ArrayList<Animator?>()
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "translationX", *floatArrayOf(-6f, 0f, -6f))
        animator.setDuration(1000)
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.setRepeatMode(ValueAnimator.RESTART)
        animator.start()
        pathAnimatorX.add(animator)
        val set = AnimatorSet()
        set.playTogether(pathAnimatorX)
        set.setStartDelay(offset)
        set.start()
    }

    /**
     * Sways horizontally between 0 and 6 px, the right-side counterpart of floatAnimleft.
     */
    private fun floatAnimright(view: View, offset: Long) {
        val pathAnimatorX = java.util.ArrayList<Animator?>()
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "translationX", *floatArrayOf(0f, 6f, 0f))
        animator.setDuration(1000)
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.setRepeatMode(ValueAnimator.RESTART)
        animator.start()
        pathAnimatorX.add(animator)
        val set: AnimatorSet = AnimatorSet()
        set.playTogether(pathAnimatorX)
        set.setStartDelay(offset)
        set.start()
    }

    /**
     * Sends one mode command two ways. Each known tile id picks a fixed JSON payload for
     * activity2.publish, for example 4982 sends data.id 22 and 5044 sends 29; an id not listed
     * publishes nothing but still broadcasts and still shows the toast.
     */
    fun goclick(id: Int) {
        when (id) {
            4983 -> {
                activity2!!.publish("{\"seq\":1,\"usr\": \"admin\",\"rspTo\" :\"8\",\"data\":{\"id\":28}}")
            }

            4982 -> {
                activity2!!.publish("{\"seq\":1,\"usr\": \"admin\",\"rspTo\" :\"8\",\"data\":{\"id\":22}}")
            }

            4978 -> {
                activity2!!.publish("{\"seq\":1,\"usr\": \"admin\",\"rspTo\" :\"8\",\"data\":{\"id\":21}}")
            }

            4981 -> {
                activity2!!.publish("{\"seq\":1,\"usr\": \"admin\",\"rspTo\" :\"8\",\"data\":{\"id\":20}}")
            }

            4979 -> {
                activity2!!.publish("{\"seq\":1,\"usr\": \"admin\",\"rspTo\" :\"8\",\"data\":{\"id\":19}}")
            }

            4980 -> {
                activity2!!.publish("{\"seq\":1,\"usr\": \"admin\",\"rspTo\" :\"8\",\"data\":{\"id\":18}}")
            }

            5044 -> {
                activity2!!.publish("{\"seq\":1,\"usr\": \"admin\",\"rspTo\" :\"8\",\"data\":{\"id\":29}}")
            }
        }
        // The broadcast runs on a new thread so the tap handler returns at once; the id is sent as
        // its decimal string.
        Thread { activity2!!.sendMultiBroadcast(id.toString(), "a", "a") }.start()
        // The success toast is posted on a fixed 1000 ms timer through img_1 and does not wait on
        // the result of publish or the broadcast.
        requireView().findViewById<ImageView>(R.id.img_1).postDelayed({

            runOnUiThread {
                showToast1("执行成功")
            }
        }, 1000)
    }

    override fun onResume() {
        super.onResume()

    }


    /**
     * Shows a centered short toast built from the toast_yuzhou layout, using the application
     * instance so it does not depend on the fragment still being attached.
     */
    fun showToast1(text: String) {
        try {
            val inflate = LayoutInflater.from(AppA.instances).inflate(R.layout.toast_yuzhou, null)
            val tv_toast = inflate.findViewById<TextView>(R.id.tv_toast)
            tv_toast.text = text
            val toast = Toast(AppA.instances)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = inflate
            toast.show()
        } catch (e: Exception) {
            Toast.makeText(AppA.instances, text, Toast.LENGTH_SHORT).show()
        }
    }

}
