// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_switchwydevice_control.
package kotlinx.android.synthetic.main.activity_switchwydevice_control

import com.garlario.tools.R
import android.app.Activity

/**
 * Each read calls findViewById again, while real synthetic accessors cache views per Activity.
 */
val Activity.iv_map_nearby get() = findViewById<android.widget.ImageView>(R.id.iv_map_nearby)
val Activity.switch_btn get() = findViewById<android.widget.Switch>(R.id.switch_btn)
val Activity.tabLayout get() = findViewById<com.flyco.tablayout.SlidingTabLayout>(R.id.tabLayout)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.tv_login get() = findViewById<android.widget.TextView>(R.id.tv_login)
val Activity.viewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
