/*
 * Shows a non-cancelable choice dialog whose items lead to the camera or the gallery, and
 * registers the listener that will get the crop result. The Java-facing wrapper passes the
 * CropImageUtil as a plain argument.
 */
package jp.jaldavel.app.player.ui.widget.cropimage

import android.app.Activity
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R

fun CropImageUtil.showDiaLogChoosePhoto(cropImageDialogListener: CropImageUtil.CropImageResultListener) {
    val array = context.resources.getStringArray(R.array.dialog_photo_or_album)
    val btnCancel = context.getString(R.string.cancel)
    DialogUtils.showChoiceDialog(
        context as Activity,
        labelButtons = array,
        btnNeutral = btnCancel,
        onItemClick = { which ->
            when (which) {
                // The index is matched against 0 and 1, so the order of the dialog_photo_or_album
                // entries must match PHOTO then ALBUM. Any other index does nothing.
                CropImageUtil.ChooseImageTYPE.PHOTO.value -> {
                    openCameraForImage()
                }

                CropImageUtil.ChooseImageTYPE.ALBUM.value -> {
                    openGalleryApp()
                }
            }
        },
        cancelable = false
    )
    // Each call replaces the previously set result listener.
    setCropResultListener(cropImageDialogListener)
}

/**
 * The form that takes the CropImageUtil as its first argument.
 */
@JvmName("showDiaLogChoosePhotoFor")
fun showDiaLogChoosePhoto(cropImageUtil: CropImageUtil, cropImageDialogListener: CropImageUtil.CropImageResultListener) =
    cropImageUtil.showDiaLogChoosePhoto(cropImageDialogListener)
