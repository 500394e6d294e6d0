/*
 * Response envelope that nests TokenData under the JSON key data, null when absent.
 */
package com.ralvavel.iscreentv.pojo

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

@IgnoreExtraProperties
data class TokenPojo(@SerializedName("data") val data: TokenData? = null)
