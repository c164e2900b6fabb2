package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jaldavel.app.player.R;

/**
 * The layout has no binding expressions: its variables are stored for the screen to read, and the
 * views are found by their ids.
 */
public class FragmentLiveListeningBindingImpl extends FragmentLiveListeningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(63);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_live"},
            new int[] {48},
            new int[] {R.layout.toolbar_live});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.border_comment, 2);
        sViewsWithIds.put(R.id.border_letter, 3);
        sViewsWithIds.put(R.id.btn_attend_premium, 4);
        sViewsWithIds.put(R.id.btn_mute, 5);
        sViewsWithIds.put(R.id.btn_return_listener, 6);
        sViewsWithIds.put(R.id.btn_share_guest, 7);
        sViewsWithIds.put(R.id.btn_stamp, 8);
        sViewsWithIds.put(R.id.cl_pinned_comment, 9);
        sViewsWithIds.put(R.id.cl_pinned_letter, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.divider2, 12);
        sViewsWithIds.put(R.id.group_action_bar_background, 13);
        sViewsWithIds.put(R.id.group_action_guest, 14);
        sViewsWithIds.put(R.id.group_action_listening, 15);
        sViewsWithIds.put(R.id.group_hide_premium, 16);
        sViewsWithIds.put(R.id.group_rec, 17);
        sViewsWithIds.put(R.id.guest1, 18);
        sViewsWithIds.put(R.id.guest2, 19);
        sViewsWithIds.put(R.id.guest3, 20);
        sViewsWithIds.put(R.id.guest_channel, 21);
        sViewsWithIds.put(R.id.host, 22);
        sViewsWithIds.put(R.id.host_channel, 23);
        sViewsWithIds.put(R.id.iv_avatar, 24);
        sViewsWithIds.put(R.id.iv_earphone, 25);
        sViewsWithIds.put(R.id.iv_hand, 26);
        sViewsWithIds.put(R.id.iv_howling_prevention, 27);
        sViewsWithIds.put(R.id.iv_letter, 28);
        sViewsWithIds.put(R.id.iv_mute, 29);
        sViewsWithIds.put(R.id.iv_premium, 30);
        sViewsWithIds.put(R.id.iv_rec_dot, 31);
        sViewsWithIds.put(R.id.iv_recording, 32);
        sViewsWithIds.put(R.id.iv_share, 33);
        sViewsWithIds.put(R.id.iv_share_guest, 34);
        sViewsWithIds.put(R.id.iv_stamp, 35);
        sViewsWithIds.put(R.id.layout_intro_premium, 36);
        sViewsWithIds.put(R.id.layout_premium_message, 37);
        sViewsWithIds.put(R.id.layout_support_section, 38);
        sViewsWithIds.put(R.id.refresh_layout, 39);
        sViewsWithIds.put(R.id.scroll_view, 40);
        sViewsWithIds.put(R.id.snack_bar_area, 41);
        sViewsWithIds.put(R.id.speaker_layout, 42);
        sViewsWithIds.put(R.id.stamp_area, 43);
        sViewsWithIds.put(R.id.text_comment, 44);
        sViewsWithIds.put(R.id.text_letter, 45);
        sViewsWithIds.put(R.id.title_comment, 46);
        sViewsWithIds.put(R.id.title_letter, 47);
        sViewsWithIds.put(R.id.tv_comment_url, 49);
        sViewsWithIds.put(R.id.tv_guest, 50);
        sViewsWithIds.put(R.id.tv_hands_up, 51);
        sViewsWithIds.put(R.id.tv_howling_prevention, 52);
        sViewsWithIds.put(R.id.tv_letter, 53);
        sViewsWithIds.put(R.id.tv_listener, 54);
        sViewsWithIds.put(R.id.tv_message, 55);
        sViewsWithIds.put(R.id.tv_premium, 56);
        sViewsWithIds.put(R.id.tv_recording, 57);
        sViewsWithIds.put(R.id.tv_share, 58);
        sViewsWithIds.put(R.id.tv_time, 59);
        sViewsWithIds.put(R.id.tv_title, 60);
        sViewsWithIds.put(R.id.txt_premium, 61);
        sViewsWithIds.put(R.id.txt_title, 62);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentLiveListeningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentLiveListeningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[18]
            , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[19]
            , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[22]
            , (jp.jaldavel.app.player.ui.live.view.ChannelFollowView) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (jp.jaldavel.app.player.databinding.SupportSectionBinding.bind((View) bindings[38]))
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[39]
            , (android.widget.ScrollView) bindings[40]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (jp.jaldavel.app.player.ui.widget.StampAnimationView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (jp.jaldavel.app.player.databinding.ToolbarLiveBinding) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.live.listening.LiveListeningViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.live.listening.LiveListeningViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
