/*
 * Resolves ChannelViewModel through Koin in whatever ViewModelStoreOwner the supplied function
 * returns, passing the qualifier and parameters through unchanged.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChannelViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val from: Function0<ViewModelStoreOwner>, private val parameters: ParametersDefinition?): Function0<ChannelViewModel> {
    override fun invoke(): ChannelViewModel {
        // The owner function runs on every call, and repeated calls against one owner reuse the
        // instance already held in its store.
        return from().getViewModel(ChannelViewModel::class, qualifier, parameters)
    }
}
