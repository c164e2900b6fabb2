/*
 * Two dialog button kinds, each carrying a fixed integer code.
 */
package jp.jaldavel.app.player.utils

enum class TwitterNonFollowerDialogButtonType(val value: Int) {
    ON_BOARDING(0),
    TWITTER_CONNECTION(1)
}
