/*
 * Shows one news column as a month-grouped list with a banner carousel above it, paging the list
 * from a JSON endpoint as the user scrolls. The column id comes from the fragment arguments set by
 * newInstance and is sent with every list request. onResume and pull-to-refresh reset curPage to 0
 * and call getappfbList, whose success callback replaces or extends data and the parallel dataList
 * of month labels, then rebuilds the RecyclerView's layout manager, section decoration and
 * adapter. The scroll listener walks data using fixed per-row heights to label the month at the
 * top and, near the end of the loaded rows, bumps curPage and fetches the next page; isloading and
 * isloadmore gate that fetch. getbanner separately loads a fixed column into the banner, dropping
 * type 3 items when the stored login flag is empty.
 */
package com.garlario.tools.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.activity.VideoActivity
import com.garlario.tools.activity.areamanagement.BannerWebViewActivity
import com.garlario.tools.activity.report.ReportWebActivity
import com.garlario.tools.adapter.BannerAdapter
import com.garlario.tools.adapter.NewAdapter
import com.garlario.tools.bean.NameBean
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.news
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.DisplayUtils
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.SectionDecoration
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils

/**
 * Registers itself as the SwipeRefreshLayout listener in onViewCreated, so onRefresh below runs on
 * pull-to-refresh.
 */
class NewFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Recreated on every successful list response over the whole data list, so it reflects data
     * after the latest page was appended.
     */
    lateinit var messageAdapter: NewAdapter
    /**
     * Items loaded across all pages, in server order; the adapter and the scroll listener both
     * read it by index.
     */
    var data: MutableList<news> = mutableListOf()
    /**
     * One month label per entry of data at the same index. Both lists are cleared together on page
     * 0 and appended together per item, so they stay the same length. SectionDecoration groups
     * rows by these labels.
     */
    var dataList: MutableList<NameBean> = mutableListOf()
    /**
     * Column id from the arguments, sent as columnId on list requests; 0 when the fragment has no
     * arguments.
     */
    var newid = 0
    /**
     * Zero-based page index sent with each list request. The scroll listener increments it before
     * loading more, and onError steps it back.
     */
    var curPage = 0
    /**
     * Stays true only while the last page came back full (20 items), so a short or empty page
     * stops scroll-triggered loads until the next page-0 load sets it again.
     */
    var isloadmore = true
    var isloading = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_new, container, false)
        // Hands the host activity to ManagerActivity.instance each time the view is inflated.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(text: Int): NewFragment {
            val fragment = NewFragment()
            val bundle = Bundle()
            // The int is stored under the key "text" and read back in onViewCreated as the column
            // id.
            bundle.putInt("text", text)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to column 0 when the fragment was created without newInstance.
        newid = if (arguments != null) {
            requireArguments().getInt("text")
        } else {
            0
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(this)
        // In the callback below, i1 is the new vertical scroll offset in pixels; the other offsets
        // are not used.
        requireView().findViewById<NestedScrollView>(R.id.scroll)
            .setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    view: View?,
                    i: Int,
                    i1: Int,
                    i2: Int,
                    i3: Int
                ) {
                    // Subtract item heights from the scroll offset to find the month shown at the top
                    if (CommonUtil.isPad(requireContext())) {
                        // Tablet branch: the same walk as the phone branch below, but with larger
                        // fixed dp heights for the threshold and for each kind of row.
                        var curRecut = 0
                        val centerLoction =
                            DisplayUtils.dp2px(requireContext(), 90 + 228 + 28)
                        // Below the threshold the month bar is hidden and the method returns, so
                        // neither the label update nor the load-more check runs near the top.
                        if (i1 > DisplayUtils.dp2px(requireContext(), 90 + 228 + 28)) {
                            requireView().findViewById<LinearLayout>(R.id.lay_time).setVisibility(View.VISIBLE)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lay_time).setVisibility(View.GONE)
                            return
                        }
                        // lastRecut is how far the scroll offset reaches past the threshold. Each
                        // row's assumed height is subtracted from it until it goes negative, which
                        // marks the row now at the top.
                        var lastRecut = i1 - centerLoction
                        var lastYear = ""
                        // In both branches a row that opens a new month is counted with a larger
                        // height than a row continuing the same month, and type 1 rows use
                        // different heights from all other types.
                        for (j in data.indices) {
                            if (data[j].type == 1) {
                                if (lastYear != DateUtil.convert2String(
                                        data[j].time,
                                        "yyyy年MM月"
                                    )
                                ) {
                                    curRecut = DisplayUtils.dp2px(
                                        requireContext(), 228
                                    )
                                    lastRecut -= curRecut
                                    lastYear = DateUtil.convert2String(
                                        data[j].time,
                                        "yyyy年MM月"
                                    )
                                } else {
                                    curRecut = DisplayUtils.dp2px(
                                        requireContext(), 105 + 91
                                    )
                                    lastRecut -= curRecut
                                }
                            } else {
                                if (lastYear != DateUtil.convert2String(
                                        data[j].time,
                                        "yyyy年MM月"
                                    )
                                ) {
                                    curRecut = DisplayUtils.dp2px(
                                        requireContext(), 396 + 28
                                    )
                                    lastRecut -= curRecut
                                    lastYear = DateUtil.convert2String(
                                        data[j].time,
                                        "yyyy年MM月"
                                    )
                                } else {
                                    curRecut =
                                        DisplayUtils.dp2px(requireContext(), 364 + 28)
                                    lastRecut -= curRecut
                                }
                            }
                            if (lastRecut < 0) {
                                requireView().findViewById<TextView>(R.id.tx_time).setText(lastYear)
                                // Loads the next page only when the top row is exactly the sixth
                                // from the end, for example index 14 of 20 loaded rows, and only
                                // if the last page was full and no request is in flight.
                                if (j == data.size - 6 && isloadmore && !isloading) {
                                    curPage++
                                    getappfbList()
                                }
                                // Stops at the first row whose height crosses the offset. If the
                                // loop ends without crossing, the label keeps its previous text.
                                break
                            }
                        }
                    } else {
                        // Phone branch: a threshold of 105 + 91 dp and smaller row heights,
                        // otherwise identical to the tablet walk.
                        var curRecut = 0
                        val centerLoction =
                            DisplayUtils.dp2px(requireContext(), 105 + 91)
                        if (i1 > DisplayUtils.dp2px(requireContext(), 105 + 91)) {
                            requireView().findViewById<LinearLayout>(R.id.lay_time).setVisibility(View.VISIBLE)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lay_time).setVisibility(View.GONE)
                            return
                        }

                        var lastRecut = i1 - centerLoction
                        var lastYear = ""
                        for (j in data.indices) {
                            if (data[j].type == 1) {
                                if (lastYear != DateUtil.convert2String(
                                        data[j].time,
                                        "yyyy年MM月"
                                    )
                                ) {
                                    curRecut = DisplayUtils.dp2px(
                                        requireContext(), 130 + 9
                                    )
                                    lastRecut -= curRecut
                                    lastYear = DateUtil.convert2String(
                                        data[j].time,
                                        "yyyy年MM月"
                                    )
                                } else {
                                    curRecut =
                                        DisplayUtils.dp2px(requireContext(), 97 + 10)
                                    lastRecut -= curRecut
                                }
                            } else {
                                if (lastYear != DateUtil.convert2String(
                                        data[j].time,
                                        "yyyy年MM月"
                                    )
                                ) {
                                    curRecut = DisplayUtils.dp2px(
                                        requireContext(), 196 + 32
                                    )
                                    lastRecut -= curRecut
                                    lastYear = DateUtil.convert2String(
                                        data[j].time,
                                        "yyyy年MM月"
                                    )
                                } else {
                                    curRecut =
                                        DisplayUtils.dp2px(requireContext(), 164 + 32)
                                    lastRecut -= curRecut
                                }
                            }
                            // Worked example on a phone: with i1 equal to 500 dp in pixels,
                            // lastRecut starts at 304. A type 1 row opening a month leaves 165, a
                            // type 1 row in the same month leaves 58, and a following other-type
                            // row in that month leaves -138, so the third row's month is shown.
                            if (lastRecut < 0) {
                                requireView().findViewById<TextView>(R.id.tx_time).setText(lastYear)
                                if (j == data.size - 6 && isloadmore && !isloading) {
                                    curPage++
                                    getappfbList()
                                }
                                break
                            }
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts from the first page and reloads the banner, so coming back from
        // any activity replaces the loaded list with page 0.
        curPage = 0
        getappfbList()
        getbanner()
    }

    private fun getappfbList() {
        @Suppress("DEPRECATION")
        try {
            // This flag blocks the scroll listener from starting another page while this one is in
            // flight. It is cleared when the request succeeds or fails.
            isloading = true
            // The query sends curPage, a page size of 20 that isloadmore is later compared
            // against, and newid as the column.
            OkGo.get<ServerResponse<List<news>>>("https://www.newsfeed.example/api/home/articleList?curPage=$curPage&pageSize=20&&columnId=$newid")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<news>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<news>>>?) {
                        if (response != null) {
                            // A response arriving after the fragment is detached is dropped before
                            // requireView, which throws when there is no view.
                            if (!isAdded)
                                return
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null)
                                if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                        false
                                }
                            // Page 0 means a fresh load from onResume or onRefresh, so earlier
                            // pages are discarded and paging is re-enabled before appending.
                            if (curPage == 0) {
                                dataList.clear()
                                data.clear()
                                isloadmore = true
                            }
                            data.addAll(response.body().data)
                            // Builds a label for each new item from its time, so dataList stays
                            // index-aligned with data.
                            for (i in 0 until response.body().data.size) {
                                val nameBean = NameBean()
                                nameBean.name = DateUtil.convert2String(
                                    response.body().data[i].time,
                                    "yyyy年MM月"
                                )
                                dataList.add(nameBean)
                            }
                            isloading = false
                            // A page with fewer than 20 items, including an empty one, is taken as
                            // the last page.
                            isloadmore = response.body().data.size == 20
                            // The layout manager, decoration and adapter are rebuilt on every
                            // page, each pointing at the full data and dataList.
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                                LinearLayoutManager(requireContext())

                            // Keeps a single decoration: the previous one is removed first,
                            // otherwise decorations would accumulate with every loaded page.
                            if (requireView().findViewById<RecyclerView>(R.id.recyclerView).getItemDecorationCount() > 0) {
                                requireView().findViewById<RecyclerView>(R.id.recyclerView)
                                    .removeItemDecorationAt(0)
                            }
                            requireView().findViewById<RecyclerView>(R.id.recyclerView)
                                .addItemDecoration(
                                    SectionDecoration(
                                        dataList,
                                        requireContext(),
                                        object : SectionDecoration.DecorationCallback {
                                            override fun getGroupId(position: Int): String {
                                                // Rows with a null label all share the group id
                                                // "-1", while getGroupFirstLine gives them an empty
                                                // title.
                                                return if (dataList[position].name != null) dataList[position].name!! else "-1"
                                            }

                                            override fun getGroupFirstLine(position: Int): String {
                                                return if (dataList[position].name != null) dataList[position].name!! else ""
                                            }
                                        })
                                )
                            messageAdapter = NewAdapter(data, requireContext())
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                messageAdapter
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<news>>>?) {
                        isloading = false
                        // Undoes the increment made by the scroll listener, so the same page is
                        // requested again next time. Page 0 never goes negative.
                        if (curPage > 0) curPage--
                        view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getbanner() {
        @Suppress("DEPRECATION")
        try {
            // Banner items come from column 2 with a page size of 1000 in one request, independent
            // of newid and curPage.
            OkGo.get<ServerResponse<List<news>>>("https://www.newsfeed.example/api/home/articleList?curPage=0&&pageSize=1000&&columnId=2")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<news>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<news>>>?) {
                        if (response != null) {
                            // Filters into adata: type 3 items are kept only when the stored
                            // Auto_login_flag value is non-empty, and every other type is always
                            // kept.
                            val bdata = response.body().data
                            val adata = mutableListOf<news>()
                            for (i in bdata.indices) {
                                if (bdata[i].type == 3) {
                                    if (Common.getUserAcountParam(
                                            activity,
                                            "Auto_login_flag"
                                        ) != ""
                                    ) {
                                        adata.add(bdata[i])
                                    }
                                } else {
                                    adata.add(bdata[i])
                                }
                            }
                            // Filtering runs first, but nothing touches the view unless the
                            // fragment is still added.
                            if (!isAdded)
                                return
                            requireView().findViewById<Banner<news, BannerAdapter>>(R.id.banner_view)
                                .also {
                                    // Ties the banner's looping to this fragment's lifecycle.
                                    it.addBannerLifecycleObserver(this@NewFragment)
                                    it.setBannerRound(20F)
                                    it.setAdapter(BannerAdapter(adata))
                                    it.setOnBannerListener(object : OnBannerListener<news> {
                                        override fun OnBannerClick(data: news?, position: Int) {
                                            // Type 1 opens the url in a web view.
                                            if (adata[position].type == 1) {
                                                startActivity(
                                                    Intent(
                                                        activity,
                                                        BannerWebViewActivity::class.java
                                                    ).apply {
                                                        putExtra("url", data!!.url)
                                                        putExtra("title", data.title)
                                                    })
                                            } else if (adata[position].type == 2) {
                                                startActivity(
                                                    Intent(
                                                        activity,
                                                        VideoActivity::class.java
                                                    ).apply {
                                                        putExtra("url", "https://www.newsfeed.example/img" + data!!.video)
                                                        putExtra("title", data.title)
                                                    })

                                            } else {
                                                // Any other type, type 3 included, opens the report
                                                // page. The login flag is checked again at click
                                                // time; when it is empty, a toast is shown and
                                                // nothing opens.
                                                if (Common.getUserAcountParam(
                                                        activity,
                                                        "Auto_login_flag"
                                                    ) == ""
                                                ) {
                                                    PhoneInfoUtils.showToast(
                                                        "请先登录",
                                                        false
                                                    )
                                                    return
                                                }
                                                startActivity(
                                                    Intent(
                                                        activity,
                                                        ReportWebActivity::class.java
                                                    )
                                                )
                                            }
                                        }
                                    })
                                    // Loop time is in milliseconds, so slides advance every 3
                                    // seconds.
                                    it.setLoopTime(3000)
                                    it.setIndicator(CircleIndicator(activity))
                                    it.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                                    it.setIndicatorSelectedColorRes(R.color.blues)
                                    it.setBannerGalleryEffect(10, 10)
                                    // Only the last two margins are set: 25 and 15 dp, converted
                                    // to pixels by BannerUtils.
                                    it.setIndicatorMargins(
                                        IndicatorConfig.Margins(
                                            0,
                                            0,
                                            BannerUtils.dp2px(25F),
                                            BannerUtils.dp2px(15F)
                                        )
                                    )
                                    it.setIndicatorRadius(10)
                                }
                        }
                    }

                    // Banner failures are ignored, so the banner keeps whatever it showed before.
                    override fun onError(response: Response<ServerResponse<List<news>>>?) {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads only the first list page; the banner is reloaded only in
        // onResume.
        curPage = 0
        getappfbList()
    }
}
