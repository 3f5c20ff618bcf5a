/*
 * Grants the two permissions, then moves from screen to screen by opening the intent each screen
 * records as started, since Robolectric does not launch started activities itself. shot idles the
 * main looper, forces a 720x1280-pixel layout of the window's decor view and draws it into a
 * bitmap. That size is the configured 360x640 dp at xhdpi's 2 pixels per dp. The login is judged
 * finished when the auto-login flag turns "1", and then every tab is tapped and captured.
 */
package com.garlario.tools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.utils.Common
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the program as a user would (not one of the tests: run it with
 * `mvn -B test -Dtest=StartProgram`): the cloud stand-in on loopback, the launcher screen, the
 * privacy dialog accepted, the permission screen, the main screen, a login with the seeded account
 * and each tab; every screen is saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {
    private val out = File("target/screens").apply { mkdirs() }
    /**
     * The counter is incremented before formatting, so the first file is 01-splash-privacy.png and
     * the fifth is 05-news.png; names sort in capture order.
     */
    private var shots = 0

    private fun shot(activity: Activity, name: String) {
        // Pending main-thread work, such as fragment commits, is applied before drawing, so the
        // picture shows the settled screen.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The PNG is written straight to a file; an existing file of the same name is overwritten.
        File(out, "%02d-%s.png".format(++shots, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun start() {
        CloudServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The permissions are granted before the splash opens, so code that checks them finds them
        // granted.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, "com.garlario.tools.activity.SplashActivity")
        val splash = open(launch)
        shot(splash, "splash-privacy")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_yes).performClick()
        // 2100 ms covers the splash's 2 s wait with 100 ms to spare, so the next started intent
        // has been recorded.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        val pression = open(shadowOf(splash).nextStartedActivity)
        shot(pression, "permissions")
        pression.findViewById<TextView>(R.id.save).performClick()
        ShadowLooper.idleMainLooper()
        val main = open(shadowOf(pression).nextStartedActivity)
        shot(main, "main-login")
        main.findViewById<EditText>(R.id.edt_user).setText("demo")
        main.findViewById<EditText>(R.id.edt_pass).setText("demo123")
        main.findViewById<ImageView>(R.id.iv_agree).performClick()
        main.findViewById<TextView>(R.id.tv_login).performClick()
        // The login answer arrives from a worker thread, so this polls rather than idling once.
        idleUntil { Common.getUserAcountParam(app, "Auto_login_flag") == "1" }
        // 20 rounds of 100 ms sleep give worker threads about 2 s to answer follow-up requests,
        // and each answer is then run on the main looper before the tabs are captured.
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        // The file names are chosen here rather than taken from the ids; for example, rb_message
        // is saved as "statistics".
        for ((id, name) in listOf(R.id.rb_home to "home", R.id.rb_data to "news", R.id.rb_message to "statistics", R.id.rb_mdata to "messages", R.id.rb_mine to "mine")) {
            main.findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
            shot(main, name)
        }
        CloudServer.stop()
    }
}
