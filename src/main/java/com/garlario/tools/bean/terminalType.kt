package com.garlario.tools.bean

import java.io.Serializable

/**
 * @Desc:  终端类型
 */
data class terminalType(
    var sum: Long,//所有终端总数
    var onLineNum: Long,//正常终端数
    var offLineNum: Long,//异常终端数
    var returnErrCode: String,
    var returnErrMsg: String,
    var returnSuccess: Boolean
) : Serializable {

}
