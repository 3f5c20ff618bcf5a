// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_aircondition.
package kotlinx.android.synthetic.main.activity_aircondition

import com.garlario.tools.R
import android.app.Activity

/**
 * Each access runs findViewById again, whereas the plugin's synthetic properties cached views per
 * activity.
 */
val Activity.edt_name get() = findViewById<android.widget.EditText>(R.id.edt_name)
val Activity.lay_nodata get() = findViewById<android.widget.LinearLayout>(R.id.lay_nodata)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.refreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)
val Activity.sanjiao get() = findViewById<android.widget.ImageView>(R.id.sanjiao)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.view11 get() = findViewById<android.widget.TextView>(R.id.view11)
