/*
 * Declares the story-related operations as callback-based functions, covering hashtags, comments,
 * stories of channels and series, filters, tickets, reports and usage. No member returns a value:
 * each one hands its outcome to the trailing response lambda, whose argument is a Resource typed
 * as nullable. An implementation receives the caller's lambda and decides when to invoke it. The
 * interface fixes only parameter order and result types.
 */
package jp.jaldavel.app.player.repository.story

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.request.ChannelByStoryIdsRequest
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
import okhttp3.ResponseBody

/**
 * Every member's response parameter accepts a nullable Resource, so any consumer of these results
 * must handle a null argument as well as a delivered Resource.
 */
interface StoryDataSource {

  fun getPopularHashTags(response: (data: Resource<List<String>>?) -> Unit)

  fun getRecommendHashTags(response: (data: Resource<List<String>>?) -> Unit)

  fun suggestHashTags(
      searchWord: String,
      response: (data: Resource<List<HashTag>>?) -> Unit
  )

  /**
   * parentId is the only nullable argument here, so a caller may leave it unset; the result is a
   * raw ResponseBody rather than a parsed model, which leaves interpreting it to the callback.
   */
  fun postNewComment(
      story_id: String,
      comment_content: String,
      parentId: Int?,
      response: (data: Resource<ResponseBody>?) -> Unit
  )

  fun deleteComment(
      id: Int,
      response: (data: Resource<ResponseBody>?) -> Unit
  )

  /**
   * Unlike getStoriesOfChannelSeries, limit and page_token are non-null here, so even a caller
   * fetching a first page has to supply a page_token string.
   */
  fun getCommentByStory(
      story_view_id: String,
      limit: Int,
      page_token: String,
      includeReplies: Boolean,
      response: (data: Resource<ResponseValueStoryComments>?) -> Unit
  )

  fun getCommentThread(
      threadId: Int,
      limit: Int,
      page_token: String,
      response: (data: Resource<ResponseValueCustomAppCommentThread>?) -> Unit
  )

  /**
   * Unlike the other members, the story identifiers arrive wrapped in a ChannelByStoryIdsRequest
   * object rather than as plain parameters.
   */
  fun getChannelsByStoryIds(
      storyViewIds: ChannelByStoryIdsRequest,
      response: (data: Resource<Channels>?) -> Unit
  )

  fun getStoryById(
      story_id: String,
      response: (data: Resource<Story>?) -> Unit
  )

  fun getStoryDescription(
      storyViewId: String,
      response: (data: Resource<ResponseValueStoryDescription>?) -> Unit
  )

  fun getPopularStoriesChannel(
      channel_id: String,
      filter: String,
      response: (data: Resource<ResponseValueStories>?) -> Unit
  )

  fun getStoriesConcernChannel(
      channelId: Int,
      includeRead: Boolean,
      response: (data: Resource<ResponseValueStoriesWithChannel>?) -> Unit
  )

  fun getPinnedStory(
      channel_id: String,
      response: (data: Resource<Story>?) -> Unit
  )

  fun getLatestStoriesOfChannel(
      channel_view_id: String,
      limit: Int?,
      filter: String?,
      response: (data: Resource<ResponseValueStories>?) -> Unit
  )

  /**
   * Every parameter after series_id is nullable, so a caller may leave sort, ascending, limit and
   * page_token unset and leave their handling to the implementation.
   */
  fun getStoriesOfChannelSeries(
      channel_view_id: String,
      series_id: String,
      sort: String?,
      ascending: Boolean?,
      limit: Int?,
      page_token: String?,
      response: (data: Resource<ResponseValueStoriesOfSeries>?) -> Unit
  )

  fun getBackNumberStory(
      channel_view_id: String,
      month: String,
      response: (data: Resource<ResponseStories>?) -> Unit
  )

  fun getRecommendChannels(
      story_id: String,
      response: (data: Resource<ResponseValueChannels>?) -> Unit
  )

  fun getSeriesOfChannel(
      channel_view_id: String,
      response: (data: Resource<List<Series>>?) -> Unit
  )

  fun getSeriesPaidInfo(
      channelViewId: String,
      seriesId: String,
      response: (data: Resource<Series>?) -> Unit
  )

  fun getSeriesPurchaseEligibility(
      channelViewId: String,
      seriesId: String,
      response: (data: Resource<ResponseBody>?) -> Unit
  )

  /**
   * filter, period and category all have the type String? and sit side by side, as do page_token
   * and order as plain Strings, so the compiler cannot catch arguments passed in the wrong order.
   */
  fun getFilteredStories(
      channel_view_id: String,
      filter: String?,
      period: String?,
      category: String?,
      includeExclusive: Boolean,
      limit: Int,
      page_token: String,
      order: String,
      response: (data: Resource<ResponseValueStories>?) -> Unit
  )

  fun getFilters(
      channel_view_id: String,
      filter: String?,
      period: String?,
      response: (data: Resource<ResponseValueStoryFilters>?) -> Unit
  )

  fun getStoryReportList(
      response: (data: Resource<List<ReportStoryReason>>?) -> Unit
  )

  /**
   * Both ticket members take the channel view id before the story view id; both are Strings, so a
   * swapped pair would still compile.
   */
  fun postSpendStayFreeTicket(
      channel_view_id: String,
      story_view_id: String,
      response: (data: Resource<ResponseBody>?) -> Unit
  )

  fun postSpendStayTicket(
      channel_view_id: String,
      story_view_id: String,
      response: (data: Resource<ResponseBody>?) -> Unit
  )

  fun reportComment(id: Int, detail: String, response: (data: Resource<ResponseBody>?) -> Unit)

  /**
   * storyId and reasonId are both Int, so callers must keep their order themselves; the type
   * system will not flag a swap.
   */
  fun sendStoryReport(
      storyId: Int,
      reasonId: Int,
      detail: String,
      response: (data: Resource<ResponseBody>?) -> Unit
  )

  /**
   * Takes several story ids in one call and yields a single ResponseValueStoriesUsage for the
   * whole list.
   */
  fun getStoriesUsage(
      storyIds: List<String>,
      response: (data: Resource<ResponseValueStoriesUsage>?) -> Unit
  )
}
