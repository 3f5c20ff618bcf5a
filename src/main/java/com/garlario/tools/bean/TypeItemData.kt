package com.garlario.tools.bean

import java.io.Serializable

/** One entry of a device filter: its name, the label shown, the type id sent to the server and its order. */
data class TypeItemData(var name: String, var label: String, var id: String, var value: Int) : Serializable
