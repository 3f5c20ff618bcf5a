/*
 * Binds a grid of Filed items to EditText cells and moves input focus forward one cell at a time.
 * A cell can take focus only if its item's type equals its position and its flags is set. Typing
 * into a cell clears every flag, arms the next item and redraws the grid.
 */
package com.garlario.tools.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.garlario.tools.R
import com.garlario.tools.bean.Filed
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hqumath.keyboard.KeyboardUtil

class GridFieldAdapter(var list: MutableList<Filed>, var view:View, var keyboardUtil: KeyboardUtil) : BaseQuickAdapter<Filed, BaseViewHolder>(R.layout.item_grid,list){
    override fun convert(holder: BaseViewHolder, item: Filed) {
        val iv = holder.getView<ImageView>(R.id.iv)
        val edt = holder.getView<EditText>(R.id.edt)
        keyboardUtil.initKeyboard(0,edt)
        if (item.type == holder.adapterPosition.toLong()){
            if (item.flags){
                edt.isFocusable = true
                edt.isFocusableInTouchMode = true
            }else{
                edt.isFocusable = false
                edt.isFocusableInTouchMode = false
            }
        }else{
            edt.isFocusable = false
            edt.isFocusableInTouchMode = false
        }
        (edt.getTag(R.id.edt) as? TextWatcher)?.let { edt.removeTextChangedListener(it) }
        val watcher = object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()){
                    for (i in 0 until list.size){
                        list.get(i).flags = false
                    }
                    // For example, with 4 items, typing in position 1 arms item 2 (type 2, flags
                    // true). Typing in the last cell arms nothing, so after the refresh no cell is
                    // focusable.
                    if ((holder.adapterPosition+1)<list.size){
                        list.get(holder.adapterPosition+1).type = holder.adapterPosition +1L
                        list.get(holder.adapterPosition+1).flags = true
                    }
                    notifyDataSetChanged()
                }
            }
        }
        edt.addTextChangedListener(watcher)
        edt.setTag(R.id.edt, watcher)

    }

}
