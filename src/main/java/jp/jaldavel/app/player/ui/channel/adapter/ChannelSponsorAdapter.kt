/*
 * Shows sponsor logos in rows of up to two. addData splits the list into pairs, and each row gets
 * a one-logo or two-logo layout from its size. Tapping a logo passes that sponsor to the optional
 * listener. deviceWidth is shared by the adapter and both holders: setDisplayWidth or a two-logo
 * bind sets it, and one-logo rows use it as their image width.
 */
package jp.jaldavel.app.player.ui.channel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import jp.jaldavel.app.player.databinding.ItemSponsorBinding
import jp.jaldavel.app.player.databinding.ItemSponsorDoubleBinding
import jp.jaldavel.app.player.model.Sponsor
import jp.jaldavel.app.player.utils.setUrl

class ChannelSponsorAdapter(
    val listener: OnImageClickListener? = null
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Keeps the last list given to addData and is used only to build the pairs.
     */
    private val sponsorList = mutableListOf<Sponsor>()
    /**
     * Rows of sponsors in their original order, where only the last row can hold a single sponsor.
     * For example, five sponsors give [[a,b],[c,d],[e]], which is three rows.
     */
    private var chunkedSponsorList = listOf<List<Sponsor>>()

    /**
     * value is the Int that getItemViewType returns and onCreateViewHolder matches.
     */
    enum class ViewType(val value: Int) {
        SINGLE(0),
        DOUBLE(1)
    }

    /**
     * Replaces the old content instead of appending to it, then rebuilds the pairs and redraws
     * every row. An empty list gives zero rows.
     */
    fun addData(data: List<Sponsor>) {
        sponsorList.clear()
        sponsorList.addAll(data)

        chunkedSponsorList = sponsorList.chunked(2)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = chunkedSponsorList.size

    /**
     * A row with one sponsor is SINGLE and any other row is DOUBLE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (chunkedSponsorList[position].count()) {
            1 -> ViewType.SINGLE
            else -> ViewType.DOUBLE
        }.value
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When the whole list is one sponsor, the logo is bound here directly. deviceWidth is not
        // applied in this case, and the click calls the listener only if one is set.
        if (chunkedSponsorList.count() == 1 && chunkedSponsorList.first().count() == 1) {
            (holder as SingleColumnViewHolder).let {
                it.logoImage.setUrl(chunkedSponsorList[position].first().image)
                it.logoImage.setOnClickListener { listener?.onItemClick(chunkedSponsorList[position].first()) }
            }
        } else {
            when (chunkedSponsorList[position].count()) {
                // In every other case a row is bound through its holder's onBindView, and only
                // while a listener is set.
                1 -> listener?.let { (holder as? SingleColumnViewHolder)?.onBindView(chunkedSponsorList, position, it) }
                else -> listener?.let { (holder as? DoubleColumnViewHolder)?.onBindView(chunkedSponsorList, position, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewType.SINGLE.value) {
            SingleColumnViewHolder(
                ItemSponsorBinding.inflate(layoutInflater, parent, false)
            )
        } else {
            DoubleColumnViewHolder(
                ItemSponsorDoubleBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    /**
     * Width in pixels for one-logo images, where 0 leaves the layout width unchanged.
     */
    private var deviceWidth = 0

    /**
     * Redraws all rows so one-logo rows pick up the new width.
     */
    fun setDisplayWidth(width: Int) {
        deviceWidth = width
        notifyDataSetChanged()
    }

    inner class SingleColumnViewHolder(
        var binding: ItemSponsorBinding
    ) : ViewHolder(binding.root) {

        val logoImage = binding.ivSponsorLogo
        fun onBindView(
            sponsors: List<List<Sponsor>>,
            position: Int,
            listener: OnImageClickListener
        ) {
            // Resizing is skipped while deviceWidth is still 0.
            if (deviceWidth != 0) binding?.ivSponsorLogo?.layoutParams?.width = deviceWidth
            logoImage.setUrl(sponsors[position].first().image)
            logoImage.setOnClickListener { listener.onItemClick(sponsors[position].first()) }
        }
    }

    inner class DoubleColumnViewHolder(
        var binding: ItemSponsorDoubleBinding
    ) : ViewHolder(binding.root) {

        private val firstSponsor = binding.ivSponsorLogoFirst
        private val secondSponsor = binding.ivSponsorLogoSecond
        fun onBindView(
            sponsors: List<List<Sponsor>>,
            position: Int,
            listener: OnImageClickListener
        ) {

            // Remember the column width so a lone logo can be sized to match
            deviceWidth = firstSponsor.width
            // first() and last() are the two sponsors of the pair.
            firstSponsor.setUrl(sponsors[position].first().image)
            firstSponsor.setOnClickListener { listener.onItemClick(sponsors[position].first()) }

            secondSponsor.setUrl(sponsors[position].last().image)
            secondSponsor.setOnClickListener { listener.onItemClick(sponsors[position].last()) }
        }
    }

    /**
     * Receives the sponsor whose logo was tapped.
     */
    interface OnImageClickListener {
        fun onItemClick(sponsor: Sponsor)
    }
}
