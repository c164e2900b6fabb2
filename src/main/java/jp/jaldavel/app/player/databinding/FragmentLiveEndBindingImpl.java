/*
 * Binds the live-end screen to a LiveEndViewModel. The host and up to three guest speaker views,
 * the premium intro and message texts, the avatar and several visibility toggles follow the view
 * model's live, hostChannel and thisMonth values. Changes from those sources, from the included
 * toolbar, from setViewModel or from invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings snapshots the bits, recomputes only the value groups whose masks they
 * touch, applies them to the views, and then runs the toolbar binding's own pass.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.live.view.SpeakerViewKt;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class FragmentLiveEndBindingImpl extends FragmentLiveEndBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 23 slots. Slot 0 is the root ConstraintLayout, slots 1 to 13 are views that carry bindings,
    // slot 15 holds the included toolbar binding, and slots 14 and 16 to 22 are looked up by id
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // The toolbar include sits directly in the root view in slot 0.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_live"},
        new int[] {15},
        new int[] {R.layout.toolbar_live});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_support_section, 14);
    sViewsWithIds.put(R.id.scrollView, 16);
    sViewsWithIds.put(R.id.txt_live_end, 17);
    sViewsWithIds.put(R.id.speaker_layout, 18);
    sViewsWithIds.put(R.id.tv_guest, 19);
    sViewsWithIds.put(R.id.guest_channel, 20);
    sViewsWithIds.put(R.id.tv_title, 21);
    sViewsWithIds.put(R.id.layout_premium_message, 22);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh bit
   * 0x20.
   */
  private long mDirtyFlags = -1L;

  public FragmentLiveEndBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentLiveEndBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of observed local fields: 0 is thisMonth, 1 is hostChannel, 2 is the
    // toolbar and 3 is live. The support section is wrapped from its plain view in slot 14 with
    // SupportSectionBinding.bind and is never registered, so it has no case in onFieldChange and
    // no dirty bit here.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[7]
        , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[3]
        , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[4]
        , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[2]
        , (jp.jaldavel.app.player.ui.live.view.ChannelFollowView) bindings[8]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (bindings[14] != null) ? jp.jaldavel.app.player.databinding.SupportSectionBinding.bind((android.view.View) bindings[14]) : null
        , (android.widget.ScrollView) bindings[16]
        , (android.widget.LinearLayout) bindings[18]
        , (jp.jaldavel.app.player.databinding.ToolbarLiveBinding) bindings[15]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[17]
        );
    // mapBindings found these views through their tags; the tags are reset to null once the views
    // are held in fields.
    this.btnAttendPremium.setTag(null);
    this.divider.setTag(null);
    this.guest1.setTag(null);
    this.guest2.setTag(null);
    this.guest3.setTag(null);
    this.host.setTag(null);
    this.hostChannel.setTag(null);
    this.ivAvatar.setTag(null);
    this.layoutIntroPremium.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers the toolbar as local field 2, so a change it reports sets bit 0x4.
    setContainedBinding(this.toolbar);
    this.tvMessage.setTag(null);
    this.tvPremium.setTag(null);
    this.txtDescriptionFollow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, because all three masks in executeBindings (0x33, 0x32 and 0x38)
        // include 0x20.
        mDirtyFlags = 0x20L;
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
    // Bindings count as pending while either this binding or the toolbar still has work.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 58 is accepted; any other id returns false.
    if (58 == variableId) {
      setViewModel((jp.jaldavel.app.player.ui.live.end.LiveEndViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jp.jaldavel.app.player.ui.live.end.LiveEndViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in all three masks, so a new view model re-reads thisMonth, hostChannel and live
      // and moves all three registrations to its objects.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelThisMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelHostChannel((androidx.lifecycle.MutableLiveData<jp.jaldavel.app.player.model.Channel>) object, fieldId);
      case 2 :
        return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarLiveBinding) object, fieldId);
      case 3 :
        return onChangeViewModelLive((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Live>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelThisMonth(
      androidx.databinding.ObservableField<java.lang.String> ViewModelThisMonth, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x1 is in mask 0x33 but not in 0x32. A thisMonth change therefore refreshes the button
        // and premium texts but leaves tvMessage as it is.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHostChannel(
      androidx.lifecycle.MutableLiveData<jp.jaldavel.app.player.model.Channel> ViewModelHostChannel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x2 is in both 0x33 and 0x32, so a new host channel value refreshes the two premium
        // texts and also the premium message.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarLiveBinding Toolbar,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x4 is in none of this binding's masks. The toolbar's own views are updated by
        // executeBindingsOn at the end of the pass.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLive(
      androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Live> ViewModelLive,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x8 only touches mask 0x38, which covers the speaker views, the avatar and the
        // visibilities that depend on purchase.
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
      // Snapshot and clear happen under one lock, so a change that arrives during the pass sets
      // new bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelThisMonthGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelThisMonth = null;
    jp.jaldavel.app.player.ui.live.end.LiveEndViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData viewModelHostChannel = null;
    jp.jaldavel.app.player.model.Channel viewModelHostChannelGetValue = null;
    java.lang.String viewModelHostChannelGetValuePremiumMessage = null;
    androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Live> liveRef = null;
    jp.jaldavel.app.player.model.Live livePresent = null;
    jp.jaldavel.app.player.model.LiveHost livePresentHost = null;
    boolean livePresentNeedsPurchase = false;
    java.util.List<jp.jaldavel.app.player.model.LiveParticipant> livePresentGuests = null;
    java.lang.String livePresentHostImage = null;
    int liveNeedsPurchaseViewGONEViewVISIBLE = 0;
    int livePresentNeedsPurchaseViewVISIBLEViewGONE = 0;
    int livePresentGuestsSize = 0;
    jp.jaldavel.app.player.model.LiveParticipant livePresentGuests0 = null;
    jp.jaldavel.app.player.model.LiveParticipant livePresentGuests1 = null;
    jp.jaldavel.app.player.model.LiveParticipant livePresentGuests2 = null;
    boolean guestsSizeGt0 = false;
    boolean guestsSizeGt1 = false;
    boolean guestsSizeGt2 = false;
    boolean hostHideName = false;
    boolean hostSmall = false;
    boolean guestsSmall = false;
    int guests1ViewVISIBLEViewGONE = 0;
    int guests2ViewVISIBLEViewGONE = 0;
    int guests3ViewVISIBLEViewGONE = 0;

    // 0x33 covers a full refresh, a new view model, a new host channel value, or a thisMonth
    // change.
    if ((dirtyFlags & 0x33L) != 0) {



        if (viewModel != null) {
          // read viewModel.thisMonth
          viewModelThisMonth = viewModel.getThisMonth();
          // read viewModel.hostChannel
          viewModelHostChannel = viewModel.getHostChannel();
        }
        updateRegistration(0, viewModelThisMonth);
        // LiveData is observed through the binding's lifecycle owner, so hostChannel updates only
        // arrive once setLifecycleOwner has been called.
        updateLiveDataRegistration(1, viewModelHostChannel);


        if (viewModelThisMonth != null) {
          // read viewModel.thisMonth.get()
          viewModelThisMonthGet = viewModelThisMonth.get();
        }
        // The LiveData is held as a raw type, which is why getValue needs the cast to Channel.
        if (viewModelHostChannel != null) {
          // read viewModel.hostChannel.getValue()
          viewModelHostChannelGetValue = (jp.jaldavel.app.player.model.Channel) viewModelHostChannel.getValue();
        }


        // The premium message is only read when a 0x32 bit is present; on a thisMonth-only pass it
        // stays null and is not applied.
        if ((dirtyFlags & 0x32L) != 0) {
          if (viewModelHostChannelGetValue != null) {
            // read viewModel.hostChannel.getValue().getPremiumMessage()
            viewModelHostChannelGetValuePremiumMessage = viewModelHostChannelGetValue.getPremiumMessage();
          }
        }
    }
    // 0x38 covers a full refresh, a new view model, or a change to live; every value derived from
    // the live object is computed in this block.
    if ((dirtyFlags & 0x38L) != 0) {



            if (viewModel != null) {
              // read viewModel.live
              liveRef = viewModel.getLive();
            }
            updateRegistration(3, liveRef);


            if (liveRef != null) {
              // read viewModel.live.get()
              livePresent = liveRef.get();
            }
        // A null live leaves the host and guests null and needsPurchase false. The premium intro
        // is then hidden, the follow views are shown, and every guest view is hidden.
        if (livePresent != null) {
          // read viewModel.live.get().host
          livePresentHost = livePresent.getHost();
          // read viewModel.live.get().needsPurchase()
          livePresentNeedsPurchase = livePresent.needsPurchase();
          // read viewModel.live.get().guests
          livePresentGuests = livePresent.getGuests();
        }
        if((dirtyFlags & 0x38L) != 0) {
          // Bits 0x40 to 0x8000 are set only in the local copy, to record which side of each
          // condition was taken.
          if(livePresentNeedsPurchase) {
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x2000L;
          }
          else {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x1000L;
          }
        }
        if (livePresentHost != null) {
          // read viewModel.live.get().host.image
          livePresentHostImage = livePresentHost.getImage();
        }
        // read viewModel.live.get().needsPurchase() ? View.VISIBLE : View.GONE
        livePresentNeedsPurchaseViewVISIBLEViewGONE = ((livePresentNeedsPurchase) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModel.live.get().needsPurchase() ? View.GONE : View.VISIBLE
        liveNeedsPurchaseViewGONEViewVISIBLE = ((livePresentNeedsPurchase) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        if (livePresentGuests != null) {
          // read viewModel.live.get().guests.size()
          livePresentGuestsSize = livePresentGuests.size();
          // getFromList returns null for an index past the end of the list, so with two guests
          // livePresentGuests2 is null.
          livePresentGuests2 = androidx.databinding.ViewDataBinding.getFromList(livePresentGuests, 2);
          livePresentGuests0 = androidx.databinding.ViewDataBinding.getFromList(livePresentGuests, 0);
          livePresentGuests1 = androidx.databinding.ViewDataBinding.getFromList(livePresentGuests, 1);
        }


        // read viewModel.live.get().guests.size() > 1
        guestsSizeGt1 = (livePresentGuestsSize) > (1);
        // read viewModel.live.get().guests.size() == 0
        hostHideName = (livePresentGuestsSize) == (0);
        // read viewModel.live.get().guests.size() >= 3
        hostSmall = (livePresentGuestsSize) >= (3);
        // read viewModel.live.get().guests.size() > 2
        guestsSizeGt2 = (livePresentGuestsSize) > (2);
        // read viewModel.live.get().guests.size() == 3
        guestsSmall = (livePresentGuestsSize) == (3);
        // read viewModel.live.get().guests.size() > 0
        guestsSizeGt0 = (livePresentGuestsSize) > (0);
        // With 3 guests, all three guest views are shown and small, and the host is small with its
        // name shown. With 4, the host stays small but guestsSmall is false, so the guests are not
        // small. With 0, every guest view is GONE and the host name is hidden.
        if((dirtyFlags & 0x38L) != 0) {
          if(guestsSizeGt1) {
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x100L;
          }
        }
        if((dirtyFlags & 0x38L) != 0) {
          if(guestsSizeGt2) {
                  dirtyFlags |= 0x8000L;
          }
          else {
                  dirtyFlags |= 0x4000L;
          }
        }
        if((dirtyFlags & 0x38L) != 0) {
          if(guestsSizeGt0) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }
            // read viewModel.live.get().guests.size() > 2 ? View.VISIBLE : View.GONE
            guests3ViewVISIBLEViewGONE = ((guestsSizeGt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.live.get().guests.size() > 1 ? View.VISIBLE : View.GONE
            guests2ViewVISIBLEViewGONE = ((guestsSizeGt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.live.get().guests.size() > 0 ? View.VISIBLE : View.GONE
            guests1ViewVISIBLEViewGONE = ((guestsSizeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

    }
    // Both premium texts are built from the channel and the month string, and either of these may
    // be null here.
    if ((dirtyFlags & 0x33L) != 0) {
      BindingAdapterKt.setAttendPremiumText(this.btnAttendPremium, viewModelHostChannelGetValue, viewModelThisMonthGet);
      BindingAdapterKt.setPremiumText(this.tvPremium, viewModelHostChannelGetValue, viewModelThisMonthGet);
    }
    // needsPurchase true shows layoutIntroPremium and hides the divider, hostChannel and
    // txtDescriptionFollow; false does the reverse.
    if ((dirtyFlags & 0x38L) != 0) {
      this.divider.setVisibility(liveNeedsPurchaseViewGONEViewVISIBLE);
      this.guest1.setVisibility(guests1ViewVISIBLEViewGONE);
      // Each guest view is given its list entry even when it is GONE, and that entry is null when
      // the list is too short.
      SpeakerViewKt.setGuest(this.guest1, livePresentGuests0);
      SpeakerViewKt.setSmall(this.guest1, guestsSmall);
      this.guest2.setVisibility(guests2ViewVISIBLEViewGONE);
      SpeakerViewKt.setGuest(this.guest2, livePresentGuests1);
      SpeakerViewKt.setSmall(this.guest2, guestsSmall);
      this.guest3.setVisibility(guests3ViewVISIBLEViewGONE);
      SpeakerViewKt.setGuest(this.guest3, livePresentGuests2);
      SpeakerViewKt.setSmall(this.guest3, guestsSmall);
      // The host name is hidden only when the guest count is zero.
      SpeakerViewKt.setHideName(this.host, hostHideName);
      SpeakerViewKt.setHost(this.host, livePresentHost);
      SpeakerViewKt.setSmall(this.host, hostSmall);
      this.hostChannel.setVisibility(liveNeedsPurchaseViewGONEViewVISIBLE);
      BindingAdapterKt.setUrl(this.ivAvatar, livePresentHostImage);
      this.layoutIntroPremium.setVisibility(livePresentNeedsPurchaseViewVISIBLEViewGONE);
      this.txtDescriptionFollow.setVisibility(liveNeedsPurchaseViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // tvMessage gets the host channel's premium message, or null when the LiveData holds no
      // channel.
      TextViewBindingAdapter.setText(this.tvMessage, viewModelHostChannelGetValuePremiumMessage);
    }
    // The toolbar's pending bindings run after this binding's own updates, within the same pass.
    executeBindingsOn(toolbar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the toolbar binding observe with the same lifecycle as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
