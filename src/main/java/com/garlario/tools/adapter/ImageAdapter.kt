/*
 * Binds each DataBean to a banner page by having Glide load its imageUrl into the page's image
 * view. The banner library creates the holders.
 */
package com.garlario.tools.adapter

import com.bumptech.glide.Glide
import com.garlario.tools.bean.DataBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** Banner of pictures given by URL. */
class ImageAdapter(list: List<DataBean>) : BannerImageAdapter<DataBean>(list) {
    override fun onBindView(holder: BannerImageHolder, data: DataBean, position: Int, size: Int) {
        Glide.with(holder.itemView).load(data.imageUrl).into(holder.imageView)
    }
}
