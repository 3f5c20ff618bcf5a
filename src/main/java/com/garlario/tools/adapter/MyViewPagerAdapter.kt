/*
 * Builds a new ImageView for each page, loads that page's URL into it with Glide and adds it to
 * the container. The view itself is returned as the page key, so isViewFromObject compares
 * identity and destroyItem removes that same view.
 */
package com.garlario.tools.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/** One page per picture URL. */
class MyViewPagerAdapter(private val context: Context, private val urls: ArrayList<String>) : PagerAdapter() {
    override fun getCount() = urls.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        // Shows the whole picture inside the page and keeps its aspect ratio.
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context).load(urls[position]).into(image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
