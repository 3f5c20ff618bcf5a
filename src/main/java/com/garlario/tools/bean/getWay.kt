/*
 * Wraps a single mutable Int in a serializable data class.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getWay(var main:Int) :Serializable
