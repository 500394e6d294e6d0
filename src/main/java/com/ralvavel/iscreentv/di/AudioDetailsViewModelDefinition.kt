/*
 * Defines how Koin builds AudioDetailsViewModel, resolving its ContentRepository and NetworkHelper
 * from the requesting scope.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.details.AudioDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at injection are ignored; both dependencies must be registered, or Koin's get
 * throws.
 */
val AudioDetailsViewModelDefinition: Scope.(ParametersHolder) -> AudioDetailsViewModel = { _: ParametersHolder ->
    AudioDetailsViewModel(
        get<ContentRepository>(),
        get<NetworkHelper>()
    )
}
