package jp.jaldavel.app.player.data.api.request

import og.c

/**
 * The class name says gender, but the annotated key is "sex".
 */
data class UpdateGenderRequest(
    @c("sex") val sex: String
)
