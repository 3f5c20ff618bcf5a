/*
 * Pairs a store name with a Double energy value and is not marked Serializable.
 */
package com.garlario.tools.bean

data class getStoreEnergy(
    var energy: Double,
    var storeName:String
){
    override fun toString(): String {
        return "getStoreEnergy(energy=$energy, storeName=$storeName)"
    }
}
