/*
 * Gives Koin a definition that builds a CategoryViewModelWithoutAds using only the scope's
 * ContentRepository.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.category.out.CategoryViewModelWithoutAds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes the same single dependency as the with-ads variant; injected parameters are ignored.
 */
internal val CategoryViewModelWithoutAdsDefinition: Scope.(ParametersHolder) -> CategoryViewModelWithoutAds =
    { params ->
        CategoryViewModelWithoutAds(
            get<ContentRepository>()
        )
    }
