/*
 * Holds one scheduled action: its target entity, its executor with type and property, display
 * text, time, order, selection state and task list.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor.
 */
data class ActionSchedule(
     var actionDisplay: String = "",
     var actionDisplayNew: Any? = null,
     var actionExecutor: String = "",
     var entityId: String = "",
     var entitySId: String = "",
     var entityName: String = "",
     var executorProperty: Any? = null,
     var executorType: Int = 0,
     var extraProperty: ExtraProperty? = null,
     var orderNum: Int = 0,
     var select: Boolean = false,
     var time: String = "",
     var id: String = "",
     var tasks: MutableList<tasks> = mutableListOf()
) : Serializable
