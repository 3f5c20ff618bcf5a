// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_my_music.
package kotlinx.android.synthetic.main.activity_my_music

import com.garlario.tools.R
import android.app.Activity

/**
 * Each read searches again; real synthetic accessors cache views per Activity.
 */
val Activity.iv_map_nearby get() = findViewById<android.widget.ImageView>(R.id.iv_map_nearby)
val Activity.lay_nodata get() = findViewById<android.widget.LinearLayout>(R.id.lay_nodata)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.refreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
