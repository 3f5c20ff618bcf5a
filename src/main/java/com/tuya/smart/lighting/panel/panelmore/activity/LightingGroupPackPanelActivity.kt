/*
 * Shows one group pack's name and lets the user rename or delete it. All of this goes through the
 * ILightingGroupPack built from the current project id and the "groupPackId" extra. initData puts
 * the screen in the loading state and fetches the pack; on success it fills the name and marks the
 * screen loaded. Every failure goes through fail. Rename opens an input dialog and, once the
 * server accepts, writes the new name into the view. Delete shows a confirmation tip, and doDelete
 * dismisses the pack and finishes the activity on success.
 */
package com.tuya.smart.lighting.panel.panelmore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.lighting.baselib.R
import com.tuya.smart.lighting.baselib.base.LightingBaseActivity
import com.tuya.smart.lighting.baselib.bean.NetworkStatus
import com.tuya.smart.lighting.sdk.TuyaLightingKitSDK
import com.tuya.smart.lighting.sdk.api.ILightingGroupPack
import com.tuya.smart.lighting.sdk.bean.GroupPackBean
import com.tuya.smart.sdk.api.IResultCallback

/** The panel of a group pack ("project_id" and the pack id in the intent): its name, rename, delete. */
class LightingGroupPackPanelActivity : LightingBaseActivity() {
    /**
     * lazy, so the intent and project id are read on first use. A missing project id becomes 0. If
     * the SDK returns null, every ?. call is skipped, and initData leaves the screen loading.
     */
    private val groupPack: ILightingGroupPack? by lazy {
        TuyaLightingKitSDK.getInstance().newGroupPackInstance(mCurrentProjectId ?: 0L, intent.getStringExtra("groupPackId"))
    }

    override fun getLayoutId() = R.layout.lighting_activity_group_pack_panel

    override fun initData() {
        setViewStatusObserve(NetworkStatus.LOADING, this)
        groupPack?.getPackedGroupInfo(object : ITuyaResultCallback<GroupPackBean> {
            override fun onSuccess(result: GroupPackBean) {
                findViewById<TextView>(R.id.tv_group_pack_name).text = result.name
                setViewStatusObserve(NetworkStatus.SUCCESS, this@LightingGroupPackPanelActivity)
            }

            override fun onError(errorCode: String?, errorMessage: String?) = fail(errorMessage)
        })
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.btn_rename).setOnClickListener { button ->
            val name = findViewById<TextView>(R.id.tv_group_pack_name)
            showInputDialog((button as TextView).text.toString(), name.text.toString()) { text ->
                groupPack?.renamePackedGroup(text, callback { name.text = text })
            }
        }
        findViewById<TextView>(R.id.btn_delete).setOnClickListener { showDeleteTip(R.string.cl_area_delete_alert_tip) }
    }

    override fun doDelete() {
        groupPack?.dismiss(callback { finish() })
    }

    /**
     * A null message becomes an empty string before the failure state is shown.
     */
    private fun fail(msg: String?) = setViewStatusObserve(NetworkStatus.FAIL.apply { this.msg = msg ?: "" }, this)

    /**
     * One adapter for rename and delete: errors share fail, and success runs the given action.
     */
    private fun callback(done: () -> Unit) = object : IResultCallback {
        override fun onError(code: String?, error: String?) = fail(error)
        override fun onSuccess() = done()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, groupPackId: String?, bundle: Bundle?) {
            val intent = Intent(context, LightingGroupPackPanelActivity::class.java)
            // The bundle's extras go in first and groupPackId after, so the explicit id replaces
            // any "groupPackId" the bundle carried.
            bundle?.let { intent.putExtras(it) }
            intent.putExtra("groupPackId", groupPackId)
            // A context that is not an Activity has no task to start into, so NEW_TASK is required
            // there.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
