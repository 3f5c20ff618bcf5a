/*
 * Shows the privacy policy screen. It tints the status bar, sets a bold-spanned header title and
 * makes the left header icon close the screen. It then passes the policy address through
 * OkGo.cloudUrl and loads the result into the layout's web view.
 */
package com.garlario.tools

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.FakeBoldSpan
import com.binaryfork.spanny.Spanny
import android.webkit.WebView
import com.lzy.okgo.OkGo

class PrivateActivity : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        val spannable = Spanny()
        spannable.append("隐私政策", FakeBoldSpan())
        findViewById<TextView>(R.id.title_centre).text = spannable
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }

        findViewById<WebView>(R.id.fullWebView).loadUrl(OkGo.cloudUrl("https://www.appvendor.example/APP隐私政策.html"))
    }

    override fun getLayoutId() = R.layout.activity_banner_webview

    /**
     * Nothing is fetched here; the page content comes only from the web view load in initView.
     */
    override fun initData() {}
}
