/*
 * Loads a payment web page for a given type and product and publishes the request's loading,
 * success or error state through a LiveData. Nothing is fetched until getPaymentWebPage is called.
 * Values are posted from a GlobalScope coroutine.
 */
package com.melralio.apimodule.viewmodel.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.payment.PaymentUnsubscribeResponse
import com.melralio.modelmodule.payment.PaymentWebResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentWebViewModel(
    private val contentRepository: ContentRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {
    private val _paymentWebResponse = MutableLiveData<Resource<PaymentWebResponse>>()
    private val _paymentUnsubscribeResponse = MutableLiveData<Resource<PaymentUnsubscribeResponse>>()

    val paymentWebResponse: MutableLiveData<Resource<PaymentWebResponse>>
        get() = _paymentWebResponse
    val paymentUnsubscribeResponse: MutableLiveData<Resource<PaymentUnsubscribeResponse>>
        get() = _paymentUnsubscribeResponse

    /**
     * Both arguments go unchanged to the repository. A loading state is posted first so observers
     * can show progress before the result arrives.
     */
    fun getPaymentWebPage(type: String, productId: String) {
        GlobalScope.launch(_paymentWebResponse.errorOnFailure()) {
            _paymentWebResponse.postValue(Resource.loading(null))
            // Checking the connection first means no request is made while offline; in that case
            // the error carries a fixed message and null data.
            if (networkHelper.isNetworkConnected()) {
                val response = contentRepository.getPaymentWebPage(type, productId)
                // A failed response is turned into a message by the repository's
                // errorResponseManager and posted as an error with no body.
                if (response.isSuccessful) {
                    _paymentWebResponse.postValue(Resource.success(response.body()))
                } else _paymentWebResponse.postValue(Resource.error(response.errorBody()!!.let { errorBody -> contentRepository.errorResponseManager(errorBody) }, null))
            } else _paymentWebResponse.postValue(Resource.error("No Internet Connection", null))
        }
    }
}
