/*
 * Glide blur transformation that runs the incoming bitmap through trimBorders(0) and then
 * addBackgroundWhite before the library's BlurTransformation blurs it with the given radius and
 * sampling.
 */
package jp.jaldavel.app.player.utils

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import jp.wasabeef.glide.transformations.BlurTransformation

class CustomBlurTransformation(radius: Int, sampling: Int) : BlurTransformation(radius, sampling) {
    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return super.transform(
            context,
            pool,
            toTransform.trimBorders(0).addBackgroundWhite(),
            outWidth,
            outHeight
        )
    }
}
