/*
 * Gives Koin a definition that builds a FavouriteVideoViewModel from the scope's
 * ContentRepository.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.favourite.FavouriteVideoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Mirrors the audio favourites definition: a single repository lookup, with params ignored.
 */
internal val FavouriteVideoViewModelDefinition: Scope.(ParametersHolder) -> FavouriteVideoViewModel =
    { params ->
        FavouriteVideoViewModel( get<ContentRepository>()
        )
    }
