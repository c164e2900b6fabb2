/*
 * Holds a from/to range as two raw strings, read by Gson and Serializable.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Period(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String
) : Serializable
