package com.garlario.tools.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.MainActivity
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.StatusBarUtil

/**
 * Shown once after the privacy dialog is accepted: explains the permissions the app uses; `save`
 * asks for them and goes on to the main screen whatever the answer.
 */
class PressionActiivty : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_pression

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.save).setOnClickListener {
            rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
                .subscribe {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
        }
    }

    override fun initData() {}
}
