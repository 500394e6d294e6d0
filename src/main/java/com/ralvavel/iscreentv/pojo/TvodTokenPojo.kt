/*
 * Response envelope that nests TvodTokenData under the JSON key data, null when absent.
 */
package com.ralvavel.iscreentv.pojo

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

@IgnoreExtraProperties
data class TvodTokenPojo(@SerializedName("data") val data: TvodTokenData? = null)
