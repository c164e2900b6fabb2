/*
 * Forwards scroll changes of a view to the live-list fragment's static handler. It passes along
 * the fragment's layout binding, which was captured at construction, so the handler receives both
 * references on every scroll.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.live;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentLiveListBinding;

public final class LiveListScrollListener implements View.OnScrollChangeListener {
    public final FragmentLiveListBinding binding;
    public final LiveListFragment fragment;

    public LiveListScrollListener(LiveListFragment liveListFragment, FragmentLiveListBinding fragmentLiveListBinding) {
        this.binding = fragmentLiveListBinding;
        this.fragment = liveListFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        // The arguments keep the OnScrollChangeListener order: the new scroll x and y, then the
        // previous x and y.
        LiveListFragment.handleScrollChange(this.binding, this.fragment, view, i, i2, i3, i4);
    }
}
