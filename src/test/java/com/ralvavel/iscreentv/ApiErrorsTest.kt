/*
 * Robolectric tests that create the API view models with vm and check the error Resources their
 * LiveData posts. The cases are: the device offline, the base URL pointed at a local port where
 * nothing listens, the backend answering with errors, and a refused refresh token. The first two
 * cases collect every LiveData first, then wait on each in turn with waitUntil until it leaves
 * LOADING. The last two read a single value through result.
 */
package com.ralvavel.iscreentv

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.melralio.apimodule.Resource
import com.melralio.apimodule.Status
import com.melralio.apimodule.viewmodel.CountryLocationViewModel
import com.melralio.apimodule.viewmodel.SliderViewModel
import com.melralio.apimodule.viewmodel.TvViewModel
import com.melralio.apimodule.viewmodel.UserViewModel
import com.melralio.apimodule.viewmodel.artist.ArtistDetailsViewModel
import com.melralio.apimodule.viewmodel.artist.ArtistViewModel
import com.melralio.apimodule.viewmodel.catchuptv.CatchUpTvViewModel
import com.melralio.apimodule.viewmodel.category.CategoryViewModelForTv
import com.melralio.apimodule.viewmodel.continuewatch.ContinueWatchViewModel
import com.melralio.apimodule.viewmodel.details.AlbumDetailsViewModel
import com.melralio.apimodule.viewmodel.details.AudioDetailsViewModel
import com.melralio.apimodule.viewmodel.details.VideoDetailsViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteCheckViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteVideoViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteViewModel
import com.melralio.apimodule.viewmodel.login.CouponViewModel
import com.melralio.apimodule.viewmodel.login.LoginViewModel
import com.melralio.apimodule.viewmodel.payment.PaymentPackageViewModel
import com.melralio.apimodule.viewmodel.payment.PaymentWebViewModel
import com.melralio.apimodule.viewmodel.recommand.RecommandViewModel
import com.melralio.apimodule.viewmodel.refreshtoken.RefreshTokenViewModel
import com.melralio.apimodule.viewmodel.search.SearchViewModel
import com.melralio.apimodule.viewmodel.seemore.SeeMoreViewModelForTv
import com.melralio.apimodule.viewmodel.series.SeriesViewModel
import com.ralvavel.iscreentv.extension.getRefreshTokenData
import com.ralvavel.iscreentv.utils.App
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.ServerSocket

class ApiErrorsTest : AppTest() {
    /** Offline, each call posts its no-network error and sends nothing. */
    @Test
    fun offlineCallsPostTheirError() {
        val connectivity = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric's shadow reports a disconnected Wi-Fi network as the active one.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        // Each entry starts its call inside run and yields the LiveData to watch. The
        // PaymentPackageViewModel entry calls nothing, so its error has to come from work that
        // view model starts by itself.
        val posted: List<LiveData<out Resource<*>>> = listOf(
            vm<LoginViewModel>().run { loginApiCall(JsonObject()); loginResponse },
            vm<CouponViewModel>().run { couponLoginApiCall("WELCOME10"); couponResponse },
            vm<CountryLocationViewModel>().run { countryLocationApiCall(""); countryLocation },
            vm<ArtistViewModel>().run { artistApiCall(); artistResponse },
            vm<ArtistDetailsViewModel>().run { artistApiCall("2"); artistDetails },
            vm<AudioDetailsViewModel>().run { audioDetailsApiCall("301"); audioResponse },
            vm<AlbumDetailsViewModel>().run { albumDetailsApiCall("401"); albumResponse },
            vm<PaymentPackageViewModel>().paymentPackageResponse,
            vm<PaymentWebViewModel>().run { getPaymentWebPage("card", "monthly"); paymentWebResponse },
            vm<CatchUpTvViewModel>().run { getCatchUpTv("501"); catchUpTvResponse },
            vm<RefreshTokenViewModel>().run { refreshTokenApiCall(getRefreshTokenData()); refreshTokenResponse },
            vm<CategoryViewModelForTv>().run { getCategory("video", 1); categoryResponse },
            vm<ContinueWatchViewModel>().run { getContinueWatchTime("101"); continueWatchResponse },
            vm<VideoDetailsViewModel>().run { getVideoDetails("101"); videoResponse },
            vm<FavouriteCheckViewModel>().run { getFavouriteCheckResponse("101"); favouriteCheckResponse },
            vm<FavouriteViewModel>().run { favouriteAudioApiCall(1); favouriteAudioResponse },
            vm<RecommandViewModel>().run { recommandApi("video"); recommandResponse },
            vm<SeriesViewModel>().run { getSeriesDetails("201"); seriesResponse },
        )
        for (live in posted) {
            // Waits past null and LOADING, because the error is posted only after the call has
            // been attempted.
            waitUntil { live.value.let { it != null && it.status != Status.LOADING } }
            // The failure message is shown if the check fails; startsWith allows more text after
            // the no-network prefix.
            assertTrue("${live.value}", live.value!!.message.orEmpty().startsWith("No Internet Connection"))
        }
    }

    /** A request whose connection fails (online, but nothing answers) posts an error, not a crash. */
    @Test
    fun failedConnectionsPostAnError() {
        // Saved so that the finally block can restore the base URL for later tests.
        val backendUrl = System.getProperty("app.base_url")
        // Binding port 0 picks a free port, and closing it right away leaves nothing listening
        // there, so connections are refused.
        System.setProperty("app.base_url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        try {
            // Every view model here is created after the property is set, which is what sends
            // their requests to the closed port.
            val posted: List<LiveData<out Resource<*>>> = listOf(
                vm<SliderViewModel>().sliderResponse,
                vm<TvViewModel>().run { tvApiCall(); tvResponse },
                vm<UserViewModel>().run { userInfoApiCall(); userInfo },
                vm<SearchViewModel>().run { searchApiCall("river"); searchResponse },
                vm<SeeMoreViewModelForTv>().run { getSeeMoreResponse("11", 1); seeMoreResponse },
                vm<FavouriteViewModel>().run { favouriteVideoApiCall(1); favouriteVideoResponse },
                vm<FavouriteVideoViewModel>().run { getVideoResponse(); favouriteVideoResponse },
                vm<FavouriteCheckViewModel>().run { getFavouriteCheckResponse("101"); favouriteCheckResponse },
                vm<LoginViewModel>().run { loginApiCall(JsonObject()); loginResponse },
                vm<CouponViewModel>().run { couponLoginApiCall("WELCOME10"); couponResponse },
                vm<AudioDetailsViewModel>().run { audioDetailsApiCall("301"); audioResponse },
                vm<AlbumDetailsViewModel>().run { albumDetailsApiCall("401"); albumResponse },
                vm<CatchUpTvViewModel>().run { getCatchUpTv("501"); catchUpTvResponse },
            )
            for (live in posted) {
                waitUntil { live.value.let { it != null && it.status != Status.LOADING } }
                // Expects this exact message with no data; the casing differs from the message in
                // the refresh-token test.
                assertEquals(Resource.error("Something Went Wrong", null), live.value)
            }
        } finally {
            // Runs even when an assertion fails, so later tests never inherit the closed port.
            System.setProperty("app.base_url", backendUrl)
        }
    }

    /** Error answers become error Resources without data. */
    @Test
    fun errorAnswersPostErrors() {
        val coupon = vm<CouponViewModel>()
        // Each call below is expected to get an error answer from the backend rather than a
        // connection failure.
        coupon.couponLoginApiCall("NOPE")
        assertEquals(Resource.error("Something Went Wrong", null), result(coupon.couponResponse))
        val country = vm<CountryLocationViewModel>()
        country.countryLocationApiCall("Bearer none")
        // Only status and data are compared; the country error's message is not checked.
        assertEquals(Status.ERROR to null, result(country.countryLocation).let { it.status to it.data })
        Session.signIn()
        val web = vm<PaymentWebViewModel>()
        web.getPaymentWebPage("card", "lifetime")
        assertEquals(Resource.error("Something Went Wrong", null), result(web.paymentWebResponse))
    }

    /** A refused refresh token is retried, then the error is posted. */
    @Test
    fun refusedRefreshTokenEndsInError() {
        Session.signIn()
        // Set after signIn, so sign-in cannot replace this token before the refresh call reads it.
        PreferenceUtil.refreshToken = "revoked"
        val refresh = vm<RefreshTokenViewModel>()
        refresh.refreshTokenApiCall(getRefreshTokenData())
        // Only the final posted value is checked; the retries before it are not counted here.
        assertEquals(Resource.error("Something went wrong", null), result(refresh.refreshTokenResponse))
    }
}
