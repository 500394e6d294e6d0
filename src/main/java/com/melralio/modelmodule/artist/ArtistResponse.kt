/*
 * Paged result holding a list of ArtistItem values with a count, page number and total page count.
 */
package com.melralio.modelmodule.artist

data class ArtistResponse(
    val count: Int,
    val items: List<ArtistItem>,
    val page: Int,
    val totalPage: Int
)
