/*
 * Describes a series by id and title, links it to a channel through channelId, and flags isPaid;
 * Gson-mapped and Serializable.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Series(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("channel_id") val channelId: Int,
    @SerializedName("is_paid") val isPaid: Boolean,
) : Serializable
