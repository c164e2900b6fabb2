/*
 * Resolves a BasePlayerAppViewModel through Koin from a store owner that is picked when invoked,
 * so callers that reach the same owner share one instance.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Fragmentを元にViewModelのインスタンスを作ります。
 */
class SharedBasePlayerAppViewModelInit(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?,
) : Function0<BasePlayerAppViewModel> {
    override fun invoke(): BasePlayerAppViewModel {
        // from runs on each invoke, so it must be callable by then; SharedFragmentActivityOwner
        // fits this parameter.
        return from().getViewModel(
            clazz = BasePlayerAppViewModel::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
