/*
 * Requests TV content from ContentRepository on demand and publishes loading, then success or
 * error, as a Resource in LiveData.
 */
package com.melralio.apimodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.tv.TvResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TvViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _tvResponse : MutableLiveData<Resource<TvResponse>> = MutableLiveData()
    /**
     * Starts as the same object as _tvResponse, so observers see what tvApiCall posts only while
     * this var is not reassigned.
     */
    var tvResponse: MutableLiveData<Resource<TvResponse>> = _tvResponse


    fun tvApiCall() {
        // Nothing runs until tvApiCall is invoked, and each invocation launches its own
        // GlobalScope coroutine.
        GlobalScope.launch(_tvResponse.errorOnFailure()) {
            _tvResponse.postValue(Resource.loading(null))
            contentRepository.getTvApi().let {
                if (it.isSuccessful) {
                    _tvResponse.postValue(Resource.success(it.body()))
                }
                else {
                    _tvResponse.postValue(Resource.error(it.message(), null))
                }
            }
        }
    }
}
