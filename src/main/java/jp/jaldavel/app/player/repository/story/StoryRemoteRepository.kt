/*
 * Implements StoryDataSource by sending each story, comment, series, hashtag and report operation
 * to RequestApiInterface through the ioScope inherited from BaseRepository. All but one method
 * pass the caller's response callback to callApiDefault, together with a lambda that makes one API
 * call. Results reach callers only through that callback, never as return values.
 * getSeriesPurchaseEligibility instead launches its own coroutine and reports loading, success or
 * error, and complete itself, judging the outcome by HTTP status. The repository keeps no state
 * beyond the injected API interface, and request bodies for comments and reports are built before
 * the call is started.
 */
package jp.jaldavel.app.player.repository.story

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.api.request.ChannelByStoryIdsRequest
import jp.jaldavel.app.player.data.api.request.CommentRequest
import jp.jaldavel.app.player.data.api.request.ReportCommentRequest
import jp.jaldavel.app.player.data.api.request.ReportStoryRequest
import jp.jaldavel.app.player.data.api.request.StoryIdsStringRequest
import jp.jaldavel.app.player.data.api.response.Channels
import jp.jaldavel.app.player.data.api.response.ResponseStories
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.api.response.ResponseValueCustomAppCommentThread
import jp.jaldavel.app.player.data.api.response.ResponseValueStories
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesUsage
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesWithChannel
import jp.jaldavel.app.player.data.api.response.ResponseValueStoryComments
import jp.jaldavel.app.player.data.api.response.ResponseValueStoryDescription
import jp.jaldavel.app.player.data.api.response.ResponseValueStoryFilters
import jp.jaldavel.app.player.model.HashTag
import jp.jaldavel.app.player.model.ReportStoryReason
import jp.jaldavel.app.player.model.Series
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault
import jp.jaldavel.app.player.utils.runOnMainThread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

/**
 * Every override returns Unit, and the Resource passed to each response lambda is declared
 * nullable.
 */
class StoryRemoteRepository(private val requestApiInterface: RequestApiInterface) : BaseRepository() , StoryDataSource {

    /**
     * Only the numeric id is sent, and the reply comes back as a raw ResponseBody rather than a
     * parsed model, as with the other post, report and ticket actions.
     */
    override fun deleteComment(comment_id: Int, response: (data: Resource<ResponseBody>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.deleteComment(comment_id)
        }
    }

    /**
     * month is a plain String passed through without parsing or validation here, so its format is
     * whatever the interface's getBackNumberStory expects.
     */
    override fun getBackNumberStory(
        channel_view_id: String,
        month: String,
        response: (data: Resource<ResponseStories>?) -> Unit
    ) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getBackNumberStory(channel_view_id, month)
        }
    }

    /**
     * The request object is forwarded as given, unlike getStoriesUsage, which wraps a bare id list
     * itself.
     */
    override fun getChannelsByStoryIds(storyViewIds: ChannelByStoryIdsRequest, response: (data: Resource<Channels>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getChannelsByStoryIds(storyViewIds)
        }
    }

    override fun getCommentByStory(story_view_id: String, page_size: Int, page_token: String, exclude_replies: Boolean, response: (data: Resource<ResponseValueStoryComments>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            // This uses the getCommentThread overload whose first argument is a String story view
            // id, not the Int comment-id overload that getCommentThread below calls.
            // exclude_replies is forwarded unchanged.
            requestApiInterface.getCommentThread(story_view_id, page_size, page_token, exclude_replies)
        }
    }

    /**
     * Pages through one comment's thread by its numeric id. page_token is a non-null String here,
     * whereas getLatestStoriesOfChannel accepts a null token.
     */
    override fun getCommentThread(comment_id: Int, page_size: Int, page_token: String, response: (data: Resource<ResponseValueCustomAppCommentThread>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getCommentThread(comment_id, page_size, page_token)
        }
    }

    override fun getFilteredStories(
        channel_view_id: String,
        from: String?,
        to: String?,
        filter_type: String?,
        omit_completed: Boolean,
        page_size: Int,
        page_token: String,
        order: String,
        response: (data: Resource<ResponseValueStories>?) -> Unit
    ) {
        ioScope.callApiDefault(response = response) {
            // The interface takes omit_completed second, before from, to and filter_type, so the
            // arguments are reordered here. That order must be kept, because from, to and
            // filter_type are all nullable Strings, and swapping them would still compile.
            requestApiInterface.getFilteredStories(channel_view_id, omit_completed, from, to, filter_type, page_size, page_token, order)
        }
    }

    override fun getFilters(channel_view_id: String, month: String?, filter_type: String?, response: (data: Resource<ResponseValueStoryFilters>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            // A null month or filter_type is forwarded as null.
            requestApiInterface.getStoryFilters(channel_view_id, month, filter_type)
        }
    }

    override fun getLatestStoriesOfChannel(
        channel_view_id: String,
        page_size: Int?,
        page_token: String?,
        response: (data: Resource<ResponseValueStories>?) -> Unit
    ) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getLatestStoriesOfChannel(channel_view_id, page_size, page_token)
        }
    }

    override fun getPinnedStory(channel_id: String, response: (data: Resource<Story>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            // Although it is keyed by channel_id, this call yields a single Story resource rather
            // than a list.
            requestApiInterface.getPinnedStory(channel_id)
        }
    }

    override fun getPopularHashTags(response: (data: Resource<List<String>>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getPopularHashTags()
        }
    }

    override fun getPopularStoriesChannel(channel_id: String, filter: String, response: (data: Resource<ResponseValueStories>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            // This goes to getStoriesPopular on the interface, with filter passed as a non-null
            // String.
            requestApiInterface.getStoriesPopular(channel_id, filter)
        }
    }

    override fun getRecommendChannels(story_id: String, response: (data: Resource<ResponseValueChannels>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getRecommendChannels(story_id)
        }
    }

    override fun getRecommendHashTags(response: (data: Resource<List<String>>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getRecommendHashTags()
        }
    }

    override fun getSeriesOfChannel(channel_view_id: String, response: (data: Resource<List<Series>>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getSeriesOfChannel(channel_view_id)
        }
    }

    override fun getSeriesPaidInfo(channelViewId: String, seriesId: String, response: (data: Resource<Series>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getSeriesPaidInfo(channelViewId, seriesId)
        }
    }

    override fun getSeriesPurchaseEligibility(channelViewId: String, seriesId: String, response: (data: Resource<ResponseBody>?) -> Unit) {
        // Unlike the other methods, this one does not go through callApiDefault, because the
        // outcome is decided by the status code rather than by a parsed body.
        ioScope.launch(Dispatchers.IO) {
            // loading is delivered directly from the IO coroutine, while the success and error
            // results below are passed through runOnMainThread.
            response(Resource.loading())
            val result = requestApiInterface.getSeriesPurchaseEligibility(channelViewId, seriesId)
            // 204 No Content means the series can be purchased
            if(result.code() == 204) {
                runOnMainThread { response(Resource.success(null)) }
            }
            else {
                runOnMainThread { response(Resource.error(null)) }
            }
            // complete is issued after either branch, from the IO coroutine like loading.
            response(Resource.complete())
        }
    }

    override fun getStoriesConcernChannel(concern_id: Int, omit_completed: Boolean, response: (data: Resource<ResponseValueStoriesWithChannel>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getStoriesConcern(concern_id, omit_completed)
        }
    }

    override fun getStoriesOfChannelSeries(
        channel_view_id: String,
        series_id: String,
        filter_type: String?,
        omit_completed: Boolean?,
        page_size: Int?,
        page_token: String?,
        response: (data: Resource<ResponseValueStoriesOfSeries>?) -> Unit
    ) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getStoriesOfChannelSeries(
                channel_view_id,
                series_id,
                filter_type,
                omit_completed,
                page_size,
                page_token
            )
        }
    }

    override fun getStoriesUsage(storyIds: List<String>, response: (data: Resource<ResponseValueStoriesUsage>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            // The id list is wrapped in StoryIdsStringRequest to form the request body, and an
            // empty list is sent as it is.
            requestApiInterface.getStoriesUsage(StoryIdsStringRequest(storyIds))
        }
    }

    override fun getStoryById(story_id: String, response: (data: Resource<Story>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getStory(story_id)
        }
    }

    override fun getStoryDescription(
        storyViewId: String,
        response: (data: Resource<ResponseValueStoryDescription>?) -> Unit
    ) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getStoriyDescription(storyViewId)
        }
    }

    override fun getStoryReportList(response: (data: Resource<List<ReportStoryReason>>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.getStoryReportList()
        }
    }

    override fun postNewComment(story_id: String, comment_content: String, parent_id: Int?, response: (data: Resource<ResponseBody>?) -> Unit) {
        // CommentRequest takes parent_id before the content, unlike this method's parameter order.
        // A null parent_id goes into the request unchanged.
        val commentRequest = CommentRequest(story_id, parent_id, comment_content)
        ioScope.callApiDefault(response = response) {
            requestApiInterface.postComment(commentRequest)
        }
    }

    override fun postSpendStayFreeTicket(channel_view_id: String, story_view_id: String, response: (data: Resource<ResponseBody>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.postSpendStayFreeTicket(channel_view_id, story_view_id)
        }
    }

    /**
     * This takes the same two ids as postSpendStayFreeTicket above and differs only in which
     * interface endpoint it calls.
     */
    override fun postSpendStayTicket(channel_view_id: String, story_view_id: String, response: (data: Resource<ResponseBody>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            requestApiInterface.postSpendStayTicket(channel_view_id, story_view_id)
        }
    }

    override fun reportComment(comment_id: Int, detail: String, response: (data: Resource<ResponseBody>?) -> Unit) {
        // The request body is built on the caller's thread before the call is handed to ioScope,
        // and sendStoryReport below does the same.
        val reportCommentRequest = ReportCommentRequest(comment_id, detail)
        ioScope.callApiDefault(response = response) {
            requestApiInterface.reportComment(reportCommentRequest)
        }
    }

    override fun sendStoryReport(story_id: Int, reason_id: Int, detail: String, response: (data: Resource<ResponseBody>?) -> Unit) {
        // story_id is an Int here, whereas getStoryById takes a String id.
        val request = ReportStoryRequest(story_id, reason_id, detail)
        ioScope.callApiDefault(response = response) {
            requestApiInterface.sendStoryReport(request)
        }
    }

    override fun suggestHashTags(searchWord: String, response: (data: Resource<List<HashTag>>?) -> Unit) {
        ioScope.callApiDefault(response = response) {
            // searchWord is passed unmodified, with no trimming or empty-string check before the
            // call.
            requestApiInterface.suggestHashTags(searchWord)
        }
    }
}
