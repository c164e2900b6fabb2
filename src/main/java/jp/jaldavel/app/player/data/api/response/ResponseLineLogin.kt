/*
 * Gson reads the LINE login reply's "firebase" object into one non-nullable field.
 */
package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.LineLoginResultFirebase

import com.google.gson.annotations.SerializedName

data class ResponseLineLogin(
    @SerializedName("firebase")
    val firebase: LineLoginResultFirebase
)
