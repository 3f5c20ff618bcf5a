package com.garlario.tools.bean

import java.io.Serializable

/**
 * Generated equals and hashCode compare the IntArray fields by reference, so two instances built
 * from separate arrays with equal contents are unequal. checkFlag also counts toward equality. The
 * Long, Boolean, IntArray and deviceData parameters have no defaults and must be passed.
 */
data class deviceItemNewCurtain (
    var activeTime: Long, // 激活时间
    var capability: String? = "", // 能力位
    var deviceId: String? = "", // 设备 ID
    var deviceMac: String? = "", // 设备MAC地址
    var deviceName: String? = "", // 设备名称
    var deviceSaasId: String? = "", // 设备Saas ID
    var deviceStatus: String? = "", // 设备状态
    var deviceType: String? = "", // 设备类型
    var deviceTypeValue: Long, // 设备类型值
    var firmwareVersion: String? = "", // 固件版本
    var installTime: Long, // 安装时间
    var pid: String? = "", // 产品 ID
    var iconUrl: String? = "", // 图标地址
    var productId: String? = "", // 产品 ID
    var workMode: String? = "", // 工作模式
    var temperatureSetting: String? = "", // 温度设置
    var windSpeed: String? = "", // 风速
    var bright_value: Long, // 亮度值
    var deviceData: DeviceData?, // 设备数据
    var switchDpCode: String? = "", // 开关DP代码
    var a4: String? = "",
    var CurtainItem: List<IdValuePair> = ArrayList(),
    var colourData: String? = "", // 颜色数据
    var buttonTypes: IntArray?, // 按键类型
    var relays: IntArray?, // 继电器
    var relaysButtons: IntArray?, // 继电器按钮
    var specsType: IntArray?, // 规格类型
    var specs: IntArray?, // 规格
    var switchStatus: Boolean, // 开关状态
    var temp_value: Long, // 温度值
    var do_not_disturb: Boolean, // 免打扰模式
    var areaName: String? = "", // 区域名称
    var checkFlag : Boolean = false // 是否选中
) : Serializable
