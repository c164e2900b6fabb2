package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import json.JsonKey

/**
 * Both bounds stay raw strings; nothing here parses or orders them.
 */
data class Period(
    @JsonKey("from")
    val from: String,
    @JsonKey("to")
    val to: String
) : Serializable
