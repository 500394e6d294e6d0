/*
 * Subscription status for the user: an expiry date kept as an unparsed string and a subscribed
 * flag.
 */
package com.ralvavel.iscreentv.pojo

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name isFirebaseSubscribed maps to the JSON key subscribe.
 */
@IgnoreExtraProperties
data class SubscriptionData(
    @SerializedName("expire_date") val expireDate: String? = null,
    @SerializedName("subscribe") val isFirebaseSubscribed: Boolean? = null
)
