/*
 * Wraps one private SharedPreferences file for typed reads and writes: String, Boolean, Float, Int
 * and Long use native storage, and any other type is stored as Gson JSON. The file opens lazily on
 * first use, and every write is applied asynchronously.
 */
package jp.jaldavel.app.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * class processing SharedPreferences
 **/
class AppSharePreference(
    private val context: Context,
    private val gson: Gson,
) {

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            CORE_SHARED_PREFERENCE_KEY,
            Context.MODE_PRIVATE
        )
    }

    fun clear2() {
        sharedPreferences.edit().clear().apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun<T> get(key: String, anonymousClass: Class<T>, defaultValue: Boolean = false): T? {
        // Matches the exact Class object; Int::class.java and the like are primitive classes, so a
        // boxed class such as Integer falls to the Gson branch.
        return when (anonymousClass) {
            String::class.java -> {
                sharedPreferences.getString(key, "") as T
            }
            Boolean::class.java -> {
                sharedPreferences.getBoolean(key, defaultValue) as T
            }
            Float::class.java -> {
                // Missing numeric keys yield -1, indistinguishable from a stored -1.
                sharedPreferences.getFloat(key, -1f) as T
            }
            Int::class.java -> {
                sharedPreferences.getInt(key, -1) as T
            }
            Long::class.java -> {
                sharedPreferences.getLong(key, -1L) as T
            }
            else -> {
                // Reads back objects that put serialized.
                gson.fromJson(sharedPreferences.getString(key, ""), anonymousClass)
            }
        }
    }


    fun <T> put(key: String, value: T) {
        val editor = sharedPreferences.edit()
        // Mirrors get's type checks; null and other types are serialized to JSON.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
        editor.apply()
    }

    fun remove(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    companion object {
        const val CORE_SHARED_PREFERENCE_KEY = "CORE_SHARE_PREFERENCE"
    }
}
