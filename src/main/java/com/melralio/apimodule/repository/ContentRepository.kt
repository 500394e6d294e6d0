/*
 * Implements ContentRepositoryHelper by handing each call straight to ApiHelper, with the same
 * arguments in the same order, and returning its Response untouched. No method checks status
 * codes, caches results or catches exceptions. Anything thrown by apiHelper therefore reaches the
 * caller, and an unsuccessful Response is returned exactly like a successful one. A few override
 * names differ from the helper methods they call, so trace the call rather than the name.
 * errorResponseManager stands apart from the interface and never touches the network.
 */
package com.melralio.apimodule.repository

import com.google.gson.JsonObject
import com.melralio.apimodule.api.ApiHelper
import com.melralio.apimodule.repository.helper.ContentRepositoryHelper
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

/**
 * apiHelper is the only dependency, and every override delegates to it.
 */
class ContentRepository(private val apiHelper: ApiHelper) : ContentRepositoryHelper {

    /**
     * The type and page are forwarded unchanged to getCategoryApi, whose name differs from this
     * method's.
     */
    override suspend fun getContentApi(type: String, page: Int): Response<CategoryResponse> {
        return apiHelper.getCategoryApi(type, page)
    }

    override suspend fun getTvApi(): Response<TvResponse> {
        return apiHelper.getTvApi()
    }

    override suspend fun getSlider(type: String): Response<ArrayList<SliderResponse>> {
        return apiHelper.getSlider(type)
    }

    override suspend fun getSeeMore(id: String, page: Int): Response<SeeMoreResponse> {
        return apiHelper.getSeeMoreApi(id, page)
    }

    override suspend fun getAlbumDetails(id: String): Response<AlbumResponse> {
        return apiHelper.getAlbumDetails(id)
    }

    override suspend fun getAudioDetails(id: String): Response<AudioResponse> {
        return apiHelper.getAudioDetails(id)
    }

    override suspend fun getFavourite(page: Int, type: String): Response<FavouriteResponse> {
        return apiHelper.getFavourite(page,type)
    }

    /**
     * The JsonObject is passed on as given. This layer adds no fields, so the caller builds the
     * whole request body, and the same applies to removeFromFavourite and postContentTime.
     */
    override suspend fun addIntoFavourite(jsonObject: JsonObject): Response<ResponseBody> {
        return apiHelper.addIntoFavourite(jsonObject)
    }

    override suspend fun removeFromFavourite(jsonObject: JsonObject): Response<ResponseBody> {
        return apiHelper.removeFromFavourite(jsonObject)
    }

    override suspend fun getSeriesDetails(seriesId: String): Response<SeriesResponse> {
        return apiHelper.getSeriesDetails(seriesId)
    }

    override suspend fun getPaymentPackage(): Response<PaymentResponse> {
        return apiHelper.getPaymentPackage()
    }

    /**
     * Both arguments are Strings, so swapping type and productId still compiles but would put the
     * product id into the URL path.
     */
    override suspend fun getPaymentWebPage(type: String, productId: String): Response<PaymentWebResponse> {
        return apiHelper.getPaymentWebPage(type, productId)
    }

    override suspend fun unSubscribePayment(type: String): Response<PaymentUnsubscribeResponse> {
        return apiHelper.unSubscribePayment(type)
    }

    override suspend fun getVideoDetails(id: String): Response<VideoDetailsResponse> {
        return apiHelper.getVideoDetails(id)
    }

    override suspend fun getRecommandedContent(type:String): Response<ArrayList<RecommendedResponse>> {
        return apiHelper.getRecommandedContent(type)
    }

    /**
     * The type and title are both Strings and are forwarded by position. Keep their order matched
     * with the helper, because the compiler cannot catch a swap.
     */
    override suspend fun getSearchResult(type:String, title:String,page:Int): Response<SearchItemResponse> {
        return apiHelper.getSearchResult(type,title,page)
    }

    override suspend fun getArtist(page:Int): Response<ArtistResponse> {
        return apiHelper.getArtist(page)
    }

    override suspend fun getArtistDetails(id:String): Response<ArtistDetailsResponse> {
        return apiHelper.getArtistDetails(id)
    }

    /**
     * The id and type are both Strings, with page between them. Reordering parameters here or in
     * the helper would compile silently and send the type as the path id.
     */
    override suspend fun getArtistItemDetails(id:String, page: Int,type:String): Response<ArtistItemResponse> {
        return apiHelper.getArtistItemDetails(id,page,type)
    }

    override suspend fun getLoginApi(body: JsonObject): Response<LoginResponse> {
        return apiHelper.getLoginApi(body)
    }

    override suspend fun getCouponLoginApi(coupon:String): Response<CouponResponse> {
        return apiHelper.getCouponLoginApi(coupon)
    }

    override suspend fun getFeed(page: Int): Response<FeedResponse> {
        return apiHelper.getFeed(page)
    }

    override suspend fun getCatchUpTv(id: String): Response<CatchUpTvResponse> {
        return apiHelper.getCatchUpTv(id)
    }

    override suspend fun getFavouriteCheck(contentId: String): Response<FavouriteCheckResponse> {
        return apiHelper.getFavouriteCheck(contentId)
    }

    /**
     * Only a Response<Void> comes back, so the caller can check nothing but the status.
     */
    override suspend fun postContentTime(jsonObject: JsonObject): Response<Void> {
        return apiHelper.postContentTime(jsonObject)
    }

    override suspend fun getVideoContinueWatchTime(contentId: String,type:String): Response<ContinueWatchResponse> {
        return apiHelper.getVideoContinueWatchTime(contentId,type)
    }

    /**
     * The series id is forwarded where getVideoContinueWatchTime forwards a content id, and type
     * passes through unchanged.
     */
    override suspend fun getLatestSeries(seriesId: String, type: String): Response<ContinueWatchResponse> {
        return apiHelper.getLatestSeries(seriesId,type)
    }

    /**
     * All four parameters are Strings forwarded by position. A swapped season and episode id would
     * compile and simply query the wrong record.
     */
    override suspend fun getSeriesContinueWatchTime(seriesId: String, seasonId: String, episodeId: String,type:String): Response<ContinueWatchResponse> {
        return apiHelper.getSeriesContinueWatchTime(seriesId,seasonId,episodeId,type)
    }

    /**
     * The body is never read, so every call returns the same fixed message whatever the server
     * sent. The method has no override modifier, so it is not part of ContentRepositoryHelper.
     */
    fun errorResponseManager(responseBody: ResponseBody):String {
        return "Something Went Wrong"
    }
}
