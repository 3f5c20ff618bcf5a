// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_replacedev.
package kotlinx.android.synthetic.main.activity_replacedev

import com.garlario.tools.R
import android.app.Activity

/**
 * Uncached here: every read calls findViewById, unlike real synthetics, which cache per Activity.
 */
val Activity.img_backup get() = findViewById<android.widget.ImageView>(R.id.img_backup)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.title_right_2 get() = findViewById<android.widget.TextView>(R.id.title_right_2)
val Activity.tv4 get() = findViewById<android.widget.TextView>(R.id.tv4)
val Activity.tv5 get() = findViewById<android.widget.TextView>(R.id.tv5)
val Activity.tv6 get() = findViewById<android.widget.TextView>(R.id.tv6)
val Activity.tv9 get() = findViewById<android.widget.TextView>(R.id.tv9)
