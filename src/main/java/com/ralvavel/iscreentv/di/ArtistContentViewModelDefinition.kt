/*
 * Gives Koin a definition that builds an ArtistContentViewModel from the ContentRepository
 * resolved in the calling scope.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.artist.details.ArtistContentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The params holder is never read, so any parameters passed at injection have no effect on the
 * result.
 */
internal val ArtistContentViewModelDefinition: Scope.(ParametersHolder) -> ArtistContentViewModel =
    { params ->
        ArtistContentViewModel( get<ContentRepository>() )
    }
