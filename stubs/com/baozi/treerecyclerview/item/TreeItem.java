/* Stand-in for TreeRecyclerView's TreeItem (com.baozi.treerecyclerview, not served): one row of the tree, bound from its data. */
package com.baozi.treerecyclerview.item;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.manager.ItemManager;

public abstract class TreeItem<D> {
    protected D data;
    private TreeItemGroup parentItem;
    private ItemManager itemManager;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public TreeItemGroup getParentItem() {
        return parentItem;
    }

    public void setParentItem(TreeItemGroup parentItem) {
        this.parentItem = parentItem;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public void setItemManager(ItemManager itemManager) {
        this.itemManager = itemManager;
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder viewHolder);

    /** Called when the row is tapped (after a group has opened or closed). */
    public void onClick(ViewHolder viewHolder) {
    }

    /** Columns the row spans in a grid; the whole row by default. */
    public int getSpanSize(int maxSpan) {
        return maxSpan;
    }

    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams layoutParams, int position) {
    }
}
