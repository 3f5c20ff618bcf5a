package com.garlario.tools.activity.areamanagement.wylight

import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData
import kotlin.jvm.internal.Ref

/** What the value callbacks AddDialogField*Callback write to: the state label and the instruction. */
interface AddDialogFields {
    val tvState1: TextView
    val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>
}
