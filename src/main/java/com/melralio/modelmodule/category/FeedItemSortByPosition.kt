package com.melralio.modelmodule.category

import java.util.Comparator

/**
 * Orders feed rows by ascending position, as SortByPosition does for the home rows.
 */
class FeedItemSortByPosition : Comparator<CategoryItems> {
    override fun compare(a: CategoryItems, b: CategoryItems): Int = a.position - b.position
}
