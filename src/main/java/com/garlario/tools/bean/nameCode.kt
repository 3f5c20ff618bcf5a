/*
 * A name–code pair that a picker view can list, showing only the name.
 */
package com.garlario.tools.bean

import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

data class nameCode(var name : String, var code : String)  : Serializable, IPickerViewData{

    /**
     * The code is never shown.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
