/*
 * Gson serializes this as a JSON body with one "birthday" string field.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class UpdateBirthdayRequest(
    @SerializedName("birthday") val birthday: String
)
