/*
 * JSON body pairing an email address with a password, both required non-null strings.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class CheckEmailRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
