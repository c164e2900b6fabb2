/*
 * Supplies ChannelViewModel as a function object: each call resolves it through Koin for the
 * stored ViewModelStoreOwner, so calls within that owner share one instance.
 */
package jp.jaldavel.app.player.ui.channel

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChannelViewModelProvider(
    private val lifecycleOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
): () -> ChannelViewModel {
    override fun invoke(): ChannelViewModel {
        return lifecycleOwner.getViewModel(qualifier = qualifier, parameters = parameters)
    }
}
