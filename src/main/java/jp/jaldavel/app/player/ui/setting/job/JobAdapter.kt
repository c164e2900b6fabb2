/*
 * Shows the job list, with a check icon on each row whose name equals the stored selection.
 * addAllData replaces the rows and selectJob changes the selection, and both redraw every row. A
 * tap on a row sends that job's id to the listener.
 */
package jp.jaldavel.app.player.ui.setting.job

import android.view.View
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemJobListBinding
import jp.jaldavel.app.player.model.Job

class JobAdapter(
    private val itemListener: JobItemListener,
) : BaseRvAdapter<Job, JobAdapter.JobViewHolder>() {

    /**
     * The selected job is matched by name, not id, so every row with an equal name shows the
     * check.
     */
    private var myJob = ""

    /**
     * A null list empties the adapter instead of keeping the old rows.
     */
    fun addAllData(list: List<Job>?) {
        hideLoadMore()
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_job_list
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): JobViewHolder {
        return JobViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: JobViewHolder, position: Int) {
        // A null item is not rebound, so the holder keeps whatever it showed before.
        data[position]?.let {
            holder.onBindView(it)
        }
    }

    fun selectJob(job: String) {
        myJob = job
        notifyDataSetChanged()
    }

    inner class JobViewHolder(
        private val viewBinding: ViewDataBinding,
    ) : BaseViewHolderBinding<Job>(viewBinding) {
        /**
         * If the binding is not an ItemJobListBinding, the click handler and check icon are
         * skipped, but the item is still bound. INVISIBLE keeps the icon's space, so the rows
         * don't shift when the selection changes.
         */
        override fun onBindView(data: Job) {
            (viewBinding as? ItemJobListBinding)?.itemContent?.setOnClickListener {
                itemListener.onClick(data.id)
            }
            (viewBinding as? ItemJobListBinding)?.ivCheck?.visibility =
                if (myJob == data.name) View.VISIBLE else View.INVISIBLE
            // 32 is the generated data binding variable id for the job item
            viewBinding.setVariable(32, data)
            viewBinding.executePendingBindings()
        }
    }

    interface JobItemListener {
        fun onClick(jobId: Int)
    }
}
