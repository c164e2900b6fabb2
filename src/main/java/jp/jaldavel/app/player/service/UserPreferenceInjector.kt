/*
 * Looks up a UserPreference in the Koin container reached through the given ComponentCallbacks on
 * every invoke, with the optional qualifier and parameters.
 */
package jp.jaldavel.app.player.service

import android.content.ComponentCallbacks

import jp.jaldavel.app.player.data.local.prefs.UserPreference

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * [UserPreference] のKoinインジェクション結果を返却する.
 */
class UserPreferenceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Nothing is kept between calls: each invoke asks Koin again, and the caller must cast the
        // Any? result.
        return callbacks.getKoin().get<Any>(
            clazz = UserPreference::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
