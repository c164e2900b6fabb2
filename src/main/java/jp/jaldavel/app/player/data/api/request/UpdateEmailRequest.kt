package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * Email is a plain String, and nothing in this class checks its shape.
 */
data class UpdateEmailRequest(
    @c("email") val email: String
)
