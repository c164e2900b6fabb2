package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * A hashtag suggested for the words typed into search, without its leading "#".
 */
data class HashTag(
    @c("word") val word: String
)
