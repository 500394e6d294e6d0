/*
 * Fetches a country location for a token and publishes the outcome as a Resource in LiveData.
 * countryLocationApiCall posts loading, checks connectivity, calls LoginRepository, then posts the
 * success body or the error body text. Observers read countryLocation, which returns the private
 * field itself.
 */
package com.melralio.apimodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.LoginRepository
import com.melralio.modelmodule.country.CountryCodeResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CountryLocationViewModel(private val loginRepository: LoginRepository,private val networkHelper: NetworkHelper): ViewModel() {

    private val _countryLocation:MutableLiveData<Resource<CountryCodeResponse>> = MutableLiveData()
    val countryLocation: MutableLiveData<Resource<CountryCodeResponse>>
    get() = _countryLocation

    fun countryLocationApiCall(token: String){
        // Each call starts a separate GlobalScope coroutine, which is not cancelled when this
        // ViewModel is cleared, and it runs with the context built by errorOnFailure on the same
        // LiveData.
        GlobalScope.launch(_countryLocation.errorOnFailure()) {
            _countryLocation.postValue(Resource.loading(null))
            // When offline, the repository is never called and a fixed error text is posted
            // instead.
            if (networkHelper.isNetworkConnected()) {
                loginRepository.getCountryLocation(token).let {
                    if (it.isSuccessful) {
                        _countryLocation.postValue(Resource.success(it.body()))
                    } else
                        _countryLocation.postValue(
                            Resource.error(
                                it.errorBody()!!.string(),
                                null
                            )
                        )
                }
            } else _countryLocation.postValue(
                Resource.error(
                    "No Internet Connection",
                    null
                )
            )
        }
    }



}
