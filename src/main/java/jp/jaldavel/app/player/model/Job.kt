/*
 * Pairs a numeric id with a name, filled by Gson from JSON.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class Job(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
