package com.garlario.tools.bean

/** A universal execution as the server keeps it; LedBean is one of its steps (a scene, schedule or device run by it). */
class UniData {
    class LedBean {
        var name: String = ""
        var executionId: Int = 0
        /** 3 = a gateway execution or scene bound to a switch key. */
        var type: Int = 0
        var ruleId: String = ""
        var option1: String = ""
        var option2: String = ""
    }
}
