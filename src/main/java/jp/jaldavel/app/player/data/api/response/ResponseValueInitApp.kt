/*
 * Holds the app-start uuid and user; every parameter defaults to null, so keys missing from the
 * JSON stay null.
 */
package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.User

import com.google.gson.annotations.SerializedName

data class ResponseValueInitApp(
    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("user")
    val user: User? = null

)
