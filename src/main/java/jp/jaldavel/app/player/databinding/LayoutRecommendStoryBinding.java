/*
 * Binds the layout_recommend_story layout, a ConstraintLayout holding a snapping RecyclerView and
 * a topic-name TextView, to typed fields. Both inflate overloads inflate the layout detached and
 * then hand its root to bind. bind looks up each required child by id and either builds the
 * binding or throws with the name of the first id it could not find.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

import jp.jaldavel.app.player.R;

public final class LayoutRecommendStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GravitySnapRecyclerView rvRecommendStory;

  @NonNull
  public final TextView txtTopicName;

  private LayoutRecommendStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GravitySnapRecyclerView rvRecommendStory, @NonNull TextView txtTopicName) {
    this.rootView = rootView;
    this.rvRecommendStory = rvRecommendStory;
    this.txtTopicName = txtTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the inflated layout
    // itself. With attach true, LayoutInflater would return the parent, which bind could not cast
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_recommend_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still holds the id that failed and the
      // message names that view.
      id = R.id.rv_recommend_story;
      GravitySnapRecyclerView rvRecommendStory = (GravitySnapRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendStory == null) {
        break missingId;
      }

      id = R.id.txt_topic_name;
      TextView txtTopicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTopicName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of the layout is not a
      // ConstraintLayout.
      return new LayoutRecommendStoryBinding((ConstraintLayout) rootView, rvRecommendStory,
          txtTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
