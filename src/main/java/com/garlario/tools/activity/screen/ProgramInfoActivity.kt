/*
 * Lets the user build a program as an ordered grid of cloud or local images and videos, preview
 * one item sized for a landscape or portrait screen, and post the list to the server as a program.
 * The datas list backs the grid and is kept ending with the add tile source_add. initView fills it
 * from an existing program passed in the intent, while picker results arrive through
 * onActivityResult or a sticky EventBus list and are merged the same way. dialogType is shared
 * state: the media choice in switchPicture sets it, returned items are stamped with it, addProgram
 * maps it to a source type and a play time, and uploadFileN reads it to choose which cloud picker
 * to open after an upload. Local videos are split into 2 MB chunk files in the cache directory and
 * posted one request per chunk, and a drag helper reorders datas in place.
 */
package com.garlario.tools.activity.screen

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.ProgramAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.chunkData
import com.garlario.tools.bean.prograList
import com.garlario.tools.bean.source_adapter
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.FileProvider7
import com.garlario.tools.utils.FileSizeUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.RecyclerViewNoBugGuideManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.squareup.picasso.Picasso
import com.wildma.pictureselector.PictureBean
import com.wildma.pictureselector.PictureSelector

import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.UUID

import kotlin.math.max

import kotlinx.android.synthetic.main.activity_program_info.*

import me.rosuh.filepicker.config.FilePickerManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Expects the intent extras name and dpi as non-null strings and may also carry a serializable
 * program to edit. dpi holds the resolution as width*height followed by 横屏 or 竖屏; that marker
 * picks the preview view (iv_hen or iv_shu) and is the split point for the size sent to the
 * server.
 */
class ProgramInfoActivity : BaseActivity() {

    /**
     * Program being edited, or null for a new one. addProgram sends its id, or an empty id when it
     * is null.
     */
    var program: prograList? = null
    var nameIntent: String = ""
    var dpiIntent: String = ""
    /**
     * Media kind stamped on items as they arrive: 1 cloud video, 2 cloud photo, 3 local video, 4
     * local photo. When an existing program is loaded, it is 1 for video children and 2 for
     * anything else. addProgram treats 1 and 3 as video and 2 and 4 as image.
     */
    var dialogType = 1
    val GET_BY_CLOUD_VIDEO = 17
    val GET_BY_CLOUD_CAMERA = 18
    val GET_BY_LOCAL_VIDEO = 19
    /**
     * The add tile. Its path value is "1", which addProgram's page loop skips. Each merge removes
     * this same instance and appends it again, so it moves back to the last cell.
     */
    val source_add =
        source_adapter("", "1", 1, "", "", 0, 1.0)

    /**
     * Backing list for the grid adapter, the drag helper and addProgram. Index 0 is the item shown
     * in the large preview after a load or merge.
     */
    var datas: MutableList<source_adapter> = ArrayList()
    lateinit var gridViewAddImgesAdpter: ProgramAdapter
    var compressImgPath = ""
    /**
     * Receives the bitmap picked through PictureSelector as message what 6, sent from
     * onActivityResult after the loading dialog is shown.
     */
    var handler: Handler = ProgramInfoHandler(this)
    lateinit var loadingDialog: LoadingDialog
    lateinit var bitmap: Bitmap
    /**
     * Sent as the "type" field of every chunk upload: 1 after choosing a local photo, 2 after
     * choosing a local video.
     */
    var tabposition = 1
    /**
     * Seconds chosen in the play-time picker. addProgram starts the program's total duration from
     * this value before adding each item's play time.
     */
    var duration: Long = 0
    /**
     * lateinit, so picker3 must have built it before tv_play_time is clicked.
     */
    lateinit var timePickerView3: TimePickerView

    /**
     * Shuffles the four picker themes and returns the first, so each one has an equal chance on
     * every call.
     */
    private fun getRandomTheme(): Int {
        val list = arrayListOf(
            R.style.FilePickerThemeRail,
            R.style.FilePickerThemeCrane,
            R.style.FilePickerThemeReply,
            R.style.FilePickerThemeShrine
        )
        list.shuffle()
        return list.first()
    }

    /**
     * Sets up the title bar, loading dialog, grid and click handlers. If a program was passed in,
     * it fills datas from the program's pages before the user touches anything.
     */
    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setColor(
            this@ProgramInfoActivity,
            ContextCompat.getColor(this@ProgramInfoActivity, R.color.status)
        )
        title_left.setOnClickListener {
            finish()
        }
        // The title-bar save only stores the program (flag false). tv_save at the bottom stores it
        // and then moves on to the publishing rules screen.
        title_right_2.visibility = View.VISIBLE
        title_right_2.text = "保存"
        title_right_2.setOnClickListener {
            addProgram(false)
        }
        // Registered before any picker can run, so a sticky media list posted by a picker is
        // delivered to onMessageEvent. onDestroy unregisters.
        EventBus.getDefault().register(this)
        loadingDialog = LoadingDialog.Builder(this@ProgramInfoActivity)
            .setMessage("加载中...")
            .setCancelable(true)
            .create()
        // Both extras are asserted non-null, so a caller that omits name or dpi crashes here.
        // program may be absent.
        program = intent.getSerializableExtra("program") as prograList?
        nameIntent = intent.getStringExtra("name")!!
        dpiIntent = intent.getStringExtra("dpi")!!
        title_centre.text = nameIntent
        // The grid starts with only the add tile. Real items are always inserted before it.
        datas.add(source_add)
        gridViewAddImgesAdpter = ProgramAdapter(datas)
        // Every cell but the last shows that item in the preview view that matches the screen
        // orientation. The last cell, normally the add tile, opens the media dialog in append
        // mode.
        gridViewAddImgesAdpter.setOnItemClickListener { _, _, position1 ->
            if (position1 < datas.size - 1) {
                if (datas.size > 0) {
                    if (dpiIntent.contains("横屏")) {
                        iv_shu.visibility = View.GONE
                        iv_hen.visibility = View.VISIBLE
                        if (position1 < datas.size) {
                            Picasso.with(this@ProgramInfoActivity)//加载地址uri
                                .load(datas[position1].pathStr)
                                .into(iv_hen)
                        }
                    } else if (dpiIntent.contains("竖屏")) {
                        iv_shu.visibility = View.VISIBLE
                        iv_hen.visibility = View.GONE
                        if (position1 < datas.size) {
                            Picasso.with(this@ProgramInfoActivity)//加载地址uri
                                .load(datas[position1].pathStr)
                                .into(iv_shu)
                        }
                    }
                }
            } else {
                // false means picked media is appended; the replace button sets it to true so the
                // list is cleared first.
                addMediaFlag = false
                switchPicture()
            }
        }

        // Removing an item leaves the add tile. A size above 1 means at least one real item
        // remains, so the replace button is shown; otherwise only the add button is shown.
        gridViewAddImgesAdpter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    datas.removeAt(position)
                    gridViewAddImgesAdpter.notifyDataSetChanged()
                    if (datas.size > 1) {
                        tv_add_media.visibility = View.GONE
                        tv_replace_material.visibility = View.VISIBLE
                    } else {
                        tv_add_media.visibility = View.VISIBLE
                        tv_replace_material.visibility = View.GONE
                    }
                }
            }
        }

        // Tablets get 8 columns and phones 4.
        if (CommonUtil.isPad(this@ProgramInfoActivity)) {
            gridView1.layoutManager = RecyclerViewNoBugGuideManager(this@ProgramInfoActivity, 8)
        } else {
            gridView1.layoutManager = RecyclerViewNoBugGuideManager(this@ProgramInfoActivity, 4)
        }
        gridView1.itemAnimator = DefaultItemAnimator()
        gridView1.adapter = gridViewAddImgesAdpter
        // helper is a property initialised when the activity is constructed, so it already exists
        // here. It adds long-press drag reordering of datas.
        helper.attachToRecyclerView(gridView1)
        // Walks every page of the program and every child on it, turning each child that has an
        // image entry into one grid item.
        if (program != null) {
            if (program!!.data.isNotEmpty()) {
                for (i in program!!.data.indices) {
                    if (program!!.data[i].children != null) {
                        if (program!!.data[i].children!!.isNotEmpty()) {
                            for (j in program!!.data[i].children!!.indices) {
                                // Only the exact sourceType "video" counts as video (1). Any other
                                // value, including null, is treated as an image (2).
                                dialogType =
                                    if (program!!.data[i].children!![j].sourceType
                                            .equals("video")
                                    )
                                        1
                                    else 2

                                // oldInitUrl is parsed as a JSON array and the url of its first
                                // object becomes the video's init url. An empty array leaves it
                                // empty, and text that is not a JSON array throws out of initView.
                                var oldInitUrl = ""
                                oldInitUrl = program!!.data[i].children!![j].oldInitUrl
                                val jsonArray1 = JSONArray(oldInitUrl)
                                var initUrl = ""
                                if (jsonArray1.length() > 0) {
                                    val jsonObject2 = JSONObject(jsonArray1.get(0).toString())
                                    initUrl = jsonObject2.optString("url")
                                    var zIndex = jsonObject2.optInt("zIndex")
                                }


                                // A child is added only when its oldImgUrl array has an entry. Its
                                // url is appended to the image host prefix to form the path, and
                                // its zIndex becomes the item's index.
                                val oldImgUrl = program!!.data[i].children!![j].oldImgUrl
                                val jsonArray = JSONArray(oldImgUrl)
                                if (jsonArray.length() > 0) {
                                    val jsonObject = JSONObject(jsonArray.get(0).toString())
                                    val imgUrl = jsonObject.optString("url")
                                    val zIndex = jsonObject.optInt("zIndex")
                                    val duration = program!!.data[i].children!![j].duration
                                    // A child with no duration gets 15.0 seconds; otherwise its
                                    // own duration is converted to Double.
                                    if (duration == null) {
                                        val sourceAdapter = source_adapter(
                                            program!!.data[i].children!![j].name,
                                            "https://www.media-server.example/img" + imgUrl,
                                            zIndex.toLong(),
                                            "",
                                            initUrl,
                                            dialogType,
                                            15.0
                                        )
                                        datas.add(sourceAdapter)
                                    } else {
                                        val sourceAdapter = source_adapter(
                                            program!!.data[i].children!![j].name,
                                            "https://www.media-server.example/img" + imgUrl,
                                            zIndex.toLong(),
                                            "",
                                            initUrl,
                                            dialogType,
                                            duration!!.toDouble()
                                        )
                                        datas.add(sourceAdapter)
                                    }
                                }

                            }
                        }
                    }
                }
                // The add tile was added first, so loaded items landed after it. Removing and
                // re-adding it moves it back to the end.
                datas.remove(source_add)
                datas.add(source_add)
                gridViewAddImgesAdpter.notifyDataSetChanged()
                tv_add_media.visibility = View.GONE
                tv_replace_material.visibility = View.VISIBLE

                // The first loaded item is previewed in the view that matches the orientation in
                // dpi. A dpi with neither marker leaves both views untouched.
                if (dpiIntent.contains("横屏")) {
                    iv_shu.visibility = View.GONE
                    iv_hen.visibility = View.VISIBLE
                    Picasso.with(this@ProgramInfoActivity)//加载地址uri
                        .load(datas[0].pathStr)
                        .into(iv_hen)
                } else if (dpiIntent.contains("竖屏")) {
                    iv_shu.visibility = View.VISIBLE
                    iv_hen.visibility = View.GONE
                    Picasso.with(this@ProgramInfoActivity)//加载地址uri
                        .load(datas[0].pathStr)
                        .into(iv_shu)
                }
            }
        }

        // The plus icon and the add button both open the media dialog in append mode; the replace
        // button opens it in replace mode.
        iv_plus.setOnClickListener {
            addMediaFlag = false
            switchPicture()
        }

        tv_add_media.setOnClickListener {
            addMediaFlag = false
            switchPicture()
        }

        tv_replace_material.setOnClickListener {
            addMediaFlag = true
            switchPicture()
        }

        // Navigation is hidden first, so the time picker opens over an immersive screen.
        tv_play_time.setOnClickListener {
            hideBottomUIMenu()
            timePickerView3?.show(tv_play_time)
        }
        // Saves and, once the server accepts, opens PublishingRulesActivity with the new program
        // id.
        tv_save.setOnClickListener {
            addProgram(true)
        }
    }

    /**
     * Builds the program JSON from datas and posts it. flag true opens the publishing rules screen
     * after a successful save, and flag false just closes the loading dialog.
     */
    private fun addProgram(flag: Boolean) {

        // The add tile is taken out so only real media is counted and serialized. It is put back
        // before returning, so the grid keeps its add button.
        datas.remove(source_add)
        // With no real media, the user is told to add some. The add tile is restored before
        // returning, so the grid still has its add button.
        if (datas.size == 0) {
            showToast("请添加节目", false)
            datas.add(source_add)
            return
        }
        loadingDialog.show()
        try {
            val jsonObject = JSONObject()

            // organizationId and userid are stored as strings and must parse as Long. A
            // non-numeric value throws, and the catch at the end only prints the stack trace.
            val organizationId = Common.getParam(this@ProgramInfoActivity, "organizationId")

            jsonObject.put("departmentId", organizationId.toLong())

            var phoneWidth = ""
            var phoneHeight = ""

            // The part before the orientation marker is split on "*": "1920*1080横屏" gives width
            // 1920 and height 1080. A dpi with neither marker leaves both empty, and toLong then
            // throws.
            if (dpiIntent.contains("横屏")) {
                phoneHeight = dpiIntent.split("横屏")[0].split("*")[1]
                phoneWidth = dpiIntent.split("横屏")[0].split("*")[0]
            } else if (dpiIntent.contains("竖屏")) {
                phoneHeight = dpiIntent.split("竖屏")[0].split("*")[1]
                phoneWidth = dpiIntent.split("竖屏")[0].split("*")[0]
            }
            jsonObject.put("dpiHeight", phoneHeight.toLong())

            jsonObject.put("dpiWidth", phoneWidth.toLong())

            jsonObject.put("bgImgUrl", "")
            if (program != null) {
                jsonObject.put("id", program!!.id)
            } else {
                jsonObject.put("id", "")
            }
            jsonObject.put("name", nameIntent)

            jsonObject.put("size", "")

            jsonObject.put("musicName", "")

            jsonObject.put("musicUrl", "")

            jsonObject.put("musicPlay", false)

            val userid = Common.getParam(this@ProgramInfoActivity, "userid")

            jsonObject.put("userId", userid.toLong())
            val fileArray = JSONArray()

            // a fixed placeholder image is sent once per item
            for (position in 0 until datas.size) {
                fileArray.put(
                    "data:image/jpeg;base64," + "/9j/4AAQSkZJRgABAQAASABIAAD/4QBARXhpZgAATU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAAqACAAQAAAABAAAAbKADAAQAAAABAAAAhgAAAAD/7QA4UGhvdG9zaG9wIDMuMAA4QklNBAQAAAAAAAA4QklNBCUAAAAAABDUHYzZjwCyBOmACZjs+EJ+/+IP0ElDQ19QUk9GSUxFAAEBAAAPwGFwcGwCEAAAbW50clJHQiBYWVogB+YACgAbAAsAFQAGYWNzcEFQUEwAAAAAQVBQTAAAAAAAAAAAAAAAAAAAAAAAAPbWAAEAAAAA0y1hcHBsAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAARZGVzYwAAAVAAAABiZHNjbQAAAbQAAAScY3BydAAABlAAAAAjd3RwdAAABnQAAAAUclhZWgAABogAAAAUZ1hZWgAABpwAAAAUYlhZWgAABrAAAAAUclRSQwAABsQAAAgMYWFyZwAADtAAAAAgdmNndAAADvAAAAAwbmRpbgAADyAAAAA+bW1vZAAAD2AAAAAodmNncAAAD4gAAAA4YlRSQwAABsQAAAgMZ1RSQwAABsQAAAgMYWFiZwAADtAAAAAgYWFnZwAADtAAAAAgZGVzYwAAAAAAAAAIRGlzcGxheQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAG1sdWMAAAAAAAAAJgAAAAxockhSAAAAFAAAAdhrb0tSAAAADAAAAexuYk5PAAAAEgAAAfhpZAAAAAAAEgAAAgpodUhVAAAAFAAAAhxjc0NaAAAAFgAAAjBkYURLAAAAHAAAAkZubE5MAAAAFgAAAmJmaUZJAAAAEAAAAnhpdElUAAAAGAAAAohlc0VTAAAAFgAAAqByb1JPAAAAEgAAArZmckNBAAAAFgAAAshhcgAAAAAAFAAAAt51a1VBAAAAHAAAAvJoZUlMAAAAFgAAAw56aFRXAAAACgAAAyR2aVZOAAAADgAAAy5za1NLAAAAFgAAAzx6aENOAAAACgAAAyRydVJVAAAAJAAAA1JlbkdCAAAAFAAAA3ZmckZSAAAAFgAAA4ptcwAAAAAAEgAAA6BoaUlOAAAAEgAAA7J0aFRIAAAADAAAA8RjYUVTAAAAGAAAA9BlbkFVAAAAFAAAA3Zlc1hMAAAAEgAAArZkZURFAAAAEAAAA+hlblVTAAAAEgAAA/hwdEJSAAAAGAAABApwbFBMAAAAEgAABCJlbEdSAAAAIgAABDRzdlNFAAAAEAAABFZ0clRSAAAAFAAABGZwdFBUAAAAFgAABHpqYUpQAAAADAAABJAATABDAEQAIAB1ACAAYgBvAGoAac7st+wAIABMAEMARABGAGEAcgBnAGUALQBMAEMARABMAEMARAAgAFcAYQByAG4AYQBTAHoA7QBuAGUAcwAgAEwAQwBEAEIAYQByAGUAdgBuAP0AIABMAEMARABMAEMARAAtAGYAYQByAHYAZQBzAGsA5gByAG0ASwBsAGUAdQByAGUAbgAtAEwAQwBEAFYA5AByAGkALQBMAEMARABMAEMARAAgAGEAIABjAG8AbABvAHIAaQBMAEMARAAgAGEAIABjAG8AbABvAHIATABDAEQAIABjAG8AbABvAHIAQQBDAEwAIABjAG8AdQBsAGUAdQByIA8ATABDAEQAIAZFBkQGSAZGBikEGgQ+BDsETAQ+BEAEPgQyBDgEOQAgAEwAQwBEIA8ATABDAEQAIAXmBdEF4gXVBeAF2V9pgnIATABDAEQATABDAEQAIABNAOAAdQBGAGEAcgBlAGIAbgD9ACAATABDAEQEJgQyBDUEQgQ9BD4EOQAgBBYEGgAtBDQEOARBBD8EOwQ1BDkAQwBvAGwAbwB1AHIAIABMAEMARABMAEMARAAgAGMAbwB1AGwAZQB1AHIAVwBhAHIAbgBhACAATABDAEQJMAkCCRcJQAkoACAATABDAEQATABDAEQAIA4qDjUATABDAEQAIABlAG4AIABjAG8AbABvAHIARgBhAHIAYgAtAEwAQwBEAEMAbwBsAG8AcgAgAEwAQwBEAEwAQwBEACAAQwBvAGwAbwByAGkAZABvAEsAbwBsAG8AcgAgAEwAQwBEA4gDswPHA8EDyQO8A7cAIAO/A7gDzAO9A7cAIABMAEMARABGAOQAcgBnAC0ATABDAEQAUgBlAG4AawBsAGkAIABMAEMARABMAEMARAAgAGEAIABjAG8AcgBlAHMwqzDpMPwATABDAER0ZXh0AAAAAENvcHlyaWdodCBBcHBsZSBJbmMuLCAyMDIyAABYWVogAAAAAAAA81EAAQAAAAEWzFhZWiAAAAAAAACD3wAAPb////+7WFlaIAAAAAAAAEq/AACxNwAACrlYWVogAAAAAAAAKDgAABELAADIuWN1cnYAAAAAAAAEAAAAAAUACgAPABQAGQAeACMAKAAtADIANgA7AEAARQBKAE8AVABZAF4AYwBoAG0AcgB3AHwAgQCGAIsAkACVAJoAnwCjAKgArQCyALcAvADBAMYAywDQANUA2wDgAOUA6wDwAPYA+wEBAQcBDQETARkBHwElASsBMgE4AT4BRQFMAVIBWQFgAWcBbgF1AXwBgwGLAZIBmgGhAakBsQG5AcEByQHRAdkB4QHpAfIB+gIDAgwCFAIdAiYCLwI4AkECSwJUAl0CZwJxAnoChAKOApgCogKsArYCwQLLAtUC4ALrAvUDAAMLAxYDIQMtAzgDQwNPA1oDZgNyA34DigOWA6IDrgO6A8cD0wPgA+wD+QQGBBMEIAQtBDsESARVBGMEcQR+BIwEmgSoBLYExATTBOEE8AT+BQ0FHAUrBToFSQVYBWcFdwWGBZYFpgW1BcUF1QXlBfYGBgYWBicGNwZIBlkGagZ7BowGnQavBsAG0QbjBvUHBwcZBysHPQdPB2EHdAeGB5kHrAe/B9IH5Qf4CAsIHwgyCEYIWghuCIIIlgiqCL4I0gjnCPsJEAklCToJTwlkCXkJjwmkCboJzwnlCfsKEQonCj0KVApqCoEKmAquCsUK3ArzCwsLIgs5C1ELaQuAC5gLsAvIC+EL+QwSDCoMQwxcDHUMjgynDMAM2QzzDQ0NJg1ADVoNdA2ODakNww3eDfgOEw4uDkkOZA5/DpsOtg7SDu4PCQ8lD0EPXg96D5YPsw/PD+wQCRAmEEMQYRB+EJsQuRDXEPURExExEU8RbRGMEaoRyRHoEgcSJhJFEmQShBKjEsMS4xMDEyMTQxNjE4MTpBPFE+UUBhQnFEkUahSLFK0UzhTwFRIVNBVWFXgVmxW9FeAWAxYmFkkWbBaPFrIW1hb6Fx0XQRdlF4kXrhfSF/cYGxhAGGUYihivGNUY+hkgGUUZaxmRGbcZ3RoEGioaURp3Gp4axRrsGxQbOxtjG4obshvaHAIcKhxSHHscoxzMHPUdHh1HHXAdmR3DHeweFh5AHmoelB6+HukfEx8+H2kflB+/H+ogFSBBIGwgmCDEIPAhHCFIIXUhoSHOIfsiJyJVIoIiryLdIwojOCNmI5QjwiPwJB8kTSR8JKsk2iUJJTglaCWXJccl9yYnJlcmhya3JugnGCdJJ3onqyfcKA0oPyhxKKIo1CkGKTgpaymdKdAqAio1KmgqmyrPKwIrNitpK50r0SwFLDksbiyiLNctDC1BLXYtqy3hLhYuTC6CLrcu7i8kL1ovkS/HL/4wNTBsMKQw2zESMUoxgjG6MfIyKjJjMpsy1DMNM0YzfzO4M/E0KzRlNJ402DUTNU01hzXCNf02NzZyNq426TckN2A3nDfXOBQ4UDiMOMg5BTlCOX85vDn5OjY6dDqyOu87LTtrO6o76DwnPGU8pDzjPSI9YT2hPeA+ID5gPqA+4D8hP2E/oj/iQCNAZECmQOdBKUFqQaxB7kIwQnJCtUL3QzpDfUPARANER0SKRM5FEkVVRZpF3kYiRmdGq0bwRzVHe0fASAVIS0iRSNdJHUljSalJ8Eo3Sn1KxEsMS1NLmkviTCpMcky6TQJNSk2TTdxOJU5uTrdPAE9JT5NP3VAnUHFQu1EGUVBRm1HmUjFSfFLHUxNTX1OqU/ZUQlSPVNtVKFV1VcJWD1ZcVqlW91dEV5JX4FgvWH1Yy1kaWWlZuFoHWlZaplr1W0VblVvlXDVchlzWXSddeF3JXhpebF69Xw9fYV+zYAVgV2CqYPxhT2GiYfViSWKcYvBjQ2OXY+tkQGSUZOllPWWSZedmPWaSZuhnPWeTZ+loP2iWaOxpQ2maafFqSGqfavdrT2una/9sV2yvbQhtYG25bhJua27Ebx5veG/RcCtwhnDgcTpxlXHwcktypnMBc11zuHQUdHB0zHUodYV14XY+dpt2+HdWd7N4EXhueMx5KnmJeed6RnqlewR7Y3vCfCF8gXzhfUF9oX4BfmJ+wn8jf4R/5YBHgKiBCoFrgc2CMIKSgvSDV4O6hB2EgITjhUeFq4YOhnKG14c7h5+IBIhpiM6JM4mZif6KZIrKizCLlov8jGOMyo0xjZiN/45mjs6PNo+ekAaQbpDWkT+RqJIRknqS45NNk7aUIJSKlPSVX5XJljSWn5cKl3WX4JhMmLiZJJmQmfyaaJrVm0Kbr5wcnImc951kndKeQJ6unx2fi5/6oGmg2KFHobaiJqKWowajdqPmpFakx6U4pammGqaLpv2nbqfgqFKoxKk3qamqHKqPqwKrdavprFys0K1ErbiuLa6hrxavi7AAsHWw6rFgsdayS7LCszizrrQltJy1E7WKtgG2ebbwt2i34LhZuNG5SrnCuju6tbsuu6e8IbybvRW9j74KvoS+/796v/XAcMDswWfB48JfwtvDWMPUxFHEzsVLxcjGRsbDx0HHv8g9yLzJOsm5yjjKt8s2y7bMNcy1zTXNtc42zrbPN8+40DnQutE80b7SP9LB00TTxtRJ1MvVTtXR1lXW2Ndc1+DYZNjo2WzZ8dp22vvbgNwF3IrdEN2W3hzeot8p36/gNuC94UThzOJT4tvjY+Pr5HPk/OWE5g3mlucf56noMui86Ubp0Opb6uXrcOv77IbtEe2c7ijutO9A78zwWPDl8XLx//KM8xnzp/Q09ML1UPXe9m32+/eK+Bn4qPk4+cf6V/rn+3f8B/yY/Sn9uv5L/tz/bf//cGFyYQAAAAAAAwAAAAJmZgAA8qcAAA1ZAAAT0AAAClt2Y2d0AAAAAAAAAAEAAQAAAAAAAAABAAAAAQAAAAAAAAABAAAAAQAAAAAAAAABAABuZGluAAAAAAAAADYAAK4UAABR7AAAQ9cAALCkAAAmZgAAD1wAAFANAABUOQACMzMAAjMzAAIzMwAAAAAAAAAAbW1vZAAAAAAAAAYQAACgTv1ibWIAAAAAAAAAAAAAAAAAAAAAAAAAAHZjZ3AAAAAAAAMAAAACZmYAAwAAAAJmZgADAAAAAmZmAAAAAjMzNAAAAAACMzM0AAAAAAIzMzQA/8AAEQgAhgBsAwEiAAIRAQMRAf/EAB8AAAEFAQEBAQEBAAAAAAAAAAABAgMEBQYHCAkKC//EALUQAAIBAwMCBAMFBQQEAAABfQECAwAEEQUSITFBBhNRYQcicRQygZGhCCNCscEVUtHwJDNicoIJChYXGBkaJSYnKCkqNDU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6g4SFhoeIiYqSk5SVlpeYmZqio6Slpqeoqaqys7S1tre4ubrCw8TFxsfIycrS09TV1tfY2drh4uPk5ebn6Onq8fLz9PX29/j5+v/EAB8BAAMBAQEBAQEBAQEAAAAAAAABAgMEBQYHCAkKC//EALURAAIBAgQEAwQHBQQEAAECdwABAgMRBAUhMQYSQVEHYXETIjKBCBRCkaGxwQkjM1LwFWJy0QoWJDThJfEXGBkaJicoKSo1Njc4OTpDREVGR0hJSlNUVVZXWFlaY2RlZmdoaWpzdHV2d3h5eoKDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uLj5OXm5+jp6vLz9PX29/j5+v/bAEMAAgICAgICAwICAwQDAwMEBQQEBAQFBwUFBQUFBwgHBwcHBwcICAgICAgICAoKCgoKCgsLCwsLDQ0NDQ0NDQ0NDf/bAEMBAgICAwMDBgMDBg0JBwkNDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDf/dAAQAB//aAAwDAQACEQMRAD8A/fyiiigAooooAKKKKACiiigAooooAKKKKACiiigD/9D9/KKKKACiiigAooooAKKKKACiiigAooooAKKKKAP/0f38ooooAKKKKACiiigAooooAKKKKACiiigAooooA//S/fyiiigAooooAKKKKACiiigAooooAKKKKACiiigD/9P9/KKKKACiiigAooooAKKKKACiiigAooooAKKKKAP/1P38ooooAKKKKACiiigAooooAKKKKACiiigAooooA//V/fyiiigAooooAKKKKACiiigAooooAKKKKACiiigD/9b9/KKKKACiiigAooooAKKKKACiiigAooooAKKKKAP/1/38ooooAKKKKACiiigAooooAKKKKACiiigAooooA//Z"
                )
            }
            // The file array is stored as a JSON string, not as a nested array, and so are data
            // and each page's timeline below.
            jsonObject.put("file", fileArray.toString())

            // Example: picker time 0, videos of 10.0 and 20.5 seconds and one image give 10 + 20 +
            // 3 = 33, because toLong drops the fraction.
            var totalDuration = duration
            if (datas.size > 0) {
                // Declared outside the loop, so an item whose dialogType is not 1 to 4 reuses the
                // previous item's play time (15 for the first item) and adds nothing to the total.
                var playDuration: Long = 15
                val data = JSONArray()
                for (index in 0 until datas.size) {
                    // Entries whose path value is "1", the value the add tile carries, produce no
                    // page.
                    if (datas[index].pathStr != "1") {

                        // Videos play for their own duration. Images, cloud or local, always get 3
                        // seconds.
                        if (datas[index].dialogType == 1 || datas[index].dialogType == 3) {
                            playDuration = datas[index].duration.toLong()
                            totalDuration += playDuration
                        } else if (datas[index].dialogType == 2 || datas[index].dialogType == 4) {
                            playDuration = 3
                            totalDuration += playDuration
                        }
                        val dataObject1 = JSONObject()

                        dataObject1.put("animationType", "")
                        dataObject1.put(
                            "bgColor",
                            "#E5E5E5"
                        )//bgColor
                        // One page per item, and its page, play and program durations all equal
                        // that item's play time.
                        dataObject1.put("pageDuration", playDuration)
                        dataObject1.put("playDuration", playDuration)
                        dataObject1.put("programDuration", playDuration)


                        // The same uuid is used by the timeline's show action and by the page's
                        // single child, which links the action to the element it shows.
                        val id = UUID.randomUUID().toString()

                        val timeline = JSONArray()
                        val timeline1 = JSONObject()

                        // Each timeline holds one step at time 0 that shows the child, so the item
                        // is visible for the whole page.
                        timeline1.put("time", 0)
                        val actions = JSONArray()
                        val action = JSONObject()
                        action.put("uuid", id)
                        action.put("mothed", "show")
                        actions.put(action)

                        timeline1.put("actions", actions)

                        timeline.put(timeline1)

                        dataObject1.put("timeline", timeline.toString())


                        val children = JSONArray()
                        val dataObject = JSONObject()
                        dataObject.put("uuid", id)
                        dataObject.put("dateStyle", "yyyy年MM月dd日 HH:mm:ss")
                        dataObject.put("duration", playDuration)
                        // fileDuration is fixed at 3 whatever the item's play time is.
                        dataObject.put("fileDuration", 3)
                        dataObject.put(
                            "fontColor",
                            "#0ca1e8"
                        )//fontColor
                        dataObject.put(
                            "fontFamily",
                            "Microsoft YaHei"
                        )//fontFamily
                        dataObject.put("fontSize", 36)
                        dataObject.put("fontText", "")
                        dataObject.put("fontWeight", "normal")
                        // Each element fills the whole screen: its size is the resolution parsed
                        // from dpi and it starts at 0,0.
                        dataObject.put("height", phoneHeight.toLong())
                        dataObject.put("width", phoneWidth.toLong())
                        dataObject.put("id", "")
                        dataObject.put("ifDate", 1)
                        dataObject.put("ifWeek", 1)
                        val imgUrl = JSONArray()
                        val imgUrl1 = JSONObject()
                        // The image host prefix is removed, so a path loaded as prefix plus
                        // "/a.jpg" is sent back as "/a.jpg". Paths from pickers that lack the
                        // prefix are sent unchanged.
                        imgUrl1.put("zIndex", datas[index].index)
                        imgUrl1.put("url", datas[index].pathStr.replace("https://www.media-server.example/img", ""))

                        imgUrl.put(imgUrl1)
                        Log.e("111ps imgUrl --- ", imgUrl.toString())
                        dataObject.put("imgUrl", imgUrl)
                        dataObject.put("inAnimationDuration", 1)
                        dataObject.put("inAnimationType", "")
                        dataObject.put("inDelay", 0)
                        dataObject.put("inNumber", 1)
                        val initUrl = JSONArray()
                        val initUrl1 = JSONObject()
                        initUrl1.put("zIndex", datas[index].index)
                        // The init url gets the same prefix stripping and the same zIndex as the
                        // image entry.
                        initUrl1.put("url", datas[index].videoInitUrl.replace("https://www.media-server.example/img", ""))
                        initUrl.put(initUrl1)
                        Log.e("111ps initUrl --- ", initUrl.toString())
                        dataObject.put("initUrl", initUrl)
                        dataObject.put("name", datas[index].sourceName)
                        dataObject.put("opacity", 1000)
                        dataObject.put("outAnimationDuration", 1)
                        dataObject.put("outAnimationType", "")
                        dataObject.put("outDelay", 0)
                        dataObject.put("outNumber", 1)
                        // This repeats the 1/3 versus 2/4 split used for the play time. An item
                        // with another dialogType gets no sourceType.
                        if (datas[index].dialogType == 1 || datas[index].dialogType == 3) {
                            dataObject.put("sourceType", "video")
                        } else if (datas[index].dialogType == 2 || datas[index].dialogType == 4) {
                            dataObject.put("sourceType", "img")
                        }
                        dataObject.put("startX", 0)
                        dataObject.put("startY", 0)
                        dataObject.put("textAlign", "center")
                        dataObject.put("zindex", 1)
                        dataObject.put("rotateAngle", 0)

                        children.put(dataObject)

                        dataObject1.put("children", children)

                        data.put(dataObject1)

                    }
                }
                // Holds one page per real item, in grid order, so the order set by dragging is the
                // play order.
                jsonObject.put("data", data.toString())
            } else {
                val data = JSONArray()

                val dataObject1 = JSONObject()

                dataObject1.put("animationType", "")
                dataObject1.put(
                    "bgColor",
                    "#E5E5E5"
                )
                dataObject1.put("bgImgUrl", "")
                dataObject1.put("pageDuration", 15)
                dataObject1.put("playDuration", 15)
                dataObject1.put("programDuration", 0)
                dataObject1.put("timeline", JSONArray())
                dataObject1.put("children", JSONArray())

                data.put(dataObject1)

                jsonObject.put("data", data.toString())
            }
            // Total of the picker seconds and every counted item's play time.
            jsonObject.put("duration", totalDuration)
            // Runs asynchronously. Everything after execute, including re-adding the add tile,
            // happens before any reply arrives.
            OkGo.post<ServerResponse<Any>>("https://www.media-server.example/api/program/addProgram")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<Any>>() {

                    // A reply with returnSuccess shows a toast. A reply without it shows
                    // returnErrMsg as the error text. A null response leaves the loading dialog
                    // open.
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        response?.let { res ->
                            if (res.body().returnSuccess) {
                                showToast("保存节目成功", false)
                                if (flag) {
                                    val intent = Intent(
                                        this@ProgramInfoActivity,
                                        PublishingRulesActivity::class.java
                                    )
                                    // On success the server's returnErrMsg field holds the saved
                                    // program's id. It is parsed as an Int and passed with name
                                    // and dpi to the next screen.
                                    val returnErrMsg =
                                        res.body().returnErrMsg
                                    intent.putExtra("programId", returnErrMsg.toInt())
                                    intent.putExtra("name", nameIntent)
                                    intent.putExtra("dpi", dpiIntent)
                                    startActivity(intent)
                                    // This screen closes once the next one is started. The dialog
                                    // is then dismissed if it is still showing.
                                    finish()
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                } else {
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                }
                            } else {
                                showToast(res.body().returnErrMsg, false)

                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                            }
                        }
                    }

                    // Shows the exception message when a response is given, and always closes the
                    // loading dialog.
                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        response?.let { res ->
                            PhoneInfoUtils.showToast(res.exception.message, false)
                        }
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Restores the add tile removed at the top, for both the posted and the failed case.
        datas.add(source_add)
        gridViewAddImgesAdpter.notifyDataSetChanged()
    }

    override fun getLayoutId() = R.layout.activity_program_info

    override fun initData() {
        picker3()
    }

    /**
     * Opens a full-width bottom sheet with four sources. The chosen source sets dialogType (and
     * tabposition for local media) before its picker starts, because results are stamped with
     * whatever dialogType holds when they return.
     */
    private fun switchPicture() {
        val bottomDialog = Dialog(this@ProgramInfoActivity, R.style.BottomDialog)
        val contentView =
            LayoutInflater.from(this@ProgramInfoActivity).inflate(R.layout.dialog_switch_media, null)
        bottomDialog.setContentView(contentView)

        // The inflated view has no parent, so its width is set to the screen width to make the
        // sheet span the display.
        val layoutParams = contentView.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        contentView.layoutParams = layoutParams
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        bottomDialog.show()

        val localVideo = contentView.findViewById(R.id.ll_3) as LinearLayout
        val cloudPhoto = contentView.findViewById(R.id.ll_2) as LinearLayout
        val cloudVideo = contentView.findViewById(R.id.ll_1) as LinearLayout
        val localPhoto = contentView.findViewById(R.id.ll_4) as LinearLayout

        // All three pickers share request code GET_BY_CLOUD_CAMERA. The dialogType set here is
        // what onActivityResult stamps on the returned items. Cloud video sends sourceType 2, and
        // cloud photo sends sourceType 1.
        cloudVideo.setOnClickListener {
            dialogType = 1
            val intent =
                Intent(this@ProgramInfoActivity, CloudImageActivity::class.java)
            intent.putExtra("sourceType", 2)
            // dataSize is the current list size, which includes the add tile.
            intent.putExtra("dataSize", datas.size)
            startActivityForResult(intent, GET_BY_CLOUD_CAMERA)
            bottomDialog.dismiss()
        }

        cloudPhoto.setOnClickListener {
            dialogType = 2
            val intent =
                Intent(this@ProgramInfoActivity, CloudImageActivity::class.java)
            intent.putExtra("sourceType", 1)
            intent.putExtra("dataSize", datas.size)
            startActivityForResult(intent, GET_BY_CLOUD_CAMERA)
            bottomDialog.dismiss()
        }
        // Local video: tabposition 2 marks later chunk uploads as video, and LocalVedioActivity
        // returns through the shared request code.
        localVideo.setOnClickListener {
            tabposition = 2
            dialogType = 3
            bottomDialog.dismiss()
            val intent =
                Intent(this@ProgramInfoActivity, LocalVedioActivity::class.java)
            intent.putExtra("sourceType", 3)
            intent.putExtra("dataSize", datas.size)
            startActivityForResult(intent, GET_BY_CLOUD_CAMERA)
        }
        // Local photo: tabposition 1 and dialogType 4 are set first, then PictureSelector returns
        // through request code 21.
        localPhoto.setOnClickListener {
            tabposition = 1
            dialogType = 4
            bottomDialog.dismiss()
            selectPicture()
        }
    }

    //时间选择器
    private fun picker3() {
        // The picker opens at 00:00:15. Only the hour, minute and second columns are shown, so the
        // date range below never appears as a column.
        val defaultTime = Calendar.getInstance()
        defaultTime.set(Calendar.HOUR_OF_DAY, 0)
        defaultTime.set(Calendar.MINUTE, 0)
        defaultTime.set(Calendar.SECOND, 15)
        val startTime = Calendar.getInstance()
        startTime.set(2014, 1, 23)
        val endTime = Calendar.getInstance()
        endTime.set(2027, 2, 28)

        // Built once in initData and reused each time tv_play_time is clicked.
        timePickerView3 =
            TimePickerBuilder(
                this@ProgramInfoActivity,
                OnTimeSelectListener { date, v ->
                    val dateFormat = SimpleDateFormat("HH:mm:ss")
                    // The chosen time is formatted as HH:mm:ss and turned into the value stored in
                    // duration by DateUtil.formatTurnSecond.
                    val strDate = dateFormat.format(date)
                    duration =
                        DateUtil.formatTurnSecond(
                            strDate
                        )
                })
                .setTimeSelectChangeListener { }
                .setDate(defaultTime)
                .setRangDate(startTime, endTime)
                .setLayoutRes(
                    R.layout.pickerview_custom_time,
                    ProgramInfoPicker3CustomListener(this@ProgramInfoActivity)
                )
                .setContentTextSize(18)
                //年月日时分秒 的显示与否
                .setType(booleanArrayOf(false, false, false, true, true, true))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .build()
    }

    /**
     * Request code 21 must match the picture branch in onActivityResult.
     */
    private fun selectPicture() {
        PictureSelector.create(this@ProgramInfoActivity, 21)
            .selectPicture(false, 200, 200, 1, 1)
    }

    /**
     * Sticky, main-thread delivery lets a list posted before this screen was registered arrive
     * when it registers. It merges the list exactly as the cloud picker result is merged in
     * onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: ArrayList<source_adapter>) {
        // An empty list changes nothing and leaves the sticky event in place.
        if (event.isNotEmpty()) {
            // Replace mode clears datas, add tile included, before appending. Append mode keeps
            // the current items. Both modes stamp every new item with the current dialogType.
            if (addMediaFlag) {
                datas.clear()
                for (i in event.indices) {
                    event[i].dialogType = dialogType
                    datas.add(event[i])
                }
            } else {
                for (i in event.indices) {
                    event[i].dialogType = dialogType
                    datas.add(event[i])
                }
            }

            // Moves the add tile back to the end after the appended items.
            datas.remove(source_add)
            datas.add(source_add)
            gridViewAddImgesAdpter.notifyDataSetChanged()
            tv_add_media.visibility = View.GONE
            tv_replace_material.visibility = View.VISIBLE
            if (dpiIntent.contains("横屏")) {
                iv_shu.visibility = View.GONE
                iv_hen.visibility = View.VISIBLE
                Picasso.with(this@ProgramInfoActivity)//加载地址uri
                    .load(datas[0].pathStr)
                    .into(iv_hen)
            } else if (dpiIntent.contains("竖屏")) {
                iv_shu.visibility = View.VISIBLE
                iv_hen.visibility = View.GONE
                Picasso.with(this@ProgramInfoActivity)//加载地址uri
                    .load(datas[0].pathStr)
                    .into(iv_shu)
            }
            // Clears every sticky event, so this list is not delivered again the next time any
            // subscriber registers.
            EventBus.getDefault().removeAllStickyEvents()
        }
    }

    /**
     * Set by the add and replace buttons before switchPicture. It decides whether returned media
     * replaces datas or is appended to it.
     */
    var addMediaFlag = false
    /**
     * Handles three kinds of result: cloud or local media lists (request 18), a picked photo
     * (request 21) and a file picked through FilePickerManager (request 10401), which is
     * chunk-uploaded.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == GET_BY_CLOUD_VIDEO) {//从云视频

        } else if (resultCode == Activity.RESULT_OK && requestCode == GET_BY_CLOUD_CAMERA) {

            // A successful result must carry the "datas" list extra; the double assertion throws
            // if data or the extra is missing.
            val message =
                data!!.getParcelableArrayListExtra<source_adapter>("datas")!!
            // Same merge as onMessageEvent. After it, index 0 is the first item, so the preview
            // shows the first picked item in replace mode or the first existing item in append
            // mode.
            if (message.isNotEmpty()) {
                if (addMediaFlag) {
                    datas.clear()
                    for (i in message.indices) {
                        message[i].dialogType = dialogType
                        datas.add(message[i])
                    }
                } else {
                    for (i in message.indices) {
                        message[i].dialogType = dialogType
                        datas.add(message[i])
                    }
                }

                datas.remove(source_add)
                datas.add(source_add)
                gridViewAddImgesAdpter.notifyDataSetChanged()
                tv_add_media.visibility = View.GONE
                tv_replace_material.visibility = View.VISIBLE
                if (dpiIntent.contains("横屏")) {
                    iv_shu.visibility = View.GONE
                    iv_hen.visibility = View.VISIBLE
                    Picasso.with(this@ProgramInfoActivity)//加载地址uri
                        .load(datas[0].pathStr)
                        .into(iv_hen)
                } else if (dpiIntent.contains("竖屏")) {
                    iv_shu.visibility = View.VISIBLE
                    iv_hen.visibility = View.GONE
                    Picasso.with(this@ProgramInfoActivity)//加载地址uri
                        .load(datas[0].pathStr)
                        .into(iv_shu)
                }
            }


        } else if (resultCode == Activity.RESULT_OK && requestCode == GET_BY_LOCAL_VIDEO) {//从本地视频

        }

        var bm: Bitmap
        // The result code is not checked here, only that data is present.
        if (requestCode == 21) {//选择图片回调
            if (data != null) {
                val pictureBean =
                    data.getParcelableExtra<PictureBean>("picture_result")
                // A cropped picture is decoded from its file path. Otherwise the bitmap is
                // resolved from the returned uri through FileProvider7.
                if (pictureBean!!.isCut) {
                    bm = BitmapFactory.decodeFile(pictureBean.path)
                } else {
                    bm = FileProvider7.resolveUriForBitmap(this, pictureBean.uri)
                }
                // The loading dialog is shown before the bitmap is posted to handler, so it stays
                // up while the handler works.
                loadingDialog.show()
                val msg = Message()
                msg.what = 6
                msg.obj = bm
                handler.sendMessage(msg)
            }
        }

        if (requestCode == 10401) {
            if (resultCode == Activity.RESULT_OK) {
                val pathArray = FilePickerManager.obtainData()
                // The extension check takes the last three characters and is case-sensitive:
                // "clip.mp4" passes, while "clip.MP4" or "clip.mov" gets the format toast.
                val suffix = pathArray[0].substring(pathArray[0].length - 3, pathArray[0].length)
                if (suffix != "mp4") {
                    showToast("文件格式不支持,请选择视频文件", false)
                } else {
                    if (pathArray.isNullOrEmpty()) return
                    val file = File(pathArray[0])
                    val fileSize = FileSizeUtil.getFileOrFilesSize(pathArray[0], 1)


                    val blockSize = (2 * 1024 * 1024).toLong() // 分割文件的块大小，这里设置为 2MB

                    // Ceiling division: a 5 MB file with 2 MB blocks gives 2 full blocks plus 1
                    // for the 1 MB remainder, so 3 chunks. An empty file gives 0.
                    val totalBlock =
                        (file.length() / blockSize) + if (file.length() % blockSize > 0) 1 else 0 // 计算分割后的块数


                    // max(totalBlock, 1) sends an empty file as one zero-length chunk. All chunks
                    // are queued in this loop without waiting for replies, and chunk 1 goes first
                    // so the identifier time is set before the others are built.
                    for (currentBlock in 0 until max(totalBlock, 1L).toInt()) {
                        uploadFileN(
                            file,
                            fileSize.toLong(),
                            max(totalBlock, 1L).toInt(),
                            currentBlock + 1,
                            blockSize
                        )
                    }
                }
            } else {
                Toast.makeText(this, "没有选择任何文件", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Time in milliseconds shared by every chunk of the current file, so all of its chunks carry
     * the same identifier.
     */
    private var uploadStamp = 0L

    /**
     * Every call posts one chunk of the file along with the chunk fields. The identifier joins the
     * size, the file name without spaces or dots, and the time in milliseconds when its first chunk
     * was sent: size 5 and "my clip.mp4" give "5-myclipmp4" followed by the time.
     */
    fun uploadFileN(file: File, size: Long, totalBlock: Int, currentBlock: Int, blockSize: Long) {
        // Shown again for every chunk. Each chunk's reply dismisses it if it is still showing.
        loadingDialog.show()
        // Only chunk 1 starts a new time. Later chunks reuse it until the next file's first chunk.
        if (currentBlock == 1) uploadStamp = DateUtil.getNowDate().time
        // Written to a cache file before the request is built, so the file parameter is the chunk
        // alone and not the whole video.
        val chunk = readChunk(file, currentBlock, blockSize)
        // chunkSize is the fixed block size, while currentChunkSize is this chunk's real length,
        // which is smaller only for the last chunk.
        OkGo.post<ServerResponse<chunkData>>("https://www.media-server.example/api/source/chunkUpload")
            .tag(this)
            .params("file", chunk, file.name)
            .params("chunkNumber", currentBlock.toString())
            .params("chunkSize", blockSize.toString())
            .params("currentChunkSize", chunk.length().toString())
            .params("totalSize", size.toString())
            .params(
                "identifier",
                size.toString() + "-" + file.name.replace(" ", "")
                    .replace(".", "") + uploadStamp
            )
            .params("filename", file.name)
            .params("relativePath", file.name)
            .params("totalChunks", totalBlock.toString())
            .params("type", tabposition.toString())
            .params("userId", Common.getParam(this, "userid"))
            .params("departmentId", Common.getParam(this, "organizationId"))
            .execute(object : JsonCallback<ServerResponse<chunkData>>() {
                // A reply that succeeds and carries data closes the dialog and opens the cloud
                // picker for the uploaded kind. A successful reply without data does nothing.
                override fun onSuccess(response: Response<ServerResponse<chunkData>>) {
                    if (response.body().returnSuccess && response.body().data != null) {
                        PhoneInfoUtils.showToast("上传文件成功", false)
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        // Local photo (4) opens cloud photos (sourceType 1) and local video (3)
                        // opens cloud videos (sourceType 2). Both use request code 18, so the
                        // items picked there go through the normal merge.
                        if (dialogType == 4) {
                            val intent = Intent(
                                this@ProgramInfoActivity,
                                CloudImageActivity::class.java
                            )
                            intent.putExtra("sourceType", 1)
                            startActivityForResult(intent, GET_BY_CLOUD_CAMERA)
                        } else if (dialogType == 3) {
                            val intent = Intent(
                                this@ProgramInfoActivity,
                                CloudImageActivity::class.java
                            )
                            intent.putExtra("sourceType", 2)
                            startActivityForResult(intent, GET_BY_CLOUD_CAMERA)
                        }
                    } else if (!response.body().returnSuccess) {
                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                }

                // The "上传文件不完整" message gets no toast. Any other error message is shown, and the
                // dialog is closed either way.
                override fun onError(response: Response<ServerResponse<chunkData>>) {
                    if (response.exception.message != "上传文件不完整")
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
            })
    }

    /**
     * Copies block number currentBlock, counted from 1, into its own file in the cache directory.
     */
    private fun readChunk(file: File, currentBlock: Int, blockSize: Long): File {
        val start = (currentBlock - 1) * blockSize
        // Example: for a 5 MB file and 2 MB blocks, chunk 3 starts at 4 MB and reads min(2 MB, 1
        // MB) = 1 MB. The size is cast to Int, which is enough for one 2 MB block.
        val bytes = ByteArray(minOf(blockSize, file.length() - start).toInt())
        RandomAccessFile(file, "r").use { raf ->
            raf.seek(start)
            raf.readFully(bytes)
        }
        // Named after the file plus the chunk number, so a later upload of a file with the same
        // name overwrites these chunk files.
        val chunk = File(cacheDir, file.name + "." + currentBlock)
        chunk.writeBytes(bytes)
        return chunk
    }

    /**
     * Called before the play-time picker opens, so the picker is shown without the navigation bar.
     */
    private fun hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏

        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            //lower api
            val v = this.window.decorView
            // API 12 to 18 set the hide-navigation flag. API 19 and up hide the
            // navigation bar with sticky immersive mode.
            v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            val decorView = window.decorView
            val uiOptions =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * View.VISIBLE and SYSTEM_UI_FLAG_VISIBLE are both 0, so both branches clear every system UI
     * flag and bring the bars back.
     */
    fun visbileBottomUIMenu() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            //lower api
            val v = this.window.decorView
            v.systemUiVisibility = View.VISIBLE
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            val decorView = window.decorView
            val uiOptions =
                View.SYSTEM_UI_FLAG_VISIBLE
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * Unregisters the EventBus subscriber that initView registered, so no sticky list is delivered
     * to a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Long-press drag reorders datas and the grid together. Swiping is turned off.
     */
    var helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // GridLayoutManager is checked first because it extends LinearLayoutManager. A grid
            // allows drag in all four directions, another linear manager only sideways, and any
            // other manager none. Swipe flags are 0, so onSwiped is never called.
            return ItemTouchHelper.Callback.makeMovementFlags(
                if (recyclerView.layoutManager is GridLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else {
                    0
                }, 0
            )
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Moves the dragged item one step at a time with adjacent swaps, so the items in
            // between shift by one. From 1 to 3, swapping 1↔2 and then 2↔3 puts the item at 3 and
            // moves items 2 and 3 down to 1 and 2.
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            // swap
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(datas, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(datas, i, i - 1)
                }
            }
            gridViewAddImgesAdpter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // When a drag starts, the cell background is cleared and the phone vibrates for 70 ms. The
        // idle state only passes through to the parent class.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView.setBackgroundColor(Color.alpha(0))
                val vib = getSystemService(VIBRATOR_SERVICE) as Vibrator
                vib.vibrate(70)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        // Drag starts on long press, with no separate handle view needed.
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }


        // After the drop, the cell background is cleared and the whole grid is rebound, so every
        // cell shows its new position's data.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(Color.alpha(0))
            gridViewAddImgesAdpter.notifyDataSetChanged()
        }
    })
}
