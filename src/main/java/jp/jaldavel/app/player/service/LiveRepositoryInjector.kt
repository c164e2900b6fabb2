/*
 * Resolves a LiveRepository from the Koin container reached through the given ComponentCallbacks
 * each time it is invoked, passing along the optional qualifier and parameters.
 */
package jp.jaldavel.app.player.service

import android.content.ComponentCallbacks

import jp.jaldavel.app.player.repository.live.LiveRepository

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * [jp.jaldavel.app.player.repository.live.LiveRepository]のKoinインジェクション結果を返却する.
 */
class LiveRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The class is passed explicitly but the result stays typed Any?, so the caller must cast
        // it.
        return callbacks.getKoin().get<Any>(
            clazz = LiveRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
