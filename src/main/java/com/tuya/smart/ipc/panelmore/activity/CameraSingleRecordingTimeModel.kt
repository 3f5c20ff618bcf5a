/*
 * Supplies the rows of one camera setting screen and routes toggles to the feature that owns them.
 * The init block adds a single FuncSingleRecordingTime built on mMQTTCamera, and operation results
 * come back through mHandler.
 */
package com.tuya.smart.ipc.panelmore.activity

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.camera.base.func.ICameraFunc
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem
import com.tuya.smart.ipc.panelmore.func.FuncSingleRecordingTime
import com.tuya.smart.ipc.panelmore.model.BasePanelMoreModel

class CameraSingleRecordingTimeModel constructor(ctx: Context?, devId: String?, handler: SafeHandler?) : BasePanelMoreModel(ctx, devId, handler) {
    /**
     * This is the shared output buffer. Each listShowData read clears it and refills it, so a list
     * returned earlier reflects only the latest read.
     */
    private val mData: MutableList<IDisplayableItem<*>?> = ArrayList()
    private val mFuncList: MutableList<ICameraFunc?> = ArrayList()
    val listShowData: MutableList<IDisplayableItem<*>?>
        get() {
            mData.clear()
            // Index 0 always exists because init adds one func. When that func is unsupported, the
            // returned list stays empty.
            val firstFunc = mFuncList.get(0)
            if (firstFunc!!.isSupport) {
                mFuncList.forEach {
                    if (it!!.isSupport) {
                        mData.addAll(it.getDisplayableItemClassType(mContext))
                    }
                }
            }
            return mData
        }

    fun onOperate(id: String, type: ICameraFunc.OPERATE_TYPE, status: Boolean) {
        // Only the first func whose id matches or prefixes the given id handles the operation
        for (func in mFuncList) {
            if (func!!.id == id || id.startsWith(func.id)) {
                func.onOperate(id, type, status, mHandler)
                break
            }
        }
    }

    init {
        mFuncList.add(FuncSingleRecordingTime(mMQTTCamera))
    }
}
