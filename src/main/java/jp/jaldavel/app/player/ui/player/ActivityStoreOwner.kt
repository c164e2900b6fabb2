/*
 * Supplies a fragment's host activity as the owner for activity-scoped view models.
 */
package jp.jaldavel.app.player.ui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreOwner(private val fragment: Fragment) : () -> ViewModelStoreOwner {

    override operator fun invoke(): ViewModelStoreOwner {

        // Throws if the fragment has no activity or the activity is not a store owner.
        return fragment.activity as? ViewModelStoreOwner
            ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
    }
}
