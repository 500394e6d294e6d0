/*
 * Exposes favourite videos in two ways: as a paged LiveData stream built on
 * FavouriteVideoPagingSource, and as a single first-page response posted into
 * favouriteVideoResponse. The two paths call the repository separately and share no state.
 */
package com.melralio.apimodule.viewmodel.favourite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.favourite.FavouriteItems
import com.melralio.modelmodule.favourite.FavouriteResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FavouriteVideoViewModel(private val contentRepository: ContentRepository) : ViewModel() {

    private val _favouriteVideoResponse = MutableLiveData<Resource<FavouriteResponse>>()
    val favouriteVideoResponse : MutableLiveData<Resource<FavouriteResponse>> get() = _favouriteVideoResponse

    /**
     * Uses the same pager setup as the audio list. The source never reads params.loadSize, so the
     * page size of 5 and initial load of 1 are never sent with the request.
     */
    fun getVideo(): LiveData<PagingData<FavouriteItems>> {
        val pagingSourceFactory = { FavouriteVideoPagingSource(contentRepository) }
        return Pager(config = PagingConfig(
            pageSize = 5,
            enablePlaceholders = false,
            initialLoadSize = 1
        ),
            initialKey = 1,
            pagingSourceFactory = pagingSourceFactory).liveData
    }

    fun getVideoResponse(){
        GlobalScope.launch(favouriteVideoResponse.errorOnFailure()) {
            val response = contentRepository.getFavourite(1,"video")
            if(response.isSuccessful){

                favouriteVideoResponse.postValue(Resource.success(response.body()))
            } else {
                // On failure the raw error body text becomes the message. A missing error body
                // makes !! throw inside the coroutine.
                favouriteVideoResponse.postValue(Resource.error(response.errorBody()!!.string(),null))
            }
        }
    }
}
