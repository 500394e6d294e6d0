/*
 * Loads one audio item's details by id and publishes each stage on a single LiveData of Resource.
 * It posts loading, checks connectivity, then either asks the repository for the details or posts
 * an offline error.
 */
package com.melralio.apimodule.viewmodel.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.songs.AudioResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AudioDetailsViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _audioResponse: MutableLiveData<Resource<AudioResponse>> = MutableLiveData()
    /**
     * The getter returns the backing field itself, so observers see every value posted below.
     */
    val audioResponse: MutableLiveData<Resource<AudioResponse>>
        get() = _audioResponse

    fun audioDetailsApiCall(id: String) {
        GlobalScope.launch(_audioResponse.errorOnFailure()) {
            // postValue lets this run from a thread other than main.
            _audioResponse.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                contentRepository.getAudioDetails(id).let {
                    if (it.isSuccessful) {
                        _audioResponse.postValue(Resource.success(it.body()))
                    } else _audioResponse.postValue(
                        Resource.error(
                            contentRepository.errorResponseManager(it.errorBody()!!), null
                        )
                    )
                }
            } else _audioResponse.postValue(
                Resource.error("No Internet Connection!!", null)
            )
        }
    }

}
