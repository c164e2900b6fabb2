package jp.jaldavel.app.player.utils

import android.graphics.Bitmap
import android.widget.ImageView
import mj.d_2

/**
 * Nothing runs at construction; the chain executes only when invoke is called.
 */
internal class ChapterImageBlurAction(private val imageView: ImageView, private val bitmap: Bitmap) :
    Function0<Unit> {
    override fun invoke() {
        d_2.b(imageView.context)
            .h(25)
            .i(1)
            .c()
            .f(bitmap)
            .a(imageView)
    }
}
