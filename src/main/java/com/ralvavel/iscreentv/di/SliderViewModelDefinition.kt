/*
 * Gives Koin a definition that builds a SliderViewModel from the scope's ContentRepository and
 * NetworkHelper.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.SliderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lambda resolves the repository, then the helper, and passes them straight to the
 * constructor.
 */
internal val SliderViewModelDefinition: Scope.(ParametersHolder) -> SliderViewModel =
    { params ->
        SliderViewModel(
            get<ContentRepository>(),
            get<NetworkHelper>()
        )
    }
