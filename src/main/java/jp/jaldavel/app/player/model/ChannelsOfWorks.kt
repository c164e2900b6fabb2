/*
 * Reads a section with an id and a name, its ChannelOfWorks list, and a cursor and
 * HomeSectionLabel that may each be null.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class ChannelsOfWorks(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("channels")
    val channels: List<ChannelOfWorks>,
    @SerializedName("cursor")
    val cursor: String?,
    @SerializedName("label")
    val label: HomeSectionLabel?,
)
