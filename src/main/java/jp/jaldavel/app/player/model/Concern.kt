package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * A listener concern of the topics screen; its id selects the stories about it.
 */
data class Concern(
    @c("id") val id: Int,
    @c("name") val name: String
) : Serializable
