/*
 * Force-update settings for the TV app: a flag and a version code, both null when absent.
 */
package com.ralvavel.iscreentv.pojo

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

/**
 * Unknown keys in a Firebase snapshot are skipped, and every parameter has a default, so Kotlin
 * also generates a no-argument constructor.
 */
@IgnoreExtraProperties
data class ForceUpdate(@SerializedName("tv_force_update") val tv_force_update : Boolean? = null
                       ,@SerializedName("tv_version_code") val tv_version_code : Int? = null)
