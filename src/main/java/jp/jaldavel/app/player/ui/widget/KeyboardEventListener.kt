package jp.jaldavel.app.player.ui.widget

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.jaldavel.app.core.utils.KeyboardVisibilityListener

/**
 * Tells [isOpen] when the soft keyboard opens or closes over [fragment]'s view, until that view is
 * destroyed. Create it once the fragment's view exists.
 */
class KeyboardEventListener(
    fragment: Fragment,
    isOpen: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    private val rootView = fragment.requireView()

    private val listener = KeyboardVisibilityListener(fragment.requireContext(), rootView, isOpen)

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
