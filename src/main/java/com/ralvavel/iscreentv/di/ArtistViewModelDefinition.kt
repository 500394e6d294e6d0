/*
 * Gives Koin a definition that builds an ArtistViewModel from the ContentRepository and
 * NetworkHelper in scope.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.artist.ArtistViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lookups run in argument order: the repository first, then the network helper; params go unused.
 */
internal val ArtistViewModelDefinition: Scope.(ParametersHolder) -> ArtistViewModel =
    { params ->
        ArtistViewModel(get<ContentRepository>(), get<NetworkHelper>())
    }
