/*
 * Gives Koin a definition that builds a FavouriteAudioViewModel from the ContentRepository
 * resolved in scope.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.favourite.FavouriteAudioViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only the repository is looked up, so this view model has no NetworkHelper dependency.
 */
internal val FavouriteAudioViewModelDefinition: Scope.(ParametersHolder) -> FavouriteAudioViewModel =
    { params ->
        FavouriteAudioViewModel(
            get<ContentRepository>()
        )
    }
