/*
 * Decides whether a content item may be opened and, when needed, asks the server about it.
 * openTvodContent reads two PreferenceUtil flags in order. A full subscription opens the details
 * screen at once. A TVOD subscription triggers checkTvodStatus. Anything else shows the purchase
 * toast. checkTvodStatus posts the content id with a bearer token and reports through the
 * listener: onLoading before the request, then onLoadingComplete ahead of exactly one success or
 * failure call. openTvodContent maps those loading calls to showing and dismissing the given
 * dialog.
 */
package com.ralvavel.iscreentv.extension

import android.app.AlertDialog
import android.content.Context
import com.melralio.modelmodule.tvod.TvodResponse
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.api.OtpApiClient
import com.ralvavel.iscreentv.api.OtpApiInterface
import com.ralvavel.iscreentv.callback.TvodStatusCheckListeners
import com.ralvavel.iscreentv.utils.PreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TvoidCheckObject {
    /**
     * Created once, when the object is first used, and shared by every status check.
     */
    var apiInterface: OtpApiInterface = OtpApiClient.getClient().create(
        OtpApiInterface::class.java)

    fun checkTvodStatus(
        contentID: String,
        onTvodStatusCheckListeners: TvodStatusCheckListeners,
    ) {
        onTvodStatusCheckListeners.onLoading()

        // The id must parse as a Long; a non-numeric id throws here, before any request is sent.
        apiInterface.postTvodStatus(
            "Bearer " + PreferenceUtil.apiToken,
            getTvodContentJson(contentID.toLong()),
        )
            .enqueue(
                object : Callback<TvodResponse> {
                    override fun onResponse(call: Call<TvodResponse>, response: Response<TvodResponse>) {
                        // Loading ends before the outcome callback runs, so the dialog is gone by
                        // the time the screen opens or the toast shows.
                        onTvodStatusCheckListeners.onLoadingComplete()
                        if (response.isSuccessful) {
                            // Success needs both an HTTP success and a true status. A false status
                            // and an HTTP error both lead to the same failure callback.
                            if (response.body()!!.data!!.status!!) {
                                onTvodStatusCheckListeners.onTvodStatusSuccess()
                            } else {
                                onTvodStatusCheckListeners.onTvodStatusFailed()
                            }
                        } else {
                            onTvodStatusCheckListeners.onTvodStatusFailed()
                        }
                    }

                    // Network errors and exceptions while building the request or reading the
                    // response end up here and count as a failed check.
                    override fun onFailure(call: Call<TvodResponse>, t: Throwable) {
                        onTvodStatusCheckListeners.onLoadingComplete()
                        onTvodStatusCheckListeners.onTvodStatusFailed()
                    }
                },
            )
    }

    fun openTvodContent(context: Context, contentId: String, type: String, alertDialog: AlertDialog) {

        // The full subscription takes priority, so no server check is made for those users even
        // when the TVOD flag is also set.
        if (PreferenceUtil.isSubscribed){
            context.openDetailsActivity(contentId, type)
        } else if (PreferenceUtil.isTVodSubscribed){
            checkTvodStatus(contentID = contentId,
                object : TvodStatusCheckListeners {
                    override fun onTvodStatusSuccess() {
                        context.openDetailsActivity(contentId, type)
                    }

                    override fun onTvodStatusFailed() {
                        context.resources.getString(R.string.tvod_purchase).also { context.showErrorToast(it) }
                    }

                    override fun onLoading() {
                        alertDialog.show()
                    }

                    override fun onLoadingComplete() {
                        alertDialog.dismiss()
                    }
                })
        }else{
            context.resources.getString(R.string.tvod_purchase).also { context.showErrorToast(it) }
        }
    }
}
