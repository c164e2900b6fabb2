package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * A work's channel as works lists show it: its view id, name, icon and how its stories can be
 * had for free.
 */
data class ChannelOfWorks(
    @c("id")
    val id: String,
    @c("name")
    val name: String,
    @c("icon")
    val icon: String?,
    @c("obtainability_options")
    val obtainabilityOptions: ObtainabilityOptions,
)
