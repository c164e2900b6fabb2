/*
 * Gson reads the JSON "personalities" array into a list of SuggestedPersonality items.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName

data class ResponseValueSuggestPersonalities(
    @SerializedName("personalities")
    val personalities: List<SuggestedPersonality>
)
