/*
 * Gson model of the coupon login reply: the coupon and a message.
 */
package com.melralio.modelmodule

import com.google.gson.annotations.SerializedName

data class CouponResponse(
    @SerializedName("coupon") val coupon: String? = null,
    @SerializedName("message") val message: String? = null
)
