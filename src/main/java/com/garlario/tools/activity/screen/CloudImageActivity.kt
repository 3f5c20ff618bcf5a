/*
 * Shows a grid of media items that the user checks and unchecks, then hands the checked ones on to
 * the next screen. Items come from a server list of images or videos, or from videos found on the
 * device, depending on the sourceType extra. Each item in datas carries checkFlag and a checkNum
 * selection order, and the click handler keeps those orders contiguous from 0. The import button
 * turns the checked items into source_adapter records. It either posts them as a sticky EventBus
 * event and opens ProgramInfoActivity, or returns them to the caller as an activity result. Server
 * items arrive through the OkGo request in source_findAll, and local videos through a background
 * thread that grabs one frame per video before swapping in a new adapter on the UI thread.
 */
package com.garlario.tools.activity.screen

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.CloudImageAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.source_adapter
import com.garlario.tools.bean.source_findall
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.FileUtils
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.lzy.okgo.OkGo

import org.greenrobot.eventbus.EventBus

class CloudImageActivity : BaseActivity() {

    /**
     * Both loading paths append to this list, and the click handlers, the import button and the
     * adapter all read it.
     */
    var datas: MutableList<source_findall> = mutableListOf<source_findall>()
    /**
     * The intent extra replaces this value during initView, and source_findAll puts it in the
     * findAll query.
     */
    var sourceType = 1
    /**
     * When true, import opens ProgramInfoActivity and sends the selection by a sticky EventBus
     * post instead of returning an activity result.
     */
    var localVideoFlag = false
    lateinit var adapter: CloudImageAdapter
    /**
     * Maximum number of items that may be checked, set to 100 minus the dataSize extra; an extra
     * of 97 gives 3, so a fourth pick is refused.
     */
    var dataSize = 0
    lateinit var loadingDialog: LoadingDialog
    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_image
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this@CloudImageActivity, ContextCompat.getColor(this, R.color.status) )

        val title = findViewById<TextView>(R.id.title_centre)
        title.text = "云端图片"
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }

        })

        loadingDialog = LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true)
            .create()
        // Tablets get six grid columns and other devices get three.
        if(CommonUtil.isPad(this)){
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this,6)
        }else{
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this,3)
        }
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(5, 3))
        adapter = CloudImageAdapter(datas,sourceType)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Each click recounts the checked items from scratch, so the count always matches the
        // flags. The lambda's own adapter parameter shadows the field inside this block.
        adapter.setOnItemClickListener { adapter, view, i ->
            val sourceFindall = datas[i]
            var checkNum = 0
            for (item in datas.indices) {
                if (datas[item].checkFlag) {
                    checkNum++
                }
            }
            // Above 200 checked items a click can only uncheck, and a click on an unchecked item
            // only shows a toast. The shift here handles just orders 1 and 2: removing order 0
            // turns 1 into 0 and 2 into 1 on every item, checked or not.
            if (checkNum > 200) {
                if (sourceFindall.checkFlag) {
                    sourceFindall.checkFlag = false
                    if (sourceFindall.checkNum == 0L) {
                        for (item in datas.indices) {
                            // Both ifs test the same item in turn, but an item just lowered from 1
                            // to 0 no longer matches the second test, so no item drops twice.
                            if (datas[item].checkNum == 1L) {
                                datas[item].checkNum = datas[item].checkNum - 1
                            }
                            if (datas[item].checkNum == 2L) {
                                datas[item].checkNum = datas[item].checkNum - 1
                            }
                        }
                    } else if (sourceFindall.checkNum == 1L) {
                        for (item in datas.indices) {
                            if (datas[item].checkNum == 2L) {
                                datas[item].checkNum = datas[item].checkNum - 1
                            }
                        }
                    }
                } else {
                    showToast("最多只能选择3个素材", false)
                }
            } else {
                // Deselecting shifts down every checked order above the removed one, so the
                // remaining orders stay contiguous.
                if (checkNum > 1) {
                    if (sourceFindall.checkFlag) {
                        sourceFindall.checkFlag = false
                        for (item in datas.indices) {
                            // Example: items with orders 0, 1 and 2 are checked and the order-0
                            // item is removed; the other two become 0 and 1.
                            if (datas[item].checkFlag && datas[item].checkNum > sourceFindall.checkNum) {
                                datas[item].checkNum = datas[item].checkNum - 1
                            }
                        }
                    } else {
                        // The pick would raise the count to checkNum + 1. With dataSize 3 and
                        // three already checked, 4 > 3 refuses it. A dataSize of 0 or less, from
                        // an extra of 100 or more, refuses every new pick.
                        if (checkNum + 1 > dataSize) {
                            showToast("最多只能选择" + dataSize + "个素材", false)
                            return@setOnItemClickListener
                        }
                        // The new order equals the number already checked, so the item goes to the
                        // end: with orders 0 and 1 taken it gets 2.
                        sourceFindall!!.checkNum = checkNum.toLong()
                        sourceFindall!!.checkFlag = !sourceFindall!!.checkFlag
                    }
                } else {
                    // At most one item is checked here, so unchecking it leaves none. The loop
                    // still lowers any item whose checkNum is 1, checked or not.
                    if (sourceFindall.checkFlag) {
                        sourceFindall.checkFlag = false
                        if (sourceFindall.checkNum == 0L) {
                            for (datum in datas) {
                                if (datum.checkNum == 1L) {
                                    datum.checkNum = datum.checkNum - 1
                                }
                            }
                        }
                    } else {
                        if (checkNum + 1 > dataSize) {
                            showToast("最多只能选择" + dataSize + "个素材", false)
                            return@setOnItemClickListener
                        }
                        // With none checked, the first pick gets order 0; with one checked, it
                        // gets 1.
                        sourceFindall.checkNum = checkNum.toLong()
                        sourceFindall.checkFlag = !sourceFindall.checkFlag
                    }
                }
            }
            // The whole grid is redrawn because a deselection can renumber many items, not just
            // the clicked one.
            adapter.notifyDataSetChanged()

            var num = 0
            for (item in datas.indices) {
                if (datas[item].checkFlag) {
                    num++
                }
            }
            // The button shows the fresh count, for example 导入（2）. In local-video mode this
            // replaces the 上传 text after the first click.
            findViewById<TextView>(R.id.tv_import_num).text = "导入（$num）"
        }
        findViewById<TextView>(R.id.tv_import_num).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val arrayList = ArrayList<source_findall>()
                val outputList = ArrayList<source_adapter>()
                // Items are collected in list order, not selection order. Index records each
                // item's position in datas, and checkNum is not passed on.
                for (i in datas.indices) {
                    if (datas[i].checkFlag) {
                        arrayList.add(datas[i])
                        // Type 1 appends sourcePath to the base URL and type 2 appends
                        // thumbnailPath. Type 3 uses the local sourcePath for both. Any other
                        // type keeps the bare base and an empty sourcePath.
                        var url = "https://www.cloud-media.example/img"
                        var sourcePath = ""
                        if (sourceType == 1) {
                            url = "https://www.cloud-media.example/img" + datas[i].sourcePath
                            sourcePath = datas[i].sourcePath
                        } else if (sourceType == 2) {
                            url = "https://www.cloud-media.example/img" + datas[i].thumbnailPath
                            sourcePath = datas[i].sourcePath
                        } else if (sourceType == 3) {
                            url = datas[i].sourcePath
                            sourcePath = datas[i].sourcePath
                        }
                        // dialogType is fixed at 2 for every record built here.
                        outputList.add(
                            source_adapter(
                                sourceName = datas[i].sourceName,
                                pathStr = url,
                                index = i.toLong(),
                                videoInitUrl = sourcePath,
                                thumbnail = datas[i].thumbnailPath,
                                dialogType = 2,
                                duration = datas[i].duration
                            )
                        )
                    }
                }
                if (outputList.isNotEmpty()) {
                    // A sticky post is retained by EventBus, so a subscriber that registers after
                    // ProgramInfoActivity starts still receives the list even though it is posted
                    // after startActivity.
                    if (localVideoFlag) {
                        val intent = Intent(this@CloudImageActivity,ProgramInfoActivity::class.java)
                        startActivity(intent)
                        EventBus.getDefault().postSticky(outputList)
                        finish()
                    } else {
                        // The list goes back to the caller under the extra name datas with
                        // RESULT_OK. putParcelableArrayListExtra requires source_adapter to be
                        // Parcelable.
                        val intent = Intent(this@CloudImageActivity,ProgramInfoActivity::class.java)
                        intent.putParcelableArrayListExtra("datas", (outputList))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    showToast("请至少选择一个素材", false)
                }
            }

        })
        // The extras are read after the adapter and listeners are set up. The listeners read
        // sourceType, dataSize and localVideoFlag only when they run, so they see these values.
        localVideoFlag = intent.getBooleanExtra("localVideoFlag", false)
        dataSize = 100 - intent.getIntExtra("dataSize", 0)
        //1.图片2.视频（视频会展示缩略图）3.本地视频
        sourceType = intent.getIntExtra("sourceType", 1)
        // Types other than 1, 2 and 3 keep the title set at the top.
        when(sourceType){
            1 -> {
                findViewById<TextView>(R.id.title_centre).text = "云端图片"
            }
            2 -> {
                findViewById<TextView>(R.id.title_centre).text = "云端视频"
            }
            3 -> {
                findViewById<TextView>(R.id.title_centre).text = "本地视频"
                findViewById<TextView>(R.id.tv_import_num).text = "上传"
                // The dialog stays up while the scan runs and is dismissed on the UI thread once
                // the grid holds the local videos.
                loadingDialog.show()
                Thread {
                    Thread.sleep(1000)
                    // The returned items' sourcePath values are used below as local file paths for
                    // frame extraction.
                    val localAllVideoPath = FileUtils.getAllLocalVideos(this@CloudImageActivity)
                    // When the scan finds no videos, nothing is posted back to the UI thread and
                    // the grid is left as it was.
                    if(localAllVideoPath.isNotEmpty()){
                        for (item in localAllVideoPath.indices){
                            // A retriever is created per video and released in finally, even when
                            // reading fails, so none stays open across iterations.
                            val mmr = MediaMetadataRetriever();
                            try {
                                mmr.setDataSource(localAllVideoPath[item].sourcePath);
                                // Takes the sync frame nearest to time 0 as the item's bitmap. On
                                // failure the error is only printed and the loop moves to the next
                                // video.
                                val bitmap = mmr.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                                localAllVideoPath[item].bitmap = bitmap
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                mmr.release()
                            }
                        }
                        // Views and the RecyclerView adapter must be touched on the main thread,
                        // so the list update and adapter swap run there.
                        runOnUiThread(Runnable {
                            datas.addAll(localAllVideoPath)
                            // The new adapter gets the list that now holds the local videos and
                            // gets sourceType 3. The click listener is attached again because the
                            // previous one belongs to the replaced adapter.
                            adapter = CloudImageAdapter(datas, sourceType)
                            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                            // Same selection rules as the first listener, so any change to one
                            // must be copied into the other.
                            adapter.setOnItemClickListener { adapter, view, i ->
                                val sourceFindall = datas[i]
                                var checkNum = 0
                                for (item in datas.indices) {
                                    if (datas[item].checkFlag) {
                                        checkNum++
                                    }
                                }
                                if (checkNum > 200) {
                                    if (sourceFindall.checkFlag) {
                                        sourceFindall.checkFlag = false
                                        if (sourceFindall.checkNum == 0L) {
                                            for (item in datas.indices) {
                                                if (datas[item].checkNum == 1L) {
                                                    datas[item].checkNum = datas[item].checkNum - 1
                                                }
                                                if (datas[item].checkNum == 2L) {
                                                    datas[item].checkNum = datas[item].checkNum - 1
                                                }
                                            }
                                        } else if (sourceFindall.checkNum == 1L) {
                                            for (item in datas.indices) {
                                                if (datas[item].checkNum == 2L) {
                                                    datas[item].checkNum = datas[item].checkNum - 1
                                                }
                                            }
                                        }
                                    } else {
                                        showToast("最多只能选择3个素材", false)
                                    }
                                } else {
                                    if (checkNum > 1) {
                                        if (sourceFindall.checkFlag) {
                                            sourceFindall.checkFlag = false
                                            for (item in datas.indices) {
                                                if (datas[item].checkFlag && datas[item].checkNum > sourceFindall.checkNum) {
                                                    datas[item].checkNum = datas[item].checkNum - 1
                                                }
                                            }
                                        } else {
                                            if (checkNum + 1 > dataSize) {
                                                showToast("最多只能选择" + dataSize + "个素材", false)
                                                return@setOnItemClickListener
                                            }
                                            sourceFindall!!.checkNum = checkNum.toLong()
                                            sourceFindall!!.checkFlag = !sourceFindall!!.checkFlag
                                        }
                                    } else {
                                        if (sourceFindall.checkFlag) {
                                            sourceFindall.checkFlag = false
                                            if (sourceFindall.checkNum == 0L) {
                                                for (datum in datas) {
                                                    if (datum.checkNum == 1L) {
                                                        datum.checkNum = datum.checkNum - 1
                                                    }
                                                }
                                            }
                                        } else {
                                            if (checkNum + 1 > dataSize) {
                                                showToast("最多只能选择" + dataSize + "个素材", false)
                                                return@setOnItemClickListener
                                            }
                                            sourceFindall.checkNum = checkNum.toLong()
                                            sourceFindall.checkFlag = !sourceFindall.checkFlag
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged()

                                var num = 0
                                for (item in datas.indices) {
                                    if (datas[item].checkFlag) {
                                        num++
                                    }
                                }
                                findViewById<TextView>(R.id.tv_import_num).text = "导入（$num）"
                            }
                            // The check keeps a dialog that was already closed from being
                            // dismissed again.
                            if(loadingDialog.isShowing){
                                loadingDialog.dismiss()
                            }

                        })
                    }
                }.start()
            }
        }
    }

    /**
     * Starts the server query with the sourceType value current at this point.
     */
    override fun initData() {
        source_findAll()
    }

    private fun source_findAll() {
        try {
            // The dialog is dismissed in both onSuccess and onError, so it closes however the
            // request ends.
            loadingDialog.show()
            // sourceType is appended to the query string as its integer value, for example
            // sourceType=2 for videos.
            OkGo.get<ServerResponse<List<source_findall>>>("https://www.cloud-media.example/api/source/findAll?sourceType=" + sourceType)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<source_findall>>>() {
                    // A null response skips the list update but still closes the dialog.
                    override fun onSuccess(response: com.lzy.okgo.model.Response<ServerResponse<List<source_findall>>>?) {
                        if(response != null){
                            if (response.body().returnSuccess) {
                                val source_findalls = response.body().data
                                // An empty list leaves datas untouched and skips the redraw.
                                if (source_findalls.isNotEmpty()) {
                                    datas.addAll(source_findalls)
                                    adapter.notifyDataSetChanged()
                                }
                            } else {
                                // When the server reports failure, its returnErrMsg is shown and
                                // datas is not changed.
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        if(loadingDialog.isShowing){
                            loadingDialog.dismiss()
                        }
                    }

                    // Failures reported to onError show the exception message through
                    // PhoneInfoUtils rather than the activity's own showToast.
                    override fun onError(response: com.lzy.okgo.model.Response<ServerResponse<List<source_findall>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                        if(loadingDialog.isShowing){
                            loadingDialog.dismiss()
                        }
                    }
                })
        }catch (e : Exception){
            // This only catches exceptions thrown while the request is set up; errors of the call
            // itself arrive in onError.
            e.printStackTrace()
        }
    }

}
