/*
 * Declares the channel, story, topic and search lookups that implementations must provide. Every
 * method returns Unit and hands its outcome to a callback as a Resource, so callers get data or
 * failure only through that callback. The interface itself imposes no order of calls.
 */
package jp.jaldavel.app.player.repository.channel

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.request.LoadRecommendedContentsRequest
import jp.jaldavel.app.player.data.api.response.ResponseLoadRecommendedContents
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelsAssociatedWithCategory
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelsTopic
import jp.jaldavel.app.player.data.api.response.ResponseValueLastPlayedStoryReference
import jp.jaldavel.app.player.data.api.response.ResponseValueNoticeUserSegment
import jp.jaldavel.app.player.data.api.response.ResponseValueSupportThanksMessage
import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.model.Topic

interface ChannelDataSource {
    fun getAllChannelCategories(callback: (Resource<List<Category>>) -> Unit)
    fun getChannelData(channelCode: String, callback: (Resource<Channel>) -> Unit)
    fun getChannelsAssociatedWithCategory(
        categoryId: Int,
        page: Int,
        order: String,
        callback: (Resource<ResponseValueChannelsAssociatedWithCategory>) -> Unit
    )

    /**
     * Takes several topic ids at once and delivers a list of ResponseValueChannelsTopic rather
     * than a single response.
     */
    fun getChannelsByTopic(
        topicIds: List<Int>,
        page: Int,
        keyword: String,
        callback: (Resource<List<ResponseValueChannelsTopic>>) -> Unit
    )

    /**
     * The page is nullable here and in getTwitterFollowChannels, so implementations must handle a
     * missing page, whereas the other paged methods require an Int.
     */
    fun getChannelsRecommend(page: Int?, callback: (Resource<ResponseValueChannels>) -> Unit)

    fun getLastPlayedStoryReference(
        channelId: String,
        id: String,
        callback: (Resource<ResponseValueLastPlayedStoryReference>) -> Unit
    )

    fun getNoticeUserSegment(callback: (Resource<ResponseValueNoticeUserSegment>) -> Unit)

    fun getPopularKeyWords(callback: (Resource<List<String>>) -> Unit)

    /**
     * Delivers a single Story even though a page number is passed.
     */
    fun getPopularStory(id: String, page: Int, callback: (Resource<Story>) -> Unit)

    fun getSuggestWords(id: String, callback: (Resource<List<String>>) -> Unit)

    fun getSuggestedStory(id: String, callback: (Resource<Story>) -> Unit)

    fun getSupportThanksMessage(
        id: String,
        callback: (Resource<ResponseValueSupportThanksMessage>) -> Unit
    )

    /**
     * Unlike every other paged method, the page here is a String.
     */
    fun getTopics(page: String, callback: (Resource<List<Topic>>) -> Unit)

    fun getTwitterFollowChannels(page: Int?, callback: (Resource<List<Channel>>) -> Unit)

    /**
     * The only method here that takes a request object instead of separate parameters.
     */
    fun loadRecommendedContents(
        request: LoadRecommendedContentsRequest, callback: (Resource<ResponseLoadRecommendedContents>) -> Unit
    )

    /**
     * searchChannels and searchStories both deliver ResponseValueChannels; searchStories differs
     * in signature only by the extra code argument.
     */
    fun searchChannels(
        id: String,
        page: Int,
        order: String,
        callback: (Resource<ResponseValueChannels>) -> Unit
    )

    fun searchStories(
        id: String,
        page: Int,
        order: String,
        code: String,
        callback: (Resource<ResponseValueChannels>) -> Unit
    )
}
