/*
 * Shows a grid of picked images plus one trailing "add" cell, capped by maxImages. getCount
 * decides whether the add cell exists, and getView draws either the image at that position (with
 * its delete icon) or the placeholder drawable. Taps on the image and on the delete icon are
 * forwarded by position to the OnItemClickListener, which must be set before any tap because the
 * field is lateinit. The two notifyDataSetChanged overloads swap in a new list, and one of them
 * also toggles delete icons.
 */
package com.garlario.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.garlario.tools.R
import com.garlario.tools.bean.source_adapter
import com.squareup.picasso.Picasso

class GridViewAddImgesAdpter(datas: List<source_adapter>?, private val context: Context) : BaseAdapter() {
    private var datas: List<source_adapter> = datas!!
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read on every getCount call, so a change takes effect at the next refresh.
     */
    var maxImages = 4
    /**
     * Reading this before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException, so any tap needs the listener set first.
     */
    private lateinit var mOnItemClickListener:OnItemClickListener
    private var flag:Boolean = false
    private var flagDel:Boolean = true
    private var countPlus = false

    fun setCount() {
        countPlus = true
        notifyDataSetChanged()
    }

    /**
     * Adds one slot for the add cell unless that would reach maxImages. With maxImages 4, two
     * images give 3 cells (the last is the add cell), and three images give 3 cells with no add
     * cell.
     */
    override fun getCount(): Int {
        val i = datas.size + 1
        return if (i >= maxImages) {
            datas.size
        } else {
            i
        }
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    fun notifyDataSetChanged(datas: List<source_adapter>){
        this.datas = datas
        notifyDataSetChanged()
    }

    fun setFlags(flag:Boolean){
        this.flag = flag
    }

    /**
     * Passing false here makes getView hide every delete icon, overriding the visibility set per
     * cell.
     */
    fun notifyDataSetChanged(datas: List<source_adapter>,flag:Boolean){
        this.datas = datas
        this.flagDel = flag
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener){
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Recycled views keep their ViewHolder in the tag, so inflation and findViewById run only for
     * new views.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val viewHolder: ViewHolder
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_pic, parent, false)
            viewHolder = ViewHolder(convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        // Positions past the end of datas can only be the add cell, because getCount adds at most
        // one extra slot.
        if (position < datas.size) {
            try {
                Picasso.with(context).load(datas[position].pathStr).into(viewHolder.ivimage)
                viewHolder.ivdelete.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
                Picasso.with(context).cancelRequest(viewHolder.ivimage)
                viewHolder.ivimage.setImageDrawable(null)
                viewHolder.ivdelete.visibility = View.VISIBLE
            }
        } else {
            Picasso.with(context).load(R.drawable.pic2).into(viewHolder.ivimage)
            viewHolder.ivdelete.visibility = View.GONE
        }
        // Image taps are forwarded only while there are fewer than 3 images. With 3 or more,
        // tapping an image or the add cell does nothing.
        viewHolder.ivimage.setOnClickListener {
            if(datas.size <3){
                mOnItemClickListener.onItemClickListener(position)
            }
        }
        viewHolder.ivdelete.setOnClickListener {
            mOnItemClickListener.onItemClickListenerDelete(position)
        }
        // This runs after the branches above so that it wins over the VISIBLE they set.
        if (!flagDel){
            viewHolder.ivdelete.visibility = View.GONE
        }
        return convertView
    }

    inner class ViewHolder(root: View){
        val ivimage: ImageView = root.findViewById<View>(R.id.iv) as ImageView
        val ivdelete = root.findViewById<View>(R.id.iv_delete) as ImageView
    }
    interface OnItemClickListener{
        fun onItemClickListener(pos:Int)
        fun onItemClickListenerDelete(pos: Int)
    }
}
