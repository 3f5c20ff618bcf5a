// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_wygateway.
package kotlinx.android.synthetic.main.activity_wygateway

import com.garlario.tools.R
import android.app.Activity

/**
 * Each read of these properties calls findViewById again, whereas the real synthetic accessors
 * look each view up once per Activity and reuse the cached view.
 */
val Activity.edt_name get() = findViewById<android.widget.EditText>(R.id.edt_name)
val Activity.iv_message_lishi get() = findViewById<android.widget.ImageView>(R.id.iv_message_lishi)
val Activity.lay_concrol get() = findViewById<android.widget.LinearLayout>(R.id.lay_concrol)
val Activity.lay_move get() = findViewById<android.widget.LinearLayout>(R.id.lay_move)
val Activity.lay_nodata get() = findViewById<android.widget.LinearLayout>(R.id.lay_nodata)
val Activity.lay_tianjia get() = findViewById<android.widget.LinearLayout>(R.id.lay_tianjia)
val Activity.num get() = findViewById<android.widget.TextView>(R.id.num)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.refreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)
val Activity.search get() = findViewById<android.widget.ImageView>(R.id.search)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.title_right_2 get() = findViewById<android.widget.TextView>(R.id.title_right_2)
val Activity.view11 get() = findViewById<android.widget.TextView>(R.id.view11)
val Activity.view111 get() = findViewById<android.widget.TextView>(R.id.view111)
