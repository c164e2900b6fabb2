package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Registers a Jaldavel ID with the nickname, e-mail and password entered on sign-up.
 */
data class CreateJaldavelIdRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
