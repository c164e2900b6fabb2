/*
 * Wraps the single is_joining flag read from a JSON response.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveJoining(
    @SerializedName("is_joining")
    val isJoining: Boolean,
) : Serializable
