// Stand-in for the removed kotlin-android-extensions synthetic views of layout fragment_monitor.
package kotlinx.android.synthetic.main.fragment_monitor

import com.garlario.tools.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews

val Fragment.chart get() = SyntheticViews.inFragment<com.github.mikephil.charting.charts.BarChart>(this, R.id.chart)
val Fragment.chart2 get() = SyntheticViews.inFragment<com.github.mikephil.charting.charts.LineChart>(this, R.id.chart2)
val Fragment.cl_view11 get() = SyntheticViews.inFragment<android.widget.LinearLayout>(this, R.id.cl_view11)
val Fragment.time1 get() = SyntheticViews.inFragment<android.widget.RadioButton>(this, R.id.time1)
val Fragment.time2 get() = SyntheticViews.inFragment<android.widget.RadioButton>(this, R.id.time2)
val Fragment.time3 get() = SyntheticViews.inFragment<android.widget.RadioButton>(this, R.id.time3)
val Fragment.time4 get() = SyntheticViews.inFragment<android.widget.RadioButton>(this, R.id.time4)
val Fragment.tv_begin_date11 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_begin_date11)
val Fragment.tv_date1 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_date1)
val Fragment.tv_date2 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_date2)
val Fragment.tv_date3 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_date3)
val Fragment.tv_date4 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_date4)
val Fragment.tv_date5 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_date5)
val Fragment.tv_date6 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_date6)
val Fragment.tv_nenhao1 get() = SyntheticViews.inFragment<me.trojx.dancingnumber.DancingNumberView>(this, R.id.tv_nenhao1)
val Fragment.tv_nenhao2 get() = SyntheticViews.inFragment<me.trojx.dancingnumber.DancingNumberView>(this, R.id.tv_nenhao2)
val Fragment.tv_nenhao3 get() = SyntheticViews.inFragment<me.trojx.dancingnumber.DancingNumberView>(this, R.id.tv_nenhao3)
val Fragment.tv_nenhao4 get() = SyntheticViews.inFragment<me.trojx.dancingnumber.DancingNumberView>(this, R.id.tv_nenhao4)
val Fragment.tv_nenhao5 get() = SyntheticViews.inFragment<me.trojx.dancingnumber.DancingNumberView>(this, R.id.tv_nenhao5)
val Fragment.tv_nenhao6 get() = SyntheticViews.inFragment<me.trojx.dancingnumber.DancingNumberView>(this, R.id.tv_nenhao6)
val Fragment.tv_over_date11 get() = SyntheticViews.inFragment<android.widget.TextView>(this, R.id.tv_over_date11)
