/*
 * Accepts a successful unlike response; the body is ignored and no state changes.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import okhttp3.ResponseBody

object UnLikeCommentSuccess : (ResponseBody?) -> Unit {
    override fun invoke(body: ResponseBody?) {
    }
}
