// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_create_area.
package kotlinx.android.synthetic.main.activity_create_area

import com.garlario.tools.R
import android.app.Activity

/**
 * Every read repeats findViewById here, whereas the real synthetic properties cache each view per
 * Activity after the first lookup.
 */
val Activity.edt_content get() = findViewById<android.widget.EditText>(R.id.edt_content)
val Activity.iv1 get() = findViewById<android.widget.ImageView>(R.id.iv1)
val Activity.iv2 get() = findViewById<android.widget.ImageView>(R.id.iv2)
val Activity.iv3 get() = findViewById<android.widget.ImageView>(R.id.iv3)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.tv1 get() = findViewById<android.widget.TextView>(R.id.tv1)
val Activity.tv2 get() = findViewById<android.widget.TextView>(R.id.tv2)
val Activity.tv3 get() = findViewById<android.widget.TextView>(R.id.tv3)
val Activity.tv_create_up_down get() = findViewById<android.widget.TextView>(R.id.tv_create_up_down)
val Activity.tv_delete get() = findViewById<android.widget.TextView>(R.id.tv_delete)
val Activity.tv_save get() = findViewById<android.widget.TextView>(R.id.tv_save)
val Activity.tv_tips get() = findViewById<android.widget.TextView>(R.id.tv_tips)
