// Stands in for androidx.databinding.adapters.SeekBarBindingAdapter of
// androidx.databinding:databinding-adapters (not served): android:progress.
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {

    /** Sets the progress only when it differs, so that no change listener hears a repeat. */
    public static void setProgress(SeekBar view, int progress) {
        if (view.getProgress() != progress) {
            view.setProgress(progress);
        }
    }
}
