/*
 * Holds one media entry read from snake_case JSON keys and made Java-serializable.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("id") val id:Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("is_sponsor") val isSponsor: Boolean
) : Serializable {

    companion object {
        /**
         * Builds a fixed sample: id 0, sponsor flag set.
         */
        fun mock() = Media(
            0,"Media 1", "https://www.google.com", true
        )
    }
}
