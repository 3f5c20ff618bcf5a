/*
 * Binds each news item to a banner page. Glide loads the item's appimg path, appended to a fixed
 * image host address, into the page's image view.
 */
package com.garlario.tools.adapter

import com.bumptech.glide.Glide
import com.garlario.tools.bean.news
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** News banner: each page shows the article's app image. */
class BannerAdapter(list: List<news>) : BannerImageAdapter<news>(list) {
    override fun onBindView(holder: BannerImageHolder, data: news, position: Int, size: Int) {
        Glide.with(holder.itemView).load("https://www.newsfeed.example/img" + data.appimg).into(holder.imageView)
    }
}
