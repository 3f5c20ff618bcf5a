package com.garlario.tools.bean

import java.io.Serializable

/**
 *settings里面的list
 * @property deviceId String 是设备deviceId
 * @property deviceMac String 设备mac
 * @property deviceName String 设备名称
 * @property deviceSaasId String 设备在云端被分配到的id
 * @property deviceStatus String 设备状态
 * @property deviceType String 设备类型
 * @property deviceTypeValue Long 设备类型对应的值
 * @property firmwareVersion String 设备固件版本
 * @property pid String 设备pid
 * @property power 功率 电压，电流，电能
 * @property colourData String 颜色数据
 * @property buttonTypes 0代表不用。1代表常亮/点动。2代表动
 * @property relays  0代表不用，当前仅用了1/0
 * @property specsType  0代表不用，但 Specs 全都有值，需要把不用的改成 ‘0’
 */
data class deviceItemNewMcb
	(

	var activeTime: Long,

	var capability: String?="", //设备能力
	var deviceId: String?="", //设备ID
	var deviceMac: String?="", //设备MAC
	var deviceName: String?="", //设备名称
	var deviceSaasId: String?="", //云端id
	var deviceStatus: String?="", //设备在线状态 0代表离线，1在线
	var deviceType: String?="", //设备类型
	var deviceTypeValue: Long,//设备类型对应的值
	var firmwareVersion: String?="", //设备版本
	var installTime: Long,
	var pid: String?="", //pid
	var iconUrl: String?="",
	var productId: String?="",
	var workMode: String?="",
	var temperatureSetting: String?="",
	var windSpeed: String?="",
	var bright_value: Long,
	var switchDpCode: String?="",
	var a4: String?="",


	var a81: List<SwitchKeyBinding> = arrayListOf(),



	var power: power = power(0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0),
	var colourData : String ?= "" , //RGBCW

	//通用按键数据
	var buttonTypes: IntArray?, //通用button_types网关（1-4）

	//zigbee中继器
	var relays: IntArray?, //relays信息
	var relaysButtons: IntArray?, //每个button对应哪个relays 1-4
	var specsType: IntArray?,  //每个relay对应哪个specs数组位置，即一个button，两个relays，就有两个specsType
	var specs: IntArray?,  //每个按键功能 specs
	var switchStatus:Boolean, //开关
	var temp_value:Long , //色温
	var do_not_disturb:Boolean, //免打扰

	var areaName:String?="",

	var checkFlag:Boolean=false

) : Serializable
