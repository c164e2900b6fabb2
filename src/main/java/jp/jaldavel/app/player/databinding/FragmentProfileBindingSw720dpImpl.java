/*
 * Binds a profile screen's views to a User and a ProfileViewModel through the Android data binding
 * library. The constructor locates twenty views with mapBindings, passes them to the
 * FragmentProfileBinding superclass, and schedules a full first pass with invalidateAll. The two
 * setters and the three observable-change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits and rewrites only the views whose
 * inputs changed. The bits are 0x1 isLoadingData, 0x2 isPullRefresh, 0x4 isLoadMoreData, 0x8 user,
 * 0x10 viewModel and 0x20 invalidate everything.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Adds two views the superclass does not expose, rootLayout and loadMoreContainer, and its own
 * dirty-bit state; mUser and mViewModel are inherited, since they are assigned here but not
 * declared.
 */
public class FragmentProfileBindingSw720dpImpl extends FragmentProfileBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 to 19 of the bindings array; mapBindings fills slots 0 to 9
        // without this table.
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * Slot 0 of the bindings array; only its tag is touched in this class.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 8; its visibility follows the view model's isLoadMoreData flag.
     */
    @NonNull
    private final android.widget.LinearLayout loadMoreContainer;

    /**
     * mapBindings walks root and fills a 20-slot array using sViewsWithIds; a slot can be null,
     * which is why the toolbar slot is checked before ToolbarProfileBinding.bind.
     */
    public FragmentProfileBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can register, matching local ids 0 to 2
        // used by updateRegistration and onFieldChange; slot 10 is wrapped in its own
        // ToolbarProfileBinding, or passed as null when empty.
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
            , bindings[10] != null ? ToolbarProfileBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tags of the bound views before setRootTag attaches this binding to root.
        this.btnSnsFacebook.setTag(null);
        this.btnSnsInstagram.setTag(null);
        this.btnSnsTwitter.setTag(null);
        this.imgCertification.setTag(null);
        this.rootLayout =
            (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadMoreContainer =
            (android.widget.LinearLayout) bindings[8];
        this.loadMoreContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvFollowingCount.setTag(null);
        this.tvUserName.setTag(null);
        this.viewLoading.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees every assigned view; it also replaces the field
        // initializer's all-ones value with 0x20, which runs before this constructor body.
        invalidateAll();
    }

    /**
     * Assigning 0x20 instead of OR-ing is enough, because 0x20 is part of every mask
     * executeBindings tests (0x28, 0x31, 0x32, 0x34, 0x37) and so forces every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings clears all of them when it takes its
     * snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by numeric variable id, 56 to setUser and 58 to setViewModel; any other id returns
     * false and changes nothing, and a value of the wrong type for its id fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            setUser((jp.jaldavel.app.player.model.User) variable);
        }
        else if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable jp.jaldavel.app.player.model.User User) {
        // The field is stored before bit 0x8 is set, so the next executeBindings reads the new
        // user inside its 0x28 block.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses id 56, the same id setVariable accepts for the user.
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.profile.ProfileViewModel ViewModel) {
        // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model causes all three of its
        // observables to be read again and registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id given to updateRegistration: 0 is isLoadingData, 1 is
     * isPullRefresh, 2 is isLoadMoreData; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsPullRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadMoreData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingData(androidx.databinding.ObservableBoolean ViewModelIsLoadingData, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and any other id returns false; bit 0x1 is only
        // in masks 0x31 and 0x37, so only viewLoading is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPullRefresh(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPullRefresh, int fieldId) {
        // Bit 0x2 is only in masks 0x32 and 0x37, so only swipeRefresh is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadMoreData(androidx.databinding.ObservableBoolean ViewModelIsLoadMoreData, int fieldId) {
        // Bit 0x4 is only in masks 0x34 and 0x37, so only loadMoreContainer is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so bits set by a setter or observable
        // during this pass are kept for a later pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at a default (null, 0 or false) and keeps it when its block is skipped
        // or its source is null.
        int viewModelIsLoadingVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String userGetFacebookId = null;
        boolean userIsAuthorized = false;
        int viewModelIsLoadMoreVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String userGetInstagramId = null;
        java.lang.String userFollowingCountViewStringFollowingCountFormatJavaLangStringUserFollowingCount = null;
        jp.jaldavel.app.player.model.User user = mUser;
        int userIsAuthorizedViewVISIBLEViewGONE = 0;
        int userFollowingCountGreaterThan0ViewVISIBLEViewGONE = 0;
        int userFollowingCount = 0;
        jp.jaldavel.app.player.ui.main.profile.ProfileViewModel viewModel = mViewModel;
        java.lang.String userGetName = null;
        boolean viewModelIsLoadingDataGet = false;
        java.lang.String userGetTwitterId = null;
        java.lang.Boolean viewModelIsPullRefreshGet = null;
        boolean userFollowingCountGreaterThan0 = false;
        androidx.databinding.ObservableBoolean viewModelIsLoadingData = null;
        boolean viewModelIsPullRefreshGetBoxedBoolean = false;
        androidx.databinding.ObservableBoolean viewModelIsLoadMoreData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPullRefresh = null;
        boolean viewModelIsLoadMoreDataGet = false;

        // Runs when the user changed (0x8) or everything was invalidated (0x20).
        if ((dirtyFlags & 0x28L) != 0) {



                // With a null user every value keeps its default: the name and the three ids are
                // null, the count is 0 and authorization is false, so the certification image and
                // the following count both become GONE.
                if (user != null) {
                    // read user.isAuthorized
                    userIsAuthorized = user.isAuthorized();
                    // read user.name
                    userGetName = user.getName();
                    // read user.followingCount
                    userFollowingCount = user.getFollowingCount();
                    // read user.twitterId
                    userGetTwitterId = user.getTwitterId();
                    // read user.facebookId
                    userGetFacebookId = user.getFacebookId();
                    // read user.instagramId
                    userGetInstagramId = user.getInstagramId();
                }
            if((dirtyFlags & 0x28L) != 0) {
                // Records the authorization result in the local copy of the bits: 0x200 when true,
                // 0x100 when false.
                if(userIsAuthorized) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // For example, a count of 3 sets 0x800, formats 3 into following_count_format and
            // shows the view as VISIBLE; a count of 0 sets 0x400, still formats 0 into the text,
            // and hides the view as GONE.
            if((dirtyFlags & 0x28L) != 0) {
                if(userFollowingCount > 0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read user.isAuthorized ? View.VISIBLE : View.GONE
                userIsAuthorizedViewVISIBLEViewGONE = ((userIsAuthorized) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read user.followingCount > 0
                userFollowingCountGreaterThan0 = userFollowingCount > 0;
            // read tvFollowingCount.resources.getString(R.string.following_count_format, user.followingCount)
            userFollowingCountViewStringFollowingCountFormatJavaLangStringUserFollowingCount = tvFollowingCount.getResources().getString(R.string.following_count_format, userFollowingCount);
            // read user.followingCount > 0 ? View.VISIBLE : View.GONE
            userFollowingCountGreaterThan0ViewVISIBLEViewGONE = ((userFollowingCountGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Gate for all view-model work, covering the three observable bits, 0x10 and 0x20. If only
        // isPullRefresh changed, the value 0x2 passes 0x37 and 0x32 but not 0x31 or 0x34, so only
        // swipeRefresh is rewritten.
        if ((dirtyFlags & 0x37L) != 0) {


            // Entered for an isLoadingData change, a new view model or a full invalidate.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadingData
                    viewModelIsLoadingData = viewModel.isLoadingData();
                }
                // Registers a listener on the current observable under local id 0, so its later
                // changes come back through onFieldChange; this runs again whenever the view model
                // is replaced.
                updateRegistration(0, viewModelIsLoadingData);


                // A null view model or a null observable leaves the flag false, which gives GONE.
                if (viewModelIsLoadingData != null) {
                    // read viewModel.isLoadingData.get()
                    viewModelIsLoadingDataGet = viewModelIsLoadingData.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                // Sets 0x80 in the local copy when loading and 0x40 otherwise.
                if(viewModelIsLoadingDataGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.isLoadingData.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingVisibilityViewVISIBLEViewGONE = ((viewModelIsLoadingDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPullRefresh
                    viewModelIsPullRefresh = viewModel.isPullRefresh();
                }
                // Local id 1 ties this ObservableField to onChangeViewModelIsPullRefresh.
                updateRegistration(1, viewModelIsPullRefresh);


                // The field holds a Boolean that can be null; safeUnbox below turns null into
                // false before the value reaches refreshing.
                if (viewModelIsPullRefresh != null) {
                    // read viewModel.isPullRefresh.get()
                    viewModelIsPullRefreshGet = viewModelIsPullRefresh.get();
                }


                // read viewModel.isPullRefresh.get()
                viewModelIsPullRefreshGetBoxedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPullRefreshGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadMoreData
                    viewModelIsLoadMoreData = viewModel.isLoadMoreData();
                }
                // Local id 2 ties this observable to onChangeViewModelIsLoadMoreData.
                updateRegistration(2, viewModelIsLoadMoreData);


                if (viewModelIsLoadMoreData != null) {
                    // read viewModel.isLoadMoreData.get()
                    viewModelIsLoadMoreDataGet = viewModelIsLoadMoreData.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                // Sets 0x2000 in the local copy when loading more and 0x1000 otherwise.
                if(viewModelIsLoadMoreDataGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.isLoadMoreData.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadMoreVisibilityViewVISIBLEViewGONE = ((viewModelIsLoadMoreDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // User-driven views are written under the same 0x28 mask that computed their values, so
        // what is applied here is what was just read.
        if ((dirtyFlags & 0x28L) != 0) {

            // Each of the three btnSns image views gets its matching id string from the user,
            // which is null when the user is null.
            jp.jaldavel.app.core.utils.ViewBindingsKt.setImageStateFromUrl(this.btnSnsFacebook, userGetFacebookId);
            jp.jaldavel.app.core.utils.ViewBindingsKt.setImageStateFromUrl(this.btnSnsInstagram, userGetInstagramId);
            jp.jaldavel.app.core.utils.ViewBindingsKt.setImageStateFromUrl(this.btnSnsTwitter, userGetTwitterId);
            this.imgCertification.setVisibility(userIsAuthorizedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvFollowingCount, userFollowingCountViewStringFollowingCountFormatJavaLangStringUserFollowingCount);
            this.tvFollowingCount.setVisibility(userFollowingCountGreaterThan0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvUserName, userGetName);
        }
        // Each view-model view below is written under the mask that computed its value.
        if ((dirtyFlags & 0x34L) != 0) {

            this.loadMoreContainer.setVisibility(viewModelIsLoadMoreVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives false when the view model, the observable or its value is null.
            jp.jaldavel.app.player.utils.ExtensionUtilsKt.refreshing(this.swipeRefresh, viewModelIsPullRefreshGetBoxedBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.viewLoading.setVisibility(viewModelIsLoadingVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
