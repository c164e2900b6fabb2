/*
 * Pairs a numeric report reason id with its text, mapped by Gson and Java-Serializable.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReportStoryReason(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String,
) : Serializable
