// Stands in for androidx.databinding.adapters.ImageViewBindingAdapter of
// androidx.databinding:databinding-adapters (not served): android:src given a Drawable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
