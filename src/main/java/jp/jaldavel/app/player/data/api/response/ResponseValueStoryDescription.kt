package jp.jaldavel.app.player.data.api.response

import og.c
import java.io.Serializable

/**
 * Implements Serializable, so any field added here must be serializable too.
 */
data class ResponseValueStoryDescription(@c("description")val description: String) : Serializable
