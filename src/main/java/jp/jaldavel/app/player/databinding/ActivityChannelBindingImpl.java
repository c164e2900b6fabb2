package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jaldavel.app.player.R;

/**
 * activity_channel has no binding expressions: the views are found by id, the view model is kept.
 */
public class ActivityChannelBindingImpl extends ActivityChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_content, 1);
        sViewsWithIds.put(R.id.channel_activity_compose_view, 2);
        sViewsWithIds.put(R.id.view_stay_free_ticket_footer, 3);
        sViewsWithIds.put(R.id.view_mini_player, 4);
    }

    public ActivityChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (jp.jaldavel.app.player.ui.main.player.AudioControlView) bindings[4]
            , (jp.jaldavel.app.player.ui.main.StayFreeTicketFooterView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.channel.ChannelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.channel.ChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        notifyPropertyChanged(58);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
