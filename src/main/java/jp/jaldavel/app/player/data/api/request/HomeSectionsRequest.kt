/*
 * Describes the JSON body for a home-sections request, with Gson writing each property under its
 * snake_case key. Most sections are lists of id entries, each with optional pagination, while
 * three are single nullable objects. List properties default to empty lists and object properties
 * to null. recentlyPlayedChannels is typed Any?, so whatever object is assigned is serialized as
 * is.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class HomeSectionsRequest(
    @SerializedName("banner_list")
    val bannerList: List<BannerRequest> = mutableListOf(),
    @SerializedName("recently_played_channels")
    var recentlyPlayedChannels: Any? = null,
    @SerializedName("latest_stories_of_closed_channels")
    var latestStoriesOfClosedChannels: ClosedChannelsRequest? = null,
    @SerializedName("channels_for_new_listeners")
    var channelsForNewListeners: ChannelsForNewListenersRequest? = null,
    @SerializedName("selected_normal_channels")
    val selectedNormalChannels: List<SectionRequest> = mutableListOf(),
    @SerializedName("selected_channels_of_works")
    val selectedChannelsOfWorks: List<SectionRequest> = mutableListOf(),
    @SerializedName("talk_theme")
    val talkTheme: List<SectionRequest> = mutableListOf(),
    @SerializedName("recommended_stories")
    val recommendedStories: List<SectionRequest> = mutableListOf(),
    @SerializedName("recommended_channels")
    val recommendedChannels: List<SectionRequest> = mutableListOf(),
    @SerializedName("recommended_channels_of_works")
    val recommendedChannelsOfWorks: List<SectionRequest> = mutableListOf(),
) {
    /**
     * A banner is referenced only by its id and, unlike section entries, carries no pagination.
     */
    data class BannerRequest(
        @SerializedName("id") val id: String,
    )

    data class ClosedChannelsRequest(
        @SerializedName("pagination")
        val pagination: Pagination? = null,
    )

    /**
     * Both fields are nullable but have no defaults, so callers must pass null explicitly to leave
     * either unset.
     */
    data class ChannelsForNewListenersRequest(
        @SerializedName("include_channel_id")
        val includeChannelId: String?,
        @SerializedName("pagination")
        val pagination: Pagination?,
    )

    /**
     * One entry type is shared by all six id-list sections, pairing an id with optional paging.
     */
    data class SectionRequest(
        @SerializedName("id")
        val id: String,
        @SerializedName("pagination")
        val pagination: Pagination? = null,
    )

    /**
     * Size and cursor are independent and both optional, and no range is enforced on size.
     */
    data class Pagination(
        @SerializedName("size") val size: Int? = null,
        @SerializedName("cursor") val cursor: String? = null,
    )
}
