package com.garlario.tools.bean

/** A banner picture and the page it links to. */
class DataBean(var imageUrl: String?, var title: String?) {
    companion object {
        /** Sample banner entries; none is set up yet. */
        @JvmStatic
        fun getTestData(): List<DataBean> = ArrayList()
    }
}
