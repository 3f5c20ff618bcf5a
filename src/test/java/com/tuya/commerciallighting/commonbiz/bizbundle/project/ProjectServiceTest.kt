/*
 * Looks up the family service by its interface name after startSdk, makes project 5001 current,
 * then dismisses it and checks LightingCloud.PROJECTS.
 */
package com.tuya.commerciallighting.commonbiz.bizbundle.project

import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.sdk.lighting_sdk.succeeds
import com.tuya.smart.android.network.LightingCloud
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The family service the SDK registers: the current project and its dismissal (devices are looked up first). */
@RunWith(RobolectricTestRunner::class)
class ProjectServiceTest {
    /**
     * A getter, so each use asks MicroServiceManager again instead of keeping one instance.
     */
    private val service get() = MicroServiceManager.getInstance().findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)

    @Before
    fun setUp() = startSdk()

    @Test
    fun currentProjectAndDismissal() {
        service.shiftCurrentFamily(5001, "Flagship Store")
        assertEquals(5001L, service.currentHomeId)

        // The callback reaches dismissHome as it; PROJECTS is keyed by the id as the string
        // "5001".
        succeeds { service.dismissHome(5001, it) }
        assertFalse(LightingCloud.PROJECTS.containsKey("5001"))
    }
}
