package jp.jaldavel.app.player.ui.player.adapter

import jp.jaldavel.app.player.databinding.ItemListReplyCommentBinding

import viewholder.BaseBindingViewHolder

/**
 * Holds the binding for one reply row and adds nothing to BaseBindingViewHolder.
 */
class CommentReplyViewHolder(binding: ItemListReplyCommentBinding) :
    BaseBindingViewHolder<ItemListReplyCommentBinding>(binding)
