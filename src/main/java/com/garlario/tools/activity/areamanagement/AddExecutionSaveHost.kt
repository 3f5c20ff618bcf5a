package com.garlario.tools.activity.areamanagement

/** What the save callbacks of AddExecutionActivity reach the screen through. */
interface AddExecutionSaveHost {
    val activity: AddExecutionActivity
}
