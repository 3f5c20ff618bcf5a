// This file stands in for the vendor lighting SDK (com.tuya.smart.android.base.bean.CountryBean).
package com.tuya.smart.android.base.bean;

/** A country: its two-letter abbreviation and its phone code. */
public class CountryBean {
    private final String abbr;
    private final String code;

    public CountryBean(String abbr, String code) {
        this.abbr = abbr;
        this.code = code;
    }

    public String getAbbr() {
        return abbr;
    }

    public String getCode() {
        return code;
    }
}
