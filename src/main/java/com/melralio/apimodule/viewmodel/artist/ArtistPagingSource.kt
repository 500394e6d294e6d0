/*
 * Loads artist pages for the Paging library, using the page number as the key and starting at 1.
 * Any exception while loading becomes a LoadResult.Error.
 */
package com.melralio.apimodule.viewmodel.artist

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.artist.ArtistItem

class ArtistPagingSource(private val contentRepository: ContentRepository) :
    PagingSource<Int, ArtistItem>() {
    override fun getRefreshKey(state: PagingState<Int, ArtistItem>): Int? {
        return state.anchorPosition?.let {
            // Rebuilds the key of the page nearest the anchor. With prevKey 2 the key is 3, and
            // with only nextKey 4 it is also 3.
            state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(
                1
            )
        }
    }
    
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArtistItem> {
        return try {
            val nextPageNumber = params.key ?: 1
            val response = contentRepository.getArtist(nextPageNumber)
            // nextKey follows the page number the server reports. Requesting page 3 with totalPage
            // 5 gives 4, and requesting page 5 gives null. A null body throws and is caught below.
            LoadResult.Page(
                data = response.body()!!.items,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = if (nextPageNumber < response.body()!!.totalPage) response.body()!!.page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
