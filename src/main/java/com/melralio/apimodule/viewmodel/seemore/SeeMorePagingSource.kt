/*
 * Feeds Paging with see-more items for one id. It loads one server page per key and derives
 * neighbouring keys from the page counters in the response.
 */
package com.melralio.apimodule.viewmodel.seemore

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.seemore.SeeMoreItems

class SeeMorePagingSource(private val contentRepository: ContentRepository, val id: String) :
    PagingSource<Int, SeeMoreItems>() {


    /**
     * The refresh key is used for subsequent refresh calls to PagingSource.load after the initial load.
     */
    override fun getRefreshKey(state: PagingState<Int, SeeMoreItems>): Int? {
        // Returns the key of the page closest to the anchor. A page with prevKey 2 yields 3, and a
        // first page with no prevKey and nextKey 2 yields 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SeeMoreItems> {
        val page = params.key ?: 1
        return try {
            val response = contentRepository.getSeeMore(id, page)
            // A null body makes !! throw, and the catch turns that into LoadResult.Error.
            val data = response.body()!!.contents.items

            // For key 2 of 5 total pages, prevKey is 1 and nextKey is the body's page plus 1. At
            // totalPage, nextKey is null and paging stops.
            LoadResult.Page(
                data = data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < response.body()!!.contents.totalPage) response.body()!!.contents.page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
