package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName as c

/**
 * Carries only a name, with no id to tell suggestions apart.
 */
data class SuggestedPersonality(
    @c("name")
    val name: String
)
