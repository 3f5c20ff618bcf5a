/*
 * Shows a two-page media library (videos, then images) and uploads a picked file to a server in
 * chunks of 2 MiB. The upload button checks storage permission, showing a rationale popup and
 * asking for it when needed, then opens the picture selector or the local video screen depending
 * on tabposition, which the page callback keeps in step with the visible page. A picked picture
 * returns in onActivityResult, passes through the main-thread handler, and is compressed to a file
 * on a worker thread before upload. A file from FilePickerManager is checked for an mp4 ending and
 * uploaded directly. uploadFileN sends each part cut by chunkFile, and the shared loading dialog
 * stays up until an upload reply hides it.
 */
package com.garlario.tools.activity.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.chunkData
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.fragment.MediaLibraryFragment
import com.garlario.tools.fragment.MediaVideoLibraryFragment
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.FileProvider7
import com.garlario.tools.utils.FileSizeUtil
import com.garlario.tools.utils.FileUtils
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.LoginDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.wildma.pictureselector.PictureBean
import com.wildma.pictureselector.PictureSelector
import java.io.File
import java.io.RandomAccessFile
import kotlin.concurrent.thread
import kotlin.math.max
import me.rosuh.filepicker.config.FilePickerManager

class MediaLibraryActivity : BaseActivity() {
    /**
     * activeColor colours the selected tab's label and normalColor every other label, through the
     * ColorStateList built in the tab configuration strategy.
     */
    private  val activeColor: Int = Color.parseColor("#369AFE")
    private  val normalColor: Int = Color.parseColor("#333333")
    /**
     * Upload type for the visible page: 2 for the video page at position 0 and 1 for the image
     * page. It decides which picker opens after the permission check and is sent as the type field
     * of every chunk. It starts at 2 to match the first page.
     */
    var tabposition: Int = 2
    /**
     * Built in initView; shown while a picture is prepared or chunks are sent, and hidden by an
     * upload reply or a failed image save.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * 定义获取权限的请求码
     */
    private  var REQUEST_PERMISSION = 0
    /**
     * Rationale popup created by showDialo; onRequestPermissionsResult dismisses it once the user
     * answers the system request.
     */
    var alertDialog: PopupWindow? = null
    /**
     * Picture handed over in the handler message; it is set on the main thread before the worker
     * thread compresses it.
     */
    lateinit var bitmap: Bitmap
    lateinit var mediator:TabLayoutMediator
    /**
     * Maps the selected page to tabposition, so swiping to the image page makes the next upload
     * use type 1.
     */
    private  val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                tabposition = 2
            } else {
                tabposition = 1
            }
            for (currentTabIndex in 0 until findViewById<TabLayout>(R.id.tabLayout).tabCount) {
                val currentTab: TabLayout.Tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(currentTabIndex)!!
                val currentIndexTv =
                    currentTab.customView as TextView
                val tabPosition = currentTab.position
            }
        }
    }

    /**
     * Shuffles the four file-picker styles in place and returns the first, so each style is
     * equally likely.
     */
    private  fun getRandomTheme(): Int {
        val themeList = arrayListOf(
            R.style.FilePickerThemeRail,
            R.style.FilePickerThemeCrane,
            R.style.FilePickerThemeReply,
            R.style.FilePickerThemeShrine
        )
        themeList.shuffle()
        return themeList.first()
    }


    override fun initData() {
    }

    /**
     * Sets up the title bar, the loading dialog, the pager with its two fragments and the tab
     * strip linked to it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this@MediaLibraryActivity, R.color.status))
        findViewById<TextView>(R.id.title_centre).setText("媒体库")
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title_right_2).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_right_2).setText("上传")
        findViewById<TextView>(R.id.title_right_2).setOnClickListener {
            requestPermissions()
        }
        // Cancelable, so the user can close the loading dialog with back even while chunks are
        // still being sent.
        var loadingDialogBuilder: LoadingDialog.Builder= LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true)

        loadingDialog = loadingDialogBuilder.create()
        val tabs: Array<String> = arrayOf(
            "视频素材",
            "图片素材",
        )
        with(findViewById<ViewPager2>(R.id.viewPager2)) {
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // Position 0 builds the video fragment and any other position builds the image
            // fragment; each gets its tab title.
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount() = tabs.size
                override fun createFragment(position: Int): Fragment {
                    if (position == 0) {
                        // Also sets tabposition from the current page when the adapter builds a
                        // fragment, using the same 2/1 mapping as the page callback.
                        tabposition = if (currentItem == 0) 2 else 1
                        return MediaVideoLibraryFragment.newInstance(tabs[position])
                    } else {
                        tabposition = if (currentItem == 0) 2 else 1
                        return MediaLibraryFragment.newInstance(tabs[position])
                    }
                }
            }
        }
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(changeCallback)
        with(findViewById<TabLayout>(R.id.tabLayout)) {
            tabMode = TabLayout.MODE_FIXED
            tabGravity = TabLayout.GRAVITY_FILL
        }
         // Each tab gets a custom centred TextView. The selected state set comes before the empty
         // set because a ColorStateList uses the first set that matches, and the empty set matches
         // every state. attach() fills the tabs from the adapter.
         mediator = TabLayoutMediator(
            findViewById(R.id.tabLayout), findViewById(R.id.viewPager2),
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val textView = TextView(this@MediaLibraryActivity)
                var states = arrayOf(
                    intArrayOf(
                        android.R.attr.state_selected
                    ), intArrayOf()
                )
                var colors = intArrayOf(activeColor, normalColor)
                var stateList = ColorStateList(states, colors)
                textView.text = tabs[position]
                textView.gravity = Gravity.CENTER
                textView.setTextColor(stateList)
                tab.customView = textView
            }).apply { attach() }


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_media_library
    }

    /**
     * Called after the system permission dialog. It first hides the rationale popup, then opens
     * the same picker as requestPermissions does when permission is already held.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (alertDialog != null) {
            if (alertDialog!!.isShowing) {
                alertDialog!!.dismiss();
            }
        }
        // From Android 11 the system no longer grants this permission (it gives no access there),
        // so only older versions stop when it is denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            return
        }
        // tabposition 1 opens the picture selector; any other value opens the local video screen
        // for media uploads.
        if (tabposition == 1) {
            //图片素材
            selectPicture()
        } else {
            //视频素材
            val intent = Intent()
            intent.setClass(this, LocalVedioActivity::class.java)
            intent.putExtra("sourceType", 3)
            intent.putExtra("dataSize", 0)
            intent.putExtra("mediaFlag", true)
            startActivity(intent)
        }
    }
    /**
     * Reads the storage permission state through the package manager. If it is missing, it shows
     * the rationale popup and asks for it, and the picker is opened later from
     * onRequestPermissionsResult. Otherwise it opens the picker at once.
     */
    private fun requestPermissions() {
        var granted: Boolean = false
        val permission = "android.permission.WRITE_EXTERNAL_STORAGE"
        val storagePermission = packageManager.checkPermission(
            permission,
            packageName
        )
        granted = storagePermission == PackageManager.PERMISSION_GRANTED
        // Before Android 6 this permission is granted at install, so only newer versions need to
        // ask at run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !granted) {
            // The popup stays on screen beside the system dialog until the result arrives.
            showDialo(this,"用于读取本地视频和照片以上传到媒体库", object : LoginDialog.LoginCallback {
                override fun callback() {
                }
            })
            this.requestPermissions(arrayOf(permission), REQUEST_PERMISSION)
        } else {
            if (tabposition == 1) {
                //图片素材
                selectPicture()
            } else {
                //视频素材
                val intent = Intent()
                intent.setClass(this, LocalVedioActivity::class.java)
                intent.putExtra("sourceType", 3)
                intent.putExtra("dataSize", 0)
                intent.putExtra("mediaFlag", true)
                startActivity(intent)
            }
        }
    }

    /**
     * The mediator is detached and the page callback unregistered before super.onDestroy, so
     * neither keeps acting on this activity's views.
     */
    override fun onDestroy() {
        mediator.detach()
        findViewById<ViewPager2>(R.id.viewPager2).unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }

    /**
     * 选择图片
     */
    private fun selectPicture() {
        // Request code 21 is the one onActivityResult checks for the picture result.
        PictureSelector
            .create(this, 21)
            .selectPicture(false, 200, 200, 1, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择图片成功后的回调
        if (requestCode == 21 && data != null) {
            val pictureBean = data.getParcelableExtra<PictureBean>("picture_result")!!

            // A cropped picture is decoded from its file path; an uncropped one is read from its
            // uri through FileProvider7.
            var bitmap: Bitmap? =if (pictureBean.isCut) {
                BitmapFactory.decodeFile(pictureBean.path)
            } else {
                FileProvider7.resolveUriForBitmap(this, pictureBean.uri)
            }
            // If no bitmap could be decoded, nothing is shown or uploaded.
            if (bitmap == null) return
            loadingDialog.show()
            // what 6 is the only message code the handler acts on.
            val msg = Message()
            msg.what = 6
            msg.obj = bitmap
            handler.sendMessage(msg)

        }
        // Results from FilePickerManager arrive under this request code; only the first chosen
        // path is used.
        if (requestCode == 10401) {
            if (resultCode == RESULT_OK) {
                val list: List<String> = FilePickerManager.obtainData()
                // The last three characters of the path decide the type, so "clip.mp4" passes and
                // "clip.MP4" or "clip.mov" is rejected.
                val substring = list.get(0).substring(list.get(0).length - 3, list.get(0).length)
                if (substring != "mp4") {
                    showToast("文件格式不支持,请选择视频文件", false);
                } else {
                    if (list.isNotEmpty()) {
                        val file: File = File(list.get(0))
                        // Ceiling division by 2 MiB (2097152 bytes): a 5242880-byte file gives 2
                        // full chunks plus a remainder of 1048576, so 3 chunks.
                        val chunkCount = file.length() / (1024 * 1024 * 2) + if (file.length() % (1024 * 1024 * 2) > 0) 1 else 0
                        // The size of the whole file, sent as totalSize.
                        val totalSize = FileSizeUtil.getFileOrFilesSize(list.get(0), 1)
                        // totalChunks sent with each call is never below 1.
                        for (index in 0 until max(chunkCount, 1L).toInt()) {
                            //上传
                            uploadFileN(file, totalSize.toLong(), max(chunkCount, 1L).toInt(), index + 1, (1024 * 1024 * 2).toLong());
                        }
                    }
                }
            } else {
                Toast.makeText(this@MediaLibraryActivity, "没有选择任何文件", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Path of the latest compressed picture, written from the worker thread.
     */
    var compressImgPath: String = ""

    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.what
            if (what == 6) {
                bitmap = msg.obj as Bitmap
                // Compression and chunk reading run off the main thread, so uploadFileN is called
                // from this worker thread here.
                thread(start = true) {
                    val imgFile: File? =
                        FileUtils.compressImageToFileDir(this@MediaLibraryActivity, bitmap, "camera_")
                    if (imgFile == null) {
                        // The dialog and toast must be touched on the UI thread.
                        runOnUiThread { loadingDialog.dismiss(); showToast("保存失败", false) }
                        return@thread
                    }
                    compressImgPath = imgFile.path
                    val file: File = File(compressImgPath)
                    // Same 2 MiB chunking as the video path; an empty file gives 0 chunks, and max
                    // raises the count to 1 so one request is still sent.
                    val chunkCount = file.length() / (1024 * 1024 * 2) + if (file.length() % (1024 * 1024 * 2) > 0) 1 else 0
                    val totalSize = FileSizeUtil.getFileOrFilesSize(compressImgPath, 1)
                    for (index in 0 until max(chunkCount, 1L).toInt()) {
                        //上传
                        uploadFileN(file, totalSize.toLong(), max(chunkCount, 1L).toInt(), index + 1, (1024 * 1024 * 2).toLong());
                    }
                }
            }
        }
    }
    /**
     * Set when chunk 1 is sent. Both loops send chunk 1 first, so every chunk of one upload shares
     * it in the identifier, and sending the same file again gives a new identifier.
     */
    private var uploadStamp: Long = 0
    // 分片上传文件
    private  fun uploadFileN(file: File, totalSize: Long, chunkCount: Int, index: Int, chunkSingeSize: Long) {
        // Posted to the UI thread because this method is also called from the image worker thread.
        runOnUiThread { loadingDialog.show() }
        if (index == 1) uploadStamp = DateUtil.getNowDate().time
        // Each call cuts its own part, so parts are read one at a time but their requests are
        // queued without waiting for earlier replies.
        val part = chunkFile(file, index, chunkSingeSize)
        // Each request carries the part and its metadata. The identifier joins totalSize, the file
        // name with spaces and dots removed, and uploadStamp, so "my clip.mp4" becomes
        // "<totalSize>-myclipmp4<stamp>".
        OkGo
            .post<ServerResponse<chunkData>>("https://www.uploads.example/api/source/chunkUpload")
            .tag(this@MediaLibraryActivity)
            .params("file", part)
            .params("chunkNumber", index.toString())
            .params("chunkSize", chunkSingeSize.toString())
            .params("currentChunkSize", part.length().toString())
            .params( "totalSize", totalSize.toString())//总文件大小
            .params(
                "identifier", totalSize.toString() + "-" + file.name.replace(" ", "")
                    .replace(".", "") + uploadStamp
            )//总文件大小-文件名
            .params("filename", file.name)
            .params("relativePath", file.name)
            .params("totalChunks", chunkCount.toString())
            .params("type", tabposition.toString())
            .params("userId", Common.getParam(this, "userid"))
            .params("departmentId",  Common.getParam(this,"organizationId"))
            .execute(object : JsonCallback<ServerResponse<chunkData>>() {
                // The dialog is hidden only when the body reports success with non-null data; any
                // other success reply leaves it showing.
                override fun  onSuccess(response: Response<ServerResponse<chunkData>>) {
                    if (response.body().returnSuccess && response.body().data != null) {
                        PhoneInfoUtils.showToast("上传文件成功", false)
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                }

                // Errors whose message is "上传文件不完整" give no toast; the dialog is hidden on every
                // error.
                override fun  onError(response: Response<ServerResponse<chunkData>>) {
                    if (response.exception.message != "上传文件不完整") {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }

                }
            })
    }


    /**
     * Returns the bytes of chunk index (counting from 1). For a 5242880-byte file and index 3,
     * start is 4194304 and length is min(2097152, 1048576) = 1048576. The max with 0 keeps length
     * from going negative past the end.
     */
    private fun chunkFile(file: File, index: Int, chunkSingeSize: Long): File {
        val start = (index - 1) * chunkSingeSize
        val length = max(0L, minOf(chunkSingeSize, file.length() - start))
        // A file that fits in a single chunk, including an empty one, is sent as it is without
        // copying.
        if (start == 0L && length == file.length()) return file
        val bytes = ByteArray(length.toInt())
        RandomAccessFile(file, "r").use {
            it.seek(start)
            it.readFully(bytes)
        }
        // Each index has its own cache folder, so parts keep the original file name without
        // overwriting one another. A later upload overwrites the parts left at the same index.
        val dir = File(cacheDir, "chunks/" + index)
        dir.mkdirs()
        val part = File(dir, file.name)
        part.writeBytes(bytes)
        return part
    }

    /**
     * Inflates the permission-reason layout into a popup stored in alertDialog, fills in the
     * reason text and heading, and shows it near the top of the screen.
     */
    fun showDialo(c: Activity, text: String, callback: LoginDialog.LoginCallback) {
        val l = c.layoutInflater
        val view: View = l.inflate(R.layout.dialog_premiss, null)
        // The size is in pixels; an outside-touchable popup lets touches outside it reach the
        // window beneath.
        alertDialog = PopupWindow(view, 1000, 400)
        alertDialog!!.isOutsideTouchable = true
        var tx_premiss = view.findViewById<TextView>(R.id.tx_premiss)
        var tx_cancle = view.findViewById<TextView>(com.tuya.smart.panel.R.id.tv_remark)

        tx_premiss.setText(text)
        tx_cancle.setText("申请存储权限说明")
        alertDialog!!.showAtLocation(view, Gravity.TOP, 0, 100)

    }
}
