package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.BR;
import jp.jaldavel.app.player.R;

/**
 * Binds fragment_web_view to WebViewFragmentViewModel: the back and forward buttons are enabled by
 * canGoBack and canGoForward, the loading indicator shows while isLoading is true and the error
 * text while isError is true. The fragment sets those four fields from its WebViewClient.
 */
public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 (btnBack, btnForward, progressLoading, tvError) have expressions and are
        // found by their binding_N tags; the rest by id. toolbar_web_view is a view binding, so
        // its root is found by the include's id and wrapped with ToolbarWebViewBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(R.id.bottom_toolbar, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the four bound views and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 viewModel.isLoading, 1 viewModel.isError, 2 viewModel.canGoBack and
        // 3 viewModel.canGoForward.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (bindings[5] != null) ? jp.jaldavel.app.player.databinding.ToolbarWebViewBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        this.btnBack.setTag(null);
        this.btnForward.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLoading.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.setting.webview.WebViewFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.setting.webview.WebViewFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsError((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCanGoBack((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCanGoForward((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsError(ObservableField<java.lang.Boolean> ViewModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanGoBack(ObservableField<java.lang.Boolean> ViewModelCanGoBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanGoForward(ObservableField<java.lang.Boolean> ViewModelCanGoForward, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.ui.setting.webview.WebViewFragmentViewModel viewModel = mViewModel;
        ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        ObservableField<java.lang.Boolean> viewModelIsError = null;
        ObservableField<java.lang.Boolean> viewModelCanGoBack = null;
        ObservableField<java.lang.Boolean> viewModelCanGoForward = null;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelIsErrorGet = false;
        boolean viewModelCanGoBackGet = false;
        boolean viewModelCanGoForwardGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsErrorViewVISIBLEViewGONE = 0;

        // Each field is registered again when it or the view model changed, so the listener moves
        // to the fields of a new view model; a null view model leaves nothing observed and every
        // value false.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading.get());
                }
                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isError
                    viewModelIsError = viewModel.isError();
                }
                updateRegistration(1, viewModelIsError);
                if (viewModelIsError != null) {
                    // read viewModel.isError.get()
                    viewModelIsErrorGet = ViewDataBinding.safeUnbox(viewModelIsError.get());
                }
                // read viewModel.isError.get() ? View.VISIBLE : View.GONE
                viewModelIsErrorViewVISIBLEViewGONE = ((viewModelIsErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canGoBack
                    viewModelCanGoBack = viewModel.getCanGoBack();
                }
                updateRegistration(2, viewModelCanGoBack);
                if (viewModelCanGoBack != null) {
                    // read viewModel.canGoBack.get()
                    viewModelCanGoBackGet = ViewDataBinding.safeUnbox(viewModelCanGoBack.get());
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canGoForward
                    viewModelCanGoForward = viewModel.getCanGoForward();
                }
                updateRegistration(3, viewModelCanGoForward);
                if (viewModelCanGoForward != null) {
                    // read viewModel.canGoForward.get()
                    viewModelCanGoForwardGet = ViewDataBinding.safeUnbox(viewModelCanGoForward.get());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            this.btnBack.setEnabled(viewModelCanGoBackGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.btnForward.setEnabled(viewModelCanGoForwardGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressLoading.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.tvError.setVisibility(viewModelIsErrorViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isError
        flag 2 (0x4L): viewModel.canGoBack
        flag 3 (0x8L): viewModel.canGoForward
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
