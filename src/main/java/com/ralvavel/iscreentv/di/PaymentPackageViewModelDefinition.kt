/*
 * Gives Koin a definition that builds a PaymentPackageViewModel from the ContentRepository and
 * NetworkHelper resolved in scope.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.payment.PaymentPackageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution of either dependency fails without a matching definition, so both must be registered
 * beforehand.
 */
internal val PaymentPackageViewModelDefinition: Scope.(ParametersHolder) -> PaymentPackageViewModel =
    { params ->
        PaymentPackageViewModel(
            get<ContentRepository>(),
            get<NetworkHelper>()
        )
    }
