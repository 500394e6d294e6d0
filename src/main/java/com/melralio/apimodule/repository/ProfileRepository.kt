/*
 * Delegates the profile calls of ProfileRepositoryHelper to ApiHelper one for one, returning each
 * Response without inspecting it.
 */
package com.melralio.apimodule.repository

import com.google.gson.JsonObject
import com.melralio.apimodule.api.ApiHelper
import com.melralio.apimodule.repository.helper.ProfileRepositoryHelper
import com.melralio.modelmodule.LoginResponse
import com.melralio.modelmodule.profile.ProfileResponse

import retrofit2.Response

class ProfileRepository(private val apiHelper: ApiHelper): ProfileRepositoryHelper {
    /**
     * This and getProfileApi both yield ProfileResponse but call different ApiHelper methods,
     * getPremiumUserCheckApi and getProfileApi.
     */
    override suspend fun getPremiumUserApi():Response<ProfileResponse> {
        return apiHelper.getPremiumUserCheckApi()
    }

    override suspend fun getProfileApi(): Response<ProfileResponse> {
        return apiHelper.getProfileApi()
    }

    override suspend fun postRefreshToken(jsonObject: JsonObject): Response<LoginResponse> {
        return apiHelper.postRefreshToken(jsonObject)
    }
}
