// Stand-in for the removed kotlin-android-extensions synthetic views of layout fragment_area.
package kotlinx.android.synthetic.main.fragment_area

import com.garlario.tools.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each access here runs a new findViewById, whereas Kotlin synthetic properties cached the views
 * they found for each fragment.
 */
val Fragment.recyclerView1 get() = SyntheticViews.inFragment<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView1)
val Fragment.recyclerView2 get() = SyntheticViews.inFragment<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView2)
val Fragment.recyclerView3 get() = SyntheticViews.inFragment<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView3)
