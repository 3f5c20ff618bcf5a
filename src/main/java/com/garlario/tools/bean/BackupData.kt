package com.garlario.tools.bean

/** The gateway backups list (device/getWyBackUpList): each entry and whether the user ticked it. */
class BackupData {
    var data: MutableList<DataBean> = mutableListOf()

    class DataBean {
        var id: Int = 0
        var comment: String? = null
        var createTime: Long = 0
        /** 1 automatic, otherwise manual. */
        var type: Int = 0
        var isCheck: Boolean = false
    }
}
