/*
 * Carries a new email address as the JSON body's single "email" field.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequest(
    @SerializedName("email") val email: String
)
