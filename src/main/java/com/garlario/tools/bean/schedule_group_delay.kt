/*
 * Pairs an optional schedule action with an optional group, both null by default.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class schedule_group_delay(
    var action: ActionSchedule? = null,
    var group: group? = null
) : Serializable
