package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A listener concern of the topics screen; its id selects the stories about it.
 */
data class Concern(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
) : Serializable
