/*
 * Carries the email address sent under the JSON key "email" for a login inquiry.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class InquireLoginRequest(
    @SerializedName("email")
    val email: String,
)
