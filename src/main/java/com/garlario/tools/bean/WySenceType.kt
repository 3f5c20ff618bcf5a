/*
 * Serializable selectable list item; checkFlag defaults to false, so new items start unselected.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class WySenceType(
    var name: String,//规则名称
    var op: Int, //运算逻辑
    var value: String,  //列表项的值
    var checkFlag: Boolean = false,//选中状态
) : Serializable
