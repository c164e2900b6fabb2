/*
 * Wraps a preference write as a callback: on invoke, calls saveShowDialogFirstTime on the
 * fragment's userPreference.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

internal class SaveFirstTimeDialogAction(private val fragment: StoryDetailFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.userPreference.saveShowDialogFirstTime()
    }
}
