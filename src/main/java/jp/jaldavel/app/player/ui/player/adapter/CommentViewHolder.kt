/*
 * Holds the data binding for one comment row built by CommentAdapter.
 */
package jp.jaldavel.app.player.ui.player.adapter

import jp.jaldavel.app.player.databinding.ItemListCommentBinding

import viewholder.BaseBindingViewHolder

class CommentViewHolder(binding: ItemListCommentBinding) :
    BaseBindingViewHolder<ItemListCommentBinding>(binding)
