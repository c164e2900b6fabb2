/*
 * Base RecyclerView holder where subclasses bind an item of type E; context reads the item view's
 * context lazily, once.
 */
package jp.jaldavel.app.player.ui.channel.stories.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<E>(private val view: View) : RecyclerView.ViewHolder(view) {
    val context: Context by lazy { view.context }

    abstract fun onBindView(item: E)
}
