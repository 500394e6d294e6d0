/*
 * Builds a new Pager over ArtistPagingSource on each getArtist call and exposes its PagingData as
 * LiveData.
 */
package com.melralio.apimodule.viewmodel.artist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.artist.ArtistItem

class ArtistPagingViewModel(private val contentRepository: ContentRepository) : ViewModel() {
    fun getArtist(): LiveData<PagingData<ArtistItem>> {
        val config = PagingConfig(
            pageSize = 5,
            enablePlaceholders = false,
            initialLoadSize = 1
        )
        // The factory lambda makes a fresh source each time Paging needs one, such as after
        // invalidation. The source fetches one server page per load, whatever loadSize these
        // settings give.
        return Pager(
            config = config,
            initialKey = 1,
            pagingSourceFactory = {ArtistPagingSource(
                contentRepository
            ) }
        ).liveData
    }
}
