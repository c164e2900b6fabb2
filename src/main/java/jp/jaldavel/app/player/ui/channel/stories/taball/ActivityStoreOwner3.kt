/*
 * Returns the fragment's host activity as a ViewModelStoreOwner each time it is invoked.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreOwner3(private val fragment: Fragment): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // A fragment with no attached activity makes this throw instead of returning null.
        return fragment.activity ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
    }
}
