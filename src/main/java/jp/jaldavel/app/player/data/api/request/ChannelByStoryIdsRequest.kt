/*
 * JSON body sending a list of story view ids under story_view_ids.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class ChannelByStoryIdsRequest(
    @SerializedName("story_view_ids")
    val storyViewIdList: List<String>
)
