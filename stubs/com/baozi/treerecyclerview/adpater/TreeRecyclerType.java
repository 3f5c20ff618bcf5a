/* Stand-in for TreeRecyclerView's TreeRecyclerType (com.baozi.treerecyclerview, not served): which rows the adapter shows. */
package com.baozi.treerecyclerview.adpater;

public enum TreeRecyclerType {
    /** Top-level rows, and the rows under expanded groups. */
    SHOW_EXPAND
}
