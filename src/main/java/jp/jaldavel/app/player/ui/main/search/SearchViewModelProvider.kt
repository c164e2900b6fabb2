/*
 * Resolves SearchViewModel through Koin from the given store owner on each invocation. Repeated
 * calls on the same owner return the instance kept in its store.
 */
package jp.jaldavel.app.player.ui.main.search

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SearchViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SearchViewModel {
    override fun invoke(): SearchViewModel = owner.getViewModel(qualifier, parameters)
}
