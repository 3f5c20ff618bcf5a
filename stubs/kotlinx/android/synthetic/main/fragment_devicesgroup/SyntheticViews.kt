// Stand-in for the removed kotlin-android-extensions synthetic views of layout fragment_devicesgroup.
package kotlinx.android.synthetic.main.fragment_devicesgroup

import com.garlario.tools.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews

val Fragment.edt_name get() = SyntheticViews.inFragment<android.widget.EditText>(this, R.id.edt_name)
val Fragment.lay_nodata get() = SyntheticViews.inFragment<android.widget.LinearLayout>(this, R.id.lay_nodata)
val Fragment.recyclerView get() = SyntheticViews.inFragment<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)
val Fragment.tv_save get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_save)
val Fragment.view11 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.view11)
