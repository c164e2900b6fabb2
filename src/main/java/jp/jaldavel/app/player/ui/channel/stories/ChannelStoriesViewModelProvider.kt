/*
 * Resolves ChannelStoriesViewModel through Koin from a fixed owner, with optional qualifier and
 * parameters; later calls on the same owner get the instance its ViewModelStore already holds.
 */
package jp.jaldavel.app.player.ui.channel.stories

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChannelStoriesViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val param: ParametersDefinition?): () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(ChannelStoriesViewModel::class, qualifier, param)
    }
}
