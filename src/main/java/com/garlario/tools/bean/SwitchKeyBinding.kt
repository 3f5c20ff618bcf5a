package com.garlario.tools.bean

import java.io.Serializable

/**
 * One key of a wall switch, an entry of the device's a81 list: id is the bound rule's id, a the
 * binding type (0 with id 0: nothing bound).
 * Both fields are non-null Ints; Serializable, so instances can go through Java serialization.
 */
data class SwitchKeyBinding(
    var id: Int,
    var a: Int,
) : Serializable
