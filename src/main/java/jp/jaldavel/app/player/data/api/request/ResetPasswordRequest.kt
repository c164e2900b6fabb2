package jp.jaldavel.app.player.data.api.request

/**
 * This layer does not check the email format.
 */
data class ResetPasswordRequest(
    @og.c("email")
    val email: String
)
