package jp.jaldavel.app.core.utils

import android.content.Context
import android.content.res.Resources

/**
 * Screen size from the system display metrics, like the dp and px helpers in ViewUtilsKt.
 */
object ScreenUtils {
    /** Smallest width, in dp, from which a screen counts as a tablet's. */
    private const val TABLET_MIN_WIDTH_DP = 600

    fun getScreenWidth(): Float = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    fun screenWidthDp(): Float = pxToDp(getScreenWidth())

    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
}
