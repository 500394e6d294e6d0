/*
 * Loads numbered feed pages from the repository for the Paging library and turns each page into a
 * mixed list of ad requests and feed items. load sorts a page by position, inserts ads and works
 * out the neighbouring page keys from the response.
 */
package com.melralio.apimodule.viewmodel.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.android.gms.ads.AdRequest
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.category.FeedItemSortByPosition
import java.util.Collections

class FeedPagingSource(private val contentRepository: ContentRepository) : PagingSource<Int, Any>() {
    /**
     * On refresh, reloads near the anchor: one after the closest page's prevKey, or one before its
     * nextKey (prevKey 2 gives 3); null without an anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key means the first load, which starts at page 1.
            val currentPage = params.key ?: 1
            val response = contentRepository.getFeed(currentPage)
            // Sorted in place so the response's item list keeps the new order
            val items = response.body()!!.items
            Collections.sort(items, FeedItemSortByPosition())
            val adapterItem = ArrayList<Any>()
            // An ad request goes before every fourth feed item
            for (i in items.indices) {
                // Ads precede indices 0, 4, 8…, so six items become ad, 0–3, ad, 4, 5 (eight
                // entries); an empty page yields no ads.
                if (i % 4 == 0) {
                    adapterItem.add(AdRequest.Builder().build())
                }
                adapterItem.add(items[i])
            }
            // nextKey is null once currentPage reaches totalPage, otherwise the response's own
            // page plus one.
            LoadResult.Page(
                data = adapterItem,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (currentPage >= response.body()!!.totalPage) null else response.body()!!.page + 1
            )
        }catch (e:Exception){
            // Any exception, including the !! on a missing body, becomes a load error instead of
            // propagating.
            LoadResult.Error(e)
        }

    }

}
