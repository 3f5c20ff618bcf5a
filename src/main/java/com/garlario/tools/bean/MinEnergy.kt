/*
 * Same shape as MaxEnergy: a Float energy value and a time string, compared field by field.
 */
package com.garlario.tools.bean

data class MinEnergy(var energy:Float,var time:String){}
