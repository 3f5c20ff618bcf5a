/*
 * Holds an energy summary: per-entry data, maximum and minimum records, total and average values,
 * and a time string.
 */
package com.garlario.tools.bean

data class getEnergy(
    var data: List<Data>,
    var maxEnergy: MaxEnergy,
    var minEnergy: MinEnergy,
    var tbValue: Any,
    var totalEnergy: Float,
    var averageEnergy: Float,
    var hb: Any,
    var hbValue: Any,
    var time: String,
    var tb: Any
)
