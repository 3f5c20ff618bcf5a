package com.garlario.tools

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.SPUtilsSplash
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the main looper until the condition holds (OkGo answers arrive from its worker threads). */
fun idleUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        assertTrue("timed out waiting", System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
}

/** Lets every request in flight answer on the main looper, so that none lands in the next test. */
fun settle() = idleUntil { com.lzy.okgo.OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0 }

/** Starts the screen an intent names, as the system does for the opener's startActivity. */
@Suppress("UNCHECKED_CAST")
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** The screen the activity opened last, once it has opened one. */
fun nextOpened(activity: Activity): Intent {
    var next: Intent? = null
    idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
    return next!!
}

/** What the seeded account's login leaves saved (codes: its business codes), as a later start finds it. */
fun savedLogin(codes: String = "1,2,3,4,5,7,a,b", admin: Boolean = false) {
    val app = RuntimeEnvironment.getApplication()
    SPUtilsSplash.getInstance().put("showinfo", true)
    Common.setUserAcountParam(app, "Auto_login_flag", "1")
    for ((key, value) in listOf("userid" to "7", "userName" to "demo", "telephone" to "13800000000", "warn" to "1",
        "serverType" to codes, "roleIds" to "2", "uniset" to if (admin) "1" else "0", "departmentId" to "", "hkGroupId" to "")) {
        Common.setUserParam(app, key, value)
    }
}

/** The launcher's start: the splash, its 2 s wait, then the screen it opens. */
fun startFromSplash(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val splash = open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, "com.garlario.tools.activity.SplashActivity"))
    ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
    return open(shadowOf(splash).nextStartedActivity)
}

/** The main screen of a later start (saved login), once its store list is cached. */
fun startMain(): MainActivity {
    val main = startFromSplash() as MainActivity
    idleUntil { CommonUtil.getstorePageList(main).isNotEmpty() }
    settle()
    return main
}

/** Whether the image shows that drawable resource. */
fun ImageView.shows(drawableId: Int) = drawable?.constantState == context.getDrawable(drawableId)!!.constantState

/** Taps a row of a list (or a view in it), as a finger would once the list is laid out. */
fun RecyclerView.tapRow(position: Int, viewId: Int? = null) {
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 720, 2000)
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (viewId == null) row else row.findViewById<View>(viewId)).performClick()
    ShadowLooper.idleMainLooper()
}
