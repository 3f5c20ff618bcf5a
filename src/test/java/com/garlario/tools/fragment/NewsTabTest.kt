/*
 * Starts the app from the splash screen with no login and checks the news tab, the fragment tagged
 * "1" in MainActivity. The tab's titles get one entry per column from CloudServer, and mFragments
 * holds one NewFragment per column in the same order. The ViewPager's current item picks which
 * column is shown. The first test opens a web article and a video from a column and reads the
 * banner. The second stops the server and makes a column refresh fail.
 */
package com.garlario.tools.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.garlario.cloud.CloudServer
import com.garlario.tools.MainActivity
import com.garlario.tools.R
import com.garlario.tools.activity.VideoActivity
import com.garlario.tools.activity.areamanagement.BannerWebViewActivity
import com.garlario.tools.adapter.BannerAdapter
import com.garlario.tools.bean.news
import com.garlario.tools.idleUntil
import com.garlario.tools.nextOpened
import com.garlario.tools.settle
import com.garlario.tools.startFromSplash
import com.garlario.tools.tapRow
import com.garlario.tools.utils.SPUtilsSplash
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news tab a signed-out start shows: columns as tabs, each column's articles, the banner, an article opened. */
@RunWith(RobolectricTestRunner::class)
class NewsTabTest {

    @Before
    fun start() {
        CloudServer.start()
    }

    @After
    fun stop() {
        settle()
        CloudServer.stop()
    }

    @Test
    fun showsColumnsArticlesAndOpensThem() {
        // Both splash flags are set before startFromSplash, the same way in each test.
        SPUtilsSplash.getInstance().put("showinfo", true)
        SPUtilsSplash.getInstance().put("isFirst", true)
        val main = startFromSplash() as MainActivity
        val newsTab = main.supportFragmentManager.findFragmentByTag("1") as NewsFragment
        idleUntil { newsTab.titles.size == 3 }
        assertEquals(listOf("Store Cases", "Industry News", "Banner"), newsTab.titles)
        // Item 1 shows the second column, Industry News, whose fragment is mFragments[1].
        newsTab.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val column = newsTab.mFragments[1] as NewFragment
        // The lookup is null-safe because the column's view may not exist yet right after the
        // pager switches.
        idleUntil { column.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        settle()
        val list = column.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.tapRow(0, R.id.lay_new)
        var next = nextOpened(main)
        assertEquals(BannerWebViewActivity::class.java.name, next.component!!.className)
        assertEquals("Saving energy in retail lighting", next.getStringExtra("title"))
        // Opening the article is also reported to the cloud: the stored readNum of article 3 must
        // reach 13, which is waited for rather than asserted at once.
        idleUntil { CloudServer.store("articles").first { it.get("id").asInt == 3 }.get("readNum").asInt == 13 }
        list.tapRow(1, R.id.lay_new)
        next = nextOpened(main)
        assertEquals(VideoActivity::class.java.name, next.component!!.className)
        // Only the end of the url, the video's path, is checked.
        assertTrue(next.getStringExtra("url")!!.endsWith("/img/news/a4.mp4"))
        // signed out, the banner leaves out the report (type 3) entries
        val banner = column.requireView().findViewById<Banner<news, BannerAdapter>>(R.id.banner_view)
        // realCount is read only once the banner has an adapter.
        idleUntil { banner.adapter != null }
        assertEquals(1, banner.realCount)
    }

    /** A column's pull-to-refresh that fails stops the spinner and leaves paging free. */
    @Test
    fun aFailedRefreshStopsTheSpinner() {
        SPUtilsSplash.getInstance().put("showinfo", true)
        SPUtilsSplash.getInstance().put("isFirst", true)
        val main = startFromSplash() as MainActivity
        val newsTab = main.supportFragmentManager.findFragmentByTag("1") as NewsFragment
        idleUntil { newsTab.titles.size == 3 }
        // Column 0 is the one shown at start, since no other pager item is chosen.
        val column = newsTab.mFragments[0] as NewFragment
        idleUntil { column.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter != null }
        settle()
        // With the server stopped, the refresh request gets no answer and fails.
        CloudServer.stop()
        val refresh = column.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // Set by hand because onRefresh is called directly, not through a swipe that would start
        // the spinner.
        refresh.isRefreshing = true
        column.onRefresh()
        idleUntil { !refresh.isRefreshing }
        // isloading back at false means a later load-more is not blocked by the failed refresh.
        assertFalse(column.isloading)
    }
}
