package com.melralio.modelmodule.payment

import com.google.gson.annotations.SerializedName

/**
 * The address of the payment page for one package.
 */
data class PaymentWebResponse(
    @SerializedName("url") val url: String? = null
)
