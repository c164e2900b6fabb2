/*
 * Holds one named section read from JSON: a list of NewListenersSectionChannel plus a cursor and
 * HomeSectionLabel that may be null.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class ChannelsForNewListenersSection(
    @SerializedName("name")
    val name: String,
    @SerializedName("channels")
    val channels: List<NewListenersSectionChannel>,
    @SerializedName("cursor")
    val cursor: String?,
    @SerializedName("label")
    val label: HomeSectionLabel?,
)
