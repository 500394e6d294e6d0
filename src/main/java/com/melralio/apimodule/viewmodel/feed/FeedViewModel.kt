/*
 * Exposes the feed as paged LiveData, with each call building a new Pager that starts at key 1
 * over FeedPagingSource.
 */
package com.melralio.apimodule.viewmodel.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.melralio.apimodule.repository.ContentRepository

class FeedViewModel(private val contentRepository: ContentRepository) : ViewModel() {
    fun getFeed(): LiveData<PagingData<Any>> {
        // These sizes count items, but FeedPagingSource ignores params.loadSize and fetches one
        // whole page per key.
        val config = PagingConfig(
            pageSize = 5,
            enablePlaceholders = false,
            initialLoadSize = 1
        )

        return Pager(
            config = config,
            initialKey = 1
        ) {
            FeedPagingSource(contentRepository)
        }.liveData
    }
}
