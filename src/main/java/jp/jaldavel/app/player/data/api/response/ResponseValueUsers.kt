/*
 * Wraps the JSON "users" array as a list of User that may be null or empty.
 */
package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.User
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseValueUsers(
    @SerializedName("users")
    val users: List<User>? = listOf()
) : Serializable
