package jp.jaldavel.app.player.utils

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as d_2

import jp.wasabeef.glide.transformations.BlurTransformation as b_2

class CustomBlurTransformation(radius: Int, sampling: Int) : b_2(radius, sampling) {
    override fun transform(context: Context, pool: d_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The parent transform receives the bitmap after trimBorders(…, 0) and addBackgroundWhite,
        // not the original.
        return super.transform(
            context,
            pool,
            toTransform.trimBorders(0).addBackgroundWhite(),
            outWidth,
            outHeight
        )
    }
}
