/*
 * Gives Koin a definition that builds a LoginViewModel from the scope's ContentRepository and
 * NetworkHelper.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both arguments come from scope lookups in order, repository first; params are not read.
 */
internal val LoginViewModelDefinition: Scope.(ParametersHolder) -> LoginViewModel =
    { params ->
        LoginViewModel(
            get<ContentRepository>(),
            get<NetworkHelper>(),
        )
    }
