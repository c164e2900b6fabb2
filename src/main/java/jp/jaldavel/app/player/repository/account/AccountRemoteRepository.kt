/*
 * Implements AccountDataSource by forwarding each operation to exactly one RequestApiInterface
 * call. Every override passes the caller's response callback, plus a block that makes that call,
 * to callApiDefault on ioScope. Apart from the injected interface, the class stores nothing
 * between calls, so the overrides need no set order and share no state but the scope.
 */
package jp.jaldavel.app.player.repository.account

import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.api.request.FollowChannelsRequest
import jp.jaldavel.app.player.data.api.request.ResetPasswordRequest
import jp.jaldavel.app.player.data.api.request.UpdateBirthdayRequest
import jp.jaldavel.app.player.data.api.request.UpdateEmailRequest
import jp.jaldavel.app.player.data.api.request.UpdateGenderRequest
import jp.jaldavel.app.player.data.api.request.UpdateJobRequest
import jp.jaldavel.app.player.data.api.request.UpdatePasswordRequest
import jp.jaldavel.app.player.data.api.response.ResponseValueJobs
import jp.jaldavel.app.player.model.Account
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault
import jp.jaldavel.app.core.data.Resource

import okhttp3.ResponseBody

/**
 * The API interface comes from the constructor. ioScope comes from BaseRepository, so these calls
 * do not get the printing exception handler that ioScopeRetrofit carries.
 */
class AccountRemoteRepository(private val requestApiInterface: RequestApiInterface) :
    BaseRepository(),
    AccountDataSource {

    /**
     * The block only names the request; it is callApiDefault, not this method, that receives and
     * invokes it.
     */
    override fun getInfoAccount(response: (Resource<Account>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getAccount()
        }
    }

    override fun updateBirthDay(
        birthDay: UpdateBirthdayRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.updateBirthday(birthDay)
        }
    }

    override fun updateEmail(email: UpdateEmailRequest, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.updateEmail(email)
        }
    }

    /**
     * Names differ from the API here: changePassWordAccount calls updatePassword with the request
     * object unchanged.
     */
    override fun changePassWordAccount(
        newPassword: UpdatePasswordRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.updatePassword(newPassword)
        }
    }

    /**
     * updateSexAccount maps onto updateSex, passing the UpdateGenderRequest as given.
     */
    override fun updateSexAccount(
        sex: UpdateGenderRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.updateSex(sex)
        }
    }

    override fun followChannel(channelViewId: String, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.followChannel(channelViewId)
        }
    }

    override fun followChannels(
        channelViewIds: FollowChannelsRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.followChannels(channelViewIds)
        }
    }

    /**
     * story_id strings go to the API unchanged; no empty or format check happens in this class.
     */
    override fun clipStory(story_id: String, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.clipStory(story_id)
        }
    }

    override fun deleteClipStory(story_id: String, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.deleteClipStory(story_id)
        }
    }

    override fun likeStory(story_id: String, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.likeStory(story_id)
        }
    }

    override fun unLikeStory(story_id: String, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.unLikeStory(story_id)
        }
    }

    /**
     * comment_id is an Int passed through without any range check.
     */
    override fun likeComment(comment_id: Int, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.likeComment(comment_id)
        }
    }

    /**
     * The API method is unfollowChannel, spelled with a lower-case f, unlike this override.
     */
    override fun unFollowChannel(
        channelViewId: String,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.unfollowChannel(channelViewId)
        }
    }

    override fun unLikeComment(comment_id: Int, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.unLikeComment(comment_id)
        }
    }

    /**
     * No id or request body is sent from here; deleteAccount takes no argument.
     */
    override fun deleteAccountInfo(response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.deleteAccount()
        }
    }

    override fun updateJobAccount(
        job: UpdateJobRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.updateJob(job)
        }
    }

    /**
     * Like getInfoAccount, this callback gets a parsed type, ResponseValueJobs, rather than a raw
     * ResponseBody.
     */
    override fun getJobs(response: (Resource<ResponseValueJobs>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getJobs()
        }
    }

    /**
     * Keeps the same name on both sides and forwards the ResetPasswordRequest untouched.
     */
    override fun resetPassword(
        resetPasswordRequest: ResetPasswordRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.resetPassword(resetPasswordRequest)
        }
    }

}
