// Stand-in for the removed kotlin-android-extensions synthetic views of layout fragment_media_library.
package kotlinx.android.synthetic.main.fragment_media_library

import com.garlario.tools.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews

val Fragment.edt_content get() = SyntheticViews.inFragment<android.widget.EditText>(this, R.id.edt_content)
val Fragment.recyclerView get() = SyntheticViews.inFragment<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)
val Fragment.tv_search get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_search)
