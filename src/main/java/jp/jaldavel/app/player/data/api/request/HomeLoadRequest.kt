package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * Every field has a default, so HomeLoadRequest() is valid; only acceptInitialEntryPoint is never
 * null, defaulting to true.
 */
data class HomeLoadRequest(
    @c("entry_point_id")
    val entryPointId: String? = null,

    @c("preferred_sections")
    val preferredSections: PreferredSections? = null,

    @c("accept_initial_entry_point")
    val acceptInitialEntryPoint: Boolean = true
) {
    data class PreferredSections(
        @c("pagination")
        val pagination: Pagination? = null
    )

    data class Pagination(
        @c("size")
        val size: Int? = null,

        @c("cursor")
        val cursor: String? = null
    )
}
