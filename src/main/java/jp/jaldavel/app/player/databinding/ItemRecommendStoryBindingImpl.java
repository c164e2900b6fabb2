/*
 * Binds a Channel and its Story onto a recommended-story list item. It fills the channel avatar
 * and name, the story name and published date, the clip button, a premium badge, the play progress
 * circle with remaining time, and up to three chapter rows. setChannel, or setVariable with id 6,
 * stores the channel, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the dirty bits under a lock, derives every display value from the channel in one pass,
 * and writes them to the views. mDirtyFlags is the only state shared between the setter path and
 * the binding pass.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemRecommendStoryBindingImpl extends ItemRecommendStoryBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 14–19 of the bindings array, so views that take no bound
     * values can still be reached by id; slots 0–13 hold the views that receive values and whose
     * tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content_above, 14);
        sViewsWithIds.put(R.id.layout_avatar, 15);
        sViewsWithIds.put(R.id.space_premium, 16);
        sViewsWithIds.put(R.id.overlay_view, 17);
        sViewsWithIds.put(R.id.group_time_story, 18);
        sViewsWithIds.put(R.id.list_chapter, 19);
    }
    // views
    private final View mboundView10;
    /**
     * These six views have no superclass field. Going by the values they receive, mboundView7
     * shows the published date and mboundView8 the first chapter. mboundView9 and mboundView10
     * make up the second-chapter row, and mboundView11 and mboundView12 the third.
     */
    private final TextView mboundView11;
    private final View mboundView12;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;

    /**
     * Resolves all 20 view slots under root through mapBindings, with sViewsWithIds supplying the
     * id-based slots, and hands the array to the private constructor.
     */
    public ItemRecommendStoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the typed views to the superclass in its parameter order and keeps the six local
     * ones; each cast throws ClassCastException if the layout's view at that slot has another
     * type.
     */
    private ItemRecommendStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[17]
            , (jp.jaldavel.app.player.ui.widget.ProgressCircleView) bindings[1]
            , (android.widget.Space) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnClip.setTag(null);
        this.imgAvatarChannel.setTag(null);
        this.imgPremium.setTag(null);
        this.itemContent.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressCircular.setTag(null);
        this.tvTime.setTag(null);
        this.txtChannelName.setTag(null);
        this.txtStoryName.setTag(null);
        // Links this binding to root so the binding can later be looked up from the view.
        setRootTag(root);
        // Must come last, after every field is assigned: it sets the invalidate bit so the first
        // executeBindings fills every view even before any channel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough for a full rebind because
                // executeBindings only tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value, so a fresh binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted and routed to setChannel; any other id returns false and changes
        // nothing, and a value that is not a Channel fails the cast.
        if (6 == variableId) {
            setChannel((jp.jaldavel.app.player.model.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(jp.jaldavel.app.player.model.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting the same channel again still sets bit 0x1 and causes a full pass, since nothing
        // compares the old and new values.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields inside the Channel are observed; changes made to a
        // Channel in place show only after setChannel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setter that runs during this pass
        // sets a fresh bit and requests another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelImage = null;
        java.lang.String stringValueOfChannelStoryPublished = null;
        long longStoryTotalDurationStory = 0;
        java.lang.String channelName = null;
        boolean channelStoryClipped = false;
        long pluralTemp2ExecuteDatePlusStringGetInstanceFormatLongStoryTotalMaxTimePlayString = 0;
        java.lang.String stringValueOfChannelStoryChaptersGet2Name = null;
        // The channel is read once into a local, and every value below comes from that snapshot.
        jp.jaldavel.app.player.model.Channel channel = mChannel;
        int androidxDatabindingViewDataBindingSafeUnboxChannelStoryPublicTypeGetType = 0;
        int stringValueOfChannelStoryChaptersGetCount2 = 0;
        java.lang.String stringValueOfChannelStoryChaptersGet0Name = null;
        jp.jaldavel.app.player.model.Story channelStory = null;
        java.util.List<jp.jaldavel.app.player.model.Chapter> channelStoryChapters = null;
        java.lang.String stringValueOfChannelStoryChaptersGet1Name = null;
        java.lang.String channelStoryName = null;
        int channelStoryPublicType = 0;
        jp.jaldavel.app.player.model.Chapter channelStoryChaptersGet2 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxChannelStoryPublicTypeGetTypeChannelStoryPublicType = false;
        jp.jaldavel.app.player.model.Chapter channelStoryChaptersGet0 = null;
        jp.jaldavel.app.player.model.Chapter channelStoryChaptersGet1 = null;
        boolean channelStoryChaptersSizeLessThan2 = false;
        boolean channelStoryChaptersSizeLessThan3 = false;
        java.lang.String txtRecommendChapter1 = null;
        java.lang.String txtRecommendChapter2 = null;
        java.lang.String txtRecommendChapter3 = null;
        int imgPremiumVisibility = 0;
        int secondChapterVisibility = 0;
        int thirdChapterVisibility = 0;

        // This block computes all display values; when the channel, story or chapter list is null,
        // the defaults of null, 0 and false are what reach the views.
        if ((dirtyFlags & 0x3L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxChannelStoryPublicTypeGetType = jp.jaldavel.app.player.model.PublicType.PREMIUM.getType();

        if (channel != null) {
            // read Channel.name
            channelName = channel.getName();
            // read Channel.story
            channelStory = channel.getStory();
            // read Channel.image
            channelImage = channel.getImage();
        }


        if (channelStory != null) {
            // read Channel.story.name
            channelStoryName = channelStory.getName();
            // read Channel.story.totalMaxTimePlay()
            pluralTemp2ExecuteDatePlusStringGetInstanceFormatLongStoryTotalMaxTimePlayString = channelStory.totalMaxTimePlay();
            // read Channel.story.chapters
            channelStoryChapters = channelStory.getChapters();
            // read Channel.story.totalDurationStory()
            longStoryTotalDurationStory = channelStory.totalDurationStory();
            // read Channel.story.publicType
            channelStoryPublicType = channelStory.getPublicType();
            // read Channel.story.published
            stringValueOfChannelStoryPublished = channelStory.getPublished();
            // read Channel.story.clipped
            channelStoryClipped = channelStory.isClipped();
        }

        // getFromList gives null for an index past the end, so a story with one chapter yields
        // null for indices 1 and 2; the null checks below then leave those names null.
        if (channelStoryChapters != null) {
            // read index 2 of Channel.story.chapters
            channelStoryChaptersGet2 = getFromList(channelStoryChapters, 2);
            // read index 1 of Channel.story.chapters
            channelStoryChaptersGet1 = getFromList(channelStoryChapters, 1);
            // read index 0 of Channel.story.chapters
            channelStoryChaptersGet0 = getFromList(channelStoryChapters, 0);
            // read Channel.story.chapters.size
            stringValueOfChannelStoryChaptersGetCount2 = channelStoryChapters.size();
        }

        // The premium badge shows only when the story's publicType equals
        // PublicType.PREMIUM.getType(); with no story, the value compared is the default 0.
        androidxDatabindingViewDataBindingSafeUnboxChannelStoryPublicTypeGetTypeChannelStoryPublicType = (androidxDatabindingViewDataBindingSafeUnboxChannelStoryPublicTypeGetType) == (channelStoryPublicType);
        if((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxChannelStoryPublicTypeGetTypeChannelStoryPublicType) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        if (channelStoryChaptersGet2 != null) {
            stringValueOfChannelStoryChaptersGet2Name = channelStoryChaptersGet2.getName();
        }
        if (channelStoryChaptersGet1 != null) {
            stringValueOfChannelStoryChaptersGet1Name = channelStoryChaptersGet1.getName();
        }
        if (channelStoryChaptersGet0 != null) {
            stringValueOfChannelStoryChaptersGet0Name = channelStoryChaptersGet0.getName();
        }

        // Example: with 2 chapters, size < 2 is false and size < 3 is true, so the second row
        // shows and the third is hidden. With a null list the size stays 0 and both rows are
        // hidden.
        channelStoryChaptersSizeLessThan2 = stringValueOfChannelStoryChaptersGetCount2 < 2;
        channelStoryChaptersSizeLessThan3 = stringValueOfChannelStoryChaptersGetCount2 < 3;
        imgPremiumVisibility = androidxDatabindingViewDataBindingSafeUnboxChannelStoryPublicTypeGetTypeChannelStoryPublicType ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x3L) != 0) {
            if (channelStoryChaptersSizeLessThan2) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (channelStoryChaptersSizeLessThan3) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // Chapter strings are formatted even for absent chapters, with a null name as the
        // argument; those rows are then hidden by the visibilities computed below.
        txtRecommendChapter3 = this.mboundView11.getResources().getString(R.string.txt_recommend_chapter3, stringValueOfChannelStoryChaptersGet2Name);
        txtRecommendChapter2 = this.mboundView9.getResources().getString(R.string.txt_recommend_chapter2, stringValueOfChannelStoryChaptersGet1Name);
        txtRecommendChapter1 = this.mboundView8.getResources().getString(R.string.txt_recommend_chapter1, stringValueOfChannelStoryChaptersGet0Name);
        // rows for missing chapters keep their space but are hidden
        secondChapterVisibility = channelStoryChaptersSizeLessThan2 ? View.INVISIBLE : View.VISIBLE;
        thirdChapterVisibility = channelStoryChaptersSizeLessThan3 ? View.INVISIBLE : View.VISIBLE;
    }
        // Views are written only when a bit of mask 0x3 was taken, which is the same condition
        // under which the values above were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterKt.setClipStatus(this.btnClip, channelStoryClipped);
            BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
            this.imgPremium.setVisibility(imgPremiumVisibility);
            this.mboundView10.setVisibility(secondChapterVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, txtRecommendChapter3);
            this.mboundView11.setVisibility(thirdChapterVisibility);
            this.mboundView12.setVisibility(thirdChapterVisibility);
            // The published value is passed as the raw string for bindParsedDate to format.
            ViewBindingsKt.bindParsedDate(this.mboundView7, stringValueOfChannelStoryPublished);
            TextViewBindingAdapter.setText(this.mboundView8, txtRecommendChapter1);
            TextViewBindingAdapter.setText(this.mboundView9, txtRecommendChapter2);
            this.mboundView9.setVisibility(secondChapterVisibility);
            // The progress circle gets both the total duration and the max play time, while
            // tvTime's remaining time is given only the total duration.
            BindingAdapterKt.setTotalDurationStory(this.progressCircular, longStoryTotalDurationStory);
            BindingAdapterKt.setTotalMaxTimePlay(this.progressCircular, pluralTemp2ExecuteDatePlusStringGetInstanceFormatLongStoryTotalMaxTimePlayString);
            ViewBindingsKt.bindRemainTime(this.tvTime, longStoryTotalDurationStory);
            TextViewBindingAdapter.setText(this.txtChannelName, channelName);
            TextViewBindingAdapter.setText(this.txtStoryName, channelStoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
