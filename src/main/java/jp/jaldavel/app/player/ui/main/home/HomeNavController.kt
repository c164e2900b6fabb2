/*
 * Declares the navigation requests the home screen can make, each taking only the ids or section
 * fields its destination needs.
 */
package jp.jaldavel.app.player.ui.main.home

interface HomeNavController {
    fun navigateNotice()
    fun navigateWebView(url: String)
    fun navigateChannelDetail(channelId: String)
    fun navigateStoryDetail(channelId: String, storyId: String)

    fun navigateWorkList(
        entryPointId: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int
    )

    fun navigateStoryList(
        entryPointId: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int
    )

    /**
     * Takes entryPointId last, whereas navigateWorkList and navigateStoryList take it first. All
     * of these are Strings, so a wrong order still compiles.
     */
    fun navigateLiveList(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String
    )
    fun navigateWorkDetail(workId: String)
    fun navigateLiveDetail(internalLiveId: Int)
}
