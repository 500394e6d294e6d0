package com.melralio.apimodule.utils

import com.melralio.modelmodule.category.CategoryItems
import com.melralio.modelmodule.category.Contents

/**
 * Flattens the contents of every category, in order: series items when isSeries, else videos.
 */
fun getContentList(items: ArrayList<CategoryItems>, isSeries: Boolean): List<Contents> {
    val type = if (isSeries) "series" else "video"
    return items.flatMap { it.contents }.filter { it.contentType == type }
}
