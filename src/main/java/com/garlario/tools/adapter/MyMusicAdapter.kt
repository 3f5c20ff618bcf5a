/*
 * Lists the user's playlists by name and fills in each playlist's song count with a separate
 * request per row. On each bind, the count is cleared and the count view is tagged with the
 * playlist id before the request starts. The callback writes the count only if that tag still
 * holds the same id. taskFlag decides whether the iv_edit icon is a chevron or a pencil, and taps
 * on it reach the item-child click listener.
 */
package com.garlario.tools.adapter

import android.widget.ImageView
import android.widget.TextView

import com.garlario.tools.R
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.bean.getOne
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class MyMusicAdapter(list:MutableList<getMyPL>,taskFlag:Boolean) :
        BaseQuickAdapter<getMyPL, BaseViewHolder>(R.layout.item_my_music,list) {
    /**
     * This flag is read on every bind, so changing it takes effect only when the rows are bound
     * again.
     */
    var taskFlag = taskFlag

    override fun convert(holder: BaseViewHolder, item: getMyPL) {
        // Clearing the count first stops a recycled row from showing the previous playlist's
        // number until the new response arrives.
        holder!!.setText(R.id.tv_folder_name,item!!.name)
                .setText(R.id.tv_folder_name2,"")
        //获取歌曲数量
        var tv_folder_name2=holder.getView<TextView>(R.id.tv_folder_name2)
        holder.addOnClickListener(R.id.iv_edit)
        var id=item.id
        buildSong(id,tv_folder_name2)
        var iv_edit=holder.getView<ImageView>(R.id.iv_edit)
        if (taskFlag){
            iv_edit.setImageResource(R.drawable.icon_chevron_right)
        }else{
            iv_edit.setImageResource(R.drawable.icon_edit)
        }
    }

    //获取歌曲数量
    private fun buildSong(pid: Long,tv_folder_name2:TextView) {
        // The tag holds the boxed pid. The != check in onSuccess compares by equals, so a row
        // rebound to another playlist ignores this response.
        tv_folder_name2.tag = pid
        try {
            // The count is the size of the returned list. Because the request asks for pageSize
            // 1000, the count reflects at most one page of 1000 songs.
            OkGo.get<ServerResponse<MutableList<getOne>>>("https://www.media-server.example/api/playList/getOne?curPage=0&pageSize=1000&name=&pid="+pid)
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<MutableList<getOne>>>() {
                        override fun onError(response: Response<ServerResponse<MutableList<getOne>>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }

                        override fun onSuccess(response: Response<ServerResponse<MutableList<getOne>>>) {
                            if (tv_folder_name2.tag != pid) return
                            if (response.body().returnSuccess) {
                                var list_mp = response.body().data
                                if (list_mp!=null){
                                    // For example, 12 songs give "12首" and an empty list gives
                                    // "0首". A null list leaves the text blank and shows a no-data
                                    // toast instead.
                                    if (list_mp.size>0){
                                        tv_folder_name2.text=list_mp.size.toString()+"首"
                                    }else{
                                        tv_folder_name2.text="0首"
                                    }

                                }else{
                                    PhoneInfoUtils.showToast("暂无数据",false)
                                }
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
