/*
 * Builds a LiveData stream of paged favourite audio items for the UI, backed by
 * FavouriteAudioPagingSource and starting at page 1.
 */
package com.melralio.apimodule.viewmodel.favourite

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.favourite.FavouriteItems

class FavouriteAudioViewModel(private val contentRepository: ContentRepository) : ViewModel() {
    fun getAudio(): LiveData<PagingData<FavouriteItems>> {
        // A factory lambda is passed because Paging needs a fresh source after each invalidation,
        // and each getAudio call also builds a new Pager.
        val pagingSourceFactory = { FavouriteAudioPagingSource(contentRepository) }
        return Pager(config = PagingConfig(
            pageSize = 5,
            enablePlaceholders = false,
            initialLoadSize = 1
        ),
            initialKey = 1,
            pagingSourceFactory = pagingSourceFactory).liveData
    }
}
