/*
 * Lets the user pick an image from the camera or the gallery, shows it in a CropImageDialog, and
 * reports the cropped result or error to a CropImageResultListener. openCameraForImage stores the
 * target file in lastCameraFile before launching the capture, while openGalleryApp launches a
 * picker. The hosting Activity must forward onActivityResult and onRequestPermissionsResult here,
 * because those calls are what open the crop dialog. Both launches cast context to Activity, so it
 * must be one.
 */
package jp.jaldavel.app.player.ui.widget.cropimage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.utils.Files
import jp.jaldavel.app.player.utils.createCameraPictureFile
import jp.jaldavel.app.player.utils.showDialogConfirm
import java.io.IOException
import java.util.Locale

class CropImageUtil(
    val context: Context
) {
    private var IMAGES = arrayOf("png", "jpg", "jpeg", "gif", "bmp")
    private lateinit var dialogCropImage: CropImageDialog
    /**
     * Read only when a crop succeeds and set through isSuccessDissmiss. A failed crop dismisses
     * the dialog whatever this holds.
     */
    private var isDismissWhenCompile = true
    private var cropImageResultListener: CropImageResultListener? = null
    /**
     * Set before a capture is launched and read back when REQUEST_CAPTURE_IMAGE returns. It stays
     * null when createCameraPictureFile returns null, and then the capture result shows nothing.
     */
    private var lastCameraFile: MediaFile? = null

    private fun createCameraForImageIntent(context: Context, takePictureUri: Uri): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePictureUri)
            // Granting access to every matching camera activity lets the app that handles the
            // capture write the picture to the output Uri.
            grantWritePermission(context, cameraIntent, takePictureUri)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return cameraIntent
    }

    private fun grantWritePermission(context: Context, intent: Intent, uri: Uri) {
        // MATCH_DEFAULT_ONLY limits the result to the activities that startActivity could pick for
        // this implicit intent.
        val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        resInfoList.forEach { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    private fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun isImage(url: String): Boolean {
        for (suffix in IMAGES) {
            if (url.lowercase(Locale.getDefault()).endsWith(".$suffix")) {
                return true
            }
        }
        return false
    }
    private fun showDiaLogCropImage(uri: Uri) {
        val pathImg = uri.toString()
        // The check looks only at the Uri string, so a file without one of the listed extensions
        // gets the not-image message instead of the crop dialog.
        if (isImage(pathImg)) {
            // Each call builds a new dialog, and the field keeps only the latest one, which later
            // dismiss calls act on.
            dialogCropImage = CropImageDialog(context)
            dialogCropImage.setCropImageListener(cropImageDialogListener)
            dialogCropImage.show()
            dialogCropImage.setImageCrop(uri)
        } else {
            context.showDialogConfirm(context.getString(R.string.message_not_image))
        }
    }
    /**
     * remove old picture that you captured from camera.
     */
    fun clean() {
        // Deleting the file and clearing the field means a later capture result cannot reopen a
        // deleted picture.
        if (lastCameraFile != null) {
            val file = lastCameraFile?.file
            if (file != null) {
                file.delete()
                lastCameraFile = null
            }
        }
    }
    /**
     * Call this only after a dialog has been shown, because dialogCropImage is lateinit and would
     * throw before then.
     */
    fun dialogCropImageDismiss () {
        dialogCropImage.dismiss()
    }
    /**
     * true: if success run cropImageResultListener.onSuccess and dialog Crop image will be dismiss.
     * false: if success run cropImageResultListener.onSuccess and dialog Crop image will not be dismissed, you need write cropImageUtil.dialogCropImageDismiss() to dismiss
     * @param isDismiss: boolean
     */
    fun isSuccessDissmiss(isDismiss: Boolean) {
        isDismissWhenCompile = isDismiss
    }
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picked content Uri is turned into a File, and its file Uri is passed on so that the
        // suffix check sees a real path.
        if (requestCode == REQUEST_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { pickedUri ->
                val imageFile = Files.pickedExistingPicture(context, pickedUri)
                showDiaLogCropImage(Uri.fromFile(imageFile))
            }
        }
        // The camera writes to the EXTRA_OUTPUT Uri and returns no data, so the picture is read
        // from lastCameraFile.
        if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
            lastCameraFile?.file?.let { cameraFile ->
                showDiaLogCropImage(Uri.fromFile(cameraFile))
            }
        }
    }
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked, and a grant goes straight on to the gallery.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGalleryApp()
        }
    }
    private val cropImageDialogListener = object : CropImageDialog.CropImageListener {
        override fun cropImageSuccess(croppedUri: Uri) {
            cropImageResultListener?.onSuccess(croppedUri)
            if (isDismissWhenCompile) {
                dialogCropImage.dismiss()
            }
        }
        // On failure the dialog is always dismissed, unlike on success.
        override fun cropImageFail(e: Throwable?) {
            cropImageResultListener?.onError(e)
            dialogCropImage.dismiss()
        }
    }
    fun openCameraForImage() {
        try {
            // If there is no file or no Uri, nothing is launched. Exceptions here, including a
            // failed Activity cast, are printed and swallowed.
            val picture = context.createCameraPictureFile()
            lastCameraFile = picture
            val pictureUri = picture?.uri
            if (pictureUri != null) {
                val takePictureIntent = createCameraForImageIntent(context, pictureUri)
                ActivityCompat.startActivityForResult(context as Activity, takePictureIntent, REQUEST_CAPTURE_IMAGE,null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun openGalleryApp() {
        // Below API 33, a GET_CONTENT chooser is used. From API 33 on, the system photo picker
        // opens through ACTION_PICK_IMAGES.
        val intent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent()
                .apply {
                    this.action = Intent.ACTION_GET_CONTENT
                    this.type = "image/*"
                }
            Intent.createChooser(intent, "chose Image")
        } else {
            val pickImageIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
                .apply {
                    this.type = "image/*"
                }
            pickImageIntent
        }
        ActivityCompat.startActivityForResult(context as Activity, intent, REQUEST_CHOOSE_PHOTO,null)
    }
    fun setCropResultListener(cropImageListener: CropImageResultListener) {
        this.cropImageResultListener = cropImageListener
    }
    interface CropImageResultListener {
        fun onSuccess(imageUri: Uri)
        fun onError(e: Throwable?)
    }
    /**
     * These values are compared with the item index clicked in the photo-or-album dialog.
     */
    enum class ChooseImageTYPE(val value: Int) {
        PHOTO(value = 0), ALBUM(1)
    }
    companion object {
        /**
         * onActivityResult and onRequestPermissionsResult branch on these codes, so each one must
         * stay distinct.
         */
        const val REQUEST_STORAGE_PERMISSION = 9
        const val REQUEST_CHOOSE_PHOTO = 1101
        const val REQUEST_CAPTURE_IMAGE = 1102
    }
}
