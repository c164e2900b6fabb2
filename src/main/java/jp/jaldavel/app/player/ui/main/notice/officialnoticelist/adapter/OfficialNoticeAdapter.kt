/*
 * Shows official notices in a list, binding each OfficialInfo into one row layout through data
 * binding. Each row shows its read state. On a click that ClickGuard does not throttle, the row
 * marks itself read and passes the item and its index to the optional listener.
 */
package jp.jaldavel.app.player.ui.main.notice.officialnoticelist.adapter

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.OfficialInfo
import jp.jaldavel.app.player.utils.isRead

class OfficialNoticeAdapter(
    private val onClickItemListener: ((OfficialInfo, Int) -> Unit)? = null
) : BaseRvAdapter<OfficialInfo, OfficialNoticeAdapter.OfficialNoticeViewHolder>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_official_notice_detail
    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): OfficialNoticeViewHolder {
        return OfficialNoticeViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: OfficialNoticeViewHolder, position: Int) {
        // Null entries in the data list are skipped and leave the row unbound.
        getData()[position]?.let {
            holder.onBindView(it)
        }
    }

    inner class OfficialNoticeViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<OfficialInfo>(viewBinding) {
        override fun onBindView(data: OfficialInfo) {
            viewBinding.root.isRead(data.isRead)
            viewBinding.root.setOnClickListener {
                if (ClickGuard.isThrottled().not()) {
                    viewBinding.root.isRead(true)
                    // The index is looked up from the item at click time, not captured from the
                    // bind position.
                    onClickItemListener?.invoke(data, findIndexOf(data))
                }
            }
            // binding variable id of the OfficialInfo item
            viewBinding.setVariable(39, data)
            // Applies the bindings now so a recycled row shows the new item at once.
            viewBinding.executePendingBindings()
        }
    }
}
