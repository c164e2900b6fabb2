/*
 * JSON body for the back-number plan and order calls; issueNumber may be null.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class BackNumberPlanRequest(
        @SerializedName("channel_id")
        val channelId: Int,
        @SerializedName("issue_number")
        val issueNumber: String?
)
