/*
 * Resolves ChannelViewModel through Koin from whatever store owner from returns. When from yields
 * the activity, the view model is shared with the activity's other fragments.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChannelViewModelLazyLambda(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?,
) : () -> ChannelViewModel {
    override fun invoke(): ChannelViewModel {
        // from is evaluated on every invoke, so its owner must be available at that moment.
        return from().getViewModel(ChannelViewModel::class, qualifier, parameters)
    }
}
