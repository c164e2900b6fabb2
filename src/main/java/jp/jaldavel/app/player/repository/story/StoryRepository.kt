/*
 * Implements StoryDataSource by handing each call straight to the StoryRemoteRepository given to
 * the constructor. Arguments go through in the same order, and the caller's response lambda is
 * passed on unchanged. The class holds no state besides that reference and adds no caching,
 * mapping or error handling. It never invokes the lambda itself, so when the callback runs, and
 * with what, is decided entirely by the remote repository. It also extends BaseRepository, though
 * none of the methods here refer to its members.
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
import jp.jaldavel.app.player.repository.BaseRepository
import okhttp3.ResponseBody

/**
 * The remote repository is the only dependency and is fixed at construction; because no method
 * adds logic of its own, replacing it changes the behaviour of every method at once.
 */
class StoryRepository(private val storyRemoteRepository: StoryRemoteRepository) :
    BaseRepository(),
    StoryDataSource {
  override fun getPopularHashTags(response: (data: Resource<List<String>>?) -> Unit) {
    storyRemoteRepository.getPopularHashTags(response)
  }

  override fun getRecommendHashTags(response: (data: Resource<List<String>>?) -> Unit) {
    storyRemoteRepository.getRecommendHashTags(response)
  }

  override fun suggestHashTags(
      searchWord: String,
      response: (data: Resource<List<HashTag>>?) -> Unit
  ) {
    storyRemoteRepository.suggestHashTags(searchWord, response)
  }

  /**
   * parentId is forwarded as given, null included, without any check; story_id and comment_content
   * are both Strings, so a swapped order in this call would still compile.
   */
  override fun postNewComment(
      story_id: String,
      comment_content: String,
      parentId: Int?,
      response: (data: Resource<ResponseBody>?) -> Unit
  ) {
    storyRemoteRepository.postNewComment(story_id, comment_content, parentId, response)
  }

  /**
   * The comment is identified by its Int id alone, and the ResponseBody result reaches the caller
   * unparsed.
   */
  override fun deleteComment(id: Int, response: (data: Resource<ResponseBody>?) -> Unit) {
    storyRemoteRepository.deleteComment(id, response)
  }

  override fun getCommentByStory(
      story_view_id: String,
      limit: Int,
      page_token: String,
      includeReplies: Boolean,
      response: (data: Resource<ResponseValueStoryComments>?) -> Unit
  ) {
    // includeReplies passes through untouched, so whether replies are part of the result is
    // decided by StoryRemoteRepository, not here.
    storyRemoteRepository.getCommentByStory(
        story_view_id, limit, page_token, includeReplies, response
    )
  }

  override fun getCommentThread(
      threadId: Int,
      limit: Int,
      page_token: String,
      response: (data: Resource<ResponseValueCustomAppCommentThread>?) -> Unit
  ) {
    storyRemoteRepository.getCommentThread(threadId, limit, page_token, response)
  }

  override fun getChannelsByStoryIds(
      storyViewIds: ChannelByStoryIdsRequest,
      response: (data: Resource<Channels>?) -> Unit
  ) {
    storyRemoteRepository.getChannelsByStoryIds(storyViewIds, response)
  }

  override fun getStoryById(story_id: String, response: (data: Resource<Story>?) -> Unit) {
    storyRemoteRepository.getStoryById(story_id, response)
  }

  override fun getStoryDescription(
      storyViewId: String,
      response: (data: Resource<ResponseValueStoryDescription>?) -> Unit
  ) {
    storyRemoteRepository.getStoryDescription(storyViewId, response)
  }

  override fun getPopularStoriesChannel(
      channel_id: String,
      filter: String,
      response: (data: Resource<ResponseValueStories>?) -> Unit
  ) {
    storyRemoteRepository.getPopularStoriesChannel(channel_id, filter, response)
  }

  override fun getStoriesConcernChannel(
      channelId: Int,
      includeRead: Boolean,
      response: (data: Resource<ResponseValueStoriesWithChannel>?) -> Unit
  ) {
    storyRemoteRepository.getStoriesConcernChannel(channelId, includeRead, response)
  }

  override fun getPinnedStory(channel_id: String, response: (data: Resource<Story>?) -> Unit) {
    storyRemoteRepository.getPinnedStory(channel_id, response)
  }

  /**
   * Nullable limit and filter are forwarded as null when the caller leaves them unset; no defaults
   * are filled in at this layer.
   */
  override fun getLatestStoriesOfChannel(
      channel_view_id: String,
      limit: Int?,
      filter: String?,
      response: (data: Resource<ResponseValueStories>?) -> Unit
  ) {
    storyRemoteRepository.getLatestStoriesOfChannel(channel_view_id, limit, filter, response)
  }

  override fun getStoriesOfChannelSeries(
      channel_view_id: String,
      series_id: String,
      sort: String?,
      ascending: Boolean?,
      limit: Int?,
      page_token: String?,
      response: (data: Resource<ResponseValueStoriesOfSeries>?) -> Unit
  ) {
    // The four optional sorting and paging arguments are forwarded as they are, nulls intact, in
    // the order StoryDataSource declares them.
    storyRemoteRepository.getStoriesOfChannelSeries(
        channel_view_id, series_id, sort, ascending, limit, page_token, response
    )
  }

  override fun getBackNumberStory(
      channel_view_id: String,
      month: String,
      response: (data: Resource<ResponseStories>?) -> Unit
  ) {
    storyRemoteRepository.getBackNumberStory(channel_view_id, month, response)
  }

  override fun getRecommendChannels(
      story_id: String,
      response: (data: Resource<ResponseValueChannels>?) -> Unit
  ) {
    storyRemoteRepository.getRecommendChannels(story_id, response)
  }

  override fun getSeriesOfChannel(
      channel_view_id: String,
      response: (data: Resource<List<Series>>?) -> Unit
  ) {
    storyRemoteRepository.getSeriesOfChannel(channel_view_id, response)
  }

  /**
   * Both series methods send channelViewId before seriesId; since both are Strings, reordering
   * them would compile yet pass the wrong ids.
   */
  override fun getSeriesPaidInfo(
      channelViewId: String,
      seriesId: String,
      response: (data: Resource<Series>?) -> Unit
  ) {
    storyRemoteRepository.getSeriesPaidInfo(channelViewId, seriesId, response)
  }

  override fun getSeriesPurchaseEligibility(
      channelViewId: String,
      seriesId: String,
      response: (data: Resource<ResponseBody>?) -> Unit
  ) {
    storyRemoteRepository.getSeriesPurchaseEligibility(channelViewId, seriesId, response)
  }

  override fun getFilteredStories(
      channel_view_id: String,
      filter: String?,
      period: String?,
      category: String?,
      includeExclusive: Boolean,
      limit: Int,
      page_token: String,
      order: String,
      response: (data: Resource<ResponseValueStories>?) -> Unit
  ) {
    // Eight arguments and the callback are passed by position. filter, period and category are all
    // String?, and page_token and order are both String. Keeping this order identical to the
    // interface is the only thing that stops query values from being mixed up.
    storyRemoteRepository.getFilteredStories(
        channel_view_id, filter, period, category, includeExclusive, limit, page_token, order,
        response
    )
  }

  override fun getFilters(
      channel_view_id: String,
      filter: String?,
      period: String?,
      response: (data: Resource<ResponseValueStoryFilters>?) -> Unit
  ) {
    storyRemoteRepository.getFilters(channel_view_id, filter, period, response)
  }

  /**
   * Takes no input; the list of ReportStoryReason values comes wholly from the remote repository.
   */
  override fun getStoryReportList(response: (data: Resource<List<ReportStoryReason>>?) -> Unit) {
    storyRemoteRepository.getStoryReportList(response)
  }

  /**
   * The free and regular ticket methods have identical signatures and differ only in which remote
   * method they call, so an edit meant for one must not be copied into the other.
   */
  override fun postSpendStayFreeTicket(
      channel_view_id: String,
      story_view_id: String,
      response: (data: Resource<ResponseBody>?) -> Unit
  ) {
    storyRemoteRepository.postSpendStayFreeTicket(channel_view_id, story_view_id, response)
  }

  override fun postSpendStayTicket(
      channel_view_id: String,
      story_view_id: String,
      response: (data: Resource<ResponseBody>?) -> Unit
  ) {
    storyRemoteRepository.postSpendStayTicket(channel_view_id, story_view_id, response)
  }

  /**
   * detail is passed on as received, with no trimming or length check at this layer.
   */
  override fun reportComment(id: Int,
                             detail: String, response: (data: Resource<ResponseBody>?) -> Unit) {
    storyRemoteRepository.reportComment(id, detail, response)
  }

  /**
   * storyId and reasonId are both Int, so the compiler would not flag them if they were swapped in
   * this forwarding call.
   */
  override fun sendStoryReport(
      storyId: Int,
      reasonId: Int,
      detail: String,
      response: (data: Resource<ResponseBody>?) -> Unit
  ) {
    storyRemoteRepository.sendStoryReport(storyId, reasonId, detail, response)
  }

  /**
   * The storyIds list is handed on directly, and an empty list gets no special handling here.
   */
  override fun getStoriesUsage(
      storyIds: List<String>,
      response: (data: Resource<ResponseValueStoriesUsage>?) -> Unit
  ) {
    storyRemoteRepository.getStoriesUsage(storyIds, response)
  }
}
