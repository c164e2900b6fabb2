/*
 * Resolves MainViewModel through Koin from the owner that the `from` supplier returns, so the view
 * model lives in that owner's store, not necessarily the fragment's.
 */
package jp.jaldavel.app.player.ui.main.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> MainViewModel {
    /**
     * from() runs on each call, so the owner is looked up only when the view model is needed.
     */
    override fun invoke(): MainViewModel =
        from().getViewModel(MainViewModel::class, qualifier, parameters)
}
