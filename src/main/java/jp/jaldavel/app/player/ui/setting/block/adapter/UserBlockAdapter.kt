/*
 * Shows blocked users in a RecyclerView, binding each row to one User and giving it an unblock
 * button that passes that user to the constructor callback. The adapter supplies a single row
 * layout, builds view holders around the base class's binding, and drops a row once its user is
 * removed.
 */
package jp.jaldavel.app.player.ui.setting.block.adapter

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemUserBlockBinding
import jp.jaldavel.app.player.model.User

class UserBlockAdapter(
    private val onClickItemUnblockListener: ((User) -> Unit)? = null
) :
    BaseRvAdapter<User, UserBlockAdapter.UserBlockViewHolder>() {

    override fun getLayoutId(position: Int) = R.layout.item_user_block

    /**
     * Removes the user from the backing data, then redraws the whole list because no
     * position-specific change is reported.
     */
    fun removeItem(user: User) {
        remove(user, false)
        notifyDataSetChanged()
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, position: Int) =
        UserBlockViewHolder(viewDataBinding)

    override fun onBindVH(holder: UserBlockViewHolder, position: Int) {
        // Null entries are skipped, so that holder keeps whatever it last showed.
        data[position]?.let {
            holder.onBindView(it)
        }
    }

    inner class UserBlockViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<User>(viewBinding) {
        override fun onBindView(data: User) {
            if (viewBinding is ItemUserBlockBinding) {
                // The listener is replaced on every bind, so it always captures this row's current
                // user rather than one from a recycled holder.
                viewBinding.btnUnblock.setOnClickListener {
                    // ignore rapid repeated clicks
                    if (!ClickGuard.isThrottled()) {
                        onClickItemUnblockListener?.invoke(data)
                    }
                }
            }
            viewBinding.setVariable(57, data)
            // Applies the new user at once instead of on the next frame, so a recycled row never
            // briefly shows the previous user.
            viewBinding.executePendingBindings()
        }
    }
}
