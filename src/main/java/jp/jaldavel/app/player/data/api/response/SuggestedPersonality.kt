/*
 * Holds one name, and is the item type of ResponseValueSuggestPersonalities.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName

data class SuggestedPersonality(
    @SerializedName("name")
    val name: String
)
