/*
 * Implements ApiHelper by forwarding every call to the injected ApiService, with its arguments in
 * the same order, and returning that Response untouched. Nothing is cached, retried, mapped or
 * caught here. HTTP error statuses reach the caller inside the Response, and any exception thrown
 * by ApiService propagates out of the suspending call. The helper and service method names often
 * differ, so the body of each override is where to find which service endpoint backs each helper
 * method.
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

/**
 * apiService is the only state and comes from the constructor, so whoever builds this class
 * decides which ApiService instance, and therefore which configuration, serves every call.
 */
class ApiHelperImpl (private val apiService: ApiService) : ApiHelper {

    /**
     * getLoginApi maps to getLoginCall; the JsonObject body is sent as the caller built it, with
     * no field checks.
     */
    override suspend fun getLoginApi(body: JsonObject): Response<LoginResponse> {
        return apiService.getLoginCall(body)
    }

    override suspend fun postRefreshToken(body: JsonObject): Response<LoginResponse> {
        return apiService.postRefreshToken(body)
    }

    override suspend fun getCouponLoginApi(coupon: String): Response<CouponResponse> {
        return apiService.getCouponLogin(coupon)
    }

    /**
     * Both getPremiumUserCheckApi and getProfileApi call getPremiumUser, so they issue the same
     * request and return the same data; changing that endpoint affects both.
     */
    override suspend fun getPremiumUserCheckApi(): Response<ProfileResponse> {
        return apiService.getPremiumUser()
    }

    override suspend fun getCategoryApi(type: String,page:Int): Response<CategoryResponse> {
        return apiService.getCategory(type,page)
    }

    override suspend fun getTvApi(): Response<TvResponse> {
        return apiService.getTvList()
    }

    /**
     * Same service call as getPremiumUserCheckApi above.
     */
    override suspend fun getProfileApi(): Response<ProfileResponse> {
        return apiService.getPremiumUser()
    }

    override suspend fun getSlider(type: String): Response<ArrayList<SliderResponse>> {
        return apiService.getSlider(type)
    }

    override suspend fun getSeeMoreApi(id: String, page: Int): Response<SeeMoreResponse> {
        return apiService.getSeeMore(id,page)
    }

    override suspend fun getAlbumDetails(id: String): Response<AlbumResponse> {
        return apiService.getAlbumDetails(id)
    }

    override suspend fun getAudioDetails(id: String): Response<AudioResponse> {
        return apiService.getAudioDetails(id)
    }

    /**
     * Page comes before type, matching ApiService.getFavourite; the differing Int and String types
     * stop an accidental swap from compiling.
     */
    override suspend fun getFavourite(page:Int,type: String): Response<FavouriteResponse> {
        return apiService.getFavourite(page,type)
    }

    /**
     * Add and remove use separate service methods but take the same caller-built JsonObject and
     * return the raw ResponseBody unread.
     */
    override suspend fun addIntoFavourite(jsonObject: JsonObject): Response<ResponseBody> {
        return apiService.postContentIntoFavourite(jsonObject)
    }

    override suspend fun removeFromFavourite(jsonObject: JsonObject): Response<ResponseBody> {
        return apiService.postContentRemoveFromFavourite(jsonObject)
    }

    override suspend fun getSeriesDetails(seriesId: String): Response<SeriesResponse> {
        return apiService.getSeriesDetails(seriesId)
    }

    override suspend fun getPaymentPackage(): Response<PaymentResponse> {
        return apiService.getPaymentApi()
    }

    /**
     * type and productId are both Strings, so their order must match getPaymentWebViewApi exactly;
     * swapping them would compile and send the wrong values.
     */
    override suspend fun getPaymentWebPage(type:String,productId: String): Response<PaymentWebResponse> {
        return apiService.getPaymentWebViewApi(type,productId)
    }

    override suspend fun unSubscribePayment(type: String): Response<PaymentUnsubscribeResponse> {
        return apiService.getUnSubscribe(type)
    }

    override suspend fun getVideoDetails(id: String): Response<VideoDetailsResponse> {
        return apiService.getVideoDetails(id)
    }

    override suspend fun getRecommandedContent(type: String): Response<ArrayList<RecommendedResponse>> {
        return apiService.getRecommendedApi(type)
    }

    override suspend fun getSearchResult(
        type: String,
        title: String,
        page: Int
    ): Response<SearchItemResponse> {
        // type and title are both Strings and pass by position to getSearchApi, so keeping this
        // order is what keeps the query correct.
        return apiService.getSearchApi(type,title,page)
    }

    override suspend fun getArtist(page: Int): Response<ArtistResponse> {
        return apiService.getArtistItems(page)
    }

    override suspend fun getArtistDetails(id: String): Response<ArtistDetailsResponse> {
        return apiService.getArtistDetails(id)
    }

    override suspend fun getArtistItemDetails(
        id: String,
        page: Int,
        type: String
    ): Response<ArtistItemResponse> {
        // getArtistItemDetails maps to getArtistContentDetails with id, page and type in that
        // order.
        return apiService.getArtistContentDetails(id,page,type)
    }

    override suspend fun getFeed(page: Int): Response<FeedResponse> {
        return apiService.getFeed(page)
    }

    override suspend fun getCountryCode(token: String): Response<CountryCodeResponse> {
        return apiService.getCountryCode(token)
    }

    override suspend fun getCatchUpTv(id: String): Response<CatchUpTvResponse> {
        return apiService.getCatchUpTv(id)
    }

    override suspend fun getFavouriteCheck(contentId: String): Response<FavouriteCheckResponse> {
        return apiService.getFavouriteCheck(contentId)
    }

    /**
     * The Void response holds no body; only the status shows whether the post succeeded.
     */
    override suspend fun postContentTime(jsonObject: JsonObject): Response<Void> {
        return apiService.postContentTime(jsonObject)
    }

    override suspend fun getVideoContinueWatchTime(
        contentId: String,
        type: String
    ): Response<ContinueWatchResponse> {
        return apiService.getVideoContinueWatchTime(contentId,type)
    }

    override suspend fun getSeriesContinueWatchTime(
        seriesId: String,
        seasonId: String,
        episodeId:String,
        type: String
    ): Response<ContinueWatchResponse> {
        // Four String arguments are forwarded by position; seriesId, seasonId and episodeId must
        // stay in this order because the compiler cannot catch a swap.
        return apiService.getSeriesContinueWatchTime(seriesId,seasonId,episodeId,type)
    }

    override suspend fun getLatestSeries(
        seriesId: String,
        type: String
    ): Response<ContinueWatchResponse> {
        return apiService.getLatestSeries(seriesId,type)
    }



}
