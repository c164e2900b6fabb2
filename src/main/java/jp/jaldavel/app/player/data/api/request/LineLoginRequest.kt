/*
 * Wraps the ID token sent under the JSON key "id_token" for this login request.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class LineLoginRequest(
    @SerializedName("id_token")
    val idToken: String,
)
