/* Stand-in for TreeRecyclerView's ItemHelperFactory (com.baozi.treerecyclerview, not served): makes tree items from data objects. */
package com.baozi.treerecyclerview.factory

import com.baozi.treerecyclerview.annotation.TreeDataType
import com.baozi.treerecyclerview.item.TreeItem
import com.baozi.treerecyclerview.item.TreeItemGroup

object ItemHelperFactory {
    /**
     * One item per data object, of class [iClass] or else the class named by the data's [TreeDataType];
     * each gets [treeItemGroup] as parent, then its data (a group makes its children from it).
     */
    fun <D> createItems(
        list: List<D>?,
        iClass: Class<out TreeItem<*>>? = null,
        treeItemGroup: TreeItemGroup<*>? = null
    ): MutableList<TreeItem<*>> {
        val items = mutableListOf<TreeItem<*>>()
        if (list == null) return items
        for (data in list) {
            if (data == null) continue
            val itemClass = iClass ?: data.javaClass.getAnnotation(TreeDataType::class.java)?.iClass?.java
                ?: throw IllegalArgumentException("no item class for " + data.javaClass.name)
            @Suppress("UNCHECKED_CAST")
            val item = itemClass.getDeclaredConstructor().newInstance() as TreeItem<Any?>
            item.parentItem = treeItemGroup
            item.setData(data)
            items.add(item)
        }
        return items
    }
}
