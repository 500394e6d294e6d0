/*
 * Loads one series' details into seriesResponse from a GlobalScope coroutine. It posts loading,
 * then, when online, the parsed SeriesResponse or the message errorResponseManager makes from the
 * error body. Offline, it posts "No Internet Connection" without calling the repository.
 */
package com.melralio.apimodule.viewmodel.series

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.series.SeriesResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SeriesViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _seriesResponse = MutableLiveData<Resource<SeriesResponse>>()
    val seriesResponse: MutableLiveData<Resource<SeriesResponse>>
        get() = _seriesResponse

    fun getSeriesDetails(seriesId: String) {
        // If the request throws, errorOnFailure posts a generic error, so the last value is an
        // error rather than loading.
        GlobalScope.launch(_seriesResponse.errorOnFailure()) {
            _seriesResponse.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                val response = contentRepository.getSeriesDetails(seriesId)
                if (response.isSuccessful) {
                    _seriesResponse.postValue(Resource.success(response.body()))
                } else {
                    _seriesResponse.postValue(
                        Resource.error(contentRepository.errorResponseManager(response.errorBody()!!), null)
                    )
                }
            } else _seriesResponse.postValue(Resource.error("No Internet Connection", null))
        }
    }
}
