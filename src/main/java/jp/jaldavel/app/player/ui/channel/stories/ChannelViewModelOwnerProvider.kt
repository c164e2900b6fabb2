/*
 * Returns the fragment's host activity as its ViewModelStoreOwner; the fragment must be attached,
 * since a null activity fails the cast.
 */
package jp.jaldavel.app.player.ui.channel.stories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ChannelViewModelOwnerProvider(private val fragment: Fragment): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner
    }
}
