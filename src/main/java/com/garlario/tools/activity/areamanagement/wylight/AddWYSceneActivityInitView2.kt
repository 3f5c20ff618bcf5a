/*
 * Passes each text event to the activity's change dialog, along with a callback that keeps this
 * text and op; a null text throws.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddWYSceneActivityInitView2(val activity: AddWYSceneActivity) : GarlarioWYCallBack {

    override fun getText(text: String?, op: Int) {
        activity.showchangeDialog(text!!, op, AddWYSceneActivityInitView2ActionCallback(this, text, op))
    }
}
