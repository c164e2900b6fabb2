/*
 * Feeds a list of Live items to a RecyclerView, building each row as a LiveListItemView. Callers
 * replace the whole list with addAllData or append a page with addMoreData, and both call
 * hideLoadMore first. Binding a row sends content taps and avatar taps to ItemListener with the
 * item's index, and attaching a row reports its position to the optional ImpsListener.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.live

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.core.utils.setViewClickListenerWithTarget
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.ui.channel.stories.adapter.BaseViewHolder
import org.koin.core.KoinComponent
import org.koin.core.inject

class LiveListAdapter(
    internal val itemListener: ItemListener,
    private val visibleHeader: Boolean = false,
    private val screenType: ScreenType,
    private val impsListener: ImpsListener? = null
) :
    BaseRvAdapter<Live, LiveListAdapter.LiveListViewHolder>(), KoinComponent {
    private val context by inject<PlayerApplication>()

    /**
     * Clears and refills the shared data, then redraws every row, so the previous contents are
     * dropped.
     */
    fun addAllData(newData: List<Live>) {
        hideLoadMore()
        getData().clear()
        getData().addAll(newData)
        notifyDataSetChanged()
    }

    fun addMoreData(moreData: List<Live>) {
        hideLoadMore()
        // Read before appending so the notification starts at the old end; with 10 rows and 5 new
        // items, positions 10 to 14 are reported as inserted.
        val positionStart = itemCount
        getData().addAll(moreData)
        notifyItemRangeInserted(positionStart, moreData.size)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_live_list
    }

    override fun createViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): LiveListViewHolder {
        // The given viewDataBinding and viewType go unused; each holder gets a new
        // LiveListItemView that inflates its own layout, full width and wrap height.
        val view = LiveListItemView(context, visibleHeader)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return LiveListViewHolder(view)
    }

    override fun onBindVH(holderList: LiveListViewHolder, i: Int) {
        val liveItem = getData()[i]
        // A null entry is skipped, leaving the recycled row with its previous content.
        liveItem?.apply { holderList.onBindView(this) }
    }

    override fun onViewAttachedToWindow(holder: LiveListViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach, so a row scrolled out and back reports its position again.
        impsListener?.onImpsCard(holder.absoluteAdapterPosition)
    }

    inner class LiveListViewHolder(private val view: LiveListItemView) :
        BaseViewHolder<Live?>(view) {
        override fun onBindView(item: Live?) {
            item?.apply {
                // The index comes from indexOf when the tap happens, so it reflects later inserts;
                // it is the first equal item's index, or -1 if the item is gone.
                view.bindingItemView.itemContent.setViewClickListener(onClick = {
                    itemListener.moveToLive(getData().indexOf(this), this)
                })

                view.bindingItemView.imgAvatarChannel.setViewClickListenerWithTarget(
                    {
                        itemListener.moveToChannelDetail(getData().indexOf(this), this)
                    },
                    null
                )

                // Visibility is set on every bind because a recycled row keeps whatever it had
                // last; only ChannelDetail hides the host name.
                view.bindingItemView.txtHostName.visibility = if (screenType == ScreenType.ChannelDetail){
                    View.GONE
                } else {
                    View.VISIBLE
                }

                view.setDataForBinding(this)
            }
        }
    }

    interface ItemListener {
        fun moveToLive(position: Int, item: Live)
        fun tapLiveLink()
        fun moveToChannelDetail(position: Int, item: Live)
    }

    interface ImpsListener {
        fun onImpsCard(position: Int)
    }

    enum class ScreenType {
        HomeDetail,
        ChannelDetail
    }
}
