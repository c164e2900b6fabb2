/*
 * Typed handle on the item_chapter_list layout. It exposes seventeen child views as final fields,
 * from the chapter name and play-time texts to the seek bar, article image and link row. It also
 * holds four bindable values: the Chapter, its index, whether it is playing and a search keyword.
 * Instances come from the static inflate or bind factories. Each setter is implemented by the
 * subclass, which records which value changed so the next binding pass updates only the views that
 * depend on it.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Chapter;
import jp.jaldavel.app.player.ui.widget.RoundRectCornerImageView;

public abstract class ItemChapterListBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout groupTimeStory;

  @NonNull
  public final RelativeLayout itemParent;

  @NonNull
  public final RoundRectCornerImageView ivAttachChapter;

  @NonNull
  public final ImageView ivLogoMediaArticle;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout layoutLinkUrl;

  @NonNull
  public final LinearLayout layoutPlaying;

  @NonNull
  public final RelativeLayout rvImageArticle;

  @NonNull
  public final SeekBar seekBarPlayChapter;

  @NonNull
  public final TextView tvAttachedUrl;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvTrialPaystory;

  /**
   * The bindable values are boxed, so each can be null; the subclass unboxes index and isPlaying
   * as 0 and false.
   */
  @Bindable
  protected Chapter mChapter;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected String mKeyword;

  /**
   * Takes the views in field order; the subclass pulls each one from a fixed slot of its bindings
   * array.
   */
  public ItemChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout clContent, LinearLayout groupTimeStory,
      RelativeLayout itemParent, RoundRectCornerImageView ivAttachChapter,
      ImageView ivLogoMediaArticle, ImageView ivPlaying, RelativeLayout layoutImage,
      LinearLayout layoutLinkUrl, LinearLayout layoutPlaying, RelativeLayout rvImageArticle,
      SeekBar seekBarPlayChapter, TextView tvAttachedUrl, TextView tvChapterName,
      TextView tvPlayTime, TextView tvRemainTime, TextView tvTrialPaystory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clContent = clContent;
    this.groupTimeStory = groupTimeStory;
    this.itemParent = itemParent;
    this.ivAttachChapter = ivAttachChapter;
    this.ivLogoMediaArticle = ivLogoMediaArticle;
    this.ivPlaying = ivPlaying;
    this.layoutImage = layoutImage;
    this.layoutLinkUrl = layoutLinkUrl;
    this.layoutPlaying = layoutPlaying;
    this.rvImageArticle = rvImageArticle;
    this.seekBarPlayChapter = seekBarPlayChapter;
    this.tvAttachedUrl = tvAttachedUrl;
    this.tvChapterName = tvChapterName;
    this.tvPlayTime = tvPlayTime;
    this.tvRemainTime = tvRemainTime;
    this.tvTrialPaystory = tvTrialPaystory;
  }

  /**
   * Changing the chapter refreshes the image, link and remaining-time views and the highlighted
   * name on the next pass.
   */
  public abstract void setChapter(@Nullable Chapter chapter);

  @Nullable
  public Chapter getChapter() {
    return mChapter;
  }

  /**
   * Index is read only together with the name and keyword, when the chapter name is highlighted.
   */
  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  /**
   * Drives the seek bar state and the visibility of both time labels.
   */
  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  /**
   * The keyword feeds the chapter-name highlight; setting it leaves the image and link views
   * untouched.
   */
  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_chapter_list and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemChapterListBinding>inflateInternal(inflater, R.layout.item_chapter_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller is responsible for adding the root view.
    return ViewDataBinding.<ItemChapterListBinding>inflateInternal(inflater, R.layout.item_chapter_list, null, false, component);
  }

  public static ItemChapterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing item_chapter_list view tree instead of inflating one.
    return (ItemChapterListBinding)bind(component, view, R.layout.item_chapter_list);
  }
}
