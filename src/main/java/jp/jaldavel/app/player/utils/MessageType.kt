/*
 * Lists four message kinds: block success, comment sent, response success, response error.
 */
package jp.jaldavel.app.player.utils

enum class MessageType {
    MESSAGE_BLOCK_SUCCESS,
    MESSAGE_SEND_COMMENT_SUCCESS,
    MESSAGE_RESPONSE_SUCCESS,
    MESSAGE_RESPONSE_ERROR,
}
