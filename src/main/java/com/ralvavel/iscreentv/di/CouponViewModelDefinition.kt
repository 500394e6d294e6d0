/*
 * Gives Koin a definition that builds a CouponViewModel from the scope's ContentRepository and
 * NetworkHelper.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.login.CouponViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The trailing comma in the argument list is allowed in Kotlin and changes nothing; params go
 * unused.
 */
internal val CouponViewModelDefinition: Scope.(ParametersHolder) -> CouponViewModel =
    { params ->
        CouponViewModel(
            get<ContentRepository>(),
            get<NetworkHelper>(),
        )
    }
