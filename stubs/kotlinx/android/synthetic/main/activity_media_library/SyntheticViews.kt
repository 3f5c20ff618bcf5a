// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_media_library.
package kotlinx.android.synthetic.main.activity_media_library

import com.garlario.tools.R
import android.app.Activity

/**
 * Looks the view up on every read; real synthetics cache it.
 */
val Activity.lay_nodata get() = findViewById<android.widget.LinearLayout>(R.id.lay_nodata)
val Activity.sanjiao get() = findViewById<android.widget.ImageView>(R.id.sanjiao)
val Activity.tabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.viewPager2 get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2)
