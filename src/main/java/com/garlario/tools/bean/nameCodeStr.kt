/*
 * A picker entry holding only a name, which is also its displayed text.
 */
package com.garlario.tools.bean

import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

data class nameCodeStr(var name : String): Serializable , IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
