// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_smart_control.
package kotlinx.android.synthetic.main.activity_smart_control

import com.garlario.tools.R
import android.app.Activity

val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
