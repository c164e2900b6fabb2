/*
 * Binds one live-stream model to a home-screen card. setLive stores the model and marks it dirty,
 * and the inherited rebind machinery later runs executeBindings, which reads the host, guests,
 * purchase flag and status. It then pushes avatars, border colors, the host text, visibility and
 * the status badge onto the views. A long bitmask, mDirtyFlags, guarded by synchronized(this),
 * records what changed. executeBindings takes and clears it, then adds local bits to note which
 * branch of each condition was taken, so later blocks compute only what they need. The constructor
 * maps the inflated view tree into an array, then invalidates everything so the first pass always
 * runs.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.jaldavel.app.player.R;

import androidx.appcompat.content.res.AppCompatResources;

public class ItemHomeLiveBindingImpl extends ItemHomeLiveBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by a binding
     * tag; here those are slots 8 and 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar_channel, 8);
        sViewsWithIds.put(R.id.txt_live_title, 9);
    }
    // views
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    /**
     * Guest avatar; visible only when the live has at least one guest, and fed the first guest's
     * image and view id.
     */
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    /**
     * Second host avatar, shown beside the guest avatar only when guests exist; it is the opposite
     * of mboundView1, which shows only when there are none.
     */
    private final de.hdodenhof.circleimageview.CircleImageView mboundView3;
    // 0x1: live changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public ItemHomeLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 7 hold views located through binding tags and 8 to 9 come from
        // sViewsWithIds; the filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHomeLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot in the base constructor's parameter order, so slot numbers and
        // argument order must stay in step; slots 1 to 3 are kept in this class only.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate these views, leaving the tag
        // slot free.
        this.imageView.setTag(null);
        this.itemContent.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtHostName.setTag(null);
        this.txtLiveDescription.setTag(null);
        this.txtStatus.setTag(null);
        setRootTag(root);
        // Sets only the 0x2 bit and schedules a first pass, so the views get their null-model
        // defaults even if setLive is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs; 0x2 alone is enough because every block in executeBindings
        // tests the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id returns false so the caller learns this
        // layout does not declare it, and a wrong object type fails the cast.
        if (34 == variableId) {
            setLive((jp.jaldavel.app.player.model.Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLive(jp.jaldavel.app.player.model.Live Live) {
        // The model is stored before the dirty bit is set, so a pass that sees the bit reads the
        // new model.
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a setLive arriving afterwards sets 0x1
        // again and requests another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.model.Live live = mLive;
        // These defaults apply when live is null: guest count 0 and status null, which is not
        // RESERVED. That gives orange borders, the on-air badge, the host avatar shown, the guest
        // views gone and a null host name.
        java.lang.String liveHostImage = null;
        boolean liveNeedsPurchase = false;
        java.lang.String textGuestAvatarImageLiveParticipantUserImagePlaceholderImageJaldavel = null;
        jp.jaldavel.app.player.model.LiveStatus liveStatus = null;
        java.util.List<jp.jaldavel.app.player.model.LiveParticipant> liveGuests = null;
        jp.jaldavel.app.player.model.LiveHost liveHost = null;
        jp.jaldavel.app.player.model.LiveParticipant liveGuests0 = null;
        int liveGuestCount = 0;
        boolean liveStatusReserved = false;
        java.lang.String liveHostName = null;
        boolean liveStatusOnAir = false;
        java.lang.String stringJavaLangStringPlusPlusCircl = null;
        java.lang.String textGuestUserViewId = null;
        int mboundView1BorderColor = 0;
        int mboundView2BorderColor = 0;
        int mboundView3BorderColor = 0;
        android.graphics.drawable.Drawable liveStatusGetBadgeLiveIcon = null;
        int view8Visible = 0;

        // 0x3 covers both "live changed" and "invalidate all", so either one recomputes every
        // derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (live != null) {
                    // read live.host
                    liveHost = live.getHost();
                    // read live.guests
                    liveGuests = live.getGuests();
                    // read live.needsPurchase
                    liveNeedsPurchase = live.needsPurchase();
                    // read live.status
                    liveStatus = live.isStatus();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records the purchase branch; 0x20 later gates the ON_AIR check.
                if(liveNeedsPurchase) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (liveHost != null) {
                    // read live.host.image
                    liveHostImage = liveHost.getImage();
                }
                if (liveGuests != null) {
                    // read live.guests.size
                    liveGuestCount = liveGuests.size();
                    // read live.guests.get(int)
                    liveGuests0 = androidx.databinding.ViewDataBinding.getFromList(liveGuests, 0);
                }

                // read live.status.reserved
                liveStatusReserved = (liveStatus) == (jp.jaldavel.app.player.model.LiveStatus.RESERVED);
            if((dirtyFlags & 0x3L) != 0) {
                if(liveStatusReserved) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }

                // read live.status.reserved ? @color/extraLightGray : @color/jaldavelOrange
                mboundView1BorderColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView1, liveStatusReserved?R.color.extraLightGray:R.color.jaldavelOrange);
                // Example: status RESERVED gives all three borders extraLightGray and the reserve
                // badge; any other status, null included, gives jaldavelOrange and the on-air
                // badge.
                mboundView3BorderColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView3, liveStatusReserved?R.color.extraLightGray:R.color.jaldavelOrange);
                // read live.status.reserved ? @drawable/bg_live_icon_reserve : @drawable/bg_live_icon_on_air
                liveStatusGetBadgeLiveIcon = AppCompatResources.getDrawable(txtStatus.getContext(), liveStatusReserved ? R.drawable.bg_live_icon_reserve : R.drawable.bg_live_icon_on_air);
                mboundView2BorderColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView2, liveStatusReserved?R.color.extraLightGray:R.color.jaldavelOrange);
            if((dirtyFlags & 0x3L) != 0) {
                // One of 0x8000 or 0x4000 is always added here, so the host-name block below runs
                // on every full pass; 0x8000 additionally builds the combined text.
                if(liveGuestCount>0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // getFromList yields null for an empty list, so with no guests the guest image and
            // view id stay null.
            if(liveGuests0 != null) {
                // read live.guests.get(int).userImage
                textGuestAvatarImageLiveParticipantUserImagePlaceholderImageJaldavel = liveGuests0.getUserImage();
                // read live.guests.get(int).userViewId
                textGuestUserViewId = liveGuests0.getUserViewId();
            }

                // read liveGuests > 0 ? View.VISIBLE : View.GONE
                view8Visible = liveGuestCount>0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The status is compared with ON_AIR only when the live needs a purchase; otherwise
        // liveStatusOnAir keeps false.
        if ((dirtyFlags & 0x20L) != 0) {
                // read liveStatus == LiveStatus.ON_AIR, only when the live needs a purchase
                liveStatusOnAir = (liveStatus) == (jp.jaldavel.app.player.model.LiveStatus.ON_AIR);
        }
        // Example: host name "Host" with 2 guests yields "Host", the full-width plus and "2"; with
        // no guests only the plain name is read.
        if ((dirtyFlags & 0xc000L) != 0) {

                if (liveHost != null) {
                    // read live.host.name
                    liveHostName = liveHost.getName();
                }
            if ((dirtyFlags & 0x8000L) != 0) {

                    // host name, full-width plus sign, guest count
                    stringJavaLangStringPlusPlusCircl = Intrinsics.stringPlus(liveHostName, "\uff0b") + liveGuestCount;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // live.needsPurchase && live.status == ON_AIR
                if (!liveNeedsPurchase) {
                    liveStatusOnAir = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x2000 and 0x1000 record which branch was taken.
                if(liveStatusOnAir) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Views are touched only when the model changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            jp.jaldavel.app.player.utils.BindingAdapterKt.setVisibleIconHuman(this.imageView, live);
            // Host avatar shows only when there are no guests: 0 guests gives VISIBLE, 1 or more
            // gives GONE.
            this.mboundView1.setVisibility(liveGuestCount>0?android.view.View.GONE:android.view.View.VISIBLE);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.mboundView1, liveHostImage);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setBorderColor(this.mboundView1, mboundView1BorderColor);
            this.mboundView2.setVisibility(view8Visible);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setBorderColor(this.mboundView2, mboundView2BorderColor);
            jp.jaldavel.app.player.utils.BindingAdapterKt.loadAvatarUrl(this.mboundView2, textGuestAvatarImageLiveParticipantUserImagePlaceholderImageJaldavel, textGuestUserViewId);
            this.mboundView3.setVisibility(view8Visible);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.mboundView3, liveHostImage);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setBorderColor(this.mboundView3, mboundView3BorderColor);
            // Uses the combined host-plus-count text when guests exist, otherwise the bare host
            // name (null when live or host is null).
            TextViewBindingAdapter.setText(this.txtHostName, liveGuestCount>0?stringJavaLangStringPlusPlusCircl:liveHostName);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setHomeLiveCardDescription(this.txtLiveDescription, live);
            // Example: needsPurchase true and ON_AIR gives GONE; needsPurchase false and ON_AIR
            // gives VISIBLE; RESERVED gives VISIBLE in either case.
            this.txtLiveDescription.setVisibility(liveStatusOnAir?android.view.View.GONE:android.view.View.VISIBLE);
            // The badge drawable is loaded with txtStatus's own context.
            ViewBindingAdapter.setBackground(this.txtStatus, liveStatusGetBadgeLiveIcon);
        }
    }
}
