/* Stand-in for TreeRecyclerView's TreeItemGroup (com.baozi.treerecyclerview, not served): a row whose child rows show while it is expanded. */
package com.baozi.treerecyclerview.item;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeItemGroup<D> extends TreeItem<D> {
    private List<TreeItem> child;
    private boolean expand;
    private boolean canExpand = true;

    @Override
    public void setData(D data) {
        super.setData(data);
        List<? extends TreeItem> items = initChild(data);
        child = items == null ? null : new ArrayList<>(items);
    }

    /** The child rows made from the data; none by default. */
    protected List<? extends TreeItem> initChild(D data) {
        return null;
    }

    public List<TreeItem> getChild() {
        return child;
    }

    public boolean isExpand() {
        return expand;
    }

    /** Opens or closes the group; when it is shown, its visible descendants are added to or taken out of the list. */
    public void setExpand(boolean expand) {
        if (!canExpand || this.expand == expand) return;
        if (getItemManager() != null) {
            if (expand) {
                this.expand = true;
                getItemManager().addAfter(this, getExpandChild());
            } else {
                getItemManager().removeItems(getExpandChild());
                this.expand = false;
            }
        } else {
            this.expand = expand;
        }
    }

    public boolean isCanExpand() {
        return canExpand;
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }

    /** The rows shown under this group while it is expanded: each child, followed by its own expanded rows. */
    public List<TreeItem> getExpandChild() {
        List<TreeItem> out = new ArrayList<>();
        if (child == null) return out;
        for (TreeItem item : child) {
            out.add(item);
            if (item instanceof TreeItemGroup && ((TreeItemGroup) item).isExpand()) {
                out.addAll(((TreeItemGroup) item).getExpandChild());
            }
        }
        return out;
    }
}
