/*
 * Fetches or creates the StoryDetailViewModel through Koin's getViewModel, scoped to the given
 * owner's own ViewModelStore. The owner must also be a ViewModelStoreOwner, or the cast throws
 * ClassCastException when invoked.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StoryDetailViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        return (owner as ViewModelStoreOwner).getViewModel(StoryDetailViewModel::class, qualifier, parameters)
    }
}
