/*
 * Serializes the chosen job as its integer id under JSON key "job_id".
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class UpdateJobRequest(
    @SerializedName("job_id") val jobId: Int
)
