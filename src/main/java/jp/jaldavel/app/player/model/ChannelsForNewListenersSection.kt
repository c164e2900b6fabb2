package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

data class ChannelsForNewListenersSection(
    @c("name")
    val name: String,
    @c("channels")
    val channels: List<NewListenersSectionChannel>,
    @c("cursor")
    val cursor: String?,
    @c("label")
    val label: HomeSectionLabel?,
)
