/*
 * Exposes account operations (profile fields, password, deletion, channel follows, story clips and
 * likes, comment likes) through AccountDataSource by handing each request and its callback
 * unchanged to the AccountRemoteRepository held in accountRepository. Every override is a one-line
 * forward, so this class adds no caching, validation or thread switching of its own. When and on
 * which thread each response callback fires is decided entirely by the remote repository.
 */
package jp.jaldavel.app.player.repository.account

import jp.jaldavel.app.core.data.Resource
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
import okhttp3.ResponseBody

/**
 * The constructor parameter is named accountRepository but holds the remote implementation; every
 * operation below reaches the network layer through it, so substituting another
 * AccountRemoteRepository changes all of them at once.
 */
class AccountRepository(
    private val accountRepository: AccountRemoteRepository
) : BaseRepository(),
    AccountDataSource {

    override fun updateSexAccount(sex: UpdateGenderRequest, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.updateSexAccount(sex,response)
    }

    override fun updateEmail(email: UpdateEmailRequest, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.updateEmail(email,response)
    }

    override fun updateBirthDay(birthDay: UpdateBirthdayRequest, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.updateBirthDay(birthDay,response)
    }

    /**
     * Unlike the update calls, which report a raw ResponseBody, this one yields a parsed Account
     * model.
     */
    override fun getInfoAccount(response: (Resource<Account>) -> Unit) {
        accountRepository.getInfoAccount(response)
    }
    override fun updateJobAccount(job: UpdateJobRequest, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.updateJobAccount(job,response)
    }

    /**
     * Yields a ResponseValueJobs model rather than a raw body.
     */
    override fun getJobs(response: (Resource<ResponseValueJobs>) -> Unit) {
        accountRepository.getJobs(response)
    }

    override fun resetPassword(resetPasswordRequest: ResetPasswordRequest, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.resetPassword(resetPasswordRequest,response)
    }

    override fun changePassWordAccount(newPassword: UpdatePasswordRequest, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.changePassWordAccount(newPassword,response)
    }

    /**
     * No account id is passed, so which account is deleted is left entirely to the remote call.
     */
    override fun deleteAccountInfo(response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.deleteAccountInfo(response)
    }

    override fun followChannel(channelViewId: String, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.followChannel(channelViewId, response)
    }

    /**
     * Takes a FollowChannelsRequest body, whereas followChannel and unFollowChannel take a single
     * channelViewId string.
     */
    override fun followChannels(channelViewIds: FollowChannelsRequest, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.followChannels(channelViewIds, response)
    }

    override fun unFollowChannel(channelViewId: String, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.unFollowChannel(channelViewId, response)
    }

    override fun clipStory(story_id: String, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.clipStory(story_id, response)
    }

    override fun deleteClipStory(story_id: String, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.deleteClipStory(story_id, response)
    }

    override fun likeStory(story_id: String, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.likeStory(story_id, response)
    }

    override fun unLikeStory(story_id: String, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.unLikeStory(story_id, response)
    }

    /**
     * Comment likes use an Int id, while the story calls take story_id as a String; callers must
     * not mix the two id types.
     */
    override fun likeComment(commentId: Int, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.likeComment(commentId, response)
    }

    override fun unLikeComment(commentId: Int, response: (Resource<ResponseBody>) -> Unit) {
        accountRepository.unLikeComment(commentId, response)
    }

}
