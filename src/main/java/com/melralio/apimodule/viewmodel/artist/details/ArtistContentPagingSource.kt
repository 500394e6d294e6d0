/*
 * Loads artist items page by page for the Paging library, keyed by a 1-based page number. Each
 * load asks ContentRepository for one page of the given id and type, then returns that page's
 * items with the keys of the pages before and after it. Any exception becomes a paging error.
 */
package com.melralio.apimodule.viewmodel.artist.details

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.seemore.SeeMoreItems

class ArtistContentPagingSource(
    private val contentRepository: ContentRepository,
    private val id: String,
    private val type: String,
) :
    PagingSource<Int, SeeMoreItems>() {

    override fun getRefreshKey(state: PagingState<Int, SeeMoreItems>): Int? {
        val anchorPosition = state.anchorPosition ?: return null

        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Picks the key of the page nearest the anchor: a page with prevKey 2 gives 3, and a first
        // page with no prevKey but nextKey 2 gives 1.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SeeMoreItems> {
        return try {
            val currentLoadingPageKey = params.key ?: 1
            val response = contentRepository.getArtistItemDetails(id, currentLoadingPageKey, type)

            val responseData = mutableListOf<SeeMoreItems>()

            val data = response.body()!!.items
            responseData.addAll(data)

            val prevKey = if (currentLoadingPageKey == 1) null else currentLoadingPageKey - 1
            // The next key comes from the page number the server returns, so page 3 of totalPage 5
            // gives 4, and the last page gives null, which stops loading.
            val nextKey =
                if (currentLoadingPageKey < response.body()!!.totalPage) response.body()!!.page + 1 else null
            LoadResult.Page(
                data = responseData,
                prevKey = prevKey,
                nextKey = nextKey
            )

        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

}
