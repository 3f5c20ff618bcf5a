package com.garlario.tools.activity.areamanagement

/** The row-click handler of ExecutionFunctionActivity, as its dialog listeners reach the screen. */
interface ExecutionFunctionActivityInitView3 {
    val activity: ExecutionFunctionActivity
}
