/*
 * Sends requests about favourites through ContentRepository: it fetches video or audio favourites
 * by page, and adds or removes an item. Each operation reports its progress through its own
 * LiveData of Resource. Every method launches a coroutine that posts loading, then success or
 * error depending on the response. The four streams share no state, but repeated calls to one
 * method post into the same stream.
 */
package com.melralio.apimodule.viewmodel.favourite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.favourite.FavouriteResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FavouriteViewModel(private val contentRepository: ContentRepository,private val networkHelper: NetworkHelper) :
    ViewModel() {


    private val _favouriteVideoResponse = MutableLiveData<Resource<FavouriteResponse>>()
    private val _favouriteAudioResponse = MutableLiveData<Resource<FavouriteResponse>>()
    private val _favouriteAddResponse = MutableLiveData<Resource<String>>()
    private val _favouriteRemoveResponse = MutableLiveData<Resource<String>>()

    val favouriteAddResponse: MutableLiveData<Resource<String>>
        get() = _favouriteAddResponse

    val favouriteVideoResponse: MutableLiveData<Resource<FavouriteResponse>>
        get() = _favouriteVideoResponse

    val favouriteRemoveResponse: MutableLiveData<Resource<String>>
        get() = _favouriteRemoveResponse

    val favouriteAudioResponse: MutableLiveData<Resource<FavouriteResponse>>
        get() = _favouriteAudioResponse


    /**
     * page goes straight to the repository with the type "video". There is no connectivity check
     * here, unlike the audio fetch.
     */
    fun favouriteVideoApiCall(page: Int) {
        GlobalScope.launch(_favouriteVideoResponse.errorOnFailure()) {

            // Values posted before the main thread handles them collapse to the last one, so a
            // fast response can hide this loading state.
            _favouriteVideoResponse.postValue(Resource.loading(null))

            val response = contentRepository.getFavourite(page, "video")

            // isSuccessful means an HTTP status from 200 to 299. A success with a null body is
            // still passed on as it is.
            if (response.isSuccessful) {
                _favouriteVideoResponse.postValue(Resource.success(response.body()))
            } else {
                // Observers get the HTTP status message here, while the audio fetch posts a fixed
                // text instead.
                _favouriteVideoResponse.postValue(Resource.error(response.message(), null))
            }
        }
    }

    fun favouriteAudioApiCall(page: Int) {
        GlobalScope.launch(_favouriteAudioResponse.errorOnFailure()) {

            _favouriteAudioResponse.postValue(Resource.loading(null))

            // This runs after loading is posted, so observers see loading and then this error.
            // return@launch ends only this coroutine.
            if (!networkHelper.isNetworkConnected()) {
                _favouriteAudioResponse.postValue(Resource.error("No Internet Connection", null))
                return@launch
            }

            val response = contentRepository.getFavourite(page, "audio")

            if (response.isSuccessful) {
                _favouriteAudioResponse.postValue(Resource.success(response.body()))
            } else {
                _favouriteAudioResponse.postValue(Resource.error("Something Went Wrong", null))
            }
        }
    }

    /**
     * On success, observers get a fixed confirmation text rather than anything read from the
     * response.
     */
    fun addIntoFavouriteApiCall(jsonObject: JsonObject) {
        GlobalScope.launch(_favouriteAddResponse.errorOnFailure()) {

            _favouriteAddResponse.postValue(Resource.loading(null))

            val response = contentRepository.addIntoFavourite(jsonObject)
            if (response.isSuccessful) {
                _favouriteAddResponse.postValue(Resource.success("Added Into Favourite"))
            } else {
                _favouriteAddResponse.postValue(Resource.error(response.message(), null))
            }
        }
    }

    /**
     * This posts on its own stream, so an add and a remove running at once don't overwrite each
     * other's state.
     */
    fun removeFromFavourite(jsonObject: JsonObject) {
        GlobalScope.launch(_favouriteRemoveResponse.errorOnFailure()) {

            _favouriteRemoveResponse.postValue(Resource.loading(null))

            val response = contentRepository.removeFromFavourite(jsonObject)
            if (response.isSuccessful) {
                _favouriteRemoveResponse.postValue(Resource.success("Removed From Favourite"))
            } else {
                _favouriteRemoveResponse.postValue(Resource.error(response.message(), null))
            }
        }
    }
}
