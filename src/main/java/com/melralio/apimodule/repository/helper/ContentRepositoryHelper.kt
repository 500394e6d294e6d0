/*
 * Declares the content calls as suspend functions, each returning the Retrofit Response so that
 * the caller decides what success and failure mean. The view models here call methods of the same
 * names on ContentRepository, check isSuccessful, then post body() or an error message. The
 * interface itself does nothing about connectivity or exceptions: callers check NetworkHelper
 * first and run the call under a CoroutineExceptionHandler.
 */
package com.melralio.apimodule.repository.helper

import com.google.gson.JsonObject
import com.melralio.modelmodule.CouponResponse
import com.melralio.modelmodule.LoginResponse
import com.melralio.modelmodule.artist.ArtistDetailsResponse
import com.melralio.modelmodule.artist.ArtistItemResponse
import com.melralio.modelmodule.artist.ArtistResponse
import com.melralio.modelmodule.catchuptv.CatchUpTvResponse
import com.melralio.modelmodule.category.CategoryResponse
import com.melralio.modelmodule.continuewatch.ContinueWatchResponse
import com.melralio.modelmodule.details.VideoDetailsResponse
import com.melralio.modelmodule.favourite.FavouriteCheckResponse
import com.melralio.modelmodule.favourite.FavouriteResponse
import com.melralio.modelmodule.feature.FeedResponse
import com.melralio.modelmodule.payment.PaymentResponse
import com.melralio.modelmodule.payment.PaymentUnsubscribeResponse
import com.melralio.modelmodule.payment.PaymentWebResponse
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

interface ContentRepositoryHelper {
    /**
     * type is a content kind and page a page index; CategoryViewModelForTv passes both straight
     * through from getCategory and getMovieList.
     */
    suspend fun getContentApi(type: String, page: Int): Response<CategoryResponse>
    suspend fun getTvApi(): Response<TvResponse>
    /**
     * Returns the slides as a bare list, with no page or totalPage fields around it.
     */
    suspend fun getSlider(type: String): Response<ArrayList<SliderResponse>>
    suspend fun getSeeMore(id: String, page: Int): Response<SeeMoreResponse>
    suspend fun getAlbumDetails(id: String): Response<AlbumResponse>
    suspend fun getAudioDetails(id: String): Response<AudioResponse>
    /**
     * Takes page before type, the opposite order of getContentApi and getArtistItemDetails, so
     * positional calls must follow each signature.
     */
    suspend fun getFavourite(page: Int, type: String): Response<FavouriteResponse>
    /**
     * Both favourite changes send a JsonObject body and return the raw ResponseBody unparsed, so a
     * caller can read only the status.
     */
    suspend fun addIntoFavourite(jsonObject: JsonObject): Response<ResponseBody>
    suspend fun removeFromFavourite(jsonObject: JsonObject): Response<ResponseBody>
    suspend fun getSeriesDetails(seriesId: String): Response<SeriesResponse>
    suspend fun getPaymentPackage(): Response<PaymentResponse>
    suspend fun getPaymentWebPage(type: String, productId: String): Response<PaymentWebResponse>
    suspend fun unSubscribePayment(type: String): Response<PaymentUnsubscribeResponse>
    suspend fun getVideoDetails(id: String): Response<VideoDetailsResponse>
    /**
     * RecommandViewModel posts this list as it comes back on success.
     */
    suspend fun getRecommandedContent(type: String): Response<ArrayList<RecommendedResponse>>
    suspend fun getSearchResult(type: String, title: String, page: Int): Response<SearchItemResponse>
    suspend fun getArtist(page: Int): Response<ArtistResponse>
    suspend fun getArtistDetails(id: String): Response<ArtistDetailsResponse>
    suspend fun getArtistItemDetails(id: String, page: Int, type: String): Response<ArtistItemResponse>
    suspend fun getLoginApi(body: JsonObject): Response<LoginResponse>
    suspend fun getCouponLoginApi(coupon: String): Response<CouponResponse>
    suspend fun getFeed(page: Int): Response<FeedResponse>
    suspend fun getCatchUpTv(id: String): Response<CatchUpTvResponse>
    suspend fun getFavouriteCheck(contentId: String): Response<FavouriteCheckResponse>
    /**
     * The reply is typed Void, so body() carries nothing useful;
     * ContinueWatchViewModel.postContentTime discards the result.
     */
    suspend fun postContentTime(jsonObject: JsonObject): Response<Void>
    /**
     * ContinueWatchViewModel passes the literal type "video" here, and "series" to getLatestSeries
     * and getSeriesContinueWatchTime.
     */
    suspend fun getVideoContinueWatchTime(contentId: String, type: String): Response<ContinueWatchResponse>
    suspend fun getLatestSeries(seriesId: String, type: String): Response<ContinueWatchResponse>
    suspend fun getSeriesContinueWatchTime(seriesId: String, seasonId: String, episodeId: String, type: String): Response<ContinueWatchResponse>
}
