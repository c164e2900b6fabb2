/*
 * Wraps a Koin lookup of BasePlayerAppViewModel on the given ViewModelStoreOwner in a plain
 * function object, so callers can fetch the view model lazily by invoking it.
 */
package jp.jaldavel.app.player.ui.main

import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BasePlayerAppViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier:Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> BasePlayerAppViewModel) {
    override fun invoke(): BasePlayerAppViewModel {
        return owner.getViewModel<BasePlayerAppViewModel>(qualifier = qualifier,parameters = parameters)
    }

}
