// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_device_manager.
package kotlinx.android.synthetic.main.activity_device_manager

import com.garlario.tools.R
import android.app.Activity

/**
 * Uncached here: every read calls findViewById, unlike real synthetics, which cache per Activity.
 */
val Activity.edt_content get() = findViewById<android.widget.EditText>(R.id.edt_content)
val Activity.iv1 get() = findViewById<android.widget.ImageView>(R.id.iv1)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.refreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)
val Activity.rg_btn get() = findViewById<android.widget.RadioGroup>(R.id.rg_btn)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.yong_title_layout get() = findViewById<android.view.View>(R.id.yong_title_layout)
