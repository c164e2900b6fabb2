/*
 * Declares the callback-based contract for user, block, profile, follow and story-list requests,
 * where every method returns Unit and hands its result to a response function as a Resource
 * wrapping that method's payload type. The paged methods take page_size and page_token as plain
 * arguments, so the caller holds the paging position between calls. UserRemoteRepository in this
 * document implements it by forwarding each method to RequestApiInterface.
 */
package jp.jaldavel.app.player.repository.user

import android.net.Uri
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.Channels
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelWithStoryNewCount
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.api.response.ResponseValueInitApp
import jp.jaldavel.app.player.data.api.response.ResponseValueUsers
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.model.User
import okhttp3.ResponseBody

interface UserDataResource {
    fun getListUserBlocked(
        response: (Resource<ResponseValueUsers>) -> Unit
    )

    fun unBlockUser(
        user_id: String,
        response: (Resource<ResponseBody>) -> Unit
    )

    /**
     * block_type is a bare Int code that the implementation passes through unchecked, while
     * user_id names the target of the block.
     */
    fun blockUser(user_id: String, block_type: Int, response: (Resource<ResponseBody>) -> Unit)

    fun getProfileUser(
        user_id: String,
        response: (Resource<User>) -> Unit
    )


    /**
     * This matches getListChannelFollowing except for the extra series_filter argument, and both
     * deliver ResponseValueChannels.
     */
    fun getListChannelFollowingAll(
        omit_completed: Boolean,
        series_filter: Int,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    )


    fun getChannelsFollowing(
        user_id: String,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    )

    /**
     * The fields are plain non-null Strings and only uri is nullable. The implementation sends an
     * empty String, or a null uri, as a null part instead of an empty value.
     */
    fun updateProfileUser(
        name: String,
        profile: String,
        twitterID: String,
        facebookID: String,
        instagramID: String,
        uri: Uri?,
        response: (Resource<User>) -> Unit
    )

    fun getListChannelFollowing(
        omit_completed: Boolean,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    )

    fun getFreeTicketCount(
        response: (Resource<StayFreeTicket>) -> Unit
    )

    fun initApp(
        response: (Resource<ResponseValueInitApp>) -> Unit
    )

    fun getChannelsPublishing(
        user_id: String,
        response: (Resource<Channels>) -> Unit
    )

    fun getChannelsSubscribing(
        user_id: String,
        response: (Resource<Channels>) -> Unit
    )

    fun getHistoryStories(
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    )

    fun getClippedStories(
        omit_completed: Boolean,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    )

    fun getLikedStories(
        omit_completed: Boolean,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    )

    /**
     * Unlike the other following lists, this delivers ResponseValueChannelWithStoryNewCount rather
     * than ResponseValueChannels.
     */
    fun getListChannelsFollowing(
        series_filter: Int,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannelWithStoryNewCount>) -> Unit
    )

    /**
     * The payload is a raw ResponseBody, so reading any content is left to the caller.
     */
    fun tapFollowTabIcon(
        channelViewId: String,
        response: (Resource<ResponseBody>) -> Unit
    )
}
