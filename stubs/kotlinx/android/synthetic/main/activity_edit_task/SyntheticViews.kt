// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_edit_task.
package kotlinx.android.synthetic.main.activity_edit_task

import com.garlario.tools.R
import android.app.Activity

/**
 * Each read of these properties calls findViewById again, whereas the real synthetic accessors
 * look each view up only once per Activity and serve later reads from a cache.
 */
val Activity.cb1 get() = findViewById<android.widget.CheckBox>(R.id.cb1)
val Activity.cb2 get() = findViewById<android.widget.CheckBox>(R.id.cb2)
val Activity.cb3 get() = findViewById<android.widget.CheckBox>(R.id.cb3)
val Activity.cb4 get() = findViewById<android.widget.CheckBox>(R.id.cb4)
val Activity.cb5 get() = findViewById<android.widget.CheckBox>(R.id.cb5)
val Activity.cb6 get() = findViewById<android.widget.CheckBox>(R.id.cb6)
val Activity.cb7 get() = findViewById<android.widget.CheckBox>(R.id.cb7)
val Activity.edt1 get() = findViewById<android.widget.EditText>(R.id.edt1)
val Activity.ll1 get() = findViewById<android.view.View>(R.id.ll1)
val Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.spinner1 get() = findViewById<com.example.gyj.nicespinnerlibrary.NiceSpinner>(R.id.spinner1)
val Activity.spinner2 get() = findViewById<com.example.gyj.nicespinnerlibrary.NiceSpinner>(R.id.spinner2)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.tv_add_music get() = findViewById<android.widget.TextView>(R.id.tv_add_music)
val Activity.tv_begin_date get() = findViewById<android.widget.TextView>(R.id.tv_begin_date)
val Activity.tv_begin_time get() = findViewById<android.widget.TextView>(R.id.tv_begin_time)
val Activity.tv_over_date get() = findViewById<android.widget.TextView>(R.id.tv_over_date)
val Activity.tv_over_time get() = findViewById<android.widget.TextView>(R.id.tv_over_time)
val Activity.tv_save get() = findViewById<android.widget.TextView>(R.id.tv_save)
