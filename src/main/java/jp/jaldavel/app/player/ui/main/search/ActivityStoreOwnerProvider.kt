/*
 * Returns the fragment's host activity as its ViewModelStoreOwner, looked up only when invoked.
 */
package jp.jaldavel.app.player.ui.main.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ActivityStoreOwnerProvider(
    private val fragment: Fragment,
) : () -> ViewModelStoreOwner {
    /**
     * The fragment must be attached when this runs, because the cast fails if activity is null.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
