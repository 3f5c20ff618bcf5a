/*
 * Decides what the launch screen does: it may close at once, show a consent dialog, or wait two
 * seconds and open MainActivity. onCreate sets up a fullscreen window, resets three user params
 * through Common, then reads the "showinfo" flag from SPUtilsSplash. If that flag is not set,
 * showDialogInfo builds a dialog whose text comes from createSpanTexts; its buttons either accept,
 * which opens PressionActiivty and stores the flag, or close the screen. splashHandler is shared
 * by the delayed MainActivity launch in onCreate and by onDestroy, which clears it.
 */
package com.garlario.tools.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.garlario.tools.MainActivity
import com.garlario.tools.PrivateActivity
import com.garlario.tools.ProtocolActivity
import com.garlario.tools.R
import com.garlario.tools.utils.AppSigning
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.SPUtilsSplash
import com.garlario.tools.view.SpanTextView
import com.garlario.tools.view.SpanTextView.BaseSpanModel
import com.garlario.tools.view.SpanTextView.ClickSpanModel
import com.garlario.tools.view.SpanTextView.SpanClickListener
import com.garlario.tools.view.SpanTextView.TextSpanModel
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * 类  名：SplashActivity
 * 功  能：主的进入页面
 */
class SplashActivity : RxAppCompatActivity() {
    /**
     * Created while the activity is built, so its posted work runs on that thread's looper; it
     * holds the delayed MainActivity launch so that onDestroy can drop it.
     */
    private val splashHandler = Handler()

    override fun onDestroy() {
        // A null token removes every pending callback, so a destroyed splash never starts
        // MainActivity two seconds later.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call stays ahead
        // of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //去掉信息栏
        super.onCreate(savedInstanceState)
        // A launcher MAIN intent reaching a splash that is not the task root means the app already
        // runs in this task; finishing returns the user to that screen instead of stacking a
        // second splash.
        if (!isTaskRoot) {
            val mainIntent: Intent? = intent
            if (mainIntent != null) {
                val action = mainIntent.action
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        setContentView(R.layout.activity_splash)
        // 适配刘海屏安全区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            val decorView: View = window.decorView
            decorView.setOnApplyWindowInsetsListener(object :
                View.OnApplyWindowInsetsListener {
                override fun onApplyWindowInsets(
                    v: View,
                    insets: WindowInsets
                ): WindowInsets {
                    // Lets the view apply the default insets first, then returns a copy with only
                    // the top inset set to zero, so content can extend under the status bar or
                    // cutout; for example, (0, 80, 0, 48) becomes (0, 0, 0, 48).
                    val defaultInsets: WindowInsets = v.onApplyWindowInsets(insets)
                    return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.systemWindowInsetLeft,
                        0,
                        defaultInsets.systemWindowInsetRight,
                        defaultInsets.systemWindowInsetBottom
                    )
                }
            })
            // Asks for insets to be dispatched again so the listener applies now, not only at the
            // next inset change.
            ViewCompat.requestApplyInsets(decorView)

            // 设置状态栏颜色
            window.setStatusBarColor(
                ContextCompat.getColor(
                    this,
                    android.R.color.transparent
                )
            )
        }
        // 打印应用签名
        Log.e("111sss11", AppSigning.getMD5(this))
        //重置用户的基本信息
        Common.setUserParam(this, "idaddarea", 0L)
        // Together with the idaddarea reset above, these values are cleared on every launch,
        // before either branch below runs.
        Common.setUserParam(this, "issuo", "")
        Common.setUserParam(this, "issuo1", "")
        // Only after the accept button has stored showinfo as true does a launch skip the dialog
        // and take the timed path.
        if (!SPUtilsSplash.getInstance().getBoolean("showinfo")) {
            showDialogInfo()
        } else {
            val handler = splashHandler
            handler.postDelayed(
                {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    startActivity(intent)
                    // Finishing after the start keeps the splash out of the back stack.
                    finish()
                }, 2000
            )
        }
    }

    private fun showDialogInfo() {
        val alertDialog = AlertDialog.Builder(this).create()
        val view: View = layoutInflater.inflate(R.layout.dialog_login_info_, null)
        alertDialog.setView(view, 0, 0, 0, 0)
        // Back presses and outside taps cannot close the dialog, so the user must choose one of
        // the two buttons.
        alertDialog.setCancelable(false)
        if (!this.isFinishing()) {
            alertDialog.show()
        }

        //设置窗体的宽度
        val wm = this.windowManager
        val d = wm.defaultDisplay // 获取屏幕宽、高度
        val width = d.width
        val p: WindowManager.LayoutParams =
            alertDialog.window!!.getAttributes() // 获取对话框当前的参数值

        // Tablets get a fixed 900 px width; phones get five sixths of the display width with
        // integer division, e.g. 1080 - 180 = 900, or 1000 - 166 = 834.
        if (CommonUtil.isPad(this)) {
            p.width = (900)
        } else {
            p.width = (width - width / 6)
        }
        p.height = (ViewGroup.LayoutParams.WRAP_CONTENT)
        p.gravity=(Gravity.CENTER)
        alertDialog.getWindow()!!.setAttributes(p) //设置生效


        //布局控件和事件
        val content: SpanTextView = view.findViewById<SpanTextView>(R.id.tv_content)
        content.setText(
            createSpanTexts(),
            object : SpanClickListener {
                // Positions 1 and 3 match the indexes of the two ClickSpanModel entries in
                // createSpanTexts; if that list's order changes, these checks must change with it.
                override fun OnClickListener(position: Int) {
                    //点击了用户协议
                    if (position == 1) {
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                ProtocolActivity::class.java
                            )
                        )
                    }

                    //点击了隐私政策
                    if (position == 3) {
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                PrivateActivity::class.java
                            )
                        )
                    }
                }
            })

        val btnNo = view.findViewById<TextView>(R.id.btn_no)
        val btnYes = view.findViewById<TextView>(R.id.btn_yes)
        btnYes.setOnClickListener(object : View.OnClickListener {
            // The dialog closes at once, but the splash stays for 2000 ms; it then opens
            // PressionActiivty and stores showinfo so later launches go straight to MainActivity.
            override fun onClick(v: View) {
                val handler = Handler()
                handler.postDelayed(
                    {
                        val intent = Intent(this@SplashActivity, PressionActiivty::class.java)
                        startActivity(intent)
                        SPUtilsSplash.getInstance().put("showinfo", true)
                        finish()
                    }, 2000
                )
                alertDialog.dismiss()
            }
        })
        btnNo.setOnClickListener(object : View.OnClickListener {
            @SuppressLint("SuspiciousIndentation")
            override fun onClick(v: View) {
                // Declining stores nothing, so the same dialog appears again on the next launch.
                alertDialog.dismiss()
                finish()
            }
        })
        //设置透明背景
        alertDialog.getWindow()!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
    }

    /**
     * 设置富文本弹框内容
     */
    private fun createSpanTexts(): MutableList<BaseSpanModel> {
        // Five models are built in display order (text, click, text, click, text), giving the
        // click spans indexes 1 and 3.
        val spanTextModels: MutableList<BaseSpanModel> = ArrayList()
        var textSpanModel = TextSpanModel()
        textSpanModel.setContent("本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读")
        spanTextModels.add(textSpanModel)
        var clickModel = ClickSpanModel()
        clickModel.setContent(" 《用户协议》 ")
        spanTextModels.add(clickModel)
        textSpanModel = TextSpanModel()
        textSpanModel.setContent("和")
        spanTextModels.add(textSpanModel)
        clickModel = ClickSpanModel()
        clickModel.setContent(" 《隐私政策》 ")
        spanTextModels.add(clickModel)
        textSpanModel = TextSpanModel()
        textSpanModel.setContent("了解详细信息。")
        spanTextModels.add(textSpanModel)
        return spanTextModels
    }

}
