/*
 * Registers custom data-binding attributes so layouts can set an image resource, a RecyclerView
 * layout manager and a pager's offscreen page limit from XML.
 */
package jp.jaldavel.app.core.ui.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

object BindingAdapters {
    @JvmStatic
    @BindingAdapter("srcResource")
    fun bindImageResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
    @JvmStatic
    @BindingAdapter("layoutManager")
    fun bindLayoutManager(recyclerView: RecyclerView, layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    @JvmStatic
    @BindingAdapter("offscreenPageLimit")
    fun bindViewPagerOffscreenLimit(viewPager: ViewPager, limit: Int) {
        viewPager.offscreenPageLimit = limit
    }

    /**
     * Shares the offscreenPageLimit attribute with the ViewPager adapter above; data binding picks
     * between them by the view's type.
     */
    @JvmStatic
    @BindingAdapter("offscreenPageLimit")
        fun bindViewPager2OffscreenLimit(viewPager: androidx.viewpager2.widget.ViewPager2, limit: Int) {
            viewPager.offscreenPageLimit = limit
    }
}
