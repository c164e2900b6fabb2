package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.User
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * users may still be null despite the empty-list default. Serializing this also requires User to
 * be Serializable.
 */
data class ResponseValueUsers(
    @c("users")
    val users: List<User>? = listOf()
) : Serializable
