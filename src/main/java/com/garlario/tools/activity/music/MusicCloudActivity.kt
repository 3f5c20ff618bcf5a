/*
 * Collects a device's scanned id and a 32-character serial typed one character per box, then posts
 * both as JSON to the cloud add-device endpoint and opens the result screen with the outcome. A
 * scan result delivered to onActivityResult sets id, fills three labels and spreads the scanned
 * serial across the 32 boxes. The upload click rebuilds sn from the boxes and sends only when id
 * is set and sn is exactly 32 characters long. Each box has a TextWatcher that trims it to one
 * character and moves focus and the KeyboardUtil keyboard to the next box. The keyboard's state
 * callback can reopen a single box for re-entry, and camera permission is handled through
 * EasyPermissions callbacks.
 */
package com.garlario.tools.activity.music

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.Filed
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarGithub
import com.hqumath.keyboard.KeyboardUtil

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import org.json.JSONException
import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the EasyPermissions callbacks so camera permission results are delivered to
 * onPermissionsDenied and onPermissionsGranted.
 */
class MusicCloudActivity : BaseActivity(), EasyPermissions.PermissionCallbacks{
    override fun getLayoutId(): Int {
        return R.layout.activity_music_cloud
    }

    override fun initData() {

    }

    /**
     * The 32 single-character serial boxes in order, so index i is box edt(i+1). It is assigned
     * near the end of initView, after the keyboard state listener that reads it is registered, so
     * that listener must not fire before the assignment.
     */
    lateinit var mArray: Array<EditText>
    var strings: MutableList<Filed> = mutableListOf()


    /**
     * Device id taken from the scanned JSON. Empty means there is no valid scan yet, and the
     * upload click stops on empty. A failed JSON parse resets it to empty.
     */
    var id = ""
    /**
     * Serial sent with the upload, rebuilt from the 32 boxes on every upload click. The scan
     * handler writes to the boxes, not to this field.
     */
    var sn = ""

    /**
     * Request code passed when the permission-denied dialog opens this app's system settings page.
     */
    val SETTINGS_REQ_CODE = 16061


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarGithub.setGradientColor(this, findViewById(R.id.yong_title_layout))

        // A flag of 1, which is also the default when the extra is absent, picks the first title.
        // Any other value picks the second, and only the title changes.
        var type = intent.getIntExtra("flag",1)
        if (type==1){
            findViewById<TextView>(R.id.title_centre).setText("音乐上云")
        }else{
            findViewById<TextView>(R.id.title_centre).setText("信发上云")
        }

        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }

        // Requests the camera permission with request code 1 only when it is missing. If the
        // permission is already granted, this click does nothing further.
        findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
            if (!EasyPermissions.hasPermissions(
                    this@MusicCloudActivity,
                    Manifest.permission.CAMERA
                )
            ) {
                //没有改权限，主动申请
                EasyPermissions.requestPermissions(
                    this@MusicCloudActivity,
                    "请在设置中打开此应用的相机授权",
                    1,
                    Manifest.permission.CAMERA
                )
            }
        }

        findViewById<ImageView>(R.id.iv_upload).setOnClickListener {
            // Concatenates the boxes in order. An empty box adds nothing, so a gap shortens the
            // result instead of leaving a blank.
            sn = "" +
                findViewById<EditText>(R.id.edt1).text.toString() +
                findViewById<EditText>(R.id.edt2).text.toString() +
                findViewById<EditText>(R.id.edt3).text.toString() +
                findViewById<EditText>(R.id.edt4).text.toString() +
                findViewById<EditText>(R.id.edt5).text.toString() +
                findViewById<EditText>(R.id.edt6).text.toString() +
                findViewById<EditText>(R.id.edt7).text.toString() +
                findViewById<EditText>(R.id.edt8).text.toString() +
                findViewById<EditText>(R.id.edt9).text.toString() +
                findViewById<EditText>(R.id.edt10).text.toString() +
                findViewById<EditText>(R.id.edt11).text.toString() +
                findViewById<EditText>(R.id.edt12).text.toString() +
                findViewById<EditText>(R.id.edt13).text.toString() +
                findViewById<EditText>(R.id.edt14).text.toString() +
                findViewById<EditText>(R.id.edt15).text.toString() +
                findViewById<EditText>(R.id.edt16).text.toString() +
                findViewById<EditText>(R.id.edt17).text.toString() +
                findViewById<EditText>(R.id.edt18).text.toString() +
                findViewById<EditText>(R.id.edt19).text.toString() +
                findViewById<EditText>(R.id.edt20).text.toString() +
                findViewById<EditText>(R.id.edt21).text.toString() +
                findViewById<EditText>(R.id.edt22).text.toString() +
                findViewById<EditText>(R.id.edt23).text.toString() +
                findViewById<EditText>(R.id.edt24).text.toString() +
                findViewById<EditText>(R.id.edt25).text.toString() +
                findViewById<EditText>(R.id.edt26).text.toString() +
                findViewById<EditText>(R.id.edt27).text.toString() +
                findViewById<EditText>(R.id.edt28).text.toString() +
                findViewById<EditText>(R.id.edt29).text.toString() +
                findViewById<EditText>(R.id.edt30).text.toString() +
                findViewById<EditText>(R.id.edt31).text.toString() +
                findViewById<EditText>(R.id.edt32).text.toString()


            // The id check comes first, so without a scan the user is asked to scan even when the
            // serial is also incomplete.
            if (id.isEmpty()){
                PhoneInfoUtils.showToast("请扫描设备序列号",false)
                return@setOnClickListener
            }
            // Each box holds at most one character, so a length of 32 means every box is filled.
            // For example, 31 filled boxes give length 31 and stop here.
            if (sn.isEmpty() || sn.length!=32){
                PhoneInfoUtils.showToast("请输入设备完整SN条码",false)
                return@setOnClickListener
            }

            // The try covers building the JSON body. The request itself is asynchronous, so
            // network failures arrive in onError instead.
            try {
                val jsonObj = JSONObject()
                jsonObj.put("id", id)
                jsonObj.put("sn", sn)
                // The request is tagged with this activity so OkGo can look it up or cancel it by
                // tag.
                OkGo.post<ServerResponse<Any>>("https://device-cloud.example:9931/api/app/addDevice")
                    .tag(this)
                    .upJson(jsonObj.toString())
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>) {
                            // Both branches open the result screen, and the boolean flag extra
                            // tells it whether returnSuccess was true. On failure, the server's
                            // returnErrMsg is also shown as a toast.
                            var intent = Intent(this@MusicCloudActivity, MusicCloudResultActivity::class.java)
                            var b = response.body().returnSuccess
                            if (b) {
                                PhoneInfoUtils.showToast("设备上云成功", false)
                                intent.putExtra("flag", true)
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                intent.putExtra("flag", false)
                            }
                            startActivity(intent)
                        }

                        override fun onError(response: Response<ServerResponse<Any>>) {
                            // Shows the exception message from the failed response. No result
                            // screen is opened in this case.
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }

                    })

            } catch (e: Exception) {
                e.printStackTrace()
            }




        }





        // One keyboard helper, bound to the root layout, is shared by the state listener, every
        // box and the delayed first show.
        val keyboardUtil = KeyboardUtil(this, findViewById<ConstraintLayout>(R.id.cl_root))
        // Initialises the keyboard on the first box before mArray exists. The loop below
        // initialises every box again, including edt1.
        keyboardUtil.initKeyboard(6, arrayOf(findViewById(R.id.edt1)))
        keyboardUtil.setOnChangeListener(object : KeyboardUtil.OnClickListeners {
            override fun StateChange(selectEditPos: Int) {
                // States from 2 upward select the input box at (state - 2)
                if (selectEditPos >= 2) {
                    // For example, state 2 selects box 0 (edt1) and state 33 selects box 31
                    // (edt32).
                    val pos = selectEditPos - 2
                    // Clears the chosen box, focuses it, shows the keyboard there and attaches a
                    // further watcher through editFunc.
                    mArray[pos].setText("")
                    mArray[pos].isFocusable = true
                    mArray[pos].isFocusableInTouchMode = true
                    mArray[pos].requestFocus()
                    keyboardUtil.show(6, mArray[pos])
                    editFunc(pos, mArray, keyboardUtil)
                }
            }
        })

        for (i in 0..3) {
            strings.add(Filed())
        }

        // This order defines the index used by the watchers, the state callback and the scan fill.
        mArray = arrayOf(
            findViewById<EditText>(R.id.edt1),
            findViewById<EditText>(R.id.edt2),
            findViewById<EditText>(R.id.edt3),
            findViewById<EditText>(R.id.edt4),
            findViewById<EditText>(R.id.edt5),
            findViewById<EditText>(R.id.edt6),
            findViewById<EditText>(R.id.edt7),
            findViewById<EditText>(R.id.edt8),
            findViewById<EditText>(R.id.edt9),
            findViewById<EditText>(R.id.edt10),
            findViewById<EditText>(R.id.edt11),
            findViewById<EditText>(R.id.edt12),
            findViewById<EditText>(R.id.edt13),
            findViewById<EditText>(R.id.edt14),
            findViewById<EditText>(R.id.edt15),
            findViewById<EditText>(R.id.edt16),
            findViewById<EditText>(R.id.edt17),
            findViewById<EditText>(R.id.edt18),
            findViewById<EditText>(R.id.edt19),
            findViewById<EditText>(R.id.edt20),
            findViewById<EditText>(R.id.edt21),
            findViewById<EditText>(R.id.edt22),
            findViewById<EditText>(R.id.edt23),
            findViewById<EditText>(R.id.edt24),
            findViewById<EditText>(R.id.edt25),
            findViewById<EditText>(R.id.edt26),
            findViewById<EditText>(R.id.edt27),
            findViewById<EditText>(R.id.edt28),
            findViewById<EditText>(R.id.edt29),
            findViewById<EditText>(R.id.edt30),
            findViewById<EditText>(R.id.edt31),
            findViewById<EditText>(R.id.edt32)
        )

        // Gives every box the keyboard and a watcher that captures j, so each watcher knows its
        // own position.
        for ((j, value) in mArray.withIndex()) {
            keyboardUtil.initKeyboard(6, arrayOf(value))
            mArray[j].addTextChangedListener(object : TextWatcher {
                private lateinit var temp: CharSequence
                private var sStart = 0
                private var sEnd = 0
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    val length = s.toString().length
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Stores the current text so afterTextChanged can test its length.
                    temp = s!!
                }

                override fun afterTextChanged(s: Editable) {
                    // Captures the cursor position before any trimming, so the cursor can be
                    // restored afterwards.
                    sStart = mArray[j].selectionStart
                    sEnd = mArray[j].selectionEnd
                    // A single character counts as a finished box, so focus and the keyboard move
                    // to the next box. The j < size - 1 test stops the last box, index 31, from
                    // moving past the end.
                    if (temp.length == 1) {
                        when (j) {
                            0,
                            1,
                            2,
                            3,
                            4,
                            5,
                            6,
                            7,
                            8,
                            9,
                            10,
                            11,
                            12,
                            13,
                            14,
                            15,
                            16,
                            17,
                            18,
                            19,
                            20,
                            21,
                            22,
                            23,
                            24,
                            25,
                            26,
                            27,
                            28,
                            29,
                            30,
                            31 -> if (j < mArray.size - 1) {
                                mArray[j + 1].isFocusable = true
                                mArray[j + 1].isFocusableInTouchMode = true
                                mArray[j + 1].requestFocus()
                                keyboardUtil.show(6, mArray[j + 1])
                            }
                        }
                    }
                    // A second character is trimmed by deleting the first one. For example, typing
                    // B after A in a box turns AB into B.
                    if (temp.length > 1) {
                        s.delete(0, 1)
                        // Puts the cursor back at the position captured before the trim.
                        val tempSelection = sStart
                        mArray[j].text = s
                        mArray[j].setSelection(tempSelection)
                    }
                }
            })
        }



        // Shows the keyboard on the first box after an 800 ms delay instead of immediately.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                keyboardUtil.show(6, findViewById(R.id.edt1))
            }
        }, 800)


    }

    /**
     * Adds a watcher to box j with the same trim rule as the initView watchers. When the box
     * fills, it moves focus to the next box but does not call keyboardUtil.show. It is called from
     * the keyboard state callback each time a box is reopened, so each reopening adds another
     * watcher to that box.
     */
    fun editFunc(j: Int, mArray: Array<EditText>, keyboardUtil: KeyboardUtil) {
        mArray[j].addTextChangedListener(object : TextWatcher {
            private lateinit var temp: CharSequence
            private var sStart = 0
            private var sEnd = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                val length = s.toString().length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s!!
            }

            override fun afterTextChanged(s: Editable) {
                sStart = mArray[j].selectionStart
                sEnd = mArray[j].selectionEnd
                if (temp.length == 1) {
                    when (j) {
                        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31 -> if (j < mArray.size - 1) {
                            mArray[j + 1].isFocusable = true
                            mArray[j + 1].isFocusableInTouchMode = true
                            mArray[j + 1].requestFocus()
                        }
                    }
                }
                if (temp.length > 1) {
                    s.delete(0, 1)
                    val tempSelection = sStart
                    mArray[j].text = s
                    mArray[j].setSelection(tempSelection)
                }
            }
        })
    }


    /**
     * Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this@MusicCloudActivity
        )
    }


    /**
     * 授权失败
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The dialog appears only when a permission was permanently denied. An ordinary denial
        // does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AlertDialog.Builder(this@MusicCloudActivity)
                .setMessage("没有请求的权限，此应用程序可能无法正常工作。打开应用程序设置屏幕以修改应用程序权限。")
                .setPositiveButton(R.string.menu_settings,
                    { dialog, which ->
                        // (Re-)Attempt to open the settings for this app.
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // A package URI naming this app makes the settings action open this app's
                        // detail page.
                        val uri = Uri.fromParts(
                            "package",
                            this@MusicCloudActivity.packageName,
                            null
                        )
                        intent.data = uri
                        // Opened for a result with SETTINGS_REQ_CODE. onActivityResult acts only
                        // on request code 100, so the return from settings goes to super and
                        // nothing else.
                        this@MusicCloudActivity.startActivityForResult(intent, SETTINGS_REQ_CODE)
                    })
                .setNegativeButton(R.string.cancel,
                    null /* click listener */
                )
                .create()
                .show()
        }
    }


    /**
     * Nothing is done when the permission is granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK result for request code 100 is read, and the scanned text arrives in
        // the CaptureIsbn extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val isbn = data!!.getStringExtra("CaptureIsbn")
            if (!TextUtils.isEmpty(isbn)) {
                // A code that is not JSON or lacks any of id, brand, name, store or sn is refused
                // with a toast, and id is cleared so that upload asks for a new scan.
                try {
                // The scanned text must parse as a JSON object with string fields id, brand, name,
                // store and sn.
                val json = JSONObject(isbn)
                 // id is set before the other fields are read. A code missing a later field
                 // therefore sets it only until the catch clears it.
                 id = json.getString("id")
                findViewById<TextView>(R.id.tv2).setText(json.getString("brand"))
                findViewById<TextView>(R.id.tv4).setText(json.getString("name"))
                findViewById<TextView>(R.id.tv22).setText(json.getString("store"))
                // This local sn shadows the field sn. The field is rebuilt only on the upload
                // click.
                val sn = json.getString("sn")

                // An empty scanned sn leaves the boxes unchanged.
                if (sn.length > 0) {
                    val chars: CharArray = sn.toCharArray()
                    // Writes one character per box and clears the rest. A 20-character sn fills
                    // boxes 0 to 19 and empties 20 to 31, and characters past the 32nd are
                    // dropped. Each setText also triggers that box's watchers.
                    for (i in mArray.indices) {
                        mArray[i].setText(if (i < chars.size) chars[i].toString() else "")
                    }
                }
                } catch (e: JSONException) {
                    id = ""
                    PhoneInfoUtils.showToast("请扫描设备序列号", false)
                }

            }
        }

    }


}
