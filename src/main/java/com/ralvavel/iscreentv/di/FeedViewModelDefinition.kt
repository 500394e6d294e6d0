/*
 * Gives Koin a definition that builds a FeedViewModel from the ContentRepository resolved in
 * scope.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.feed.FeedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any parameters supplied at injection are dropped, since only the repository feeds the
 * constructor.
 */
internal val FeedViewModelDefinition: Scope.(ParametersHolder) -> FeedViewModel =
    { params ->
        FeedViewModel(
            get<ContentRepository>()
        )
    }
