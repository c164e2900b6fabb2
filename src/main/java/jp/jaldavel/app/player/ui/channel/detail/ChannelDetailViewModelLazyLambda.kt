/*
 * Resolves ChannelDetailViewModel through Koin from the given store owner only when invoked, so it
 * can back a lazy property.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChannelDetailViewModelLazyLambda(
    private val thisViewModel: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ChannelDetailViewModel {
    override fun invoke(): ChannelDetailViewModel {
        // The owner's store returns the existing instance if present; otherwise one is created
        // using qualifier and parameters.
        return thisViewModel.getViewModel(
            ChannelDetailViewModel::class,
            qualifier,
            parameters
        )
    }
}
