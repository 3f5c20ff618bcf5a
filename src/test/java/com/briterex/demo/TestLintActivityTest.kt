package com.briterex.demo

import com.garlario.tools.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lint demo screen opens with the library's resources; the player library's fixed app_name id names the app's string. */
@RunWith(RobolectricTestRunner::class)
class TestLintActivityTest {
    @Test
    fun opensWithLibraryResources() {
        val activity = Robolectric.buildActivity(TestLintActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.app_name), activity.getString(com.mm.dahua.dhplaylibretail.R.string.app_name))
    }
}
