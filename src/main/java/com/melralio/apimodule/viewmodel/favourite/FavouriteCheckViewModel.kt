/*
 * Asks the repository whether one piece of content is a favourite, and reports the outcome through
 * favouriteCheckResponse as loading, success or error states.
 */
package com.melralio.apimodule.viewmodel.favourite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.favourite.FavouriteCheckResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FavouriteCheckViewModel (private val contentRepository: ContentRepository,
                               private val networkHelper: NetworkHelper) : ViewModel() {

    private val _favouriteCheckResponse = MutableLiveData<Resource<FavouriteCheckResponse>>()
    val favouriteCheckResponse : MutableLiveData<Resource<FavouriteCheckResponse>> get() = _favouriteCheckResponse

    fun getFavouriteCheckResponse(contentId : String){
        // The coroutine posts loading first and then one final state. postValue is used because
        // this runs off the main thread, so observers may see only the latest of values posted in
        // quick succession.
        GlobalScope.launch(_favouriteCheckResponse.errorOnFailure()) {
            _favouriteCheckResponse.postValue(Resource.loading(null))
            if(networkHelper.isNetworkConnected()){

                // This request runs only when connected. A failed HTTP response becomes a generic
                // error, while a successful one passes its body through even if that body is null.
                val response = contentRepository.getFavouriteCheck(contentId)
                if (response.isSuccessful){
                    _favouriteCheckResponse.postValue(Resource.success(response.body()))
                } else {
                    _favouriteCheckResponse.postValue(Resource.error("Something Went Wrong",null))
                }
            } else {
                _favouriteCheckResponse.postValue(Resource.error("No Internet Connection",null))
            }
        }
    }
}
