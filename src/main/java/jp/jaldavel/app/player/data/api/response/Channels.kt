/*
 * Wraps the Channel list that Gson reads from the JSON key "channels"; the wrapper is
 * Serializable.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import jp.jaldavel.app.player.model.Channel
import com.google.gson.annotations.SerializedName

data class Channels(
        @SerializedName("channels")
        val channels: List<Channel>
) : Serializable
