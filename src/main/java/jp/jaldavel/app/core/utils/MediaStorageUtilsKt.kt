/*
 * Checks the external storage state and wraps a file as a multipart image part for upload.
 */
package jp.jaldavel.app.core.utils

import android.os.Environment
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// --- isExternalStorageMounted分 ---
fun isExternalStorageMounted(): Boolean {
    // Only a writable mount counts; media mounted read-only returns false.
    return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}

// --- File.createImagePart分 ---
/**
 * [File]のデータを元に[MultipartBody.Part]を作成します
 */
fun File.createImagePart(): MultipartBody.Part {
    val fildData = this@createImagePart.asRequestBody("image/*".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData("image", this@createImagePart.name, fildData)
}
