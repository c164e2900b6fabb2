/*
 * Shows one image, loaded from the URL passed in the arguments, in a full-screen dialog with a
 * close button. showDialog stores the URL under IMAGE_URL. initViews loads it into the image view,
 * caps zoom at three times, and wires the close button to dismiss. onStart then paints the window
 * background gray once the dialog is starting.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.dialog

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.core.utils.withArgs
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogChapterImageZoomBinding
import jp.jaldavel.app.player.databinding.DialogChapterImageZoomBindingImpl
import jp.jaldavel.app.player.utils.urlEmpty

class ImageTouchZoomDialog : BaseBindingDialogFragment<DialogChapterImageZoomBindingImpl>() {

    override val layoutId: Int
        get() = R.layout.dialog_chapter_image_zoom

    override fun fullScreenMode(): Boolean {
        return true
    }

    /**
     * Each call goes through a safe cast to DialogChapterImageZoomBinding, so if the binding is
     * not of that type the button, the image and the zoom limit are all skipped without an error.
     */
    override fun initViews(contentView: View) {
        (binding as? DialogChapterImageZoomBinding)?.btnClose?.setOnClickListener {
            dismiss()
        }

        (binding as? DialogChapterImageZoomBinding)?.ivChapterAttach?.urlEmpty(arguments?.getString(IMAGE_URL))
        (binding as? DialogChapterImageZoomBinding)?.ivChapterAttach?.setMaxZoom(3f)
    }

    /**
     * This runs after super.onStart, so the gray background is applied every time the dialog
     * starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                        resources.getColor(
                                R.color.gray,
                                null
                        )
                )
        )
    }

    companion object {
        /**
         * The argument key that showDialog writes and initViews reads.
         */
        private const val IMAGE_URL = "path_image_attach"

        private const val TAG = "ChapterImageZoomDialog"

        fun showDialog(supportFragmentManager: FragmentManager,
                       imageUrl: String) {
            ImageTouchZoomDialog().withArgs {
                putString(IMAGE_URL, imageUrl)
            }
                    .show(supportFragmentManager, TAG)
        }
    }
}
