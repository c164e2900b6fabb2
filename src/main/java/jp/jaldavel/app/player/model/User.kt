/*
 * Gson-mapped user profile whose social fields are strings from which the get*Id methods keep the
 * text after the first slash. getFacebookWithUrl builds a link from that id. Equality and hashing
 * use the same eight fields, so reassigning a var field changes the hash.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class User(
    @SerializedName("id") val id: Int,
    @SerializedName("view_id") val viewId: String,
    @SerializedName("name") var name: String,
    @SerializedName("image") var image: String?,
    @SerializedName("profile") var profile: String,
    @SerializedName("twitter") var twitter: String?,
    @SerializedName("facebook") var facebook: String?,
    @SerializedName("instagram") var instagram: String?,
    @SerializedName("following_count") val followingCount: Int,
    @SerializedName("is_authorized") val isAuthorized: Boolean
) : Serializable {
    /**
     * Null, empty or blank input gives null. Otherwise the text after the first slash is returned,
     * e.g. "facebook.com/alice" has its slash at 12 and yields "alice". Text with no slash comes
     * back whole, since indexOf gives -1 and the substring starts at 0.
     */
    fun getFacebookId() : String? {
        if (facebook.isNullOrEmpty() || facebook.isNullOrBlank()) {
            return null
        } else {
            return try {
                facebook?.substring(facebook!!.indexOf("/") + 1, facebook!!.length)
            } catch (error: Exception) {
                null
            }
        }
    }

    fun getFacebookWithUrl() : String? {
        val facebookId = getFacebookId()
        // A trailing slash such as "page/" yields an empty id, which this check turns into null
        // rather than a bare host link.
        return if (facebookId.isNullOrBlank()) null else {
            "https://facebook.com/" + getFacebookId()
        }
    }

    /**
     * Same slash rule as getFacebookId: "twitter.com/bob" gives "bob", and null or blank gives
     * null.
     */
    fun getTwitterId() : String? {
        if (twitter.isNullOrEmpty() || twitter.isNullOrBlank()) {
            return null
        } else {
            return try {
                twitter?.substring(twitter!!.indexOf("/") + 1, twitter!!.length)
            } catch (error: Exception) {
                null
            }
        }
    }

    fun getInstagramId() : String? {
        if (instagram.isNullOrEmpty() || instagram.isNullOrBlank()) {
            return null
        } else {
            return try {
                instagram?.substring(instagram!!.indexOf("/") + 1, instagram!!.length)
            } catch (error: Exception) {
                null
            }
        }
    }

    /**
     * JvmName is needed because the property's default getter would compile to getTwitterId, the
     * same signature as the method above.
     */
    val twitterId
        @JvmName("twitterIdProperty") get() = getTwitterId()

    val instagramId
        @JvmName("instagramIdProperty") get() = getInstagramId()

    // Equality ignores followingCount and isAuthorized
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as User

        if (id != other.id) return false
        if (viewId != other.viewId) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (profile != other.profile) return false
        if (twitter != other.twitter) return false
        if (facebook != other.facebook) return false
        if (instagram != other.instagram) return false

        return true
    }

    /**
     * Hashes the same fields as equals, with null optional fields contributing 0, so equal users
     * always share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + profile.hashCode()
        result = 31 * result + (twitter?.hashCode() ?: 0)
        result = 31 * result + (facebook?.hashCode() ?: 0)
        result = 31 * result + (instagram?.hashCode() ?: 0)
        return result
    }
}
