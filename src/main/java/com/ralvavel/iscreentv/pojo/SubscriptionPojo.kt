/*
 * Response envelope that nests SubscriptionData under the JSON key data, which is null when
 * missing.
 */
package com.ralvavel.iscreentv.pojo

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

@IgnoreExtraProperties
data class SubscriptionPojo(
    @SerializedName("data") val data: SubscriptionData? = null
)
