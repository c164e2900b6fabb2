/*
 * Shows comments in a RecyclerView. Each Comment is bound to an ItemListCommentBinding row, and
 * taps on the row's parts go to an optional CommentItemListener, each gated by ClickGuard
 * throttling. Callers replace the whole list with updateAllComment, then patch single rows with
 * updateComment, updateLikeComment or notifyChanged. setStory supplies the Story that is handed to
 * the like button setup at bind time. When a TapToLinkListener is given, the comment text gets
 * custom touch handling that tells link taps from plain taps. A "see more" view appears only under
 * the last comment, and only when the latest updateAllComment call asked for it.
 */
package jp.jaldavel.app.player.ui.player.adapter

import jp.jaldavel.app.player.ui.main.notice.NoticeClickListener
import android.text.Spannable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

import android.text.method.LinkMovementMethod

import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.player.databinding.ItemListCommentBinding
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.utils.runLikeAnimationClickListenerIfActive
import jp.jaldavel.app.player.utils.setBetterLinkMovementForTextView

class CommentAdapter(
    val itemCommentItemListener: CommentItemListener? = null,
    private val tapToLinkListener: TapToLinkListener? = null
) : RecyclerView.Adapter<CommentViewHolder>() {
    /**
     * Only updateAllComment refills this list, and it keeps only comments whose isValid() returns
     * true.
     */
    private val comments: MutableList<Comment> = mutableListOf()

    /**
     * Stays null until setStory is called, so rows bound before that pass null to the like button
     * setup.
     */
    private var storyOfComment: Story? = null
    private var flagShowSeeMore = false

    override fun getItemCount(): Int = comments.size

    /**
     * The row is found with indexOf, so the match uses Comment's equals rather than the id field.
     */
    fun notifyChanged(comment: Comment) {
        notifyItemChanged(comments.indexOf(comment))
    }

    fun setStory(storyOfComment: Story) {
        this.storyOfComment = storyOfComment
    }

    /**
     * The list is cleared and refilled in place and every row is redrawn, because the see-more
     * flag affects whichever row ends up last.
     */
    fun updateAllComment(comments: List<Comment>, flagShowSeeMore: Boolean) {
        this.flagShowSeeMore = flagShowSeeMore
        this.comments.clear()
        this.comments.addAll(comments.filter { it.isValid() })
        notifyDataSetChanged()
    }

    /* Copies the like and reply state onto the last comment in the list with the same id */
    fun updateComment(newComment: Comment) {
        comments.findLast { it.id == newComment.id }?.apply {
            this.likeCount = newComment.likeCount
            this.isLiked = newComment.isLiked
            this.replyCount = newComment.replyCount
        }
        // The row notified here is the one found by equals on newComment, while the fields above
        // were copied onto the element found by id.
        notifyItemChanged(comments.indexOf(newComment))
    }

    /**
     * Only changes the stored like state through updateLike and refreshes no row, so callers such
     * as the like handler in onBindViewHolder call notifyItemChanged themselves.
     */
    fun updateLikeComment(commentId: Int, flagUpdate: Boolean) {
        comments.findLast { it.id == commentId }?.updateLike(flagUpdate)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.binding.comment = comment

        // Each listener captures the comment and the position at bind time and passes those bound
        // values to the callback.
        holder.binding.tapContent.setOnClickListener {
            if (!ClickGuard.isThrottled())
                itemCommentItemListener?.onClickComment(comment, position)
        }

        holder.binding.tvContent.setOnClickListener {
            if (!ClickGuard.isThrottled())
                itemCommentItemListener?.onClickComment(comment, position)
        }

        holder.binding.ivAction.setOnClickListener {
            if (!ClickGuard.isThrottled())
                itemCommentItemListener?.onClickActionComment(comment)
        }

        holder.binding.tvReply.setOnClickListener {
            if (!ClickGuard.isThrottled())
                itemCommentItemListener?.onClickReplyComment(comment, position)
        }

        holder.binding.tvUserName.setOnClickListener {
            if (!ClickGuard.isThrottled())
                itemCommentItemListener?.onClickProfileComment(comment)
        }

        holder.binding.tvReplyCount.setOnClickListener {
            if (!ClickGuard.isThrottled())
                itemCommentItemListener?.onClickReplyCount(comment, position)
        }

        // Four lambdas are handed over with the story: the first and last report a like to the
        // listener, and the last, when offline, flips the button's isSelected instead of
        // reporting.
        holder.binding.btnLike.runLikeAnimationClickListenerIfActive(
            storyOfComment,
            { itemCommentItemListener?.onClickLikeComment(comment) },
            {},
            {
                // The stored like state is updated only with a network connection, but the row is
                // always rebound so the button shows the stored state.
                val context = holder.binding.root.context
                if (context.isNetworkConnected()) {
                    updateLikeComment(comment.id, !comment.isLiked)
                }
                notifyItemChanged(position)
            },
            {
                val context = holder.binding.root.context
                if (context.isNetworkConnected()) {
                    itemCommentItemListener?.onClickLikeComment(comment)
                } else {
                    holder.binding.btnLike.isSelected = !holder.binding.btnLike.isSelected
                }
            }
        )

        // Without a TapToLinkListener, the text view keeps its default movement method.
        if (tapToLinkListener != null) {
            // Shared by the movement method and the gesture detector below; each ACTION_DOWN sets
            // it from whether LinkMovementMethod handled the touch.
            var wasLinkClicked = false
            val gestureDetector = GestureDetectorCompat(
                holder.binding.tvContent.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    // A tap that did not start on a link becomes a click on tvContent, which
                    // reaches the same onClickComment handler as a tap on tapContent.
                    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
                        if (!wasLinkClicked) {
                            holder.binding.tvContent.performClick()
                        }
                        return true
                    }
                }
            )
            holder.binding.tvContent.movementMethod =
                object : LinkMovementMethod() {
                    override fun onTouchEvent(
                        widget: TextView,
                        buffer: Spannable,
                        event: MotionEvent
                    ): Boolean {
                        val result = super.onTouchEvent(widget, buffer, event)
                        result.also {
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                wasLinkClicked = it
                            }
                        }
                        gestureDetector.onTouchEvent(event)
                        // Every touch is consumed here, so the text view's own click only fires
                        // through performClick above.
                        return true
                    }
                }
            holder.binding.tvContent.setBetterLinkMovementForTextView(tapToLinkListener)
        }
        holder.binding.tvSeeMore.apply {
            // Example: with three comments and flagShowSeeMore true, only the row holding the
            // third comment shows tvSeeMore; the comparison uses equals, so an equal comment
            // earlier in the list would show it too.
            visibility = if (flagShowSeeMore && comments.last() == comment) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The listener is set on every row, even though the view is visible only on the last
            // one.
            setOnClickListener(NoticeClickListener(this@CommentAdapter, 5))
        }
        // Applies the bound comment to the views now, so the row is up to date before RecyclerView
        // lays it out.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            ItemListCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The position arguments are the adapter positions captured when the row was bound.
     */
    interface CommentItemListener {
        fun onClickReplyCount(comment: Comment, position: Int)
        fun onClickSeeMore()
        fun onClickComment(comment: Comment, position: Int)
        fun onClickLikeComment(comment: Comment)
        fun onClickReplyComment(comment: Comment, position: Int)
        fun onClickActionComment(comment: Comment)
        fun onClickProfileComment(comment: Comment)
    }

    companion object {
        @JvmStatic
        fun onSeeMoreClick(adapter: CommentAdapter, view: View) {
            if (!ClickGuard.isThrottled()) {
                adapter.itemCommentItemListener?.onClickSeeMore()
            }
        }
    }
}
