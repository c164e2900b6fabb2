/*
 * Implements UserDataResource by handing every user request unchanged to the injected
 * UserRemoteRepository. These requests cover blocking, profile edits, paged liked, history and
 * clipped stories, followed or subscribed channels, free tickets and app init. No method keeps
 * state or reshapes data. Each result reaches the caller only through its response callback as a
 * Resource, so success, error and threading behaviour are whatever the remote repository delivers.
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
import jp.jaldavel.app.player.repository.BaseRepository
import okhttp3.ResponseBody

/**
 * The constructor supplies userRemoteRepository, which is the only collaborator; nothing is cached
 * here, so repeated calls always reach the remote side again.
 */
class UserRepository constructor(
    private val userRemoteRepository: UserRemoteRepository
) :
    BaseRepository(),
    UserDataResource {
    override fun unBlockUser(
        user_id: String,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        // Inside apply, a member of userRemoteRepository takes precedence over this class's
        // override of the same name, so the call leaves this class. If the apply block is removed
        // without adding an explicit receiver, the method calls itself instead.
        userRemoteRepository.apply { unBlockUser(user_id, response) }
    }

    override fun getFreeTicketCount(
        response: (Resource<StayFreeTicket>) -> Unit
    ) {
        userRemoteRepository.apply { getFreeTicketCount(response) }
    }

    override fun updateProfileUser(
        name: String,
        profile: String,
        twitterID: String,
        facebookID: String,
        instagramID: String,
        uri: Uri?,
        response: (Resource<User>) -> Unit
    ) {
        // The arguments are passed by position, so their order must match the remote signature
        // exactly. A null uri is forwarded as is.
        userRemoteRepository.apply {
            updateProfileUser(
                name,
                profile,
                twitterID,
                facebookID,
                instagramID,
                uri,
                response
            )
        }
    }

    override fun getProfileUser(
        user_id: String,
        response: (Resource<User>) -> Unit
    ) {
        userRemoteRepository.apply { getProfileUser(user_id, response) }
    }

    /**
     * flag, limit and page_token go through untouched; any paging and the meaning of flag are
     * decided by the remote repository.
     */
    override fun getLikedStories(
        flag: Boolean,
        limit: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        userRemoteRepository.apply { getLikedStories(flag, limit, page_token, response) }
    }

    override fun getHistoryStories(
        limit: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        userRemoteRepository.apply { getHistoryStories(limit, page_token, response) }
    }

    override fun getListUserBlocked(
        response: (Resource<ResponseValueUsers>) -> Unit
    ) {
        userRemoteRepository.apply { getListUserBlocked(response) }
    }

    override fun getListChannelsFollowing(
        limit: Int,
        offset: Int,
        page_token: String,
        response: (Resource<ResponseValueChannelWithStoryNewCount>) -> Unit
    ) {
        // Unlike getListChannelFollowing, this forwards both an offset and a page_token, and the
        // result type also carries new story counts.
        userRemoteRepository.apply { getListChannelsFollowing(limit, offset, page_token, response) }
    }

    override fun getListChannelFollowing(
        flag: Boolean,
        limit: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        userRemoteRepository.apply { getListChannelFollowing(flag, limit, page_token, response) }
    }

    override fun getListChannelFollowingAll(
        flag: Boolean,
        limit: Int,
        offset: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        userRemoteRepository.apply {
            getListChannelFollowingAll(
                flag,
                limit,
                offset,
                page_token,
                response
            )
        }
    }

    override fun getClippedStories(
        flag: Boolean,
        limit: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        userRemoteRepository.apply { getClippedStories(flag, limit, page_token, response) }
    }

    override fun getChannelsFollowing(
        user_id: String,
        limit: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        userRemoteRepository.apply { getChannelsFollowing(user_id, limit, page_token, response) }
    }

    override fun getChannelsSubscribing(
        user_id: String,
        response: (Resource<Channels>) -> Unit
    ) {
        // This uses an explicit receiver instead of apply; the effect is the same plain
        // forwarding.
        userRemoteRepository.getChannelsSubscribing(user_id, response)
    }

    override fun getChannelsPublishing(
        user_id: String,
        response: (Resource<Channels>) -> Unit
    ) {
        userRemoteRepository.getChannelsPublishing(user_id, response)
    }

    override fun tapFollowTabIcon(
        channelViewId: String,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        userRemoteRepository.apply { tapFollowTabIcon(channelViewId, response) }
    }

    override fun blockUser(
        user_id: String,
        type: Int,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        userRemoteRepository.apply { blockUser(user_id, type, response) }
    }

    override fun initApp(
        response: (Resource<ResponseValueInitApp>) -> Unit
    ) {
        // initApp needs no arguments beyond the callback.
        userRemoteRepository.apply { initApp(response) }
    }
}
