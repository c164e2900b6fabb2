/*
 * Holds a parsed JSON body whose jobs key carries the list of Job entries.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Job

import com.google.gson.annotations.SerializedName

data class ResponseValueJobs(
    @SerializedName("jobs")
    val jobs: List<Job>,
) : Serializable
