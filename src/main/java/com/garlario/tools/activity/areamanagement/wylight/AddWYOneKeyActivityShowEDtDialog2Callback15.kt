package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Only the label shows the picked text; the stored value is op, in p.a116.
 */
class AddWYOneKeyActivityShowEDtDialog2Callback15(private val outer: AddWYOneKeyActivityShowEDtDialog2) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tv_state1.text = text
        outer.instructsBean.p.a116 = op
    }
}
