/*
 * Paged result holding a list of SeeMoreItems alongside a count, page number and total page count.
 */
package com.melralio.modelmodule.artist

import com.melralio.modelmodule.seemore.SeeMoreItems

data class ArtistItemResponse (
    val count: Int,
    val items: List<SeeMoreItems>,
    val page: Int,
    val totalPage: Int

)
