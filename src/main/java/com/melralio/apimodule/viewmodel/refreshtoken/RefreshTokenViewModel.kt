/*
 * Posts a refresh-token request and publishes each stage to refreshTokenResponse as loading,
 * success or error Resource values. The public entry starts the private call at attempt 1. Each
 * unsuccessful server reply launches another attempt with the next number, and that number decides
 * when to stop.
 */
package com.melralio.apimodule.viewmodel.refreshtoken

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ProfileRepository
import com.melralio.modelmodule.LoginResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RefreshTokenViewModel(
    private val profileRepository: ProfileRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {
    /**
     * Written only with postValue from background coroutines; the public getter returns this same
     * mutable instance.
     */
    private val _refreshTokenResponse = MutableLiveData<Resource<LoginResponse>>()
    val refreshTokenResponse: MutableLiveData<Resource<LoginResponse>>
        get() = _refreshTokenResponse

    fun refreshTokenApiCall(jsonObject: JsonObject) {
        refreshTokenApiCall(jsonObject, 1)
    }

    /** The attempt count is carried into each retry so the retry limit is reached. */
    private fun refreshTokenApiCall(jsonObject: JsonObject, attempt: Int) {
        var retry = attempt
        val maxRetry = 3
        // With attempt starting at 1 and maxRetry 3, failures on attempts 1, 2 and 3 each launch
        // one more attempt. An unsuccessful reply on attempt 4 posts the error, so at most four
        // requests are sent.
        GlobalScope.launch(_refreshTokenResponse.errorOnFailure()) {
            _refreshTokenResponse.postValue(Resource.loading(null))
            // Without a connection no request is sent and no retry happens.
            if (networkHelper.isNetworkConnected()) {
                val response = profileRepository.postRefreshToken(jsonObject)
                if (response.isSuccessful) {
                    _refreshTokenResponse.postValue(Resource.success(response.body()))
                    Log.d("APP_STATUS","REFRESH TOKEN DONE")

                } else if (retry <= maxRetry) {
                    /** Recursion */
                    refreshTokenApiCall(jsonObject, retry + 1)
                    retry += 1
                    Log.d("APP_STATUS","retry: $retry")
                } else {
                    Log.d("APP_STATUS","Retry done")
                    _refreshTokenResponse.postValue(Resource.error("Something went wrong", null))
                }
            } else _refreshTokenResponse.postValue(Resource.error("No Internet Connection", null))
        }
    }
}
