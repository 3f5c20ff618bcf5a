/*
 * Data class that pairs a Float energy value with a time string; equality uses both.
 */
package com.garlario.tools.bean

data class MaxEnergy(var energy:Float,var time:String){}
