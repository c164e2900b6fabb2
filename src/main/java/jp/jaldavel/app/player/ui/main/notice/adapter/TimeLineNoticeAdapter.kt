/*
 * Renders a timeline of Notice items in a RecyclerView using two row layouts:
 * stay-ticket-available notices get the PGC layout and holder, and all other notices get the
 * regular one. getItemViewType picks the view type, getLayoutId and createViewHolder map that type
 * to a layout and holder, and onBindVH hands the Notice to the matching holder. Each holder wires
 * the optional click callback, then calls the handleUI extension for its binding. handleUI parses
 * the notice's linkData as JSON and sets images, badges and comment text by link type before the
 * Notice is pushed into the data binding. The shared data list may end with a null entry marking a
 * load-more row.
 */
package jp.jaldavel.app.player.ui.main.notice.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemTimelineNotificationBinding
import jp.jaldavel.app.player.databinding.ItemTimelinePgcNotificationBinding
import jp.jaldavel.app.player.model.LinkType
import jp.jaldavel.app.player.model.Notice
import jp.jaldavel.app.player.model.NoticeType
import jp.jaldavel.app.player.repository.mock.DeferredReadJson
import jp.jaldavel.app.player.utils.loadAvatarUrl
import jp.jaldavel.app.player.utils.setUrl
import org.json.JSONException
import org.json.JSONObject

/**
 * The click callback is optional; when it is null, tapping a row invokes nothing.
 */
class TimeLineNoticeAdapter(private val onClickItemTimeLineNoticeListener: ((Notice) -> Unit)? = null) :
    BaseRvAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns these values, and getLayoutId and createViewHolder read them back;
     * any value other than the PGC one falls to the regular layout and holder.
     */
    companion object {
        private const val VIEW_TYPE_TIMELINE_NOTICE = 1
        private const val VIEW_TYPE_TIMELINE_PGC_NOTICE = 2
    }

    /**
     * On refresh only Notice entries are removed, so non-Notice entries such as a null load-more
     * marker stay in the list before the new items are handed to addAll.
     */
    fun addAllData(newData: List<Any>, isRefresh: Boolean) {
        if (isRefresh) this.getData().removeAll { it is Notice }
        addAll(newData, false)
    }

    override fun getLayoutId(viewType: Int): Int =
        if (viewType == VIEW_TYPE_TIMELINE_PGC_NOTICE) R.layout.item_timeline_pgc_notification
        else R.layout.item_timeline_notification

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_TIMELINE_PGC_NOTICE) {
            ItemTimeLinePgcNoticeViewHolder(viewDataBinding)
        } else ItemTimeLineNoticeViewHolder(viewDataBinding)
    }

    /**
     * Counts every entry, including a trailing null marker, so the load-more row occupies a
     * position.
     */
    override fun getItemCount(): Int = data.size

    /**
     * Example: for data [n1, n2, null], position 2 returns the load-more value, and position 0
     * returns 2 if n1 is stay-ticket-available, otherwise 1.
     */
    override fun getItemViewType(position: Int): Int {
        // A trailing null item stands for the load-more row
        return if (position == data.lastIndex && data.lastOrNull() == null) STATUS.LOAD_MORE.value else {
            val notice = data[position] as Notice
            if (notice.toNoticeType == NoticeType.NOTICE_TYPE_STAY_TICKET_AVAILABLE) {
                    VIEW_TYPE_TIMELINE_PGC_NOTICE
                }
            else VIEW_TYPE_TIMELINE_NOTICE
        }
    }

    /**
     * A row is bound only when the holder class matches the notice type; a holder of the other
     * class is left unbound rather than cast.
     */
    override fun onBindVH(holder: RecyclerView.ViewHolder, position: Int) {
        if ((data[position] as Notice).toNoticeType == NoticeType.NOTICE_TYPE_STAY_TICKET_AVAILABLE) {
            if (holder is ItemTimeLinePgcNoticeViewHolder) {
                holder.onBindView(data[position] as Notice)
            }
        } else if (holder is ItemTimeLineNoticeViewHolder) {
            holder.onBindView(data[position] as Notice)
        }
    }

    /**
     * Runs on every bind of a recycled row, so it first resets the shared views (channel image
     * shown; avatar group, comment and like icon hidden) before the link-type branch turns pieces
     * back on.
     */
    fun ItemTimelineNotificationBinding.handleUI(notice: Notice) {
        try {
            // Parsing happens before any view change, so linkData that is not valid JSON leaves
            // the row exactly as it was last bound; the exception is caught and printed below.
            val jsonObject = JSONObject(notice.linkData)
            imgChannel.visibility = View.VISIBLE
            imgAvatarChannels.visibility = View.GONE
            tvComment.visibility = View.GONE
            imgLike.visibility = View.GONE
            when (notice.isLinkType) {
                LinkType.LINK_TYPE_STORY, LinkType.LINK_TYPE_LIVE_RESERVATION -> {
                    // getBoolean throws if is_premium is missing, which ends this update partway
                    // through with the views as far as they got.
                    val isPremium = jsonObject.getBoolean("is_premium")
                    imgPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
                    // With no images, setUrl receives null for the channel image.
                    if (notice.images.isNotEmpty()) imgChannel.setUrl(notice.images[0]) else imgChannel.setUrl(
                        null
                    )
                }
                LinkType.LINK_TYPE_COMMENT -> {
                    val isPremium = jsonObject.getBoolean("is_premium")
                    val userViewId = jsonObject.getString("user_view_id")
                    val avatarUrl: String? = if (notice.images.isNotEmpty()) notice.images[0] else null
                    // The first image, or null when there are none, is passed as the avatar URL
                    // together with the user_view_id read from linkData.
                    imgChannel.loadAvatarUrl(avatarUrl, userViewId)
                    val comment = jsonObject.getString("comment")
                    // The comment is shown in the primary color only when it is non-empty;
                    // otherwise it stays hidden from the reset above.
                    if (!comment.isNullOrEmpty()) {
                        tvComment.setTextColor(
                            tvComment.context.getColor(
                                R.color.textPrimary
                            )
                        )
                        tvComment.visibility = View.VISIBLE
                        tvComment.text = comment
                    }
                    // For both comment-liked types the comment turns gray, the premium badge is
                    // hidden and the like icon shown regardless of is_premium; other comment
                    // notices take the badge from is_premium.
                    if (notice.noticeType == NoticeType.NOTICE_TYPE_COMMENT_LIKED.value||notice.noticeType == NoticeType.NOTICE_TYPE_COMMENT_LIKED_PERSONALITY.value) {
                        tvComment.setTextColor(DeferredReadJson.context.getColor(R.color.gray))
                        imgPremium.visibility = View.GONE
                        imgLike.visibility = View.VISIBLE
                    } else {
                        imgPremium.visibility =
                            if (isPremium) View.VISIBLE else View.GONE
                    }
                }
                LinkType.LINK_TYPE_LIVE -> {
                    val isPremium = jsonObject.getBoolean("is_premium")
                    // Example: one image gives a single channel image with the premium badge; two
                    // or more images hide the channel image and show the avatar group with
                    // images[0] and images[1], ignoring any further images, and put the premium
                    // marker on the second.
                    if (notice.images.isNotEmpty()) {
                        if (notice.images.size == 1) {
                            imgPremium.visibility =
                                if (isPremium) View.VISIBLE else View.GONE
                            imgChannel.setUrl(notice.images[0])
                        } else {
                            imgChannel.visibility = View.GONE
                            imgPremium.visibility = View.GONE
                            imgAvatarChannels.visibility = View.VISIBLE
                            imgChannel.setUrl(notice.images[0])
                            imgFirst.setUrl(notice.images[0])
                            imgSecond.setUrl(notice.images[1])
                            imgSecondPremium.visibility =
                                if (isPremium) View.VISIBLE else View.GONE
                        }
                    }
                }
                else -> {
                    // Other link types read no linkData keys, but linkData must still parse as
                    // JSON or the whole update is skipped.
                    if (notice.images.isNotEmpty()) imgChannel.setUrl(notice.images[0]) else imgChannel.setUrl(
                        null
                    )
                    imgPremium.visibility = View.GONE
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same flow as the regular binding over the PGC layout's views, except that the
     * comment branch puts images[0] straight into the channel image instead of loading an avatar,
     * and there is no separate live branch.
     */
    fun ItemTimelinePgcNotificationBinding.handleUI(notice: Notice) {
        try {
            val jsonObject = JSONObject(notice.linkData)
            imgPgcChannel.visibility = View.VISIBLE
            tvComment.visibility = View.GONE
            when (notice.isLinkType) {
                LinkType.LINK_TYPE_STORY, LinkType.LINK_TYPE_LIVE_RESERVATION -> {
                    val isPremium = jsonObject.getBoolean("is_premium")
                    imgPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
                    if (notice.images.isNotEmpty()) imgPgcChannel.setUrl(notice.images[0]) else imgPgcChannel.setUrl(
                        null
                    )
                }
                LinkType.LINK_TYPE_COMMENT -> {
                    val isPremium = jsonObject.getBoolean("is_premium")
                    // The value is discarded; a missing user_view_id still throws a JSONException
                    // that stops the rest of this branch.
                    jsonObject.getString("user_view_id")
                    // With no images, the channel image is not updated in this branch.
                    if (notice.images.isNotEmpty()) imgPgcChannel.setUrl(notice.images[0])
                    val comment = jsonObject.getString("comment")
                    if (!comment.isNullOrEmpty()) {
                        tvComment.setTextColor(
                            tvComment.context.getColor(
                                R.color.textPrimary
                            )
                        )
                        tvComment.visibility = View.VISIBLE
                        tvComment.text = comment
                    }
                    if (notice.noticeType == NoticeType.NOTICE_TYPE_COMMENT_LIKED.value||notice.noticeType == NoticeType.NOTICE_TYPE_COMMENT_LIKED_PERSONALITY.value) {
                        tvComment.setTextColor(DeferredReadJson.context.getColor(R.color.gray))
                        imgPremium.visibility = View.GONE
                        imgLike.visibility = View.VISIBLE
                    } else {
                        imgPremium.visibility =
                            if (isPremium) View.VISIBLE else View.GONE
                    }
                }
                else -> {
                    if (notice.images.isNotEmpty()) imgPgcChannel.setUrl(notice.images[0]) else imgPgcChannel.setUrl(
                        null
                    )
                    imgPremium.visibility = View.GONE
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the click through setClickListenerOrClear, applies handleUI only when the binding
     * is the PGC binding type, then sets the Notice as a binding variable.
     */
    inner class ItemTimeLinePgcNoticeViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Notice>(viewBinding) {
        override fun onBindView(data: Notice) {
            viewBinding.root.setClickListenerOrClear {
                onClickItemTimeLineNoticeListener?.invoke(data)
            }
            if (viewBinding is ItemTimelinePgcNotificationBinding) {
                viewBinding.handleUI(data)
            }
            viewBinding.apply {
                setVariable(39, data)
                // executePendingBindings evaluates the binding immediately rather than on the next
                // frame, so a recycled row does not briefly show the previous notice.
                executePendingBindings()
            }
        }
    }

    /**
     * Binds rows of the regular layout; handleUI runs only when the binding is the regular binding
     * type, and the Notice is then pushed into the binding the same way as in the PGC holder.
     */
    inner class ItemTimeLineNoticeViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Notice>(viewBinding) {
        override fun onBindView(data: Notice) {
            viewBinding.root.setOnClickListener {
                // Clicks are dropped while ClickGuard reports throttling, so rapid repeated taps
                // do not each fire the callback.
                if (ClickGuard.isThrottled()) return@setOnClickListener
                onClickItemTimeLineNoticeListener?.invoke(data)
            }
            if (viewBinding is ItemTimelineNotificationBinding) {
                viewBinding.handleUI(data)
            }
            viewBinding.apply {
                setVariable(39, data)
                executePendingBindings()
            }
        }
    }
}
