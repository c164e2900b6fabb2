package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * サブスク契約状態
 */
data class ResponseValueChannelSubscribing(
    @SerializedName("month")
    val month: String,
    @SerializedName("is_subscribing")
    val isSubscribing: Boolean,
    @SerializedName("can_resume_membership")
    val canResumeMembership: Boolean
) : Serializable
