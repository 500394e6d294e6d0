/*
 * Gives Koin a definition that builds a ContinueWatchViewModel from the ContentRepository and
 * NetworkHelper resolved in scope.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.continuewatch.ContinueWatchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository is resolved before the network helper, and a missing definition for either stops
 * construction.
 */
internal val ContinueWatchViewModelDefinition: Scope.(ParametersHolder) -> ContinueWatchViewModel =
    { params ->
        ContinueWatchViewModel(
            get<ContentRepository>(),
            get<NetworkHelper>()
        )
    }
