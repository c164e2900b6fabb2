/*
 * Builds the Gson body that asks for recommended contents. It nests one object holding a single
 * channel id under the key channel_id.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class LoadRecommendedContentsRequest(
    @SerializedName("other_channels_of_works_for_completer")
    val otherChannelsOfWorksForCompleter: OtherChannelsOfWorksForCompleter
) {
    companion object {
        /**
         * Passes the given view id through unchanged as the nested channel_id, so callers never
         * build the inner object themselves.
         */
        fun create(channelViewId: String): LoadRecommendedContentsRequest =
            LoadRecommendedContentsRequest(
                otherChannelsOfWorksForCompleter = OtherChannelsOfWorksForCompleter(
                    channelViewId
                )
            )
    }

    data class OtherChannelsOfWorksForCompleter constructor(
        @SerializedName("channel_id")
        val channelId: String
    )
}
