package jp.jaldavel.app.player.ui.playingStoryPanel

import androidx.compose.runtime.Composable

import jp.jaldavel.app.player.model.Article
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme

// Sample content: a single sponsor card for a mock article.
internal val sponsorCardPreviewContent: @Composable () -> Unit = { SponsorCard(Article.mock()) {} }

@Composable
fun SponsorCard(
    sponsor: Article,
    onTap: (url: String) -> Unit,
) {
    val media = sponsor.media
    // An empty image string counts as no image, so the grey placeholder is drawn instead of an
    // AsyncImage with a blank model.
    val hasImage = !(sponsor.media?.image.isNullOrEmpty())

    // Modifier order matters: the shadow comes before the background so it is drawn around the
    // white card, and the whole card is the tap target. A null url is passed to onTap as "", so
    // handlers must accept an empty string.
    Box(
        modifier = Modifier
            .height(SPONSORCARDHEIGHT.dp)
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = JaldavelColor.Background.black.copy(alpha = 0.25f),
                spotColor = JaldavelColor.Background.black.copy(alpha = 0.25f),
            )
            .background(
                color = JaldavelColor.Background.white,
                shape = RoundedCornerShape(8.dp),
            )
            .border(
                width = 1.dp,
                color = JaldavelColor.Divider.extraLightGray,
                shape = RoundedCornerShape(8.dp),
            )
            .clickable { onTap(sponsor.url ?: "") }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {
            Spacer(Modifier.width(12.dp))
            Column {
                Spacer(Modifier.height(12.dp))
                if(hasImage) {
                    AsyncImage(
                        model = media?.image,
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .border(width = 1.dp, color = (JaldavelColor.Divider.extraLightGray))
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .background(JaldavelColor.Background.extraLightGray)
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            // Takes the width left after the fixed parts: 12 + 48 + 8 on the left and 8 + 56 + 12
            // on the right, 144 dp in all. A long title wraps or ellipsizes here instead of
            // pushing the button off the card.
            Column(modifier = Modifier.weight(1.0f).padding(top = 12.dp)) {
                Text(
                    "sponsored",
                    style = TextStyle(
                        color = JaldavelColor.Text.lightGray,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 10.sp,
                    ),
                )
                Spacer(Modifier.height(4.dp))
                // A null title renders as empty. Two 12 sp lines fit below the label within the
                // card height.
                Text(
                    sponsor.title ?: "",
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color =JaldavelColor.Text.black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 12.sp,
                    ),
                    maxLines = 2,
                )
            }
            Spacer(Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .background(JaldavelColor.Background.white, shape = RoundedCornerShape(18.dp))
                    .size(56.dp, 36.dp)
                    .align(Alignment.CenterVertically)
                    .border(1.dp, JaldavelColor.Divider.extraLightGray, shape = RoundedCornerShape(18.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "詳細",
                    style = TextStyle(
                        color = JaldavelColor.Text.black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
            Spacer(Modifier.width(12.dp))
        }
    }
}

/**
 * 72 = 12 dp top spacer + 48 dp image + 12 dp left below it. Change this together with the image
 * size and top padding.
 */
const val SPONSORCARDHEIGHT = 72

@Preview
@Composable
fun SponsorCardPreview() {
    JaldavelTheme {
        // The sample has no media, so the preview shows the placeholder box.
        SponsorCard(
            sponsor = Article(
                id = 0,
                title = "サンプルスポンサー",
                url = "http://google.com/",
                media = null,
            ),
            onTap = {},
        )
    }
}
