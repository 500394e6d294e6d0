/*
 * Fetches the payment packages once when the view model is created and publishes each stage of
 * that request (loading, success or error) through one LiveData. The work runs in a GlobalScope
 * coroutine, so states are delivered with postValue rather than setValue.
 */
package com.melralio.apimodule.viewmodel.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.payment.PaymentResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentPackageViewModel constructor(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {
    private val _paymentPackageResponse = MutableLiveData<Resource<PaymentResponse>>()

    val paymentPackageResponse : MutableLiveData<Resource<PaymentResponse>>
        get() = _paymentPackageResponse

    init {
        paymentPackageApiCall()
    }

    /**
     * Each call launches a separate coroutine, so the screen can call it again to refresh.
     * Overlapping calls post their states in whatever order they finish.
     */
    fun paymentPackageApiCall() {
        GlobalScope.launch(_paymentPackageResponse.errorOnFailure()) {
            _paymentPackageResponse.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                val response = contentRepository.getPaymentPackage()
                // An unsuccessful response posts an error whose message the repository builds from
                // the error body, with null data.
                if (response.isSuccessful) {
                    _paymentPackageResponse.postValue(Resource.success(response.body()))
                } else _paymentPackageResponse.postValue(Resource.error(response.errorBody()!!.let { errorBody -> contentRepository.errorResponseManager(errorBody) }, null))
            } else _paymentPackageResponse.postValue(Resource.error("No Internet Connection", null))
        }
    }
}
