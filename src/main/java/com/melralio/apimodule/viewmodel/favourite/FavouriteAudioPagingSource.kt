/*
 * Feeds the Paging library with pages of the user's favourite "audio" items, fetched by page
 * number from the content repository. load turns each response into a page linked to its
 * neighbouring page numbers, and getRefreshKey chooses which page to reload after invalidation.
 */
package com.melralio.apimodule.viewmodel.favourite

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.favourite.FavouriteItems

class FavouriteAudioPagingSource(private val contentRepository: ContentRepository) :
    PagingSource<Int, FavouriteItems>() {
    /**
     * Returns the page number next to the anchor's page: prevKey 2 gives 3, and a first page with
     * prevKey null and nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FavouriteItems>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        return page.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FavouriteItems> {
        val position = params.key ?: 1
        return try {
            val response = contentRepository.getFavourite(position, "audio")
            val items = response.body()!!.items
            LoadResult.Page(
                data = items,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (position < response.body()!!.totalPage) response.body()!!.page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
