/*
 * Gives Koin a definition that builds a CategoryViewModelWithAds using only the scope's
 * ContentRepository.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.category.CategoryViewModelWithAds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lambda's receiver is the resolving Scope, which is what lets the bare get call find the
 * repository.
 */
internal val CategoryViewModelWithAdsDefinition: Scope.(ParametersHolder) -> CategoryViewModelWithAds =
    { params ->
        CategoryViewModelWithAds(
            get<ContentRepository>()
        )
    }
