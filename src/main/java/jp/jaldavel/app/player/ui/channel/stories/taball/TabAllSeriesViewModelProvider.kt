/*
 * Resolves TabAllSeriesChannelStoryListViewModel through Koin in a ViewModelStoreOwner fixed at
 * construction.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TabAllSeriesViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): Function0<TabAllSeriesChannelStoryListViewModel> {
    override fun invoke(): TabAllSeriesChannelStoryListViewModel {
        // Unlike the other providers, the owner is held directly rather than produced by a
        // function, so it is captured once.
        return owner.getViewModel(TabAllSeriesChannelStoryListViewModel::class, qualifier, parameters)
    }
}
