package com.garlario.tools.activity.areamanagement.wylight

/**
 * The scene save as its reply callbacks (SaveSceneAddCallback, SaveSceneUpdateCallback) see it:
 * the screen that saves.
 */
interface AddWYSceneActivityInitView4 {
    val activity: AddWYSceneActivity
}
