/*
 * Sends the coupon login request and reports its progress and outcome through couponResponse as
 * Resource values. Each call posts loading, then success with the body, an error message from the
 * repository's handling of the error body, or a no-connection error when offline. The coroutine's
 * context comes from errorOnFailure on the same LiveData.
 */
package com.melralio.apimodule.viewmodel.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.CouponResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CouponViewModel(
        private val contentRepository: ContentRepository,
        private val networkHelper: NetworkHelper,
) : ViewModel() {
        private var _couponResponse: MutableLiveData<Resource<CouponResponse>> =
                MutableLiveData<Resource<CouponResponse>>()
        /**
         * Returns the same MutableLiveData instance as the backing field, not a read-only
         * LiveData.
         */
        val couponResponse: MutableLiveData<Resource<CouponResponse>> get() = _couponResponse

        fun couponLoginApiCall(id: String) {
                /**
                 * GlobalScope is used for the API call.
                 */
                GlobalScope.launch(_couponResponse.errorOnFailure()) {
                        // postValue rather than setValue, because GlobalScope.launch runs on
                        // Dispatchers.Default, not the main thread; the request is not cancelled
                        // when the ViewModel is cleared.
                        _couponResponse.postValue(Resource.loading(null))
                        // Offline, no request is made and only the error follows loading.
                        if (networkHelper.isNetworkConnected()) {
                                val response = contentRepository.getCouponLoginApi(id)
                                // isSuccessful covers HTTP 2xx codes; other codes carry an error
                                // body, which the repository converts to a message.
                                if (response.isSuccessful) {
                                        _couponResponse.postValue(Resource.success(response.body()))
                                } else {
                                        _couponResponse.postValue(
                                                Resource.error(
                                                        contentRepository.errorResponseManager(
                                                                response.errorBody()!!
                                                        ), null
                                                )
                                        )
                                }
                        } else _couponResponse.postValue(
                                Resource.error(
                                        "No Internet Connection!!",
                                        null
                                )
                        )
                }
        }
}
