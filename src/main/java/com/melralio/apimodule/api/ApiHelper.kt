/*
 * Declares the suspending network contract the app calls for login, catalogue browsing,
 * favourites, payments, artists, search and playback-progress data. Each method returns a Retrofit
 * Response wrapping a model type, so an HTTP error status arrives as a response to inspect
 * (isSuccessful, code, errorBody) instead of as an exception, while transport failures still
 * throw. ApiHelperImpl fulfils it by forwarding each call to ApiService, which lets callers depend
 * on this interface and swap in another implementation.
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
import java.util.ArrayList
import okhttp3.ResponseBody
import retrofit2.Response

interface ApiHelper {
    /**
     * Login and token refresh both take a raw Gson JsonObject body and yield the same
     * LoginResponse model, so one parser handles either result.
     */
    suspend fun getLoginApi(body: JsonObject):Response<LoginResponse>
    suspend fun postRefreshToken(body: JsonObject):Response<LoginResponse>
    suspend fun getCouponLoginApi(coupon:String):Response<CouponResponse>
    /**
     * Shares ProfileResponse with getProfileApi; in ApiHelperImpl both forward to the same
     * ApiService.getPremiumUser request.
     */
    suspend fun getPremiumUserCheckApi():Response<ProfileResponse>
    suspend fun getCategoryApi(type:String,page:Int):Response<CategoryResponse>
    suspend fun getTvApi():Response<TvResponse>
    suspend fun getProfileApi():Response<ProfileResponse>
    /**
     * Slider and recommended content come back as a bare ArrayList rather than a wrapper object,
     * so body() is the list itself.
     */
    suspend fun getSlider(type:String):Response<ArrayList<SliderResponse>>
    suspend fun getSeeMoreApi(id:String,page:Int):Response<SeeMoreResponse>
    suspend fun getAlbumDetails(id:String):Response<AlbumResponse>
    suspend fun getAudioDetails(id:String):Response<AudioResponse>
    suspend fun getFavourite(page:Int,type: String):Response<FavouriteResponse>
    /**
     * Adding and removing a favourite return an unparsed ResponseBody; a caller that reads it
     * should close it to release the connection.
     */
    suspend fun addIntoFavourite(jsonObject: JsonObject):Response<ResponseBody>
    suspend fun removeFromFavourite(jsonObject: JsonObject):Response<ResponseBody>
    suspend fun getSeriesDetails(seriesId:String):Response<SeriesResponse>
    suspend fun getPaymentPackage():Response<PaymentResponse>
    suspend fun getPaymentWebPage(type:String,productId:String):Response<PaymentWebResponse>
    suspend fun unSubscribePayment(type:String):Response<PaymentUnsubscribeResponse>
    suspend fun getVideoDetails(id:String):Response<VideoDetailsResponse>
    suspend fun getRecommandedContent(type:String):Response<ArrayList<RecommendedResponse>>
    suspend fun getSearchResult(type:String,title:String,page:Int):Response<SearchItemResponse>
    suspend fun getArtist(page:Int):Response<ArtistResponse>
    suspend fun getArtistDetails(id: String):Response<ArtistDetailsResponse>
    suspend fun getArtistItemDetails(id: String,page: Int,type:String):Response<ArtistItemResponse>
    suspend fun getFeed(page: Int):Response<FeedResponse>
    suspend fun getCountryCode(token:String):Response<CountryCodeResponse>
    suspend fun getCatchUpTv(id: String):Response<CatchUpTvResponse>
    suspend fun getFavouriteCheck(contentId: String):Response<FavouriteCheckResponse>
    /**
     * Response<Void> carries no body, so success is judged only from the status code.
     */
    suspend fun postContentTime(jsonObject: JsonObject):Response<Void>
    /**
     * The three continue-watch lookups share ContinueWatchResponse; the series variant needs the
     * series, season and episode ids together, while getLatestSeries needs only the series id.
     */
    suspend fun getVideoContinueWatchTime(contentId: String,type:String):Response<ContinueWatchResponse>
    suspend fun getSeriesContinueWatchTime(seriesId:String,seasonId:String,episodeId:String,type: String):Response<ContinueWatchResponse>
    suspend fun getLatestSeries(seriesId: String,type:String):Response<ContinueWatchResponse>
}
