/*
 * Holds one LiveData of suggestion lists and fills it from a GlobalScope coroutine for each
 * request, so a call returns before any result arrives.
 */
package com.melralio.apimodule.viewmodel.recommand

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.recommand.RecommendedResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecommandViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _recommandResponse = MutableLiveData<Resource<ArrayList<RecommendedResponse>>>()
    val recommandResponse: MutableLiveData<Resource<ArrayList<RecommendedResponse>>>
        get() = _recommandResponse

    /**
     * Posts loading, then the suggestions for the given content type or an error.
     */
    fun recommandApi(type: String) {
        GlobalScope.launch(_recommandResponse.errorOnFailure()) {
            _recommandResponse.postValue(Resource.loading(null))
            // Offline, no request is made and "No Internet Connection" is posted instead.
            if (networkHelper.isNetworkConnected()) {
                val response = contentRepository.getRecommandedContent(type)
                if (response.isSuccessful) {
                    // The body is posted as returned, so a null body or an empty list both count
                    // as success.
                    _recommandResponse.postValue(Resource.success(response.body()))
                } else {
                    // The error text is response.message(), the HTTP status reason phrase; the
                    // error body is not read.
                    _recommandResponse.postValue(Resource.error(response.message(), null))
                }
            } else _recommandResponse.postValue(Resource.error("No Internet Connection", null))
        }
    }
}
