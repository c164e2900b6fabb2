/*
 * Shows one reply thread as a list in which the first comment passed to addAllData is the root.
 * The root is drawn with a highlighted background and a reply row, and the other comments are
 * drawn plain. Each ViewHolder keeps the story it was created with, but reads rootComment,
 * flagShowSeeMore and the data list at bind time, so the story should be set before rows are
 * created. Taps on the action icon, user name, reply row and see-more text go through ClickGuard
 * in the companion functions before they reach the optional ReplyCommentThreadItemListener. A like
 * tap updates the local comment before the list is redrawn.
 */
package jp.jaldavel.app.player.ui.main.notice.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemListReplyCommentBinding
import jp.jaldavel.app.player.model.Account
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.utils.runLikeAnimationClickListenerIfActive
import jp.jaldavel.app.player.utils.setBetterLinkMovementForTextView

/**
 * 返信コメント一覧
 */
class ReplyCommentThreadAdapter(
    private val context: Context,
    private val itemCommentItemListener: ReplyCommentThreadItemListener? = null,
    private val tapToLinkListener: TapToLinkListener? = null
) : BaseRvAdapter<Comment, RecyclerView.ViewHolder>() {

    var rootComment: Comment? = null
    var storyOfComment: Story? = null
    /**
     * Set by addAllData; when true, the see-more link appears on the last row only.
     */
    private var flagShowSeeMore = false
    /**
     * myAccount and myUser are bound only into the root row, next to its reply hint.
     */
    var myAccount: Account? = null
    var myUser: User? = null

    override fun getLayoutId(position: Int): Int = R.layout.item_list_reply_comment

    override fun createViewHolder(viewDataBinding: ViewDataBinding, position: Int): RecyclerView.ViewHolder {
        // Captures storyOfComment now, so a holder created before setStory keeps a null story and
        // never gets its like button wired.
        return ReplyCommentViewHolder(this.storyOfComment, viewDataBinding as ItemListReplyCommentBinding)
    }

    /**
     * Delegates unchanged, because every row uses the single layout from getLayoutId.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindVH(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ReplyCommentViewHolder)?.onBindView(data[position] as Comment)
    }

    /**
     * コメント取得して設定
     *
     * @param flagShowSeeMore もっと見る表示フラグ
     */
    fun addAllData(newData: List<Comment>, flagShowSeeMore: Boolean) {
        this.flagShowSeeMore = flagShowSeeMore
        // Removes every non-null entry so the new comments replace the old ones; any null entries
        // stay in the list.
        getData().removeAll { it != null }
        // newData must not be empty, since its first element becomes the root; for example, [a, b,
        // c] makes a the highlighted root row and c the last row.
        this.rootComment = newData[0]
        this.addAll(newData, false)
    }

    /**
     * 返信コメントのルートコメントのユーザー名を含む返信ヒント取得
     *
     * @return 返信ヒント
     */
    fun getRootCommentUserName(): String {
        val replyHint = context.getString(R.string.reply_hint_format)
        return String.format(replyHint, this.rootComment?.userName)
    }

    /**
     * コメントのストーリーを設定
     *
     * @param storyOfComment ストーリー
     */
    fun setStory(storyOfComment: Story) {
        this.storyOfComment = storyOfComment
    }

    /**
     * 自分のアカウント・ユーザーデータを設定
     *
     * @param account 自分のアカウント
     * @param user 自分のユーザー
     */
    fun setMyAccount(account: Account, user: User) {
        this.myAccount = account
        this.myUser = user
    }

    /**
     * いいねを更新
     * @param commentId  Id of [Comment]
     * @param liked  いいね
     */
    private fun updateLikeComment(commentId: Int, liked: Boolean) {
        // Searches from the end, so if several entries share the id, only the last one has its
        // like state changed.
        data.lastOrNull { it?.id == commentId }?.updateLike(liked)
    }

    inner class ReplyCommentViewHolder(private val story: Story?, private val binding: ItemListReplyCommentBinding) :
        BaseViewHolderBinding<Comment>(binding) {

        override fun onBindView(item: Comment) {
            binding.comment = item
            binding.story = story
            // Uses equals, so any comment equal to the root is styled as the root too.
            if (rootComment == item) {
                //返信コメント（スレッドのルートコメント）
                binding.layoutContent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.lightYellow))
                binding.viewMarginTop.visibility = View.VISIBLE
                binding.llReplyMyComment.visibility = View.VISIBLE
                binding.llReplyMyComment.setOnClickListener { onReplyRootClick(this@ReplyCommentThreadAdapter, item, it) }
                val replyHint = context.getString(R.string.reply_hint_format)
                binding.rootCommentUserName = String.format(replyHint, item.userName)
                binding.myAccount = myAccount
                binding.myUser = myUser
            } else {
                //ルート以外の返信コメント
                binding.layoutContent.setBackgroundColor(Color.WHITE)
                binding.viewMarginTop.visibility = View.GONE
                binding.llReplyMyComment.visibility = View.GONE
            }

            //アクションボタンclick
            binding.ivAction.setOnClickListener { onActionClick(this@ReplyCommentThreadAdapter, item, it) }

            //ユーザー名click
            binding.tvUserName.setOnClickListener { onProfileClick(this@ReplyCommentThreadAdapter, item, it) }

            // Like handling is wired only when a story exists; the third callback flips the local
            // like state only when the device is online, and redraws the whole list in both cases.
            story?.let { story ->
                binding.btnLike.runLikeAnimationClickListenerIfActive(
                    story,
                    {
                        itemCommentItemListener?.onClickLikeComment(item)
                    },
                    {
                    },
                    {
                        // 接続中ならいいね状態を更新して再描画
                        if (context.isNetworkConnected()) {
                            updateLikeComment(item.id, !item.isLiked)
                            notifyDataSetChanged()
                        } else {
                            notifyDataSetChanged()
                        }
                    },
                    {
                        // 未接続ならボタンの選択状態を戻す
                        if (context.isNetworkConnected()) {
                            itemCommentItemListener?.onClickLikeComment(item)
                        } else {
                            binding.btnLike.isSelected = !binding.btnLike.isSelected
                        }
                    }
                )
            }

            tapToLinkListener?.let { TapToLink ->
                binding.tvContent.setBetterLinkMovementForTextView(TapToLink)
            }

            binding.tvSeeMore.apply {
                // Visible only on the last row and only when addAllData received true; data is
                // non-empty here because a row is being bound.
                visibility = if (flagShowSeeMore && data.last() == item) View.VISIBLE else View.GONE
                setOnClickListener { onSeeMoreClick(this@ReplyCommentThreadAdapter, it) }
            }

            binding.space.apply {
                // The trailing space appears under the last row alone, which gives the thread
                // bottom padding.
                visibility = if (data.last() == item) View.VISIBLE else View.GONE
            }

            // Applies the new binding values immediately instead of on the next frame, so a
            // recycled row does not briefly show the previous comment.
            binding.executePendingBindings()
        }
    }

    /**
     * テーブルのクリックリスナー
     */
    interface ReplyCommentThreadItemListener {
        /**
         * いいねのクリック
         * @param comment ストーリーのコメントアイテムオブジェクト
         */
        fun onClickLikeComment(comment: Comment)

        /**
         * アクションのクリック
         * @param comment ストーリーのコメントアイテムオブジェクト
         */
        fun onClickActionComment(comment: Comment)

        /**
         * ユーザー名のクリック
         * @param comment ストーリーのコメントアイテムオブジェクト
         */
        fun onClickProfileComment(comment: Comment)

        /**
         * 自コメント部分のクリック
         * @param comment ストーリーのコメントアイテムオブジェクト
         */
        fun onClickReplyRootComment(comment: Comment)

        /**
         * Triggered only from the see-more text, which is shown on the last row.
         */
        fun onClickSeeMore()
    }

    fun notifyChanged(comment: Comment) {
        // Finds the row by equality with indexOf, then redraws only that row instead of the whole
        // list.
        notifyItemChanged(data.indexOf(comment))
    }

    /**
     * Each handler returns without calling the listener while ClickGuard.isThrottled() is true,
     * and does nothing when no listener was supplied; the View argument is not used.
     */
    companion object {
        //ユーザー名クリック(プロフィール表示)
        @JvmStatic
        fun onProfileClick(adapter: ReplyCommentThreadAdapter, item: Comment, it: View) {
            if (ClickGuard.isThrottled()) {
                return
            }
            adapter.itemCommentItemListener?.onClickProfileComment(item)
        }

        //もっと見るクリック
        @JvmStatic
        fun onSeeMoreClick(adapter: ReplyCommentThreadAdapter, it: View) {
            if (ClickGuard.isThrottled()) {
                return
            }
            adapter.itemCommentItemListener?.onClickSeeMore()
        }

        //アクションボタンクリック
        @JvmStatic
        fun onActionClick(adapter: ReplyCommentThreadAdapter, item: Comment, it: View) {
            if (ClickGuard.isThrottled()) {
                return
            }
            adapter.itemCommentItemListener?.onClickActionComment(item)
        }

        //自コメント部分のクリック
        @JvmStatic
        fun onReplyRootClick(adapter: ReplyCommentThreadAdapter, item: Comment, it: View) {
            if (ClickGuard.isThrottled()) {
                return
            }
            adapter.itemCommentItemListener?.onClickReplyRootComment(item)
        }
    }
}
