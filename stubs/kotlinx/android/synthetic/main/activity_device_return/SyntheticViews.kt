// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_device_return.
package kotlinx.android.synthetic.main.activity_device_return

import com.garlario.tools.R
import android.app.Activity

/**
 * Uncached: each read searches again; real synthetics cache per Activity.
 */
val Activity.cl_error get() = findViewById<android.view.View>(R.id.cl_error)
val Activity.cl_success get() = findViewById<android.view.View>(R.id.cl_success)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.yong_title_layout get() = findViewById<android.view.View>(R.id.yong_title_layout)
