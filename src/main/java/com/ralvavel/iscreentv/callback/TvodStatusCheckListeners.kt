/*
 * Four no-argument callbacks that bracket a tvod status check and report its outcome.
 */
package com.ralvavel.iscreentv.callback

interface TvodStatusCheckListeners {
    fun onLoading()
    fun onLoadingComplete()
    fun onTvodStatusSuccess()
    fun onTvodStatusFailed()
}
