// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_universe.
package kotlinx.android.synthetic.main.activity_universe

import com.garlario.tools.R
import android.app.Activity

val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
