/*
 * Feeds a RecyclerView of news entries using two layouts chosen by each entry's type. Type 1
 * entries are articles that open in BannerWebViewActivity and report a read to the server; other
 * entries are videos that open in VideoActivity. getItemViewType maps the type to a view type, and
 * onCreateViewHolder inflates item_new1 or item_new2 from it. onBindViewHolder then fills text and
 * images through the AdViewHolder fields. The holder extends BaseViewHolder so the library's
 * setText and setTextColor helpers work on this plain RecyclerView adapter.
 */
package com.garlario.tools.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.activity.VideoActivity
import com.garlario.tools.activity.areamanagement.BannerWebViewActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.news
import com.garlario.tools.callback.JsonCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class NewAdapter(list: List<news>, c: Context) : RecyclerView.Adapter<NewAdapter.AdViewHolder>() {

        /**
         * The list reference is held as given, not copied, and getItemCount reads its size on
         * every call.
         */
        var list1 = list
        var context = c

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            val view: View
            // viewType comes from getItemViewType. A value of 1 inflates the article layout and
            // every other value inflates the video layout.
            return if (viewType == 1) {
                view = layoutInflater.inflate(R.layout.item_new1, parent, false)
                AdViewHolder(view)
            } else {
                view = layoutInflater.inflate(R.layout.item_new2, parent, false)
                AdViewHolder(view)
            }

        }

        override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
            holder.setText(R.id.num, list1?.get(position)!!.readNum.toString())
                    .setText(R.id.title, list1!!.get(position).title)
            // Restores the title color captured when the holder was created. A click grays the
            // title, and without this reset a recycled holder would carry the gray to another
            // item.
            holder.title.setTextColor(holder.titleColors)

            // Both branches load appimg from the image host with 10-pixel rounded corners.
            if (list1.get(position).type == 1) {
                Glide.with(context).load("https://www.media-server.example/img" + list1.get(position).appimg)
                        .apply(bitmapTransform(RoundedCorners(10)))
                        .into(holder.img_new)
            } else {
                Glide.with(context).load("https://www.media-server.example/img" + list1?.get(position)!!.appimg)
                        .apply(bitmapTransform(RoundedCorners(10)))
                        .into(holder.img_new)
            }
            // columnImg is loaded into img_logo without any rounding.
            Glide.with(context).load("https://www.media-server.example/img" + list1?.get(position)!!.columnImg)
                    .into(holder.img_logo)
            // The gray title marks an entry as opened only until the holder is rebound, because
            // binding restores titleColors.
            holder.lay_new.setOnClickListener { // 设置 进入详情后， 标题变成灰色
                holder.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.gray))
                if (list1?.get(position)!!.type == 1) {
                    val intent = Intent(context, BannerWebViewActivity::class.java)
                    intent.putExtra("url", list1?.get(position)!!.url)
                    intent.putExtra("remark", list1?.get(position)!!.remark)
                    intent.putExtra("title", list1?.get(position)!!.title)
                    context.startActivity(intent)
                    try {
                        // Reports a read for this article id. The response is not used, and the
                        // request is tagged with the context.
                        OkGo.get<ServerResponse<MutableList<news>>>("https://www.media-server.example/api/home/articleRead?id=" + list1?.get(position)!!.id.toString())
                            .tag(context)
                            .execute(object : JsonCallback<ServerResponse<MutableList<news>>>() {
                                override fun onSuccess(response: Response<ServerResponse<MutableList<news>>>?) {
                                }

                                override fun onError(response: Response<ServerResponse<MutableList<news>>>?) {
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val intent = Intent(context, VideoActivity::class.java)
                    // The video path gets the image host prefix before it is passed on, unlike the
                    // article url, which is passed as stored.
                    intent.putExtra("url", "https://www.media-server.example/img" + list1?.get(position)!!.video)
                    intent.putExtra("remark", list1?.get(position)!!.remark)
                    intent.putExtra("title", list1?.get(position)!!.title)
                    context.startActivity(intent)
                }

            }

        }

        /**
         * Type 1 gives view type 1, and any other type, such as 0 or 3, gives view type 2.
         */
        override fun getItemViewType(position: Int): Int {
            return if (list1?.get(position)!!.type == 1) {
                1
            } else {
                2
            }
        }

        override fun getItemCount(): Int {
            return list1.size
        }

        class AdViewHolder(itemView: View) : BaseViewHolder(itemView) {
            var title: TextView = itemView.findViewById(R.id.title)
            /**
             * Captured once from the freshly inflated layout, this is the title's default color
             * list, used to reset the title on each bind.
             */
            val titleColors = title.textColors
            var num: TextView = itemView.findViewById(R.id.num)
            var img_new: ImageView = itemView.findViewById(R.id.img_new)
            var img_logo: ImageView = itemView.findViewById(R.id.img_logo)
            var lay_new: RelativeLayout = itemView.findViewById(R.id.lay_new)
        }
}
