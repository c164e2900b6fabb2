/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, from which Retrofit
 * generates an implementation at runtime. Each method's annotation gives the verb and a relative
 * path resolved against the configured base URL. @Path arguments are URL-encoded into path
 * segments, @Query arguments go into the query string, and @Body objects are serialized by the
 * registered converter. Every method except getSeriesPurchaseEligibility returns a Deferred, which
 * the caller awaits for the result. Most write endpoints return a raw ResponseBody, while reads
 * map into the response and model types. The interface holds no state, so its methods are
 * independent of one another.
 */
package jp.jaldavel.app.player.data.api

import jp.jaldavel.app.player.data.api.request.BlockCommentRequest
import jp.jaldavel.app.player.data.api.request.ChannelByStoryIdsRequest
import jp.jaldavel.app.player.data.api.request.CheckEmailRequest
import jp.jaldavel.app.player.data.api.request.CommentRequest
import jp.jaldavel.app.player.data.api.request.CreateJaldavelIdRequest
import jp.jaldavel.app.player.data.api.request.FollowChannelsRequest
import jp.jaldavel.app.player.data.api.request.InquireLoginRequest
import jp.jaldavel.app.player.data.api.request.PlayLogRequest
import jp.jaldavel.app.player.data.api.request.ReportCommentRequest
import jp.jaldavel.app.player.data.api.request.ReportStoryRequest
import jp.jaldavel.app.player.data.api.request.ResetPasswordRequest
import jp.jaldavel.app.player.data.api.request.SendLetterRequest
import jp.jaldavel.app.player.data.api.request.StoryIdsStringRequest
import jp.jaldavel.app.player.data.api.request.TwitterFollowRequest
import jp.jaldavel.app.player.data.api.request.UpdateBirthdayRequest
import jp.jaldavel.app.player.data.api.request.UpdateEmailRequest
import jp.jaldavel.app.player.data.api.request.UpdateGenderRequest
import jp.jaldavel.app.player.data.api.request.UpdateJobRequest
import jp.jaldavel.app.player.data.api.request.UpdatePasswordRequest
import jp.jaldavel.app.player.data.api.request.UserCheck
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.data.api.response.Channels
import jp.jaldavel.app.player.data.api.response.ResponseStories
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelWithStoryNewCount
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelsAssociatedWithCategory
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelsTopic
import jp.jaldavel.app.player.data.api.response.ResponseValueCustomAppCommentThread
import jp.jaldavel.app.player.data.api.response.ResponseValueInitApp
import jp.jaldavel.app.player.data.api.response.ResponseValueJobs
import jp.jaldavel.app.player.data.api.response.ResponseValueLastPlayedStoryReference
import jp.jaldavel.app.player.data.api.response.ResponseValueLive
import jp.jaldavel.app.player.data.api.response.ResponseValueNoticeUserSegment
import jp.jaldavel.app.player.data.api.response.ResponseValueNotices
import jp.jaldavel.app.player.data.api.response.ResponseValueOfficials
import jp.jaldavel.app.player.data.api.response.ResponseValueStories
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesUsage
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesWithChannel
import jp.jaldavel.app.player.data.api.response.ResponseValueStoryComments
import jp.jaldavel.app.player.data.api.response.ResponseValueStoryDescription
import jp.jaldavel.app.player.data.api.response.ResponseValueStoryFilters
import jp.jaldavel.app.player.data.api.response.ResponseValueSupportThanksMessage
import jp.jaldavel.app.player.data.api.response.ResponseValueUsers
import jp.jaldavel.app.player.model.Account
import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CountUnread
import jp.jaldavel.app.player.model.HashTag
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveJoining
import jp.jaldavel.app.player.model.OfficialInfo
import jp.jaldavel.app.player.model.ReportStoryReason
import jp.jaldavel.app.player.model.Series
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.model.Topic
import jp.jaldavel.app.player.model.User

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit only accepts a Deferred return type when a call adapter factory that produces Deferred
 * is registered on the builder. Nullable query arguments are left out of the URL when null, so a
 * default of null means the parameter is omitted unless the caller passes a value.
 */
interface RequestApiInterface {
    /**
     * Takes no arguments, because the "me" segment identifies the account from the request's own
     * credentials.
     */
    @GET("account/me")
    fun getAccount(): Deferred<Account>

    /**
     * pageSize is nullable but has no default, so callers must pass it explicitly, even when
     * passing null. For example, ("abc", 20, null) requests
     * channels/abc/stories/latests?page_size=20.
     */
    @GET("channels/{channel_view_id}/stories/latests")
    fun getLatestStoriesOfChannel(
        @Path("channel_view_id") channelViewId: String,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueStories>

    /**
     * seriesFilter is a non-null Int, so it is always sent. The paging parameters are omitted when
     * null.
     */
    @GET("user/me/channels/following")
    fun getListChannelsFollowing(
        @Query("series_filter") seriesFilter: Int,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueChannelWithStoryNewCount>

    /**
     * Both this and getChannelsPublishing return the unpaged Channels type, unlike the paged
     * following list for the same user.
     */
    @GET("user/{user_view_id}/channels/subscribing")
    fun getChannelsSubscribing(@Path("user_view_id") userViewId: String): Deferred<Channels>

    /**
     * This is the paged variant for any user's view id; getListChannelsFollowing serves the
     * current user and also requires a series filter.
     */
    @GET("user/{user_view_id}/channels/following")
    fun getChannelsFollowing(
        @Path("user_view_id") userViewId: String,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueChannels>

    @GET("user/{user_view_id}/channels/publishing")
    fun getChannelsPublishing(@Path("user_view_id") userViewId: String): Deferred<Channels>

    /**
     * Differs from getListChannelFollowing only by the extra series_filter parameter and the /all
     * suffix. omit_completed defaults to null and is then left out.
     */
    @GET("user/me/channels/story/following/all")
    fun getListChannelFollowingAll(
        @Query("omit_completed") omitCompleted: Boolean? = null,
        @Query("series_filter") seriesFilter: Int,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueChannels>

    @GET("user/me/channels/story/following")
    fun getListChannelFollowing(
        @Query("omit_completed") omitCompleted: Boolean? = null,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueChannels>

    /**
     * The liked, history and clipped lists share this shape and return channels rather than bare
     * stories. History alone has no omit_completed parameter.
     */
    @GET("user/me/channels/story/liked")
    fun getLikedStories(
        @Query("omit_completed") omitCompleted: Boolean? = null,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueChannels>

    @GET("user/me/channels/story/history")
    fun getHistoryStories(
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueChannels>

    @GET("user/me/channels/story/clipped")
    fun getClippedStories(
        @Query("omit_completed") omitCompleted: Boolean? = null,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueChannels>

    /**
     * Only page_size is sent, so this list cannot be paged further through this method.
     */
    @GET("topic/recommend/channels/story")
    fun getChannelsRecommend(@Query("page_size") pageSize: Int?): Deferred<ResponseValueChannels>

    /**
     * Unlike the other channel lists, the response is a bare JSON array mapped to List<Channel>.
     */
    @GET("twitter/follow")
    fun getTwitterFollowChannels(@Query("page_size") pageSize: Int?): Deferred<List<Channel>>

    /**
     * filter is a String here, while getPopularStory takes an Int filter for its query.
     */
    @GET("stories/popular")
    fun getStoriesPopular(
            @Query("channel_view_id") channelViewId: String,
            @Query("filter") filter: String
    ): Deferred<ResponseValueStories>

    /**
     * month and filterType are nullable and have no defaults, so passing null drops them from the
     * query.
     */
    @GET("filters/story")
    fun getStoryFilters(
            @Query("channel_view_id") channelViewId: String,
            @Query("month") month: String?,
            @Query("filter_type") filterType: String?
    ): Deferred<ResponseValueStoryFilters>

    /**
     * This method and getFilteredStories both call GET stories. They differ only in which query
     * parameters are available.
     */
    @GET("stories")
    fun getStoriesOfChannel(
            @Query("channel_view_id") channelViewId: String,
            @Query("omit_completed") omitCompleted: Boolean?,
            @Query("page_size") pageSize: Int?,
            @Query("page_token") pageToken: String? = null,
            @Query("order") order: String? = null
    ): Deferred<ResponseValueStories>

    /**
     * No parameter has a default value, so every argument must be passed; any null argument is
     * simply omitted. For example, from="2020-01" with to=null sends from but not to.
     */
    @GET("stories")
    fun getFilteredStories(
            @Query("channel_view_id") channelViewId: String,
            @Query("omit_completed") omitCompleted: Boolean?,
            @Query("from") from: String?,
            @Query("to") to: String?,
            @Query("filter_type") filterType: String?,
            @Query("page_size") pageSize: Int?,
            @Query("page_token") pageToken: String?,
            @Query("order") order: String?
    ): Deferred<ResponseValueStories>

    /**
     * Both parameters are non-null, so both are always sent; a Boolean is written as the text true
     * or false.
     */
    @GET("stories/concern")
    fun getStoriesConcern(@Query("concern_id") concernId: Int, @Query("omit_completed") omitCompleted: Boolean): Deferred<ResponseValueStoriesWithChannel>

    /**
     * month is a path segment and is URL-encoded, so a slash inside it becomes %2F and does not
     * add a path level.
     */
    @GET("channels/{channel_view_id}/backnumbers/{month}")
    fun getBackNumberStory(
            @Path("channel_view_id") channelViewId: String,
            @Path("month") month: String
    ): Deferred<ResponseStories>

    @GET("story/pinned")
    fun getPinnedStory(@Query("channel_view_id") channelViewId: String): Deferred<Story>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * prefix in the base URL. filter is an Int here.
     */
    @GET("/story/popular")
    fun getPopularStory(
            @Query("channel_view_id") channelViewId: String,
            @Query("filter") filter: Int
    ): Deferred<Story>

    @GET("custom/app/story/suggested")
    fun getSuggestedStory(@Query("channel_view_id") channelViewId: String): Deferred<Story>

    /**
     * searchChannels and searchStories both return ResponseValueChannels; stories come back
     * grouped under their channels.
     */
    @GET("search/channels")
    fun searchChannels(
        @Query("words") words: String,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueChannels>

    /**
     * searchType is non-null and comes after the defaulted pageToken. Callers that rely on that
     * default must therefore pass searchType by name.
     */
    @GET("search/channels/story")
    fun searchStories(
        @Query("words") words: String,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String? = null,
        @Query("search_type") searchType: String
    ): Deferred<ResponseValueChannels>

    /**
     * These word and hashtag lists return bare JSON string arrays with no paging.
     */
    @GET("search/channels/popwords")
    fun getPopularSearchWords(): Deferred<List<String>>

    @GET("search/channels/story/pophashtags")
    fun getPopularHashTags(): Deferred<List<String>>

    @GET("search/channels/story/projecthashtags")
    fun getRecommendHashTags(): Deferred<List<String>>

    /**
     * Unlike the other hashtag lists, this one returns HashTag objects rather than plain strings.
     */
    @GET("search/channels/story/suggesthashtags")
    fun suggestHashTags(@Query("words") words: String): Deferred<List<HashTag>>

    @GET("search/channels/suggestwords")
    fun getSuggestsWords(@Query("words") words: String): Deferred<List<String>>

    @GET("channel/{channel_view_id}")
    fun getChannel(@Path("channel_view_id") channelViewId: String): Deferred<Channel>

    /**
     * The method name says channels, but the path asks for stories similar to the given story, and
     * the response is the channel-list type.
     */
    @GET("recommend/story/{story_view_id}/stories/similarity")
    fun getRecommendChannels(@Path("story_view_id") storyViewId: String): Deferred<ResponseValueChannels>

    @GET("story/{story_view_id}")
    fun getStory(@Path("story_view_id") storyViewId: String): Deferred<Story>

    /**
     * Fetches only the description as a separate response type, apart from getStory.
     */
    @GET("story/{story_view_id}/description")
    fun getStoriyDescription(@Path("story_view_id") storyViewId: String): Deferred<ResponseValueStoryDescription>

    /**
     * pageSize is a non-null Int here, so page_size is always sent.
     */
    @GET("live")
    fun getLive(@Query("page_size") pageSize: Int): Deferred<ResponseValueLive>

    /**
     * Lives are addressed by a numeric id. getLiveByChannel uses the numeric channel id rather
     * than the string channel view id used elsewhere.
     */
    @GET("live/{live_id}")
    fun getLiveById(@Path("live_id") liveId: Int): Deferred<Live>

    @GET("channel/{channel_id}/live")
    fun getLiveByChannel(@Path("channel_id") channelId: Int): Deferred<Live>

    @GET("live/topic")
    fun getLiveTopic(): Deferred<Topic>

    @GET("channel/{channel_view_id}/support/thanksmessage")
    fun getSupportThanksMessage(@Path("channel_view_id") channelViewId: String): Deferred<ResponseValueSupportThanksMessage>

    /**
     * Like and clip come in POST/DELETE pairs on the same path. The POST adds the mark and the
     * DELETE removes it, and both return only the raw body.
     */
    @POST("like/{story_view_id}")
    fun likeStory(@Path("story_view_id") storyViewId: String): Deferred<ResponseBody>

    //いいね取り消し
    @DELETE("like/{story_view_id}")
    fun unLikeStory(@Path("story_view_id") storyViewId: String): Deferred<ResponseBody>

    // クリップ (same shape as like)
    @POST("clip/{story_view_id}")
    fun clipStory(@Path("story_view_id") storyViewId: String): Deferred<ResponseBody>

    // クリップ取り消し
    @DELETE("clip/{story_view_id}")
    fun deleteClipStory(@Path("story_view_id") storyViewId: String): Deferred<ResponseBody>

    //ストーリ通報
    @POST("story/report")
    fun sendStoryReport(@Body story: ReportStoryRequest): Deferred<ResponseBody>

    /**
     * The name says "get", but this is a POST because the list of story ids travels in the JSON
     * body rather than the URL.
     */
    @POST("stories/usage")
    fun getStoriesUsage(@Body storyIds: StoryIdsStringRequest): Deferred<ResponseValueStoriesUsage>

    /**
     * Returns the selectable report reasons; the reason a user chooses is sent back through
     * sendStoryReport in ReportStoryRequest.
     */
    @GET("story/report/list")
    fun getStoryReportList(): Deferred<List<ReportStoryReason>>

    /**
     * Both ids are strings placed in path segments. getSeriesPaidInfo and
     * getStoriesOfChannelSeries address the same series the same way.
     */
    @GET("channels/{channel_view_id}/series/{series_id}/stories/lastplayed")
    fun getLastPlayedStoryReference(
        @Path("channel_view_id") channelViewId: String,
        @Path("series_id") seriesId: String
    ): Deferred<ResponseValueLastPlayedStoryReference>

    @GET("channels/{channel_view_id}/series/{series_id}")
    fun getSeriesPaidInfo(
        @Path("channel_view_id") channelViewId: String,
        @Path("series_id") seriesId: String
    ): Deferred<Series>

    /**
     * This is a suspend function, so Retrofit runs it without the Deferred adapter. Response<Void>
     * exposes the HTTP status and headers and discards the body. A non-2xx status is returned as a
     * Response for the caller to inspect by code rather than being thrown.
     */
    @GET("channels/{channel_view_id}/series/{series_id}/purchase/eligibility")
    suspend fun getSeriesPurchaseEligibility(
        @Path("channel_view_id") channelViewId: String,
        @Path("series_id") seriesId: String
    ): Response<Void>

    @GET("channels/{channel_view_id}/series")
    fun getSeriesOfChannel(
        @Path("channel_view_id") channelViewId: String
    ): Deferred<List<Series>>

    /**
     * Every parameter after the two ids defaults to null, so a call with only the ids sends a bare
     * path with no query string.
     */
    @GET("channels/{channel_view_id}/series/{series_id}/stories")
    fun getStoriesOfChannelSeries(
        @Path("channel_view_id") channelViewId: String,
        @Path("series_id") seriesId: String,
        @Query("filter_type") filterType: String? = null,
        @Query("omit_completed") omitCompleted: Boolean? = null,
        @Query("page_size") pageSize: Int? = null,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueStoriesOfSeries>

    /**
     * The new comment is sent as a JSON body; the server's reply is returned unparsed.
     */
    @POST("comment")
    fun postComment(@Body comment: CommentRequest): Deferred<ResponseBody>

    /**
     * This overload is chosen when the first argument is a String story id, and it lists the
     * comments on that story. excludeReplies=true asks the server to leave out reply comments.
     */
    @GET("comments")
    fun getCommentThread(
        @Query("story_view_id") storyViewId: String,
        @Query("page_size") pageSize: Int? = null,
        @Query("page_token") pageToken: String? = null,
        @Query("exclude_replies") excludeReplies: Boolean? = null
    ): Deferred<ResponseValueStoryComments>

    /**
     * This overload is chosen when the first argument is an Int comment id, and it fetches the
     * thread under that one comment from a different path and response type.
     */
    @GET("custom/app/comment/{comment_id}/thread")
    fun getCommentThread(
            @Path("comment_id") commentId: Int,
            @Query("page_size") pageSize: Int? = null,
            @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueCustomAppCommentThread>

    /**
     * Liking a comment uses PUT, while unliking uses DELETE on the same path. Story likes use POST
     * instead.
     */
    @PUT("comment/{comment_id}/like")
    fun likeComment(@Path("comment_id") commentId: Int): Deferred<ResponseBody>

    /**
     * This deletes the comment itself; the DELETE on .../like below only removes a like.
     */
    @DELETE("comment/{comment_id}")
    fun deleteComment(@Path("comment_id") commentId: Int): Deferred<ResponseBody>

    @DELETE("comment/{comment_id}/like")
    fun unLikeComment(@Path("comment_id") commentId: Int): Deferred<ResponseBody>

    @POST("comment/report")
    fun reportComment(@Body report: ReportCommentRequest): Deferred<ResponseBody>

    /**
     * The parameter is named userId, but it fills the user_view_id path segment.
     */
    @GET("user/{user_view_id}")
    fun getUserProfile(@Path("user_view_id") userId: String): Deferred<User>

    /**
     * Each named part is a nullable RequestBody, and Retrofit skips a part whose value is null, so
     * only the fields being changed are sent. filePart has no name in its annotation because a
     * MultipartBody.Part carries its own name and filename.
     */
    @Multipart
    @POST("user/me")
    fun updateUserProfile(
        @Part("name") userName: RequestBody?,
        @Part("profile") profile: RequestBody?,
        @Part("twitter") twitter: RequestBody?,
        @Part("facebook") facebook: RequestBody?,
        @Part("instagram") instagram: RequestBody?,
        @Part filePart: MultipartBody.Part?
    ): Deferred<User>

    @POST("user/password/reset")
    fun resetPassword(@Body account: ResetPasswordRequest): Deferred<ResponseBody>

    /**
     * Lists the users the current account has blocked; blockUser and unBlockUser change that list.
     */
    @GET("user/me/users/blocked")
    fun getListUserBloked(): Deferred<ResponseValueUsers>

    /**
     * Blocking sends both the user view id in the path and a JSON body, while unblocking needs
     * only the path.
     */
    @POST("block/{user_view_id}")
    fun blockUser(@Path("user_view_id") userViewId: String, @Body data: BlockCommentRequest): Deferred<ResponseBody>

    @DELETE("block/{user_view_id}")
    fun unBlockUser(@Path("user_view_id") userViewId: String): Deferred<ResponseBody>

    /**
     * Follow and unfollow share one path and differ only by verb. followChannels below follows
     * several channels in a single request body.
     */
    @POST("follow/{channel_view_id}")
    fun followChannel(@Path("channel_view_id") channelViewId: String): Deferred<ResponseBody>

    @DELETE("follow/{channel_view_id}")
    fun unfollowChannel(@Path("channel_view_id") channelViewId: String): Deferred<ResponseBody>

    /**
     * Both paging arguments default to null, so a call with no arguments fetches the first page at
     * the server's default size.
     */
    @GET("notices")
    fun getListNotice(@Query("page_size") pageSize: Int? = null, @Query("page_token") pageToken: String? = null): Deferred<ResponseValueNotices>

    @GET("notices/count/unread")
    fun getNumberNoticesUnread(): Deferred<CountUnread>

    @GET("notice/usersegment")
    fun getNoticeUserSegment(): Deferred<ResponseValueNoticeUserSegment>

    /**
     * Marks one notice as read by its string id; setAllNoticeRead marks them all with an empty
     * POST.
     */
    @POST("notice/{notice_id}/read")
    fun readNotice(@Path("notice_id") noticeId: String): Deferred<ResponseBody>

    @POST("notices/read")
    fun setAllNoticeRead(): Deferred<ResponseBody>

    @GET("officials")
    fun getListOfficial(@Query("page_size") pageSize: Int? = null, @Query("page_token") pageToken: String? = null): Deferred<ResponseValueOfficials>

    @GET("officials/count/unread")
    fun getNumberOfficialsUnread(): Deferred<CountUnread>

    /**
     * The id goes in the query string here, but in a path segment for setReadOfficialInfo.
     */
    @GET("official")
    fun getOfficialInfo(@Query("official_info_id") officialInfoID: Int): Deferred<OfficialInfo>

    @POST("official/{official_info_id}/read")
    fun setReadOfficialInfo(@Path("official_info_id") officialInfoID: Int): Deferred<ResponseBody>

    /**
     * The token is sent as a single multipart part named "token" rather than as JSON.
     */
    @Multipart
    @POST("notice/token")
    fun setDeviceToken(@Part("token") token: RequestBody): Deferred<ResponseBody>

    /**
     * Returns the ticket count model. The two spend calls below consume a free ticket or a regular
     * ticket for one story in one channel.
     */
    @GET("user/me/stay_free_ticket")
    fun getFreeTicketCount(): Deferred<StayFreeTicket>

    /**
     * The two spend endpoints take the same two path ids and differ only in their final segment.
     */
    @POST("channel/{channel_view_id}/stay/story/{story_view_id}/spend_stay_free_ticket")
    fun postSpendStayFreeTicket(
        @Path("channel_view_id") channelViewId: String,
        @Path("story_view_id") storyViewId: String
    ): Deferred<ResponseBody>

    @POST("channel/{channel_view_id}/stay/story/{story_view_id}/spend_ticket")
    fun postSpendStayTicket(
        @Path("channel_view_id") channelViewId: String,
        @Path("story_view_id") storyViewId: String
    ): Deferred<ResponseBody>

    /**
     * DELETE on the same path that getAccount reads, acting on the account identified by the
     * request's credentials.
     */
    @DELETE("account/me")
    fun deleteAccount(): Deferred<ResponseBody>

    /**
     * This check call and signInSNS post different bodies, UserCheck and UserInfo, to two distinct
     * paths.
     */
    @POST("login/sns/login")
    fun signInSNSCheck(@Body userCheck: UserCheck): Deferred<ResponseBody>

    @POST("login/sns")
    fun signInSNS(@Body userInfo: UserInfo): Deferred<ResponseBody>

    /**
     * Each account setting is updated by its own POST with a one-purpose request body.
     */
    @POST("account/me/email")
    fun updateEmail(@Body email: UpdateEmailRequest): Deferred<ResponseBody>

    @POST("account/me/password")
    fun updatePassword(@Body password: UpdatePasswordRequest): Deferred<ResponseBody>

    @POST("account/me/birthday")
    fun updateBirthday(@Body birth: UpdateBirthdayRequest): Deferred<ResponseBody>

    @POST("account/me/sex")
    fun updateSex(@Body sex: UpdateGenderRequest): Deferred<ResponseBody>

    /**
     * Returns the job list; a chosen id is sent back through updateJob.
     */
    @GET("account/jobs")
    fun getJobs(): Deferred<ResponseValueJobs>

    @POST("account/me/job")
    fun updateJob(@Body jobId: UpdateJobRequest): Deferred<ResponseBody>

    @POST("login/inquire")
    fun inquireLoginJaldavelId(@Body email: InquireLoginRequest): Deferred<ResponseBody>

    /**
     * These three login calls post their request bodies to sibling paths. signInJaldavelID sends
     * no body at all.
     */
    @POST("login/voicyid/check")
    fun checkMailPassword(@Body request: CheckEmailRequest): Deferred<ResponseBody>

    @POST("login/voicyid/register")
    fun registerJaldavelId(@Body request: CreateJaldavelIdRequest): Deferred<ResponseBody>

    @POST("login/voicyid")
    fun signInJaldavelID(): Deferred<ResponseBody>

    @GET("channel/categories")
    fun getAllChannelCategories(): Deferred<List<Category>>

    /**
     * The category id is numeric and goes in the path; paging is optional, as in the other
     * category-free lists.
     */
    @GET("channel/categories/{category_id}")
    fun getChannelsAssociatedWithCategory(
        @Path("category_id") id: Int,
        @Query("page_size") pageSize: Int? = null,
        @Query("page_token") pageToken: String? = null
    ): Deferred<ResponseValueChannelsAssociatedWithCategory>

    /**
     * userSegment is required and is sent as user_segment; the response is a bare array of topics.
     */
    @GET("custom/app/topics")
    fun getListTopics(@Query("user_segment") userSegment: String): Deferred<List<Topic>>

    /**
     * Takes no arguments and returns the app initialization data in a single response.
     */
    @GET("custom/app/init")
    fun initApp(): Deferred<ResponseValueInitApp>

    @GET("topics/channels/story")
    fun getChannelsByTopic(
        @Query("topic_id") id: List<Int>,
        @Query("page_size") pageSize: Int? = null,
        @Query("page_token") pageToken: String? = null
    ): Deferred<List<ResponseValueChannelsTopic>>

    /**
     * Sends the play log as JSON; only the raw reply comes back.
     */
    @POST("log/play")
    fun sendPlayVoiceLog(@Body log: PlayLogRequest): Deferred<ResponseBody>

    @POST("twitter/follow")
    fun setTwitterFollow(@Body message: TwitterFollowRequest): Deferred<ResponseBody>

    /**
     * Another POST that reads data: story ids go in the body, and the matching channels are
     * returned.
     */
    @POST("story/channel")
    fun getChannelsByStoryIds(@Body request: ChannelByStoryIdsRequest): Deferred<Channels>

    @POST("tap/followtabicon/{channel_view_id}/update")
    fun tapFollowTabIcon(@Path("channel_view_id") channelViewId: String): Deferred<ResponseBody>

    @POST("follow_channels")
    fun followChannels(@Body request: FollowChannelsRequest): Deferred<ResponseBody>

    /**
     * Joining and leaving as a guest use POST and DELETE on the same path for the numeric live id.
     */
    @POST("live/{live_id}/guest")
    fun joinGuest(@Path("live_id") liveId: Int): Deferred<ResponseBody>

    @DELETE("live/{live_id}/guest")
    fun leaveGuest(@Path("live_id") liveId: Int): Deferred<ResponseBody>

    /**
     * The letter needs both the live id in the path and a JSON body.
     */
    @POST("live/{live_id}/letter")
    fun sendLetter(@Path("live_id") liveId: Int, @Body letter: SendLetterRequest): Deferred<ResponseBody>

    /**
     * Takes no arguments; the LiveJoining result describes the current user's live participation.
     */
    @GET("live/joining")
    fun isLiveJoining():Deferred<LiveJoining>

}
