/*
 * Callable that resolves ChannelViewModel through Koin's getViewModel, passing through the
 * qualifier and the lazy parameters.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// fromが返すViewModelStoreOwnerから取得したChannelViewModelを返すためのオブジェクト
class ChannelViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ChannelViewModel {
    override fun invoke(): ChannelViewModel {
        // from() runs on every invoke, so the owner must be available at that moment. For example,
        // FragmentActivityOwnerProvider throws if the fragment has no activity.
        return from().getViewModel(
            clazz = ChannelViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
