/*
 * Fetches one artist's details through the repository and publishes the outcome as a Resource in
 * LiveData. artistApiCall starts a coroutine that first posts loading and then checks
 * connectivity. It then posts one of three things: success with the body, an error built by the
 * repository from the error body, or a fixed offline message. Observers read artistDetails, which
 * returns the same object as the private backing field.
 */
package com.melralio.apimodule.viewmodel.artist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.artist.ArtistDetailsResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ArtistDetailsViewModel constructor(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel()
{
    private val _artistDetails = MutableLiveData<Resource<ArtistDetailsResponse>>()
    val artistDetails: MutableLiveData<Resource<ArtistDetailsResponse>>
        get() = _artistDetails
    
    fun artistApiCall(id : String) {
        GlobalScope.launch(_artistDetails.errorOnFailure()) {
            // postValue hands the value to the main thread. If success is posted before that
            // happens, observers may only see the later value.
            _artistDetails.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected())
            {
                val response = contentRepository.getArtistDetails(id)
                if (response.isSuccessful)
                {
                    _artistDetails.postValue(Resource.success(response.body()))
                }
                else
                {
                    _artistDetails.postValue(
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
                _artistDetails.postValue(Resource.error("No Internet Connection!!", null))
            }
        }
    }
}
