/*
 * Resolves a BasePlayerAppViewModel through Koin from the given store owner each time it is
 * invoked, forwarding the optional qualifier and parameters.
 */
package jp.jaldavel.app.player.ui.main.search

import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class BasePlayerAppViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BasePlayerAppViewModel {
    /**
     * The type comes from the return type. Repeated calls on the same owner get the instance
     * already kept in its store.
     */
    override fun invoke(): BasePlayerAppViewModel = owner.getViewModel(qualifier, parameters)
}
