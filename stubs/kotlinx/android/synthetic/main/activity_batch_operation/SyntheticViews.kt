// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_batch_operation.
package kotlinx.android.synthetic.main.activity_batch_operation

import com.garlario.tools.R
import android.app.Activity

/**
 * Each read calls findViewById again, while real synthetic accessors cache views per Activity.
 */
val Activity.iv1 get() = findViewById<android.widget.ImageView>(R.id.iv1)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.refreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.tv_check_all get() = findViewById<android.widget.TextView>(R.id.tv_check_all)
val Activity.tv_done_add get() = findViewById<android.widget.TextView>(R.id.tv_done_add)
