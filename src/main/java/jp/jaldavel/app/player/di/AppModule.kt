/*
 * Koin module of app-wide singletons, each created on first request, with every get() resolving a
 * constructor argument from other definitions.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.core.AppSharePreference
import jp.jaldavel.app.core.utils.NetworkStatusLiveData
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.splash.JaldavelFirebaseAuthentication
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.TokenManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val appModule = module {
    // Resolving this throws ClassCastException unless the running Application is a
    // PlayerApplication.
    single { androidApplication() as PlayerApplication }
    single { AppSharePreference(get(), get()) }
    single { UserPreference(get()) }
    single { TokenManager(get()) }
    single { NetworkStatusLiveData(get()) }
    // init() runs once at creation, before any caller receives the instance.
    single { SoundModel(get(), get()).apply { init() } }
    single { JaldavelFirebaseAuthentication() }
}
