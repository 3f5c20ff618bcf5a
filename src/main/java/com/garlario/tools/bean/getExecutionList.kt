/*
 * Pairs a name with an id and a store id; Java-serializable.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getExecutionList(
    var id: Int,
    var storeId: Int,
    var name: String
) : Serializable
