/*
 * Fetches the first page of artists through the repository and publishes it as a Resource in
 * LiveData. artistApiCall first posts loading. If the network is connected, it then posts success
 * with the response body, or an error message built by the repository from the error body. When
 * offline it posts a fixed message instead.
 */
package com.melralio.apimodule.viewmodel.artist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.artist.ArtistResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ArtistViewModel constructor(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel()
{
    private val _artistResponse = MutableLiveData<Resource<ArtistResponse>>()
    val artistResponse: MutableLiveData<Resource<ArtistResponse>>
        get() = _artistResponse
    
    fun artistApiCall() {
        GlobalScope.launch(_artistResponse.errorOnFailure()) {
            _artistResponse.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected())
            {
                // Only page 1 is requested here, whatever totalPage the server reports.
                val response = contentRepository.getArtist(1)
                if (response.isSuccessful)
                {
                    _artistResponse.postValue(Resource.success(response.body()))
                }
                else
                {
                    // The !! throws if a failed response has no error body, and the exception is
                    // left to the context built by errorOnFailure.
                    _artistResponse.postValue(
                        Resource.error(
                            contentRepository.errorResponseManager(
                                response.errorBody()!!
                            ), null
                        )
                    )
                }
                
            }
            else
            {
                _artistResponse.postValue(Resource.error("No Internet Connection", null))
            }
        }
    }
}
