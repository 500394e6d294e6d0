package com.ralvavel.iscreentv.di

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.seemore.SeeMoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin ViewModel creation
 * Defines how to construct SeeMoreViewModel with injected dependencies
 */
val SeeMoreViewModelDefinition: Scope.(ParametersHolder) -> SeeMoreViewModel = { _: ParametersHolder ->
    SeeMoreViewModel(
        get<ContentRepository>()
    )
}
