/*
 * Resolves a ChannelViewModel through Koin from the store owner that from returns, so callers
 * using the same owner share one instance.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Fragmentを元にViewModelのインスタンスを作ります。
 */
class SharedChannelViewModelInit(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?,
) : Function0<ChannelViewModel> {

    override fun invoke(): ChannelViewModel {
        // The owner is looked up on each call rather than at construction, and parameters are only
        // used when Koin creates a new instance.
        return from().getViewModel(
            clazz = ChannelViewModel::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
