/*
 * A broadcast receiver for the channel screen whose onReceive does nothing with any intent it
 * gets.
 */
package jp.jaldavel.app.player.ui.channel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ChannelActivityBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // 受信時の処理はない
    }
}
