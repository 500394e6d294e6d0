package com.ralvavel.iscreentv.utils

import android.app.Application
import android.content.Context
import com.ralvavel.iscreentv.di.networkModule
import com.ralvavel.iscreentv.di.repoModule
import com.ralvavel.iscreentv.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import timber.log.Timber

/**
 * The application: keeps its context for PreferenceUtil, plants the log tree and starts Koin with
 * the app's modules before any screen is created.
 */
class App : Application() {

    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // A host that creates the application again in one process (as Robolectric does for each
        // test) would otherwise find Koin already started.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(repoModule, viewModelModule, networkModule)
        }
    }
}
