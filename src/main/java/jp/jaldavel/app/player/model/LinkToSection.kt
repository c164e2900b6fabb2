/*
 * Parses the identifier key of a JSON link into a HomeSection value.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class LinkToSection(
    @SerializedName("identifier")
    val section: HomeSection
)
