/*
 * Wraps a section title parsed from JSON; Serializable for Java serialization.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeSectionLabel(
    @SerializedName("title") val title: String
) : Serializable
