package com.garlario.tools.bean

import com.contrarywind.interfaces.IPickerViewData

/** One province of assets/province.json: its cities, each with its districts. */
class ProvinceJsonBean : IPickerViewData {
    var name: String = ""
    var cityList: List<CityBean> = ArrayList()

    override fun getPickerViewText(): String = name

    class CityBean {
        var name: String = ""
        var area: List<String> = ArrayList()
    }
}
