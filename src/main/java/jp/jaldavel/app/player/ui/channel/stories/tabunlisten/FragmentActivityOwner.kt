/*
 * Gives the fragment's host activity as a ViewModelStoreOwner, looked up only when invoked.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentActivityOwner(private val thisSharedViewModel: Fragment) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    // A detached fragment has a null activity, and this cast then throws.
    return (thisSharedViewModel.activity) as ViewModelStoreOwner
  }
}
