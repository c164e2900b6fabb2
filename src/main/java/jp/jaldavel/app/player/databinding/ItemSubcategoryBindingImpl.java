/*
 * Fills a subcategory grid cell: an image, a name and a formatted channel count from a
 * SubCategory, plus side padding chosen by whether the position is even or odd. The setters set
 * one dirty bit each and request a rebind. executeBindings takes and clears the bits under the
 * lock and updates the text group, the padding group, or both. The constructor maps four tagged
 * views and ends with invalidateAll so the first pass fills everything.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.SubCategory;
import jp.jaldavel.app.player.ui.widget.RoundRectCornerImageView;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemSubcategoryBindingImpl extends ItemSubcategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No views are mapped by id, so all four slots (0 to 3) come from binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RoundRectCornerImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  /**
   * invalidateAll in the constructor replaces this value with 0x4 before any pass runs.
   */
  private long mDirtyFlags = -1L;

  public ItemSubcategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemSubcategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root FrameLayout handed up as itemContent, and slots 1 to 3 are kept
    // privately.
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]
        );
    this.itemContent.setTag(null);
    this.mboundView1 = (RoundRectCornerImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the all bit and is in both masks, 0x5 and 0x6, so a full invalidate refreshes the
        // text and the padding together.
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
      // Id 51 maps to the subcategory and id 43 to the position; any other id returns false.
      if (51 == variableId) {
        setSubcategory((SubCategory) variable);
      }
      else if (43 == variableId) {
        setPosition((java.lang.Integer) variable);
      }
      else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubcategory(@Nullable SubCategory Subcategory) {
    this.mSubcategory = Subcategory;
    synchronized(this) {
      // 0x1 is only in mask 0x5, which covers the image, the name and the count text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // 0x2 is only in mask 0x6, so a position change touches padding alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock lets a setter that races with this pass schedule its own
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SubCategory mSubcategory = this.mSubcategory;
    java.lang.Integer mPosition = this.mPosition;

    java.lang.String subcategoryImageUrl = null;
    java.lang.String subcategoryName = null;
    java.lang.String subcategoryCountText = null;
    boolean positionIsEven = false;
    int subcategoryCount = 0;
    float itemContentPaddingStart = 0;
    float itemContentPaddingEnd = 0;

    // With a null subcategory the count stays 0, so the count text is still formatted with 0 while
    // the image URL and name stay null. Example: a count of 12 is passed as the format argument
    // 12.
    if ((dirtyFlags & 0x5L) != 0) {
          if (mSubcategory != null) {
            // read subcategory.count
            subcategoryCount = mSubcategory.getCount();
            // read subcategory.image
            subcategoryImageUrl = mSubcategory.getImage();
            // read subcategory.name
            subcategoryName = mSubcategory.getName();
          }

          // read @string/count_channel
          subcategoryCountText = String.format(this.mboundView3.getResources().getString(R.string.count_channel), subcategoryCount);
    }
    // safeUnbox maps a null position to 0, which counts as even. Example: position 3 gives 3 % 2 =
    // 1, so it is odd; -3 gives -1, which is also odd.
    if ((dirtyFlags & 0x6L) != 0) {
          // read ((position) % (2)) == 0
          positionIsEven = ViewDataBinding.safeUnbox(mPosition) % 2 == 0;
      if((dirtyFlags & 0x6L) != 0) {
        if(positionIsEven) {
            dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
        }
      }

          // even positions get the 6dp padding at the end, odd ones at the start
          Resources resources = itemContent.getResources();
          itemContentPaddingStart = positionIsEven ? resources.getDimension(R.dimen._0dp) : resources.getDimension(R.dimen._6dp);
          itemContentPaddingEnd = positionIsEven ? itemContent.getResources().getDimension(R.dimen._6dp)
              : itemContent.getResources().getDimension(R.dimen._0dp);
    }
    // Padding is written only when the position or everything changed, using the dimensions
    // resolved above.
    if ((dirtyFlags & 0x6L) != 0) {
        ViewBindingAdapter.setPaddingStart(this.itemContent, itemContentPaddingStart);
        ViewBindingAdapter.setPaddingEnd(this.itemContent, itemContentPaddingEnd);
    }
    // urlEmpty receives the URL even when it is null, for example when the subcategory is null.
    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapterKt.urlEmpty(this.mboundView1, subcategoryImageUrl);
        TextViewBindingAdapter.setText(this.mboundView2, subcategoryName);
        TextViewBindingAdapter.setText(this.mboundView3, subcategoryCountText);
    }
  }
}
