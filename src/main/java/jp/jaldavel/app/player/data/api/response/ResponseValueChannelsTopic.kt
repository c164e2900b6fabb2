package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Concern
import jp.jaldavel.app.player.model.FesLive
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.TopBanner

import com.google.gson.annotations.SerializedName as c

/**
 * Writing this with Java serialization fails unless every nested Channel, Live, FesLive,
 * TopBanner, Category and Concern is Serializable. pagination is the only nullable, reassignable
 * field; every list and category are required.
 */
data class ResponseValueChannelsTopic(
    @c("topic_id")
    val topicId: Int,

    @c("display_type")
    val displayType: Int,

    @c("channels")
    val channels: List<Channel>,

    @c("lives")
    val lives: List<Live>,

    //フェス公式番組を格納
    @c("fesLives")
    val fesLives: List<FesLive>,

    //フェスバナーを格納
    @c("topBanners")
    val topBanners: List<TopBanner>,

    @c("category")
    val category: Category,

    @c("concerns")
    val concerns: List<Concern>,

    @c("pagination")
    var pagination: Pagination?,

    ) : Serializable
