/*
 * Fetches profile data through ProfileRepository and publishes it as a Resource in LiveData. The
 * public userInfoApiCall delegates to the private userInfoApi, which posts loading, runs the
 * request in a GlobalScope coroutine and posts either the body or the response message as an
 * error. Observers read userInfo.
 */
package com.melralio.apimodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ProfileRepository
import com.melralio.modelmodule.profile.ProfileResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Response

class UserViewModel(
    private val profileRepository: ProfileRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _premiumUserResponse: MutableLiveData<Resource<ProfileResponse>> =
        MutableLiveData()

    /**
     * Returns the private _premiumUserResponse object, so userInfo and the field always refer to
     * the same LiveData.
     */
    val userInfo: MutableLiveData<Resource<ProfileResponse>>
        get() = _premiumUserResponse


    fun userInfoApiCall() {
        userInfoApi()
    }

    private fun userInfoApi() {
        GlobalScope.launch(_premiumUserResponse.errorOnFailure()) {
            _premiumUserResponse.postValue(Resource.loading(null))
            // A successful response can still carry a null body, which is wrapped in success
            // unchanged.
            profileRepository.getPremiumUserApi().let { response: Response<ProfileResponse> ->

                if (response.isSuccessful) {
                    _premiumUserResponse.postValue(Resource.success(response.body()))
                } else {
                    _premiumUserResponse.postValue(
                        Resource.error(
                            response.message(), null
                        )
                    )
                }
            }
        }
    }

}
