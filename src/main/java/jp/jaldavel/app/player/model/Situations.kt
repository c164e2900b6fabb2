package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

import java.io.Serializable

/**
 * A Serializable wrapper whose list elements are Serializable Situation values.
 */
data class Situations(@c("situations") val situations: List<Situation>) : Serializable
