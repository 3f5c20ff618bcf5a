/*
 * Holds a serializable set of mutable values: the numeric fields default to 0, the string fields
 * to empty, and the two Boolean fields to null.
 */
package com.garlario.tools.bean

import java.io.Serializable

/**
 * The nullable Booleans can tell "never set" apart from false, which the numeric fields cannot do,
 * since their default is 0.
 */
data class ExecutorProperty(var bright_value: Long = 0,
                            var switch_led: Boolean? = null,
                            var countdown: Long = 0,
                            var do_not_disturb: Boolean? = null,
                            var temp_value: Long = 0,
                            var colour_data: String = "",
                            var seconds: String = "",
                            var minutes: String = "",
                            var mseconds: String = "") : Serializable
