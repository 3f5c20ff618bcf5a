/*
 * Shows a web page named by the launching intent in a WebView, with a title bar, a load progress
 * bar and an optional remark banner, and lets the user share the page link to WeChat. initView
 * reads the intent extras and wires the title bar. initData loads the page, attaches the progress,
 * scroll and page-load listeners, registers with the WeChat SDK and sets WebView options. The
 * share icon opens a bottom dialog whose two entries build the same webpage message and differ
 * only in target scene, both using the api1 handle that regToWx creates.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.StringUtils
import com.garlario.tools.view.LoadingDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_banner_webview.*
import com.lzy.okgo.OkGo

class BannerWebViewActivity : BaseActivity() {

    private val APP_ID = "YOUR_WECHAT_APP_ID"
    /**
     * Stays null until regToWx runs; the share handlers and the refresh receiver dereference it
     * with !!, so they throw if it is still null.
     */
    private var api1: IWXAPI? = null

    lateinit var url: String
    lateinit var loadingDialog: LoadingDialog
    /**
     * Null when the intent has no "remark" extra; that null both hides the remark view in initView
     * and turns off the hide-on-scroll behaviour in initData.
     */
    var remark :String? =null
    lateinit var title :String

    override fun getLayoutId(): Int {
        return R.layout.activity_banner_webview
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        loadingDialog = LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true).create()
        iv_map_nearby.visibility = View.VISIBLE
        iv_map_nearby.setImageResource(R.drawable.icon_share)
        iv_map_nearby.setOnClickListener {
           switchPicture()
        }
        title_left.setOnClickListener { finish() }
        // The "url" and "title" extras are required: if either is missing, !! throws and the
        // activity fails during initView.
        url = intent.getStringExtra("url")!!
        title = intent.getStringExtra("title")!!
        remark = intent.getStringExtra("remark")
        title_centre.text = title
        // The let block returns Unit for a non-null remark, so the elvis branch runs only when
        // remark is null: a present remark shows its text and a missing one collapses the view.
        remark?.let {
            tv_remark.text = it
        }?: let {
            tv_remark.visibility = View.GONE
        }


    }


    override fun initData() {
        // The page is loaded from the URL returned by OkGo.cloudUrl, while the share handlers send
        // the untransformed url field.
        fullWebView.loadUrl(OkGo.cloudUrl(url))
        fullWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // newProgress runs from 0 to 100, matching the progress bar's range.
                progressbar.progress = newProgress
            }
        }
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the remark
        // stays visible while scrolling.
        if (Build.VERSION.SDK_INT >= 23) {
            // Hide the remark while the page scrolls and show it again a second later
            fullWebView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    v: View,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    Log.e("1111", "444444")
                    remark?.let {
                        tv_remark.visibility = View.GONE
                        // Earlier posted callbacks are not removed, so the remark reappears one
                        // second after each scroll event, including during a long scroll.
                        tv_remark.postDelayed({
                            tv_remark.visibility = View.VISIBLE
                        }, 1000)
                    }

                }
            })
        }


        fullWebView.webViewClient = object : WebViewClient() {

            // The default implementation returns false, so links keep loading inside this WebView.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Together with onPageStarted, this shows the progress bar only while a page is
            // loading.
            override fun onPageFinished(view: WebView, url: String) {
                progressbar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                progressbar.visibility = View.VISIBLE
            }
        }

        regToWx()

        // LOAD_NO_CACHE makes loads bypass the cache; JavaScript and zoom with the built-in
        // controls are enabled.
        with(fullWebView.settings) {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(true)
            builtInZoomControls = true
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        fullWebView.destroy()
    }

    private fun switchPicture() {
        val setDialog = Dialog(this, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null)
        setDialog.setContentView(contentView)
        // The view was inflated with a null parent, so layoutParams is non-null only after
        // setContentView attaches it; swapping these steps would make the width write throw.
        val params = contentView.layoutParams
        params.width = resources.displayMetrics.widthPixels
        contentView.layoutParams = params
        setDialog.setCanceledOnTouchOutside(true)
        val window = setDialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        setDialog.show()

        // Sends to a WeChat chat (WXSceneSession); ll_2 below builds the same message for Moments
        // (WXSceneTimeline). Both use the app icon as the thumbnail and dismiss the dialog after
        // sending.
        contentView.findViewById<LinearLayout>(R.id.ll_1).setOnClickListener {
            val webpageObject = WXWebpageObject()
            webpageObject.webpageUrl = url

            val msg = WXMediaMessage(webpageObject)
            msg.title = title
            msg.description = ""

            val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher);
            msg.thumbData = StringUtils.bmpToByteArray(bmp, true);

            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            api1!!.sendReq(req)
            setDialog.dismiss()
        }


        contentView.findViewById<LinearLayout>(R.id.ll_2).setOnClickListener {
            val webpageObject = WXWebpageObject()
            webpageObject.webpageUrl = url

            val msg = WXMediaMessage(webpageObject)
            msg.title = title
            msg.description = ""

            val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher);
            msg.thumbData = StringUtils.bmpToByteArray(bmp, true);

            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            api1!!.sendReq(req)
            setDialog.dismiss()
        }


    }

    /**
     * A null type yields only the millisecond timestamp; otherwise the type is prefixed, e.g.
     * "webpage" at 1234 ms gives "webpage1234", and two calls in the same millisecond give the
     * same string.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    private fun regToWx() {
        api1 = WXAPIFactory.createWXAPI(this, APP_ID, true)
        api1!!.registerApp(APP_ID)
        // Register again whenever WeChat asks apps to refresh
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api1!!.registerApp(APP_ID)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }


}
