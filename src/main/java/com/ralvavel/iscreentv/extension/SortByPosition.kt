/*
 * Orders category items by ascending position; a null item throws through the non-null assertions.
 */
package com.ralvavel.iscreentv.extension

import com.melralio.modelmodule.category.CategoryItems

import java.util.Comparator

class SortByPosition : Comparator<CategoryItems> {
    override fun compare(a: CategoryItems?, b: CategoryItems?): Int = a!!.position - b!!.position
}
