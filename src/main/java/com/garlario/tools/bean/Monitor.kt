package com.garlario.tools.bean

/**
 * A saved camera entry of the list kept by Common.setlist/getlist.
 */
data class Monitor(var name: String = "", var url: String = "")
