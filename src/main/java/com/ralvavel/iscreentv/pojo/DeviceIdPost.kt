/*
 * Request body that sends one device ID under the JSON key deviceId.
 */
package com.ralvavel.iscreentv.pojo

import com.google.gson.annotations.SerializedName

data class DeviceIdPost(@SerializedName("deviceId") val deviceId: String)
