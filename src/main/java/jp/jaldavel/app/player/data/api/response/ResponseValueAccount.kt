package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Account

import com.google.gson.annotations.SerializedName

/**
 * アカウント取得
 */
data class ResponseValueAccount(
    @SerializedName("account")
    val account: Account
) : Serializable
