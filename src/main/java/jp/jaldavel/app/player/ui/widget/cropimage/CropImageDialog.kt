/*
 * Full-screen dialog that shows an image in a CropIwa crop view and saves the cropped area as a
 * new 500 × 500 PNG in the app's files directory, reporting the outcome through CropImageListener.
 * onCreate inflates the binding and registers a CropIwaResultReceiver, whose callbacks are
 * forwarded to the listener. dismiss unregisters that receiver and clears the image. setImageCrop
 * uses the binding, so it must come after onCreate. A crop is refused until a short unlock delay
 * has passed, and once it starts every touch is swallowed until dismiss.
 */
package jp.jaldavel.app.player.ui.widget.cropimage

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver
import java.io.File
import java.util.Timer
import java.util.TimerTask
import jp.jaldavel.app.core.utils.runOnceOnGlobalLayout
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogCropImageBinding
import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig

class CropImageDialog(context: Context) : Dialog(context, R.style.FullScreenDialog),
    CropIwaResultReceiver.Listener {

    private var cropResultReceiver: CropIwaResultReceiver? = null
    private var cropImageListener: CropImageListener? = null

    private var cropIwaImageViewConfig: CropIwaImageViewConfig? = null
    private var cropIwaOverlayConfig: CropIwaOverlayConfig? = null
    private var lockCropTimer: Timer? = null

    /**
     * This is set while a crop runs; in this class only onDismissClick and dismiss clear it.
     */
    private var isTouchDisable = false
    /**
     * It starts true and is cleared 1500 ms after the first image load. Nothing shown sets it back
     * to true, so later loads skip the delay.
     */
    private var isLockCrop = true

    private lateinit var dialogCropImageBinding: DialogCropImageBinding

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning true marks the event as handled, so no view in the dialog, including Cancel,
        // receives it.
        if (isTouchDisable) return true
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setWindowAnimations(R.style.FullScreenDialog)
        }
        // The window feature must be requested before setContentView, which is why setContentView
        // runs last here.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)

        dialogCropImageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_crop_image, null, false
        )

        dialogCropImageBinding.processbar.setGone()
        val receiver = CropIwaResultReceiver()
        cropResultReceiver = receiver
        receiver.setListener(this)
        // This registration is paired with the unregister call in dismiss.
        receiver.register(context)

        initSettingCropImage()
        dialogCropImageBinding.tvComplete.setOnClickListener(CropImageClickListener(this, 0))
        dialogCropImageBinding.tvCancel.setOnClickListener(CropImageClickListener(this, 1))
        setContentView(dialogCropImageBinding.root)
    }

    private fun createNewEmptyFile(context: Context): Uri {
        // This builds only a Uri from the current milliseconds, e.g. 1234 gives filesDir/1234.png.
        // The file is written later by the crop itself.
        return Uri.fromFile(File(context.filesDir, "${System.currentTimeMillis()}$IMAGE_FORMAT"))
    }

    private fun initSettingCropImage() {
        cropIwaImageViewConfig = dialogCropImageBinding.cropView.configureImage()
        cropIwaOverlayConfig = dialogCropImageBinding.cropView.configureOverlay()

        // The null-safe calls skip configuration if the crop view returned no config object.
        cropIwaImageViewConfig?.setMinScale(0.01f)?.setMaxScale(3f)?.apply()
        cropIwaOverlayConfig?.setOverlayColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent))?.apply()
    }

    override fun onCropSuccess(croppedUri: Uri) {
        cropImageListener?.cropImageSuccess(croppedUri)
    }

    override fun onCropFailed(e: Throwable?) {
        cropImageListener?.cropImageFail(e)
    }

    private fun lockCropWhenPrepare() {
        // The old timer is cancelled before the early return, so at most one unlock is ever
        // pending.
        lockCropTimer?.cancel()
        if (!isLockCrop) return
        lockCropTimer = Timer()
        lockCropTimer?.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer's background thread, not on the UI thread.
                isLockCrop = false
            }
        }, 1500)
    }

    private fun startCropImage() {
        dialogCropImageBinding.processbar.visibility = View.VISIBLE
        dialogCropImageBinding.cropView.crop(
            CropIwaSaveConfig.Builder(createNewEmptyFile(context))
                .setCompressFormat(Bitmap.CompressFormat.PNG)
                .setSize(IMAGE_WIDTH_OUTPUT, IMAGE_HEIGHT_OUTPUT)
                .setQuality(IMAGE_QUALITY)
                .build()
        )
    }

    override fun dismiss() {
        lockCropTimer?.cancel()
        lockCropTimer = null
        cropResultReceiver?.unregister(context)
        dialogCropImageBinding.processbar.setGone()
        isTouchDisable = false
        dialogCropImageBinding.cropView.setImage(null)
        dialogCropImageBinding.cropView.onFinishTemporaryDetach()
        super.dismiss()
    }

    fun setCropImageListener(listener: CropImageListener) {
        cropImageListener = listener
    }

    fun setImageCrop(uri: Uri) {
        // The image is loaded only after the first layout, when the crop view has its size, and
        // the unlock countdown starts at the same moment.
        dialogCropImageBinding.cropView.runOnceOnGlobalLayout {
            lockCropWhenPrepare()
            dialogCropImageBinding.cropView.setImageUri(uri)
        }
    }

    companion object {
        @JvmStatic
        fun onCompleteClick(dialog: CropImageDialog, view: View): Unit = with(dialog) {
            // A tap during the lock does nothing. Otherwise the crop starts and touches stay
            // blocked until dismiss.
            if (!isLockCrop) {
                startCropImage()
                isTouchDisable = true
            }
        }

        @JvmStatic
        fun onDismissClick(dialog: CropImageDialog, view: View): Unit = with(dialog) {
            isTouchDisable = false
            dismiss()
        }

        const val IMAGE_FORMAT = ".png"

        const val IMAGE_WIDTH_OUTPUT = 500
        const val IMAGE_HEIGHT_OUTPUT = 500
        const val IMAGE_QUALITY = 100
    }

    interface CropImageListener {
        fun cropImageSuccess(uri: Uri)

        fun cropImageFail(throwable: Throwable?)
    }
}
