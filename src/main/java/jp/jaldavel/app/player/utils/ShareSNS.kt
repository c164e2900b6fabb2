/*
 * Lists share targets, from social networks to copying a URL or embed code.
 */
package jp.jaldavel.app.player.utils

enum class ShareSNS {
    FACEBOOK,
    TWITTER,
    COPY_URL,
    EMBED_CODE,
    OTHER,
}
