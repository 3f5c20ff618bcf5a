package com.garlario.tools.activity.areamanagement

/** What the save callbacks of AddNewDateActivity reach the screen through. */
interface AddNewDateInitView2 {
    val activity: AddNewDateActivity
}
