/*
 * Binds a home live-card row to a single Live value. setLive stores the live, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2; executeBindings rewrites every view whenever
 * either bit (mask 0x3) is present. During a pass, the live status picks gray or orange avatar
 * borders, the header string and the status background, and the guest count switches between one
 * host avatar and a host-plus-guest pair. Purchase and on-air state decide whether the description
 * is shown, and the branch bits 0x8, 0x10000 and 0x20000 steer later computations.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Live;
import jp.jaldavel.app.player.model.LiveHost;
import jp.jaldavel.app.player.model.LiveParticipant;
import jp.jaldavel.app.player.model.LiveStatus;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemLiveListBindingImpl extends ItemLiveListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Slots 9–12 are views found by id. Slots 0–8 are tagged views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_content, 9);
        sViewsWithIds.put(R.id.img_avatar_channel, 10);
        sViewsWithIds.put(R.id.txt_premium_target_month, 11);
        sViewsWithIds.put(R.id.txt_live_title, 12);
    }
    private final android.widget.LinearLayout mboundView0;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView3;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView4;

    public ItemLiveListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A bindings array of 13 slots covers indexes 0–12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemLiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order: slot 1 is the header, 5
        // the status, 6 the host name and 8 the description.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvHeader.setTag(null);
        this.txtHostName.setTag(null);
        this.txtLiveDescription.setTag(null);
        this.txtStatus.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first pass fills every view even before setLive is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because the only mask that gates view updates, 0x3, includes
                // it.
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
        // Only variable id 34 is accepted; any other id returns false.
        if (34 == variableId) {
            setLive((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLive(Live Live) {
        this.mLive = Live;
        synchronized(this) {
            // Bits are ORed, so repeated setLive calls before the scheduled rebind collapse into
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setLive during the pass marks bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live live = mLive;
        int liveGuestsSize = 0;
        String liveHostImage = null;
        boolean liveHasGuests = false;
        LiveHost liveHost = null;
        String liveGuestsFirstUserImage = null;
        Drawable statusDrawable = null;
        LiveStatus liveIsStatus = null;
        int guestBorderColor = 0;
        String liveGuestsFirstUserViewId = null;
        int hostBorderColorWithGuests = 0;
        int hostBorderColor = 0;
        int singleHostVisibility = 0;
        int withGuestsVisibility = 0;
        String headerText = null;
        boolean liveNeedsPurchase = false;

        // All live-derived values are computed together. A null live leaves no host, no guests, no
        // purchase needed and a null status.
        if ((dirtyFlags & 0x3L) != 0) {
                List<LiveParticipant> liveGuests = null;
                if (live != null) {
                    liveHost = live.getHost();
                    liveGuests = live.getGuests();
                    liveNeedsPurchase = live.needsPurchase();
                    liveIsStatus = live.isStatus();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // 0x8 records that a purchase is needed; isLiveOnAir reads it below.
                    if(liveNeedsPurchase) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if (liveHost != null) {
                    liveHostImage = liveHost.getImage();
                }
                LiveParticipant liveGuestsFirst = null;
                if (liveGuests != null) {
                    liveGuestsSize = liveGuests.size();
                    // getFromList returns null for an empty list, so with no guests the guest
                    // image and view id stay null.
                    liveGuestsFirst = getFromList(liveGuests, 0);
                }
                // A null live or any status other than RESERVED, ON_AIR included, takes the orange
                // on-air branch for borders, header and status drawable.
                boolean isLiveStatusRESERVED = liveIsStatus == LiveStatus.RESERVED;
                if((dirtyFlags & 0x3L) != 0) {
                    if(isLiveStatusRESERVED) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Example: 2 guests make liveHasGuests true, which hides mboundView2 (8) and shows
                // mboundView3 and mboundView4 (0). Zero guests or a null list reverses this.
                liveHasGuests = liveGuestsSize > 0;
                // Each border color is resolved through its target view's own resources.
                // mboundView4 shows the host in the with-guests layout, and mboundView3 shows the
                // first guest.
                hostBorderColorWithGuests = isLiveStatusRESERVED ? getColorFromResource(this.mboundView4, R.color.extraLightGray)
                        : getColorFromResource(this.mboundView4, R.color.jaldavelOrange);
                guestBorderColor = isLiveStatusRESERVED ? getColorFromResource(this.mboundView3, R.color.extraLightGray)
                        : getColorFromResource(this.mboundView3, R.color.jaldavelOrange);
                headerText = this.tvHeader.getResources()
                        .getString(isLiveStatusRESERVED ? R.string.text_header_reserve_live : R.string.text_header_onair_live);
                statusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.txtStatus.getContext(),
                        isLiveStatusRESERVED ? R.drawable.bg_live_icon_reserve : R.drawable.bg_live_icon_on_air);
                hostBorderColor = getColorFromResource(this.mboundView2,
                        isLiveStatusRESERVED ? R.color.extraLightGray : R.color.jaldavelOrange);
                if((dirtyFlags & 0x3L) != 0) {
                    // 0x20000 (has guests) and 0x10000 (no guests) together form mask 0x30000,
                    // which gates reading the host name below.
                    if(liveHasGuests) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if (liveGuestsFirst != null) {
                    liveGuestsFirstUserImage = liveGuestsFirst.getUserImage();
                    liveGuestsFirstUserViewId = liveGuestsFirst.getUserViewId();
                }
                singleHostVisibility = liveHasGuests ? 8 : 0;
                withGuestsVisibility = liveHasGuests ? 0 : 8;
        }
        // True only for a live that needs a purchase (0x8) and is ON_AIR. A RESERVED live or one
        // needing no purchase gives false.
        boolean isLiveOnAir = (dirtyFlags & 0x8L) != 0 && liveIsStatus == LiveStatus.ON_AIR;
        String liveHostName = null;
        String hostNameText = null;
        if ((dirtyFlags & 0x30000L) != 0) {
                if (liveHost != null) {
                    liveHostName = liveHost.getName();
                }
                // Example: a host named Host with 2 guests gives Host＋2.
                if ((dirtyFlags & 0x20000L) != 0) {
                    // host name followed by a fullwidth plus and the number of guests
                    hostNameText = Intrinsics.stringPlus(liveHostName, "\uff0b") + liveGuestsSize;
                }
        }
        int descriptionVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // the description is hidden for on-air lives that still need a purchase
                boolean hideDescription = liveNeedsPurchase ? isLiveOnAir : false;
                // Without guests, the bare host name replaces the combined text; with guests, the
                // combined text from above is kept.
                if (!liveHasGuests) {
                    hostNameText = liveHostName;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hideDescription) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Example: purchase needed and ON_AIR gives hideDescription true and visibility 8.
                // A RESERVED live needing a purchase, or any live needing none, gives 0.
                descriptionVisibility = hideDescription ? 8 : 0;
        }
        else {
                // When the live group was not dirty the text is cleared here, but in that case no
                // view is written either.
                hostNameText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Every view is written in this one block under 0x3. The human icon and the
                // description text come from adapters that receive the whole live object.
                BindingAdapterKt.setVisibleIconHuman(this.imageView, live);
                this.mboundView2.setVisibility(singleHostVisibility);
                BindingAdapterKt.setUrl(this.mboundView2, liveHostImage);
                BindingAdapterKt.setBorderColor(this.mboundView2, hostBorderColor);
                this.mboundView3.setVisibility(withGuestsVisibility);
                BindingAdapterKt.setBorderColor(this.mboundView3, guestBorderColor);
                BindingAdapterKt.loadAvatarUrl(this.mboundView3, liveGuestsFirstUserImage, liveGuestsFirstUserViewId);
                this.mboundView4.setVisibility(withGuestsVisibility);
                BindingAdapterKt.setUrl(this.mboundView4, liveHostImage);
                BindingAdapterKt.setBorderColor(this.mboundView4, hostBorderColorWithGuests);
                TextViewBindingAdapter.setText(this.tvHeader, headerText);
                TextViewBindingAdapter.setText(this.txtHostName, hostNameText);
                BindingAdapterKt.setHomeLiveCardDescription(this.txtLiveDescription, live);
                this.txtLiveDescription.setVisibility(descriptionVisibility);
                // The status background is the reserve drawable for RESERVED and the on-air
                // drawable otherwise.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtStatus, statusDrawable);
        }
    }
    // all bits set so that the first executeBindings binds every view
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
