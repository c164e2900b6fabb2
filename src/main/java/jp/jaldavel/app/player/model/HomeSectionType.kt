/*
 * Lists the kinds of home section, each paired with its snake_case string.
 */
package jp.jaldavel.app.player.model

enum class HomeSectionType(val value: String) {
    BannerList("banner_list"),
    RecentlyPlayedChannels("recently_played_channels"),
    LiveStreams("live_streams"),
    LatestStoriesOfClosedChannels("latest_stories_of_closed_channels"),
    SelectedNormalChannels("selected_normal_channels"),
    SelectedChannelsOfWorks("selected_channels_of_works"),
    ChannelsForNewListeners("channels_for_new_listeners"),
    TalkTheme("talk_theme"),
    RecommendedStories("recommended_stories"),
    RecommendedChannels("recommended_channels"),
    RecommendedChannelsOfWorks("recommended_channels_of_works"),
    Other("other")
}
