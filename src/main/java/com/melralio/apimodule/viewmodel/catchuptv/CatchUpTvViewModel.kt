/*
 * Fetches catch-up TV data for an id and publishes each stage as a Resource on LiveData.
 * getCatchUpTv first posts a loading state. It then posts one of three results: success with the
 * response body, an error message that the repository builds from the error body, or a
 * no-connection error when the network check fails.
 */
package com.melralio.apimodule.viewmodel.catchuptv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.catchuptv.CatchUpTvResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CatchUpTvViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Values are set with postValue because the coroutine runs on the Default dispatcher, and
     * setValue needs the main thread.
     */
    private val _catchUpTvResponse = MutableLiveData<Resource<CatchUpTvResponse>>()

    val catchUpTvResponse: MutableLiveData<Resource<CatchUpTvResponse>> = _catchUpTvResponse

    fun getCatchUpTv(id: String) {
        // viewModelScope is cancelled when this ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default + _catchUpTvResponse.errorOnFailure()) {
            _catchUpTvResponse.postValue(Resource.loading(null))
            // The connection check runs before the request, so an offline call never reaches the
            // repository.
            if (networkHelper.isNetworkConnected()) {
                val response = contentRepository.getCatchUpTv(id)
                if (response.isSuccessful) {
                    _catchUpTvResponse.postValue(Resource.success(response.body()))
                } else {
                    // A response outside the 2xx range has its error body turned into a message by
                    // errorResponseManager.
                    _catchUpTvResponse.postValue(
                        Resource.error(
                            contentRepository.errorResponseManager(response.errorBody()!!),
                            null
                        )
                    )
                }

            } else _catchUpTvResponse.postValue(Resource.error("No Internet Connection", null))
        }
    }
}
