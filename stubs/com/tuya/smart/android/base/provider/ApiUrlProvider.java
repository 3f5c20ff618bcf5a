// This file stands in for the vendor lighting SDK (com.tuya.smart.android.base.provider.ApiUrlProvider).
package com.tuya.smart.android.base.provider;

import com.tuya.smart.android.base.bean.CountryBean;

import java.util.ArrayList;
import java.util.List;

public class ApiUrlProvider {
    private static final String[][] COUNTRIES = {
            {"CN", "86"}, {"US", "1"}, {"CA", "1"}, {"GB", "44"}, {"DE", "49"}, {"FR", "33"}, {"IT", "39"},
            {"ES", "34"}, {"NL", "31"}, {"RU", "7"}, {"JP", "81"}, {"KR", "82"}, {"IN", "91"}, {"AU", "61"},
            {"BR", "55"}, {"MX", "52"}, {"SG", "65"}, {"HK", "852"}, {"TW", "886"}, {"BS", "1242"}, {"BZ", "501"},
            {"KY", "1345"}, {"PW", "680"},
    };

    /** The built-in list of countries with their phone codes. */
    public static List<CountryBean> getDefaultCountryData() {
        List<CountryBean> list = new ArrayList<>();
        for (String[] country : COUNTRIES) {
            list.add(new CountryBean(country[0], country[1]));
        }
        return list;
    }
}
