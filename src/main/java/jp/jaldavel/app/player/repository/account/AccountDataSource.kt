/*
 * Declares the account operations a caller can request: reading the profile, updating birthday,
 * email, password, gender and job, resetting the password, following channels, clipping and liking
 * stories, liking comments, listing jobs and deleting the account. No method returns a value; each
 * hands its outcome to a response callback wrapped in Resource. That Resource holds Account or
 * ResponseValueJobs for the two reads and raw ResponseBody for the rest. AccountRemoteRepository
 * implements it over the network API.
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

import okhttp3.ResponseBody

interface AccountDataSource {
    fun getInfoAccount(response: (Resource<Account>) -> Unit)
    fun updateBirthDay(birthDay: UpdateBirthdayRequest, response: (Resource<ResponseBody>) -> Unit)
    fun updateEmail(email: UpdateEmailRequest, response: (Resource<ResponseBody>) -> Unit)
    fun changePassWordAccount(newPassword: UpdatePasswordRequest,
                              response: (Resource<ResponseBody>) -> Unit)
    fun updateSexAccount(sex: UpdateGenderRequest, response: (Resource<ResponseBody>) -> Unit)
    /**
     * followChannel takes one channel id string, while followChannels takes its ids inside a
     * FollowChannelsRequest.
     */
    fun followChannel(channelViewId: String, response: (Resource<ResponseBody>) -> Unit)
    fun followChannels(channelViewIds: FollowChannelsRequest, response: (Resource<ResponseBody>) -> Unit)
    fun clipStory(story_id: String, response: (Resource<ResponseBody>) -> Unit)
    fun deleteClipStory(story_id: String, response: (Resource<ResponseBody>) -> Unit)
    fun likeStory(story_id: String, response: (Resource<ResponseBody>) -> Unit)
    fun unLikeStory(story_id: String, response: (Resource<ResponseBody>) -> Unit)
    /**
     * Comment ids are Int, whereas story and channel ids are String.
     */
    fun likeComment(comment_id: Int, response: (Resource<ResponseBody>) -> Unit)
    fun unLikeComment(comment_id: Int, response: (Resource<ResponseBody>) -> Unit)
    fun unFollowChannel(channelViewId: String, response: (Resource<ResponseBody>) -> Unit)
    fun deleteAccountInfo(response: (Resource<ResponseBody>) -> Unit)
    fun updateJobAccount(job: UpdateJobRequest, response: (Resource<ResponseBody>) -> Unit)
    fun getJobs(response: (Resource<ResponseValueJobs>) -> Unit)
    fun resetPassword(resetPasswordRequest: ResetPasswordRequest,
                      response: (Resource<ResponseBody>) -> Unit)
}
