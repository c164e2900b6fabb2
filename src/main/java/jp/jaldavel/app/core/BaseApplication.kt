package jp.jaldavel.app.core

import android.app.Application
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import jp.jaldavel.app.core.di.netModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module

abstract class BaseApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        // What the SDKs' init providers do in a merged manifest: Firebase from the google-services
        // values, Facebook from the manifest's app id and client token.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        startKoin {
            // Koin 2.1's timing at INFO level calls a kotlin.time API that later Kotlin versions no
            // longer have, so only errors are logged.
            androidLogger(Level.ERROR)
            androidContext(this@BaseApplication)
            // The network module always comes first, followed by the subclass's modules.
            modules(listOf(netModule) + setModules())
        }
    }

    /**
     * Subclasses return their own modules to load.
     */
    abstract fun setModules(): Array<Module>
}
