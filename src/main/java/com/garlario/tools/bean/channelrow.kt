package com.garlario.tools.bean

/**
 * Not Serializable, unlike the other beans; bill is the only nullable field.
 */
data class channelrow(
    val deviceSerial: String,//设备序列号
    val channelId: String,//通道id
    val channelName: String,//通道名称
    val channelNo: Int,//通道号
    var bill: Int?,//是否欠费
    var grace: Int,//是否宽限
    val channelStatus: Int,//通道状态
    val channelType: String,//通道类型
    var picUrl: String,//通道图片
    var videoType: String,//视频类型
) {
}
