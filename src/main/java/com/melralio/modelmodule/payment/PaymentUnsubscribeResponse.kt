/*
 * Gson model of the unsubscribe reply, carrying only a message.
 */
package com.melralio.modelmodule.payment

import com.google.gson.annotations.SerializedName

data class PaymentUnsubscribeResponse(
    @SerializedName("message") val message: String? = null
)
