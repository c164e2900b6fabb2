package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Asks whether an SNS account is already tied to a user: the login type, the account's id on the
 * SNS and the Firebase user id.
 */
data class UserCheck(
    @SerializedName("type")
    val type: String,
    @SerializedName("sns_id")
    val snsId: String,
    @SerializedName("uid")
    val uid: String?
)
