// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_mcb.
package kotlinx.android.synthetic.main.activity_mcb

import com.garlario.tools.R
import android.app.Activity

/**
 * Uncached here: every read calls findViewById, unlike real synthetics, which cache per Activity.
 */
val Activity.lay_type get() = findViewById<android.widget.LinearLayout>(R.id.lay_type)
val Activity.switch_btn get() = findViewById<android.widget.CheckBox>(R.id.switch_btn)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.tv_type get() = findViewById<android.widget.TextView>(R.id.tv_type)
val Activity.tx_155 get() = findViewById<android.widget.TextView>(R.id.tx_155)
val Activity.tx_a158 get() = findViewById<android.widget.TextView>(R.id.tx_a158)
val Activity.tx_all get() = findViewById<android.widget.TextView>(R.id.tx_all)
val Activity.tx_allpower get() = findViewById<android.widget.TextView>(R.id.tx_allpower)
