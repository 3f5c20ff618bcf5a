/* Stand-in for TreeRecyclerView's TreeRecyclerAdapter (com.baozi.treerecyclerview, not served): shows the tree's visible rows; a tap opens or closes a group and reaches the listener. */
package com.baozi.treerecyclerview.adpater;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.baozi.treerecyclerview.manager.ItemManager;

import java.util.ArrayList;
import java.util.List;

public class TreeRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(ViewHolder viewHolder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(ViewHolder viewHolder, int position, Object data);
    }

    private final TreeRecyclerType type;
    private final List<TreeItem> data = new ArrayList<>();
    private final ItemManager itemManager = new ItemManager(this);
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public TreeRecyclerAdapter(TreeRecyclerType type) {
        this.type = type;
    }

    public TreeRecyclerType getType() {
        return type;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public List<TreeItem> getData() {
        return data;
    }

    public void clear() {
        itemManager.clean();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getLayoutId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            TreeItem item = data.get(position);
            if (item instanceof TreeItemGroup && ((TreeItemGroup) item).isCanExpand()) {
                TreeItemGroup group = (TreeItemGroup) item;
                group.setExpand(!group.isExpand());
            }
            item.onClick(holder);
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder, position);
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return position != RecyclerView.NO_POSITION && onItemLongClickListener != null
                    && onItemLongClickListener.onItemLongClick(holder, position, data.get(position).getData());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        data.get(position).onBindViewHolder(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < 0 || position >= data.size()) return grid.getSpanCount();
                    return data.get(position).getSpanSize(grid.getSpanCount());
                }
            });
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0 || position >= data.size()) return;
                data.get(position).getItemOffsets(outRect, (RecyclerView.LayoutParams) view.getLayoutParams(), position);
            }
        });
    }
}
