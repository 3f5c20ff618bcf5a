/*
 * Connects the list view to CameraCollisionSensitiveModel. The init block shows the current rows,
 * onChecked shows loading and starts a CHECK operation, and MSG_SETTING_DONE hides loading and
 * refreshes the rows.
 */
package com.tuya.smart.ipc.panelmore.activity

import android.content.Context
import android.os.Message
import com.tuya.smart.camera.base.func.ICameraFunc
import com.tuya.smart.camera.base.view.IBaseListView
import com.tuya.smart.ipc.panelmore.func.CheckFunc
import com.tuya.smart.ipc.panelmore.presenter.BasePanelMorePresenter

class CameraCollisionSensitivePresenter constructor(context: Context?, private val mView: IBaseListView, devId: String?) : BasePanelMorePresenter(context) {
    private val mModel: CameraCollisionSensitiveModel
    override fun handleMessage(msg: Message?): Boolean {
        when (msg!!.what) {
            CheckFunc.MSG_SETTING_DONE -> {
                mView.hideLoading()
                mView.updateSettingList(mModel.listShowData)
            }
        }
        return super.handleMessage(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        mModel.onDestroy()
    }

    fun onChecked(id: String?, isChecked: Boolean) {
        // This runs before the null check, so a null id leaves loading shown with no operation
        // started.
        mView.showLoading()
        id?.let { mModel.onOperate(id, ICameraFunc.OPERATE_TYPE.CHECK, isChecked) }
    }

    init {
        // The model is given mHandler so its func can post MSG_SETTING_DONE back here. It is then
        // handed to setmModel and read once for the first view update.
        mModel = CameraCollisionSensitiveModel(context, devId, mHandler)
        setmModel(mModel)
        mView.updateSettingList(mModel.listShowData)
    }
}
