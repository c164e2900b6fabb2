/*
 * Holds a Gson-mapped banner whose type string names which of four optional link objects applies;
 * each link defaults to null when the constructor omits it.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class BannerItem constructor(
        @SerializedName("id") val id: Long,
        @SerializedName("image") val image: String,
        @SerializedName("type") val type: String,
        @SerializedName("link_to_channel") val linkToChannel: LinkToChannelDetails? = null,
        @SerializedName("link_to_story") val linkToStory: LinkToStoryDetails? = null,
        @SerializedName("link_to_website") val linkToWebsite: LinkToWebsite? = null,
        @SerializedName("link_to_section") val linkToSection: LinkToSection? = null
) {

    /**
     * Each value carries its wire string, which matches the JSON key of the corresponding link
     * field.
     */
    enum class Type(val value: String) {
        LinkToChannel("link_to_channel"),
        LinkToStory("link_to_story"),
        LinkToWebsite("link_to_website"),
        LinkToSection("link_to_section")
    }
}
