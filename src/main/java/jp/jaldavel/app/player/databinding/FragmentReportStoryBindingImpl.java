/*
 * Binds the report-story screen: it maps the inflated layout into typed fields and shows the story
 * name taken from viewModel.storyChannel, a LiveData of Channel. setViewModel and LiveData changes
 * only set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those
 * bits, walks viewModel.storyChannel.value.story.name and writes the result to tvStoryName. Every
 * defined flag lies inside mask 0x7, so any recorded change causes a full re-read of that chain.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentReportStoryBindingImpl extends FragmentReportStoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in a 13-slot array; slots 0 and 1, the root and the story name
        // view, have no entry here and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_parts, 2);
        sViewsWithIds.put(R.id.tv_reason, 3);
        sViewsWithIds.put(R.id.space_right, 4);
        sViewsWithIds.put(R.id.tv_target, 5);
        sViewsWithIds.put(R.id.space_left, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.tv_parts_description, 8);
        sViewsWithIds.put(R.id.edt_parts, 9);
        sViewsWithIds.put(R.id.tv_parts_text_count, 10);
        sViewsWithIds.put(R.id.btn_send_report, 11);
        sViewsWithIds.put(R.id.rg_reason, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReportStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns slots 0 to 12, which the private constructor
        // casts into the fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReportStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable tracked: local field 0, the storyChannel LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStoryName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass, so
        // tvStoryName is set even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 58 is accepted; any other id returns false.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 sits inside mask 0x7: after a new view model, 0x2 & 0x7 = 0x2, so its
            // storyChannel is registered again and read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStoryChannel((androidx.lifecycle.MutableLiveData<jp.jaldavel.app.player.model.Channel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStoryChannel(androidx.lifecycle.MutableLiveData<jp.jaldavel.app.player.model.Channel> ViewModelStoryChannel, int fieldId) {
        // A value change reported with property id 0 marks bit 0x1; other ids leave the flags
        // unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The read-and-clear happens under the lock, so a bit that the LiveData listener sets
        // after this point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStoryChannelValueStoryName = null;
        jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel viewModel = mViewModel;
        jp.jaldavel.app.player.model.Channel viewModelStoryChannelValue = null;
        jp.jaldavel.app.player.model.Story viewModelStoryChannelValueStory = null;
        androidx.lifecycle.LiveData viewModelStoryChannel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.storyChannel
                    viewModelStoryChannel = viewModel.getStoryChannel();
                }
                // Points local field 0 at the current LiveData, or drops the old registration when
                // the view model is null, so a later value change reaches onFieldChange.
                updateLiveDataRegistration(0, viewModelStoryChannel);


                if (viewModelStoryChannel != null) {
                    // read viewModel.storyChannel.getValue()
                    viewModelStoryChannelValue = (jp.jaldavel.app.player.model.Channel) viewModelStoryChannel.getValue();
                }


                // A null link anywhere in viewModel, storyChannel, its value or its story leaves
                // the name null, and that null is what setText receives.
                if (viewModelStoryChannelValue != null) {
                    // read viewModel.storyChannel.getValue().story
                    viewModelStoryChannelValueStory = viewModelStoryChannelValue.getStory();
                }


                if (viewModelStoryChannelValueStory != null) {
                    // read viewModel.storyChannel.getValue().story.name
                    viewModelStoryChannelValueStoryName = viewModelStoryChannelValueStory.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it already shows.
            TextViewBindingAdapter.setText(this.tvStoryName, viewModelStoryChannelValueStoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.storyChannel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
