/*
 * Chooses and applies the temperature unit used for display. setTempUnit stores the unit sign in
 * preferences. When no sign is stored, getTempUnitSign derives one from the phone code returned by
 * CountryUtils, picking ℉ for the codes in fahrenheitCountrys. isFahrenheit, getTempUnit and
 * getLocalTemp all build on that sign.
 */
package com.tuya.smart.utils;

import android.text.TextUtils;

import com.tuya.smart.sdk.TuyaSdk;
import com.syteno.stencil.utils.PreferencesUtil;

import java.util.ArrayList;

/**
 * 温度单位utils类
 */

public class TemperatureUtils {
    /**
     * Phone calling codes, matched by exact string equality against the CountryUtils result, for
     * which the default unit is ℉.
     */
    private  static ArrayList<String> fahrenheitCountrys = new ArrayList<>();

    static {
        fahrenheitCountrys.add("1");
        fahrenheitCountrys.add("1242");
        fahrenheitCountrys.add("501");
        fahrenheitCountrys.add("1345");
        fahrenheitCountrys.add("680");
    }
    public static String TEMPER_FAHRENHEIT = "fahrenheit";
    public static String TEMPER_CELSIUS = "celsius";
    public static String TEMPER_FAHRENHEIT_SIGN = "℉";
    public static String TEMPER_CELSIUS_SIGN = "℃";

    /**
     * 设定温度单位标记
     */
    public static void setTempUnit(String sign) {
        PreferencesUtil.set("tempUnit", sign);
    }

    /**
     * 获取温度单位标记符
     */

    public static String getTempUnitSign() {
        String tempUnit = PreferencesUtil.getString("tempUnit");
        // A stored non-empty sign wins. The country is consulted only when nothing is stored, and
        // that derived sign is not saved.
        if (!TextUtils.isEmpty(tempUnit)) {
            return tempUnit;
        }
        String countryCode = CountryUtils.getCountryNumberCode(TuyaSdk.getApplication());
        if(fahrenheitCountrys.contains(countryCode))
        {
            return "℉";
        }
        return "℃";
    }

    public static String getTempUnit() {
        if (isFahrenheit()) {
            return TEMPER_FAHRENHEIT;
        }
        return TEMPER_CELSIUS;
    }

    /**
     * 是否是华氏温度
     */
    public static boolean isFahrenheit() {
        // Compares against the ℉ constant, so any stored sign other than ℉ counts as Celsius.
        return TextUtils.equals(getTempUnitSign(), TEMPER_FAHRENHEIT_SIGN);
    }

    /**
     * @param temp 摄氏温度数据
     */
    public static String getLocalTemp(String temp) {
        // Input is whole degrees Celsius: "25" becomes "77" in Fahrenheit mode and stays "25"
        // otherwise. Non-integer text such as "21.5" fails parsing and yields the empty string.
        if (TextUtils.isEmpty(temp)) {
            return "";
        }
        try {
            Integer value = Integer.valueOf(temp);
            if (isFahrenheit()) {
                return String.valueOf(celsiusToFahrenHeit(value));
            }
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The two roundings mean a round trip need not return the input: 71 °F gives 22 °C, which
     * converts back to 72 °F.
     */
    public static int fahrenHeitToCelsius(int tempFahrenheit) {
        // Rounded: 70 gives 38 / 1.8 = 21.1, which becomes 21, while 64 gives 17.8, which becomes 18.
        return (int) Math.round((tempFahrenheit - 32) / 1.8);
    }

    public static int celsiusToFahrenHeit(int tempCelsius) {
        // For example 25 gives 77.0, which becomes 77, while 21 gives 69.8, which rounds to 70.
        return (int) Math.round(tempCelsius * 1.8 + 32);
    }


}
