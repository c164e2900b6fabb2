/*
 * Gson-mapped audio item with an id, an optional duration, a file reference and a recorded
 * timestamp string, plus a factory for sample instances.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Voice(
    @SerializedName("id") val id: Int,
    @SerializedName("duration") val duration: Long? = 0,
    @SerializedName("file") val file: String,
    @SerializedName("recorded") val recorded: String
): Serializable {

    val playlistUrl: String = ""

    companion object {
        /**
         * Only the duration varies; id, file and timestamp are fixed.
         */
        fun mock(duration: Long=0): Voice {
            return Voice(
                id = 0,
                duration = duration,
                file = "https://www.google.com",
                recorded = "2021-01-01T00:00:00Z"
            )
        }
    }


}
