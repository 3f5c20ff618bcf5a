package com.garlario.tools.bean

/**
 * An instruction scene or execution of the gateway devices as the edit screens collect it before
 * saving: the rule id and former name when editing, the room and store, the encoded content and
 * the device groups with their instructions.
 */
class WYSenceData {
    var id: String? = null
    var oname: String? = null
    var name: String? = null
    var content: String? = null
    var roomId: String? = null
    var storeId: String? = null
    var executers: MutableList<WYInstructsData> = mutableListOf()
}
