/*
 * Fetches one caller-chosen page of see-more content for an id and publishes loading, then success
 * or error, through seeMoreResponse as Resource values.
 */
package com.melralio.apimodule.viewmodel.seemore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.Resource
import com.melralio.apimodule.errorOnFailure
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.seemore.SeeMoreResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SeeMoreViewModelForTv(
    private val contentRepository: ContentRepository, private val networkHelper: NetworkHelper,
) : ViewModel() {

    private val _seeMoreResponse = MutableLiveData<Resource<SeeMoreResponse>>()
    val seeMoreResponse: MutableLiveData<Resource<SeeMoreResponse>>
        get() = _seeMoreResponse


    fun  getSeeMoreResponse(id:String,page:Int)  {
        // Nothing here tracks pages: the caller supplies each page number, and every call
        // overwrites the previous value. Connectivity is not checked before the request.
        GlobalScope.launch(_seeMoreResponse.errorOnFailure()) {
            _seeMoreResponse.postValue(Resource.loading(null))
                val response = contentRepository.getSeeMore(id, page)
            if (response.isSuccessful)  _seeMoreResponse.postValue(Resource.success(response.body()))
            else _seeMoreResponse.postValue(Resource.error(response.message(), null))
        }

    }

}
