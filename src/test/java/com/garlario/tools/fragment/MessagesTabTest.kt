/*
 * Drives the main screen's messages tab against CloudServer and checks the WarningFragment1 that
 * the tab holds. openTab signs in with a saved login, starts MainActivity and taps the tab button.
 * It then waits until the first child page that is a WarningFragment1 has the expected row count,
 * and sets main and warnings, which every helper reads through. Tests that need more than one page
 * first add copies of the first stored warning, so the three stored rows grow to 20, 23 or 43.
 */
package com.garlario.tools.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.cloud.CloudServer
import com.garlario.tools.MainActivity
import com.garlario.tools.R
import com.garlario.tools.activity.smart.WarningDetailActivity1
import com.garlario.tools.bean.getwarninglist1
import com.garlario.tools.idleUntil
import com.garlario.tools.nextOpened
import com.garlario.tools.savedLogin
import com.garlario.tools.settle
import com.garlario.tools.shows
import com.garlario.tools.startMain
import com.garlario.tools.tapRow
import com.google.gson.JsonPrimitive
import com.lzy.okgo.OkGo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The messages tab's device warnings: the list, its search and filters, a warning opened, the unread dot. */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {
    /**
     * The application whose shadow reports the latest popup window, which the type and store
     * filter lists open in.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        CloudServer.start()
    }

    @After
    fun stop() {
        settle()
        CloudServer.stop()
    }

    /**
     * Set by openTab or by loadsMoreWarningsAtTheEnd; any helper called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    private lateinit var warnings: WarningFragment1

    /**
     * Looked up again on each call, so it follows the fragment's current view; requireView throws
     * if the fragment has no view.
     */
    private fun list() = warnings.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Device names in the order of datas; the assertions compare them as whole lists, so order and
     * duplicates count.
     */
    private fun names() = warnings.datas.map { it.deviceName }

    /**
     * Reads the child fragments only once the messages fragment is added, so the wait in openTab
     * sees an empty list rather than reading a fragment with no host.
     */
    private fun pages() = main.messageFragment.run { if (isAdded) childFragmentManager.fragments else emptyList() }

    /**
     * The default of 3 is the number of warnings CloudServer holds before a test adds any. The
     * wait needs an exact size, so openTab(20) stops at the first full page even when more
     * warnings are stored.
     */
    private fun openTab(rows: Int = 3) {
        savedLogin()
        main = startMain()
        main.findViewById<View>(R.id.rb_mdata).performClick()
        idleUntil { pages().any { it is WarningFragment1 && it.datas.size == rows } }
        // The first child page that is a WarningFragment1; the wait above makes sure one exists.
        warnings = pages().first { it is WarningFragment1 } as WarningFragment1
        settle()
    }

    /**
     * The unread marker in MainActivity, checked by the drawable it shows.
     */
    private fun dot() = main.findViewById<ImageView>(R.id.img_message)

    /** All warnings, newest first, with the unread dot; search by name, filter by device type and by store. */
    @Test
    fun listsSearchesAndFiltersWarnings() {
        // Three rows, newest first; not all of them are read, so the dot shows the red-blue icon.
        openTab()
        assertEquals(listOf("Window Spotlight", "Mall Player", "Counter Screen"), names())
        assertTrue(dot().shows(R.drawable.icon_message_redblue))
        val view = warnings.requireView()
        view.findViewById<EditText>(R.id.edt_name).setText("Counter")
        view.findViewById<View>(R.id.search).performClick()
        idleUntil { names() == listOf("Counter Screen") }
        // The name is cleared first, so the filter results below are not narrowed by the earlier
        // search.
        view.findViewById<EditText>(R.id.edt_name).setText("")
        view.findViewById<View>(R.id.view11).performClick()
        // Each click opens a new popup, so latestPopupWindow is read again after every click; row
        // 2 of the type list leaves only Window Spotlight.
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view).tapRow(2)
        idleUntil { names() == listOf("Window Spotlight") }
        view.findViewById<View>(R.id.view11).performClick()
        // Row 0 has to widen the type filter again, because the store filter below ends with Mall
        // Player, which the earlier type choice had left out.
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view).tapRow(0)
        settle()
        view.findViewById<View>(R.id.view111).performClick()
        // Row 2 of the store list leaves only Mall Player.
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view).tapRow(2)
        idleUntil { names() == listOf("Mall Player") }
    }

    /** The tab's view rebuilt (detached and attached again) shows the warnings again. */
    @Test
    fun showsWarningsAgainWhenTheTabIsRebuilt() {
        openTab()
        val tab = main.messageFragment
        // Detaching and then attaching with commitNow rebuilds the tab's view, so the RecyclerView
        // checked below is a new one. The view and adapter lookups are null-safe because they are
        // missing until the rebuild ends.
        main.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        main.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        idleUntil { tab.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 3 }
    }

    /** A page still loading when a search starts is dropped: the list holds the search's rows alone. */
    @Test
    fun searchDropsThePageStillLoading() {
        val seeded = CloudServer.store("warnings")
        // Forty copies, with ids 10 to 49 and names without "Counter", give 43 warnings. A second
        // page therefore exists, and the search below matches one row only.
        for (n in 10 until 50) seeded.add(seeded[0].deepCopy().apply { addProperty("id", n); addProperty("deviceName", "Screen $n") })
        openTab(20)
        // Called directly, so the next page's request starts without any scrolling.
        warnings.onLoadMoreRequested()
        val client = OkGo.getOkHttpClient().dispatcher()
        // sends the next page's request, and lets its answer wait on the main looper while the search starts
        while (client.runningCallsCount() == 0 && names().size == 20) shadowOf(Looper.getMainLooper()).runOneTask()
        // Waits on the test thread, not on the looper, until no OkHttp call is running.
        while (client.runningCallsCount() > 0) Thread.sleep(20)
        warnings.requireView().findViewById<EditText>(R.id.edt_name).setText("Counter")
        warnings.requireView().findViewById<View>(R.id.search).performClick()
        idleUntil { names() == listOf("Counter Screen") }
        // settle also runs the held page's answer; the assertion after it shows that this answer
        // added none of its rows.
        settle()
        assertEquals(listOf("Counter Screen"), names())
    }

    /** With exactly twenty warnings, the empty next page leaves the list shown. */
    @Test
    fun anEmptyNextPageKeepsTheList() {
        val seeded = CloudServer.store("warnings")
        // Seventeen copies bring the three stored warnings to exactly 20, one full page, so the
        // page asked for next comes back empty.
        for (n in 10 until 27) seeded.add(seeded[0].deepCopy().apply { addProperty("id", n) })
        openTab(20)
        warnings.onLoadMoreRequested()
        val refresh = warnings.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // The spinner going off marks the end of the load-more call; only then is the list's
        // visibility checked.
        idleUntil { !refresh.isRefreshing }
        assertEquals(View.VISIBLE, list().visibility)
    }

    /** A warning's "view" opens its detail with the warning. */
    @Test
    fun opensAWarning() {
        openTab()
        // Taps the tv_query view in the second row, which is Mall Player when the list is ordered
        // newest first.
        list().tapRow(1, R.id.tv_query)
        val next = nextOpened(main)
        assertEquals(WarningDetailActivity1::class.java.name, next.component!!.className)
        // The detail screen gets the whole warning as the serializable "data" extra.
        assertEquals("Mall Player", (next.getSerializableExtra("data") as getwarninglist1).deviceName)
    }

    /** Once the cloud has every warning read, a refresh clears the unread dot. */
    @Test
    fun refreshClearsTheDotWhenAllAreRead() {
        openTab()
        // Every stored warning gets isRead "1"; JsonObject.add replaces any isRead already
        // present.
        for (warning in CloudServer.store("warnings")) warning.add("isRead", JsonPrimitive("1"))
        // Called directly, so the cloud is asked again without a swipe.
        warnings.onRefresh()
        idleUntil { dot().shows(R.drawable.icon_message_blue) }
    }

    /** Twenty warnings fill a page; scrolling to its end loads the next one. */
    @Test
    fun loadsMoreWarningsAtTheEnd() {
        val seeded = CloudServer.store("warnings")
        // Twenty copies give 23 warnings: a first page of 20 and a next page of 3.
        for (n in 10 until 30) seeded.add(seeded[0].deepCopy().apply { addProperty("id", n); addProperty("deviceName", "Screen $n") })
        savedLogin()
        main = startMain()
        main.findViewById<View>(R.id.rb_mdata).performClick()
        // At least 20 rather than openTab's exact count, so the wait still holds if the next page
        // has already arrived.
        idleUntil { pages().any { it is WarningFragment1 && it.datas.size >= 20 } }
        warnings = pages().first { it is WarningFragment1 } as WarningFragment1
        settle()
        val list = list()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The list is measured and laid out by hand at 720x1280 so the scroll to the last row
        // takes effect; the wait then expects 20 + 3 = 23 rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        idleUntil { warnings.datas.size == 23 }
    }
}
