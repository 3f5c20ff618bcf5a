package com.garlario.tools.activity.areamanagement

/** What the save callbacks of AddNewDateActivity reach the screen through. */
interface AddNewDateSaveHost {
    val activity: AddNewDateActivity
}
