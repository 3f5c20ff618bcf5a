/*
 * Holds one device's record as mutable properties: identity, status, settings, relay and button
 * arrays, and a list of Vac entries. It implements java.io.Serializable, so serializing it also
 * needs Vac to be serializable.
 */
package com.garlario.tools.bean

/**
 * Generated equals and hashCode compare the IntArray properties by reference, not by content.
 * Properties without defaults must be passed by every caller, and checkFlag starts false.
 */
data class  deviceItemNewair(
    var activeTime :Long,
    var capability:String?="",
    var deviceId:String?="" ,
    var deviceMac:String?="" ,
    var deviceName:String?="" ,
    var deviceSaasId:String?="" ,
    var deviceStatus:String?="" ,
    var deviceType:String?="" ,
    var deviceTypeValue:Long,
    var firmwareVersion:String?="" ,
    var installTime:Long ,
    var pid:String?="" ,
    var iconUrl:String?="" ,
    var productId:String?="" ,
    var workMode:String?="",
    var temperatureSetting:String?="",
    var windSpeed:String?="",
    var bright_value:Long,
    var switchDpCode:String?="",
    var colourData:String?="",
    var buttonTypes: IntArray?,
    var relays: IntArray?,
    var relaysButtons: IntArray?,
    var specsType: IntArray?,
    var specs: IntArray?,
    var switchStatus : Boolean,
    var temp_value:Long,
    var do_not_disturb : Boolean,

    var vac: List<Vac>,
    var areaName:String?="",
    var checkFlag: Boolean = false
) : java.io.Serializable{

}
