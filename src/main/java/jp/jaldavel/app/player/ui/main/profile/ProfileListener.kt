/*
 * Callbacks the profile dialog uses to report loading, completion and skipping.
 */
package jp.jaldavel.app.player.ui.main.profile

interface ProfileListener {
    fun onLoading(isLoading: Boolean)

    fun onTapComplete()

    fun onTapSkip()
}
