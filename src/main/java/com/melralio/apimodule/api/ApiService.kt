/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, which fills path segments, query parameters, headers and JSON bodies from the
 * arguments and parses each reply into the named model. Every method except postTvodStatus is a
 * suspend function that returns Response. A non-2xx status therefore does not throw, and callers
 * must check the status before they read the body. Some endpoints share a path and differ only in
 * the model the reply is parsed into or in the query parameters sent.
 */
package com.melralio.apimodule.api

import com.google.gson.JsonObject
import com.melralio.modelmodule.CouponResponse
import com.melralio.modelmodule.LoginResponse
import com.melralio.modelmodule.artist.ArtistDetailsResponse
import com.melralio.modelmodule.artist.ArtistItemResponse
import com.melralio.modelmodule.artist.ArtistResponse
import com.melralio.modelmodule.catchuptv.CatchUpTvResponse
import com.melralio.modelmodule.category.CategoryResponse
import com.melralio.modelmodule.continuewatch.ContinueWatchResponse
import com.melralio.modelmodule.country.CountryCodeResponse
import com.melralio.modelmodule.details.VideoDetailsResponse
import com.melralio.modelmodule.favourite.FavouriteCheckResponse
import com.melralio.modelmodule.favourite.FavouriteResponse
import com.melralio.modelmodule.feature.FeedResponse
import com.melralio.modelmodule.payment.PaymentResponse
import com.melralio.modelmodule.payment.PaymentUnsubscribeResponse
import com.melralio.modelmodule.payment.PaymentWebResponse
import com.melralio.modelmodule.profile.ProfileResponse
import com.melralio.modelmodule.recommand.RecommendedResponse
import com.melralio.modelmodule.search.SearchItemResponse
import com.melralio.modelmodule.seemore.SeeMoreResponse
import com.melralio.modelmodule.series.SeriesResponse
import com.melralio.modelmodule.slider.SliderResponse
import com.melralio.modelmodule.songs.AlbumResponse
import com.melralio.modelmodule.songs.AudioResponse
import com.melralio.modelmodule.tv.TvResponse
import com.melralio.modelmodule.tvod.TvodResponse

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * The JSON object is posted as the whole request body, and the reply is parsed into
     * LoginResponse, the same model that postRefreshToken returns.
     */
    @Headers("Content-Type: application/json")
    @POST("/auth/token")
    suspend fun getLoginCall(@Body bean: JsonObject): Response<LoginResponse>

    /**
     * The fixed platform query is written into the URL itself. The id fills the path segment and
     * Retrofit URL-encodes it, so a slash inside a coupon code is escaped rather than starting a
     * new segment.
     */
    @GET("/payment/api/v1/campaign/promotional/coupon/{id}?platform=iscreen")
    suspend fun getCouponLogin(@Path("id") id: String): Response<CouponResponse>

    /**
     * Each page is a separate request, and the page number is added as the page query parameter.
     */
    @GET("/api/feed?")
    suspend fun getFeed(
        @Query("page") page: Int
    ): Response<FeedResponse>

    @GET("/api/category")
    suspend fun getCategory(
        @Query("type") type: String,
        @Query("page") page: Int
    ): Response<CategoryResponse>

    @GET("/api/channel")
    suspend fun getTvList(): Response<TvResponse>

    /**
     * The reply is a top-level JSON array, so it is parsed into a list of banners instead of a
     * wrapper object.
     */
    @GET("/api/banner")
    suspend fun getSlider(
        @Query("type") type: String
    ): Response<ArrayList<SliderResponse>>

    @GET("/api/v2/content/seemore/{id}")
    suspend fun getSeeMore(
        @Path("id") id: String,
        @Query("page") page: Int
    ): Response<SeeMoreResponse>

    @GET("/api/v2/content/album/{id}")
    suspend fun getAlbumDetails(
        @Path("id") id: String
    ): Response<AlbumResponse>

    /**
     * This uses the same path as getVideoDetails. Only the model the reply is parsed into differs,
     * so the caller must choose the method that matches the kind of content the id refers to.
     */
    @GET("/api/v2/content/{id}")
    suspend fun getAudioDetails(
        @Path("id") audioID: String
    ): Response<AudioResponse>

    @GET("/api/getAllFavorites?")
    suspend fun getFavourite(
        @Query("page") page: Int,
        @Query("type") type: String
    ): Response<FavouriteResponse>

    /**
     * The raw body is returned unparsed, so success can only be judged from the status code.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/addFavorites")
    suspend fun postContentIntoFavourite(@Body json: JsonObject): Response<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("/api/removeFavorites")
    suspend fun postContentRemoveFromFavourite(@Body json: JsonObject): Response<ResponseBody>

    @GET("/api/getFavorites/{id}")
    suspend fun getFavouriteCheck(
        @Path("id") favouriteId: String
    ): Response<FavouriteCheckResponse>

    /**
     * The token is sent verbatim as the Authorization header value, so any scheme prefix the
     * server expects must already be in the string.
     */
    @GET("/api/user/location")
    suspend fun getCountryCode(
        @Header("Authorization") token: String
    ): Response<CountryCodeResponse>

    @GET("/api/v2/profile")
    @Headers("Content-Type: application/json")
    suspend fun getPremiumUser(): Response<ProfileResponse>

    @GET("/api/v2/content/series/{id}")
    suspend fun getSeriesDetails(
        @Path("id") seriesId: String
    ): Response<SeriesResponse>

    @GET("/api/v2/packages")
    suspend fun getPaymentApi(): Response<PaymentResponse>

    /**
     * The type fills the path and productId goes into the query. For example, type "x" with
     * productId "42" requests /api/payment/online/x/sub?productId=42.
     */
    @GET("/api/payment/online/{type}/sub")
    suspend fun getPaymentWebViewApi(
        @Path("type") type: String,
        @Query("productId") productId: String
    ): Response<PaymentWebResponse>

    @GET("/api/payment/online/{type}/unsub")
    suspend fun getUnSubscribe(
        @Path("type") type: String
    ): Response<PaymentUnsubscribeResponse>

    @GET("/api/v2/content/{id}")
    suspend fun getVideoDetails(
        @Path("id") videoID: String
    ): Response<VideoDetailsResponse>

    /**
     * This path has no leading slash, so Retrofit resolves it below the base URL's path rather
     * than from the host root. The same holds for the catch-up, watch-time, TVOD and token-refresh
     * paths.
     */
    @GET("api/artist/popular/list?")
    suspend fun getArtistItems(
        @Query("page") page: Int
    ): Response<ArtistResponse>

    @GET("/api/artist/page/{id}")
    suspend fun getArtistDetails(
        @Path("id") artistId: String
    ): Response<ArtistDetailsResponse>

    /**
     * The path id is combined with page and type queries, so the content of one artist page is
     * fetched in pages, one type at a time.
     */
    @GET("/api/artist/page/details/{id}")
    suspend fun getArtistContentDetails(
        @Path("id") artistId: String,
        @Query("page") page: Int,
        @Query("type") type: String
    ): Response<ArtistItemResponse>

    @GET("/api/v2/search")
    suspend fun getSearchApi(
        @Query("type") type: String,
        @Query("title") title: String,
        @Query("page") page: Int
    ): Response<SearchItemResponse>

    /**
     * Like the banner call, the reply is a top-level JSON array parsed into a list.
     */
    @GET("/api/content/suggestion?")
    suspend fun getRecommendedApi(
        @Query("type") type: String
    ): Response<ArrayList<RecommendedResponse>>

    @GET("api/content/catchup/{id}")
    suspend fun getCatchUpTv(
        @Path("id") id: String
    ): Response<CatchUpTvResponse>

    /**
     * Response<Void> discards any body, so the caller can only inspect the status.
     */
    @Headers("Content-Type: application/json")
    @POST("track/api/v1/watchTime")
    suspend fun postContentTime(@Body bean: JsonObject): Response<Void>

    /**
     * This shares its path with getSeriesContinueWatchTime. The two differ only in whether
     * season_id and episode_id are sent.
     */
    @GET("track/api/v1/watchTime")
    suspend fun getVideoContinueWatchTime(
        @Query("content_id") contentId: String,
        @Query("type") type: String
    ): Response<ContinueWatchResponse>

    @GET("track/api/v1/watchTime/latest")
    suspend fun getLatestSeries(
        @Query("content_id") seriesId: String,
        @Query("type") type: String
    ): Response<ContinueWatchResponse>

    @GET("track/api/v1/watchTime")
    suspend fun getSeriesContinueWatchTime(
        @Query("content_id") seriesId: String,
        @Query("season_id") seasonId: String,
        @Query("episode_id") episodeId: String,
        @Query("type") type: String
    ): Response<ContinueWatchResponse>

    /**
     * This is the only call that is not suspend. The returned Call sends nothing until execute or
     * enqueue is run on it, and the token travels as its own Authorization header.
     */
    @Headers("Content-Type: application/json")
    @POST("ipn/v1/tvod/checkSub")
    fun postTvodStatus(
        @Header("Authorization") token: String,
        @Body json: JsonObject
    ): Call<TvodResponse>

    /**
     * The refresh token body is posted, and the reply is parsed into the same LoginResponse as the
     * login call.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/token/refresh")
    suspend fun postRefreshToken(@Body bean: JsonObject):Response<LoginResponse>

}
