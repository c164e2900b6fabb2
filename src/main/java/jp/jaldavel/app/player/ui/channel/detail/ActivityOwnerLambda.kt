/*
 * Returns the fragment's host activity as the ViewModelStoreOwner, so view models fetched through
 * it live in the activity's store and can be shared.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.TypeCastException

class ActivityOwnerLambda(
    private val thisSharedViewModel: Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Throws while the fragment is not attached, because activity is then null.
        return thisSharedViewModel.activity
            ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
    }
}
