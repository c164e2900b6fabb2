/*
 * Keeps the search screen's views in step with a SearchViewModel. It mostly switches sections
 * between VISIBLE and GONE, copies the search keyword into two text views and drives the
 * pull-to-refresh indicator. Setting the view model, or a change reported by one of its
 * observables, only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads only the affected observables, moves listeners
 * onto them and pushes the results to the views. Bits 0–15 stand for the sixteen observables,
 * using the same slot number as updateRegistration and onFieldChange. Bit 16 stands for the view
 * model itself and bit 17 for invalidateAll.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.List;

import jp.jaldavel.app.player.BR;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Category;
import jp.jaldavel.app.player.ui.main.search.SearchViewModel;
import jp.jaldavel.app.player.utils.ExtensionUtilsKt;

/**
 * Binds the search layout to one SearchViewModel held in mVm. It tracks pending work in two long
 * bit words, and executeBindings is the only place that reads and clears them.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    /**
     * Null because the layout maps no included layouts, so mapBindings gets nothing to resolve for
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block and shared by every instance; mapBindings uses it to place
     * id-only views into their slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the views that executeBindings never writes at fixed slots 21–46 of the bindings
        // array. The private constructor casts them by those same indices, so a slot number
        // changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_input_search, 21);
        sViewsWithIds.put(R.id.cl_input_search, 22);
        sViewsWithIds.put(R.id.edt_input_search, 23);
        sViewsWithIds.put(R.id.img_remove, 24);
        sViewsWithIds.put(R.id.txt_search_history, 25);
        sViewsWithIds.put(R.id.img_delete_search_history, 26);
        sViewsWithIds.put(R.id.rv_search_history, 27);
        sViewsWithIds.put(R.id.nested_scrollview, 28);
        sViewsWithIds.put(R.id.cl_channel_name, 29);
        sViewsWithIds.put(R.id.tv_channel_name_start, 30);
        sViewsWithIds.put(R.id.tv_channel_name_end, 31);
        sViewsWithIds.put(R.id.rv_search_channel, 32);
        sViewsWithIds.put(R.id.cl_story_name, 33);
        sViewsWithIds.put(R.id.tv_story_name_start, 34);
        sViewsWithIds.put(R.id.tv_story_name_end, 35);
        sViewsWithIds.put(R.id.rv_search_story, 36);
        sViewsWithIds.put(R.id.txt_empty, 37);
        sViewsWithIds.put(R.id.txt_suggestion, 38);
        sViewsWithIds.put(R.id.tag_group_search, 39);
        sViewsWithIds.put(R.id.txt_find_by_category, 40);
        sViewsWithIds.put(R.id.rv_find_by_category, 41);
        sViewsWithIds.put(R.id.txt_popular_hash_tags, 42);
        sViewsWithIds.put(R.id.tag_group_popular_hash_tag, 43);
        sViewsWithIds.put(R.id.txt_recommend_hash_tags, 44);
        sViewsWithIds.put(R.id.tag_group_recommend_hash_tags, 45);
        sViewsWithIds.put(R.id.container_content, 46);
    }
    // views
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    private final LinearLayout mboundView12;

    /**
     * Resolves the inflated root into a 47-entry array: slots 0–46, with the id-only views at
     * 21–46 as listed above. It then delegates so that every field can be assigned from that one
     * array.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 16 as the observable count, matching the slots 0–15 that onFieldChange handles,
     * followed by each view cast from its slot. The argument order must match the base class's
     * parameter list exactly, or views land in the wrong fields or the casts fail.
     */
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[46]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (me.gujun.android.taggroup.TagGroup) bindings[43]
            , (me.gujun.android.taggroup.TagGroup) bindings[45]
            , (me.gujun.android.taggroup.TagGroup) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[20]
            );
        // The tags on the views that executeBindings writes served only to locate them during
        // mapBindings, so they are cleared once the references are held.
        this.cvSuggestPersonality.setTag(null);
        this.ivCancelSearch.setTag(null);
        this.layoutEmptyData.setTag(null);
        this.layoutFindByCategory.setTag(null);
        this.layoutPopularHashTags.setTag(null);
        this.layoutRecommendHashTags.setTag(null);
        this.layoutSearchHistory.setTag(null);
        this.layoutSearchResult.setTag(null);
        // The two LinearLayouts at slots 9 and 12 have no field in the base class, so they are
        // kept here. Their visibility follows the channel and story "empty result" flags
        // respectively.
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rootView.setTag(null);
        this.rvSuggestHashTags.setTag(null);
        this.scrollView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvSearchChannelName.setTag(null);
        this.tvSearchCoachMark.setTag(null);
        this.tvSearchStoryName.setTag(null);
        this.tvShowMoreChannel.setTag(null);
        this.tvTitle.setTag(null);
        this.txtCancelSearch.setTag(null);
        this.viewLoading.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 17 is needed to force a full pass: every first-phase guard and every
                // view-writing guard in executeBindings includes 0x30000 (bits 16 and 17), so this
                // single bit makes all those blocks run and writes every bound view.
                mDirtyFlags = 0x20000L;
                // The second word is reset too, so no stale branch bits remain from the initial
                // all-ones value.
                mDirtyFlags1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either word being non-zero means a pass is still owed; both are checked under the
            // same lock that executeBindings uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the same id that setVm passes to notifyPropertyChanged. Any other id returns
        // false, so callers can tell that this binding has no such variable.
        if (59 == variableId) {
            setVm((jp.jaldavel.app.player.ui.main.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.jaldavel.app.player.ui.main.search.SearchViewModel Vm) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new model from mVm.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 16 is part of every 0x3xxxx guard. The next pass therefore re-reads all sixteen
            // observables from the new model, and updateRegistration moves each listener off the
            // old model's fields; a null model unregisters them, and all values fall back to
            // false.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot passed to updateRegistration or updateLiveDataRegistration
        // in executeBindings. An unknown slot returns false, so no rebind is scheduled for it.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsPullToRefresh((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmPersonalitiesSuggestVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsEmptySearchResultStory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsEmptySearchResultChannel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmKeywordSearchLiveData((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeVmCategoryLiveData((MutableLiveData<List<Category>>) object, fieldId);
            case 6 :
                return onChangeVmIsSearching((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmShowCoachMark((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeVmIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmHasSubCategories((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmSearchHistoryLiveData((MutableLiveData<List<String>>) object, fieldId);
            case 11 :
                return onChangeVmShowMoreChannel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmIsSearched((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmPopularHashTagsLiveData((MutableLiveData<List<String>>) object, fieldId);
            case 14 :
                return onChangeVmRecommendHashTagsLiveData((MutableLiveData<List<String>>) object, fieldId);
            case 15 :
                return onChangeVmSearchHistoryVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsPullToRefresh(androidx.databinding.ObservableBoolean VmIsPullToRefresh, int fieldId) {
        // Only a whole-object change (BR._all) marks slot 0, as bit 0x1 = 1 << 0, and returns
        // true. Any other field id returns false and schedules nothing. The fifteen handlers below
        // follow the same rule with bit 1 << slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPersonalitiesSuggestVisible(MutableLiveData<Boolean> VmPersonalitiesSuggestVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEmptySearchResultStory(androidx.databinding.ObservableField<java.lang.Boolean> VmIsEmptySearchResultStory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEmptySearchResultChannel(androidx.databinding.ObservableField<java.lang.Boolean> VmIsEmptySearchResultChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmKeywordSearchLiveData(MutableLiveData<String> VmKeywordSearchLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20. The 0x30220 guard also contains 0x200 from slot 9 (hasSubCategories), so a
     * change to either the category list or the sub-category flag recomputes the same
     * find-by-category section.
     */
    private boolean onChangeVmCategoryLiveData(MutableLiveData<List<Category>> VmCategoryLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSearching(androidx.databinding.ObservableField<java.lang.Boolean> VmIsSearching, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowCoachMark(MutableLiveData<Boolean> VmShowCoachMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 is 1 << 8, the bit tested by the 0x30100 guard that reads isLoading and shows or hides
     * viewLoading.
     */
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasSubCategories(androidx.databinding.ObservableField<java.lang.Boolean> VmHasSubCategories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchHistoryLiveData(MutableLiveData<List<String>> VmSearchHistoryLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowMoreChannel(androidx.databinding.ObservableField<java.lang.Boolean> VmShowMoreChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000 is 1 << 12. isSearched feeds the 0x31000, 0x31002, 0x31040, 0x39040 and 0x39042
     * guards, so this one bit recomputes the cancel icon, the suggestion views, the title, the
     * scroll view and the result layout.
     */
    private boolean onChangeVmIsSearched(androidx.databinding.ObservableField<java.lang.Boolean> VmIsSearched, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPopularHashTagsLiveData(MutableLiveData<List<String>> VmPopularHashTagsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecommendHashTagsLiveData(MutableLiveData<List<String>> VmRecommendHashTagsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 0x8000, which lies in the 0x38400, 0x38042, 0x39040 and 0x39042 guards. A
     * change in history visibility therefore recomputes the history list, swipe refresh, the
     * scroll view, the result layout, the title and the cancel text.
     */
    private boolean onChangeVmSearchHistoryVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmSearchHistoryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The member words are copied and zeroed in one synchronized step. A change that arrives
        // while the views are being updated then sets fresh bits and causes another pass instead
        // of being cleared unseen.
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0;
        }
        // mVm is read once, so a setVm call during this pass cannot mix values from two models in
        // one set of results.
        SearchViewModel vm = mVm;
        ObservableField<Boolean> vmIsEmptySearchResultStory = null;
        ObservableField<Boolean> vmIsSearched = null;
        ObservableField<Boolean> vmSearchHistoryVisible = null;
        Boolean vmIsEmptySearchResultStoryGet = null;
        Boolean vmIsSearchedGet = null;
        Boolean vmSearchHistoryVisibleGet = null;
        String vmKeywordSearchLiveDataValue = null;
        boolean pullToRefresh = false;
        boolean personalitiesSuggestVisible = false;
        boolean searching = false;
        boolean notPersonalitiesSuggestVisible = false;
        boolean emptySearchResultStory = false;
        boolean emptySearchResultChannel = false;
        boolean categoryListEmpty = false;
        boolean searched = false;
        boolean searchHistoryVisible = false;
        // 0 equals View.VISIBLE. Each visibility value is pushed to its view only under the same
        // guard that computed it, so these defaults are never written on their own.
        int mboundView12Visibility = 0;
        int mboundView9Visibility = 0;
        int tvSearchCoachMarkVisibility = 0;
        int viewLoadingVisibility = 0;
        int tvShowMoreChannelVisibility = 0;
        int ivCancelSearchVisibility = 0;
        int layoutPopularHashTagsVisibility = 0;
        int layoutRecommendHashTagsVisibility = 0;

        // 0x3ffff covers bits 0–17, all the bits that onFieldChange, setVm and invalidateAll can
        // set. This first phase reads the raw observables; the combined results follow after it.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each read below is guarded by its own slot bits plus 0x30000. Here 0x30001 is slot 0
            // with bits 16 and 17, so pullToRefresh is re-read when it changes, when the model
            // changes or on invalidateAll.
            if ((dirtyFlags & 0x30001L) != 0) {
                    // read vm.isPullToRefresh
                    ObservableBoolean vmIsPullToRefresh = (vm != null) ? vm.isPullToRefresh() : null;
                    // updateRegistration attaches the listener for slot 0 to this observable, or
                    // drops it when vm is null. Without this call, later changes to
                    // isPullToRefresh would never reach onFieldChange.
                    updateRegistration(0, vmIsPullToRefresh);
                    pullToRefresh = (vmIsPullToRefresh != null) ? vmIsPullToRefresh.get() : false;
            }
            // 0x39042 = bits 1 (suggestion visible), 6 (searching), 12 (searched) and 15 (history
            // visible) plus 0x30000. This is the union of every combined result that depends on
            // the suggestion and searching flags.
            if ((dirtyFlags & 0x39042L) != 0) {
                    // read vm.personalitiesSuggestVisible and vm.isSearching
                    LiveData vmPersonalitiesSuggestVisible = (vm != null) ? vm.getPersonalitiesSuggestVisible() : null;
                    ObservableField<Boolean> vmIsSearching = (vm != null) ? vm.isSearching() : null;
                    updateLiveDataRegistration(1, vmPersonalitiesSuggestVisible);
                    updateRegistration(6, vmIsSearching);
                    Boolean vmPersonalitiesSuggestVisibleValue = (vmPersonalitiesSuggestVisible != null) ? (Boolean) vmPersonalitiesSuggestVisible.getValue() : null;
                    Boolean vmIsSearchingGet = (vmIsSearching != null) ? vmIsSearching.get() : null;
                    personalitiesSuggestVisible = ViewDataBinding.safeUnbox(vmPersonalitiesSuggestVisibleValue);
                    searching = ViewDataBinding.safeUnbox(vmIsSearchingGet);
                // The bits ORed from here on, into dirtyFlags above bit 17 and into dirtyFlags1,
                // record which branch of a condition was taken. Blocks further down test them so
                // that an extra observable is read only when the result actually depends on it.
                // These bits exist only in the local copies.
                if((dirtyFlags & 0x31002L) != 0) {
                    if(personalitiesSuggestVisible) {
                            // With the suggestion visible, bit 0x200 in dirtyFlags1 makes the
                            // block at 603 read isSearched, because the personality suggestion
                            // then depends on whether a search has finished.
                            dirtyFlags1 |= 0x200L;
                    }
                    else {
                            dirtyFlags1 |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x39042L) != 0) {
                    dirtyFlags1 |= personalitiesSuggestVisible ? 0x200000L : 0x100000L;
                }
                if((dirtyFlags & 0x31040L) != 0) {
                    // When searching, 0x200000000 likewise makes the block at 603 read isSearched,
                    // which the suggested-hashtag list needs.
                    dirtyFlags |= searching ? 0x200000000L : 0x100000000L;
                }
                if((dirtyFlags & 0x39042L) != 0) {
                    // 0x4000000000000000 marks "not searching" and also opens the block at 603;
                    // the "searching" bit set here is not tested anywhere below.
                    dirtyFlags |= searching ? 0x8000000000000000L : 0x4000000000000000L;
                }
                if((dirtyFlags & 0x38042L) != 0) {
                    notPersonalitiesSuggestVisible = !personalitiesSuggestVisible;
                    dirtyFlags |= notPersonalitiesSuggestVisible ? 0x8000000000000L : 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                    // read vm.isEmptySearchResultStory
                    vmIsEmptySearchResultStory = (vm != null) ? vm.isEmptySearchResultStory() : null;
                    updateRegistration(2, vmIsEmptySearchResultStory);
                    vmIsEmptySearchResultStoryGet = (vmIsEmptySearchResultStory != null) ? vmIsEmptySearchResultStory.get() : null;
                    emptySearchResultStory = ViewDataBinding.safeUnbox(vmIsEmptySearchResultStoryGet);
                if((dirtyFlags & 0x30004L) != 0) {
                    if(emptySearchResultStory) {
                            dirtyFlags1 |= 0x80000L;
                    }
                    else {
                            dirtyFlags1 |= 0x40000L;
                    }
                }
                    mboundView12Visibility = emptySearchResultStory ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3000cL) != 0) {
                    // read vm.isEmptySearchResultChannel
                    ObservableField<Boolean> vmIsEmptySearchResultChannel = (vm != null) ? vm.isEmptySearchResultChannel() : null;
                    updateRegistration(3, vmIsEmptySearchResultChannel);
                    emptySearchResultChannel = ViewDataBinding.safeUnbox(vmIsEmptySearchResultChannel != null ? vmIsEmptySearchResultChannel.get() : null);
                if((dirtyFlags & 0x30008L) != 0) {
                    // These two channel bits are not tested anywhere below.
                    dirtyFlags |= emptySearchResultChannel ? 0x20000000L : 0x10000000L;
                }
                if((dirtyFlags & 0x3000cL) != 0) {
                    // An empty channel result sets 0x8000 in dirtyFlags1, which makes the block at
                    // 579 re-read the story flag. The story flag matters for the empty-data view
                    // only when the channel result is also empty.
                    dirtyFlags1 |= emptySearchResultChannel ? 0x8000L : 0x4000L;
                }
                    // mboundView9 is pushed only under the 0x30008 guard, so in effect it is GONE
                    // exactly when the channel result is empty.
                    mboundView9Visibility = ((dirtyFlags & 0x30008L) != 0 && emptySearchResultChannel) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                    // read vm.keywordSearchLiveData
                    LiveData vmKeywordSearchLiveData = (vm != null) ? vm.getKeywordSearchLiveData() : null;
                    updateLiveDataRegistration(4, vmKeywordSearchLiveData);
                    // A null model or an unset value leaves the keyword null, and that null is
                    // what the two name views receive at 896.
                    vmKeywordSearchLiveDataValue = (vmKeywordSearchLiveData != null) ? (String) vmKeywordSearchLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x30220L) != 0) {
                    // read vm.categoryLiveData
                    LiveData vmCategoryLiveData = (vm != null) ? vm.getCategoryLiveData() : null;
                    updateLiveDataRegistration(5, vmCategoryLiveData);
                    List vmCategoryLiveDataValue = (vmCategoryLiveData != null) ? (List) vmCategoryLiveData.getValue() : null;
                    // A null list counts as not empty, so by itself it does not hide the category
                    // section.
                    categoryListEmpty = (vmCategoryLiveDataValue != null) ? vmCategoryLiveDataValue.isEmpty() : false;
                if((dirtyFlags & 0x30220L) != 0) {
                    dirtyFlags |= categoryListEmpty ? 0x20000000000000L : 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                    // read vm.showCoachMark
                    LiveData vmShowCoachMark = (vm != null) ? vm.getShowCoachMark() : null;
                    updateLiveDataRegistration(7, vmShowCoachMark);
                    boolean showCoachMark = ViewDataBinding.safeUnbox(vmShowCoachMark != null ? (Boolean) vmShowCoachMark.getValue() : null);
                if((dirtyFlags & 0x30080L) != 0) {
                    dirtyFlags |= showCoachMark ? 0x80000000L : 0x40000000L;
                }
                    // For example, showCoachMark true makes the coach mark VISIBLE, while false or
                    // null makes it GONE.
                    tvSearchCoachMarkVisibility = showCoachMark ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                    // read vm.isLoading
                    ObservableField<Boolean> vmIsLoading = (vm != null) ? vm.isLoading() : null;
                    updateRegistration(8, vmIsLoading);
                    boolean loading = ViewDataBinding.safeUnbox(vmIsLoading != null ? vmIsLoading.get() : null);
                if((dirtyFlags & 0x30100L) != 0) {
                    dirtyFlags |= loading ? 0x200000000000000L : 0x100000000000000L;
                }
                    // A null or false isLoading hides viewLoading.
                    viewLoadingVisibility = loading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                    // read vm.showMoreChannel
                    ObservableField<Boolean> vmShowMoreChannel = (vm != null) ? vm.getShowMoreChannel() : null;
                    updateRegistration(11, vmShowMoreChannel);
                    boolean showMoreChannel = ViewDataBinding.safeUnbox(vmShowMoreChannel != null ? vmShowMoreChannel.get() : null);
                if((dirtyFlags & 0x30800L) != 0) {
                    dirtyFlags |= showMoreChannel ? 0x200000000000L : 0x100000000000L;
                }
                    // tvShowMoreChannel follows showMoreChannel directly, with null treated as
                    // false.
                    tvShowMoreChannelVisibility = showMoreChannel ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x39040L) != 0) {
                    // read vm.isSearched
                    vmIsSearched = (vm != null) ? vm.isSearched() : null;
                    updateRegistration(12, vmIsSearched);
                    vmIsSearchedGet = (vmIsSearched != null) ? vmIsSearched.get() : null;
                    searched = ViewDataBinding.safeUnbox(vmIsSearchedGet);
                if((dirtyFlags & 0x39040L) != 0) {
                    if(searched) {
                            // 0x80000000000 marks "searched" and is tested at 801 to compute
                            // notSearching for the result layout.
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if((dirtyFlags & 0x31000L) != 0) {
                    // These two dirtyFlags1 bits are not tested anywhere below.
                    dirtyFlags1 |= searched ? 0x2000L : 0x1000L;
                }
                    // The guard inside the condition is a subset of the write guard at 858, so
                    // whenever the icon is written it is GONE exactly when searched is false.
                    ivCancelSearchVisibility = ((dirtyFlags & 0x31000L) != 0 && !searched) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                    // read vm.popularHashTagsLiveData
                    LiveData vmPopularHashTagsLiveData = (vm != null) ? vm.getPopularHashTagsLiveData() : null;
                    updateLiveDataRegistration(13, vmPopularHashTagsLiveData);
                    List vmPopularHashTagsLiveDataValue = (vmPopularHashTagsLiveData != null) ? (List) vmPopularHashTagsLiveData.getValue() : null;
                    // Example: a null popular list gives popularHashTagsEmpty false, so the
                    // section shows, while an empty list hides it.
                    boolean popularHashTagsEmpty = (vmPopularHashTagsLiveDataValue != null) ? vmPopularHashTagsLiveDataValue.isEmpty() : false;
                if((dirtyFlags & 0x32000L) != 0) {
                    dirtyFlags |= popularHashTagsEmpty ? 0x8000000L : 0x4000000L;
                }
                    layoutPopularHashTagsVisibility = popularHashTagsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                    // read vm.recommendHashTagsLiveData
                    LiveData vmRecommendHashTagsLiveData = (vm != null) ? vm.getRecommendHashTagsLiveData() : null;
                    updateLiveDataRegistration(14, vmRecommendHashTagsLiveData);
                    List vmRecommendHashTagsLiveDataValue = (vmRecommendHashTagsLiveData != null) ? (List) vmRecommendHashTagsLiveData.getValue() : null;
                    // Same rule for the recommended list: an empty list hides the section, and a
                    // null list keeps it visible.
                    boolean recommendHashTagsEmpty = (vmRecommendHashTagsLiveDataValue != null) ? vmRecommendHashTagsLiveDataValue.isEmpty() : false;
                if((dirtyFlags & 0x34000L) != 0) {
                    dirtyFlags |= recommendHashTagsEmpty ? 0x800000000L : 0x400000000L;
                }
                    layoutRecommendHashTagsVisibility = recommendHashTagsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x38400L) != 0) {
                    // read vm.searchHistoryVisible
                    vmSearchHistoryVisible = (vm != null) ? vm.getSearchHistoryVisible() : null;
                    updateRegistration(15, vmSearchHistoryVisible);
                    vmSearchHistoryVisibleGet = (vmSearchHistoryVisible != null) ? vmSearchHistoryVisible.get() : null;
                    searchHistoryVisible = ViewDataBinding.safeUnbox(vmSearchHistoryVisibleGet);
                if((dirtyFlags & 0x38400L) != 0) {
                    if(searchHistoryVisible) {
                            dirtyFlags1 |= 0x8L;
                    }
                    else {
                            dirtyFlags1 |= 0x4L;
                    }
                }
            }
        }
        // values only needed by some of the combined conditions are read here
        if ((dirtyFlags1 & 0x8000L) != 0) {
                // This runs only when the channel result was empty. If vm is null, it falls back
                // to the observable and value read in the first phase.
                vmIsEmptySearchResultStory = (vm != null) ? vm.isEmptySearchResultStory() : vmIsEmptySearchResultStory;
                updateRegistration(2, vmIsEmptySearchResultStory);
                emptySearchResultStory = ViewDataBinding.safeUnbox(vmIsEmptySearchResultStory != null ? vmIsEmptySearchResultStory.get() : vmIsEmptySearchResultStoryGet);
            if((dirtyFlags & 0x30004L) != 0) {
                if(emptySearchResultStory) {
                        dirtyFlags1 |= 0x80000L;
                }
                else {
                        dirtyFlags1 |= 0x40000L;
                }
            }
        }
        boolean notSearching = false;
        if ((dirtyFlags & 0x8000000000000L) != 0) {
                notSearching = !searching;
        }
        boolean noSubCategories = false;
        // Reached only with a non-empty category list. A null or false hasSubCategories yields
        // noSubCategories true; for example, list [a] with no sub-categories gives noSubCategories
        // true, and the category section becomes GONE.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
                // read vm.hasSubCategories
                ObservableField<Boolean> vmHasSubCategories = (vm != null) ? vm.getHasSubCategories() : null;
                updateRegistration(9, vmHasSubCategories);
                noSubCategories = !ViewDataBinding.safeUnbox(vmHasSubCategories != null ? vmHasSubCategories.get() : null);
        }
        boolean notSearched = false;
        // isSearched is re-read here whenever searching or the suggestion makes notSearched
        // relevant. notSearched itself is set only in those two cases, at 621.
        if ((dirtyFlags & 0x4000000200000000L) != 0 || (dirtyFlags1 & 0x200L) != 0) {
                vmIsSearched = (vm != null) ? vm.isSearched() : vmIsSearched;
                updateRegistration(12, vmIsSearched);
                if (vmIsSearched != null) {
                    vmIsSearchedGet = vmIsSearched.get();
                }
                searched = ViewDataBinding.safeUnbox(vmIsSearchedGet);
            if((dirtyFlags & 0x39040L) != 0) {
                if(searched) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0x31000L) != 0) {
                dirtyFlags1 |= searched ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x200000000L) != 0 || (dirtyFlags1 & 0x200L) != 0) {
                notSearched = !searched;
            }
        }
        boolean suggestVisibleOrSearching = false;
        if ((dirtyFlags & 0x39042L) != 0) {
                // This is true when the suggestion is visible or a search is running.
                suggestVisibleOrSearching = personalitiesSuggestVisible ? true : searching;
            if((dirtyFlags & 0x39042L) != 0) {
                dirtyFlags |= suggestVisibleOrSearching ? 0x2000000000L : 0x1000000000L;
            }
        }
        int rvSuggestHashTagsVisibility = 0;
        if ((dirtyFlags & 0x31040L) != 0) {
                // Example: searching true and searched false makes rvSuggestHashTags VISIBLE. Once
                // searched turns true, the list is GONE.
                boolean showSuggestHashTags = searching ? notSearched : false;
            if((dirtyFlags & 0x31040L) != 0) {
                dirtyFlags |= showSuggestHashTags ? 0x20000000000L : 0x10000000000L;
            }
                rvSuggestHashTagsVisibility = showSuggestHashTags ? View.VISIBLE : View.GONE;
        }
        boolean idle = false;
        if ((dirtyFlags & 0x38042L) != 0) {
                // idle means the suggestion is hidden and no search is running.
                idle = notPersonalitiesSuggestVisible ? notSearching : false;
            if((dirtyFlags & 0x38042L) != 0) {
                dirtyFlags |= idle ? 0x80000000000000L : 0x40000000000000L;
            }
        }
        int layoutFindByCategoryVisibility = 0;
        if ((dirtyFlags & 0x30220L) != 0) {
                // An empty category list forces the section hidden, whatever hasSubCategories
                // holds.
                if (categoryListEmpty) {
                    noSubCategories = true;
                }
            if((dirtyFlags & 0x30220L) != 0) {
                if(noSubCategories) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                layoutFindByCategoryVisibility = noSubCategories ? View.GONE : View.VISIBLE;
        }
        boolean searchingOrSearched = false;
        if ((dirtyFlags & 0x39042L) != 0) {
                searchingOrSearched = searching ? true : searched;
            if((dirtyFlags & 0x39042L) != 0) {
                dirtyFlags |= searchingOrSearched ? 0x8000000000L : 0x4000000000L;
            }
            if((dirtyFlags & 0x39040L) != 0) {
                dirtyFlags |= searchingOrSearched ? 0x2000000000000000L : 0x1000000000000000L;
            }
        }
        int cvSuggestPersonalityVisibility = 0;
        if ((dirtyFlags & 0x31002L) != 0) {
                boolean showSuggestPersonality = personalitiesSuggestVisible ? notSearched : false;
            if((dirtyFlags & 0x31002L) != 0) {
                dirtyFlags |= showSuggestPersonality ? 0x800000000000L : 0x400000000000L;
            }
                cvSuggestPersonalityVisibility = showSuggestPersonality ? View.VISIBLE : View.GONE;
        }
        int layoutEmptyDataVisibility = 0;
        if ((dirtyFlags & 0x3000cL) != 0) {
                // both results empty
                if (!emptySearchResultChannel) {
                    // When the channel result is not empty, the story flag is cleared, so
                    // layoutEmptyData shows only when both are empty. Example: both empty gives
                    // VISIBLE; a non-empty channel gives GONE whatever the story flag holds.
                    emptySearchResultStory = false;
                }
            if((dirtyFlags & 0x3000cL) != 0) {
                dirtyFlags |= emptySearchResultStory ? 0x2000000L : 0x1000000L;
            }
                layoutEmptyDataVisibility = emptySearchResultStory ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x39042L) != 0) {
                // from here on: suggest visible, searching or searched
                if (searchingOrSearched) {
                    personalitiesSuggestVisible = true;
                }
            if((dirtyFlags & 0x39042L) != 0) {
                dirtyFlags |= personalitiesSuggestVisible ? 0x800000L : 0x400000L;
            }
        }
        else {
                // Outside the 0x39042 guard the widened flag is reset, and nothing below uses it
                // then.
                personalitiesSuggestVisible = false;
        }
        boolean searchHistoryHidden = false;
        // History visibility is read only when a combination depends on it: idle
        // (0x80000000000000), suggestion or searching both false (0x1000000000), or searching or
        // searched both false (0x1000000000000000).
        if ((dirtyFlags & 0x1080001000000000L) != 0) {
                if (vm != null) {
                    vmSearchHistoryVisible = vm.getSearchHistoryVisible();
                }
                updateRegistration(15, vmSearchHistoryVisible);
                if (vmSearchHistoryVisible != null) {
                    vmSearchHistoryVisibleGet = vmSearchHistoryVisible.get();
                }
                searchHistoryVisible = ViewDataBinding.safeUnbox(vmSearchHistoryVisibleGet);
            if((dirtyFlags & 0x38400L) != 0) {
                if(searchHistoryVisible) {
                        dirtyFlags1 |= 0x8L;
                }
                else {
                        dirtyFlags1 |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x80000000000000L) != 0) {
                // The hidden flag is computed only when idle, which is the one case where swipe
                // refresh depends on it.
                searchHistoryHidden = !searchHistoryVisible;
            }
        }
        boolean suggestVisibleSearchingOrHistory = false;
        if ((dirtyFlags & 0x39042L) != 0) {
                suggestVisibleSearchingOrHistory = suggestVisibleOrSearching ? true : searchHistoryVisible;
            if((dirtyFlags & 0x39042L) != 0) {
                dirtyFlags1 |= suggestVisibleSearchingOrHistory ? 0x800L : 0x400L;
            }
        }
        int swipeRefreshVisibility = 0;
        if ((dirtyFlags & 0x38042L) != 0) {
                // Example: suggestion hidden, not searching and history hidden gives swipeRefresh
                // VISIBLE. Making the history visible turns it GONE.
                boolean showSwipeRefresh = idle ? searchHistoryHidden : false;
            if((dirtyFlags & 0x38042L) != 0) {
                dirtyFlags1 |= showSwipeRefresh ? 0x2L : 0x1L;
            }
                swipeRefreshVisibility = showSwipeRefresh ? View.VISIBLE : View.GONE;
        }
        int scrollViewVisibility = 0;
        if ((dirtyFlags & 0x39040L) != 0) {
                // The scroll view is GONE while a search runs, after a search or while the history
                // shows, and VISIBLE only when all three are false.
                boolean hideScrollView = searchingOrSearched ? true : searchHistoryVisible;
            if((dirtyFlags & 0x39040L) != 0) {
                dirtyFlags1 |= hideScrollView ? 0x20000L : 0x10000L;
            }
                scrollViewVisibility = hideScrollView ? View.GONE : View.VISIBLE;
        }
        // isSearched is read again so that notSearched is correct for the cancel text, even when
        // 603 did not run.
        if ((dirtyFlags1 & 0x800L) != 0) {
                if (vm != null) {
                    vmIsSearched = vm.isSearched();
                }
                updateRegistration(12, vmIsSearched);
                searched = ViewDataBinding.safeUnbox(vmIsSearched != null ? vmIsSearched.get() : vmIsSearchedGet);
            if((dirtyFlags & 0x39040L) != 0) {
                if(searched) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0x31000L) != 0) {
                dirtyFlags1 |= searched ? 0x2000L : 0x1000L;
            }
                notSearched = !searched;
        }
        // 0x400000 means that the widened suggestion flag is false, so the title then depends on
        // history visibility alone.
        if ((dirtyFlags & 0x400000L) != 0) {
                if (vm != null) {
                    vmSearchHistoryVisible = vm.getSearchHistoryVisible();
                }
                updateRegistration(15, vmSearchHistoryVisible);
                if (vmSearchHistoryVisible != null) {
                    vmSearchHistoryVisibleGet = vmSearchHistoryVisible.get();
                }
                searchHistoryVisible = ViewDataBinding.safeUnbox(vmSearchHistoryVisibleGet);
            if((dirtyFlags & 0x38400L) != 0) {
                if(searchHistoryVisible) {
                        dirtyFlags1 |= 0x8L;
                }
                else {
                        dirtyFlags1 |= 0x4L;
                }
            }
        }
        int tvTitleVisibility = 0;
        int txtCancelSearchVisibility = 0;
        if ((dirtyFlags & 0x39042L) != 0) {
                // The title is GONE when the suggestion shows, a search runs or has run, or the
                // history is visible.
                boolean hideTitle = personalitiesSuggestVisible ? true : searchHistoryVisible;
                // txtCancelSearch shows only when (suggestion or searching or history visible) and
                // not searched. Example: history visible and searched false gives VISIBLE;
                // searched true gives GONE.
                if (!suggestVisibleSearchingOrHistory) {
                    notSearched = false;
                }
            if((dirtyFlags & 0x39042L) != 0) {
                dirtyFlags |= hideTitle ? 0x200000L : 0x100000L;
            }
            if((dirtyFlags & 0x39042L) != 0) {
                dirtyFlags |= notSearched ? 0x800000000000000L : 0x400000000000000L;
            }
                tvTitleVisibility = hideTitle ? View.GONE : View.VISIBLE;
                txtCancelSearchVisibility = notSearched ? View.VISIBLE : View.GONE;
        }
        // When searched is true (bit 0x80000000000), notSearching becomes !searching.
        if ((dirtyFlags & 0x80000000000L) != 0) {
                notSearching = !searching;
        }
        if ((dirtyFlags & 0x39040L) != 0) {
                // searched and not searching
                if (!searched) {
                    notSearching = false;
                }
            if((dirtyFlags & 0x39040L) != 0) {
                dirtyFlags1 |= notSearching ? 0x80L : 0x40L;
            }
        }
        else {
                notSearching = false;
        }
        // Bit 0x80 from 810 means a search has finished and is not running, so only then is
        // history visibility read for the result layout.
        if ((dirtyFlags1 & 0x80L) != 0) {
                vmSearchHistoryVisible = (vm != null) ? vm.getSearchHistoryVisible() : vmSearchHistoryVisible;
                updateRegistration(15, vmSearchHistoryVisible);
                searchHistoryVisible = ViewDataBinding.safeUnbox(vmSearchHistoryVisible != null ? vmSearchHistoryVisible.get() : vmSearchHistoryVisibleGet);
            if((dirtyFlags & 0x38400L) != 0) {
                if(searchHistoryVisible) {
                        dirtyFlags1 |= 0x8L;
                }
                else {
                        dirtyFlags1 |= 0x4L;
                }
            }
                searchHistoryHidden = !searchHistoryVisible;
        }
        int layoutSearchResultVisibility = 0;
        if ((dirtyFlags & 0x39040L) != 0) {
                // The result layout is VISIBLE when searched, not searching and the history
                // hidden. Example: searched true, searching false and history false gives VISIBLE;
                // history true gives GONE. This is computed after 734, which used the idle-case
                // value.
                if (!notSearching) {
                    searchHistoryHidden = false;
                }
            if((dirtyFlags & 0x39040L) != 0) {
                dirtyFlags |= searchHistoryHidden ? 0x2000000000000L : 0x1000000000000L;
            }
                layoutSearchResultVisibility = searchHistoryHidden ? View.VISIBLE : View.GONE;
        }
        boolean hasSearchHistory = false;
        if ((dirtyFlags1 & 0x8L) != 0) {
                // read vm.searchHistoryLiveData
                LiveData vmSearchHistoryLiveData = (vm != null) ? vm.getSearchHistoryLiveData() : null;
                updateLiveDataRegistration(10, vmSearchHistoryLiveData);
                List vmSearchHistoryLiveDataValue = null;
                if (vmSearchHistoryLiveData != null) {
                    vmSearchHistoryLiveDataValue = (List) vmSearchHistoryLiveData.getValue();
                }
                // A null history list counts as having entries, while an empty list gives false.
                hasSearchHistory = !(vmSearchHistoryLiveDataValue != null ? vmSearchHistoryLiveDataValue.isEmpty() : false);
        }
        int layoutSearchHistoryVisibility = 0;
        if ((dirtyFlags & 0x38400L) != 0) {
                // Example: history visible with entries ["a"] gives VISIBLE; visible with an empty
                // list, or not visible, gives GONE.
                layoutSearchHistoryVisibility = (searchHistoryVisible && hasSearchHistory) ? View.VISIBLE : View.GONE;
        }
        // Each view is written only when its own guard matches, so an unrelated change leaves the
        // other views untouched.
        if ((dirtyFlags & 0x31002L) != 0) {
            this.cvSuggestPersonality.setVisibility(cvSuggestPersonalityVisibility);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            this.ivCancelSearch.setVisibility(ivCancelSearchVisibility);
        }
        if ((dirtyFlags & 0x3000cL) != 0) {
            this.layoutEmptyData.setVisibility(layoutEmptyDataVisibility);
        }
        if ((dirtyFlags & 0x30220L) != 0) {
            this.layoutFindByCategory.setVisibility(layoutFindByCategoryVisibility);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            this.layoutPopularHashTags.setVisibility(layoutPopularHashTagsVisibility);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            this.layoutRecommendHashTags.setVisibility(layoutRecommendHashTagsVisibility);
        }
        if ((dirtyFlags & 0x38400L) != 0) {
            this.layoutSearchHistory.setVisibility(layoutSearchHistoryVisibility);
        }
        // Both views depend on the same four observables, so they share the 0x39040 guard.
        if ((dirtyFlags & 0x39040L) != 0) {
            this.layoutSearchResult.setVisibility(layoutSearchResultVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.mboundView12.setVisibility(mboundView12Visibility);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0x31040L) != 0) {
            this.rvSuggestHashTags.setVisibility(rvSuggestHashTagsVisibility);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // The pull-to-refresh state goes through the shared refreshing helper rather than
            // being set on the view directly.
            ExtensionUtilsKt.refreshing(this.swipeRefresh, pullToRefresh);
        }
        if ((dirtyFlags & 0x38042L) != 0) {
            this.swipeRefresh.setVisibility(swipeRefreshVisibility);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // Both name views show the same keyword value.
            this.tvSearchChannelName.setText(vmKeywordSearchLiveDataValue);
            this.tvSearchStoryName.setText(vmKeywordSearchLiveDataValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            this.tvSearchCoachMark.setVisibility(tvSearchCoachMarkVisibility);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            this.tvShowMoreChannel.setVisibility(tvShowMoreChannelVisibility);
        }
        // The title and the cancel text share the 0x39042 guard, because both derive from the
        // suggestion, searching, searched and history flags.
        if ((dirtyFlags & 0x39042L) != 0) {
            this.tvTitle.setVisibility(tvTitleVisibility);
            this.txtCancelSearch.setVisibility(txtCancelSearchVisibility);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            this.viewLoading.setVisibility(viewLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with every bit set, and the constructor's invalidateAll narrows them to bit
     * 17 and zero. mDirtyFlags1 is taken and cleared together with mDirtyFlags and is counted by
     * hasPendingBindings. The dirtyFlags1 bits used during a pass are set only on the local copy.
     */
    private  long mDirtyFlags1 = 0xffffffffffffffffL;
}
