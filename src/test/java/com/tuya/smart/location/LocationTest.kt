/*
 * Checks the country number code when there is no SIM to read it from. The test sets a last known
 * GPS fix at latitude 40.7 and longitude -74.0, and the default time zone Asia/Shanghai. The first
 * call must answer "86" at once. Once the pending background work has run, the code must be "1"
 * and the temperature unit Fahrenheit.
 */
package com.tuya.smart.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.asynclib.schedulers.ThreadEnv
import com.tuya.smart.utils.CountryUtils
import com.tuya.smart.utils.TemperatureUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/**
 * The phone's country code with no SIM: the location service locates the phone, the cloud names the
 * country, and the temperature unit follows it.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    @Test
    fun countryCodeAndTemperatureUnitFollowLocation() {
        startSdk()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7; longitude = -74.0 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        // The time zone goes with the expected first answer "86". It differs from the later "1",
        // so the test can tell the immediate answer from the one that follows the location.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

        assertEquals("86", CountryUtils.getCountryNumberCode(app))
        // The sleep and the two idles let work posted to ThreadEnv's global looper and to the main
        // looper finish before the code is read again.
        Thread.sleep(200)
        shadowOf(ThreadEnv.getGlobalThreadLooper()).idle()
        idle()

        assertEquals("1", CountryUtils.getCountryNumberCode(app))
        assertTrue(TemperatureUtils.isFahrenheit())
    }
}
