/*
 * Shows a report web page and lets the user share its address through WeChat. initData first sends
 * an asynchronous request for a brand id, then registers with the WeChat API and listens for its
 * refresh broadcast. When the request succeeds, the callback sets up the WebView, builds the
 * report address into url, enables the share icon by clearing isclik, and loads the page. A
 * share-icon click opens a bottom dialog whose two rows send the same web-page message to a chat
 * or to the timeline through api1. onDestroy unregisters the broadcast receiver and destroys the
 * WebView.
 */
package com.garlario.tools.activity.report

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ReportData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.StringUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ReportWebActivity : BaseActivity() {
    /**
     * Assigned only in the success callback, just before isclik is cleared; reading it earlier
     * would throw, which is why the share click checks isclik first.
     */
    lateinit var url:String
    /**
     * Stays true, blocking the share dialog, until a successful response has set url; after an
     * error response it remains true.
     */
    var isclik = true

    override fun getLayoutId(): Int {
        return R.layout.activity_banner_webview
    }
    private val APP_ID: String = "YOUR_WECHAT_APP_ID"
    /**
     * Created and registered in regToWx; the share handlers and the broadcast receiver dereference
     * it with !!, so they rely on regToWx having run.
     */
    private var api1: IWXAPI?=null
    /**
     * Kept so onDestroy can unregister the very receiver instance that was registered.
     */
    private var wxReceiver: BroadcastReceiver? = null


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this,ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_map_nearby).setImageResource(R.drawable.icon_share)

        // Taps do nothing while isclik is true, so the dialog never opens before url has a value.
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            if (isclik){
                return@setOnClickListener
            }
            switchPicture()
        }
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title_centre).text = "运营报告"

    }

    override fun initData() {
        // The request completes asynchronously and its callback runs after initData returns, so
        // api1 is already set by the time sharing is enabled.
        getDataid()
        regToWx()


    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered only if regToWx created a receiver; the WebView is destroyed after
        // super.onDestroy.
        wxReceiver?.let { unregisterReceiver(it) }
        findViewById<WebView>(R.id.fullWebView).destroy()
    }

    private fun switchPicture() {
        // The width is set after setContentView, which gives the inflated view layout params; the
        // dialog is then anchored to the bottom and spans the full screen width.
        val bottomDialog = Dialog(this@ReportWebActivity, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null)
        bottomDialog.setContentView(contentView)
        val layoutParams = contentView.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        contentView.layoutParams = layoutParams
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM) //可以在此设置显示动画
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        bottomDialog.show()
        // Sends the report address as a web-page message to a single chat; the second row builds
        // an identical message and changes only the scene.
        contentView.findViewById<LinearLayout>(R.id.ll_1).setOnClickListener {
            val webpage = com.tencent.mm.opensdk.modelmsg.WXWebpageObject()
            webpage.webpageUrl = url

            val msg = com.tencent.mm.opensdk.modelmsg.WXMediaMessage(webpage)
            msg.title = "运营报告"
            msg.description = "星河邀请你一起来看报告啦！"

            var bmp: Bitmap =
                BitmapFactory.decodeResource(this@ReportWebActivity.getResources(), R.mipmap.ic_launcher)
            // The launcher icon is decoded on every tap and turned into bytes for the message
            // thumbnail.
            msg.thumbData = StringUtils.bmpToByteArray(bmp, true)

            val req = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req()
            // Carries the current time, so each tap gets a different transaction string.
            req.transaction = buildTransaction("webpage")
            req.message = msg
            req.scene = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession
            api1!!.sendReq(req)
            // The dialog closes right after the request is handed to the API, whatever the outcome
            // of the share.
            bottomDialog.dismiss()
        }
        contentView.findViewById<LinearLayout>(R.id.ll_2).setOnClickListener {
            val webpage = com.tencent.mm.opensdk.modelmsg.WXWebpageObject()
            webpage.webpageUrl = url

            val msg = com.tencent.mm.opensdk.modelmsg.WXMediaMessage(webpage)
            msg.title = "运营报告"
            msg.description = "星河邀请你一起来看报告啦！"

            var bmp: Bitmap =
                BitmapFactory.decodeResource(this@ReportWebActivity.getResources(), R.mipmap.ic_launcher)
            msg.thumbData = StringUtils.bmpToByteArray(bmp, true)

            val req = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            // This scene posts to the timeline instead of a single chat.
            req.scene = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline
            api1!!.sendReq(req)
            bottomDialog.dismiss()

        }
    }
    /**
     * Appends the current millisecond time to type, e.g. "webpage" at 12345 ms gives
     * "webpage12345"; a null type yields just the number.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }
    private fun regToWx() {

        // The same APP_ID is used here and on every re-registration from the receiver.
        api1 = WXAPIFactory.createWXAPI(this, APP_ID, true)
        api1!!.registerApp(APP_ID)
        // Registers the app again each time the WeChat refresh broadcast arrives, until onDestroy.
        registerReceiver(object : BroadcastReceiver() {
            override
            fun onReceive(context: Context?, intent: Intent?) {
                // Re-registers the existing api1 object rather than creating a new one.
                api1!!.registerApp(APP_ID)
            }
        }.also { wxReceiver = it }, IntentFilter(com.tencent.mm.opensdk.constants.ConstantsAPI.ACTION_REFRESH_WXAPP))
    }
    fun getDataid() {
        // JsonCallback parses the body into ServerResponse<ReportData>; when returnSuccess is
        // false nothing is set up, the page stays empty and sharing stays disabled.
        OkGo.get<ServerResponse<ReportData>>("https://www.report.example/api" + "/app/getBrandId")     // 请求方式和请求url
            .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
            .execute(object : JsonCallback<ServerResponse<ReportData>>() {
                override fun onSuccess(response: Response<ServerResponse<ReportData>>) {
                    if (response.body().returnSuccess){
                        // Moves the progress bar with the page's load progress, from 0 to 100.
                        findViewById<WebView>(R.id.fullWebView).setWebChromeClient(object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                findViewById<ProgressBar>(R.id.progressbar).progress = newProgress
                            }
                        })
                        findViewById<WebView>(R.id.fullWebView).setWebViewClient(object : WebViewClient() {
                            @SuppressLint("NewApi")
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                // Returning the default keeps link navigation inside this WebView
                                // rather than handing it to another app.
                                return super.shouldOverrideUrlLoading(view, request)
                            }

                            override fun onPageStarted(
                                view: WebView?,
                                url: String?,
                                favicon: Bitmap?
                            ) {
                                // Shown when each page load starts and hidden again in
                                // onPageFinished.
                                findViewById<ProgressBar>(R.id.progressbar).visibility = View.VISIBLE
                            }


                            override fun onPageFinished(view: WebView?, url: String?) {
                                findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
                            }
                        })
                        val webSettings =  findViewById<WebView>(R.id.fullWebView).settings
                        // 设置与Js交互的权限
                        webSettings.javaScriptEnabled = true

                        webSettings.allowFileAccess = true // 设置可以访问文件

                        webSettings.javaScriptEnabled = true
                        // 设置允许JS弹窗
                        webSettings.javaScriptCanOpenWindowsAutomatically = true
                        webSettings.domStorageEnabled = true

                        webSettings.useWideViewPort = true // 将图片调整到适合WebView的大小

                        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小

                        webSettings.setSupportZoom(false) // 支持缩放，默认为true。是下面那个的前提。

                        webSettings.builtInZoomControls = false // 设置内置的缩放控件。若为false，则该WebView不可缩放

                        webSettings.displayZoomControls = false // 隐藏原生的缩放控件

                        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH) // 提高渲染的优先级

                        // With this mode, an HTTPS report page will not load plain-HTTP resources.
                        webSettings.mixedContentMode =
                            WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        webSettings.setSupportZoom(false) // 支持缩放，默认为true。是下面那个的前提。

                        webSettings.builtInZoomControls = false // 设置内置的缩放控件。若为false，则该WebView不可缩放
                        // Built from the base address with every "api" replaced by "nb", followed
                        // by "/?bid=<bid>&time=<seconds>". For example, bid 42 at 1,500,000 ms
                        // gives "…/nb/?bid=42&time=1500".
                        url = "https://www.report.example/api".replace("api","nb")+"/?bid"+"="+response.body().data.bid+"&time"+"=" + (System.currentTimeMillis() / 1000).toString()
                        // Cleared only after url is assigned, so a share tap can never read the
                        // uninitialized property.
                        isclik = false
                        // The WebView loads the value returned by OkGo.cloudUrl(url), while both
                        // share handlers send url itself.
                        findViewById<WebView>(R.id.fullWebView).loadUrl(OkGo.cloudUrl(url))
                    }
                }

                override fun onError(response: Response<ServerResponse<ReportData>>) {
                    // Shows the exception message as a toast; isclik stays true, so sharing
                    // remains disabled and the request is not retried.
                    PhoneInfoUtils.showToast(response.exception.message,false)
                }
            })

    }
}
