// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_program_info.
package kotlinx.android.synthetic.main.activity_program_info

import com.garlario.tools.R
import android.app.Activity

/**
 * Every read repeats findViewById here, whereas real synthetic properties cache each view per
 * Activity after the first lookup.
 */
val Activity.gridView1 get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.gridView1)
val Activity.iv_hen get() = findViewById<android.widget.ImageView>(R.id.iv_hen)
val Activity.iv_plus get() = findViewById<android.widget.ImageView>(R.id.iv_plus)
val Activity.iv_shu get() = findViewById<android.widget.ImageView>(R.id.iv_shu)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.title_right_2 get() = findViewById<android.widget.TextView>(R.id.title_right_2)
val Activity.tv_add_media get() = findViewById<android.widget.TextView>(R.id.tv_add_media)
val Activity.tv_play_time get() = findViewById<android.widget.TextView>(R.id.tv_play_time)
val Activity.tv_replace_material get() = findViewById<android.widget.TextView>(R.id.tv_replace_material)
val Activity.tv_save get() = findViewById<android.widget.TextView>(R.id.tv_save)
