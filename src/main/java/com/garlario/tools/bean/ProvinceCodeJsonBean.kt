package com.garlario.tools.bean

import com.contrarywind.interfaces.IPickerViewData

/** One province of assets/province_code.json with region codes: its cities, each with its districts. */
class ProvinceCodeJsonBean : IPickerViewData {
    var provinceName: String = ""
    var provinceCode: String = ""
    var mallCityList: List<CityBean> = ArrayList()

    override fun getPickerViewText(): String = provinceName

    class CityBean {
        var cityName: String = ""
        var cityCode: String = ""
        var mallAreaList: List<AreaBean> = ArrayList()
    }

    class AreaBean {
        var areaName: String = ""
        var areaCode: String = ""
    }
}
