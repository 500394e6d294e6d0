/*
 * Runs category page requests in GlobalScope coroutines and reports each step through LiveData:
 * loading first, then the parsed page or an error. Both public methods share categoryApiCall and
 * pass it only a different target LiveData.
 */
package com.melralio.apimodule.viewmodel.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.category.CategoryResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Category pages for the TV screens: the home rows through categoryResponse, the movie and series
 * grids through movieResponse, so the two kinds of screen do not see each other's pages.
 */
class CategoryViewModelForTv(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _categoryResponse = MutableLiveData<Resource<CategoryResponse>>()
    val categoryResponse: MutableLiveData<Resource<CategoryResponse>>
        get() = _categoryResponse

    private val _movieResponse = MutableLiveData<Resource<CategoryResponse>>()
    val movieResponse: MutableLiveData<Resource<CategoryResponse>>
        get() = _movieResponse

    fun getCategory(type: String, page: Int) {
        categoryApiCall(_categoryResponse, type, page)
    }

    fun getMovieList(type: String, page: Int) {
        categoryApiCall(_movieResponse, type, page)
    }

    /**
     * Each call posts loading and checks connectivity. It then requests the page and posts either
     * success with body() or an error whose text contentRepository.errorResponseManager builds
     * from the error body. With no connection, no request is made and the error text is "No
     * Internet Connection".
     */
    private fun categoryApiCall(liveData: MutableLiveData<Resource<CategoryResponse>>, type: String, page: Int) {
        // launch returns at once, so callers never block. Two calls in a row run concurrently, and
        // the LiveData ends with whichever posts last. A thrown request goes to errorOnFailure,
        // which posts its own error.
        GlobalScope.launch(liveData.errorOnFailure()) {
            liveData.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                val response = contentRepository.getContentApi(type, page)
                if (response.isSuccessful) {
                    // body() can be null on a successful reply with no content, and it is posted
                    // as is.
                    liveData.postValue(Resource.success(response.body()))
                } else {
                    liveData.postValue(
                        Resource.error(contentRepository.errorResponseManager(response.errorBody()!!), null)
                    )
                }
            } else liveData.postValue(Resource.error("No Internet Connection", null))
        }
    }
}
