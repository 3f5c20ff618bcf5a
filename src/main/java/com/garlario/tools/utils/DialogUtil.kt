/*
 * Builds and shows this app's dialogs and starts small looping float animations on views. There
 * are two dialog shapes. The centred ones are AlertDialogs that are inflated and shown first, then
 * resized through their window attributes. The bottom sheets are plain Dialogs styled with
 * BottomDialog and stretched to the full screen width. In every dialog, buttons report the user's
 * choice through the callback passed in (or an Activity method) and then dismiss. The class keeps
 * no fields, so each call builds a fresh, independent dialog or animator.
 */
package com.garlario.tools.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.garlario.tools.R
import com.garlario.tools.activity.mate.MateActivity
import com.garlario.tools.view.LoginDialog

/**
 * Holds no state, so one instance can serve any number of screens and calls.
 */
class    DialogUtil {
    /**
     * Shows the dialog_tuichu confirm box over a MateActivity. The sure image runs c.cacel() and
     * then dismisses; the cancel image, a back press or an outside tap only closes it.
     */
    fun showDialog(c: MateActivity){
        var dialog = AlertDialog.Builder(c).create()
        var dialogView = c.layoutInflater.inflate(R.layout.dialog_tuichu, null)
        dialog.setView(dialogView,0,0,0,0)

        dialog.setCancelable(true)
        // When the activity is finishing, show() is skipped, but the lines below still size the
        // window and attach listeners to the unshown dialog.
        if (!c.isFinishing) {//防止window attactched异常
            dialog.show()//显示dialog
        }
        val wm = c.windowManager
        val d = wm.defaultDisplay
        val width = d.width
        // The size and gravity are written back after show(), once the dialog's window has been
        // set up. The window ends up 300 by 200 dp, centred, and the layout must fit inside that
        // fixed box.
        val lp = dialog.getWindow()!!.attributes
        lp.width = DisplayUtils.dp2px(c!!,300) //彈窗的寬
        lp.height =DisplayUtils.dp2px(c,200) //彈窗的高
        lp.gravity = Gravity.CENTER
        dialog.getWindow()!!.attributes = lp
        var cance = dialogView.findViewById<ImageView>(R.id.btn_cancel);
        var sure = dialogView.findViewById<ImageView>(R.id.bt_sure);
        sure.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // The activity call comes before dismiss, so the dialog is still on screen while
                // that call runs.
                c.cacel()
                dialog.dismiss()
            }

        })
        cance.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                dialog.dismiss()
            }

        })

        //为了让dialog xml界面的圆角效果展现出来
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))

    }
    /**
     * Same 300 by 200 dp centred box as showDialog, but built from dialog_moshi. It works for any
     * Activity because confirming goes through the LoginCallback instead of a MateActivity method.
     */
    fun showDialogguan(c: Activity,callback:LoginDialog.LoginCallback){

        var dialog = AlertDialog.Builder(c).create()
        var dialogView = c.layoutInflater.inflate(R.layout.dialog_moshi, null)
        dialog.setView(dialogView,0,0,0,0)

        dialog.setCancelable(true)
        if (!c.isFinishing) {//防止window attactched异常
            dialog.show()//显示dialog
        }
        val wm = c.windowManager
        val d = wm.defaultDisplay
        val width = d.width
        val lp = dialog.getWindow()!!.attributes
        lp.width = DisplayUtils.dp2px(c!!,300) //彈窗的寬
        lp.height =DisplayUtils.dp2px(c!!,200) //彈窗的高
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp
        var cance = dialogView.findViewById<ImageView>(R.id.btn_cancel);
        var sure = dialogView.findViewById<ImageView>(R.id.bt_sure);
        sure.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // The callback fires before dismiss, so code in it can still reach the open
                // dialog's activity state; cancel skips the callback entirely.
                callback.callback()
                dialog.dismiss()
            }

        })
        cance.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                dialog.dismiss()
            }

        })

        //为了让dialog xml界面的圆角效果展现出来
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))

    }

    /**
     * Notice dialog from dialog_fiale whose two text buttons both just close it. No result is
     * reported either way, so callers cannot tell which button was pressed.
     */
    fun showDiaFaile(c: Activity){

        var dialog = AlertDialog.Builder(c).create()
        var dialogView = c.layoutInflater.inflate(R.layout.dialog_fiale, null)
        dialog.setView(dialogView,0,0,0,0)

        dialog.setCancelable(true)
        if (!c.isFinishing) {//防止window attactched异常
            dialog.show()//显示dialog
        }
        val lp = dialog.getWindow()!!.attributes
        lp.width = DisplayUtils.dp2px(c!!,300) //彈窗的寬
        lp.height =DisplayUtils.dp2px(c!!,200) //彈窗的高
        lp.gravity = Gravity.CENTER
        dialog.getWindow()!!.attributes = lp
        var cance = dialogView.findViewById<TextView>(R.id.splash_dialog_left);
        var sure = dialogView.findViewById<TextView>(R.id.splash_dialog_right);
        sure.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {

                dialog.dismiss()
            }

        })
        cance.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                dialog.dismiss()
            }

        })

        //为了让dialog xml界面的圆角效果展现出来
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))

    }
    /**
     * Confirm box from dialog_yingye that shows the caller's text in tv_content. Confirm runs
     * callback.callback() and then dismisses; cancel only dismisses.
     */
    fun showDialogyingye(c: Activity,text:String,callback:LoginDialog.LoginCallback){

        var dialog = AlertDialog.Builder(c).create()
        var dialogView = c.layoutInflater.inflate(R.layout.dialog_yingye, null)
        dialog.setView(dialogView,0,0,0,0)

        dialog.setCancelable(true)
        if (!c.isFinishing) {//防止window attactched异常
            dialog.show()//显示dialog
        }
        val wm = c.windowManager
        val d = wm.defaultDisplay
        val width = d.width
        val lp = dialog.getWindow()!!.attributes
        lp.width = DisplayUtils.dp2px(c!!,300) //彈窗的寬
        lp.height =DisplayUtils.dp2px(c!!,200) //彈窗的高
        lp.gravity = Gravity.CENTER
        dialog.getWindow()!!.attributes = lp
        var cance = dialogView.findViewById<ImageView>(R.id.btn_cancel);
        var textcance = dialogView.findViewById<TextView>(R.id.tv_content);
        var sure = dialogView.findViewById<ImageView>(R.id.bt_sure);
        // The message is set after show(); the TextView redraws with it, so the order of these
        // steps does not matter to the user.
        textcance.text=text;
        sure.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                callback.callback()
                dialog.dismiss()
            }

        })
        cance.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                dialog.dismiss()
            }

        })

        //为了让dialog xml界面的圆角效果展现出来
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))

    }
    /**
     * Bobs the view vertically from -6 to 6 and back to -6 pixels of translationY every 1000 ms.
     * Because each cycle starts and ends at -6, RESTART loops without a jump. The animator repeats
     * forever and no handle to it is returned.
     */
    public  fun floatAnimup(view: View, delay: Long) {
        val animators: MutableList<Animator> = ArrayList()
        val translationY = ObjectAnimator.ofFloat(
            view,
            "translationY",
            (-6).toFloat(),
            6.toFloat(),
            (-6).toFloat()
        )
        // One full down-up cycle takes 1000 ms, so the view passes the +6 extreme at 500 ms.
        translationY.setDuration(1000)
        translationY.repeatCount = ValueAnimator.INFINITE
        translationY.repeatMode = ValueAnimator.RESTART
        animators.add(translationY)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        // The single animator is wrapped in an AnimatorSet only so the caller's delay can be
        // applied before the first cycle.
        animatorSet.startDelay = delay
        animatorSet.start()
    }
    /**
     * The mirror of floatAnimup: 6 to -6 to 6 pixels. Two views started with the same delay, one
     * up and one down, always sit at opposite offsets.
     */
    public  fun floatAnimdown(view: View, delay: Long) {
        val animators: MutableList<Animator> = ArrayList()
        val translationY = ObjectAnimator.ofFloat(
            view,
            "translationY",
            (6).toFloat(),
            -6.toFloat(),
            (6).toFloat()
        )
        translationY.setDuration(1000)
        translationY.repeatCount = ValueAnimator.INFINITE
        translationY.repeatMode = ValueAnimator.RESTART
        animators.add(translationY)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.startDelay = delay
        animatorSet.start()
    }

    /**
     * Sways the view horizontally between -6 and 0 pixels of translationX, so it only ever moves
     * left of its rest position, looping every 1000 ms.
     */
    public  fun floatAnimleft(view: View, delay: Long) {
        val animators: MutableList<Animator> = ArrayList()
        val translationX = ObjectAnimator.ofFloat(
            view,
            "translationX",
            (-6).toFloat(),
            (0).toFloat(),
            (-6).toFloat()
        )
        translationX.setDuration(1000)
        translationX.repeatCount = ValueAnimator.INFINITE
        translationX.repeatMode = ValueAnimator.RESTART
        translationX.start()
        animators.add(translationX)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.startDelay = delay
        animatorSet.start()
    }
    /**
     * Counterpart of floatAnimleft that sways between 0 and 6 pixels, staying to the right of the
     * rest position; each cycle begins and ends at 0.
     */
    public  fun floatAnimright(view: View, delay: Long) {
        val animators: MutableList<Animator> = ArrayList()
        val translationX = ObjectAnimator.ofFloat(
            view,
            "translationX",
            (0).toFloat(),
            (6).toFloat(),
            (0).toFloat()
        )
        translationX.setDuration(1000)
        translationX.repeatCount = ValueAnimator.INFINITE
        translationX.repeatMode = ValueAnimator.RESTART
        translationX.start()
        animators.add(translationX)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.startDelay = delay
        animatorSet.start()
    }
    /**
     * Asks for a device name in the shared custom_dialog_reject_plan layout. The field is
     * prefilled with the current time formatted by DateUtil with "hhmm", plus a suffix chosen by
     * mode. The result goes to call.getText when the user confirms.
     */
    fun showedtDialog(c: Activity,mode:Int, call: AoodingtextCallBack){

        var dialog = AlertDialog.Builder(c).create()
        var dialogView = c.layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(dialogView,0,0,0,0)

        // Not cancelable, so a back press or an outside tap leaves it open. With the cancel button
        // hidden below, confirm is the only way to close it.
        dialog.setCancelable(false)
        if (!c.isFinishing) {//防止window attactched异常
            dialog.show()//显示dialog
        }
        val wm = c.windowManager
        val d = wm.defaultDisplay
        val width = d.width
        val lp = dialog.getWindow()!!.attributes
        // Tablets get a fixed 900 px width whatever the screen size. Phones get five sixths of the
        // display width in pixels, with the sixth rounded down by integer division: 1080 gives
        // 1080 - 180 = 900, and 1000 gives 1000 - 166 = 834.
        if(CommonUtil.isPad(c)){
            lp.width = 900
        }else{
            lp.width = width-width/6
        }


        // ConstraintLayout.LayoutParams inherits WRAP_CONTENT (-2) from ViewGroup.LayoutParams.
        // WindowManager.LayoutParams uses the same value, so the window height follows the
        // content.
        lp.height =  ConstraintLayout.LayoutParams.WRAP_CONTENT//彈窗的高
        lp.gravity = Gravity.CENTER
        dialog.getWindow()!!.attributes = lp
        var des = dialogView.findViewById<TextView>(R.id.tv_message)
         var content = dialogView.findViewById<TextView>(R.id.tv)
        var edit = dialogView.findViewById<EditText>(R.id.edt_content)
        des.text="设备名称"
        edit.setHint("请输入设备名称")
         // mode 0 selects the 主网关 suffix; every other value, negative ones included, selects 副网关.
         if(mode==0){
             edit.setText(DateUtil.convert2String(System.currentTimeMillis(),"hhmm")+"主网关")
         }else{
             edit.setText(DateUtil.convert2String(System.currentTimeMillis(),"hhmm")+"副网关")

         }

        var cance = dialogView.findViewById<TextView>(R.id.splash_dialog_left)
        var sure = dialogView.findViewById<TextView>(R.id.splash_dialog_right)
        sure.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
              // The text is passed on exactly as typed, with no trimming or empty check, so an
              // empty string can reach the callback.
              call!!.getText(edit.text.toString())

                dialog.dismiss()
            }

        })
        // The left button is hidden but still wired, so making it visible again in the layout or
        // here brings back a close-without-result path.
        cance .visibility=View.GONE
        cance.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        // The message view is hidden and the edit box shown in code, so this dialog does not rely
        // on the shared layout's default visibilities.
        content.visibility=View.GONE
        edit.visibility=View.VISIBLE;

        //为了让dialog xml界面的圆角效果展现出来
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * The same input dialog shell as showedtDialog, but the title comes from the mode string and
     * the field gets only a hint. Nothing is prefilled here, and the confirmed text goes to
     * call.getText unchanged.
     */
    fun showedtwifiDialog(c: Activity,mode:String, call: AoodingtextCallBack){

        var dialog = AlertDialog.Builder(c).create()
        var dialogView = c.layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(dialogView,0,0,0,0)

        dialog.setCancelable(false)
        if (!c.isFinishing) {//防止window attactched异常
            dialog.show()//显示dialog
        }
        val wm = c.windowManager
        val d = wm.defaultDisplay
        val width = d.width
        val lp = dialog.getWindow()!!.attributes
        if(CommonUtil.isPad(c)){
            lp.width = 900
        }else{
            lp.width = width-width/6
        }


        lp.height =  ConstraintLayout.LayoutParams.WRAP_CONTENT //彈窗的高
        lp.gravity = Gravity.CENTER
        dialog.getWindow()!!.attributes = lp
        var des = dialogView.findViewById<TextView>(R.id.tv_message)
        var content = dialogView.findViewById<TextView>(R.id.tv)
        var edit = dialogView.findViewById<EditText>(R.id.edt_content)
        // Whatever string the caller passes is shown verbatim as the heading; an empty string
        // leaves it blank.
        des.text=mode
        edit.setHint("请输入wifi密码")


        var cance = dialogView.findViewById<TextView>(R.id.splash_dialog_left)
        var sure = dialogView.findViewById<TextView>(R.id.splash_dialog_right)
        sure.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call!!.getText(edit.text.toString())

                dialog.dismiss()
            }

        })
        cance .visibility=View.GONE
        cance.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        content.visibility=View.GONE
        edit.visibility=View.VISIBLE;

        //为了让dialog xml界面的圆角效果展现出来
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
    }
    /**
     * Bottom sheet with five icons that report the codes "0" to "4" for iv0 to iv4. Both the
     * cancle and cancel views, and an outside tap, close it without calling the callback.
     */
    fun airmodeDialog(c: Activity, call: AoodingtextCallBack) {
        val mBottomDialog: Dialog
        mBottomDialog = Dialog(c, R.style.BottomDialog)
        val contentView: View =
            LayoutInflater.from(c).inflate(R.layout.dialog_switch_modewy, null)
        mBottomDialog.setContentView(contentView)
        // layoutParams is read only after setContentView, which attaches the view to the window
        // with layout params. Read earlier, it would be null and the !! would throw.
        val layoutParams: ViewGroup.LayoutParams? = contentView.layoutParams
        // widthPixels is the full screen width in pixels, so the sheet spans edge to edge; for
        // example, 1080 on a 1080-pixel-wide screen.
        layoutParams!!.width = c.getResources().getDisplayMetrics().widthPixels
        contentView.setLayoutParams(layoutParams)
        /** 设置可以取消dialog  */
        mBottomDialog.setCanceledOnTouchOutside(true)
        val window: Window? = mBottomDialog.getWindow()
        // The window is pinned to the bottom edge and given the slide style; the safe calls just
        // skip this if no window is present.
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        var des = contentView.findViewById<TextView>(R.id.tv_des)
        var iv1 = contentView.findViewById<ImageView>(R.id.iv1)
        var iv2 = contentView.findViewById<ImageView>(R.id.iv2)
        var iv3 = contentView.findViewById<ImageView>(R.id.iv3)
        var iv4 = contentView.findViewById<ImageView>(R.id.iv4)
        var iv0 = contentView.findViewById<ImageView>(R.id.iv0)
        des.setText("模式")
        var cancle = contentView.findViewById<TextView>(R.id.cancle)
        cancle.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {


                mBottomDialog.dismiss()
            }

        })
        // Every icon first reports its code and then dismisses, so the callback always runs while
        // the sheet is still attached.
        iv0.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("0")
                mBottomDialog.dismiss()
            }

        })
        iv1.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("1")
                mBottomDialog.dismiss()
            }

        })
        iv2.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("2")
                mBottomDialog.dismiss()
            }

        })
        iv3.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("3")
                mBottomDialog.dismiss()
            }

        })
        iv4.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("4")
                mBottomDialog.dismiss()
            }

        })

        // Both cancle and cancel are looked up and wired; the layout must contain both ids, or
        // findViewById returns null and setting the listener fails.
        var cancel = contentView.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {


                mBottomDialog.dismiss()
            }

        })
        // show() comes last, after all listeners and window settings are in place, so the sheet
        // never appears half-wired.
        mBottomDialog.show()
    }

    /**
     * Two-option mode sheet built from dialog_switch_newind: iv1 reports "1" and iv2 reports "2",
     * with no "0" option here.
     */
    fun newindmodeDialog(c: Activity, call: AoodingtextCallBack) {
        val mBottomDialog: Dialog
        mBottomDialog = Dialog(c, R.style.BottomDialog)
        val contentView: View =
            LayoutInflater.from(c).inflate(R.layout.dialog_switch_newind, null)
        mBottomDialog.setContentView(contentView)
        val layoutParams: ViewGroup.LayoutParams? = contentView.layoutParams
        layoutParams!!.width = c.getResources().getDisplayMetrics().widthPixels
        contentView.setLayoutParams(layoutParams)
        /** 设置可以取消dialog  */
        mBottomDialog.setCanceledOnTouchOutside(true)
        val window: Window? = mBottomDialog.getWindow()
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        var des = contentView.findViewById<TextView>(R.id.tv_des)
        var iv1 = contentView.findViewById<ImageView>(R.id.iv1)
        var iv2 = contentView.findViewById<ImageView>(R.id.iv2)
        des.setText("模式")
        var cancle = contentView.findViewById<TextView>(R.id.cancle)
        cancle.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {


                mBottomDialog.dismiss()
            }

        })
        iv1.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("1")
                mBottomDialog.dismiss()
            }

        })
        iv2.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("2")
                mBottomDialog.dismiss()
            }

        })


        var cancel = contentView.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {


                mBottomDialog.dismiss()
            }

        })
        mBottomDialog.show()
    }
    /**
     * Sheet that picks the 风量 level from dialog_switch_wind. Its three icons report "1", "2" and
     * "3" in order; cancelling reports nothing.
     */
    fun airwindDialog(c: Activity, call: AoodingtextCallBack){
        val mBottomDialog: Dialog
        mBottomDialog = Dialog(c, R.style.BottomDialog)
        val contentView: View =
            LayoutInflater.from(c).inflate(R.layout.dialog_switch_wind, null)
        mBottomDialog.setContentView(contentView)
        val layoutParams: ViewGroup.LayoutParams? = contentView.layoutParams
        layoutParams!!.width = c.getResources().getDisplayMetrics().widthPixels
        contentView.setLayoutParams(layoutParams)
        /** 设置可以取消dialog  */
        mBottomDialog.setCanceledOnTouchOutside(true)
        val window: Window? = mBottomDialog.getWindow()
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        var des = contentView.findViewById<TextView>(R.id.tv_des)
        var iv1 = contentView.findViewById<ImageView>(R.id.iv1)
        var iv2 = contentView.findViewById<ImageView>(R.id.iv2)
        var iv3 = contentView.findViewById<ImageView>(R.id.iv3)
        des.setText("风量")
        var cancle = contentView.findViewById<TextView>(R.id.cancle)
        cancle.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {


                mBottomDialog.dismiss()
            }

        })
        iv1.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("1")
                mBottomDialog.dismiss()
            }

        })
        iv2.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("2")
                mBottomDialog.dismiss()
            }

        })
        iv3.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("3")
                mBottomDialog.dismiss()
            }

        })

        var cancel = contentView.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {


                mBottomDialog.dismiss()
            }

        })
        mBottomDialog.show()

    }
    /**
     * Four-option 风量 sheet whose codes do not follow icon order: iv1 sends "1", iv2 sends "3", iv3
     * sends "5" and iv4 sends "0". Callers must match on these exact strings, not on icon
     * positions.
     */
    fun airnewwindDialog(c: Activity, call: AoodingtextCallBack){
        val mBottomDialog: Dialog
        mBottomDialog = Dialog(c, R.style.BottomDialog)
        val contentView: View =
            LayoutInflater.from(c).inflate(R.layout.dialog_switch_airnewwind, null)
        mBottomDialog.setContentView(contentView)
        val layoutParams: ViewGroup.LayoutParams? = contentView.layoutParams
        layoutParams!!.width = c.getResources().getDisplayMetrics().widthPixels
        contentView.setLayoutParams(layoutParams)
        /** 设置可以取消dialog  */
        mBottomDialog.setCanceledOnTouchOutside(true)
        val window: Window? = mBottomDialog.getWindow()
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        var des = contentView.findViewById<TextView>(R.id.tv_des)
        var iv1 = contentView.findViewById<ImageView>(R.id.iv1)
        var iv2 = contentView.findViewById<ImageView>(R.id.iv2)
        var iv3 = contentView.findViewById<ImageView>(R.id.iv3)
        var iv4 = contentView.findViewById<ImageView>(R.id.iv4)
        des.setText("风量")
        var cancle = contentView.findViewById<TextView>(R.id.cancle)
        cancle.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {


                mBottomDialog.dismiss()
            }

        })
        iv1.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("1")
                mBottomDialog.dismiss()
            }

        })
        iv2.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // The second icon reports "3", not "2", so the values on this sheet step by two.
                call.getText("3")
                mBottomDialog.dismiss()
            }

        })
        iv3.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                call.getText("5")
                mBottomDialog.dismiss()
            }

        })
        iv4.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // The last icon reports "0", the only code on this sheet outside the 1, 3, 5
                // sequence.
                call.getText("0")
                mBottomDialog.dismiss()
            }

        })

        var cancel = contentView.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {


                mBottomDialog.dismiss()
            }

        })
        mBottomDialog.show()

    }

}
