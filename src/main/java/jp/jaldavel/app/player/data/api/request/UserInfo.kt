package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * Only birthday, jobId and uid default to null and may be omitted.
 */
data class UserInfo(
    @c("sns_type") val snsType: String,
    @c("sns_id") val snsId: String,
    @c("name") val name: String,
    @c("email") val email: String,
    @c("birthday") val birthday: String? = null,
    @c("sex") val sex: String,
    @c("job_id") val jobId: Int?= null,
    @c("image_url") val imageUrl: String,
    @c("uid") val uid: String? = null)
