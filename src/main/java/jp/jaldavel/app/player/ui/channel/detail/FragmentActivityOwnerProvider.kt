/*
 * Returns the fragment's host activity as the ViewModelStoreOwner at invoke time. It throws
 * TypeCastException if the fragment has no activity.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** FragmentのActivityをViewModelStoreOwnerとして返すためのオブジェクト */
class FragmentActivityOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
    }
}
