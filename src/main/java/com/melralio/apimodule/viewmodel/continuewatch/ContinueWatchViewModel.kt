/*
 * Fetches and saves watch positions, with one LiveData per kind of query so that results of
 * different queries never overwrite each other. The three reads share continueWatchApiCall and
 * differ only in the target LiveData and in the repository call passed as a suspend lambda; the
 * write posts nothing. Each read runs in GlobalScope and posts loading, then success or an error.
 */
package com.melralio.apimodule.viewmodel.continuewatch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.continuewatch.ContinueWatchResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Saved watch positions: the latest episode watched of a series, the position of a video or of
 * one episode, and posting the current position.
 */
class ContinueWatchViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _seasonLatestResponse = MutableLiveData<Resource<ContinueWatchResponse>>()
    val seasonLatestResponse: MutableLiveData<Resource<ContinueWatchResponse>>
        get() = _seasonLatestResponse

    private val _continueWatchResponse = MutableLiveData<Resource<ContinueWatchResponse>>()
    val continueWatchResponse: MutableLiveData<Resource<ContinueWatchResponse>>
        get() = _continueWatchResponse

    private val _episodeContinueWatchResponse = MutableLiveData<Resource<ContinueWatchResponse>>()
    val episodeContinueWatchResponse: MutableLiveData<Resource<ContinueWatchResponse>>
        get() = _episodeContinueWatchResponse

    fun getLatestSeason(seriesId: String) {
        continueWatchApiCall(_seasonLatestResponse) { contentRepository.getLatestSeries(seriesId, "series") }
    }

    fun getContinueWatchTime(contentId: String) {
        continueWatchApiCall(_continueWatchResponse) { contentRepository.getVideoContinueWatchTime(contentId, "video") }
    }

    fun getEpisodeContinueWatchTime(seriesId: String, seasonId: String, episodeId: String) {
        continueWatchApiCall(_episodeContinueWatchResponse) {
            contentRepository.getSeriesContinueWatchTime(seriesId, seasonId, episodeId, "series")
        }
    }

    /**
     * Sends the current position; the reply carries no body, so nothing is posted back.
     */
    fun postContentTime(jsonObject: JsonObject) {
        // The empty handler swallows every exception, so a failed send is silent. With no
        // connection, the send is skipped, not queued.
        GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            if (networkHelper.isNetworkConnected()) contentRepository.postContentTime(jsonObject)
        }
    }

    /**
     * call is a suspend lambda, so each public method can hand in a different repository request
     * while this routine keeps the loading, connectivity and result steps in one place. call runs
     * only after the connectivity check passes.
     */
    private fun continueWatchApiCall(
        liveData: MutableLiveData<Resource<ContinueWatchResponse>>,
        call: suspend () -> Response<ContinueWatchResponse>
    ) {
        GlobalScope.launch(liveData.errorOnFailure()) {
            liveData.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                val response = call()
                if (response.isSuccessful) {
                    liveData.postValue(Resource.success(response.body()))
                } else {
                    // Unlike the category, details and series view models, the error text here is
                    // response.message(), the HTTP status reason, not a parsed error body.
                    liveData.postValue(Resource.error(response.message(), null))
                }
            } else liveData.postValue(Resource.error("No Internet Connection", null))
        }
    }
}
