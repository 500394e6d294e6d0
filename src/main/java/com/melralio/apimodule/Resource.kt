package com.melralio.apimodule

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The state of one API call as the view models post it: status, with data on success and a
 * message on error.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}

/**
 * Handles a request that fails in transport (no connection, a timeout) in a view model's
 * coroutine: the error is posted to this LiveData instead of the exception crashing the app.
 */
fun <T> MutableLiveData<Resource<T>>.errorOnFailure() =
    CoroutineExceptionHandler { _, _ -> postValue(Resource.error("Something Went Wrong", null)) }
