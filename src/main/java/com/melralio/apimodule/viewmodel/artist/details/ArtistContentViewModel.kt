/*
 * Exposes paged artist content as LiveData, with one method for each content type. Each method
 * builds a Pager that starts at page 1, and its factory creates a fresh ArtistContentPagingSource
 * for the artist id and a fixed type string. The four methods differ only in that string. Each
 * call builds a new Pager, so each call returns its own independent stream.
 */
package com.melralio.apimodule.viewmodel.artist.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.seemore.SeeMoreItems

class ArtistContentViewModel(private val contentRepository: ContentRepository) : ViewModel() {

    fun getArtistVideo(id: String): LiveData<PagingData<SeeMoreItems>> {
        // Page size 50 sets prefetch distance and later load sizes, while initialLoadSize 1 only
        // reaches the first load. The source ignores params.loadSize, so the server decides how
        // many items each page holds.
        return PagingConfig(pageSize = 50, enablePlaceholders = false, initialLoadSize = 1).let { pagingConfig ->
            Pager(
                config = pagingConfig,
                initialKey = 1,
                pagingSourceFactory = { ArtistContentPagingSource(contentRepository, id, "video") }
            ).liveData
        }
    }

    /**
     * Same as getArtistVideo, except that the source is created with the "audio" type.
     */
    fun getArtistAudio(id: String): LiveData<PagingData<SeeMoreItems>> {
        return PagingConfig(pageSize = 50, enablePlaceholders = false, initialLoadSize = 1).let { pagingConfig ->
            Pager(
                config = pagingConfig,
                initialKey = 1,
                pagingSourceFactory = { ArtistContentPagingSource(contentRepository, id, "audio") }
            ).liveData
        }
    }

    /**
     * Same as getArtistVideo, except that the source is created with the "album" type.
     */
    fun getArtistAlbum(id: String): LiveData<PagingData<SeeMoreItems>> {
        return PagingConfig(pageSize = 50, enablePlaceholders = false, initialLoadSize = 1).let { pagingConfig ->
            Pager(
                config = pagingConfig,
                initialKey = 1,
                pagingSourceFactory = { ArtistContentPagingSource(contentRepository, id, "album") }
            ).liveData
        }
    }
    fun getArtistSeries(id: String): LiveData<PagingData<SeeMoreItems>> {
        return PagingConfig(pageSize = 50, enablePlaceholders = false, initialLoadSize = 1).let { pagingConfig ->
            Pager(
                config = pagingConfig,
                initialKey = 1,
                pagingSourceFactory = { ArtistContentPagingSource(contentRepository, id, "series") }
            ).liveData
        }
    }

}
