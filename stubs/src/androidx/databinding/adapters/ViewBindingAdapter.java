// Stands in for androidx.databinding.adapters.ViewBindingAdapter of
// androidx.databinding:databinding-adapters (not served): android:background given a Drawable,
// android:paddingStart and android:paddingEnd given a dimension in pixels.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setPaddingStart(View view, float paddingStart) {
        view.setPaddingRelative(toPixels(paddingStart), view.getPaddingTop(),
                view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingEnd(View view, float paddingEnd) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(),
                toPixels(paddingEnd), view.getPaddingBottom());
    }

    /** A dimension as whole pixels, rounded; a non-zero dimension gives at least one pixel. */
    private static int toPixels(float dimension) {
        final int pixels = Math.round(dimension);
        if (pixels == 0 && dimension != 0f) {
            return dimension > 0f ? 1 : -1;
        }
        return pixels;
    }
}
