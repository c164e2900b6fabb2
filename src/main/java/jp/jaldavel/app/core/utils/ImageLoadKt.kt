package jp.jaldavel.app.core.utils

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.jaldavel.app.player.R

/** Loads url into view as it is; an empty url leaves Glide's failure (no image). */
fun loadImageState(view: ImageView, url: String) {
    Glide.with(view.context.applicationContext)
        .load(url)
        .into(view)
}

/** Loads url into view on light gray while loading and on failure; a channel icon is cropped round. */
fun loadImageWithDefaultGray(view: ImageView, url: String, isChannelIcon: Boolean) {
    val gray = ColorDrawable(ContextCompat.getColor(view.context.applicationContext, R.color.lightGray))
    val options = RequestOptions().placeholder(gray).error(gray)
    Glide.with(view.context.applicationContext)
        .load(url)
        .apply(if (isChannelIcon) options.circleCrop() else options)
        .into(view)
}
