/*
 * Runs a title search through the content repository and exposes the outcome as a Resource in
 * searchResponse, which callers can reset to clear the shown results.
 */
package com.melralio.apimodule.viewmodel.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.search.SearchItemResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _searchResponse = MutableLiveData<Resource<SearchItemResponse>>()

    val searchResponse: MutableLiveData<Resource<SearchItemResponse>>
        get() = _searchResponse


    fun clearSearchResult(){
        // Observers receive null here, so they must treat null as no results rather than as a
        // Resource.
        _searchResponse.postValue(null)
    }


   fun searchApiCall(title:String, ) {
        // No loading state is posted and connectivity is not checked. The search type is fixed to
        // video, and only the first page is requested.
        GlobalScope.launch(_searchResponse.errorOnFailure()) {
            val response =
                contentRepository.getSearchResult(
                    "video",
                    title, 1
                )
            if (response.isSuccessful) _searchResponse.postValue(Resource.success(response.body()))
            else _searchResponse.postValue(Resource.error(response.message(), null))
        }
    }
}
