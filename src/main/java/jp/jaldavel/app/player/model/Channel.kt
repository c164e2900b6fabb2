/*
 * Channel is a Gson-mapped, Serializable record of a channel: its personality, schedule fields,
 * counters, current story, story and sponsor lists, and membership and stay flags. The play checks
 * delegate to the current story, and both follow methods keep followerCount in step with
 * isFollowing. The list extensions below find matching channels and change those same instances in
 * place, so every holder of a reference sees the change. mock builds a filled sample instance.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class Channel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("view_id")
    val viewId: String,
    @SerializedName("personality")
    val personality: Personality?,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("cover_image")
    val coverImage: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("personality_profile")
    val personalityProfile: String = "",
    @SerializedName("regular_estimate_dow")
    val regularEstimateDow: EstimateDow? = null,
    @SerializedName("regular_estimate_time")
    val regularEstimateTime: String? = null,
    @SerializedName("live_estimate_dow")
    val liveEstimateDow: EstimateDow? = null,
    @SerializedName("live_estimate_time")
    val liveEstimateTime: String? = null,
    @SerializedName("premium_estimate_dow")
    val premiumEstimateDow: EstimateDow? = null,
    @SerializedName("premium_estimate_time")
    val premiumEstimateTime: String? = null,
    @SerializedName("follower_count")
    var followerCount: Long,
    @SerializedName("story_count")
    var storyCount: Long,
    @SerializedName("play_count")
    var playCount: Long,
    @SerializedName("is_closed")
    val isClose: Boolean,
    @SerializedName("is_comment_approval")
    val isCommentApproval: Boolean,
    @SerializedName("is_following")
    var isFollowing: Boolean,
    @SerializedName("hashtags")
    val hashtags: List<String>?,
    @SerializedName("story")
    var story: Story?,
    @SerializedName("stories")
    var stories: List<Story>?,
    @SerializedName("sponsor")
    val sponsor: Sponsor?,
    @SerializedName("sponsors")
    val sponsors: List<Sponsor>?,
    @SerializedName("is_premium")
    val isPremium: Boolean,
    @SerializedName("membership_number")
    val membershipNumber: Int,
    @SerializedName("is_subscribed")
    val isSubscribed: Boolean,
    @SerializedName("premium_message")
    val premiumMessage: String,
    @SerializedName("subscribe_start")
    val subscribeStart: String?,
    @SerializedName("subscribe_end")
    val subscribeEnd: String?,
    @SerializedName("is_supportable")
    val isSupportable: Boolean,
    @SerializedName("support_message")
    val supportMessage: String,
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("support_repletion_description")
    val supportRepletionDescription: String?,
    @SerializedName("support_repletion_url")
    val supportRepletionUrl: String?,
    @SerializedName("is_series")
    val isSeries: Boolean,
    @SerializedName("is_stay")
    val isStay: Boolean = false,
    @SerializedName("stay_ticket_valid")
    var stayTicketValid: String?,
    @SerializedName("icon_type")
    val iconType: Int,
    @SerializedName("is_stay_free_ticket")
    val isStayFreeTicket: Boolean = false,
    @SerializedName("stay_free_ticket_start_date")
    val stayFreeTicketStartDate: String? = null,
    @SerializedName("stay_free_ticket_end_date")
    val stayFreeTicketEndDate: String? = null,
    @SerializedName("last_play_chapter_index")
    val lastPlayChapterIndex: Int = 0,
) : Serializable {

    // The producer named in the commercial transactions notice: the channel's personality.
    fun producerJuralDisplayText(): String? = personality?.name

    // With no current story the result is false; otherwise the story's own rule decides.
    fun isAblePlay(): Boolean {
        return story?.isAblePlay() ?: false
    }

    // Follows the same rule as isAblePlay: a null story gives false.
    fun isPlayAll(): Boolean {
        return story?.isPlayAll() ?: false
    }

    /**
     * 期限切れであるかしらべます
     *
     * @return 期限切れ、または期限が未設定の場合にはtrue
     */
    fun isStayTicketValid(): Boolean {
        // The time check runs first. Joda parses a non-null string as an ISO date-time, so a valid
        // value in the past gives true through the left side. For null, Joda's DateTime(null)
        // means the current instant, which is not after the earlier now(), so the elvis on the
        // right supplies true.
        return DateTime.now(DateTimeZone.getDefault())
            .isAfter(DateTime(stayTicketValid)) || (stayTicketValid?.isEmpty() ?: true)
    }

    // When the state changes, this instance is changed in place and a copy() is returned: a new
    // object with equal fields, so it passes equals but not an identity check. When the state is
    // unchanged, this same object is returned untouched. Example: followerCount 368 and false→true
    // gives 369 on both this and the copy.
    fun setFollow(isFollowing: Boolean): Channel {
        if (this.isFollowing != isFollowing) {
            this.isFollowing = isFollowing
            if (isFollowing) {
                this.followerCount = followerCount + 1
            } else {
                this.followerCount = followerCount - 1
            }
            return this.copy()
        }
        return this
    }

    // Uses the same counter rule as setFollow but returns nothing. Repeating the current state is
    // a no-op, so a count never moves twice for one change.
    fun updateStatusFollow(isFollowing: Boolean) {
        if (this.isFollowing != isFollowing) {
            if (isFollowing) {
                this.followerCount = followerCount + 1
            } else {
                this.followerCount = followerCount - 1
            }
            this.isFollowing = isFollowing
        }
    }

    companion object {
        /**
         * Any parameter not passed here keeps its constructor default, for example
         * isStayFreeTicket=false and lastPlayChapterIndex=0. The story comes from Story.mock().
         */
        fun mock(): Channel {
            return Channel(
                id = 1,
                viewId = "4t99il0bg0",
                personality = null,
                name = "チャンネル名チャンネル名チャンネル名",
                image = "https://files.dev.example/img/speaker/1/182d7c63d2741cbef33d8c170139f654",
                coverImage = "",
                description = "サンプルサロン　へようこそ♪",
                personalityProfile = "",
                regularEstimateDow = null,
                regularEstimateTime = null,
                liveEstimateDow = null,
                liveEstimateTime = null,
                premiumEstimateDow = null,
                premiumEstimateTime = null,
                followerCount = 368,
                storyCount = 29,
                playCount = 49552,
                isClose = false,
                isCommentApproval = true,
                isFollowing = false,
                hashtags = emptyList(),
                story = Story.mock(),
                stories = null,
                sponsor = null,
                sponsors = emptyList(),
                isPremium = false,
                membershipNumber = 0,
                isSubscribed = false,
                premiumMessage = "",
                subscribeStart = null,
                subscribeEnd = null,
                isSupportable = true,
                supportMessage = "",
                shareUrl = "",
                supportRepletionDescription = "",
                supportRepletionUrl = "",
                isSeries = true,
                isStay = true,
                stayTicketValid = null,
                iconType = 1
            )
        }
    }
}

/**
 * Only each channel's current story is matched by viewId, not the stories list. Null channels and
 * null stories are skipped by the safe calls, and every match is updated, including duplicates.
 */
fun List<Channel?>.updateClippedState(storyViewId: String, isClipped: Boolean) {
    forEach {
        if (it?.story?.viewId == storyViewId) {
            it.story?.updateClipped(isClipped)
        }
    }
}

/**
 * Uses the same matching as updateClippedState, on the current story's viewId only, and changes
 * the liked state in place.
 */
fun List<Channel?>.updateLikedState(storyViewId: String, isLiked: Boolean) {
    forEach {
        if (it?.story?.viewId == storyViewId) {
            it.story?.updateLiked(isLiked)
        }
    }
}

/**
 * channelId is compared with viewId, not the numeric id. Because updateStatusFollow is used,
 * followerCount moves only for channels whose state actually changes.
 */
fun List<Channel?>.updateFollowState(channelId: String, isFollowed: Boolean) {
    forEach {
        if (it?.viewId == channelId) {
            it.updateStatusFollow(isFollowed)
        }
    }
}
