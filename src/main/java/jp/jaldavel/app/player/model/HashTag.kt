package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * A hashtag suggested for the words typed into search, without its leading "#".
 */
data class HashTag(
    @SerializedName("word") val word: String
)
