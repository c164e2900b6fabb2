/*
 * Glide listener that reveals an image view and sets the drawable once loading succeeds, leaving
 * the view untouched on failure.
 */
package jp.jaldavel.app.player.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.jaldavel.app.core.utils.setVisible

internal class ImageUrlUntilGoneRequestListener(private val thisImageUrlUntilGone: ImageView) :
    RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Posting queues the update on the view's UI thread, after Glide's callback returns.
        thisImageUrlUntilGone.post {
            thisImageUrlUntilGone.setVisible()
            thisImageUrlUntilGone.setImageDrawable(resource)
        }
        // Returning false lets Glide still deliver the resource to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // False lets Glide run its normal failure handling; visibility is not changed here.
        return false
    }
}
