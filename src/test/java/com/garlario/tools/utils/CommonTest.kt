/*
 * Writes a one-floor, one-room area tree through Common.setAreaData and reads it back with
 * Common.getAreaData in the same Robolectric application.
 */
package com.garlario.tools.utils

import com.garlario.tools.bean.AreaTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The area tree the area screens share: what one screen stores, the next reads back, rooms and all. */
    @Test
    fun areaTreeCacheRoundTrips() {
        // Nothing has been stored yet in this test's new application, so the read gives an empty
        // list.
        assertTrue(Common.getAreaData(context).isEmpty())
        val room = AreaTree(0, "会议室", "", 1, 0, 3, 0, 2, "2", "3", 0, 0, 4, 7)
        val floor = AreaTree(0, "一楼", "", 1, 0, 2, 0, 2, "1", "2", 1, 0, 2, 7, listOf(room))
        Common.setAreaData(context, listOf(floor))
        val back = Common.getAreaData(context)
        assertEquals("一楼", back[0].name)
        assertEquals("会议室", back[0].rooms!![0].name)
        // roomType is a Long, hence 4L.
        assertEquals(4L, back[0].rooms!![0].roomType)
    }
}
