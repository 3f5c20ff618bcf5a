// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_warning_detail1.
package kotlinx.android.synthetic.main.activity_warning_detail1

import com.garlario.tools.R
import android.app.Activity

/**
 * Every read calls findViewById again, whereas real synthetic properties cache each view per
 * Activity.
 */
val Activity.alltime get() = findViewById<android.widget.TextView>(R.id.alltime)
val Activity.devName get() = findViewById<android.widget.TextView>(R.id.devName)
val Activity.devtyoe get() = findViewById<android.widget.TextView>(R.id.devtyoe)
val Activity.messagetype get() = findViewById<android.widget.TextView>(R.id.messagetype)
val Activity.storeName get() = findViewById<android.widget.TextView>(R.id.storeName)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.warcontent get() = findViewById<android.widget.TextView>(R.id.warcontent)
val Activity.warntime get() = findViewById<android.widget.TextView>(R.id.warntime)
val Activity.wartime get() = findViewById<android.widget.TextView>(R.id.wartime)
