/*
 * Bundles a social-login user profile into one JSON body with snake_case keys.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * birthday, jobId and uid default to null, so callers may omit them; the other six fields must be
 * given.
 */
data class UserInfo(
    @SerializedName("sns_type") val snsType: String,
    @SerializedName("sns_id") val snsId: String,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("sex") val sex: String,
    @SerializedName("job_id") val jobId: Int?= null,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("uid") val uid: String? = null)
