/*
 * Shows one live entry as a row whose layout is inflated into itself at construction, so
 * bindingItemView exists before any bind. setDataForBinding picks a reserved, premium or on-air
 * badge and month text from a Live. Any subscriptions in the list are released when the view
 * leaves the window.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import jp.jaldavel.app.core.utils.formatYearMonth
import jp.jaldavel.app.core.utils.toYearMonthKey
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemLiveListBinding
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveStatus
import jp.jaldavel.app.player.utils.setTextWithIcon
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Subscription

class LiveListItemView @JvmOverloads constructor(
    context: Context,
    private val visibleHeader: Boolean,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    private var item: Live? = null
    lateinit var bindingItemView: ItemLiveListBinding
    private val subscriptions: ArrayList<Subscription> = ArrayList()

    init {
        initViews()
    }

    /**
     * Since attachToRoot is true, the inflated layout becomes a child of this LinearLayout.
     */
    fun initViews() {
        bindingItemView = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_live_list, this, true
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.forEach {
            it.unsubscribe()
        }
        // Clearing stops a reattached view from unsubscribing the same ones again.
        subscriptions.clear()
    }

    fun setDataForBinding(live: Live) {
        item = live
        bindingItemView.run {
            // binding variable id of the live item
            setVariable(34, live)
            txtLiveTitle.text = live.title
            txtPremiumTargetMonth.visibility = if (live.isPremium()) View.VISIBLE else View.GONE
            // Reserved is tested first, so a reserved premium live shows the reserved badge and
            // its reservation month; only other premium lives show the current month.
            if (live.isStatus() == LiveStatus.RESERVED) {
                txtStatus.text = context.getString(R.string.text_icon_reserved)
                txtPremiumTargetMonth.text = live.reserveDate.toYearMonthKey().formatYearMonth()
            } else if (live.isPremium()) {
                txtStatus.setTextWithIcon(context.getString(R.string.text_icon_premium), context.getDrawable(R.drawable.ic_limited), R.dimen._8sp, R.dimen._10sp)
                txtPremiumTargetMonth.text = DateTime.now(
                    DateTimeZone.getDefault()).withTimeAtStartOfDay().toString().toYearMonthKey().formatYearMonth()
            } else{
                txtStatus.text = context.getString(R.string.text_icon_on_air)
            }
            tvHeader.visibility = if (visibleHeader) View.VISIBLE else View.GONE
            // Applies the variable set above now instead of on the next frame.
            executePendingBindings()
        }
    }
}
