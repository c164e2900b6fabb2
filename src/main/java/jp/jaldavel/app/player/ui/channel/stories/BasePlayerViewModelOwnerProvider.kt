/*
 * Returns the given fragment's host activity as its ViewModelStoreOwner, looked up again on every
 * call.
 */
package jp.jaldavel.app.player.ui.channel.stories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class BasePlayerViewModelOwnerProvider(private val fragment: Fragment): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner
    }
}
