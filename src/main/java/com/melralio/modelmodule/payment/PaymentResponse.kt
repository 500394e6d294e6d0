package com.melralio.modelmodule.payment

import com.google.gson.annotations.SerializedName

/**
 * The subscription packages on offer; productId is what the payment page asks for.
 */
data class PaymentResponse(
    @SerializedName("items") val items: List<Item> = ArrayList()
) {
    data class Item(
        @SerializedName("productId") val productId: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("price") val price: String? = null
    )
}
