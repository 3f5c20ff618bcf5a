/*
 * Shows a grid of seven feature tiles whose size follows the screen height, each with an image and
 * label picked by index modulo 7. The selected tile is scaled up and raised through
 * ViewCompat.animate, and every tile bobs up and down with an endless animator that floatAnim
 * stores on the view's tag, so rebinding a recycled view replaces its old animator. Even and odd
 * indexes start half a second apart, so neighbouring tiles move out of step.
 */
package com.garlario.tools.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.garlario.tools.R
import com.garlario.tools.bean.MateDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MateAdapter(list: MutableList<MateDate>, context: Context, screenHeight: Int) :
    BaseQuickAdapter<MateDate, BaseViewHolder>(R.layout.item_mate, list) {
    var c: Context = context
    /**
     * Screen height in pixels, given by the caller and used to size each tile.
     */
    var heigh: Int = screenHeight

    override fun convert(holder: BaseViewHolder, item: MateDate) {
        //按屏幕高度设置item大小
        val view = holder.getView<LinearLayout>(R.id.lay_mate)
        val param = view.layoutParams
        // Tiles are square at a seventh of the screen height; a height of 1400 gives 200 by 200.
        param.width = heigh / 7
        param.height = heigh / 7
        holder.getView<LinearLayout>(R.id.lay_mate).setLayoutParams(param)
        // Only selected items are scaled up and raised; unselected ones are reset to normal
        // scale and Z.
        if (item.isSelect) {
            // Cancelling first stops a running scale-down before the scale-up starts.
            holder.getView<ImageView>(R.id.img_mate).clearAnimation()
            ViewCompat.animate(holder.getView(R.id.img_mate))
                .scaleX(1.5f)
                .scaleY(1.5f)
                .translationZ(1.0f)
                .start()
        } else {
            // A cancelled animation leaves its partial values behind, so scale and Z are written
            // directly afterwards.
            ViewCompat.animate(holder.getView(R.id.img_mate)).cancel()
            holder.getView<ImageView>(R.id.img_mate).scaleX = 1.0f
            holder.getView<ImageView>(R.id.img_mate).scaleY = 1.0f
            holder.getView<ImageView>(R.id.img_mate).translationZ = 0f
        }
        //默认动画
        if (item.index % 2 == 0) {
            floatAnim(holder.getView(R.id.img_mate), 0)
        } else {
            floatAnim(holder.getView(R.id.img_mate), 500)
        }
        //显示设备图片
        if (item.index % 7 == 0) {
            holder.getView<ImageView>(R.id.img_mate).setImageResource(R.drawable.lamp);
        } else if (item.index % 7 == 1) {
            holder.getView<ImageView>(R.id.img_mate).setImageResource(R.drawable.date);
        } else if (item.index % 7 == 2) {
            holder.getView<ImageView>(R.id.img_mate).setImageResource(R.drawable.ledgif);
        } else if (item.index % 7 == 3) {
            holder.getView<ImageView>(R.id.img_mate).setImageResource(R.drawable.scenes);
        } else if (item.index % 7 == 4) {
            holder.getView<ImageView>(R.id.img_mate).setImageResource(R.drawable.music);
        } else if (item.index % 7 == 5) {
            holder.getView<ImageView>(R.id.img_mate).setImageResource(R.drawable.air_conditioning);
        } else if (item.index % 7 == 6) {
            holder.getView<ImageView>(R.id.img_mate).setImageResource(R.drawable.monitor);
        }
        //显示页面名称
        holder.setText(R.id.tx_mate, arrayOf("灯光", "数据", "屏幕", "模式", "音乐", "空调", "监控")[item.index % 7])
    }

    /**
     * 创建浮动动画
     */
    private fun floatAnim(view: View, delay: Long) {
        // Each call replaces the endless animator previously started on the view.
        (view.getTag(R.id.img_mate) as? AnimatorSet)?.let {
            it.cancel()
            it.childAnimations.forEach { a -> a.cancel() }
        }
        val animators: MutableList<Animator> = ArrayList<Animator>()
        val valueAnimator =
            ObjectAnimator.ofFloat(view, "translationY", -6f, 6f, -6f)
        valueAnimator.duration = 1000
        valueAnimator.repeatCount = -1
        valueAnimator.repeatMode = ValueAnimator.RESTART
        animators.add(valueAnimator)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.startDelay = delay
        animatorSet.start()
        // The layout id R.id.img_mate serves only as a unique tag key, letting the next bind on
        // this view find and cancel this set.
        view.setTag(R.id.img_mate, animatorSet)
    }

    /**
     * Decodes ledgif with ImageDecoder only on API 28 and above, and starts it when the result is
     * Animatable; lower levels do nothing and decode errors are only printed.
     */
    private fun showGifAnimationNew(view: ImageView) {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                val source =
                    ImageDecoder.createSource(c.getResources(), R.drawable.ledgif)
                var drawable: Drawable = ImageDecoder.decodeDrawable(source)
                view.setImageDrawable(drawable);
                if (drawable is Animatable) {
                    (view.drawable as Animatable).start();
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }
}
