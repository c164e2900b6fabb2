/*
 * Resolves BasePlayerAppViewModel through Koin in whatever ViewModelStoreOwner the supplied
 * function returns, passing the qualifier and parameters through unchanged.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BasePlayerAppViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val from: Function0<ViewModelStoreOwner>, private val parameters: ParametersDefinition?): Function0<BasePlayerAppViewModel> {
    override fun invoke(): BasePlayerAppViewModel {
        // The owner function runs on every call, so an exception it throws surfaces here, and
        // repeated calls against one owner reuse the instance already in its store.
        return from().getViewModel(BasePlayerAppViewModel::class, qualifier, parameters)
    }
}
