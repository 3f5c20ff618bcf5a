/*
 * Shows the outcome screen for a gateway backup or device replacement using the four string extras
 * it reads from the launching intent. The name selects which SN lines appear, and the type selects
 * the status text and image. Pressing either the title-bar back button or the hardware back key
 * runs the same closing step.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.StatusBarUtil

class BackupsResultActivity : BaseActivity() {

    /**
     * These four fields are filled from the intent in initView and are read again by both close
     * paths.
     */
    var getawaySn="";
    var oldgetawaySn="";
    var type="";
    var name="";

    override fun getLayoutId(): Int {
        return R.layout.activity_backupsresult
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            // This check is repeated in onKeyDown, so both exits behave alike.
            // ManagerActivity.instance.finishActivity1() is called only when type is "1" and the
            // name is anything other than 替换设备.
            if (type=="1"&&name!="替换设备"){
                ManagerActivity.instance.finishActivity1();

            }
            finish()
        }

        // The click listener above can read these fields only after initView returns, so it always
        // sees filled values. Each of the four extras must be present, because a missing one makes
        // !! throw NullPointerException.
        getawaySn= intent.getStringExtra("getawaySn")!!
        oldgetawaySn= intent.getStringExtra("oldgetawaySn")!!
        type= intent.getStringExtra("type")!!
         name= intent.getStringExtra("name")!!
        findViewById<TextView>(R.id.title_centre).setText(name)
        // With the name 恢复备份, the new-SN line is hidden and only oldgetawaySn is shown. Any other
        // name shows both SNs.
        if(name=="恢复备份"){
            findViewById<TextView>(R.id.tx_newsn).visibility=View.GONE
            findViewById<TextView>(R.id.tx_oldsn).setText("网关SN:"+oldgetawaySn)
        }else{
            findViewById<TextView>(R.id.tx_newsn).setText("新sn码:"+getawaySn)
            findViewById<TextView>(R.id.tx_oldsn).setText("旧sn码:"+oldgetawaySn)
        }
        findViewById<TextView>(R.id.tv4).setText("名称:"+name)
        // Only the exact string "1" selects the backup_succes image. Any other value, including an
        // empty one, selects the backupfalse branch.
        if (type=="1"){
            findViewById<TextView>(R.id.tv5).setText("状态:"+"成功")

            findViewById<TextView>(R.id.tx_type).setText("替换成功")
            findViewById<ImageView>(R.id.img_backup).setImageResource(R.drawable.backup_succes)
        }else{
            findViewById<TextView>(R.id.tv5).setText("状态:"+"失败")

            findViewById<TextView>(R.id.tx_type).setText("替换失败")
            findViewById<ImageView>(R.id.img_backup).setImageResource(R.drawable.backupfalse)
        }

    }

    override fun initData() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down event of the back key is handled here. Every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (type=="1"&&name!="替换设备"){
                ManagerActivity.instance.finishActivity1();

            }
            this.finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
