package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * The property newPassword carries the key "password", and currentPassword keeps
 * "current_password".
 */
data class UpdatePasswordRequest(
    @c("current_password") val currentPassword: String,
    @c("password") val newPassword: String
)
