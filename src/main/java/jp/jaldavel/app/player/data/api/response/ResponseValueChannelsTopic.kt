/*
 * Holds one topic's parsed JSON body, which combines channels, lives, festival programs, banners,
 * a category and concerns with optional paging data; Gson maps each field from the key named in
 * its @SerializedName.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Concern
import jp.jaldavel.app.player.model.FesLive
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.TopBanner

import com.google.gson.annotations.SerializedName

/**
 * The keys mix snake_case and camelCase (fesLives, topBanners), and each must match the JSON
 * exactly or Gson leaves that field without a value; only pagination is nullable and reassignable.
 */
data class ResponseValueChannelsTopic(
    @SerializedName("topic_id")
    val topicId: Int,

    @SerializedName("display_type")
    val displayType: Int,

    @SerializedName("channels")
    val channels: List<Channel>,

    @SerializedName("lives")
    val lives: List<Live>,

    //フェス公式番組を格納
    @SerializedName("fesLives")
    val fesLives: List<FesLive>,

    //フェスバナーを格納
    @SerializedName("topBanners")
    val topBanners: List<TopBanner>,

    @SerializedName("category")
    val category: Category,

    @SerializedName("concerns")
    val concerns: List<Concern>,

    @SerializedName("pagination")
    var pagination: Pagination?,

    ) : Serializable
