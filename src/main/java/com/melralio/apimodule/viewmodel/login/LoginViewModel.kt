/*
 * Sends the login request with the given JSON body and reports its state through loginResponse as
 * Resource values. Observers first see loading, then success with the parsed body, an error
 * message derived by the repository from the error body, or a no-connection error when the network
 * check fails. The coroutine context comes from errorOnFailure applied to the same LiveData.
 */
package com.melralio.apimodule.viewmodel.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.LoginResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginViewModel(
        private val contentRepository: ContentRepository,
        private val networkHelper: NetworkHelper,
) : ViewModel() {
        private val _loginResponse: MutableLiveData<Resource<LoginResponse>> =
                MutableLiveData<Resource<LoginResponse>>()
        /**
         * Returns the backing MutableLiveData itself, so the getter adds no read-only wrapping.
         */
        val loginResponse: MutableLiveData<Resource<LoginResponse>> get() = _loginResponse

        fun loginApiCall(jsonObject: JsonObject) {
                /**
                 * GlobalScope is used for the API call.
                 */
                GlobalScope.launch(_loginResponse.errorOnFailure()) {
                        // Posted from a Dispatchers.Default thread, which is why postValue is
                        // used; GlobalScope means the call outlives the ViewModel.
                        _loginResponse.postValue(Resource.loading(null))
                        // The connectivity check comes first, so an offline call sends nothing.
                        if (networkHelper.isNetworkConnected()) {
                                val response = contentRepository.getLoginApi(jsonObject)
                                // A non-2xx status goes to the else branch, where the error body
                                // is turned into a message by contentRepository.
                                if (response.isSuccessful) {
                                        _loginResponse.postValue(Resource.success(response.body()))
                                } else {
                                        _loginResponse.postValue(
                                                Resource.error(
                                                        contentRepository.errorResponseManager(
                                                                response.errorBody()!!
                                                        ), null
                                                )
                                        )
                                }
                        } else _loginResponse.postValue(
                                Resource.error(
                                        "No Internet Connection",
                                        null
                                )
                        )
                }
        }
}
