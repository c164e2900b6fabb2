/*
 * Holds a named count read by Gson from JSON; the class is Serializable.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * period is nullable, so code that uses it must handle a missing range.
 */
data class CountByMonth(
    @SerializedName("name")
    val name: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("period")
    val period: Period?
) : Serializable
