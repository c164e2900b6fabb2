/*
 * Copies picked images into a cache subdirectory and builds file names and FileProvider URIs for
 * them. pickedExistingPicture chains the steps: it names a file in tempImageDirectory, creates it,
 * then streams the content URI into it.
 */
package jp.jaldavel.app.player.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object Files {

    private const val PATH_JALDAVEL = "jaldavel_"

    private fun writeToFile(inputStream: InputStream, photoFile: File) {
        try {
            inputStream.use {
                // use closes both streams; the loop copies 1 KB chunks until read returns -1, and
                // any exception is printed and not rethrown.
                FileOutputStream(photoFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var size = inputStream.read(buffer)
                    while (size > 0) {
                        outputStream.write(buffer, 0, size)
                        size = inputStream.read(buffer)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun generateFileName(): String {
        return PATH_JALDAVEL + System.currentTimeMillis()
    }

    fun getUriToFile(context: Context, file: File): Uri {
        // The authority must match a FileProvider declared by the app, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "jp.jaldavel.app.player.provider", file)
        return uri
    }

    internal fun pickedExistingPicture(context: Context, photoUri: Uri): File {
        val pictureInputStream = context.contentResolver.openInputStream(photoUri)
        // A null extension from getMimeType makes the name end in ".null".
        val photoFile = File(
            tempImageDirectory(context),
            generateFileName() + "." + context.getMimeType(photoUri)
        )
        photoFile.createNewFile()
        writeToFile(pictureInputStream!!, photoFile)
        return photoFile
    }

    fun tempImageDirectory(context: Context): File {
        val file = File(context.cacheDir, "jaldavel")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }
}
