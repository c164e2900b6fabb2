/*
 * Resolves the ChannelViewModel through Koin's getSharedViewModel on the given fragment, so the
 * instance is shared through the host activity rather than created per fragment. The qualifier and
 * parameters are passed through unchanged on each invoke.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChannelViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        return fragment.getSharedViewModel(ChannelViewModel::class, qualifier, parameters)
    }
}
