/*
 * Gives Koin a definition that builds a TvViewModel from the ContentRepository and NetworkHelper
 * resolved in scope.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.TvViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lambda's ParametersHolder argument is unused, so callers cannot vary the result through
 * injection parameters.
 */
internal val TvViewModelDefinition: Scope.(ParametersHolder) -> TvViewModel =
    { params ->
        TvViewModel(
            get<ContentRepository>(),
            get<NetworkHelper>()
        )
    }
