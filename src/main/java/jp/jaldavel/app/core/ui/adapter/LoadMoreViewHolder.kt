package jp.jaldavel.app.core.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the footer row shown while the next page loads; it has nothing to bind.
 */
class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)
