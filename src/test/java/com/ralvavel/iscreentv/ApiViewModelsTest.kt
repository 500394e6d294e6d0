/*
 * Drives the view models from the app's Koin against the backend and checks what their LiveData
 * and paged streams deliver. vm resolves an instance. result and data step the main looper until a
 * non-loading Resource arrives. all collects every page through an AsyncPagingDataDiffer as a list
 * adapter would. Most tests call an api method on a view model and then read the matching
 * LiveData, so the call comes before the wait. Tests that need a user call Session.signIn first.
 */
package com.ralvavel.iscreentv

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.google.android.gms.ads.AdRequest
import com.google.gson.JsonObject
import com.melralio.apimodule.Resource
import com.melralio.apimodule.Status
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.CountryLocationViewModel
import com.melralio.apimodule.viewmodel.TvViewModel
import com.melralio.apimodule.viewmodel.artist.ArtistDetailsViewModel
import com.melralio.apimodule.viewmodel.artist.ArtistPagingViewModel
import com.melralio.apimodule.viewmodel.artist.ArtistViewModel
import com.melralio.apimodule.viewmodel.artist.details.ArtistContentViewModel
import com.melralio.apimodule.viewmodel.catchuptv.CatchUpTvViewModel
import com.melralio.apimodule.viewmodel.details.AlbumDetailsViewModel
import com.melralio.apimodule.viewmodel.details.AudioDetailsViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteAudioViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteVideoViewModel
import com.melralio.apimodule.viewmodel.feed.FeedViewModel
import com.melralio.apimodule.viewmodel.login.CouponViewModel
import com.melralio.apimodule.viewmodel.login.LoginViewModel
import com.melralio.apimodule.viewmodel.payment.PaymentPackageViewModel
import com.melralio.apimodule.viewmodel.payment.PaymentWebViewModel
import com.melralio.apimodule.viewmodel.seemore.SeeMoreViewModel
import com.melralio.modelmodule.artist.ArtistItem
import com.melralio.modelmodule.category.CategoryItems
import com.melralio.modelmodule.favourite.FavouriteItems
import com.melralio.modelmodule.seemore.SeeMoreItems
import com.ralvavel.iscreentv.utils.PreferenceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent

/** A view model as the screens get it: from the App's Koin. */
inline fun <reified T : Any> vm(): T = KoinJavaComponent.get(T::class.java)

/** The first result other than loading that [live] posts. */
fun <T> AppTest.result(live: LiveData<Resource<T>>): Resource<T> {
    // Polls instead of observing: the value is read after each looper step, so a LOADING value
    // posted first is passed over. The first non-null, non-loading value ends the wait, and a
    // value that stays null or loading fails with waitUntil's timeout.
    waitUntil { live.value.let { it != null && it.status != Status.LOADING } }
    return live.value!!
}

/**
 * A status other than SUCCESS fails with the Resource's own message as the assertion text. After
 * that, data is unwrapped, which throws if a successful answer has null data.
 */
fun <T> AppTest.data(live: LiveData<Resource<T>>): T =
    result(live).also { assertEquals(it.message, Status.SUCCESS, it.status) }.data!!

/** Every item of a paged stream, read as a list adapter reads it, scrolling to the end. */
fun <T : Any> AppTest.all(live: LiveData<PagingData<T>>): List<T> {
    // Items match by identity and contents by equals. The update callbacks do nothing because only
    // the differ's snapshot is read.
    val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(a: T, b: T) = a === b
        override fun areContentsTheSame(a: T, b: T) = a == b
    }, object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(from: Int, to: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    })
    var end = false
    // Each load-state change overwrites the flag, so it holds whether the append side has reached
    // the end of pagination at the latest change.
    differ.addLoadStateListener { end = it.append.endOfPaginationReached }
    // submitData suspends for as long as it collects the stream, so it runs in a coroutine on the
    // main dispatcher. The looper steps inside waitUntil drive that coroutine.
    live.observeForever { GlobalScope.launch(Dispatchers.Main) { differ.submitData(it) } }
    // Reading the last loaded item marks it as accessed, which makes the differ load the next
    // page. The loop ends once append reports the end and at least one item is present, so a
    // stream that yields nothing times out.
    waitUntil { differ.itemCount.let { if (it > 0) differ.getItem(it - 1) }; end && differ.itemCount > 0 }
    // snapshot().items holds the loaded items only, without placeholders.
    return differ.snapshot().items
}

class ApiViewModelsTest : AppTest() {
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyViewModelResolvesFromKoin() {
        // Gathers the primary type of every definition in Koin's instance registry and keeps the
        // ViewModel subclasses as a set, so a type registered twice counts once.
        val koin = GlobalContext.get()
        val types = koin.instanceRegistry.instances.values.map { it.beanDefinition.primaryType }
            .filter { ViewModel::class.java.isAssignableFrom(it.java) }.toSet()
        assertEquals(31, types.size)
        // Each of the 31 types must resolve, with no qualifier or parameters, to an instance of
        // itself.
        types.forEach { assertTrue(it.isInstance(koin.get<Any>(it, null, null))) }
    }

    @Test
    fun phoneLoginAndCoupon() {
        val login = vm<LoginViewModel>()
        login.loginApiCall(JsonObject().apply { addProperty("phone", "8801911000019") })
        // The token from the phone login must split into three dot-separated parts.
        assertEquals(3, data(login.loginResponse).token!!.split(".").size)
        val coupon = vm<CouponViewModel>()
        coupon.couponLoginApiCall("WELCOME10")
        assertEquals("10% off the first month", data(coupon.couponResponse).message)
    }

    /** The country of the signed-in phone number. */
    @Test
    fun countryLocation() {
        Session.signIn()
        val country = vm<CountryLocationViewModel>()
        // The header value is built from PreferenceUtil.apiToken as it stands after signing in.
        country.countryLocationApiCall("Bearer ${PreferenceUtil.apiToken}")
        assertEquals("BD", data(country.countryLocation).countryCode)
    }

    @Test
    fun tvChannels() {
        val tv = vm<TvViewModel>()
        tv.tvApiCall()
        assertEquals(listOf(501, 502), data(tv.tvResponse).items.map { it.id })
    }

    /** Categories by position over both pages, an ad request before every fourth. */
    @Test
    fun feedWithAds() {
        val feed = all(vm<FeedViewModel>().getFeed())
        // Any entry that is not a CategoryItems maps to null. The categories come interleaved from
        // two pages as 11, 21, 12, 22, then 13 and 14, with non-category entries at positions 0, 5
        // and 7.
        assertEquals(listOf(null, 11, 21, 12, 22, null, 13, null, 14), feed.map { (it as? CategoryItems)?.id })
        // Only positions 0 and 5 are checked to be AdRequest.
        assertTrue(feed[0] is AdRequest && feed[5] is AdRequest)
    }

    @Test
    fun artists() {
        val list = vm<ArtistViewModel>()
        list.artistApiCall()
        assertEquals(listOf("Leo Marsh", "Ava Stone"), data(list.artistResponse).items.map { it.name })
        // The paged artist list arrives as ids 2, 1, 3 across its pages, an order the single-call
        // list above does not show.
        assertEquals(listOf(2, 1, 3), all(vm<ArtistPagingViewModel>().getArtist()).map(ArtistItem::id))
        val details = vm<ArtistDetailsViewModel>()
        details.artistApiCall("2")
        assertEquals(2, data(details.artistDetails).totalAudio)
        // Artist 2's paged videos are 101, 102, 107 and 108, in that order.
        assertEquals(listOf(101, 102, 107, 108),
            all(vm<ArtistContentViewModel>().getArtistVideo("2")).map(SeeMoreItems::id))
    }

    @Test
    fun audioAndAlbumDetails() {
        val audio = vm<AudioDetailsViewModel>()
        audio.audioDetailsApiCall("301")
        assertEquals("Morning Song", data(audio.audioResponse).title)
        val album = vm<AlbumDetailsViewModel>()
        album.albumDetailsApiCall("401")
        assertEquals(listOf("Morning Song", "Evening Song"), data(album.albumResponse).contents.map { it.title })
    }

    /** The user's favourites, videos (with series) and audio apart. */
    @Test
    fun favouritePaging() {
        Session.signIn()
        val repo = vm<ContentRepository>()
        // Each add goes straight through the repository and must get a successful HTTP response
        // before the view models read the favourites.
        for (id in listOf(101, 102, 301, 103, 104, 105, 201)) runBlocking {
            assertTrue(repo.addIntoFavourite(JsonObject().apply { addProperty("contentId", "$id") }).isSuccessful)
        }
        // Video favourites hold 101 to 105 plus 201 in the order they were added, while 301
        // appears only among the audio favourites.
        assertEquals(listOf(101, 102, 103, 104, 105, 201), all(vm<FavouriteVideoViewModel>().getVideo()).map(FavouriteItems::id))
        assertEquals(listOf(301), all(vm<FavouriteAudioViewModel>().getAudio()).map(FavouriteItems::id))
    }

    /** Packages and a package's payment page; the user stays unpaid. */
    @Test
    fun paymentPackagesAndPage() {
        val user = Session.signIn()
        // No api method is called before paymentPackageResponse is read, so the view model is
        // expected to fetch the packages on its own.
        assertEquals(listOf("monthly", "yearly"), data(vm<PaymentPackageViewModel>().paymentPackageResponse).items.map { it.productId })
        val web = vm<PaymentWebViewModel>()
        web.getPaymentWebPage("card", "monthly")
        // The url must begin with the base url from the app.base_url property, followed by the
        // card payment path for product monthly.
        assertTrue(data(web.paymentWebResponse).url!!.startsWith(System.getProperty("app.base_url") + "pay/card?productId=monthly"))
        // Opening the payment page does not mark the BackendUser returned by signIn as subscribed.
        assertFalse(user.subscribed)
    }

    @Test
    fun catchUpTv() {
        val catchUp = vm<CatchUpTvViewModel>()
        catchUp.getCatchUpTv("501")
        assertEquals(listOf(601, 602), data(catchUp.catchUpTvResponse).items.map { it.id })
    }

    @Test
    fun seeMorePaging() {
        // See-more category 11 yields 101 to 106 in order once every page has been read.
        assertEquals(listOf(101, 102, 103, 104, 105, 106), all(vm<SeeMoreViewModel>().getSeeMore("11")).map(SeeMoreItems::id))
    }
}
