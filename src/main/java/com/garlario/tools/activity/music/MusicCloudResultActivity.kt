/*
 * Shows one of two result panels, success or error, chosen by the boolean intent extra "flag",
 * under a gradient title bar whose left button closes the screen.
 */
package com.garlario.tools.activity.music

import android.os.Bundle
import android.view.View
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.StatusBarGithub
import kotlinx.android.synthetic.main.activity_device_return.*

class MusicCloudResultActivity : BaseActivity() {
    var flag: Boolean = false
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarGithub.setGradientColor(this, yong_title_layout)
        title_centre.text = "音乐上云"
        title_left.setOnClickListener { finish() }
        // A missing extra reads as false, so the error panel is shown.
        flag = intent.getBooleanExtra("flag", false)
        // Only one panel's visibility is changed; the other keeps whatever the layout gives it.
        when(flag) {
            true -> {
                cl_success.visibility= View.VISIBLE
            }
            false -> {
                cl_error.visibility = View.VISIBLE
            }

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_device_return
    override fun initData() {
    }

}
