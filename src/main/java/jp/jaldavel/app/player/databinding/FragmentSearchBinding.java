/*
 * Gives the search screen typed, final references to the views of the fragment_search layout and a
 * slot for the SearchViewModel it shows, so a fragment never has to look views up by id. Objects
 * come only from the static factories: inflate builds a new view tree from the layout, and bind
 * wraps a tree that already exists. Both pass the layout resource id to ViewDataBinding. Since the
 * class is abstract, ViewDataBinding returns a subclass registered for that layout, which fills
 * every field through the constructor and implements setVm. getVm just reads back the mVm field.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.search.SearchViewModel;
import jp.jaldavel.app.player.ui.widget.LoadingView;

import me.gujun.android.taggroup.TagGroup;

/**
 * Every view field is final and assigned once in the constructor, so each reference stays fixed
 * for the life of the binding; a field is null only if the constructor received null for it.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  public final ConstraintLayout clChannelName;

  public final ConstraintLayout clInputSearch;

  public final ConstraintLayout clStoryName;

  public final FrameLayout containerContent;

  /**
   * Hosts Jetpack Compose content inside this view-based layout; nothing in this class sets that
   * content.
   */
  public final ComposeView cvSuggestPersonality;

  /**
   * The query input; nothing in this class reads or watches its text.
   */
  public final EditText edtInputSearch;

  public final ImageView imgDeleteSearchHistory;

  public final ImageView imgRemove;

  public final ImageView ivCancelSearch;

  public final ConstraintLayout layoutEmptyData;

  public final ConstraintLayout layoutFindByCategory;

  public final RelativeLayout layoutInputSearch;

  public final LinearLayout layoutPopularHashTags;

  public final LinearLayout layoutRecommendHashTags;

  public final ConstraintLayout layoutSearchHistory;

  public final ConstraintLayout layoutSearchResult;

  /**
   * One of two NestedScrollView fields; scrollView below is a different view, so code that scrolls
   * content must use the one that actually wraps it.
   */
  public final NestedScrollView nestedScrollview;

  /**
   * An ordinary field for the view the layout names rootView, separate from getRoot(), which
   * returns the view passed in as _root.
   */
  public final ConstraintLayout rootView;

  public final RecyclerView rvFindByCategory;

  public final RecyclerView rvSearchChannel;

  public final RecyclerView rvSearchHistory;

  public final RecyclerView rvSearchStory;

  public final RecyclerView rvSuggestHashTags;

  public final NestedScrollView scrollView;

  /**
   * Pull-to-refresh container; its listener and spinner state are driven from outside this class.
   */
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * TagGroup views from the taggroup library show strings as tags; this field and the next two are
   * filled by callers.
   */
  public final TagGroup tagGroupPopularHashTag;

  public final TagGroup tagGroupRecommendHashTags;

  public final TagGroup tagGroupSearch;

  public final TextView tvChannelNameEnd;

  public final TextView tvChannelNameStart;

  public final TextView tvSearchChannelName;

  public final TextView tvSearchCoachMark;

  public final TextView tvSearchStoryName;

  public final TextView tvShowMoreChannel;

  public final TextView tvStoryNameEnd;

  public final TextView tvStoryNameStart;

  public final TextView tvTitle;

  public final TextView txtCancelSearch;

  public final TextView txtEmpty;

  public final TextView txtFindByCategory;

  public final TextView txtPopularHashTags;

  public final TextView txtRecommendHashTags;

  public final TextView txtSearchHistory;

  public final TextView txtSuggestion;

  public final LoadingView viewLoading;

  /**
   * Protected so the subclass's setVm can store the model; it stays null until then.
   */
  protected SearchViewModel mVm;

  /**
   * Receives the binding component, the root view and the count of observed local fields, then
   * every view in a fixed order. Many parameters share a type, so passing two views in swapped
   * order would still compile but give fields the wrong views.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChannelName, ConstraintLayout clInputSearch,
      ConstraintLayout clStoryName, FrameLayout containerContent,
      ComposeView cvSuggestPersonality, EditText edtInputSearch,
      ImageView imgDeleteSearchHistory, ImageView imgRemove, ImageView ivCancelSearch,
      ConstraintLayout layoutEmptyData, ConstraintLayout layoutFindByCategory,
      RelativeLayout layoutInputSearch, LinearLayout layoutPopularHashTags,
      LinearLayout layoutRecommendHashTags, ConstraintLayout layoutSearchHistory,
      ConstraintLayout layoutSearchResult, NestedScrollView nestedScrollview,
      ConstraintLayout rootView, RecyclerView rvFindByCategory, RecyclerView rvSearchChannel,
      RecyclerView rvSearchHistory, RecyclerView rvSearchStory, RecyclerView rvSuggestHashTags,
      NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh,
      TagGroup tagGroupPopularHashTag, TagGroup tagGroupRecommendHashTags,
      TagGroup tagGroupSearch, TextView tvChannelNameEnd, TextView tvChannelNameStart,
      TextView tvSearchChannelName, TextView tvSearchCoachMark, TextView tvSearchStoryName,
      TextView tvShowMoreChannel, TextView tvStoryNameEnd, TextView tvStoryNameStart,
      TextView tvTitle, TextView txtCancelSearch, TextView txtEmpty,
      TextView txtFindByCategory, TextView txtPopularHashTags, TextView txtRecommendHashTags,
      TextView txtSearchHistory, TextView txtSuggestion, LoadingView viewLoading) {
    // ViewDataBinding records the root and sizes its table of observed fields from
    // _localFieldCount before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clChannelName = clChannelName;
    this.clInputSearch = clInputSearch;
    this.clStoryName = clStoryName;
    this.containerContent = containerContent;
    this.cvSuggestPersonality = cvSuggestPersonality;
    this.edtInputSearch = edtInputSearch;
    this.imgDeleteSearchHistory = imgDeleteSearchHistory;
    this.imgRemove = imgRemove;
    this.ivCancelSearch = ivCancelSearch;
    this.layoutEmptyData = layoutEmptyData;
    this.layoutFindByCategory = layoutFindByCategory;
    this.layoutInputSearch = layoutInputSearch;
    this.layoutPopularHashTags = layoutPopularHashTags;
    this.layoutRecommendHashTags = layoutRecommendHashTags;
    this.layoutSearchHistory = layoutSearchHistory;
    this.layoutSearchResult = layoutSearchResult;
    this.nestedScrollview = nestedScrollview;
    this.rootView = rootView;
    this.rvFindByCategory = rvFindByCategory;
    this.rvSearchChannel = rvSearchChannel;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchStory = rvSearchStory;
    this.rvSuggestHashTags = rvSuggestHashTags;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tagGroupPopularHashTag = tagGroupPopularHashTag;
    this.tagGroupRecommendHashTags = tagGroupRecommendHashTags;
    this.tagGroupSearch = tagGroupSearch;
    this.tvChannelNameEnd = tvChannelNameEnd;
    this.tvChannelNameStart = tvChannelNameStart;
    this.tvSearchChannelName = tvSearchChannelName;
    this.tvSearchCoachMark = tvSearchCoachMark;
    this.tvSearchStoryName = tvSearchStoryName;
    this.tvShowMoreChannel = tvShowMoreChannel;
    this.tvStoryNameEnd = tvStoryNameEnd;
    this.tvStoryNameStart = tvStoryNameStart;
    this.tvTitle = tvTitle;
    this.txtCancelSearch = txtCancelSearch;
    this.txtEmpty = txtEmpty;
    this.txtFindByCategory = txtFindByCategory;
    this.txtPopularHashTags = txtPopularHashTags;
    this.txtRecommendHashTags = txtRecommendHashTags;
    this.txtSearchHistory = txtSearchHistory;
    this.txtSuggestion = txtSuggestion;
    this.viewLoading = viewLoading;
  }

  /**
   * The subclass implements this; getVm returns whatever that implementation leaves in mVm.
   */
  public abstract void setVm(SearchViewModel vm);

  public SearchViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates a new tree under root with the default DataBindingComponent. With attachToRoot false,
   * the tree gets root's layout params but is not added to it.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload the default-component path delegates to; inflateInternal inflates
   * R.layout.fragment_search and returns the binding tied to the new root.
   */
  @Deprecated
  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_search, using the default component.
   */
  public static FragmentSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(View view, Object component) {
    // The cast narrows the general ViewDataBinding returned by bind to this type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
