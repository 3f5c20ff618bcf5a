// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_one_click.
package kotlinx.android.synthetic.main.activity_one_click

import com.garlario.tools.R
import android.app.Activity

/**
 * Each read here repeats findViewById, whereas real synthetic properties cache each view per
 * Activity after one lookup.
 */
val Activity.iv_btn get() = findViewById<android.widget.TextView>(R.id.iv_btn)
val Activity.iv_map_nearby get() = findViewById<android.widget.ImageView>(R.id.iv_map_nearby)
val Activity.ll_no_data get() = findViewById<android.widget.LinearLayout>(R.id.ll_no_data)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.refreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)
val Activity.sanjiao get() = findViewById<android.widget.ImageView>(R.id.sanjiao)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.title_right_2 get() = findViewById<android.widget.TextView>(R.id.title_right_2)
val Activity.tv_tips get() = findViewById<android.widget.TextView>(R.id.tv_tips)
