// Stand-in for the removed kotlin-android-extensions synthetic views of layout fragment_data2.
package kotlinx.android.synthetic.main.fragment_data2

import com.garlario.tools.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews

val Fragment.chart get() = SyntheticViews.inFragment<com.github.mikephil.charting.charts.LineChart>(this, R.id.chart)
val Fragment.chart2 get() = SyntheticViews.inFragment<com.github.mikephil.charting.charts.BarChart>(this, R.id.chart2)
val Fragment.cl_view get() = SyntheticViews.inFragment<android.widget.LinearLayout>(this, R.id.cl_view)
val Fragment.refreshLayout get() = SyntheticViews.inFragment<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.refreshLayout)
val Fragment.time1 get() = SyntheticViews.inFragment<android.widget.RadioButton>(this, R.id.time1)
val Fragment.time2 get() = SyntheticViews.inFragment<android.widget.RadioButton>(this, R.id.time2)
val Fragment.time3 get() = SyntheticViews.inFragment<android.widget.RadioButton>(this, R.id.time3)
val Fragment.time4 get() = SyntheticViews.inFragment<android.widget.RadioButton>(this, R.id.time4)
val Fragment.tv_begin_date get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_begin_date)
val Fragment.tv_date1 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_date1)
val Fragment.tv_date11 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_date11)
val Fragment.tv_date111 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_date111)
val Fragment.tv_nenhao1 get() = SyntheticViews.inFragment<me.trojx.dancingnumber.DancingNumberView>(this, R.id.tv_nenhao1)
val Fragment.tv_nenhao11 get() = SyntheticViews.inFragment<me.trojx.dancingnumber.DancingNumberView>(this, R.id.tv_nenhao11)
val Fragment.tv_nenhao111 get() = SyntheticViews.inFragment<me.trojx.dancingnumber.DancingNumberView>(this, R.id.tv_nenhao111)
val Fragment.tv_over_date get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_over_date)
