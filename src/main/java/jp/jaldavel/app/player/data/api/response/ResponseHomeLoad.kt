/*
 * Gson maps the home-load JSON keys onto these fields; unlike the sections nested inside, all
 * three are declared non-nullable.
 */
package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.HomeEntryPoint

import com.google.gson.annotations.SerializedName

data class ResponseHomeLoad(
    @SerializedName("preferred_entry_points")
    val entryPoints: List<HomeEntryPoint>,
    @SerializedName("current_entry_point_id")
    val currentEntryPointId: String,
    @SerializedName("preferred_sections")
    val preferredSections: ResponseContentsBySection
)
