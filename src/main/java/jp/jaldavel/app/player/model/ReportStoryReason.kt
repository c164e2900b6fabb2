package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

import java.io.Serializable

/**
 * Implements Serializable, so any field added here must be serializable too.
 */
data class ReportStoryReason(
    @c("id") val id: Int,
    @c("text") val text: String,
) : Serializable
