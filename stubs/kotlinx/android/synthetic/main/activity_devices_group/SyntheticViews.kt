// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_devices_group.
package kotlinx.android.synthetic.main.activity_devices_group

import com.garlario.tools.R
import android.app.Activity

/**
 * Each read calls findViewById anew; real synthetic accessors cache views per Activity.
 */
val Activity.edt_name get() = findViewById<android.widget.EditText>(R.id.edt_name)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.refreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.tv_save get() = findViewById<android.widget.TextView>(R.id.tv_save)
val Activity.view11 get() = findViewById<android.widget.TextView>(R.id.view11)
