package com.garlario.tools.bean

/** One cell of the Mate index strip: its panel index and whether it is the current one. */
class MateDate {
    var isSelect: Boolean = false
    var index: Int = 0
}
