/*
 * Gives Koin a definition that builds an ArtistDetailsViewModel from the scope's ContentRepository
 * and NetworkHelper.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.artist.ArtistDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both dependencies come from Scope.get, so resolution fails unless each type has a definition
 * reachable from this scope.
 */
internal val ArtistDetailsViewModelDefinition: Scope.(ParametersHolder) -> ArtistDetailsViewModel =
    { params ->
        ArtistDetailsViewModel( get<ContentRepository>(), get<NetworkHelper>() )
    }
