/* Stand-in for TreeRecyclerView's ItemManager (com.baozi.treerecyclerview, not served): changes the adapter's rows and tells it. */
package com.baozi.treerecyclerview.manager;

import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class ItemManager {
    private final TreeRecyclerAdapter adapter;
    private boolean openAnim;
    private Object tag;

    public ItemManager(TreeRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public TreeRecyclerAdapter getAdapter() {
        return adapter;
    }

    public boolean isOpenAnim() {
        return openAnim;
    }

    /** With animation, rows are inserted and removed one range at a time; without, the list is redrawn. */
    public void setOpenAnim(boolean openAnim) {
        this.openAnim = openAnim;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Shows these top-level rows, each expanded group with its visible descendants. */
    public void replaceAllItem(List<? extends TreeItem> items) {
        List<TreeItem> rows = new ArrayList<>();
        for (TreeItem item : items) {
            rows.add(item);
            if (item instanceof TreeItemGroup && ((TreeItemGroup) item).isExpand()) {
                rows.addAll(((TreeItemGroup) item).getExpandChild());
            }
        }
        for (TreeItem row : rows) row.setItemManager(this);
        adapter.getData().clear();
        adapter.getData().addAll(rows);
        adapter.notifyDataSetChanged();
    }

    public void clean() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    public void addAfter(TreeItem anchor, List<TreeItem> items) {
        int index = adapter.getData().indexOf(anchor);
        if (index < 0 || items.isEmpty()) return;
        for (TreeItem item : items) item.setItemManager(this);
        adapter.getData().addAll(index + 1, items);
        if (openAnim) adapter.notifyItemRangeInserted(index + 1, items.size()); else adapter.notifyDataSetChanged();
    }

    public void removeItems(List<TreeItem> items) {
        if (items.isEmpty()) return;
        int index = adapter.getData().indexOf(items.get(0));
        adapter.getData().removeAll(items);
        if (openAnim && index >= 0) adapter.notifyItemRangeRemoved(index, items.size()); else adapter.notifyDataSetChanged();
    }
}
