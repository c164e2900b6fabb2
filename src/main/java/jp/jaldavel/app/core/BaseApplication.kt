package jp.jaldavel.app.core

import android.app.Application
import jp.jaldavel.app.core.di.netModule
import nk.b_2
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.e
import qk.a_2

abstract class BaseApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        b_2.c {
            e()
            androidContext(this@BaseApplication)
            // The network module always comes first, followed by the subclass's modules.
            modules(listOf(netModule) + setModules())
        }
    }

    /**
     * Subclasses return their own modules to load.
     */
    abstract fun setModules(): Array<a_2>
}
