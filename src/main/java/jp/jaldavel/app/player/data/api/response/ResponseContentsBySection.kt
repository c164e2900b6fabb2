package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.ChannelsForNewListenersSection
import jp.jaldavel.app.player.model.ChannelsOfWorks
import jp.jaldavel.app.player.model.ClosedStoriesSection
import jp.jaldavel.app.player.model.HomeBannerList
import jp.jaldavel.app.player.model.RecentlyPlayedChannels
import jp.jaldavel.app.player.model.RecommendedChannels
import jp.jaldavel.app.player.model.RecommendedStoriesSection
import jp.jaldavel.app.player.model.SelectedNormalChannels
import jp.jaldavel.app.player.model.TalkThemeSection

import com.google.gson.annotations.SerializedName

///コンテンツの情報をまとめて取得するためのdataclass
data class ResponseContentsBySection(
    @SerializedName("banner_list")
    val bannerList: List<HomeBannerList>?,
    @SerializedName("recently_played_channels")
    val recentlyPlayedChannels: RecentlyPlayedChannels?,
    @SerializedName("latest_stories_of_closed_channels")
    val closedStories: ClosedStoriesSection?,
    @SerializedName("selected_normal_channels")
    val selectedNormalChannels: List<SelectedNormalChannels>?,
    @SerializedName("selected_channels_of_works")
    val selectedChannelsOfWorks: List<ChannelsOfWorks>?,
    @SerializedName("recommended_channels_of_works")
    val recommendedChannelsOfWorks: List<ChannelsOfWorks>?,
    @SerializedName("channels_for_new_listeners")
    val channelsForNewListeners: ChannelsForNewListenersSection?,
    @SerializedName("talk_theme")
    val talkTheme: List<TalkThemeSection>?,
    @SerializedName("recommended_stories")
    val recommendedStories: List<RecommendedStoriesSection>?,
    @SerializedName("recommended_channels")
    val recommendedChannels: List<RecommendedChannels>?,
)
