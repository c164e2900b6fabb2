// Stands in for androidx.databinding.adapters.CompoundButtonBindingAdapter of
// androidx.databinding:databinding-adapters (not served): android:checked.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Sets the state only when it differs, so that no change listener hears a repeat. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
