package jp.jaldavel.app.player.data.api.response

import og.c

/**
 * Carries only a name, with no id to tell suggestions apart.
 */
data class SuggestedPersonality(
    @c("name")
    val name: String
)
