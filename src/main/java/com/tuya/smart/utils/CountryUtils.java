/*
 * Resolves a phone calling code as a string. getCountryNumberCode maps the stored country
 * abbreviation to a code through the default country list. When there is no abbreviation or no
 * match, it falls back to getCountryNumberCodeByOtherWay, which prefers the location service's
 * phone code and otherwise guesses from the default time zone.
 */
package com.tuya.smart.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.android.base.provider.ApiUrlProvider;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.api.MicroContext;
import com.syteno.stencil.bean.location.LocationBean;
import com.syteno.stencil.location.LocationService;

import java.util.List;
import java.util.TimeZone;

public class CountryUtils {
     public static String getCountryNumberCodeByOtherWay(Context context){
          LocationService locationService;
          locationService = (LocationService) MicroContext.getServiceManager().findServiceByInterface(LocationService.class.getName());
          LocationBean locationBean = locationService.getLocation();
        // The location's phone code is used only when the location has a country code and was
        // recorded in the app's current language.
        if(!TextUtils.isEmpty(locationBean.getCountryCode())
                &&  TextUtils.equals(locationBean.getLang(), TyCommonUtil.getLang(context)))return locationBean.getPhoneCode();

          // The time-zone guess returns 86 for Asia/Shanghai, 49 for any zone starting with
          // Europe, and 1 for every other zone.
          String zoneID = TimeZone.getDefault().getID();
          if (TextUtils.equals(zoneID, "Asia/Shanghai")) {
            return "86";
          }
          if (zoneID.startsWith("Europe")) {
            return "49";
          }
          return "1";
     }
    /**
     * 获取国家电话区号
     */
    public static String getCountryNumberCode(Context context) {
        String phoneCode = "";
        String countryCode = TyCommonUtil.getCountryCode(context,"");

        if (TextUtils.isEmpty(countryCode)) {
            return getCountryNumberCodeByOtherWay(context);
           }

        List<CountryBean> countryList = ApiUrlProvider.getDefaultCountryData();

        for(CountryBean bean : countryList){
            // Abbreviations are compared case-sensitively, and the first match wins.
            if(countryCode.equals(bean.getAbbr()))
            {
                phoneCode = bean.getCode();
                break;
            }
        }

        if (TextUtils.isEmpty(phoneCode)) {
            return getCountryNumberCodeByOtherWay(context);
        }

        return phoneCode;
    }
}
