@file:JvmName("FilesKt")

package jp.jaldavel.app.player.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import jp.jaldavel.app.player.ui.widget.cropimage.MediaFile

@Throws(IOException::class)
internal fun Context.createCameraPictureFile(): MediaFile {
    // createTempFile adds a random part to the prefix, so names stay unique even within one
    // millisecond.
    val photoFile = File.createTempFile(
        Files.generateFileName(),
        ".jpg",
        Files.tempImageDirectory(this)
    )
    val currentPhotoUri = Files.getUriToFile(this, photoFile)
    return MediaFile(currentPhotoUri, photoFile)
}

/**
 * Returns a file extension such as "jpg", not a MIME type, or null when none is known.
 */
fun Context.getMimeType(uri: Uri): String? {
    val extension: String?

    //Check uri format to avoid null
    extension = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        //If scheme is a content
        val mime = MimeTypeMap.getSingleton()
        // Maps the resolver's MIME type to an extension, e.g. "image/jpeg" to "jpg".
        mime.getExtensionFromMimeType(contentResolver.getType(uri))
    } else {
        //If scheme is a File
        //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
    }

    return extension
}
