/*
 * Resolves MainViewModel through Koin from whatever store owner `from` returns. Given the activity
 * as owner, every fragment of that activity gets the same instance.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import jp.jaldavel.app.player.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainViewModelLazy(private val thisSharedViewModel: Fragment, private val qualifier: Qualifier?, private val from: Function0<ViewModelStoreOwner>, private val parameters: ParametersDefinition?) : Function0<MainViewModel> {
  override fun invoke(): MainViewModel {
    // from() is called on every invoke, so the owner is read at that moment and not at
    // construction.
    return from().getViewModel(MainViewModel::class, qualifier, parameters)
  }
}
