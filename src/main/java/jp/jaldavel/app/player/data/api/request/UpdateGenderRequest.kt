/*
 * Sends the gender value under the JSON key "sex", not "gender".
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class UpdateGenderRequest(
    @SerializedName("sex") val sex: String
)
