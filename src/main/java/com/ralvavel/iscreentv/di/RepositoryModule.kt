/*
 * Registers three repositories as Koin singletons, each built with a constructor argument resolved
 * by get() from the Koin container.
 */
package com.ralvavel.iscreentv.di

import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.repository.LoginRepository
import com.melralio.apimodule.repository.ProfileRepository
import org.koin.dsl.module

val repoModule = module {
    // Each single is created once, on first request, and shared afterwards.
    single { LoginRepository(get()) }
    single { ProfileRepository(get()) }
    single { ContentRepository(get()) }
}
