/*
 * Lists the chapters whose name contains the search keyword, each titled with its chapter number
 * and the keyword highlighted. addAllData keeps the full list in data and the matches in
 * filteredData. getItemCount and onBindVH read only filteredData, while the number in a title
 * comes from the chapter's position in the full list. A null keyword filters and highlights with
 * an empty string, so every chapter matches.
 */
package jp.jaldavel.app.player.ui.main.search.adapter

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.player.BR
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemChapterTitleBinding
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.utils.highlight

class ChaptersAdapter(private val searchKeyword: String?) : BaseRvAdapter<Chapter, ChaptersAdapter.ChapterViewHolder>() {
    private var filteredData = listOf<Chapter>()
    fun addAllData(newData: MutableList<Chapter>) {
        hideLoadMore()
        getData().clear()
        getData().addAll(newData)
        // Matching is case-sensitive. Example: with names "Intro" and "Outro", keyword "tro" keeps
        // both, and "In" keeps only "Intro".
        filteredData = newData.filter { it.name.contains(searchKeyword ?: "") }
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_chapter_title
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): ChapterViewHolder {
        return ChapterViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: ChapterViewHolder, position: Int) {
        holder.onBindView(filteredData[position])
    }

    override fun getItemCount(): Int = filteredData.size

    inner class ChapterViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Chapter>(viewBinding) {
        override fun onBindView(chapter: Chapter) {
            (viewBinding as? ItemChapterTitleBinding)?.run {
                // Posted, so the formatted, highlighted title is set on a later pass of the UI
                // thread, after the synchronous binding below.
                tvChapterName.post {
                    highlightChapterTitle(this@ChaptersAdapter, chapter, tvChapterName)
                }
            }
            viewBinding.setVariable(BR.chapter, chapter)
            viewBinding.executePendingBindings()
        }

        private fun highlightChapterTitle(adapter: ChaptersAdapter, data: Chapter, chapterTitleView: TextView) {
            // The index comes from the full list and finds the first equal chapter. Example: a
            // chapter at index 4 of data that is shown as row 1 is labeled 5.
            val chapterTitle = adapter.data.indexOf(data)
            val contents = chapterTitleView.context.getString(R.string.first_chapter_format, chapterTitle + 1, data.name)
            chapterTitleView.highlight(contents, adapter.searchKeyword ?: "")
        }
    }
}
