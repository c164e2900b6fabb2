/*
 * Gives subclasses three coroutine scopes, one Main and two IO, each on its own SupervisorJob so a
 * failed child leaves its siblings running.
 */
package jp.jaldavel.app.player.repository

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.core.KoinComponent

open class BaseRepository: KoinComponent {
    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Like ioScope, but uncaught failures reach this handler.
     */
    val ioScopeRetrofit =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace() //简单地打印
        })
}
