/*
 * Handles focus changes by kind. Kind 0 posts an AnimationEndAction, built from 20, the context
 * and the EditText, onto that EditText's message queue, whether focus is gained or lost. Any other
 * kind passes the event and both objects to SearchFragment.onSearchFocusChange.
 */
package jp.jaldavel.app.core.utils

import common.AnimationEndAction
import android.content.Context
import android.view.View
import android.widget.EditText
import jp.jaldavel.app.player.databinding.FragmentSearchBinding
import jp.jaldavel.app.player.ui.main.search.SearchFragment

/**
 * kind 0: first=EditText, second=Context / それ以外: first=SearchFragment, second=FragmentSearchBinding
 */
class FocusChangeHandler(val kind: Int, val first: Any, val second: Any) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val editText: View = first as EditText
                val context = second as Context
                editText.post(AnimationEndAction(20, context, editText))
            }
            else -> SearchFragment.onSearchFocusChange(
                first as SearchFragment,
                second as FragmentSearchBinding,
                view,
                hasFocus
            )
        }
    }
}
