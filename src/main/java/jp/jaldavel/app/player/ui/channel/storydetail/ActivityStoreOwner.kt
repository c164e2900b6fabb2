/*
 * Supplies the fragment's host activity as the ViewModelStoreOwner on each invoke, and throws
 * TypeCastException when the fragment has no activity.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreOwner(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
    }
}
