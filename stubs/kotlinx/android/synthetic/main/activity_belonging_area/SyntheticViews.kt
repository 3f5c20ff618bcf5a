// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_belonging_area.
package kotlinx.android.synthetic.main.activity_belonging_area

import com.garlario.tools.R
import android.app.Activity

/**
 * Looks the view up on every read; real synthetics cache it.
 */
val Activity.ll_no_data get() = findViewById<android.widget.LinearLayout>(R.id.ll_no_data)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.refreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
