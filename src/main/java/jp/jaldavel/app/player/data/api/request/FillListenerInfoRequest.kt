/*
 * JSON body for onboarding/fill_listener_information, sending age as a number and gender and job
 * as strings.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class FillListenerInfoRequest(
    @SerializedName("age")
    val age: Int,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("job")
    val job: String
)
