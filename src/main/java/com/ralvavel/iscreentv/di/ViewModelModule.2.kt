package com.ralvavel.iscreentv.di

import com.melralio.apimodule.viewmodel.CountryLocationViewModel
import com.melralio.apimodule.viewmodel.UserViewModel
import com.melralio.apimodule.viewmodel.artist.ArtistPagingViewModel
import com.melralio.apimodule.viewmodel.catchuptv.CatchUpTvViewModel
import com.melralio.apimodule.viewmodel.category.CategoryViewModelForTv
import com.melralio.apimodule.viewmodel.details.AlbumDetailsViewModel
import com.melralio.apimodule.viewmodel.details.VideoDetailsViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteViewModel
import com.melralio.apimodule.viewmodel.payment.PaymentWebViewModel
import com.melralio.apimodule.viewmodel.recommand.RecommandViewModel
import com.melralio.apimodule.viewmodel.refreshtoken.RefreshTokenViewModel
import com.melralio.apimodule.viewmodel.search.SearchViewModel
import com.melralio.apimodule.viewmodel.seemore.SeeMoreViewModelForTv
import com.melralio.apimodule.viewmodel.series.SeriesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Nothing here takes effect until this module is loaded into Koin. Each get() resolves by the
 * constructor parameter's type when the ViewModel is created, so a missing definition fails only
 * on first request, not at startup.
 */
val viewModelModule = module {
    // viewModel keeps one instance per ViewModelStoreOwner, and that instance survives
    // configuration changes.
    viewModel { UserViewModel(get(), get()) }
    viewModel { CountryLocationViewModel(get(), get()) }
    viewModel { SeeMoreViewModelForTv(get(), get()) }
    viewModel { AlbumDetailsViewModel(get(), get()) }
    viewModel { CategoryViewModelForTv(get(), get()) }
    viewModel { FavouriteViewModel(get(), get()) }
    viewModel { SeriesViewModel(get(), get()) }
    viewModel { PaymentWebViewModel(get(), get()) }
    viewModel { VideoDetailsViewModel(get(), get()) }
    viewModel { CatchUpTvViewModel(get(), get()) }
    viewModel { RecommandViewModel(get(), get()) }
    viewModel { RefreshTokenViewModel(get(), get()) }
    viewModel { SearchViewModel(get(), get()) }
    viewModel { ArtistPagingViewModel(get()) }
}
