package jp.jaldavel.app.player.ui.player.adapter

import jp.jaldavel.app.player.databinding.ItemListReplyCommentBinding

import viewholder.BaseViewHolder

/**
 * Holds the binding for one reply row and adds nothing to BaseViewHolder.
 */
class CommentReplyViewHolder(binding: ItemListReplyCommentBinding) :
    BaseViewHolder<ItemListReplyCommentBinding>(binding)
