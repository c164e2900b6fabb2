/*
 * Wraps the letter text as the single JSON field text.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class SendLetterRequest(
    @SerializedName("text")
    val text: String
)
