package com.garlario.tools.activity.areamanagement

import com.contrarywind.listener.OnItemSelectedListener
import kotlin.jvm.internal.Ref

class HundredsItemSelectedListener(private val selected: Ref.ObjectRef<String>) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        // The wheel index is stored in hundreds: index 3 gives "300".
        selected.element = (index * 100).toString()
    }
}
