/*
 * Gives the fragment's host activity as the store owner, so view models resolved through it are
 * scoped to the activity.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Fragmentのアクティビティ（ViewModelを管理している側）を返します。
 */
class SharedFragmentActivityOwner(private val fragment: Fragment) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Fails when the fragment is detached, because activity is then null.
        return fragment.activity as ViewModelStoreOwner
    }
}
