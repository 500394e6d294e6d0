/*
 * Declares suspend profile calls that return raw Retrofit Responses; two read a ProfileResponse,
 * and postRefreshToken sends a JsonObject and gets back a LoginResponse.
 */
package com.melralio.apimodule.repository.helper

import com.google.gson.JsonObject
import com.melralio.modelmodule.LoginResponse
import com.melralio.modelmodule.profile.ProfileResponse

import retrofit2.Response

interface ProfileRepositoryHelper {
    suspend fun getPremiumUserApi(): Response<ProfileResponse>
    suspend fun getProfileApi(): Response<ProfileResponse>
    suspend fun postRefreshToken(jsonObject: JsonObject): Response<LoginResponse>
}
