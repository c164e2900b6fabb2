/*
 * The Kotlin name is twitterIds, but the @SerializedName annotation makes Gson write the JSON key
 * as ids.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class TwitterFollowRequest(
    @SerializedName("ids")
    val twitterIds: List<String>
)
