/*
 * Binds a LinearLayout-rooted layout with three TextViews and passes them to the parent's fields.
 * Views are gathered by id into a four-slot array, then reordered to the parent's parameter order.
 * The binding holds no data, so its only state is a dirty flag that executeBindings clears.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class DialogUsageAgreementBindingImpl extends DialogUsageAgreementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1, 2 and 3 in the order listed; slot 0 is the root.
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_usage_agreement, 1);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_agree, 2);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_close, 3);
    }
    @SuppressWarnings("UnsafeOptInUsageError")
    @NonNull
    private final LinearLayout mboundView0;

    @SuppressWarnings("UnsafeOptInUsageError")
    public DialogUsageAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 4 equals one root slot plus the three ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("UnsafeOptInUsageError")
    private DialogUsageAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects btnAgree, btnClose and tvUsageAgreement in that order, so it gets
        // bindings[2], bindings[3] and bindings[1], matching the slots assigned to btn_agree,
        // btn_close and tv_usage_agreement.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole binding dirty, and requestRebind after the lock lets
                // executeBindings clear it later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
