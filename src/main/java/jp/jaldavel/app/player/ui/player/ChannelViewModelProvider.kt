/*
 * Resolves the ChannelViewModel through Koin from whichever store owner the given function
 * returns, for example the host activity, so the instance stored there is shared.
 */
package jp.jaldavel.app.player.ui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChannelViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override operator fun invoke(): ViewModel {
        // from() runs on every call, so with an ActivityStoreOwner this throws while the fragment
        // has no activity.
        return from().getViewModel(
            clazz = ChannelViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
