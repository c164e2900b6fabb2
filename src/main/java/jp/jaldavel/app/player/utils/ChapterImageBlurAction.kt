/*
 * Wraps a blur as a no-argument function so it can run later; invoking it blurs the bitmap
 * asynchronously into the image view.
 */
package jp.jaldavel.app.player.utils

import android.graphics.Bitmap
import android.widget.ImageView
import jp.wasabeef.blurry.Blurry

internal class ChapterImageBlurAction(private val imageView: ImageView, private val bitmap: Bitmap) :
    Function0<Unit> {
    override fun invoke() {
        Blurry.with(imageView.context)
            .radius(25)
            .sampling(1)
            .async()
            .from(bitmap)
            .into(imageView)
    }
}
