// Stand-in for the removed kotlin-android-extensions synthetic views of layout fragment_oneclick1.
package kotlinx.android.synthetic.main.fragment_oneclick1.view

import com.garlario.tools.R
import android.view.View

val View.edt_name get() = findViewById<android.widget.EditText>(R.id.edt_name)
val View.lay_nodata get() = findViewById<android.widget.LinearLayout>(R.id.lay_nodata)
val View.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val View.refreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)
