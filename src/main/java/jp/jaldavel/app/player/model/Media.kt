package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonFieldName

data class Media(
    @JsonFieldName("id") val id:Int,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("image") val image: String,
    @JsonFieldName("is_sponsor") val isSponsor: Boolean
) : Serializable {

    companion object {
        /**
         * Returns a fixed instance with id 0, name "Media 1" and isSponsor true.
         */
        fun mock() = Media(
            0,"Media 1", "https://www.google.com", true
        )
    }
}
