package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both bounds stay raw strings; nothing here parses or orders them.
 */
data class Period(
    @JsonKey("from")
    val from: String,
    @JsonKey("to")
    val to: String
) : Serializable
