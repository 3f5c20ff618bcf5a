// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_hotarea.
package kotlinx.android.synthetic.main.activity_hotarea

import com.garlario.tools.R
import android.app.Activity

/**
 * Each read of these properties calls findViewById again, whereas the real synthetic accessors
 * look each view up only once per Activity and serve later reads from a cache.
 */
val Activity.cl_view get() = findViewById<android.widget.LinearLayout>(R.id.cl_view)
val Activity.img_hoterae get() = findViewById<android.widget.ImageView>(R.id.img_hoterae)
val Activity.img_left get() = findViewById<android.widget.ImageView>(R.id.img_left)
val Activity.img_right get() = findViewById<android.widget.ImageView>(R.id.img_right)
val Activity.rbt_10s get() = findViewById<android.widget.RadioButton>(R.id.rbt_10s)
val Activity.rbt_30s get() = findViewById<android.widget.RadioButton>(R.id.rbt_30s)
val Activity.rbt_50s get() = findViewById<android.widget.RadioButton>(R.id.rbt_50s)
val Activity.rbt_60s get() = findViewById<android.widget.RadioButton>(R.id.rbt_60s)
val Activity.recyclerview get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
val Activity.refresh get() = findViewById<android.widget.ImageView>(R.id.refresh)
val Activity.sanjiao get() = findViewById<android.widget.ImageView>(R.id.sanjiao)
val Activity.time1 get() = findViewById<android.widget.RadioButton>(R.id.time1)
val Activity.time2 get() = findViewById<android.widget.RadioButton>(R.id.time2)
val Activity.time3 get() = findViewById<android.widget.RadioButton>(R.id.time3)
val Activity.time4 get() = findViewById<android.widget.RadioButton>(R.id.time4)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.tv_begin_date get() = findViewById<android.widget.TextView>(R.id.tv_begin_date)
val Activity.tv_over_date get() = findViewById<android.widget.TextView>(R.id.tv_over_date)
val Activity.tx_name get() = findViewById<android.widget.TextView>(R.id.tx_name)
