/*
 * Fetches an album's details by id and reports progress as Resource values on one LiveData:
 * loading first, then success with the response body, an error message from the repository, or a
 * fixed no-connection error when offline.
 */
package com.melralio.apimodule.viewmodel.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.songs.AlbumResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlbumDetailsViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _albumResponse: MutableLiveData<Resource<AlbumResponse>> = MutableLiveData()
    val albumResponse: MutableLiveData<Resource<AlbumResponse>>
        get() = _albumResponse

    fun albumDetailsApiCall(id: String) {
        // The coroutine's context is whatever errorOnFailure builds from this same LiveData.
        GlobalScope.launch(_albumResponse.errorOnFailure()) {
            _albumResponse.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                contentRepository.getAlbumDetails(id).let {
                    // An unsuccessful response goes to the else branch, where the repository turns
                    // its error body into the message text.
                    if (it.isSuccessful) {
                        _albumResponse.postValue(Resource.success(it.body()))
                    } else _albumResponse.postValue(
                        Resource.error(
                            contentRepository.errorResponseManager(it.errorBody()!!), null
                        )
                    )
                }
            } else _albumResponse.postValue(
                Resource.error("No Internet Connection!!", null)
            )
        }
    }

}
