/* Stand-in for TreeRecyclerView's TreeDataType (com.baozi.treerecyclerview, not served): names the item class that shows a data class. */
package com.baozi.treerecyclerview.annotation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TreeDataType(val iClass: KClass<*>, val bindField: String = "")
