// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_devchoose.
package kotlinx.android.synthetic.main.activity_devchoose

import com.garlario.tools.R
import android.app.Activity

/**
 * Each read here searches the view tree again, whereas real synthetic properties keep a
 * per-Activity cache after the first lookup.
 */
val Activity.edt_name get() = findViewById<android.widget.EditText>(R.id.edt_name)
val Activity.lay_nodata get() = findViewById<android.widget.LinearLayout>(R.id.lay_nodata)
val Activity.num get() = findViewById<android.widget.TextView>(R.id.num)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.refreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)
val Activity.search get() = findViewById<android.view.View>(R.id.search)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.tv_save get() = findViewById<android.widget.TextView>(R.id.tv_save)
val Activity.view11 get() = findViewById<android.widget.TextView>(R.id.view11)
val Activity.view111 get() = findViewById<android.widget.TextView>(R.id.view111)
