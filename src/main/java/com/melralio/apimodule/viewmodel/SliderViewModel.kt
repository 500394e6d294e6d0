/*
 * Loads slider content once, when the ViewModel is created, and publishes it as a Resource in
 * LiveData. The init block calls sliderApiCall, which posts loading, requests slider items from
 * ContentRepository with the "web" argument, and posts the list or the response message as an
 * error.
 */
package com.melralio.apimodule.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.slider.SliderResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SliderViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
): ViewModel() {

    private val _sliderResponse : MutableLiveData<Resource<ArrayList<SliderResponse>>> = MutableLiveData()
    val sliderResponse: MutableLiveData<Resource<ArrayList<SliderResponse>>>
    get() = _sliderResponse

    /**
     * Runs at construction, so each new instance starts exactly one request, and no public method
     * repeats it.
     */
    init {
        Log.d("APP_STATUS","api call")
        sliderApiCall()
    }

    private fun sliderApiCall(){
        Log.d("APP_STATUS","api call")
        GlobalScope.launch(_sliderResponse.errorOnFailure()) {
            _sliderResponse.postValue(Resource.loading(null))
            contentRepository.getSlider("web").let {
                if (it.isSuccessful){
                    _sliderResponse.postValue(Resource.success(it.body()))
                }else{
                    Log.d("APP_STATUS","slider ${it.message()}")
                    // The error text is the HTTP status message, not the response body.
                    _sliderResponse.postValue(Resource.error(it.message(), null))
                }
            }
        }
    }
}
