/*
 * Declares the Koin module that tells the dependency graph how to build each screen's ViewModel.
 * Each entry either constructs a class inline, with every get() resolving one constructor argument
 * by its expected type, or passes a prebuilt definition value through the definition parameter.
 * Nothing is built when the module loads. A ViewModel is created only when a screen asks Koin for
 * it, and a dependency missing from the graph fails only at that moment. The module must be loaded
 * into Koin together with the modules that provide those dependencies.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.viewmodel.CountryLocationViewModel
import com.melralio.apimodule.viewmodel.SliderViewModel
import com.melralio.apimodule.viewmodel.TvViewModel
import com.melralio.apimodule.viewmodel.UserViewModel
import com.melralio.apimodule.viewmodel.artist.ArtistDetailsViewModel
import com.melralio.apimodule.viewmodel.artist.ArtistPagingViewModel
import com.melralio.apimodule.viewmodel.artist.ArtistViewModel
import com.melralio.apimodule.viewmodel.artist.details.ArtistContentViewModel
import com.melralio.apimodule.viewmodel.catchuptv.CatchUpTvViewModel
import com.melralio.apimodule.viewmodel.category.CategoryViewModelForTv
import com.melralio.apimodule.viewmodel.category.CategoryViewModelWithAds
import com.melralio.apimodule.viewmodel.category.out.CategoryViewModelWithoutAds
import com.melralio.apimodule.viewmodel.continuewatch.ContinueWatchViewModel
import com.melralio.apimodule.viewmodel.details.AlbumDetailsViewModel
import com.melralio.apimodule.viewmodel.details.AudioDetailsViewModel
import com.melralio.apimodule.viewmodel.details.VideoDetailsViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteAudioViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteCheckViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteVideoViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteViewModel
import com.melralio.apimodule.viewmodel.feed.FeedViewModel
import com.melralio.apimodule.viewmodel.login.CouponViewModel
import com.melralio.apimodule.viewmodel.login.LoginViewModel
import com.melralio.apimodule.viewmodel.payment.PaymentPackageViewModel
import com.melralio.apimodule.viewmodel.payment.PaymentWebViewModel
import com.melralio.apimodule.viewmodel.recommand.RecommandViewModel
import com.melralio.apimodule.viewmodel.refreshtoken.RefreshTokenViewModel
import com.melralio.apimodule.viewmodel.search.SearchViewModel
import com.melralio.apimodule.viewmodel.seemore.SeeMoreViewModel
import com.melralio.apimodule.viewmodel.seemore.SeeMoreViewModelForTv
import com.melralio.apimodule.viewmodel.series.SeriesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin keys definitions by class, so each ViewModel type should be registered only once here; a
 * second entry for the same class would collide with the first.
 */
val viewModelModule = module {
    viewModel {
        // Both get() calls are resolved against the parameter types of this constructor. If those
        // parameter types change, matching definitions must exist elsewhere in the graph.
        UserViewModel(get(), get())
    }

    viewModel {
        CountryLocationViewModel(get(), get())
    }
    // A named definition like this one carries its own construction logic. To change how one of
    // these ViewModels is built, edit the definition value rather than this line.
    viewModel(definition = CategoryViewModelWithAdsDefinition)
    viewModel(definition = CategoryViewModelWithoutAdsDefinition)
    viewModel(definition = FeedViewModelDefinition)
    viewModel(definition = SliderViewModelDefinition)
    viewModel(definition = TvViewModelDefinition)
    viewModel(definition = SeeMoreViewModelDefinition)
    viewModel(definition = AudioDetailsViewModelDefinition)
    viewModel {
        SeeMoreViewModelForTv(get(), get())
    }
    viewModel {
        AlbumDetailsViewModel(get(), get())
    }
    viewModel {
        CategoryViewModelForTv(get(), get())
    }
    viewModel {
        FavouriteViewModel(get(), get())
    }

    viewModel {
        SeriesViewModel(get(), get())
    }

    viewModel {
        PaymentWebViewModel(get(), get())
    }

    viewModel {
        VideoDetailsViewModel(get(), get())
    }

    viewModel {
        CatchUpTvViewModel(get(), get())
    }

    viewModel {
        RecommandViewModel(get(), get())
    }

    viewModel {
        RefreshTokenViewModel(get(), get())
    }

    viewModel {
        SearchViewModel(get(), get())
    }

    viewModel {
        // Unlike its neighbours, this constructor takes one dependency, so only a single get() is
        // passed; the number of get() calls must match the constructor's parameters.
        ArtistPagingViewModel(get())
    }

    viewModel(definition = ArtistViewModelDefinition)

    viewModel(definition = ArtistDetailsViewModelDefinition)

    viewModel(definition = ArtistContentViewModelDefinition)

    viewModel(definition = LoginViewModelDefinition)

    viewModel(definition = CouponViewModelDefinition)

    viewModel(definition = PaymentPackageViewModelDefinition)

    viewModel(definition = FavouriteVideoViewModelDefinition)

    viewModel(definition = FavouriteAudioViewModelDefinition)

    viewModel(definition = FavouriteCheckViewModelDefinition)

    // New ViewModels go in as further entries in this block. Their order relative to other entries
    // does not affect resolution, because Koin resolves each one lazily.
    viewModel(definition = ContinueWatchViewModelDefinition)

}
