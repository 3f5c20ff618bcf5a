// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_login.
package kotlinx.android.synthetic.main.activity_login

import com.garlario.tools.R
import android.app.Activity

/**
 * Every read calls findViewById again, whereas real synthetic properties cache each view per
 * Activity.
 */
val Activity.edt_pass get() = findViewById<android.widget.EditText>(R.id.edt_pass)
val Activity.edt_user get() = findViewById<android.widget.EditText>(R.id.edt_user)
val Activity.iv_agree get() = findViewById<android.widget.ImageView>(R.id.iv_agree)
val Activity.iv_check get() = findViewById<android.widget.ImageView>(R.id.iv_check)
val Activity.iviv1 get() = findViewById<android.widget.ImageView>(R.id.iviv1)
val Activity.iviv2 get() = findViewById<android.widget.CheckBox>(R.id.iviv2)
val Activity.ll_xieyi get() = findViewById<android.widget.TextView>(R.id.ll_xieyi)
val Activity.ll_yinsi get() = findViewById<android.widget.TextView>(R.id.ll_yinsi)
val Activity.tv_jzmm get() = findViewById<android.widget.TextView>(R.id.tv_jzmm)
val Activity.tv_login get() = findViewById<android.widget.TextView>(R.id.tv_login)
