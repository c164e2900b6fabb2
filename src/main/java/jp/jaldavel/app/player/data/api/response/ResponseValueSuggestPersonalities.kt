package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName as c

/**
 * Not Serializable, so this cannot go through Java object serialization.
 */
data class ResponseValueSuggestPersonalities(
    @c("personalities")
    val personalities: List<SuggestedPersonality>
)
