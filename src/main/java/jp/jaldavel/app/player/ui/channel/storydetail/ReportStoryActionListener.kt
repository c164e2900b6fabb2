/*
 * Passes the story option dialog's report action on to the fragment's moveToReportStory.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.ui.channel.storydetail.dialog.StoryOptionDialog

class ReportStoryActionListener constructor(
    private val fragment: StoryDetailFragment
) : StoryOptionDialog.ActionListener {
    override fun onActionReport() {
        fragment.moveToReportStory()
    }
}
