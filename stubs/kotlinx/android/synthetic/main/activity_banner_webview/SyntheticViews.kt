// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_banner_webview.
package kotlinx.android.synthetic.main.activity_banner_webview

import com.garlario.tools.R
import android.app.Activity

/**
 * Looked up again on each access; the plugin cached found views.
 */
val Activity.fullWebView get() = findViewById<android.webkit.WebView>(R.id.fullWebView)
val Activity.iv_map_nearby get() = findViewById<android.widget.ImageView>(R.id.iv_map_nearby)
val Activity.progressbar get() = findViewById<android.widget.ProgressBar>(R.id.progressbar)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.tv_remark get() = findViewById<android.widget.TextView>(R.id.tv_remark)
