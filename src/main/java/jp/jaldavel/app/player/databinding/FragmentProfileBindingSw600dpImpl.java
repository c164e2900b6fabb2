/*
 * Keeps a profile layout's views in step with a User and a ProfileViewModel, using the same twenty
 * view slots and the same FragmentProfileBinding base as FragmentProfileBindingImpl. Construction
 * maps the view tree, hands the typed views to the superclass and marks everything dirty. Setters
 * and observable callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then atomically takes the bits, recomputes only the affected groups,
 * re-registers listeners on the view model's observables and writes the results into the views.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentProfileBindingSw600dpImpl extends FragmentProfileBinding {

    /**
     * This table of included layouts is null; the toolbar include sits in slot 10 below and is
     * bound separately in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slots 10 to 19 are found by view id through this map; the lower slots 0 to 9 are not
        // listed and are found by mapBindings through their tags.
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
     * The LinearLayout in slot 8, whose visibility executeBindings drives from isLoadMoreData.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * The array size 20 covers slots 0 through 19, all filled in one walk of the view tree by
     * mapBindings.
     */
    public FragmentProfileBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 tells the superclass how many observables may be registered, matching local ids 0, 1
        // and 2 below. Every cast must agree with the view found at that slot, or construction
        // throws a ClassCastException. A missing toolbar yields null instead of a
        // ToolbarProfileBinding.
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
        // The tags on these views have served to locate them in mapBindings and are cleared here.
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
        // Associates root with this binding for later lookup; invalidateAll then sets up the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value with the single bit 0x20, which every group
            // mask contains, so the next pass recomputes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the window between construction and the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 56 goes to setUser and 58 to setViewModel; an unrecognised id yields false. A wrongly
        // typed value throws at the cast.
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
        // The field is stored first so the requested pass sees it. Bit 0x8 lies only in mask 0x28,
        // limiting the rebind to the user-driven views: name, following count, certification badge
        // and social images.
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.profile.ProfileViewModel ViewModel) {
        // Bit 0x10 lies in 0x31, 0x32 and 0x34, so replacing the view model re-reads and
        // re-registers each of its three observables.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch keys match the local ids given to updateRegistration; true means the change
        // was recorded and a rebind will follow, false ignores it.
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
        // Only fieldId 0, meaning the whole value changed, sets bit 0x1, limiting the refresh to
        // the viewLoading group under mask 0x31.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPullRefresh(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPullRefresh, int fieldId) {
        // Sets 0x2, which only mask 0x32, the swipe-refresh group, tests.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoadMoreData(androidx.databinding.ObservableBoolean ViewModelIsLoadMoreData, int fieldId) {
        // Sets 0x4, which only mask 0x34, the load-more group, tests.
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
        // Reading and clearing together under the setters' lock keeps any change arriving during
        // this pass in fresh bits for the next one.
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

        // Recomputes user-derived values when bit 0x8 or 0x20 is set.
        if ((dirtyFlags & 0x28L) != 0) {

                // When no user is set every value keeps its default: false, null or 0, which hides
                // the certification badge and the following count and passes null ids to the image
                // helper.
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
            // Worked case: followingCount 5 gives true and VISIBLE; followingCount 0 gives false
            // and GONE, though the formatted text with 0 is still set.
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
        // Skips all view-model work unless one of bits 0x1, 0x2, 0x4, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingData
                        isLoadingData = viewModel.isLoadingData();
                    }
                // Binds local id 0 to this observable, unregistering any previous one; null leaves
                // id 0 unwatched.
                updateRegistration(0, isLoadingData);


                    // Without an observable the flag stays false and viewLoading is GONE.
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
                // Registered as local id 1 so its changes come back through
                // onChangeViewModelIsPullRefresh.
                updateRegistration(1, isPullRefresh);


                    // get may return null; the safeUnbox that follows maps null to false, so the
                    // refreshing helper never receives a null.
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
                // Registered as local id 2 so its changes come back through
                // onChangeViewModelIsLoadMoreData.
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

        // Writes the user-derived values; the social ids handed to setImageStateFromUrl are null
        // whenever the user is null.
        if ((dirtyFlags & 0x28L) != 0) {

            jp.jaldavel.app.core.utils.ViewBindingsKt.setImageStateFromUrl(this.btnSnsFacebook, userFacebookId);
            jp.jaldavel.app.core.utils.ViewBindingsKt.setImageStateFromUrl(this.btnSnsInstagram, userInstagramId);
            jp.jaldavel.app.core.utils.ViewBindingsKt.setImageStateFromUrl(this.btnSnsTwitter, userTwitterId);
            this.imgCertification.setVisibility(vEnabledVISIBLEInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowingCount, tvFollowingCountAndroidStringFollowingCountFormatUserFollowingCount);
            this.tvFollowingCount.setVisibility(userFollowingCountTvFollowingCountAndroidVisibilityVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, profileUserName);
        }
        // The load-more LinearLayout becomes visible only while isLoadMoreData is true, otherwise
        // GONE.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView8.setVisibility(viewModelIsLoadMoreDataViewVISIBLEViewGONE);
        }
        // Applies the pull-refresh flag to swipeRefresh through the refreshing helper.
        if ((dirtyFlags & 0x32L) != 0) {

            jp.jaldavel.app.player.utils.ExtensionUtilsKt.refreshing(this.swipeRefresh, safeUnboxIsPullRefreshGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.viewLoading.setVisibility(viewModelIsLoadingDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
