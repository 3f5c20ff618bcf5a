/*
 * Holds one action record as a mutable serializable data class, with a default for every property
 * so it can be built with no arguments.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Java serialization succeeds only if the group, tasks, ExtraProperty and Any values held at
 * runtime are serializable too.
 */
data class Action(
    var actionDisplay: String = "",
    var entityName: String = "",
    var orderNum: String = "",
    var actionDisplayNew: Any? =null,
    var actionExecutor: String = "",
    var entityId: String = "",
    var entitySId: String="",
    var executorProperty: Any?=null,
    var act: Any?=null,
    var executorType: Long=0,
    var extraProperty: ExtraProperty?=null,
    var id: Any?=null,
    var productId: Any?=null,
    var group: group?=null,
    var tasks: List<tasks> = ArrayList()
) : Serializable
