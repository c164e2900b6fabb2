package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

data class ChannelsOfWorks(
    @c("id")
    val id: String,
    @c("name")
    val name: String,
    @c("channels")
    val channels: List<ChannelOfWorks>,
    @c("cursor")
    val cursor: String?,
    @c("label")
    val label: HomeSectionLabel?,
)
