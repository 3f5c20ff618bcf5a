package com.garlario.tools.utils

import com.garlario.tools.bean.ReplaceData

/** Receives a gateway's recovery data (network mode, Wi-Fi) fetched by UtilS.getzigbee. */
interface ReplaceCallBack {
    fun getdata(data: ReplaceData)
}
