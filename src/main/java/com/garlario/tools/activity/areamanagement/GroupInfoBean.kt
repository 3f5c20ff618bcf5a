package com.garlario.tools.activity.areamanagement

import java.io.Serializable

/** A group already chosen for an action; AreaItem hands AddExecutionTaskActivity an empty list of them. */
class GroupInfoBean : Serializable
