/*
 * Builds the report-comment screen's binding. It maps the inflated view tree into typed fields,
 * watches the view model's comment and the included toolbar, and pushes comment data into the
 * avatar, premium badge and date views. Setters and change listeners only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, re-reads
 * viewModel.comment, and updates the views only when a bit in mask 0x19 is set. The toolbar is a
 * contained binding, and this binding forwards invalidation, pending state, the lifecycle owner
 * and execution to it.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentReportCommentBindingImpl extends FragmentReportCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in all, indexes 0 to 9; the included toolbar_default layout goes in slot 4,
        // under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
                , new String[] {"toolbar_default"}
                , new int[] {4}
                , new int[] {R.layout.toolbar_default});
        // Maps view ids to slot indexes in the bindings array; slots 1, 2 and 3 have no entry here
        // and are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.rl_avatar, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.edt_content_report, 8);
        sViewsWithIds.put(R.id.btn_send_report, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentReportCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills a 10-element array by slot index, which
        // the private constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentReportCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: slot 0 for viewModel.comment and slot 1
        // for the toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used, so the views no longer carry them after
        // mapping.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included toolbar so that its changes come back through onFieldChange with
        // local id 1.
        setContainedBinding(this.toolbar);
        this.tvCommentDate.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x10 and schedules the first pass, so the
        // views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside mask 0x19, so the next executeBindings re-reads the whole
                // comment chain.
                mDirtyFlags = 0x10L;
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
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12 and 58 route to setComment and setViewModel; any other id returns false so the
        // caller knows the variable was not accepted.
        if (12 == variableId) {
            setComment((jp.jaldavel.app.player.model.Comment) variable);
        }
        else if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable jp.jaldavel.app.player.model.Comment Comment) {
        this.mComment = Comment;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x19: after setViewModel, 0x8 & 0x19 = 0x8, so the next pass
            // reads the new view model's comment.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComment((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Comment>) object, fieldId);
            case 1 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComment(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Comment> ViewModelComment, int fieldId) {
        // Only a change reported with property id 0 marks bit 0x1; other ids return false and
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarDefaultBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside mask 0x19 (0x2 & 0x19 = 0), so a toolbar change alone
                    // leaves this binding's views untouched and is handled by
                    // executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the toolbar's observers on the same lifecycle as this
        // binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a bit that a listener sets after this
        // point survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCommentUserImage = null;
        jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentViewModel viewModel = mViewModel;
        java.lang.String viewModelCommentPostDate = null;
        java.lang.String viewModelCommentUserViewId = null;
        boolean viewModelCommentIsPremiumUser = false;
        jp.jaldavel.app.player.model.Comment viewModelComment = null;
        // Holds View.VISIBLE for premium users and View.GONE otherwise; it feeds the badge image
        // in mboundView2.
        int viewModelCommentIsPremiumUserViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Comment> viewModelComment1 = null;

        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelComment1 = viewModel.getComment();
                }
                // Moves the local field 0 listener to the current ObservableField, or drops it
                // when the view model is null, so that later set calls on that field mark bit 0x1.
                updateRegistration(0, viewModelComment1);


                if (viewModelComment1 != null) {
                    // read viewModel.comment.get()
                    viewModelComment = viewModelComment1.get();
                }


                // With no comment, the image, id and date stay null and the premium flag stays
                // false, so the badge is hidden.
                if (viewModelComment != null) {
                    // read viewModel.comment.get().userViewId
                    viewModelCommentUserViewId = viewModelComment.getUserViewId();
                    // read viewModel.comment.get().isPremiumUser()
                    viewModelCommentIsPremiumUser = viewModelComment.isPremiumUser();
                    // read viewModel.comment.get().userImage
                    viewModelCommentUserImage = viewModelComment.getUserImage();
                    // read viewModel.comment.get().postDate
                    viewModelCommentPostDate = viewModelComment.getPostDate();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelCommentIsPremiumUser) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.comment.get().isPremiumUser() ? View.VISIBLE : View.GONE
                viewModelCommentIsPremiumUserViewVISIBLEViewGONE = ((viewModelCommentIsPremiumUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs only when the comment or view model changed; loadAvatarUrl gets both the image
            // URL and the user view id, and bindIsoDateTime writes postDate into tvCommentDate.
            jp.jaldavel.app.player.utils.BindingAdapterKt.loadAvatarUrl(this.ivAvatar, viewModelCommentUserImage, viewModelCommentUserViewId);
            this.mboundView2.setVisibility(viewModelCommentIsPremiumUserViewVISIBLEViewGONE);
            jp.jaldavel.app.core.utils.ViewBindingsKt.bindIsoDateTime(this.tvCommentDate, viewModelCommentPostDate);
        }
        // Runs on every pass so the toolbar can apply its own pending bindings, whatever this
        // binding's flags were.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.comment
        flag 1 (0x2L): toolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.comment.get().isPremiumUser() ? View.VISIBLE : View.GONE == false
        flag 6 (0x40L): viewModel.comment.get().isPremiumUser() ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
