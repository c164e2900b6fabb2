/*
 * Renders the home live section as a header with a bold title and a tappable "see more" row,
 * followed by a horizontally scrolling strip of cards. Each card is a classic Android view,
 * HomeLiveItemView, hosted through AndroidView and rebound with its Live. Taps and impressions all
 * go out through one LiveListListener. Card callbacks pass the item's position in liveList rather
 * than the Live itself, so the receiver must resolve it against the same list that was rendered.
 */
package jp.jaldavel.app.player.ui.main.home.section.live

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.core.utils.setViewClickListenerWithTarget
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Live

@Composable
fun LiveList(liveList: List<Live>, listener: LiveListListener ) {

    Column(modifier = Modifier.background(Color.White).padding(0.dp, 12.dp, 0.dp, 12.dp)) {
        // SpaceBetween pushes the title to the start edge and the see-more row to the end edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(24.dp, 0.dp, 12.dp, 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween, 
            verticalAlignment = Alignment.CenterVertically
        ) {
                Text(
                    text = stringResource(R.string.home_section_live),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

            // The clickable modifier sits on the whole inner row, so the text and the arrow form
            // one tap target.
            Row(
                modifier = Modifier.clickable {
                    listener.onTapSeeMore()
                }, verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.home_section_see_more),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                // Decorative arrow: contentDescription is null, so accessibility services skip it.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 0.dp, start = 4.dp, end = 0.dp, bottom = 0.dp).size(14.dp)
                )
            }
        }

        // With contentPadding, the first and last cards start 18dp from the edges, while scrolled
        // content can still move through that margin; cards are spaced 4dp apart.
        LazyRow(
            modifier = Modifier.padding(0.dp, 12.dp, 0.dp, 12.dp).fillMaxWidth(),
            contentPadding = PaddingValues(18.dp, 0.dp),  // Left and right padding
            horizontalArrangement = Arrangement.spacedBy(4.dp),

        ) {
            // With an empty list only the header is drawn, as in the preview below.
            itemsIndexed(liveList) { index, item ->

                // Reports an impression once per live id
                LaunchedEffect(item.id) {
                    // The effect runs when the card enters composition and again if a different id
                    // lands at this position, so a card scrolled out and back in can report again.
                    listener.onImpsCard(index)
                }
                
                // The factory builds the view once per slot; update runs again on recomposition,
                // reattaching listeners with the current index and rebinding item.
                AndroidView(
                    factory = { context ->
                        HomeLiveItemView(context)
                    },
                    update = { rowTopicItemStyleA ->
                        rowTopicItemStyleA.bindingItemView.itemContent.setViewClickListener {
                            listener.onTapCard(index)
                        }
                        rowTopicItemStyleA.bindingItemView.imgAvatarChannel.setViewClickListenerWithTarget({
                            listener.onTapChannelIcon(index)
                        },null)
                            rowTopicItemStyleA.setDataForBinding(item)
                    },
                )

            }
        }

    }
}

/**
 * Passes an empty list and no-op callbacks, so only the header appears.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewLiveList() {
    LiveList(listOf(), object : LiveListListener {
        override fun onImpsCard(index: Int) {
        }
        override fun onTapSeeMore() {
        }
        override fun onTapCard(index: Int) {
        }
        override fun onTapChannelIcon(index: Int) {
        }
    })
}
