package app.rtm

import android.content.Context
import java.io.File

/**
 * Where the Agora SDKs write their logs: one folder per live under the app's files.
 */
object AgoraPaths {
    private const val LOG_DIRECTORY = "agora"

    /**
     * The log folder of [liveId], made on first use. Null when [context] is not a Context or the
     * folder cannot be made.
     */
    fun getLogDirectory(context: Any?, liveId: String): String? {
        val filesDir = (context as? Context)?.filesDir ?: return null
        val directory = File(File(filesDir, LOG_DIRECTORY), liveId)
        if (!directory.isDirectory && !directory.mkdirs()) return null
        return directory.absolutePath
    }
}
