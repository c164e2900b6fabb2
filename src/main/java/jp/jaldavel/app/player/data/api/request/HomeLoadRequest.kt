/*
 * Gson-mapped request body with snake_case keys, optionally nesting a section page size and
 * cursor.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so HomeLoadRequest() is valid; acceptInitialEntryPoint starts true
 * and the rest start null.
 */
data class HomeLoadRequest(
    @SerializedName("entry_point_id")
    val entryPointId: String? = null,

    @SerializedName("preferred_sections")
    val preferredSections: PreferredSections? = null,

    @SerializedName("accept_initial_entry_point")
    val acceptInitialEntryPoint: Boolean = true
) {
    data class PreferredSections(
        @SerializedName("pagination")
        val pagination: Pagination? = null
    )

    /**
     * Size and cursor are independent nullables.
     */
    data class Pagination(
        @SerializedName("size")
        val size: Int? = null,

        @SerializedName("cursor")
        val cursor: String? = null
    )
}
