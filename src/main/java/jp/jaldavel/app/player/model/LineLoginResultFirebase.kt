/*
 * Holds the single custom_token string parsed from JSON.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class LineLoginResultFirebase(
    @SerializedName("custom_token")
    val customToken: String
)
