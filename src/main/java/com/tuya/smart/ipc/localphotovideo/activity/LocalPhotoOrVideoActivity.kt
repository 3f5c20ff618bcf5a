package com.tuya.smart.ipc.localphotovideo.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.tuya.smart.ipc.camera.ui.R
import com.tuya.smart.ipc.localphotovideo.bean.IMediaBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaTimeBean
import com.tuya.smart.ipc.localphotovideo.presenter.LocalPhotoOrVideoPresenter
import com.tuya.smart.ipc.localphotovideo.view.ILocalPhotoOrVideoView
import java.io.File

/** The local album of a camera ("devId"): the files by day, a tap selects or unselects one, delete removes the selected. */
class LocalPhotoOrVideoActivity : AppCompatActivity(), ILocalPhotoOrVideoView {
    private lateinit var presenter: LocalPhotoOrVideoPresenter
    private var rows: List<IMediaBean> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ipc_activity_local_photo_video)
        findViewById<ListView>(R.id.lv_album).setOnItemClickListener { _, _, position, _ ->
            (rows[position] as? MediaBean)?.let {
                it.isSelect = !it.isSelect
                updateData(rows)
            }
        }
        findViewById<android.view.View>(R.id.btn_delete).setOnClickListener {
            if (presenter.hasSelectFiles()) presenter.deleteFiles()
        }
        presenter = LocalPhotoOrVideoPresenter(this, this, intent.getStringExtra("devId") ?: "")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.update()
    }

    override fun updateData(list: List<IMediaBean>) {
        rows = list
        findViewById<ListView>(R.id.lv_album).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list.map {
            when (it) {
                is MediaTimeBean -> it.time
                is MediaBean -> (if (it.isSelect) "✓ " else "") + File(it.path ?: "").name
                else -> ""
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }
}
