/*
 * Callable that fetches ChannelDetailForSeriesViewModel from the given ViewModelStoreOwner through
 * Koin's getViewModel on every invoke. It passes along the optional qualifier and the lazy
 * parameter supplier.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChannelDetailForSeriesViewModelLookup(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ChannelDetailForSeriesViewModel {

    override fun invoke(): ChannelDetailForSeriesViewModel {
        return owner.getViewModel(
            clazz = ChannelDetailForSeriesViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
