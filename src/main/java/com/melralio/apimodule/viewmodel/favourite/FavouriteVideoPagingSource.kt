/*
 * Uses the same paging scheme as the audio source but requests favourites of type "video". Page
 * numbers are the keys, starting at 1, and each loaded page links to the pages before and after
 * it.
 */
package com.melralio.apimodule.viewmodel.favourite

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.favourite.FavouriteItems

class FavouriteVideoPagingSource(private val contentRepository: ContentRepository) :
    PagingSource<Int, FavouriteItems>() {
    override fun getRefreshKey(state: PagingState<Int, FavouriteItems>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        return page.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FavouriteItems> {
        val position = params.key ?: 1
        return try {
            val response = contentRepository.getFavourite(position, "video")
            val items = response.body()!!.items
            // For example, key 2 with totalPage 3 and body page 2 gives prevKey 1 and nextKey 3,
            // while page 3 gives nextKey null. A null body makes !! throw, and the catch returns
            // LoadResult.Error.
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
