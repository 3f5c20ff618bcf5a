/*
 * Finds every generated binding class on the test classpath and calls each one's static
 * inflate(LayoutInflater). Failures are collected rather than stopping the test at the first one,
 * so a missing view or a view of the wrong type in any layout is reported in a single run.
 */
package com.garlario.tools.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.garlario.tools.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /** Every binding class in the build inflates its layout: each view it binds is there, with the type it casts to. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The AppTheme is set so that layouts using theme attributes can inflate.
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // Class files are listed from the package's directories through File, which only works
        // when the classes sit on disk and not inside a jar.
        val names = javaClass.classLoader!!.getResources("com/garlario/tools/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }.distinct()
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        val failures = names.mapNotNull { name ->
            try {
                // Reflective invoke wraps errors, so the loop below walks to the root cause to
                // report the real error.
                Class.forName("com.garlario.tools.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: Throwable) {
                var cause: Throwable = e
                while (cause.cause != null) cause = cause.cause!!
                "$name: $cause"
            }
        }
        // Stops the test from passing vacuously when the scan finds no classes.
        assertTrue("no binding classes found", names.isNotEmpty())
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
