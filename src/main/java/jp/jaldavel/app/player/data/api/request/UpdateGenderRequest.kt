package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * The class name says gender, but the annotated key is "sex".
 */
data class UpdateGenderRequest(
    @c("sex") val sex: String
)
