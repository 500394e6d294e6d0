/*
 * Loads one video's details into videoResponse. A GlobalScope coroutine posts loading, checks
 * connectivity, calls getVideoDetails, then posts success with the body or an error that
 * errorResponseManager builds from the error body.
 */
package com.melralio.apimodule.viewmodel.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.details.VideoDetailsResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoDetailsViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _videoResponse: MutableLiveData<Resource<VideoDetailsResponse>> = MutableLiveData()
    val videoResponse: MutableLiveData<Resource<VideoDetailsResponse>>
        get() = _videoResponse

    fun getVideoDetails(id: String) {
        // If the request throws, errorOnFailure posts "Something Went Wrong" to this same
        // LiveData.
        GlobalScope.launch(_videoResponse.errorOnFailure()) {
            _videoResponse.postValue(Resource.loading(null))
            // Offline, no request is made, and the posted message ends in two exclamation marks,
            // unlike the plain "No Internet Connection" of the other view models.
            if (networkHelper.isNetworkConnected()) {
                contentRepository.getVideoDetails(id).let {
                    if (it.isSuccessful) {
                        _videoResponse.postValue(Resource.success(it.body()))
                    } else _videoResponse.postValue(
                        Resource.error(
                            contentRepository.errorResponseManager(it.errorBody()!!), null
                        )
                    )
                }
            } else _videoResponse.postValue(
                Resource.error("No Internet Connection!!", null)
            )
        }
    }
}
