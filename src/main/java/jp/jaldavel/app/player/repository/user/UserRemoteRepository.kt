/*
 * Implements UserDataResource on top of RequestApiInterface with one override for each interface
 * method. Most overrides only wrap a single API call in a handleCall lambda. blockUser and
 * updateProfileUser first build request objects on the calling thread and then capture them in
 * that lambda. Every override hands its response function to callApiDefault unchanged and does no
 * mapping of results itself, so the result type of each API method must match the Resource type in
 * the interface signature.
 */
package jp.jaldavel.app.player.repository.user

import android.net.Uri
import java.io.File
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.core.utils.createImagePart
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.api.request.BlockCommentRequest
import jp.jaldavel.app.player.data.api.response.Channels
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelWithStoryNewCount
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.api.response.ResponseValueInitApp
import jp.jaldavel.app.player.data.api.response.ResponseValueUsers
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Each method forwards its arguments unchanged, in declared order, to the matching
 * requestApiInterface call. The call is started from ioScope through callApiDefault, which
 * delivers the outcome to response. The class keeps no state beyond requestApiInterface, so page
 * tokens and paging progress are tracked by the caller.
 */
class UserRemoteRepository(
    private val requestApiInterface: RequestApiInterface
) : BaseRepository(), UserDataResource {

    /**
     * The API method called is getListUserBloked, spelled as declared on RequestApiInterface. No
     * arguments are passed, so no paging values are involved.
     */
    override fun getListUserBlocked(response: (Resource<ResponseValueUsers>) -> Unit) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getListUserBloked()
            }
        )
    }

    /**
     * user_id is the only argument, and no block type is sent when unblocking, unlike in
     * blockUser.
     */
    override fun unBlockUser(user_id: String, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.unBlockUser(user_id)
            }
        )
    }

    override fun blockUser(
        user_id: String,
        block_type: Int,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        // block_type is wrapped into a BlockCommentRequest before the call is launched, so the
        // lambda captures a ready request object, and user_id travels as a separate argument.
        val requestBlock = BlockCommentRequest(
            block_type
        )
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.blockUser(
                    user_id,
                    requestBlock
                )
            }
        )
    }

    /**
     * The interface names this getProfileUser while the API method is getUserProfile, and the
     * single user_id argument is passed unchanged.
     */
    override fun getProfileUser(user_id: String, response: (Resource<User>) -> Unit) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getUserProfile(user_id)
            }
        )
    }

    override fun getListChannelFollowingAll(
        omit_completed: Boolean,
        series_filter: Int,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        // Arguments go out positionally as omit_completed, series_filter, page_size, page_token,
        // so reordering them here would silently send values to the wrong API parameters.
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getListChannelFollowingAll(
                    omit_completed,
                    series_filter,
                    page_size,
                    page_token
                )
            }
        )
    }

    /**
     * Unlike getListChannelFollowing, this takes a user_id and has no omit_completed argument.
     */
    override fun getChannelsFollowing(
        user_id: String,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getChannelsFollowing(
                    user_id,
                    page_size,
                    page_token
                )
            }
        )
    }

    /**
     * Each non-empty text field becomes a text/plain RequestBody and the optional image becomes a
     * multipart part, then all six go to updateUserProfile in a fixed order.
     */
    override fun updateProfileUser(
        name: String,
        profile: String,
        twitterID: String,
        facebookID: String,
        instagramID: String,
        uri: Uri?,
        response: (Resource<User>) -> Unit
    ) {
        // toMediaTypeOrNull returns null only for a string it cannot parse, and "text/plain"
        // parses, so every non-null body below carries that media type.
        val type = "text/plain".toMediaTypeOrNull()
        // An empty string becomes null instead of an empty body. For example, name = "" gives
        // nameBody = null, while name = "abc" gives a three-byte text/plain body. The same rule
        // applies to the next four fields, so this method cannot send an explicitly empty value
        // for any of them.
        val nameBody: RequestBody? = if (name.isEmpty()) null else name.toRequestBody(type)
        val introductionBody: RequestBody? = if (profile.isEmpty()) null else profile.toRequestBody(type)
        val twitterBody: RequestBody? = if (twitterID.isEmpty()) null else twitterID.toRequestBody(type)
        val facebookBody: RequestBody? = if (facebookID.isEmpty()) null else facebookID.toRequestBody(type)
        val instagramBody: RequestBody? = if (instagramID.isEmpty()) null else instagramID.toRequestBody(type)
        // Only a non-null uri produces an image part. The part is built from a File at uri.path,
        // so only the path component of the Uri is used and its scheme and authority are dropped.
        val imageBody: MultipartBody.Part? =
            if (uri == null) {
                null
            } else {
                File(uri.path).createImagePart()
            }

        // All parts are computed before this call, so the lambda passes only prepared values.
        // Their positional order (name, introduction, twitter, facebook, instagram, image) must
        // match updateUserProfile.
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.updateUserProfile(
                    nameBody,
                    introductionBody,
                    twitterBody,
                    facebookBody,
                    instagramBody,
                    imageBody
                )
            }
        )
    }

    /**
     * This is the same as getListChannelFollowingAll minus series_filter, with the three arguments
     * kept in declared order.
     */
    override fun getListChannelFollowing(
        omit_completed: Boolean,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getListChannelFollowing(
                    omit_completed,
                    page_size,
                    page_token
                )
            }
        )
    }

    /**
     * The method takes no arguments, and the StayFreeTicket payload type comes straight from the
     * API method's result.
     */
    override fun getFreeTicketCount(response: (Resource<StayFreeTicket>) -> Unit) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getFreeTicketCount()
            }
        )
    }

    /**
     * The method takes no arguments, and the ResponseValueInitApp payload is passed along without
     * being read here.
     */
    override fun initApp(response: (Resource<ResponseValueInitApp>) -> Unit) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.initApp()
            }
        )
    }

    /**
     * getChannelsPublishing and getChannelsSubscribing have the same shape and differ only in the
     * API method called. Both deliver Channels rather than the paged ResponseValueChannels, and
     * neither takes page arguments.
     */
    override fun getChannelsPublishing(user_id: String, response: (Resource<Channels>) -> Unit) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getChannelsPublishing(
                    user_id
                )
            }
        )
    }

    override fun getChannelsSubscribing(user_id: String, response: (Resource<Channels>) -> Unit) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getChannelsSubscribing(
                    user_id
                )
            }
        )
    }

    /**
     * Among the paged story lists this is the only one without omit_completed, so only page_size
     * and page_token are forwarded.
     */
    override fun getHistoryStories(
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getHistoryStories(
                    page_size,
                    page_token
                )
            }
        )
    }

    /**
     * This shares its argument order with getLikedStories and getListChannelFollowing:
     * omit_completed, page_size, page_token.
     */
    override fun getClippedStories(
        omit_completed: Boolean,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getClippedStories(
                    omit_completed,
                    page_size,
                    page_token
                )
            }
        )
    }

    override fun getLikedStories(
        omit_completed: Boolean,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannels>) -> Unit
    ) {
        // This is identical in structure to getClippedStories, and only the API method differs.
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getLikedStories(
                    omit_completed,
                    page_size,
                    page_token
                )
            }
        )
    }

    /**
     * Note the plural getListChannelsFollowing, which is distinct from getListChannelFollowing. It
     * takes series_filter but no omit_completed, and delivers
     * ResponseValueChannelWithStoryNewCount.
     */
    override fun getListChannelsFollowing(
        series_filter: Int,
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueChannelWithStoryNewCount>) -> Unit
    ) {
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.getListChannelsFollowing(
                    series_filter,
                    page_size,
                    page_token
                )
            }
        )
    }

    override fun tapFollowTabIcon(
        channelViewId: String,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        // channelViewId is sent as given, and the raw ResponseBody reaches the caller without
        // being parsed here.
        ioScope.callApiDefault(
            response = response,
            handleCall = {
                requestApiInterface.tapFollowTabIcon(channelViewId)
            }
        )
    }
}
