/*
 * Renders a home-screen section as a header row followed by a grid of work cards, three to a row.
 * WorkList builds the header and passes the list size to NonlazyGrid, which composes every cell at
 * once and calls back with each index to build that card. Each card logs an impression through the
 * logger when it first composes. A tap calls onTapItem and then logs the tap. The preview composes
 * WorkList with nine sample items and a logger that overrides nothing.
 */
package jp.jaldavel.app.player.ui.main.home.section.work

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.ui.main.home.HomeLoggerInterface
import jp.jaldavel.app.player.ui.main.home.section.HomeSectionLabelView

/**
 * Builds the grid from plain Rows inside a Column, so every cell composes at once and nothing is
 * recycled. Each cell is a Box weighted 1f, so the columns share the row width equally. columns
 * must be above zero, or the division below throws.
 */
@Composable
fun NonlazyGrid(
  columns: Int,
  itemCount: Int,
  modifier: Modifier = Modifier,
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
  content: @Composable (Int) -> Unit,
) {
  Column(
    modifier = modifier,
    verticalArrangement = verticalArrangement,
  ) {
    // Round the row count up when the last row is only partly filled
    var rows = itemCount / columns
    if (itemCount.mod(columns) > 0) {
      rows += 1
    }

    // With itemCount 7 and columns 3, the division gives 2 with remainder 1, so rows is 3 and the
    // last row holds indices 6, 7 and 8.
    for (rowIndex in 0 until rows) {
      val firstIndex = rowIndex * columns

      Row(
        horizontalArrangement = horizontalArrangement,
      ) {
        for (columnIndex in 0 until columns) {
          val index = firstIndex + columnIndex
          Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
          ) {
            // Indices at or past itemCount still get an empty weighted Box, so cards in a partial
            // last row keep the same width as cards in full rows.
            if (index < itemCount) {
              content(index)
            }
          }
        }
      }
    }
  }
}

@Preview
@Composable
fun PreviewWorkList() {
  // The nine sample items fill three full rows. Their titles vary in length to show ellipsizing,
  // and they mix both icon values with null.
  WorkList(
    entryPointID = "",
    name = "と〜〜〜〜〜〜〜っても人気のボイスドラマ",
    labelTitle = "ラベルタイトル",
    workList = listOf(
      WorkCardItem(
        id = "",
        imageUrl = "",
        title = "結婚前夜",
        icon = null,
      ),
      WorkCardItem(
        id = "",
        imageUrl = "",
        title = "結婚後夜",
        icon = WorkCardItem.ObtainabilityOptionIcon.FreeEveryday
      ),
      WorkCardItem(
        id = "",
        imageUrl = "",
        title = "離婚前夜祭",
        icon = WorkCardItem.ObtainabilityOptionIcon.FreeBoost
      ),
      WorkCardItem(
        id = "",
        imageUrl = "",
        title = "離婚中夜祭",
        icon = null
      ),
      WorkCardItem(
        id = "",
        imageUrl = "",
        title = "離婚後夜祭",
        icon = WorkCardItem.ObtainabilityOptionIcon.FreeEveryday,
      ),
      WorkCardItem(
        id = "",
        imageUrl = "",
        title = "マーディスト",
        icon = WorkCardItem.ObtainabilityOptionIcon.FreeBoost
      ),
      WorkCardItem(
        id = "",
        imageUrl = "",
        title = "ミーーディスト",
        icon = null
      ),
      WorkCardItem(
        id = "",
        imageUrl = "",
        title = "ムーーーーーーーーーーーーディスト",
        icon = WorkCardItem.ObtainabilityOptionIcon.FreeEveryday
      ),
      WorkCardItem(
        id = "",
        imageUrl = "",
        title = "城の崎にて",
        icon = WorkCardItem.ObtainabilityOptionIcon.FreeBoost
      ),
    ), onTapItem = {}, sectionValue = "", sectionIndex = 0, sectionType = HomeSectionType.SelectedChannelsOfWorks, isShowSeeMore = true, onTapSeeMore = {},
    logger = object : HomeLoggerInterface() {},
  )
}
/**
 * The label shows only when labelTitle is not empty, and a null name shows as empty text.
 * entryPointID, sectionType.value, sectionValue and sectionIndex go unchanged into every logger
 * call, together with the card's id and grid index.
 */
@Composable
fun WorkList(
  entryPointID: String,
  name: String?,
  labelTitle: String,
  workList: List<WorkCardItem>,
  onTapItem: (WorkCardItem) -> Unit,
  sectionValue: String,
  sectionIndex: Int,
  sectionType: HomeSectionType,
  isShowSeeMore: Boolean,
  onTapSeeMore: () -> Unit,
  logger: HomeLoggerInterface,
) {
  Column(
    modifier = Modifier
      .background(Color.White)
      .padding(vertical = 20.dp, horizontal = 0.dp),
  ) {
    if (labelTitle.isNotEmpty()) {
      HomeSectionLabelView(
        labelTitle = labelTitle
      )
    }
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 24.dp, end = 12.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f, false) lets the name shrink and ellipsize instead of pushing the see-more link
      // out of the row. Because fill is false, it does not take spare width, and SpaceBetween
      // keeps the link at the end.
      Text(
        name ?: "",
        modifier = Modifier.weight(1f, false),
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )

      if (isShowSeeMore) {
        // The test tag includes sectionValue, so see-more links in different sections can be told
        // apart.
        Row(
          modifier = Modifier
            .clickable { onTapSeeMore() }
            .testTag("SeeMoreWork$sectionValue"),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text(
            stringResource(id = R.string.home_section_see_more),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
          )
          Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
              .padding(start = 4.dp)
              .size(14.dp),
          )
        }
      }
    }

    // Cells are 12dp apart both ways, and the grid is inset 24dp on each side, matching the
    // header's start padding.
    NonlazyGrid(
      columns = 3,
      itemCount = workList.size,
      modifier =  Modifier
        .fillMaxWidth()
        .padding(top = 20.dp)
        .padding(horizontal = 24.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) { index ->
      val item = workList[index];
      Column {
        // The effect is keyed on index and item id, so the impression fires when the cell first
        // composes, not on every recomposition. A different item arriving at the same index logs
        // its own impression.
        LaunchedEffect(index, item.id) {
          logger.sendImpsWorksCard(entryPointID, sectionType.value, sectionValue, sectionIndex, item.id, index)
        }

        Box(
          modifier = Modifier
            .clickable {
              // onTapItem runs before the tap is logged, so if it throws, no tap log is sent.
              onTapItem(item)
              logger.sendTapWorksCard(entryPointID, sectionType.value, sectionValue, sectionIndex, item.id, index)
            }
            .testTag("WorkCard${item.id}"),
        ) {
          // An aspect ratio of 0.7 makes the cover taller than it is wide: a 100dp-wide cell is
          // about 143dp tall. Crop fills that box, and the error drawable shows when loading
          // fails.
          AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
              .data(item.imageUrl)
              .build(),
            contentDescription = item.title,
            modifier = Modifier.aspectRatio(0.7f),
            error = painterResource(id = R.drawable.default_profile),
            contentScale = ContentScale.Crop,
          )
          // Copying the icon into a local lets the compiler smart-cast it to non-null for both
          // when expressions below.
          val icon = item.icon;
          if (icon != null) {
            Image(
              painter = painterResource(
                id = when (icon) {
                  // These when expressions have no else branch, so they must cover every icon
                  // value. Adding a value means updating both of them.
                  WorkCardItem.ObtainabilityOptionIcon.FreeEveryday -> R.drawable.ic_free_everyday
                  WorkCardItem.ObtainabilityOptionIcon.FreeBoost -> R.drawable.ic_free_boost
                }
              ),
              contentDescription = null,
              modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(
                  when (icon) {
                    // FreeBoost is drawn larger than FreeEveryday. The padding comes after size,
                    // so it insets the image inside that size rather than growing it.
                    WorkCardItem.ObtainabilityOptionIcon.FreeEveryday -> 24.dp
                    WorkCardItem.ObtainabilityOptionIcon.FreeBoost -> 28.dp
                  }
                )
                .padding(end = 2.dp, bottom = 2.dp),
            )
          }
        }
        // The title is kept to one ellipsized line across the cell width, so every card in a row
        // keeps the same height.
        Text(
          item.title,
          modifier = Modifier
            .padding(top = 6.dp)
            .fillMaxWidth(),
          fontSize = 13.sp,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
      }
    }
  }
}
