/*
 * Exposes the channel operations by forwarding every ChannelDataSource call to
 * ChannelRemoteRepository, passing the same arguments and the same response callback. It adds no
 * caching, merging, retry or error handling, so callers get exactly what the remote layer
 * delivers. Because both classes implement ChannelDataSource, either one can stand wherever that
 * interface is expected. Any change to a method signature must be made in the interface, in this
 * class and in the remote class together.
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

/**
 * Depends on the concrete ChannelRemoteRepository rather than on ChannelDataSource, so another
 * source cannot be injected without changing this constructor.
 */
class ChannelRepository(
    private val channelRemoteRepository: ChannelRemoteRepository
) : ChannelDataSource {

    /**
     * The response lambda is handed down untouched, and nothing runs before or after the delegated
     * call.
     */
    override fun getAllChannelCategories(response: (Resource<List<Category>>) -> Unit) {
        channelRemoteRepository.getAllChannelCategories(response)
    }

    override fun getChannelData(channel_view_id: String, response: (Resource<Channel>) -> Unit) {
        channelRemoteRepository.getChannelData(channel_view_id, response)
    }

    /**
     * Paging values are forwarded exactly as received, because this class keeps no page state
     * between calls.
     */
    override fun getChannelsAssociatedWithCategory(
        subCategoryId: Int,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannelsAssociatedWithCategory>) -> Unit
    ) {
        channelRemoteRepository.getChannelsAssociatedWithCategory(
            subCategoryId,
            page_size,
            page_token,
            response
        )
    }

    override fun getChannelsByTopic(
        topic_id: List<Int>,
        page_size: Int,
        page_token: String,
        response: (Resource<List<ResponseValueChannelsTopic>>) -> Unit
    ) {
        channelRemoteRepository.getChannelsByTopic(topic_id, page_size, page_token, response)
    }

    /**
     * A null page_size stays null all the way to the remote call.
     */
    override fun getChannelsRecommend(
        page_size: Int?,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        channelRemoteRepository.getChannelsRecommend(page_size, response)
    }

    /**
     * Both ids keep the same order the remote method expects. Swapping them would compile but send
     * the wrong values.
     */
    override fun getLastPlayedStoryReference(
        channelViewId: String,
        seriesId: String,
        response: (Resource<ResponseValueLastPlayedStoryReference>) -> Unit,
    ) {
        channelRemoteRepository.getLastPlayedStoryReference(channelViewId, seriesId, response)
    }

    override fun getNoticeUserSegment(response: (Resource<ResponseValueNoticeUserSegment>) -> Unit) {
        channelRemoteRepository.getNoticeUserSegment(response)
    }

    override fun getPopularKeyWords(response: (Resource<List<String>>) -> Unit) {
        channelRemoteRepository.getPopularKeyWords(response)
    }

    /**
     * filter is forwarded as a raw Int with no validation, matching the remote layer.
     */
    override fun getPopularStory(
        channelViewId: String,
        filter: Int,
        response: (Resource<Story>) -> Unit
    ) {
    channelRemoteRepository.getPopularStory(channelViewId, filter, response)
    }

    override fun getSuggestWords(word: String, response: (Resource<List<String>>) -> Unit) {
        channelRemoteRepository.getSuggestWords(word, response)
    }

    override fun getSuggestedStory(channelViewId: String, response: (Resource<Story>) -> Unit) {
        channelRemoteRepository.getSuggestedStory(channelViewId, response)
    }

    override fun getSupportThanksMessage(
        channelViewId: String,
        response: (Resource<ResponseValueSupportThanksMessage>) -> Unit
    ) {
        channelRemoteRepository.getSupportThanksMessage(channelViewId, response)
    }

    /**
     * userSegment is passed through unchanged, with no check for an empty string.
     */
    override fun getTopics(userSegment: String, response: (Resource<List<Topic>>) -> Unit) {
        channelRemoteRepository.getTopics(userSegment, response)
    }

    override fun getTwitterFollowChannels(
        page_size: Int?,
        response: (Resource<List<Channel>>) -> Unit
    ) {
        channelRemoteRepository.getTwitterFollowChannels(page_size, response)
    }

    /**
     * The remote layer sends this request through its separate Noah API client, not the main one.
     */
    override fun loadRecommendedContents(
        request: LoadRecommendedContentsRequest,
        response: (Resource<ResponseLoadRecommendedContents>) -> Unit
    ) {
        channelRemoteRepository.loadRecommendedContents(request, response)
    }

    override fun searchChannels(
        words: String,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        channelRemoteRepository.searchChannels(words, page_size, page_token, response)
    }

    /**
     * search_type is the only argument beyond those of searchChannels. All arguments keep the
     * interface's order when forwarded.
     */
    override fun searchStories(
        words: String,
        page_size: Int,
        page_token: String,
        search_type: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        channelRemoteRepository.searchStories(
            words,
            page_size,
            page_token,
            search_type,
            response
        )
    }
}
