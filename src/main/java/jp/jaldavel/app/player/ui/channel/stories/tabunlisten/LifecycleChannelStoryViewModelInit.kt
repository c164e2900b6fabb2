/*
 * Supplies a TabUnListenSeriesChannelStoryListViewModel lazily, as a zero-argument function
 * resolved through Koin.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * LifecycleOwnerを元にViewModelのインスタンスを作ります。
 */
class LifecycleChannelStoryViewModelInit(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<TabUnListenSeriesChannelStoryListViewModel> {

    override fun invoke(): TabUnListenSeriesChannelStoryListViewModel {
        // Resolution goes through the owner's ViewModelStore, so repeated calls with the same
        // owner and qualifier return one instance, and a null qualifier picks the unqualified
        // definition.
        return owner.getViewModel(
            clazz = TabUnListenSeriesChannelStoryListViewModel::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
