/*
 * Exercises the building-energy plugin for project 5001, taking each answer through the result and
 * errorOf helpers, which run the main looper before returning. setUp reseeds the cloud through
 * startSdk and clears the chart-config cache, so every test starts with that cache empty. Calls
 * that read the cached quota config fail with ABNORMAL_OPERATION until queryEnergyChartConfig has
 * filled it. For that reason the tests query the chart config before they save a quota or read
 * quota chart data.
 */
package com.tuya.sdk.building.energylib

import com.tuya.sdk.building.energylib.bean.EnergyBuildingAreaBean
import com.tuya.sdk.building.energylib.bean.EnergyCarbonEmissionDataBean
import com.tuya.sdk.building.energylib.bean.EnergyChartConfigBean
import com.tuya.sdk.building.energylib.bean.EnergyDataStatisticBean
import com.tuya.sdk.building.energylib.bean.EnergyOverviewDataBean
import com.tuya.sdk.building.energylib.bean.EnergyQuotaStatisticDataBean
import com.tuya.sdk.building.energylib.bean.EnergyChartFilterBean
import com.tuya.sdk.core.PluginManager
import com.tuya.sdk.lighting_sdk.errorOf
import com.tuya.sdk.lighting_sdk.result
import com.tuya.sdk.lighting_sdk.startSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Building energy through the energy plugin registered with PluginManager. */
@RunWith(RobolectricTestRunner::class)
class BuildingEnergyTest {
    /**
     * This is a getter, so each access asks PluginManager again instead of keeping a service from
     * an earlier test.
     */
    private val plugin get() = PluginManager.service(ILightingEnergyPlugin::class.java)

    @Before
    fun setUp() {
        startSdk()
        // Without this clear, a cache left by another test would stop the ABNORMAL_OPERATION cases
        // below from failing.
        plugin.getBuildingEnergyConfig(5001).clearEnergyChartConfigCache()
    }

    @Test
    fun buildingAreaAndQuotaConfig() {
        val config = plugin.getBuildingEnergyConfig(5001)
        assertEquals(500.0, result<EnergyBuildingAreaBean> { config.queryEnergyBuildingArea(it) }!!.buildingArea, 0.0)
        result<Boolean> { config.saveBuildingAreaConfig(800.0, 400.0, it) }
        assertEquals(800.0, result<EnergyBuildingAreaBean> { config.queryEnergyBuildingArea(it) }!!.buildingArea, 0.0)
        // A building area of zero is rejected with PARAM_ILLEGAL, and the stored value stays at
        // 800.
        assertEquals("PARAM_ILLEGAL", errorOf<Boolean> { config.saveBuildingAreaConfig(0.0, 400.0, it) })

        // The cache is still empty here, so saving what it holds fails until the chart config
        // below has been queried.
        assertEquals("ABNORMAL_OPERATION", errorOf<Boolean> { config.saveEnergyQuotaConfig(config.queryQuotaEnergyChartConfigFromCache(), it) })
        // The seeded project answers three chart configs, and this call fills the cache.
        assertEquals(3, result<ArrayList<EnergyChartConfigBean>> { config.queryEnergyChartConfig(it) }!!.size)
        val quota = config.queryQuotaEnergyChartConfigFromCache()
        assertEquals(10000.0, quota.yearLimit, 0.0)
        quota.yearLimit = 20000.0
        result<Boolean> { config.saveEnergyQuotaConfig(quota, it) }
        // Clearing and querying again shows that the 20000 was read back from the cloud, not from
        // the edited object in the cache.
        config.clearEnergyChartConfigCache()
        result<ArrayList<EnergyChartConfigBean>> { config.queryEnergyChartConfig(it) }
        assertEquals(20000.0, config.queryQuotaEnergyChartConfigFromCache().yearLimit, 0.0)
    }

    @Test
    fun statisticsAndCharts() {
        val manager = plugin.getBuildingEnergyManager(5001)
        // The overview chart fails with ABNORMAL_OPERATION because the chart-config cache is still
        // empty.
        assertEquals("ABNORMAL_OPERATION", errorOf<EnergyOverviewDataBean> { manager.queryOverviewChartData(it) })

        val statistic = result<EnergyDataStatisticBean> { manager.queryEnergyDataStatistics(it) }!!
        // The seeded usage gives 8600 consumed plus 1400 remained, which is 10000, the year limit
        // checked in the other test. That level raises the warning flag but not the alarm.
        assertEquals(8600.0, statistic.consumed, 0.0)
        assertEquals(1400.0, statistic.remained, 0.0)
        assertTrue(statistic.isYearWarning)
        assertFalse(statistic.isYearAlarm)

        // This fills the chart-config cache before the quota chart data is read.
        result<ArrayList<EnergyChartConfigBean>> { plugin.getBuildingEnergyConfig(5001).queryEnergyChartConfig(it) }
        assertEquals(8600.0, result<EnergyQuotaStatisticDataBean> { manager.queryQuotaEnergyChartData(it) }!!.yearUsage, 0.0)
        val carbon = result<EnergyCarbonEmissionDataBean> { manager.queryCarbonEmissionChartData(EnergyChartFilterBean(), it) }!!
        // The carbon total is 4300, half of the 8600 consumed, and it comes in two list entries.
        assertEquals(4300.0, carbon.totalCE, 0.0)
        assertEquals(2, carbon.list.size)
    }
}
