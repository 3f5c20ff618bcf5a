/*
 * A full-screen image viewer. It reads a list of image strings and a title from the launching
 * Intent, hides the video view and pages through the images in a ViewPagerFixed backed by
 * MyViewPagerAdapter.
 */
package com.garlario.tools.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.garlario.tools.R
import com.garlario.tools.adapter.MyViewPagerAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.StatusBarUtil
import com.tuya.smart.activator.ui.body.util.viewutil.VideoView

class PhotoViewActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    private var selectedImg: ArrayList<String> = ArrayList()
    /**
     * This is never changed here, so the pager always opens on the first image.
     */
    private var position = 0
    private var name : String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_photoview
    }
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        val title_left = findViewById<ImageView>(R.id.title_left)
        title_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        // Both extras are required: a missing extras bundle, "select" list or "name" string throws
        // a NullPointerException through !!.
        selectedImg = intent.extras!!.getStringArrayList("select")!!
        name = intent.extras!!.getString("name")!!
        val titleCentre = findViewById<TextView>(R.id.title_centre)
        titleCentre.text = name
        val videoView = findViewById<VideoView>(R.id.videoView)
        videoView.setVisibility(View.GONE)
        val imgs_viewpager = findViewById<ViewPagerFixed>(R.id.imgs_viewpager)
        imgs_viewpager.setVisibility(View.VISIBLE)
        // Keeps two pages on each side of the current one built, so nearby images stay loaded
        // while swiping.
        imgs_viewpager.setOffscreenPageLimit(2)
        val adapter = MyViewPagerAdapter(this, selectedImg)
        imgs_viewpager.setAdapter(adapter)
        imgs_viewpager.setCurrentItem(position)
        imgs_viewpager.addOnPageChangeListener(this)
    }

    /**
     * There is nothing to load here, because all data comes from the Intent in initView.
     */
    override fun initData() {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }


}
