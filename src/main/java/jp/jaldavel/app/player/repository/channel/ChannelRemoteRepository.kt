/*
 * Turns each channel, story, search and recommendation query into one remote API call and reports
 * the outcome through a callback instead of a return value. Every method hands the caller's
 * response lambda, together with a block that invokes a single endpoint, to callApiDefault on
 * ioScope. No method inspects, filters or reshapes the result itself. Only loadRecommendedContents
 * goes through noahRequestApiInterface; every other method uses requestApiInterface.
 * ChannelRepository forwards its calls to this class.
 */
package jp.jaldavel.app.player.repository.channel

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.api.RequestNoahApiInterface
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
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault

/**
 * Holds two injected API clients that are never reassigned: requestApiInterface for the main
 * endpoints and noahRequestApiInterface, which only loadRecommendedContents uses.
 */
class ChannelRemoteRepository(
    private val requestApiInterface: RequestApiInterface,
    private val noahRequestApiInterface: RequestNoahApiInterface,
) : BaseRepository(),
    ChannelDataSource {

    /**
     * The method itself returns Unit, so the caller sees the categories only as a Resource
     * delivered to response by callApiDefault.
     */
    override fun getAllChannelCategories(response: (Resource<List<Category>>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getAllChannelCategories()
        }
    }

    /**
     * Calls the API's getChannel. channel_view_id is sent without any check, so an empty or
     * unknown id goes to the endpoint as is.
     */
    override fun getChannelData(channel_view_id: String, response: (Resource<Channel>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getChannel(channel_view_id)
        }
    }

    /**
     * This class keeps no paging state, so the caller supplies page_size and page_token for every
     * page, and both are forwarded unchanged.
     */
    override fun getChannelsAssociatedWithCategory(
        subCategoryId: Int,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannelsAssociatedWithCategory>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getChannelsAssociatedWithCategory(subCategoryId, page_size, page_token)
        }
    }

    /**
     * The whole topic_id list is sent in a single request rather than one call per topic.
     */
    override fun getChannelsByTopic(
        topic_id: List<Int>,
        page_size: Int,
        page_token: String,
        response: (Resource<List<ResponseValueChannelsTopic>>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getChannelsByTopic(topic_id, page_size, page_token)
        }
    }

    /**
     * A null page_size is forwarded as null and is not replaced by a default here.
     * getTwitterFollowChannels does the same.
     */
    override fun getChannelsRecommend(
        page_size: Int?,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getChannelsRecommend(page_size)
        }
    }

    /**
     * channelViewId and seriesId are passed in that order, matching the API method's parameter
     * order.
     */
    override fun getLastPlayedStoryReference(
        channelViewId: String,
        seriesId: String,
        response: (Resource<ResponseValueLastPlayedStoryReference>) -> Unit,
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getLastPlayedStoryReference(channelViewId, seriesId)
        }
    }

    override fun getNoticeUserSegment(response: (Resource<ResponseValueNoticeUserSegment>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getNoticeUserSegment()
        }
    }

    /**
     * Backed by the API's getPopularSearchWords.
     */
    override fun getPopularKeyWords(response: (Resource<List<String>>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getPopularSearchWords()
        }
    }

    /**
     * filter is forwarded as a raw Int with no range check.
     */
    override fun getPopularStory(
        channelViewId: String,
        filter: Int,
        response: (Resource<Story>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getPopularStory(channelViewId, filter)
        }
    }

    /**
     * Backed by getSuggestsWords. word is sent exactly as given, with no trimming or length check.
     */
    override fun getSuggestWords(word: String, response: (Resource<List<String>>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getSuggestsWords(word)
        }
    }

    override fun getSuggestedStory(
        channelViewId: String,
        response: (Resource<Story>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getSuggestedStory(channelViewId)
        }
    }

    override fun getSupportThanksMessage(
        channelViewId: String,
        response: (Resource<ResponseValueSupportThanksMessage>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getSupportThanksMessage(channelViewId)
        }
    }

    /**
     * Backed by getListTopics, which takes the userSegment string unchanged.
     */
    override fun getTopics(userSegment: String, response: (Resource<List<Topic>>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getListTopics(userSegment)
        }
    }

    override fun getTwitterFollowChannels(
        page_size: Int?,
        response: (Resource<List<Channel>>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getTwitterFollowChannels(page_size)
        }
    }

    /**
     * Routes the request object, unmodified, through noahRequestApiInterface. It is the only call
     * in this class that does so.
     */
    override fun loadRecommendedContents(
        request: LoadRecommendedContentsRequest,
        response: (Resource<ResponseLoadRecommendedContents>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            noahRequestApiInterface.loadRecommendedContents(request)
        }
    }

    override fun searchChannels(
        words: String,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.searchChannels(words, page_size, page_token)
        }
    }

    /**
     * Differs from searchChannels only by search_type, which is forwarded unchanged. Both methods
     * deliver a ResponseValueChannels.
     */
    override fun searchStories(
        words: String,
        page_size: Int,
        page_token: String,
        search_type: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.searchStories(words, page_size, page_token, search_type)
        }
    }
}
