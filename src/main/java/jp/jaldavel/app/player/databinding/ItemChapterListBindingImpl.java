/*
 * Concrete binding for item_chapter_list that spreads four variables over the row's views, with
 * one dirty bit per variable so each change refreshes only its dependents. Keyword, chapter and
 * index feed the highlighted name, and isPlaying drives the seek bar and the two time labels.
 * Chapter alone drives the attached image, the media logo, the link row and the remaining time
 * taken from the voice duration. Setters and invalidateAll set bits under the lock and request a
 * rebind. executeBindings snapshots and clears them, then tests three masks to decide which groups
 * of views to rewrite.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Article;
import jp.jaldavel.app.player.model.Chapter;
import jp.jaldavel.app.player.model.Media;
import jp.jaldavel.app.player.model.Voice;
import jp.jaldavel.app.player.ui.widget.RoundRectCornerImageView;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemChapterListBindingImpl extends ItemChapterListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These six views carry no expression and are located by id into slots 12 to 17; slots 0 to 11
    // hold the bound views.
    sViewsWithIds.put(R.id.cl_content, 12);
    sViewsWithIds.put(R.id.layout_playing, 13);
    sViewsWithIds.put(R.id.iv_playing, 14);
    sViewsWithIds.put(R.id.group_time_story, 15);
    sViewsWithIds.put(R.id.tv_trial_paystory, 16);
    sViewsWithIds.put(R.id.barrier, 17);
  }

  // views
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemChapterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen slots: twelve tagged views plus the six found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ItemChapterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root itemParent and slot 1 is an unnamed text view that receives the remaining
    // time; the other slots follow the mapping listed in this call.
    super(bindingComponent, root, 0,
        (Barrier) bindings[17],
        (ConstraintLayout) bindings[12],
        (LinearLayout) bindings[15],
        (RelativeLayout) bindings[0],
        (RoundRectCornerImageView) bindings[6],
        (ImageView) bindings[8],
        (ImageView) bindings[14],
        (RelativeLayout) bindings[5],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[13],
        (RelativeLayout) bindings[7],
        (SeekBar) bindings[9],
        (TextView) bindings[4],
        (TextView) bindings[2],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[16]);
    this.itemParent.setTag(null);
    this.ivAttachChapter.setTag(null);
    this.ivLogoMediaArticle.setTag(null);
    this.layoutImage.setTag(null);
    this.layoutLinkUrl.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.rvImageArticle.setTag(null);
    this.seekBarPlayChapter.setTag(null);
    this.tvAttachedUrl.setTag(null);
    this.tvChapterName.setTag(null);
    this.tvPlayTime.setTag(null);
    this.tvRemainTime.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so the first pass can touch every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x10 appears in all three masks of executeBindings (0x1d, 0x14 and 0x12), so this
      // forces every view group to refresh.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  // variable setters
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 33, 26, 10 and 19 select keyword, isPlaying, chapter and index; any other id returns
    // false.
    if (33 == variableId) {
      setKeyword((java.lang.String) variable);
    }
    else if (26 == variableId) {
      setIsPlaying((java.lang.Boolean) variable);
    }
    else if (10 == variableId) {
      setChapter((jp.jaldavel.app.player.model.Chapter) variable);
    }
    else if (19 == variableId) {
      setIndex((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKeyword(@Nullable String Keyword) {
    this.mKeyword = Keyword;
    synchronized(this) {
      // Each setter owns one bit: keyword 0x1, isPlaying 0x2, chapter 0x4 and index 0x8.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setIsPlaying(@Nullable Boolean IsPlaying) {
    this.mIsPlaying = IsPlaying;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setChapter(@Nullable Chapter Chapter) {
    this.mChapter = Chapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setIndex(@Nullable Integer Index) {
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits in one locked step keeps a concurrent setter's bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // bindings cache
    java.lang.String keyword = mKeyword;
    java.lang.Boolean isPlaying = mIsPlaying;
    jp.jaldavel.app.player.model.Chapter chapter = mChapter;
    java.lang.Integer index = mIndex;

    java.lang.Long chapterVoiceDuration = null;
    String chapterArticleMediaImage = null;
    String chapterName = null;
    int indexUnboxed = 0;

    // 0x1d covers keyword, chapter, index and invalidate; isPlaying alone (0x2) skips this block,
    // so the name is not recomputed.
    if ((dirtyFlags & 0x1dL) != 0L) {
        // 0x14 covers chapter or invalidate, so the article, media image and voice duration are
        // read only when the chapter may have changed.
        if ((dirtyFlags & 0x14L) != 0L) {
            Article chapterArticle = null;
            Voice chapterVoice = null;
            if (chapter != null) {
                // read chapter.article and chapter.voice
                chapterArticle = chapter.getArticle();
                chapterVoice = chapter.getVoice();
            }
            Media chapterArticleMedia = null;
            if (chapterArticle != null) {
                // read chapter.article.media
                chapterArticleMedia = chapterArticle.getMedia();
            }
            if (chapterVoice != null) {
                // read chapter.voice.duration
                chapterVoiceDuration = chapterVoice.getDuration();
            }
            if (chapterArticleMedia != null) {
                // read chapter.article.media.image
                chapterArticleMediaImage = chapterArticleMedia.getImage();
            }
        }
        // Example: after setKeyword the flags are 0x1, so this block runs but the inner 0x14 block
        // does not; the name is read and the index unboxed, with null giving 0.
        if (chapter != null) {
            // read chapter.name
            chapterName = chapter.getName();
        }
        // toZeroifNull(index)
        indexUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(index);
    }

    boolean isPlaying_boolean_isPlaying = false;
    int isPlayingViewVISIBLEViewGONE = 0;
    // 0x12 covers isPlaying or invalidate; a null isPlaying unboxes to false, which hides both
    // time labels.
    if ((dirtyFlags & 0x12L) != 0) {
        // toZeroifNull(isPlaying)
        isPlaying_boolean_isPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
        if ((dirtyFlags & 0x12L) != 0) {
            // Stores the chosen branch in the local flags: 0x40 for VISIBLE, 0x20 for GONE.
            if (isPlaying_boolean_isPlaying) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // isPlaying ? VISIBLE : GONE
        isPlayingViewVISIBLEViewGONE = (isPlaying_boolean_isPlaying ? android.view.View.VISIBLE : android.view.View.GONE);
    }

        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: setIsPlaying(true) leaves the flags at 0x2, so only this group runs: the
            // seek bar gets true and both time labels become VISIBLE.
            BindingAdapterKt.setSeekBarIsPlaying(this.seekBarPlayChapter, isPlaying_boolean_isPlaying);

            // set visibility
            this.tvPlayTime.setVisibility(isPlayingViewVISIBLEViewGONE);
            // set visibility
            this.tvRemainTime.setVisibility(isPlayingViewVISIBLEViewGONE);
        }

        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // Each adapter here receives the whole chapter or a value read from it; with a null
            // chapter, the logo image and voice duration passed on are null.
            BindingAdapterKt.showViewAttackImage(this.ivAttachChapter, chapter);
            BindingAdapterKt.logoUrl(this.ivLogoMediaArticle, chapterArticleMediaImage);
            BindingAdapterKt.visibleLayoutImage(this.layoutImage, chapter);
            BindingAdapterKt.showAttackUrl(this.layoutLinkUrl, chapter);
            // The remaining-time text comes from the voice duration, which stays null when the
            // chapter or its voice is null.
            ViewBindingsKt.bindRemainTime(this.mboundView1, chapterVoiceDuration);
            BindingAdapterKt.showViewAttackArticle(this.rvImageArticle, chapter);
            BindingAdapterKt.showAttackUrl(this.tvAttachedUrl, chapter);
            BindingAdapterKt.attackUrl(this.tvAttachedUrl, chapter);
        }

        // batch finished
        if ((dirtyFlags & 0x1dL) != 0) {
            // Runs when the name, keyword or index may have changed, passing all three together so
            // the highlight is recomputed from current values.
            BindingAdapterKt.highlightChapterName(this.tvChapterName, chapterName, keyword, indexUnboxed);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): keyword
      flag 1 (0x2L): isPlaying
      flag 2 (0x4L): chapter
      flag 3 (0x8L): index
      flag 4 (0x10L): null
      flag 5 (0x20L): isPlaying ? VISIBLE : GONE
      flag 6 (0x40L): isPlaying ? VISIBLE : GONE
    flag mapping end*/
}
