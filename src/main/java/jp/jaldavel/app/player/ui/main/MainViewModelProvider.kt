package jp.jaldavel.app.player.ui.main

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves MainViewModel through Koin when invoked; it is scoped to the owner, so repeated calls
 * return the stored instance.
 */
class MainViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier:Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> MainViewModel) {
    override fun invoke(): MainViewModel {
        return owner.getViewModel<MainViewModel>(qualifier = qualifier, parameters = parameters)
    }

}
