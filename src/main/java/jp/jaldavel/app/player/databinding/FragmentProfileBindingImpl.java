/*
 * Binds a profile screen's views to a User and a ProfileViewModel and keeps them in step with both
 * through a bitmask of pending changes. The public constructor maps the inflated layout into
 * twenty view slots, passes them to FragmentProfileBinding, then calls invalidateAll so the first
 * pass binds everything. setUser, setViewModel and the three observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, recomputes only the groups whose masks match, and writes text, visibility,
 * social-link images and the refresh state to the views.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * No layout is attached through this table; the toolbar include is found through slot 10 of
     * sViewsWithIds and is bound in the private constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps view ids to slots 10 to 19 of the array that mapBindings fills; slots 0 to 9 are
        // not listed here and are located by mapBindings through their view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.nested_scrollview, 11);
        sViewsWithIds.put(R.id.layout_user_info, 12);
        sViewsWithIds.put(R.id.img_avatar, 13);
        sViewsWithIds.put(R.id.layout_user_name, 14);
        sViewsWithIds.put(R.id.tv_profile, 15);
        sViewsWithIds.put(R.id.rv_publish_channels, 16);
        sViewsWithIds.put(R.id.layout_subscribed_channels, 17);
        sViewsWithIds.put(R.id.rv_subscribed_channel, 18);
        sViewsWithIds.put(R.id.rv_following_channel, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 8 of the layout, held here rather than in the superclass; executeBindings shows or
     * hides it from isLoadMoreData.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the view tree once and returns an array of 20, one more than the highest
     * slot used (19).
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observables this binding can listen to, matching local ids 0 to 2
        // in onFieldChange. Each cast must match the view type at that slot, or construction fails
        // with a ClassCastException. The toolbar slot gets its own ToolbarProfileBinding only when
        // present; otherwise null is passed.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , bindings[10] != null ? jp.jaldavel.app.player.databinding.ToolbarProfileBinding.bind((android.view.View) bindings[10]) : null
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
        );
        // Tags on bound views are cleared once mapBindings has used them to find the views.
        this.btnSnsFacebook.setTag(null);
        this.btnSnsInstagram.setTag(null);
        this.btnSnsTwitter.setTag(null);
        this.imgCertification.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvFollowingCount.setTag(null);
        this.tvUserName.setTag(null);
        this.viewLoading.setTag(null);
        // setRootTag links root to this binding so the binding can be looked up from the view
        // later; the invalidateAll after it marks every group dirty and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the all-ones start value; 0x20 is part of
            // every mask executeBindings tests (0x28, 0x31, 0x32, 0x34), so this one bit forces
            // every group to recompute.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 56 routes to setUser and 58 to setViewModel; any other id returns false to say this
        // layout has no such variable. A value of the wrong type fails at the cast.
        if (56 == variableId) {
            setUser((jp.jaldavel.app.player.model.User) variable);
        } else if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.profile.ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable jp.jaldavel.app.player.model.User User) {
        // The field is written before the bit so that the triggered pass reads the new user. Bit
        // 0x8 only matches mask 0x28, so a user change re-binds the name, count, certification and
        // social images and leaves the loading views alone.
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.profile.ProfileViewModel ViewModel) {
        // 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-reads and re-registers all
        // three observables, which drops the listeners on the old ones.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are those passed to updateRegistration in executeBindings; returning
        // true asks for a rebind, while an unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoadingData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsPullRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsLoadMoreData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoadingData(androidx.databinding.ObservableBoolean ViewModelIsLoadingData, int fieldId) {
        // Only a fieldId of 0, a change of the whole value, sets bit 0x1, which refreshes only the
        // viewLoading group (mask 0x31).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPullRefresh(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPullRefresh, int fieldId) {
        // Bit 0x2 refreshes only the swipe-refresh group (mask 0x32).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoadMoreData(androidx.databinding.ObservableBoolean ViewModelIsLoadMoreData, int fieldId) {
        // Bit 0x4 refreshes only the load-more group (mask 0x34).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock the setters use means a change that arrives mid-pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.model.User user = mUser;
        jp.jaldavel.app.player.ui.main.profile.ProfileViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean isLoadingData = null;
        int userFollowingCount = 0;
        java.lang.String profileUserName = null;
        boolean userIsAuthorized = false;
        java.lang.Boolean isPullRefreshGet = null;
        boolean safeUnboxIsPullRefreshGet = false;
        boolean viewModelIsLoadingDataGet = false;
        boolean viewModelIsLoadMoreDataGet = false;
        java.lang.String tvFollowingCountAndroidStringFollowingCountFormatUserFollowingCount = null;
        java.lang.String userTwitterId = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isPullRefresh = null;
        int vEnabledVISIBLEInvisible = 0;
        androidx.databinding.ObservableBoolean isLoadMoreData = null;
        int viewModelIsLoadMoreDataViewVISIBLEViewGONE = 0;
        java.lang.String userFacebookId = null;
        int viewModelIsLoadingDataViewVISIBLEViewGONE = 0;
        java.lang.String userInstagramId = null;
        boolean userFollowingCountInt0 = false;
        int userFollowingCountTvFollowingCountAndroidVisibilityVISIBLE = 0;

        // User group: runs when setUser (0x8) or invalidateAll (0x20) marked it.
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null user the defaults stand: not authorized, a null name and null social
                // ids, and a count of 0, so the certification badge and the following count both
                // end up GONE.
                if (user != null) {
                    // read user.isAuthorized
                    userIsAuthorized = user.isAuthorized();
                    // read user.name
                    profileUserName = user.getName();
                    // read user.followingCount
                    userFollowingCount = user.getFollowingCount();
                    // read user.twitterId
                    userTwitterId = user.getTwitterId();
                    // read user.facebookId
                    userFacebookId = user.getFacebookId();
                    // read user.instagramId
                    userInstagramId = user.getInstagramId();
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(userIsAuthorized) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read user.isAuthorized ? View.VISIBLE : View.GONE
                vEnabledVISIBLEInvisible = ((userIsAuthorized) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read user.followingCount > 0
            userFollowingCountInt0 = (userFollowingCount) > (0);
                // read @string/following_count_format
                tvFollowingCountAndroidStringFollowingCountFormatUserFollowingCount = tvFollowingCount.getResources().getString(jp.jaldavel.app.player.R.string.following_count_format, userFollowingCount);
            // Example: a followingCount of 0 gives false, so tvFollowingCount is GONE even though
            // its text is still formatted with 0; a count of 3 gives true and VISIBLE.
            if((dirtyFlags & 0x28L) != 0) {
                if(userFollowingCountInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read user.followingCount > 0 ? View.VISIBLE : View.GONE
                userFollowingCountTvFollowingCountAndroidVisibilityVISIBLE = ((userFollowingCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x37 is the union of the three view-model masks 0x31, 0x32 and 0x34.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingData
                        isLoadingData = viewModel.isLoadingData();
                    }
                // Registers a listener on the observable under local id 0 and replaces any earlier
                // one; a null observable, when the view model or its field is null, leaves nothing
                // watched.
                updateRegistration(0, isLoadingData);


                    // A null observable keeps the value false, so viewLoading becomes GONE.
                    if (isLoadingData != null) {
                        // read viewModel.isLoadingData.get()
                        viewModelIsLoadingDataGet = isLoadingData.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsLoadingDataGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.isLoadingData.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingDataViewVISIBLEViewGONE = ((viewModelIsLoadingDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPullRefresh
                        isPullRefresh = viewModel.isPullRefresh();
                    }
                // Local id 1; later changes reach onChangeViewModelIsPullRefresh.
                updateRegistration(1, isPullRefresh);


                    // The value is a boxed Boolean that may be null; safeUnbox turns null into
                    // false, so the indicator is switched off rather than throwing.
                    if (isPullRefresh != null) {
                        // read viewModel.isPullRefresh.get()
                        isPullRefreshGet = isPullRefresh.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPullRefresh.get())
                    safeUnboxIsPullRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(isPullRefreshGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadMoreData
                        isLoadMoreData = viewModel.isLoadMoreData();
                    }
                // Local id 2; later changes reach onChangeViewModelIsLoadMoreData.
                updateRegistration(2, isLoadMoreData);


                    if (isLoadMoreData != null) {
                        // read viewModel.isLoadMoreData.get()
                        viewModelIsLoadMoreDataGet = isLoadMoreData.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsLoadMoreDataGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.isLoadMoreData.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadMoreDataViewVISIBLEViewGONE = ((viewModelIsLoadMoreDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Views are written only after every value is computed; the social ids may be null when no
        // user is set.
        if ((dirtyFlags & 0x28L) != 0) {

            jp.jaldavel.app.core.utils.ViewBindingsKt.setImageStateFromUrl(this.btnSnsFacebook, userFacebookId);
            jp.jaldavel.app.core.utils.ViewBindingsKt.setImageStateFromUrl(this.btnSnsInstagram, userInstagramId);
            jp.jaldavel.app.core.utils.ViewBindingsKt.setImageStateFromUrl(this.btnSnsTwitter, userTwitterId);
            this.imgCertification.setVisibility(vEnabledVISIBLEInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowingCount, tvFollowingCountAndroidStringFollowingCountFormatUserFollowingCount);
            this.tvFollowingCount.setVisibility(userFollowingCountTvFollowingCountAndroidVisibilityVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, profileUserName);
        }
        // The load-more LinearLayout is visible while isLoadMoreData is true and GONE otherwise.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView8.setVisibility(viewModelIsLoadMoreDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the unboxed flag to the refreshing helper, which gets false when no value is
            // available.
            jp.jaldavel.app.player.utils.ExtensionUtilsKt.refreshing(this.swipeRefresh, safeUnboxIsPullRefreshGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.viewLoading.setVisibility(viewModelIsLoadingDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
