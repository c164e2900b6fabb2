/*
 * Resolves the ChannelViewModel through Koin from the owner that the from function gives, with
 * optional qualifier and parameters.
 */
package jp.jaldavel.app.player.ui.channel.stories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChannelViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val from: () -> ViewModelStoreOwner, private val param: ParametersDefinition?): () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is fetched on every call; when it is the host activity, each fragment of that
        // activity gets the same ChannelViewModel.
        return from().getViewModel(ChannelViewModel::class, qualifier, param)
    }
}
