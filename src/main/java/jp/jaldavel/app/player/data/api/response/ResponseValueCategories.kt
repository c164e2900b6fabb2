package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Category

import com.google.gson.annotations.SerializedName

/**
 * カテゴリ一覧取得
 */
data class ResponseValueCategories(
    @SerializedName("categories")
    val categories: List<Category>? = emptyList()
) : Serializable
