/*
 * Holds two listener counts for one live, where Gson maps JSON live_id into id; Serializable for
 * Java serialization.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ListenerCount(
    @SerializedName("live_id")
    val id: Int,
    @SerializedName("listener_count")
    val listenerCount: Int,
    @SerializedName("total_listener_count")
    val totalListenerCount: Int
) : Serializable
