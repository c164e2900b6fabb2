/*
 * Sends current and new passwords; the new one goes under JSON key "password".
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("password") val newPassword: String
)
