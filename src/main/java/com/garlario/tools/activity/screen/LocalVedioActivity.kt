/*
 * Shows a grid of media items and lets the user check up to three, in a mode set by the
 * "sourceType" extra. Types 1 and 2 load a server list through source_findAll, and the confirm
 * button returns the checked items to the caller as source_adapter parcelables. Type 3 scans local
 * videos on a worker thread, shows them ten at a time with first-frame bitmaps, and pages the rest
 * from localDatas in onLoadMoreRequested. On confirm it splits the first checked file into
 * CHUNK_SIZE pieces with fileCutUtils and posts each one through uploadFileN. uploadFileN's
 * success callback then splits and posts the next path index, so the files go up one after
 * another. The shared state is datas (grid rows carrying checkFlag and checkNum), littlefilelist
 * with fileCutUtils (the chunks in flight), and uploadStamp (part of the upload identifier).
 */
package com.garlario.tools.activity.screen

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.adapter.CloudImageAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.AppA
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.chunkData
import com.garlario.tools.bean.source_adapter
import com.garlario.tools.bean.source_findall
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.FileCutUtils
import com.garlario.tools.utils.FileSizeUtil
import com.garlario.tools.utils.FileUtils
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.io.File
import java.io.FileInputStream

class LocalVedioActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * For type 3 this is replaced by a second CloudImageAdapter once the scan finishes, so every
     * listener set on the first instance is registered again on the new one.
     */
    lateinit var adapter: CloudImageAdapter
    /**
     * Rows shown in the grid. Every addition is followed by notifyDataSetChanged. Click handlers
     * change checkFlag and checkNum on these elements in place.
     */
    var datas: MutableList<source_findall> = ArrayList()
    /**
     * Scanned local videos not yet shown: everything after the first ten, drained ten at a time by
     * onLoadMoreRequested.
     */
    var localDatas: MutableList<source_findall> = ArrayList()
    /**
     * Stays 1 until initView reads the extra, after the first adapter and the listeners are built.
     * The handlers read the field when they run, so they see the value from the extra.
     */
    var sourceType = 1
    /**
     * Reassigned from fileCutUtils.littlefilelist after each split. Its size decides whether
     * deleteLittlelist runs after a chunk succeeds.
     */
    var littlefilelist: List<File> = ArrayList()//小文件列表
    /**
     * One instance serves every file in a chained upload, so each split replaces the chunk list of
     * the one before.
     */
    val fileCutUtils = FileCutUtils()

    /**
     * Read only after the last upload: true just finishes, false first opens CloudImageActivity.
     */
    var mediaFlag = false//是否从媒体页面跳转过来

    /**
     * Not used here apart from being passed on to CloudImageActivity after an upload.
     */
    var dataSize = 0

    /**
     * Shared by the list fetch, the local scan and the upload. It is dismissed on success, on
     * error and on a failed split, each guarded by isShowing where dismissal may repeat.
     */
    lateinit var loadingDialog: LoadingDialog//进度条

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_image
    }

    /**
     * Builds the grid, the selection rules and the confirm button first, and reads the intent
     * extras last. Only for type 3 does it start a background scan, which later rebuilds the
     * adapter on the UI thread.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        val titleTv: TextView = findViewById(R.id.title_centre)
        titleTv.text = "云端图片"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        loadingDialog = LoadingDialog.Builder(this).setMessage("上传中...").setCancelable(true).create()
        // Six columns when CommonUtil.isPad reports a tablet, three otherwise.
        if (CommonUtil.isPad(this)) {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 6)
        } else {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        }
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(5, 3))
        adapter = CloudImageAdapter(datas, sourceType)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // checkNum holds the order in which an item was checked (0, 1, 2). Example: checking A, B
        // and C gives 0, 1 and 2. Unchecking A with three checked takes the 0L branch: B goes 1 to
        // 0 and C goes 2 to 1. The loops do not test checkFlag, so an unchecked item still holding
        // a matching checkNum is decremented too.
        adapter.setOnItemClickListener { _, _, position ->
            val sourceBean = datas[position]
            var checkNum = 0
            for (i in datas.indices) {
                if (datas[i].checkFlag) {
                    checkNum++
                }
            }
            // With three items already checked, a click can only uncheck. Clicking an
            // unchecked item just shows the toast.
            if (checkNum > 2) {
                if (sourceBean.checkFlag) {
                    sourceBean.checkFlag = false
                    when (sourceBean.checkNum) {
                        0L -> {
                            for (i in datas.indices) {
                                if (datas[i].checkNum == 1L) {
                                    datas[i].checkNum = datas[i].checkNum - 1
                                }
                                if (datas[i].checkNum == 2L) {
                                    datas[i].checkNum = datas[i].checkNum - 1
                                }
                            }
                        }
                        1L -> {
                            for (i in datas.indices) {
                                if (datas[i].checkNum == 2L) {
                                    datas[i].checkNum = datas[i].checkNum - 1
                                }
                            }
                        }
                    }
                } else {
                    showToast("最多只能选择三个素材", false)
                }
            } else if (checkNum > 1) {
                // Exactly two are checked. Unchecking renumbers the rest as in the three-item
                // case, and checking a new item gives it checkNum 2.
                if (sourceBean.checkFlag) {
                    sourceBean.checkFlag = false
                    when (sourceBean.checkNum) {
                        0L -> {
                            for (i in datas.indices) {
                                if (datas[i].checkNum == 1L) {
                                    datas[i].checkNum = datas[i].checkNum - 1
                                }
                            }
                        }
                        1L -> {
                            for (i in datas.indices) {
                                if (datas[i].checkNum == 2L) {
                                    datas[i].checkNum = datas[i].checkNum - 1
                                }
                            }
                        }
                    }
                } else {
                    sourceBean.checkNum = checkNum.toLong()
                    sourceBean.checkFlag = !sourceBean.checkFlag
                }
            } else {
                // With zero or one checked, the click just toggles. checkNum is set to the current
                // count even when unchecking: unchecking A with only A checked leaves A at
                // checkNum 1.
                sourceBean.checkNum = checkNum.toLong()
                sourceBean.checkFlag = !sourceBean.checkFlag
            }
            // The label is rebuilt from a fresh count taken after the click, so it matches what
            // the adapter now shows.
            adapter.notifyDataSetChanged()
            var checkTag = 0
            for (i in datas.indices) {
                if (datas[i].checkFlag) {
                    checkTag++
                }
            }
            if (sourceType == 3) {
                findViewById<TextView>(R.id.tv_import_num).text = "上传（$checkTag）"
            } else {
                findViewById<TextView>(R.id.tv_import_num).text = "导入（$checkTag）"
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        // Load-more works only when enabled; the type 3 scan turns it on when it finds more than
        // ten videos.
        adapter.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.recyclerView))
        findViewById<TextView>(R.id.tv_import_num).setOnClickListener {
            if (sourceType == 3) {
                // Paths are gathered in grid order, not in checkNum order, so path[0] is the
                // checked row nearest the top.
                val path: ArrayList<String> = ArrayList()
                for (i in datas.indices) {
                    if (datas[i].checkFlag) {
                        path.add(datas[i].sourcePath)
                    }
                }
                if (path.isNotEmpty()) {
                    loadingDialog.show()
                    // Only path[0] is split here. Later paths are taken up by uploadFileN's
                    // success callback, which carries the index forward as its fileNum argument.
                    val file = File(path[0])
                    // Ceiling division: a 5,242,880-byte file gives 2 full chunks plus a
                    // 1,048,576-byte remainder, so fileNum is 3.
                    var fileNum = file.length() / CHUNK_SIZE
                    if (file.length() % CHUNK_SIZE > 0) {
                        fileNum += 1
                    }
                    //构造断点文件
                    val sizee = FileSizeUtil.getFileOrFilesSize(path[0], 1)
                    // The success callback in uploadFileN uses the same fileCutUtils for
                    // deleteLittlelist and getSplitFile.
                    fileCutUtils.getSplitFile(file, CHUNK_SIZE, this)
                    // Both the success callback and the guard below read this field, not the
                    // util's list directly.
                    littlefilelist = fileCutUtils.littlefilelist
                    // A split that failed leaves no chunks: nothing is sent.
                    if (littlefilelist.isEmpty()) {
                        loadingDialog.dismiss()
                        showToast("保存失败", false)
                        return@setOnClickListener
                    }
                    // Size sent for every chunk except the last: CHUNK_SIZE when there are several
                    // chunks, the whole length when there is only one.
                    var currentSize = CHUNK_SIZE
                    if (littlefilelist.size > 1) {
                        currentSize = CHUNK_SIZE
                    } else {
                        currentSize = file.length()
                    }
                    // All chunks are posted in one pass, without waiting for earlier responses;
                    // each request carries its own 1-based chunkNumber.
                    for (i in littlefilelist.indices) {
                        //选中上传
                        if (i != littlefilelist.size - 1) {
                            uploadFileN(
                                littlefilelist[i], sizee.toLong(), currentSize,
                                maxOf(fileNum, 1L).toInt(), i + 1, CHUNK_SIZE, 0, path
                            )
                        } else {
                            // Last chunk size is sizee minus the full chunks before it. When sizee
                            // equals the byte length, a 5,242,880-byte file gives 5,242,880 -
                            // 2,097,152 × 2 = 1,048,576. maxOf keeps totalChunks at least 1 when
                            // fileNum is 0.
                            currentSize = (sizee - CHUNK_SIZE * (fileNum - 1)).toLong()
                            uploadFileN(
                                littlefilelist[i], sizee.toLong(), currentSize,
                                maxOf(fileNum, 1L).toInt(), littlefilelist.size, CHUNK_SIZE, 0, path
                            )
                        }
                    }
                } else {
                    showToast("请至少选择一个素材", false)
                }
            } else {
                // Import path for types 1 and 2: nothing is uploaded; the checked rows are packed
                // for the caller.
                val path: ArrayList<source_findall> = ArrayList()
                val adapterDatas: ArrayList<source_adapter> = ArrayList()
                for (i in datas.indices) {
                    if (datas[i].checkFlag) {
                        path.add(datas[i])
                        // Types 1 and 2 append sourcePath or thumbnailPath to a fixed image
                        // prefix, and videoPath is always sourcePath. Any other type keeps the
                        // bare prefix and an empty videoPath. The third source_adapter argument is
                        // the row's index in datas.
                        var imgPath: String = "https://media.example/img"
                        var videoPath: String = ""
                        if (sourceType == 1) {
                            imgPath = imgPath + datas[i].sourcePath
                            videoPath = datas[i].sourcePath
                        } else if (sourceType == 2) {
                            imgPath = imgPath + datas[i].thumbnailPath
                            videoPath = datas[i].sourcePath
                        }
                        adapterDatas.add(
                            source_adapter(
                                datas[i].sourceName, imgPath, i.toLong(), datas[i].thumbnailPath,
                                videoPath, 1, datas[i].duration
                            )
                        )
                    }
                }
                if (adapterDatas.isNotEmpty()) {
                    // The intent names ProgramInfoActivity but is only handed to setResult, so the
                    // caller gets the "datas" list as a RESULT_OK result.
                    val intent = Intent(this, ProgramInfoActivity::class.java)
                    intent.putParcelableArrayListExtra("datas", adapterDatas)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    showToast("请至少选择一个素材", false)
                }
            }
        }
        // Read after the handlers are built. Type 3 replaces the adapter later, so only that
        // adapter is created with sourceType 3.
        mediaFlag = intent.getBooleanExtra("mediaFlag", false)
        dataSize = intent.getIntExtra("dataSize", 0)
        sourceType = intent.getIntExtra("sourceType", 1)
        when (sourceType) {
            1 -> {
                findViewById<TextView>(R.id.title_centre).text = "云端图片"
            }
            2 -> {
                findViewById<TextView>(R.id.title_centre).text = "云端视频"
            }
            3 -> {
                findViewById<TextView>(R.id.title_centre).text = "本地视频"
                findViewById<TextView>(R.id.tv_import_num).text = "上传"
                // The scan, and the frame extraction for the first page, run off the main thread.
                // Only the final list and adapter changes are posted back with runOnUiThread.
                Thread {
                    // Waits one second before the scan, off the main thread.
                    Thread.sleep(1000)
                    val datass: MutableList<source_findall> = FileUtils.getAllLocalVideos(this)
                    val datas: MutableList<source_findall> = ArrayList()
                    // Example: 23 videos show 10 now and leave 13 in localDatas for paging.
                    if (datass.size > 10) {
                        datas.addAll(datass.subList(0, 10))
                        localDatas.addAll(datass.subList(10, datass.size))
                        adapter.setEnableLoadMore(true)
                    } else {
                        datas.addAll(datass)
                        adapter.setEnableLoadMore(false)
                    }
                    // If no videos are found, nothing is posted to the UI thread and the first,
                    // empty adapter stays in place.
                    if (datas.isNotEmpty()) {
                        for (i in datas.indices) {
                            // A new retriever per video, always released in finally. A
                            // RuntimeException skips only that item, which keeps whatever bitmap
                            // it had. That includes a NullPointerException from AppA.instances!!
                            // inside the try.
                            val retriever = MediaMetadataRetriever()
                            try {
                                // Content URI from the app's FileProvider, with the authority
                                // built as package name plus ".fileprovider".
                                val videoUrl = FileProvider.getUriForFile(
                                    this,
                                    AppA.instances!!.packageName.toString() + ".fileprovider", File(datas[i].sourcePath)
                                )
                                retriever.setDataSource(this, videoUrl)
                                // Nearest sync frame at time 0, used as the grid thumbnail.
                                val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                                datas[i].bitmap = bitmap
                            } catch (e: RuntimeException) {
                            } finally {
                                retriever.release()
                            }
                        }
                        runOnUiThread {
                            // The local list shadows the field, so this.datas is needed to reach
                            // the grid's rows.
                            this.datas.addAll(datas)
                            adapter = CloudImageAdapter(this.datas, sourceType)
                            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                            // Same selection rules as the first listener, now bound to the new
                            // adapter. A change to one handler must be made in both.
                            adapter.setOnItemClickListener { _, _, position ->
                                val sourceBean = this.datas[position]
                                var checkNum = 0
                                for (i in this.datas.indices) {
                                    if (this.datas[i].checkFlag) {
                                        checkNum++
                                    }
                                }
                                if (checkNum > 2) {
                                    if (sourceBean.checkFlag) {
                                        sourceBean.checkFlag = false
                                        when (sourceBean.checkNum) {
                                            0L -> {
                                                for (i in this.datas.indices) {
                                                    if (this.datas[i].checkNum == 1L) {
                                                        this.datas[i].checkNum = this.datas[i].checkNum - 1
                                                    }
                                                    if (this.datas[i].checkNum == 2L) {
                                                        this.datas[i].checkNum = this.datas[i].checkNum - 1
                                                    }
                                                }
                                            }
                                            1L -> {
                                                for (i in this.datas.indices) {
                                                    if (this.datas[i].checkNum == 2L) {
                                                        this.datas[i].checkNum = this.datas[i].checkNum - 1
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        showToast("最多只能选择三个素材", false)
                                    }
                                } else if (checkNum > 1) {
                                    if (sourceBean.checkFlag) {
                                        sourceBean.checkFlag = false
                                        when (sourceBean.checkNum) {
                                            0L -> {
                                                for (i in this.datas.indices) {
                                                    if (this.datas[i].checkNum == 1L) {
                                                        this.datas[i].checkNum = this.datas[i].checkNum - 1
                                                    }
                                                }
                                            }
                                            1L -> {
                                                for (i in this.datas.indices) {
                                                    if (this.datas[i].checkNum == 2L) {
                                                        this.datas[i].checkNum = this.datas[i].checkNum - 1
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        sourceBean.checkNum = checkNum.toLong()
                                        sourceBean.checkFlag = !sourceBean.checkFlag
                                    }
                                } else {
                                    sourceBean.checkNum = checkNum.toLong()
                                    sourceBean.checkFlag = !sourceBean.checkFlag
                                }
                                adapter.notifyDataSetChanged()
                                var checkTag = 0
                                for (i in this.datas.indices) {
                                    if (this.datas[i].checkFlag) {
                                        checkTag++
                                    }
                                }
                                if (sourceType == 3) {
                                    findViewById<TextView>(R.id.tv_import_num).text = "上传（$checkTag）"
                                } else {
                                    findViewById<TextView>(R.id.tv_import_num).text = "导入（$checkTag）"
                                }
                            }
                            // The load-more listener is attached again because the adapter
                            // instance changed; paging stays enabled only when more than ten
                            // videos were found.
                            adapter.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.recyclerView))
                            adapter.setEnableLoadMore(datass.size > 10)
                            if (loadingDialog.isShowing) loadingDialog.dismiss()
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * Types 1 and 2 load from the server; type 3 gets its rows from the background scan started in
     * initView.
     */
    override fun initData() {
        if (sourceType != 3) {
            source_findAll()
        }
    }

    /**
     * 素材查询
     * sourceType 素材类型
     */
    private fun source_findAll() {
        // Shows the dialog and sends a GET with sourceType in the query. Rows are appended only
        // when the call succeeds with a non-empty list. The dialog is dismissed on both the
        // success and error paths.
        try {
            loadingDialog.show()
            OkGo.get<ServerResponse<List<source_findall>>>("https://media.example/api/source/findAll?sourceType=" + sourceType)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<List<source_findall>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<source_findall>>>) {
                        if (response != null) {
                            // returnSuccess false shows the server's returnErrMsg and leaves the
                            // grid as it was.
                            if (response.body().returnSuccess) {
                                val datas: List<source_findall> = response.body().data
                                if (!datas.isEmpty()) {
                                    this@LocalVedioActivity.datas.addAll(datas)
                                    adapter.notifyDataSetChanged()
                                }
                            } else {
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                    }

                    override fun onError(response: Response<ServerResponse<List<source_findall>>>) {
                        // A transport or parse failure shows the exception message.
                        if (response != null) PhoneInfoUtils.showToast(response.exception.message, false)
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                    }
                })
        } catch (e: Exception) {
            // Exceptions thrown while building or queuing the request are only printed.
            e.printStackTrace()
        }
    }

    // Time of the current file's first chunk: every chunk of one file carries the same identifier.
    private var uploadStamp = 0L

    /**
     * Posts one chunk as multipart form fields. fileNum is the index into path of the file being
     * sent, currentBlock is 1-based, and totalBlock is the file's chunk count. When currentBlock
     * is 1, uploadStamp is reset first, so every chunk sent after it shares that stamp. The
     * success branch runs for every chunk response with non-null data, not only the last one.
     */
    private fun uploadFileN(
        file: File,
        totalSize: Long, currentSize: Long,
        totalBlock: Int, currentBlock: Int,
        chunkSize: Long,
        fileNum: Int, path: MutableList<String>
    ) {
        //上传
        if (currentBlock == 1) uploadStamp = DateUtil.getNowDate().time
        // The identifier joins totalSize, "-", the chunk file's name with spaces and dots removed,
        // and uploadStamp. Example: totalSize 5242880 and a name "a b.x" give "5242880-abx"
        // followed by the stamp digits. Here file.name is the chunk name from FileCutUtils.
        OkGo.post<ServerResponse<chunkData>>("https://media.example/api/source/chunkUpload")
            .tag(this)
            .params("file", file)
            .params("chunkNumber", currentBlock.toString())
            .params("chunkSize", chunkSize.toString())
            .params("currentChunkSize", currentSize.toString())
            .params("totalSize", totalSize.toString())
            .params("identifier", totalSize.toString() + "-" +
                    file.name.replace(" ", "").replace(".", "") + uploadStamp)
            .params("filename", file.name)
            .params("relativePath", file.name)
            .params("totalChunks", totalBlock.toString())
            .params("type", "2")
            .params("userId", Common.getParam(this, "userid"))
            .params("departmentId", Common.getParam(this, "organizationId"))
            .execute(object : JsonCallback<ServerResponse<chunkData>>() {
                override fun onSuccess(response: Response<ServerResponse<chunkData>>) {
                    if (response.body().returnSuccess) {
                        val chunk = response.body().data
                        // Chunk files are deleted once a response brings data, before the next
                        // path is split into the same fileCutUtils.
                        if (chunk != null) {
                            if (littlefilelist.size > 0) {
                                fileCutUtils.deleteLittlelist()
                            }
                            // With several paths, an index below the last moves on to path[fileNum
                            // + 1] using the same split and post steps as the confirm button. The
                            // last index ends the upload.
                            if (path.size > 1) {
                                if (fileNum < path.size - 1) {
                                    val file = File(path[fileNum + 1])
                                    var fileNum2 = file.length() / CHUNK_SIZE
                                    if (file.length() % CHUNK_SIZE > 0) {
                                        fileNum2 += 1
                                    }
                                    //构造断点文件
                                    val sizee = FileSizeUtil.getFileOrFilesSize(path[fileNum + 1], 1)
                                    fileCutUtils.getSplitFile(file, CHUNK_SIZE, this@LocalVedioActivity)
                                    littlefilelist = fileCutUtils.littlefilelist
                                    // A failed split stops the chain, so the remaining paths are
                                    // not sent.
                                    if (littlefilelist.isEmpty()) {
                                        loadingDialog.dismiss()
                                        showToast("保存失败", false)
                                        return
                                    }
                                    var currentSize = CHUNK_SIZE
                                    if (littlefilelist.size > 1) {
                                        currentSize = CHUNK_SIZE
                                    } else {
                                        currentSize = file.length()
                                    }
                                    for (i in littlefilelist.indices) {
                                        //选中上传
                                        if (i != littlefilelist.size - 1) {
                                            uploadFileN(
                                                littlefilelist[i], sizee.toLong(), currentSize,
                                                maxOf(fileNum2, 1L).toInt(), i + 1, CHUNK_SIZE,
                                                fileNum + 1, path
                                            )
                                        } else {
                                            currentSize = (sizee - CHUNK_SIZE * (fileNum2 - 1)).toLong()
                                            uploadFileN(
                                                littlefilelist[i], sizee.toLong(), currentSize,
                                                maxOf(fileNum2, 1L).toInt(), littlefilelist.size, CHUNK_SIZE,
                                                fileNum + 1, path
                                            )
                                        }
                                    }
                                } else if (fileNum == path.size - 1) {
                                    //上传执行完成
                                    PhoneInfoUtils.showToast("上传文件成功", false)
                                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                                    if (mediaFlag) {//从媒体页面跳转而来
                                        finish()
                                    } else {
                                        // Opens the cloud list in video mode with localVideoFlag
                                        // set, then closes this screen.
                                        val intent = Intent(this@LocalVedioActivity, CloudImageActivity::class.java)
                                        intent.putExtra("sourceType", 2)
                                        intent.putExtra("localVideoFlag", true)
                                        intent.putExtra("dataSize", dataSize)
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                            } else {
                                // With a single path there is nothing to chain, so the first
                                // successful response with data completes the upload.
                                PhoneInfoUtils.showToast("上传文件成功", false)
                                if (loadingDialog.isShowing) loadingDialog.dismiss()
                                if (mediaFlag) {//从媒体页面跳转而来
                                    finish()
                                } else {
                                    val intent = Intent(this@LocalVedioActivity, CloudImageActivity::class.java)
                                    intent.putExtra("sourceType", 2)
                                    intent.putExtra("localVideoFlag", true)
                                    intent.putExtra("dataSize", dataSize)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                    } else {
                        // A server refusal shows its message and closes the dialog without
                        // retrying.
                        showToast(response.body().returnErrMsg, false)
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                    }
                }

                override fun onError(response: Response<ServerResponse<chunkData>>) {
                    // An error carrying that one specific message is ignored: no toast appears and
                    // the dialog stays open. Any other error is shown and closes the dialog.
                    if (response.exception.message != "上传文件不完整") {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                    }
                }
            })
    }

    //分页加载
    override fun onLoadMoreRequested() {
        //加载剩余的本地视频
        Thread {
            // Works on a copy of localDatas. newData2 is a subList view of that copy, so clearing
            // localDatas does not empty it. Example: 13 queued gives 10 now and 3 kept; the next
            // call shows those 3 and ends paging.
            var newData2: MutableList<source_findall> = ArrayList()
            val data: MutableList<source_findall> = ArrayList()
            data.addAll(localDatas)
            if (data.size > 10) {
                newData2 = data.subList(0, 10)
                localDatas.clear()
                localDatas.addAll(data.subList(10, data.size))
            } else {
                newData2.addAll(data)
            }
            if (newData2.isNotEmpty()) {
                for (i in newData2.indices) {
                    val retriever = MediaMetadataRetriever()
                    try {
                        // From API 24 the retriever reads through a file descriptor, closed by use
                        // once setDataSource returns. Older versions go through the FileProvider
                        // URI.
                        if (Build.VERSION.SDK_INT >= 24) {
                            val stream = FileInputStream(File(newData2[i].sourcePath).absolutePath)
                            stream.use { retriever.setDataSource(it.fd) }
                        } else {
                            val videoUrl = FileProvider.getUriForFile(
                                this,
                                AppA.instances!!.packageName.toString() + ".fileprovider", File(newData2[i].sourcePath)
                            )
                            retriever.setDataSource(this, videoUrl)
                        }
                        val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        newData2[i].bitmap = bitmap
                    } catch (e: RuntimeException) {
                    } finally {
                        retriever.release()
                    }
                }
                runOnUiThread {
                    datas.addAll(newData2)
                    adapter.notifyDataSetChanged()
                    // 调用loadMoreComplete()才会继续上拉
                    if (data.size > 10) {
                        adapter.loadMoreComplete()
                        adapter.setEnableLoadMore(true)
                    } else {
                        // Ten or fewer were left, so paging is turned off and the adapter is told
                        // no more data follows.
                        adapter.setEnableLoadMore(false)
                        // 调用loadMoreComplete()才会继续上拉
                        adapter.loadMoreComplete()
                        adapter.loadMoreEnd()
                    }
                }
            } else {
                // Nothing was queued: the pending load-more request is closed and marked as the
                // end.
                runOnUiThread {
                    adapter.loadMoreComplete()
                    adapter.loadMoreEnd()
                }
            }
        }.start()
    }

    /**
     * Pull-to-refresh only stops the spinner; nothing is reloaded.
     */
    override fun onRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
    }

    companion object {
        // 分片大小 2MB
        private const val CHUNK_SIZE = 2097152L
    }
}
