/*
 * Gives Koin a definition that builds a FavouriteCheckViewModel from the ContentRepository and
 * NetworkHelper resolved in the calling scope.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.favourite.FavouriteCheckViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository is resolved before the helper; the passed parameters are never consulted.
 */
internal val FavouriteCheckViewModelDefinition: Scope.(ParametersHolder) -> FavouriteCheckViewModel =
    { params ->
        FavouriteCheckViewModel(
            get<ContentRepository>(),
            get<NetworkHelper>(),
        )
    }
