/*
 * Concrete binding for the profile layout: the only one of these with expression-bound views. The
 * constructor collects sixteen slots from the inflated tree, hands them to the abstract parent,
 * clears the tags of the expression-bound views and marks everything dirty. setUser sets a dirty
 * bit and schedules a rebind, toolbar changes set another bit, and invalidateAll sets a
 * full-rebind bit, all under this object's lock. executeBindings snapshots and clears the bits,
 * reads the user's fields, writes them into five inputs and the avatar when the user or a full
 * rebind is dirty, and then always runs the toolbar's bindings.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jaldavel.app.player.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen slots: 0 is the root, 1 the avatar, 2 to 6 the five inputs, 7 the included toolbar,
    // and 8 to 15 the views with ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_setting_default"},
        new int[] {7},
        new int[] {R.layout.toolbar_setting_default});
    // Only views without binding expressions are looked up by id; slots 1 to 6 are found by the
    // tags mapBindings reads instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title_personality_name, 8);
    sViewsWithIds.put(R.id.tv_personality_text_count, 9);
    sViewsWithIds.put(R.id.tv_title_introduction, 10);
    sViewsWithIds.put(R.id.tv_introduction_text_count, 11);
    sViewsWithIds.put(R.id.tv_title_sn, 12);
    sViewsWithIds.put(R.id.img_twitter, 13);
    sViewsWithIds.put(R.id.img_sns_facebook, 14);
    sViewsWithIds.put(R.id.img_sns_instagram, 15);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings runs inside the this(...) call so the private constructor receives the finished
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, e.g. edtIntroduction is slot 3 and
    // edtPersonalityName slot 2; the 1 is the single observed local field, the toolbar.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[13]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (ToolbarSettingDefaultBinding) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        );
    // The expression-bound views and the root have their lookup tags cleared once mapped.
    this.edtIntroduction.setTag(null);
    this.edtPersonalityName.setTag(null);
    this.edtSnsFacebookId.setTag(null);
    this.edtSnsInstagram.setTag(null);
    this.edtSnsTwitterId.setTag(null);
    this.ivAvatar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Called last so the first pass fills the inputs and avatar from whatever user is set by then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit; 0x2 is set by setUser and 0x1 by toolbar changes.
        mDirtyFlags = 0x8L;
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
    // The toolbar's pending work makes this binding pending as well.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 56: user variable id, 58: view model variable id
    if (56 == variableId) {
      setUser((jp.jaldavel.app.player.model.User) variable);
    }
    else if (58 == variableId) {
      setViewModel((jp.jaldavel.app.player.ui.setting.profile.EditProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable jp.jaldavel.app.player.model.User User) {
    // Unlike setViewModel, this dirties 0x2, notifies observers of property 56 and schedules a
    // rebind, so the inputs update on a later pass rather than immediately.
    this.mUser = User;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable jp.jaldavel.app.player.ui.setting.profile.EditProfileViewModel ViewModel) {
    // Only stores the reference; executeBindings never reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included toolbar on the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarSettingDefaultBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarSettingDefaultBinding Toolbar, int fieldId) {
    // Only field id 0 marks this binding dirty, setting the bit 0x1 that executeBindings' user
    // mask ignores.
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
    synchronized(this) {
      // Snapshot and clear happen together under the lock, so a setUser during binding sets 0x2
      // again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userImage = null;
    java.lang.String userProfile = null;
    java.lang.String userInstagramId = null;
    // Read once into a local so every getter below sees the same user even if setUser runs
    // meanwhile.
    jp.jaldavel.app.player.model.User user = mUser;
    java.lang.String userFacebookWithUrl = null;
    java.lang.String userTwitterId = null;
    java.lang.String userName = null;

    // The mask 0xa is 0x2 or 0x8: a setUser flag 0x2 gives 0x2 and passes, while a toolbar-only
    // flag 0x1 gives 0 and skips straight to the toolbar.
    if ((dirtyFlags & 0xaL) != 0) {



                // With a null user the getters are skipped and every local stays null, so the
                // inputs and avatar are bound with null.
                if (user != null) {
                    // read user.image
                    userImage = user.getImage();
                    // read user.profile
                    userProfile = user.getProfile();
                    // read user.instagramId
                    userInstagramId = user.getInstagramId();
                    // read user.facebookWithUrl
                    userFacebookWithUrl = user.getFacebookWithUrl();
                    // read user.twitterId
                    userTwitterId = user.getTwitterId();
                    // read user.name
                    userName = user.getName();
                }
    }
    // Same mask as the read above, so views are written exactly when fresh values were read.
    if ((dirtyFlags & 0xaL) != 0) {

      TextViewBindingAdapter.setText(this.edtIntroduction, userProfile);
      TextViewBindingAdapter.setText(this.edtPersonalityName, userName);
      // The Facebook input receives the URL form from getFacebookWithUrl, while the Twitter and
      // Instagram inputs receive plain ids.
      TextViewBindingAdapter.setText(this.edtSnsFacebookId, userFacebookWithUrl);
      TextViewBindingAdapter.setText(this.edtSnsInstagram, userInstagramId);
      TextViewBindingAdapter.setText(this.edtSnsTwitterId, userTwitterId);
      jp.jaldavel.app.player.utils.BindingAdapterKt.setUrlWithDefaultGray(this.ivAvatar, userImage, true);
    }
    // Runs on every pass, whatever the flags, so toolbar changes are bound even when the user part
    // is skipped.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
