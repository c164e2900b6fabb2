package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

import java.io.Serializable

/**
 * Being a data class, equality compares all four fields, including isPaid.
 */
data class Series(
    @c("id") val id: Int,
    @c("title") val title: String,
    @c("channel_id") val channelId: Int,
    @c("is_paid") val isPaid: Boolean,
) : Serializable
