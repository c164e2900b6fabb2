/*
 * Keeps a list of nullable items behind a RecyclerView and treats a trailing null as a load-more
 * footer row. Subclasses give layouts through getLayoutId and build and bind rows through
 * createViewHolder and onBindVH, which never sees a footer. setEnableLoadMore or
 * setEnableHorizontalLoadMore attach scroll listeners that post a LoadMoreTask to add the footer;
 * addAll or hideLoadMore later take it away and clear the listeners' loading flags.
 */
package jp.jaldavel.app.core.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.R

abstract class BaseRvAdapter<E, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Null entries are allowed; only a null in the last position is read as the footer by
     * getItemViewType.
     */
    private val mutableData: MutableList<E?> = mutableListOf()


    private var loadMoreListener: EndlessScrollListener? = null
    private var horizontalLoadMoreListener: HorizontalLoadMoreListener? = null

    val data: MutableList<E?>
        /**
         * The JvmName keeps this getter from clashing on the JVM with the getData() function
         * below, which returns the same list.
         */
        @JvmName("dataList") get() = mutableData

    /** The list itself, for adapters that fill it in place before notifying. */
    fun getData(): MutableList<E?> = mutableData

    enum class STATUS(val value: Int) {
        NORMAL(1), LOAD_MORE(-1)
    }

    abstract fun getLayoutId(viewType: Int): Int

    /**
     * An index outside the list throws IndexOutOfBoundsException, and every row is redrawn rather
     * than just the one replaced.
     */
    fun replace(e: E?, index: Int, isNotifyDataChanged: Boolean = true) {
        mutableData[index] = e
        if (isNotifyDataChanged) {
            notifyDataSetChanged()
        }
    }

    fun add(e: E?, isNotifyDataChanged: Boolean = true) {
        mutableData.add(e)
        if (isNotifyDataChanged) {
            notifyItemInserted(mutableData.size - 1)
        }
    }

    fun add(e: E?, index: Int, isNotifyDataChanged: Boolean = true) {
        mutableData.add(index, e)
        if (isNotifyDataChanged) {
            notifyItemInserted(index)
        }
    }

    /**
     * Only the first equal element goes; indexOf and remove find that same occurrence, so the
     * notified index matches the removed one.
     */
    fun remove(e: E?, isNotifyDataChanged: Boolean = true) {
        val index = mutableData.indexOf(e)
        if (index != -1) {
            mutableData.remove(e)
            if (isNotifyDataChanged) {
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * An index outside 0 until size is ignored without error.
     */
    fun remove(index: Int, isNotifyDataChanged: Boolean = true) {
        if (index in 0 until mutableData.size) {
            mutableData.removeAt(index)
            if (isNotifyDataChanged) {
                notifyItemRemoved(index)

            }
        }
    }

    fun getItem(position: Int): E? {
        return mutableData[position]
    }

    fun findIndexOf(e: E?): Int {
        return mutableData.indexOf(e)
    }

    fun clear() {
        mutableData.clear()
        notifyDataSetChanged()
    }

    // A trailing null item stands for the load-more footer
    fun showLoadMore() {
        // On an empty list lastIndex is -1 and lastOrNull() is null, so this check sees a footer
        // already present and nothing is added.
        if (getItemViewType(mutableData.lastIndex) != STATUS.LOAD_MORE.value) {
            mutableData.add(null)
            notifyItemInserted(mutableData.size - 1)
            loadMoreListener?.setLoading(true)
        }
    }

    fun addAll(
        newData: List<E?>,
        isClear: Boolean = false,
        isRemoveLoadMore: Boolean = true
    ) {
        // The footer is dropped before appending, so the trailing null does not end up between old
        // and new items.
        if (isRemoveLoadMore) {
            hideLoadMore()
        }
        if (isClear) {
            mutableData.clear()
            loadMoreListener?.reset()
        }

        mutableData.addAll(newData)
        notifyDataSetChanged()
    }

    fun disableLoadMore(isAddLoadMoreFooterView: Boolean) {
        loadMoreListener?.disableLoadMore(isAddLoadMoreFooterView)
        horizontalLoadMoreListener?.disableLoadMore(isAddLoadMoreFooterView)
    }

    override fun getItemCount(): Int {
        return mutableData.size
    }

    /**
     * At most one position qualifies, because getItemViewType reports LOAD_MORE only for the last
     * index; for [a, b, null] index 2 is removed and notified. Both loading flags are cleared even
     * when no footer was found.
     */
    fun hideLoadMore() {
        // Collect the footer positions first, then remove them
        mutableData.mapIndexed { index, e ->
            if (getItemViewType(index) == STATUS.LOAD_MORE.value && e == null) index else -1
        }.filter { it != -1 }.forEach {
            mutableData.removeAt(it)
            notifyItemRemoved(it)
        }
        loadMoreListener?.setLoading(false)
        horizontalLoadMoreListener?.setLoading(false)
    }

    override fun getItemViewType(position: Int): Int {
        // A null at the last index is the footer and other rows get the base adapter's type, 0
        // unless overridden; for [a, null, b] no row is a footer.
        return if (position == mutableData.lastIndex && mutableData.lastOrNull() == null) {
            STATUS.LOAD_MORE.value
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder !is LoadMoreViewHolder) {
            onBindVH(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == STATUS.LOAD_MORE.value) {
            // The footer layout follows which listener exists: the vertical one wins when set,
            // otherwise the horizontal layout is used.
            val view = if (loadMoreListener != null) {
                inflater.inflate(R.layout.loadmore_layout, parent, false)
            } else {
                inflater.inflate(R.layout.horizontal_loadmore_layout, parent, false)
            }
            return LoadMoreViewHolder(view) as VH
        }

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, getLayoutId(viewType), parent, false
        )
        return createViewHolder(binding, viewType)

    }

    fun setEnableHorizontalLoadMore(
        recyclerView: RecyclerView,
        onLoadMoreListener: (page: Int, totalItemsCount: Int, view: RecyclerView) -> Unit
    ) {
        // Without a layout manager nothing is attached and the listener stays null.
        if (recyclerView.layoutManager != null) {
            // On trigger, the footer insert is posted so it runs after the scroll callback
            // returns; the first block given to handleFunctionWhenNeedNetwork clears the loading
            // flag, the second forwards page, total count and view to the caller.
            horizontalLoadMoreListener = HorizontalLoadMoreListener(recyclerView.layoutManager!!, onExecute = { page, totalItemCount, rv ->
                recyclerView.post(LoadMoreTask(recyclerView, this, 0))
                if (recyclerView.context != null) {
                    recyclerView.context.handleFunctionWhenNeedNetwork({
                        horizontalLoadMoreListener?.setLoading(false)
                    }) {
                        onLoadMoreListener.invoke(page, totalItemCount, rv)
                    }
                }
            })
            recyclerView.addOnScrollListener(horizontalLoadMoreListener!!)
        }
    }

    fun setEnableLoadMore(
        recyclerView: RecyclerView,
        onLoadMoreListener: (page: Int, totalItemsCount: Int, view: RecyclerView) -> Unit
    ) {
        if (recyclerView.layoutManager != null) {
            loadMoreListener = EndlessScrollListener(recyclerView.layoutManager!!, onExecute = { page, totalItemCount, rv ->
                recyclerView.post(LoadMoreTask(recyclerView, this, 1))
                if (recyclerView.context != null) {
                    recyclerView.context.handleFunctionWhenNeedNetwork({
                        loadMoreListener?.setLoading(false)
                    }) {
                        onLoadMoreListener.invoke(page, totalItemCount, rv)
                    }
                }
            })
            recyclerView.addOnScrollListener(loadMoreListener!!)
        }
    }

    abstract fun createViewHolder(binding: ViewDataBinding, viewType: Int): VH

    abstract fun onBindVH(holder: VH, position: Int)

}
