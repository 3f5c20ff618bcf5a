/*
 * Fetches a list of news columns from a server and turns it into a tabbed pager with one page per
 * column. onViewCreated sets up the title bar and starts the request. The asynchronous success
 * callback sorts the columns and rebuilds the shared mFragments and titles lists. It then wraps
 * them in a new MyPagerAdapter on the child fragment manager and binds both the ViewPager and the
 * SlidingTabLayout to it. The request is started only after the view exists, because the callback
 * looks up views through requireView().
 */
package com.garlario.tools.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garlario.tools.R
import com.garlario.tools.adapter.MyPagerAdapter
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.newsPage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.ManagerActivity
import com.flyco.tablayout.SlidingTabLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class NewsFragment : Fragment() {

    /**
     * Replaced with a new adapter on every non-empty response rather than updated in place.
     */
    private var mAdapter: MyPagerAdapter? = null

    /**
     * Kept in step with titles: index i of both lists describes the same pager page.
     */
    var mFragments: ArrayList<Fragment> = ArrayList()

    val titles = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_news, container, false)
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title_centre).text = "示例"
        // INVISIBLE rather than GONE, so the left slot keeps its space and the title bar layout
        // does not shift.
        requireView().findViewById<ImageView>(R.id.title_left).visibility = View.INVISIBLE
        buildDatanew()
    }

    /**
     * 获取新闻列表
     */
    private fun buildDatanew() {
        try {
            // The tag ties the request to this fragment so OkGo can cancel it by tag. The try only
            // covers building and queuing the request, because the callbacks run later.
            OkGo.get<ServerResponse<List<newsPage>>>("https://www.news.example/api/home/columnList?curPage=0&&pageSize=1000")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<newsPage>>>() {

                    override fun onError(response: Response<ServerResponse<List<newsPage>>>?) {}

                    override fun onSuccess(response: Response<ServerResponse<List<newsPage>>>) {
                        response?.run {
                            // The response can arrive after the fragment is detached. Then
                            // childFragmentManager and requireView() below would throw, so the UI
                            // work is skipped.
                            if (isAdded) {
                                val list = body().data
                                val lists =
                                    list.sortedByDescending { news -> news.sort }.toMutableList()
                                // An empty list leaves whatever pager was already shown untouched.
                                if (lists.isNotEmpty()) {
                                    // Both lists are cleared first, so a second response replaces
                                    // the pages instead of appending duplicates.
                                    mFragments.clear()
                                    titles.clear()
                                    for (i in lists.indices) {
                                        mFragments.add(
                                            NewFragment.newInstance(lists[i].id)
                                        )
                                        titles.add(lists[i].name)
                                    }
                                    mAdapter = MyPagerAdapter(
                                        childFragmentManager,
                                        mFragments,
                                        titles
                                    )
                                    requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
                                        mAdapter
                                    // The titles come from the same loop as the pages, so the tab
                                    // count matches the pager's page count index for index.
                                    val mTitles = titles.toTypedArray()
                                    requireView().findViewById<SlidingTabLayout>(R.id.tabLayout)
                                        .setViewPager(
                                            requireView().findViewById(R.id.viewPager),
                                            mTitles
                                        )
                                }
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewsFragment {
            // The arguments are an empty Bundle, and nothing is read from them.
            val fragment = NewsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
