/*
 * Stores the last channel as a JSON string in the app's default shared preferences and reads it
 * back with Gson.
 */
package jp.jaldavel.app.player.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import jp.jaldavel.app.player.model.ChannelInfo

object JaldavelUtil {
    private const val LAST_CHANNEL_INFO = "LAST_CHANNEL_INFO"

    private fun getPref(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    fun getLastChannel(context: Context): ChannelInfo? {
        val str = getPref(context).getString(LAST_CHANNEL_INFO, null)
        // A missing or empty stored string returns null, and Gson is never called.
        if (str.isNullOrEmpty()) return null
        return Gson().fromJson(str, ChannelInfo::class.java)
    }

    fun saveCurrentChannel(context: Context, channelInfo: ChannelInfo?) {
        val editor = getPref(context).edit()
        // A null channel stores a null string, so later getLastChannel calls return null.
        val str = channelInfo?.let { Gson().toJson(it) }
        editor.putString(LAST_CHANNEL_INFO, str)
        editor.apply()
    }
}
