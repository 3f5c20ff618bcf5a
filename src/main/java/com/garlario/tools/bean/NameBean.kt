package com.garlario.tools.bean

/** Section header text (the month) of a news row. */
class NameBean {
    var name: String? = null
}
